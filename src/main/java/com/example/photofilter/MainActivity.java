/*
 * Home screen that starts the editing flow. On creation it asks for storage write permission, then
 * offers two sources for an image: a gallery pick sent with request code 3, and a camera capture
 * through AppUtils.takePhoto, which is gated on camera permission. Results come back in
 * onActivityResult, which opens ImageEffectActivity with the image Uri under the "uri" extra. The
 * gallery branch takes the Uri from the result Intent, while the camera branch forwards
 * AppUtils.cameraUri and ignores the Intent.
 */
package com.example.photofilter;

import android.AppUtils;
import android.CameraDeniedAction;
import android.CameraGrantedAction;
import android.Manifest;
import android.StringUtils;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.example.photofilter.image.ImageEffectActivity;
import com.photo.editor.topjoe.R;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.runtime.option.RuntimeOption;

import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * Request code 3 comes from the gallery pick in onCreate, and code 1 forwards
     * AppUtils.cameraUri when RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Intent is built before the switch so both branches share it; any other request code
        // leaves it unused.
        Intent intent = new Intent(MainActivity.this, ImageEffectActivity.class);
        switch (requestCode) {
            // This branch never checks resultCode. It depends on data being non-null and carrying
            // a Uri, so a result without data returns early and one without a Uri starts nothing.
            case 3: {
                if (data == null) {
                    return;
                }
                Uri selectedUri = data.getData();
                if (selectedUri != null) {
                    intent.putExtra("uri", selectedUri);
                    startActivity(intent);
                }
                break;
            }
            case 1: {
                // Only RESULT_OK continues; a cancelled capture opens nothing.
                if (resultCode == Activity.RESULT_OK) {
                    intent.putExtra("uri", AppUtils.cameraUri);
                    startActivity(intent);
                }
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // This runs on every creation of the activity, so the request is made again each time the
        // activity is recreated.
        RuntimeOption permissionManager = AndPermission.with(this).runtime();
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionRequest request = permissionManager.permission(permissions);
        // The grant action is empty and denial only shows a toast, so the screen stays usable
        // either way.
        Action<List<String>> onGranted = list -> {};
        request.onGranted(onGranted);
        request.onDenied(list -> AppUtils.showToast(MainActivity.this, "No Write Permission!"));
        request.start();

        findViewById(R.id.select_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_PICK);
                    intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // Code 3 must match case 3 in onActivityResult; changing one without the other
                    // drops the gallery result.
                    startActivityForResult(intent, 3);
                } catch (Exception e) {
                    Log.e("MainActivity", StringUtils.newBuilder("selectPhoto").append(e.toString()).toString());
                }
            }
        });

        findViewById(R.id.take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A granted camera permission goes straight to AppUtils.takePhoto. Otherwise it
                // asks for it, with CameraGrantedAction and CameraDeniedAction as the grant and
                // deny callbacks.
                if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    AppUtils.takePhoto(MainActivity.this);
                    // Returning here keeps the permission request below from being built when the
                    // permission is already held.
                    return;
                }

                RuntimeOption permissionManager = AndPermission.with(MainActivity.this).runtime();
                String[] permissions = {Manifest.permission.CAMERA};
                PermissionRequest request = permissionManager.permission(permissions);
                CameraGrantedAction onGranted = new CameraGrantedAction(MainActivity.this);
                request.onGranted(onGranted);
                request.onDenied(new CameraDeniedAction(MainActivity.this));
                // The check runs on every tap, so after a grant, later taps go straight to
                // AppUtils.takePhoto.
                request.start();
            }
        });

    }
}
