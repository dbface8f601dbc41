package com.example.photofilter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.yanzhenjie.permission.bridge.BridgeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Plays the system's part for the tests: the permission dialog, and AsyncTasks run in line. */
public final class Host {

    private Host() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs AsyncTask bodies on the calling thread, so that idling the main looper finishes them. */
    public static void runTasksInLine() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for AndPermission's request thread to open its BridgeActivity, then answers the
     * permission dialog that it shows, as the user would, and lets the callbacks run.
     */
    public static void answerPermission(boolean grant) throws InterruptedException {
        Intent bridgeIntent = null;
        for (int i = 0; i < 500 && bridgeIntent == null; i++) {
            Intent started = shadowOf(app()).getNextStartedActivity();
            if (started != null && started.getComponent() != null
                    && BridgeActivity.class.getName().equals(started.getComponent().getClassName())) {
                bridgeIntent = started;
            } else if (started == null) {
                Thread.sleep(10);
            }
        }
        if (bridgeIntent == null) {
            throw new AssertionError("no permission dialog was opened");
        }
        BridgeActivity bridge = Robolectric.buildActivity(BridgeActivity.class, bridgeIntent).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(bridge).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grant) {
            shadowOf(app()).grantPermissions(request.requestedPermissions);
        } else {
            shadowOf(app()).denyPermissions(request.requestedPermissions);
        }
        shadowOf(app()).clearNextStartedActivities();
        bridge.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }
}
