/*
 * Decodes a thumbnail for an image URI on a background thread. Back on the UI thread, it sets the
 * bitmap only while the view still exists and ImageViewHelper still links that view to this task.
 * The view is held through a weak reference so a pending load does not keep it alive. The callback
 * runs after each completion, whether or not a bitmap was set.
 */
package com.cyterex.absa.homeowner;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Loads a bitmap for an image view off of the UI thread.
 */
public class ImageLoadTask2 extends AsyncTask<String, Void, Bitmap> {
    public final ThumbnailLoader loader;

    public final WeakReference<ImageView> viewRef;
    public String imageUri = "";
    public Runnable callback = null;

    public ImageLoadTask2(ThumbnailLoader loader, ImageView view, Runnable callback){
        super();
        this.loader = loader;
        this.callback = callback;
        this.viewRef = new WeakReference<ImageView>(view);
    }

    @Override
    public Bitmap doInBackground(String... params) {
        // Only the first parameter is used, so the task must be started with at least one URI
        // string.
        imageUri = params[0];
        Uri uri = Uri.parse(imageUri);

        // The loader's context must be an Activity, or the cast fails.
        return ThumbnailHelper.getThumbnail((Activity) loader.context, uri, false);
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        if (isCancelled()) {
            // A cancelled task drops its result so that no stale image reaches the view, but the
            // callback below still runs.
            bitmap = null;
        }

        if (viewRef != null && bitmap != null) {
            ImageView view = viewRef.get();
            // Only set the bitmap if this task is still the one bound to the view
            if (this == ImageViewHelper.getTask(view) && view != null) {
                view.setImageBitmap(bitmap);
            }
        }

        // Run callback
        if (callback != null) {
            callback.run();
        }
    }

    private Object handle(int i, Object... objects) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 2: {
                return doInBackground((String[]) objects[0]);
            }
            case 3: {
                onPostExecute((Bitmap) objects[0]);
                return null;
            }
        }

        return null;
    }

    public Object dispatch(int i, Object... objects) {
        return handle(i, objects);
    }
}
