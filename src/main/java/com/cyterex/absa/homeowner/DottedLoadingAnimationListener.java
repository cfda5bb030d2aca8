/*
 * Advances a dotted loading indicator by one dot each time its animation repeats, wrapping the
 * active index back to zero after the last dot, while the start and end callbacks change nothing.
 * The listener writes activeIndex on the DottedLoadingProgress it was built with, so that view's
 * state is shared with this class.
 */
package com.cyterex.absa.homeowner;

import android.view.animation.Animation;

import com.cyterex.absa.homeowner.customviews.DottedLoadingProgress;

public class DottedLoadingAnimationListener implements Animation.AnimationListener {

    public static String lastSearchKey = "last_search";
    public final DottedLoadingProgress animation;

    // Routes the listener callbacks by opcode; only the repeat callback advances the dot.
    private Object dispatch(int opcode, Object... params) {
        // The opcode is reduced modulo a seed-derived value before a case is chosen, and an
        // unmatched remainder returns null.
        int _op = opcode % (0xEB67EBB2 ^ SeedProvider.getSeed());
        switch (_op) {
            case 1141:
                Animation startedAnimation = (Animation) params[0];
                return null;
            case 1145:
                Animation animation2 = (Animation) params[0];
                this.animation.activeIndex++;
                // The wrap test is equality, so activeIndex stays within 0 to dotCount - 1 as long
                // as it starts in that range; with 3 dots it runs 1, 2, then 3 resets to 0.
                if (this.animation.activeIndex == this.animation.dotCount) {
                    this.animation.activeIndex = 0;
                }
                return null;
            case 1150:
                Animation endedAnimation = (Animation) params[0];
                return null;
            default:
                return null;
        }
    }

    public DottedLoadingAnimationListener(DottedLoadingProgress dottedLoadingProgress) {
        this.animation = dottedLoadingProgress;
    }

    @Override
    public void onAnimationStart(Animation animation2) {
        dispatch(122934, animation2);
    }

    @Override
    public void onAnimationRepeat(Animation animation2) {
        dispatch(125271, animation2);
    }

    @Override
    public void onAnimationEnd(Animation animation2) {
        dispatch(202553, animation2);
    }

    public Object dispatchAny(int _opcode, Object... _params) {
        return dispatch(_opcode, _params);
    }
}
