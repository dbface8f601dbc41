/*
 * Robolectric test that reads the launcher activity from the manifest through the package manager,
 * runs it, and checks that it starts MainActivity and finishes itself. Storage permission is
 * granted up front and AsyncTasks run in line, so the main screen opens without a permission
 * dialog.
 */
package com.example.photofilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hc;

import com.photo.editor.topjoe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher of the manifest starts, hands over to the main screen and finishes. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherHandsOverToMainScreen() throws Exception {
        Application app = Host.app();
        assertTrue(app instanceof FilterApp);
        assertSame(app, hc.context);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Host.runTasksInLine();

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the launch intent rather than being named, so the test follows
        // whichever activity the manifest marks as launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // Idling runs whatever the splash posted to the main looper before the started intent is
        // read.
        Host.idle();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        Host.idle();
        assertTrue(main.findViewById(R.id.select_picture).isShown());
        assertTrue(main.findViewById(R.id.take_photo).isShown());
    }
}
