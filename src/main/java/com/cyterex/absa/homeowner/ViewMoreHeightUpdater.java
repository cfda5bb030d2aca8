/*
 * A Runnable that stores in view.itemIndex the view's height minus the height of its toggle view.
 */
package com.cyterex.absa.homeowner;

import uk.co.cyterex.components.customviews.ViewMoreTextView;

public class ViewMoreHeightUpdater implements Runnable {
    public final ViewMoreTextView view;

    public ViewMoreHeightUpdater(ViewMoreTextView view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.handle(144477);
    }

    private java.lang.Object handle(int i, java.lang.Object... args) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            case 1615: {
                ViewMoreTextView view = this.view;
                // For example, a 300 px view with a 48 px toggle gives 252. getHeight returns 0
                // before layout, so this gives a useful value only after the view has been
                // measured.
                view.itemIndex = view.getHeight() - this.view.toggleView.getHeight();
                return null;
            }
            default:
                return null;
        }
    }

    public java.lang.Object dispatch(int i, java.lang.Object... args) {
        return this.handle(i, args);
    }
}
