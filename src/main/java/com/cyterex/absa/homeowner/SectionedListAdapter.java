/*
 * Abstract list adapter that adds a section-title overlay to SectionIndexAdapter. Its seed-keyed
 * dispatch routes to an overlay update or a section-name lookup and passes every other id up to
 * the superclass. updateOverlay sets the overlay text from the section holding a list position,
 * then applies a 0–255 alpha using the backgroundColor and textColor fields, which are 0 until
 * assigned.
 */
package com.cyterex.absa.homeowner;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

public abstract class SectionedListAdapter extends SectionIndexAdapter {

    /**
     * The background color of the overlay view.
     */
    public int backgroundColor;

    /**
     * The text color of the overlay view.
     */
    public int textColor;

    /** The opaque alpha value. */
    private int opaqueAlpha = 255;

    public SectionedListAdapter(
    ) {
    }

    /**
     * The view must be a TextView, or the cast throws; alpha is treated as 0–255, where 255 means
     * fully opaque.
     */
    protected void updateOverlay(final View view, final int position, final int alpha) {

        TextView currentView = (TextView) view;
        do {
            final int index = this.getSectionForPosition(position);
            final Object[] sections = this.getSections();
            // With no sections the text is left as it is, but colors and alpha are still applied
            // below.
            if (sections != null && sections.length != 0) {
                currentView.setText((CharSequence) this.dispatch(91339, index));
                currentView.setSelected(false);
            }
        } while (false);
        do {
            // Below API 11, View.setAlpha is unavailable, so the alpha is folded into both colors.
            // Example: alpha 128 with backgroundColor 0xFF336699 gives 0x80336699. At exactly 255,
            // the stored colors are used unchanged, with their own alpha.
            if (Build.VERSION.SDK_INT < 11) {
                if (alpha == this.opaqueAlpha) {
                    currentView.setBackgroundColor(this.backgroundColor);
                    currentView.setTextColor(this.textColor);
                } else {
                    currentView.setBackgroundColor(Color.argb(
                            alpha,
                            Color.red(this.backgroundColor),
                            Color.green(this.backgroundColor),
                            Color.blue(this.backgroundColor)));
                    currentView.setTextColor(Color.argb(
                            alpha,
                            Color.red(this.textColor),
                            Color.green(this.textColor),
                            Color.blue(this.textColor)));
                }
            } else {
                currentView.setBackgroundColor(this.backgroundColor);
                currentView.setTextColor(this.textColor);
                // On newer versions the whole view fades instead: alpha 128 gives 128 / 255 ≈
                // 0.50.
                currentView.setAlpha(alpha / 255f);
            }
        } while (false);
    }

    @Override
    public Object dispatch(int _id, Object... _these) {
        return dispatchInternal(_id, _these);
    }

    private Object dispatchInternal(int _id, Object... _these) {
        // Unmatched cases pass this reduced id, not the original one, to super.dispatch.
        final int id = _id % (0xeb67ebb2 ^ SeedProvider.seed());
        switch (id) {
            default: return super.dispatch(id, _these);
            case 2245 /* UpdateOverView */: {
                updateOverlay((View) _these[0], (Integer) _these[1], (Integer) _these[2]);
                return null;
            }
            case 1 /* GetSections */: {
                // The index must lie within the sections array, or ArrayIndexOutOfBoundsException
                // is thrown; the section's toString is returned.
                return getSections()[(Integer) _these[0]].toString();
            }
        }
    }

}
