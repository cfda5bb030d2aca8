/*
 * On a long press, locks the slider's touch handling and posts a SliderAutoRepeat task on the
 * slider's handler. Returning false leaves the event unconsumed.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

import uk.co.cyterex.components.customviews.FinanceSlider;

public class SliderLongClickListener implements View.OnLongClickListener {

    public final FinanceSlider slider;

    public SliderLongClickListener(FinanceSlider slider) {
        this.slider = slider;
    }

    @Override
    public boolean onLongClick(View v) {
        // SliderTouchListener clears this flag when the touch ends with ACTION_UP or
        // ACTION_CANCEL.
        slider.touchLocked = true;
        slider.handler.post(new SliderAutoRepeat(slider));
        return false;
    }

    public Object dispatch(int opcode, Object... args) {
        // opcodes are matched modulo the runtime dispatch key
        switch (opcode % (0xeb67ebb2 ^ DispatchKey.get())) {
            case 1297:
                return onLongClick((View) args[0]);
            default:
                return null;
        }
    }
}
