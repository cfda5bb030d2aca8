/*
 * A Runnable for one page of the photo pager that, when run, makes the photo visible, shows its
 * caption if there is one and hides that page's spinner. It keeps references to the views it
 * needs, so it can be run after the image has finished loading.
 */
package com.cyterex.absa.homeowner;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Runs when a stored photo of the details pager has loaded: shows the photo and its caption and
 * hides the spinner.
 */
public class PropertyImageLoadListener implements Runnable {

    public final PropertyImageAdapter adapter;
    public final ImageView imageView;
    public final String caption;
    public final TextView captionView;
    public final ProgressBar progressBar;

    public PropertyImageLoadListener(PropertyImageAdapter adapter, ImageView imageView, String caption, TextView captionView,
                                     ProgressBar progressBar) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.caption = caption;
        this.captionView = captionView;
        this.progressBar = progressBar;
    }

    @Override
    public void run() {
        imageView.setVisibility(View.VISIBLE);
        // A null caption leaves the caption view untouched, with whatever text and visibility it
        // already had.
        if (caption != null) {
            captionView.setText(caption);
            captionView.setVisibility(View.VISIBLE);
        }
        // GONE rather than INVISIBLE, so the spinner stops taking layout space.
        progressBar.setVisibility(View.GONE);
    }
}
