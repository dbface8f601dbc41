package android;

import android.app.Application;

/** The app's Application base class. */
public class ka extends Application {
}
