/*
 * Handles AndPermission's grant callback: once the camera permission is given, it starts the
 * capture through AppUtils.takePhoto, which uses request code 1.
 */
package android;

import android.app.Activity;

import com.yanzhenjie.permission.Action;

import java.util.List;

/** The camera permission was granted: takes the photo. */
public class CameraGrantedAction implements Action<List<String>> {

    public Activity activity;

    public CameraGrantedAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> permissions) {
        AppUtils.takePhoto(activity);
    }
}
