package com.cyterex.absa.homeowner;

import android.view.View;

import uk.co.cyterex.components.customviews.FinanceSlider;

/**
 * OnLongClickListener to keep track of the button being long clicked
 *
 */
public class FinanceSliderLongClickListener implements View.OnLongClickListener
{

    public final FinanceSlider slider;

    public FinanceSliderLongClickListener(FinanceSlider financeSlider) {
        slider = financeSlider;
    }

    // Runs the long click action only when the selector resolves to its case
    private Object handleLongClick(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.baseSeed())) {
            case 1297: {
                View view = (View) args[0];
                slider.updatePending = true;
                slider.handler.post(new SliderAutoRepeat(slider));
                return false;
            }
            default:
                return null;
        }
    }

    // Equivalent to first | second
    public static long bitwiseOr(long first, long second) {
        return first + second - (first & second);
    }

    @Override
    public boolean onLongClick(View view) {
        return (Boolean) handleLongClick(87951, view);
    }

    public Object dispatch(int code, Object... args) {
        return handleLongClick(code, args);
    }
}
