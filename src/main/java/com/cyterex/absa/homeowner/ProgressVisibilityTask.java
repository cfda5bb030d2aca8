/*
 * A Runnable that swaps a loading indicator for its image. Running it makes the ImageView visible
 * and removes the ProgressBar from layout. Only the two views are kept from the constructor.
 */
package com.cyterex.absa.homeowner;

import android.widget.ImageView;
import android.widget.ProgressBar;

public class ProgressVisibilityTask implements Runnable {
    public final ImageView imageView;
    public final ProgressBar progressBar;

    public ProgressVisibilityTask(ImagePagerAdapter adapter, ImageView imageView, ProgressBar progressBar) {
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    @Override
    public void run() {
        this.handle(203027);
    }

    private java.lang.Object handle(int i, java.lang.Object... args) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            case 1615:
                // Shows the image and hides the progress bar.
                this.imageView.setVisibility(0);
                // 8 is View.GONE, so the bar also stops taking up layout space, unlike INVISIBLE.
                this.progressBar.setVisibility(8);
                return null;
            default:
                return null;
        }
    }

    public java.lang.Object dispatch(int i, java.lang.Object... args) {
        return this.handle(i, args);
    }
}
