/*
 * Image view that sets its spoken description from a string resource when an accessibility event
 * is prepared. It also sizes its width from its height so the drawable keeps its aspect ratio.
 */
package uk.co.cyterex.components.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;

import com.cyterex.absa.homeowner.ResourceIds;

public class DetailsImageView extends ImageView {


    public DetailsImageView(Context context) {
        super(context);
    }

    public DetailsImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DetailsImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        // Set before super fills the event, so the event carries this description.
        this.setContentDescription(this.getContext().getResources().getString(ResourceIds.contentDescriptionId));
        super.onInitializeAccessibilityEvent(event);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Spec sizes are used whatever the spec mode. Without a drawable, both dimensions stay at
        // the spec sizes.
        double requestedHeight = MeasureSpec.getSize(heightMeasureSpec);
        double requestedWidth = MeasureSpec.getSize(widthMeasureSpec);

        if (null != getDrawable()) {
            double ratioHeight = (double) ((double) getDrawable().getIntrinsicWidth() / (double) getDrawable().getIntrinsicHeight());
            // Example: a 200×100 drawable at height 50 gives a ratio of 2.0 and a width of 100.
            requestedWidth = ratioHeight * requestedHeight;
        }
        setMeasuredDimension((int) requestedWidth, (int) requestedHeight);
    }
}
