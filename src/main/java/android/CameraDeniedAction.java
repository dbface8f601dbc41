/*
 * Handles AndPermission's denial callback: when the camera request is refused, it shows a short
 * toast on the stored activity and starts no capture.
 */
package android;

import android.app.Activity;

import com.yanzhenjie.permission.Action;

import java.util.List;

/** The camera permission was denied: says so. */
public class CameraDeniedAction implements Action<List<String>> {

    public Activity activity;

    public CameraDeniedAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> permissions) {
        AppUtils.showToast(activity, "No Camera Permission!");
    }
}
