package android;

import android.app.Activity;
import android.content.Intent;

/** Starts the given activity class from an activity and finishes that activity. */
public class StartActivityRunnable implements Runnable {

    public fc limiter;
    public Activity activity;
    public Class<?> target;

    public StartActivityRunnable(fc limiter, Activity activity, Class<?> target) {
        this.limiter = limiter;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, target));
        activity.finish();
    }
}
