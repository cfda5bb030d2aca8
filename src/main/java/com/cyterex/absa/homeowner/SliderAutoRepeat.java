package com.cyterex.absa.homeowner;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import uk.co.cyterex.components.customviews.FinanceSlider;

/**
 * While an increase (touchLocked) or decrease (updatePending) button of a finance slider is held
 * after a long click, steps the slider again every REPEAT_DELAY ms; letting go clears the flag and
 * ends the repeat.
 *
 * Its static side (code 2) asks whether to search near the user's current location: Yes hands the
 * owner code 2231 (search), No code 2266 (nothing).
 */
public class SliderAutoRepeat implements Runnable {

    private static final long REPEAT_DELAY = 100;

    public final FinanceSlider slider;

    public SliderAutoRepeat(FinanceSlider slider) {
        this.slider = slider;
    }

    @Override
    public void run() {
        if (slider.touchLocked) {
            FinanceSlider.dispatchStatic(91352, slider);
            slider.handler.postDelayed(this, REPEAT_DELAY);
        } else if (slider.updatePending) {
            FinanceSlider.dispatchStatic(91351, slider);
            slider.handler.postDelayed(this, REPEAT_DELAY);
        }
    }

    // Args: context, owner (a DialogOwner or an ActionDispatchable).
    public static Object showDialog(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 2: {
                Context context = (Context) args[0];
                final Object owner = args[1];
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int ownerCode = which == DialogInterface.BUTTON_POSITIVE ? 56097 : 133418;
                        if (owner instanceof DialogOwner) {
                            ((DialogOwner) owner).dispatch(ownerCode);
                        } else {
                            ((ActionDispatchable) owner).dispatch(ownerCode);
                        }
                    }
                };
                new AlertDialog.Builder(context)
                        .setTitle(R.string.title_search_current_location_dialog)
                        .setMessage(R.string.user_messsage_search_current_location)
                        .setPositiveButton(R.string.yes, listener)
                        .setNegativeButton(R.string.no, listener)
                        .show();
                return null;
            }
            default:
                return null;
        }
    }

    // the forms the dashboards call
    public static Object show(int code, Object... args) {
        return showDialog(code, args);
    }

    public static Object runWith(int code, Object... args) {
        return showDialog(code, args);
    }
}
