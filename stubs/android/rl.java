/*
 * Stand-in: the app-wide ad service, which is not to be had here. It only keeps the context that
 * the app starts it with; it loads and shows nothing.
 */
package android;

import android.content.Context;

public class rl {

    private static final rl INSTANCE = new rl();

    public Context context;

    public static rl a() {
        return INSTANCE;
    }

    public void a(Context context) {
        this.context = context;
    }
}
