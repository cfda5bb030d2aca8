/*
 * Loads an image from a URL into an ImageView. First FilterOptionAdapter.shouldLoad decides
 * whether this URL should load into this view. If it should, the view gets a drawable built from
 * RatingAdapter.defaultBitmap and bound to a new ImageLoadTask2, and that task is then started.
 * The stored context supplies the resources for the drawable.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ThumbnailLoader
{
    public final Context context;
	
    public ThumbnailLoader(Context paramContext)
    {
        this.context = paramContext;
    }
    
    // Shows a drawable bound to a load task in the view and starts the task for the URL
    private Object handle(int selector, Object... args) {
        switch (selector % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 1: {
                String url = (String) args[0];
                ImageView view = (ImageView) args[1];
                Runnable callback = (Runnable) args[2];

                // When shouldLoad returns false, the view is left unchanged and no task is
                // created.
                boolean confirmed = (Boolean) FilterOptionAdapter.shouldLoad(180356, url, view);
                if (confirmed) {
                    ImageLoadTask2 loadTask = new ImageLoadTask2(this, view, callback);
                    Resources res = context.getResources();
                    Drawable asset = new ReflectiveAssetDrawable(
                            res,
                            RatingAdapter.defaultBitmap,
                            loadTask
                    );
                    // The view holds the drawable linked to this task before the task is started.
                    view.setImageDrawable(asset);
                    // The URL is the task's only parameter; the callback reaches the task through
                    // its constructor.
                    loadTask.execute(new String[]{url});
                }
                return null;
            }
        }
        return null;
    }

    public Object dispatch(int selector, Object... args) {
        return handle(selector, args);
    }
}
