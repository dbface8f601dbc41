/*
 * Shows a picked image under a live GPU filter and lets the user save and share the result.
 * onCreate decodes the "uri" extra into sourceBitmap and closes the screen if that fails. It then
 * sizes a grid of filter thumbnails, writes a square scaled copy to a timestamped PNG for
 * FilterAdapter, and waits for the first layout pass to add a GPUImageView sized to the image.
 * Tapping a thumbnail calls applyFilter, which needs filterView, and filterView exists only after
 * that layout pass. Save requests write permission and hands the activity to SaveGrantedAction,
 * and SaveImageTask inserts a PNG into MediaStore and then offers it for sharing.
 */
package com.example.photofilter.image;

import android.AppUtils;
import android.FilterAdapter;
import android.FilterItem;
import android.FilterType;
import android.Manifest;
import android.SaveGrantedAction;
import android.SpaceItemDecoration;
import android.StringUtils;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.photo.editor.topjoe.R;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.runtime.option.RuntimeOption;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class ImageEffectActivity extends AppCompatActivity {

    /**
     * Stays null until onGlobalLayout creates it.
     */
    public GPUImageView filterView;
    /**
     * Holds the full-size decoded image. It is non-null once onCreate gets past its null check.
     */
    public Bitmap sourceBitmap;
    public ViewGroup previewContainer;

    /**
     * Returns the field itself, so callers get the same full-size bitmap the preview shows.
     */
    public static Bitmap getSourceBitmap(ImageEffectActivity activity) {
        return activity.sourceBitmap;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_effect);

        Uri uri = getIntent().getParcelableExtra("uri");
        // Without a Uri there is nothing to edit. Returning stops the rest of onCreate from
        // running on a finishing activity.
        if (uri == null) {
            finish();
            return;
        }
        // The try-with-resources closes the stream. An IOException, including a missing file, is
        // only printed, which leaves sourceBitmap null for the check below.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            sourceBitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // This covers both a failed open and data that BitmapFactory could not decode, since
        // either leaves the field null.
        if (sourceBitmap == null) {
            finish();
            return;
        }

        previewContainer = findViewById(R.id.gl_container);

        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.save).setOnClickListener(v -> {
            // Save runs only through this request. SaveGrantedAction receives this activity as the
            // grant callback, and denial shows a message.
            RuntimeOption permissionManager = AndPermission.with(this).runtime();
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            PermissionRequest request = permissionManager.permission(permissions);
            SaveGrantedAction onGranted = new SaveGrantedAction(ImageEffectActivity.this);
            request.onGranted(onGranted);
            request.onDenied(list -> AppUtils.showToast(ImageEffectActivity.this, "No Write Permission!"));
            request.start();
        });

        RecyclerView recyclerView = findViewById(R.id.recycleView);
        RelativeLayout layout = findViewById(R.id.filter_container);
        int screenWidth = AppUtils.getScreenSize(this).first;
        // Integer division sets about one column per 200 px; for example, a width of 1080 gives 5
        // columns.
        int columns  = screenWidth / 200;
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
        // The panel shows two and a half rows of square cells. With a width of 1080 and 5 columns,
        // 216 * 2.5 gives 540 px.
        linearLayoutParams.height = (int) ((screenWidth / columns) * 2.5);
        layout.setLayoutParams(linearLayoutParams);
        recyclerView.setLayoutManager(new GridLayoutManager(this, columns));
        // Converts 2 dp to pixels, rounded to nearest. At density 2.625, 5.25 + 0.5 gives 5.75,
        // which becomes 5 px.
        int dp2 = (int) (2 * getResources().getDisplayMetrics().density + 0.5f);
        recyclerView.addItemDecoration(new SpaceItemDecoration(dp2));
        // Each thumbnail is squashed to one square cell (216 x 216 in the example above) whatever
        // the source aspect ratio, and false turns off bilinear filtering.
        Bitmap bitmap = Bitmap.createScaledBitmap(sourceBitmap, screenWidth / columns, screenWidth / columns, false);

        File filtered = null;
        // The app-private cache is used only when external storage is both not mounted and
        // removable; every other case writes to the external cache.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) {
            filtered = getCacheDir();
        } else {
            filtered = getExternalCacheDir();
        }
        // The millisecond timestamp gives each run its own file, named like <millis>.png.
        filtered = new File(filtered, System.currentTimeMillis() + ".png");
        File file = new File(filtered.getParent());
        if (!file.exists()) {
            file.mkdirs();
        }
        if (filtered.exists()) {
            filtered.delete();
        }
        // A failed write is only printed, and the adapter still receives the File below.
        try (FileOutputStream out = new FileOutputStream(filtered)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<FilterItem> itemList = new ArrayList<>();
        // The third value picks the filter builder in applyFilter: 0 uses
        // AppUtils.createLookupFilter, 1 uses AppUtils.createToneCurveFilter, and 3 falls through
        // to a plain GPUImageFilter.
        itemList.add(new FilterItem("Normal", FilterType.NORMAL, 3));
        // The A entries use type 1 and the B entries use type 0, so they go through different
        // builders in applyFilter.
        itemList.add(new FilterItem("A1", FilterType.A1, 1));
        itemList.add(new FilterItem("A2", FilterType.A2, 1));
        itemList.add(new FilterItem("A3", FilterType.A3, 1));
        itemList.add(new FilterItem("A4", FilterType.A4, 1));
        itemList.add(new FilterItem("A5", FilterType.A5, 1));
        itemList.add(new FilterItem("A6", FilterType.A6, 1));
        itemList.add(new FilterItem("A7", FilterType.A7, 1));
        itemList.add(new FilterItem("A8", FilterType.A8, 1));
        itemList.add(new FilterItem("A9", FilterType.A9, 1));
        itemList.add(new FilterItem("A10", FilterType.A10, 1));
        itemList.add(new FilterItem("B1", FilterType.B1, 0));
        itemList.add(new FilterItem("B2", FilterType.B2, 0));
        itemList.add(new FilterItem("B3", FilterType.B3, 0));
        itemList.add(new FilterItem("B4", FilterType.B4, 0));
        itemList.add(new FilterItem("B5", FilterType.B5, 0));
        itemList.add(new FilterItem("B6", FilterType.B6, 0));
        itemList.add(new FilterItem("B7", FilterType.B7, 0));
        itemList.add(new FilterItem("B8", FilterType.B8, 0));
        itemList.add(new FilterItem("B9", FilterType.B9, 0));
        itemList.add(new FilterItem("B10", FilterType.B10, 0));

        // The adapter receives the list in this order, together with the single thumbnail file
        // written above.
        FilterAdapter adapter = new FilterAdapter(itemList, filtered);
        // Passes item.type as the builder type and item.filterType as the filter.
        adapter.onItemClick = (index, item) -> applyFilter(item.type, item.filterType);

        recyclerView.setAdapter(adapter);

        // The container has no size until it is laid out, so the fitting maths waits for the first
        // global layout.
        previewContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so only one GPUImageView is ever added even
                // though layouts recur.
                previewContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int containerWidth = previewContainer.getWidth();
                int containerHeight = previewContainer.getHeight();
                float imageWidth = sourceBitmap.getWidth();
                float imageHeight = sourceBitmap.getHeight();
                // The larger ratio fits the whole image inside the container. For a 4000x3000
                // image in 1080x1200, the ratios are 3.70 and 2.5, so the scale is 3.70. The
                // fitted height is 810, which gives dw 0 and dh 195.
                float scale = Math.max(imageWidth / containerWidth, imageHeight / containerHeight);
                float dw = (containerWidth - imageWidth / scale) / 2;
                float dh = (containerHeight - imageHeight / scale) / 2;
                RectF rectF = new RectF(dw, dh, containerWidth - dw, containerHeight - dh);
                // The rectangle's width and height equal the fitted image size, which is 1080 x
                // 810 in the example.
                int needWidth = (int) rectF.width();
                int needHeight = (int) rectF.height();

                filterView = new GPUImageView(ImageEffectActivity.this);
                filterView.setImage(sourceBitmap);
                // The view gets the fitted size, so the image is shown without distortion.
                previewContainer.addView(filterView, needWidth, needHeight);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar home button behaves like the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void applyFilter(int type, FilterType filterType) {
        // Starts as a pass-through filter, so any type other than 0 or 1 shows the image
        // unchanged.
        GPUImageFilter filter = new GPUImageFilter();
        // Any type other than 0 or 1 keeps the unfiltered GPUImageFilter.
        if (type == 0) {
            filter = AppUtils.createLookupFilter(ImageEffectActivity.this, filterType);
        } else if (type == 1) {
            filter = AppUtils.createToneCurveFilter(ImageEffectActivity.this, filterType);
        }
        // Each call replaces the previous filter rather than stacking on it.
        filterView.setFilter(filter);
    }

    /**
     * Saves a bitmap to shared storage in the background, then opens a share chooser. The activity
     * is held weakly, so a running task does not keep a closed screen alive.
     */
    public static class SaveImageTask extends AsyncTask<Bitmap, Void, Uri> {

        public WeakReference<ImageEffectActivity> activityRef;
        /**
         * The dialog is null when the activity was already gone in onPreExecute.
         */
        public ProgressDialog progressDialog;

        public SaveImageTask(ImageEffectActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            ImageEffectActivity activity = activityRef.get();
            if (activity != null) {
                // The dialog cannot be cancelled, so the user waits until onPostExecute dismisses
                // it.
                progressDialog = new ProgressDialog(activity);
                progressDialog.setTitle("Loading");
                progressDialog.setProgress(0);
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        }

        @Override
        public Uri doInBackground(Bitmap... params) {
            // A closed screen leaves no resolver, so the checks below return null.
            ImageEffectActivity activity = activityRef.get();
            ContentResolver resolver = activity == null ? null : activity.getContentResolver();
            // Only the first argument is saved.
            Bitmap bitmap = params[0];

            // The name is the current millisecond time followed by "ccc.png".
            String fileName = System.currentTimeMillis() + "ccc.png";
            File pictureFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            if (!pictureFolder.exists()) {
                pictureFolder.mkdirs();
            }
            // The path points into the public DCIM folder and is recorded in the DATA column
            // below.
            String filePath = StringUtils.concat(new StringBuilder().append(pictureFolder.getAbsolutePath()), File.separator, fileName);

            Uri saveImageUri = null;
            OutputStream imageOut = null;
            ContentValues imageValues = new ContentValues();
            // If any of these checks fails, the task returns null without touching MediaStore.
            if (resolver != null &&  bitmap != null && !TextUtils.isEmpty(fileName)
                    && !TextUtils.isEmpty(filePath)) {
                imageValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName);
                imageValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
                // DATE_ADDED is in seconds and DATE_TAKEN is in milliseconds, following the
                // MediaStore column conventions.
                imageValues.put(MediaStore.Images.ImageColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
                imageValues.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
                imageValues.put(MediaStore.Images.ImageColumns.WIDTH, bitmap.getWidth());
                imageValues.put(MediaStore.Images.ImageColumns.HEIGHT, bitmap.getHeight());
                imageValues.put(MediaStore.Images.ImageColumns.DATA, filePath);
                // The row is inserted first, and its returned Uri is then opened for writing the
                // bytes.
                saveImageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageValues);
                try {
                    if (saveImageUri != null) {
                        imageOut = resolver.openOutputStream(saveImageUri);
                    }
                    if (imageOut != null) {
                        boolean saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, imageOut);
                        imageOut.flush();
                        // When compress reports failure, the inserted row is deleted and null is
                        // returned, so onPostExecute shares nothing.
                        if (!saved) {
                            resolver.delete(saveImageUri, null, null);
                            saveImageUri = null;
                        }
                    } else {
                        // Without a stream nothing was written, so the result is null.
                        saveImageUri = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception during the write also gives a null result.
                    saveImageUri = null;
                } finally {
                    // The stream is closed here on both the success and failure paths.
                    if (imageOut != null) {
                        try {
                            imageOut.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            return saveImageUri;
        }

        @Override
        public void onPostExecute(Uri uri) {
            super.onPostExecute(uri);
            // The dialog is dismissed first, whatever the outcome.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // The share chooser opens only after a successful save, on a screen still there.
            Activity activity = activityRef.get();
            if (uri != null && activity != null) {
                Intent it = new Intent();
                it.setAction(Intent.ACTION_SEND);
                it.putExtra(Intent.EXTRA_STREAM, uri);
                it.setType("image/*");
                activity.startActivity(Intent.createChooser(it, "shareTo"));
            }
        }
    }

}
