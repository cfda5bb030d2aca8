/*
 * Animates a view's height between two pixel values for a ViewMoreTextView, using that view's
 * duration. Each frame sets the target's layout height and the inner text view's maximum height
 * from the interpolated value. It also eases the text alpha unless the start progress is exactly
 * 1. willChangeBounds returns true because the animation resizes the view.
 */
package com.cyterex.absa.homeowner;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import uk.co.cyterex.components.customviews.ViewMoreTextView;

public class HeightAnimation extends Animation {
    private final View target;
    private final int startHeight;
    private final int endHeight;
    public final ViewMoreTextView textView;

    public HeightAnimation(ViewMoreTextView textView, View target, int startHeight, int endHeight) {
        this.textView = textView;
        this.target = target;
        this.startHeight = startHeight;
        this.endHeight = endHeight;
        setDuration(textView.duration);
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear interpolation: with start 100, end 300 and interpolatedTime 0.25, the result is
        // 100 + 200 × 0.25 = 150.
        int height = (int) (startHeight
                + (endHeight - startHeight) * interpolatedTime);
        // itemIndex is subtracted, so with height 150 and itemIndex 20 the text may be at most 130
        // pixels tall.
        textView.textView.setMaxHeight(height - textView.itemIndex);
        if (Float.compare(textView.startProgress, 1.0f) != 0) {
            ViewMoreTextView.setTextAlpha(93688, textView.textView, ClosingWrapper.interpolate(textView.startProgress,
                    interpolatedTime * (1 - textView.startProgress)));
        }
        // While expanded, the line limit is set back to maxLines on every frame.
        if (textView.expanded) textView.textView.setMaxLines(textView.maxLines);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        params.height = height;
        // Changing params.height has no visible effect until a new layout pass is requested.
        target.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth,
                           int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }

    // Routes a call by its key to the matching handler.
    public Object invoke(int i, Object... args) {
        switch (i % (0xeb67ebb2 ^ DispatchKey.value())) {
            case 2:
                applyTransformation((Float) args[0], (Transformation) args[1]);
                return null;
            case 3:
                // Case 3 calls super.initialize directly, bypassing the override, which only
                // delegates anyway.
                super.initialize((Integer) args[0], (Integer) args[1], (Integer) args[2], (Integer) args[3]);
                return null;
            case 4:
                return true;
            default:
                return null;
        }
    }
}
