/*
 * Picasso target for one list row. It shows the row's progress bar while a load is being prepared.
 * When the load ends, it hides the bar and then shows either the loaded bitmap or the placeholder
 * layout.
 */
package com.cyterex.absa.homeowner;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Puts a downloaded listing thumbnail into its row, or the placeholder when the download fails.
 */
public class ImageTarget implements Target {

    public final ItemListAdapter adapter;
    public final ListItemViewHolder2 holder;
    public final ImageView imageView;

    public ImageTarget(ItemListAdapter adapter, ListItemViewHolder2 holder, ImageView imageView) {
        this.adapter = adapter;
        this.holder = holder;
        this.imageView = imageView;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // Both outcomes hide the progress bar, so it never stays spinning.
        holder.progressBar.setVisibility(View.INVISIBLE);
        imageView.setImageBitmap(bitmap);
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        holder.progressBar.setVisibility(View.INVISIBLE);
        // GONE rather than INVISIBLE lets the placeholder take the image's space.
        imageView.setVisibility(View.GONE);
        holder.placeholderLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        holder.progressBar.setVisibility(View.VISIBLE);
    }
}
