package android;

import android.graphics.Bitmap;

import com.example.photofilter.image.ImageEffectActivity;
import com.yanzhenjie.permission.Action;

import java.util.List;

/** The storage permission was granted: renders the source through the current filter and saves it. */
public class SaveGrantedAction implements Action<List<String>> {

    public ImageEffectActivity activity;

    public SaveGrantedAction(ImageEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> permissions) {
        Bitmap source = ImageEffectActivity.getSourceBitmap(activity);
        Bitmap filtered = activity.filterView.getGPUImage().getBitmapWithFilterApplied(source);
        new ImageEffectActivity.SaveImageTask(activity).execute(filtered);
    }
}
