/*
 * Receives the animation callbacks for a ViewMoreTextView and routes each through a seed-keyed
 * dispatcher. At start it measures the view's content against the collapsed height. At end it
 * clears the animation and sets the view's animating flag to false. A repeat does nothing.
 */
package com.cyterex.absa.homeowner;

import android.view.animation.Animation;

import uk.co.cyterex.components.customviews.ViewMoreTextView;

/**
 * Animation listener used to clean up the animation after it finishes.
 */
public class ViewMoreAnimationListener implements Animation.AnimationListener {

    public final ViewMoreTextView view;

    public ViewMoreAnimationListener(final ViewMoreTextView _view) {
        this.view = _view;
    }

    @Override
    public void onAnimationEnd(Animation _animation) {
        dispatchAnimation(197869, _animation);
    }

    @Override
    public void onAnimationRepeat(Animation _animation) {
        dispatchAnimation(57353, _animation);
    }

    @Override
    public void onAnimationStart(Animation _animation) {
        dispatchAnimation(216614, _animation);
    }

    public Object dispatch(int _id, Object... _these) {
        return dispatchAnimation(_id, _these);
    }

    private Object dispatchAnimation(int _id, Object... _these) {
        // Ids that reduce to no case, like the repeat case, reach the null return with no effect.
        switch (_id % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 1145 /* OnAnimationRepeat */: {
                Animation _animation = (Animation) _these[0];
                break;
            }
            case 1150 /* OnAnimationStart */: {
                Animation _animation = (Animation) _these[0];
                // Measures using the content view and collapsed height held by the wrapped view,
                // as the animation begins.
                ViewMoreTextView.measureContent(93688,  this.view.contentView, this.view.collapsedHeight);
                break;
            }
            case 1141 /* OnAnimationEnd */: {
                Animation _animation = (Animation) _these[0];
                // The animation is cleared before animating is reset, so once the flag reads false
                // no animation remains attached.
                this.view.clearAnimation();
                this.view.animating = false;
                break;
            }
        }
        return null;
    }
}
