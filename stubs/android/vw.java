/*
 * Stand-in: the interstitial ad shown between screens, which is not to be had here. It shows no ad
 * and runs the given hand-over on the main thread.
 */
package android;

import android.os.Handler;
import android.os.Looper;

public class vw {

    private static final vw INSTANCE = new vw();

    public static vw c() {
        return INSTANCE;
    }

    public void a(StartActivityRunnable next) {
        new Handler(Looper.getMainLooper()).post(next);
    }
}
