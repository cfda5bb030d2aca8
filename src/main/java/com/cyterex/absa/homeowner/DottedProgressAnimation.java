/*
 * Drives a DottedLoadingProgress view from Android's Animation framework. Each frame's
 * applyTransformation call goes, with a key, to a private switch. The matching branch runs the
 * base transformation and then invalidates the view so that it redraws.
 */
package com.cyterex.absa.homeowner;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.cyterex.absa.homeowner.customviews.DottedLoadingProgress;

public class DottedProgressAnimation extends Animation {

    public final DottedLoadingProgress progress;

    private DottedProgressAnimation(DottedLoadingProgress progress) {
        this.progress = progress;
    }

    /**
     * The listener argument is not stored; only the progress view is kept.
     */
    public DottedProgressAnimation(DottedLoadingProgress progress, DottedLoadingAnimationListener dottedLoadingAnimationListener) {
        this(progress);
    }

    public Object dispatch(int key, Object... args) {
        return dispatchInternal(key, args);
    }

    private Object dispatchInternal(int key, Object... args) {
        // The key is reduced modulo a value built from SeedProvider.seed(), so which branch runs
        // depends on that seed at run time; a zero modulus would throw ArithmeticException.
        switch (key % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 3:
                super.applyTransformation(((Float) args[0]).floatValue(), (Transformation) args[1]);
                // Invalidating after the base transformation makes the view draw the new frame.
                this.progress.invalidate();
                return null;
            default:
                return null;
        }
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        dispatchInternal(194389, interpolatedTime, t);
    }
}
