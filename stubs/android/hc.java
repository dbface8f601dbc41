/*
 * Stand-in: the app-wide analytics service, which is not to be had here. It only keeps the context
 * that the app starts it with; it records and sends nothing.
 */
package android;

import android.content.Context;

public class hc {

    public static Context context;

    public static void a(Context context) {
        hc.context = context;
    }
}
