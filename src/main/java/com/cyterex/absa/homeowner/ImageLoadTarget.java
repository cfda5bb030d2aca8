/*
 * Picasso Target that shows the agent logo in a property details holder. Each Picasso callback
 * sends a key and its arguments to a private switch, and the chosen branch toggles the loading
 * layout and the logo view. One branch hides both, one hides the loading layout and shows the
 * loaded bitmap, and one shows the loading layout while the logo is hidden.
 */
package com.cyterex.absa.homeowner;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class ImageLoadTarget implements Target {
    public final PropertyDetailsHolder holder;

    /**
     * The task argument is not kept; only the holder is stored.
     */
    public ImageLoadTarget(ListingLoaderTask task, PropertyDetailsHolder holder) {
        this.holder = holder;
    }

    public Object dispatch(int key, Object... args) {
        return dispatchInternal(key, args);
    }

    private Object dispatchInternal(int key, Object... args) {
        switch (key % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 1161:
                // Visibility 8 is View.GONE and 0 is View.VISIBLE, so this branch takes both views
                // out of the layout.
                this.holder.imageLoadingLayout.setVisibility(8);
                this.holder.agentLogoView.setVisibility(8);
                return null;
            case 1162:
                // Only the first argument is read here; the LoadedFrom value that onBitmapLoaded
                // also passes is ignored.
                Bitmap bitmap = (Bitmap) args[0];
                this.holder.imageLoadingLayout.setVisibility(8);
                this.holder.agentLogoView.setVisibility(0);
                this.holder.agentLogoView.setImageBitmap(bitmap);
                return null;
            case 1344:
                this.holder.agentLogoView.setVisibility(8);
                // Hiding the logo before showing the loader keeps at most one of the two views
                // visible.
                this.holder.imageLoadingLayout.setVisibility(0);
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        dispatchInternal(94842, bitmap, from);
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        dispatchInternal(97183, errorDrawable);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        dispatchInternal(55210, placeHolderDrawable);
    }
}
