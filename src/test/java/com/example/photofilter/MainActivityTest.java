/*
 * Robolectric tests for MainActivity: the storage request made when the screen opens, the gallery
 * pick with request code 3 and the camera capture with request code 1. Each OK result leads to
 * ImageEffectActivity with the image Uri in the "uri" extra. Host answers the permission dialogs
 * and runs AsyncTasks in line, and openWithStorage grants storage first so that no dialog stands
 * in front of the buttons.
 */
package com.example.photofilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.AppUtils;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.example.photofilter.image.ImageEffectActivity;
import com.photo.editor.topjoe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The main screen: the start-up storage request, select picture and take photo. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        Host.runTasksInLine();
    }

    /**
     * Grants storage before the screen opens, so tests of the buttons need not answer the start-up
     * request.
     */
    private MainActivity openWithStorage() {
        shadowOf(Host.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();
        return activity;
    }

    @Test
    public void startupStorageRequestGrantedSaysNothingDeniedSaysNoWritePermission() throws Exception {
        // The first screen finds storage not granted, so a dialog opens; granting it must show no
        // toast at all.
        Robolectric.buildActivity(MainActivity.class).setup();
        Host.answerPermission(true);
        assertEquals(0, ShadowToast.shownToastCount());

        // Denying beforehand makes the second screen ask again; refusing that request must end in
        // the write-permission toast.
        shadowOf(Host.app()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(MainActivity.class).setup();
        Host.answerPermission(false);
        assertEquals("No Write Permission!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void selectPictureOpensTheEditorWithThePickedUriAndACancelledPickNothing() {
        MainActivity activity = openWithStorage();
        activity.findViewById(R.id.select_picture).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        assertEquals(3, pick.requestCode);

        // Cleared so that the next started activity read is the editor.
        shadowOf(activity).clearNextStartedActivities();
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageEffectActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(picked, editor.getParcelableExtra("uri"));

        // A cancelled pick and an OK result without a data Uri must both start nothing.
        activity.onActivityResult(3, Activity.RESULT_CANCELED, null);
        activity.onActivityResult(3, Activity.RESULT_OK, new Intent());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void takePhotoWithCameraCapturesIntoANewUriAndOpensTheEditorOnOk() {
        MainActivity activity = openWithStorage();
        // With camera already granted, the click captures at once and no dialog has to be
        // answered.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.CAMERA);
        activity.findViewById(R.id.take_photo).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(1, capture.requestCode);
        // takePhoto stores the newly inserted media Uri in the static field, and the capture
        // intent must carry that same Uri as its output.
        assertNotNull(AppUtils.cameraUri);
        assertEquals(AppUtils.cameraUri, capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(activity).clearNextStartedActivities();

        // Only RESULT_OK for code 1 opens the editor, and it passes the stored cameraUri, since
        // the capture result carries no data intent.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageEffectActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(AppUtils.cameraUri, editor.getParcelableExtra("uri"));
    }

    @Test
    public void takePhotoAsksForCameraThenCapturesOrSaysNo() throws Exception {
        MainActivity activity = openWithStorage();
        activity.findViewById(R.id.take_photo).performClick();
        // Camera is not granted yet, so the click opens a dialog; refusing it must show the toast
        // and start no capture.
        Host.answerPermission(false);
        assertEquals("No Camera Permission!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // A second click asks again; granting it leads straight to the capture intent with request
        // code 1.
        activity.findViewById(R.id.take_photo).performClick();
        Host.answerPermission(true);
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(1, capture.requestCode);
    }
}
