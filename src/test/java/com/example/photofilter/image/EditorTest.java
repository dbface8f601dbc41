/*
 * Robolectric tests for ImageEffectActivity on a 1080x1920 mdpi screen with native graphics, so
 * bitmaps decode and measure for real. Each test writes a 400x300 PNG into the cache, opens the
 * editor with its file Uri in the "uri" extra and idles the main looper. The tests check the
 * preview fit, closing when nothing decodes, the 21-cell grid, the filter each tap installs on the
 * GPUImageView, and the two ways back. SaveTest reuses setUp, picture and open.
 */
package com.example.photofilter.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.photo.editor.topjoe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;

/** The editor: the picked image, the filter grid, applying a filter, and back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    @Before
    public void setUp() {
        // GPUImage asks the host for OpenGL ES 2.0.
        ConfigurationInfo gl = new ConfigurationInfo();
        // Set on the ActivityManager's device configuration, where GPUImage reads it; without it
        // GPUImage's constructor refuses to run.
        gl.reqGlEsVersion = 0x20000;
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
    }

    /** A picked picture: a 400x300 PNG that the editor reads through its Uri. */
    static Uri picture() throws Exception {
        // The bitmap is blank; only its size matters, because the tests check the 400 width and
        // the 4:3 fit.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    static ImageEffectActivity open(Uri uri) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageEffectActivity.class).putExtra("uri", uri);
        ImageEffectActivity activity = Robolectric.buildActivity(ImageEffectActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void opensThePickedImageFittedIntoThePreview() throws Exception {
        ImageEffectActivity activity = open(picture());
        // At 1080 wide the 4:3 picture fits as 1080x810: 1080 / 400 = 2.7 and 300 x 2.7 = 810,
        // which leaves the container taller than the preview.
        assertEquals(400, activity.sourceBitmap.getWidth());
        View preview = activity.previewContainer.getChildAt(0);
        assertSame(activity.filterView, preview);
        assertEquals(1080, activity.previewContainer.getWidth());
        assertTrue(activity.previewContainer.getHeight() > 810);
        assertEquals(1080, preview.getLayoutParams().width);
        assertEquals(810, preview.getLayoutParams().height);
    }

    @Test
    public void closesWithoutAnImageThatDecodes() throws Exception {
        // A null Uri and a Uri to a file that does not exist must both finish the editor during
        // open.
        assertTrue(open(null).isFinishing());
        assertTrue(open(Uri.fromFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.png"))).isFinishing());
    }

    @Test
    public void gridShowsEveryFilterWithTheThumbnailAndItsName() throws Exception {
        ImageEffectActivity activity = open(picture());
        RecyclerView grid = activity.findViewById(R.id.recycleView);
        // 21 is one cell per FilterType, NORMAL, then A1 to A10, then B1 to B10 in declaration
        // order, so cell 1 is A1 and cell 11 is B1.
        assertEquals(21, grid.getAdapter().getItemCount());
        assertEquals(5, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        View first = grid.getChildAt(0);
        assertEquals("Normal", ((TextView) first.findViewById(R.id.name)).getText().toString());
        assertEquals(2, grid.getLayoutManager().getLeftDecorationWidth(first));
        Bitmap thumbnail = ((BitmapDrawable) ((ImageView) first.findViewById(R.id.thumbnail)).getDrawable()).getBitmap();
        // 216 equals 1080 / 5, the screen width divided by the five spans.
        assertEquals(216, thumbnail.getWidth());
        assertEquals(216, thumbnail.getHeight());
        assertEquals("A1", ((TextView) grid.getChildAt(1).findViewById(R.id.name)).getText().toString());
        assertEquals("B1", ((TextView) grid.getChildAt(11).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void tappingACellAppliesItsFilterToThePreview() throws Exception {
        ImageEffectActivity activity = open(picture());
        RecyclerView grid = activity.findViewById(R.id.recycleView);
        GPUImageView preview = activity.filterView;

        grid.getChildAt(1).performClick();
        GPUImageToneCurveFilter a1 = (GPUImageToneCurveFilter) preview.getFilter();
        // The tone curve filter keeps its composite control points in a private field, read here
        // by reflection; three points with the middle one off the diagonal show that A1's curve
        // file was loaded in place of the default straight curve.
        PointF[] composite = ReflectionHelpers.getField(a1, "rgbCompositeControlPoints");
        assertEquals(3, composite.length);
        assertNotEquals(composite[1].x, composite[1].y);

        grid.getChildAt(11).performClick();
        GPUImageLookupFilter b1 = (GPUImageLookupFilter) preview.getFilter();
        // A lookup bitmap 512 wide shows that B1's PNG was decoded into the filter.
        assertEquals(512, b1.getBitmap().getWidth());

        grid.getChildAt(0).performClick();
        // NORMAL installs a plain GPUImageFilter, checked by exact class because the other filters
        // subclass it.
        assertEquals(GPUImageFilter.class, preview.getFilter().getClass());
    }

    @Test
    public void backAndTheHomeItemCloseTheEditor() throws Exception {
        ImageEffectActivity activity = open(picture());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());

        activity = open(picture());
        // The action bar must show the up arrow, and the home item must be reported as handled and
        // finish the activity.
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
    }
}
