package android;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;

/**
 * The app's helpers: a short toast, the camera capture, the screen size and the two filter
 * families, each filter reading its own data file from the assets.
 */
public class AppUtils {

    /** Where the camera writes its photo; MainActivity hands it to the editor on result 1. */
    public static Uri cameraUri;

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void takePhoto(Activity activity) {
        cameraUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        activity.startActivityForResult(intent, 1);
    }

    public static Pair<Integer, Integer> getScreenSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new Pair<>(metrics.widthPixels, metrics.heightPixels);
    }

    /** The B family: a lookup table from assets/lookup/<name>.png. */
    public static GPUImageLookupFilter createLookupFilter(Context context, FilterType type) {
        GPUImageLookupFilter filter = new GPUImageLookupFilter();
        try (InputStream in = context.getAssets().open("lookup/" + type.name().toLowerCase(Locale.ROOT) + ".png")) {
            filter.setBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return filter;
    }

    /** The A family: tone curves from assets/curves/<name>.acv. */
    public static GPUImageToneCurveFilter createToneCurveFilter(Context context, FilterType type) {
        GPUImageToneCurveFilter filter = new GPUImageToneCurveFilter();
        try {
            // The filter closes the stream once it has read the curves.
            filter.setFromCurveFileInputStream(context.getAssets().open("curves/" + type.name().toLowerCase(Locale.ROOT) + ".acv"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return filter;
    }
}
