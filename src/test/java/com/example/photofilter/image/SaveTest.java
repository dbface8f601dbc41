/*
 * Robolectric tests for saving from the editor: the save button asks for storage, and on grant the
 * filtered image goes through SaveImageTask into MediaStore and out through a share chooser.
 * GPUImage's render is shadowed to copy its input. LegacyMediaStore is registered over the
 * MediaStore authority in front of Robolectric's provider, so the DATA path the task writes can be
 * checked while the row and its bytes are still stored. Each test opens the editor on EditorTest's
 * 400x300 picture with AsyncTasks running in line.
 */
package com.example.photofilter.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.example.photofilter.Host;
import com.photo.editor.topjoe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.FileNotFoundException;
import java.io.InputStream;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/** Saving the filtered image to the gallery and sharing it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp-mdpi", shadows = SaveTest.OffscreenRender.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveTest {

    /** Stands in for GPUImage's offscreen render, which needs EGL: hands back a copy of its input. */
    @Implements(GPUImage.class)
    public static class OffscreenRender {
        @Implementation
        protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
            // An immutable ARGB_8888 copy of the same size, so the saved image stays 400x300 like
            // the source.
            return bitmap.copy(Bitmap.Config.ARGB_8888, false);
        }
    }

    /**
     * The media store that an app targeting SDK 28 with the storage permission writes to: it takes
     * the DATA path, which Robolectric's fake, modelling scoped storage, refuses; it keeps the rest
     * of the row and the bytes in that fake. A full store refuses every row.
     */
    public static class LegacyMediaStore extends ContentProvider {
        /**
         * fake is Robolectric's own images provider, captured in setUp before this class replaces
         * it; data is the last DATA value seen; full makes insert return null.
         */
        static ContentProvider fake;
        static String data;
        static boolean full;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Removed before delegating; the recorded value is what the granted-save test checks
            // against DCIM.
            data = values.getAsString(MediaStore.Images.ImageColumns.DATA);
            values.remove(MediaStore.Images.ImageColumns.DATA);
            // A null Uri from insert is how a full store refuses the row, the case the failed-save
            // test relies on.
            return full ? null : fake.insert(uri, values);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return fake.openFile(uri, mode);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return fake.query(uri, projection, selection, args, order);
        }

        @Override
        public String getType(Uri uri) {
            return fake.getType(uri);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return fake.delete(uri, selection, args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return fake.update(uri, values, selection, args);
        }
    }

    private ImageEffectActivity activity;

    @Before
    public void setUp() throws Exception {
        new EditorTest().setUp();
        Host.runTasksInLine();
        // The fake must be fetched before setupContentProvider, which replaces the provider
        // registered for MediaStore.AUTHORITY.
        LegacyMediaStore.fake = ShadowContentResolver.getProvider(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The static flag is reset for each test because the failed-save test leaves it set.
        LegacyMediaStore.full = false;
        Robolectric.setupContentProvider(LegacyMediaStore.class, MediaStore.AUTHORITY);
        activity = EditorTest.open(EditorTest.picture());
    }

    @Test
    public void grantedSaveWritesTheImageToTheGalleryAndSharesIt() throws Exception {
        activity.findViewById(R.id.save).performClick();
        Host.answerPermission(true);

        // The share goes out as a chooser wrapping an ACTION_SEND whose stream is the saved row's
        // Uri.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri saved = share.getParcelableExtra(Intent.EXTRA_STREAM);
        ContentResolver resolver = activity.getContentResolver();
        try (Cursor row = resolver.query(saved, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals("image/png", row.getString(row.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.MIME_TYPE)));
            // The display name must end in "ccc.png", and the recorded DATA path must lie under
            // the public DCIM directory.
            assertTrue(row.getString(row.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME)).endsWith("ccc.png"));
        }
        assertTrue(LegacyMediaStore.data.startsWith(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath()));
        try (InputStream in = resolver.openInputStream(saved)) {
            Bitmap image = BitmapFactory.decodeStream(in);
            // The stored bytes decode back to the 400x300 picture, since the shadowed render only
            // copies.
            assertEquals(400, image.getWidth());
            assertEquals(300, image.getHeight());
        }
    }

    @Test
    public void deniedOrFailedSaveOpensNoChooser() throws Exception {
        activity.findViewById(R.id.save).performClick();
        // Denied: the toast appears and no chooser starts.
        Host.answerPermission(false);
        assertEquals("No Write Permission!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Granted, but the store refuses the row: still no chooser, and no crash.
        LegacyMediaStore.full = true;
        activity.findViewById(R.id.save).performClick();
        Host.answerPermission(true);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void saveWhoseScreenIsGoneNeitherCrashesNorShares() {
        ImageEffectActivity.SaveImageTask task = new ImageEffectActivity.SaveImageTask(activity);
        // Clearing the activity reference models a screen that has gone; doInBackground must then
        // return null, and onPostExecute, even when given a Uri, must start nothing.
        task.activityRef.clear();
        assertNull(task.doInBackground(ImageEffectActivity.getSourceBitmap(activity)));
        task.onPostExecute(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
