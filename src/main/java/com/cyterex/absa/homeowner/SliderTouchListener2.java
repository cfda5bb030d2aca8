/*
 * Touch listener that clears a FinanceSlider's pending-update flag when a gesture ends. onTouch
 * passes the view and the event, with a key, to a private switch. That branch checks the action
 * and reports the event as not consumed.
 */
package com.cyterex.absa.homeowner;

import android.view.MotionEvent;
import android.view.View;

import uk.co.cyterex.components.customviews.FinanceSlider;

public class SliderTouchListener2 implements View.OnTouchListener {
    public final FinanceSlider slider2;

    public SliderTouchListener2(FinanceSlider slider2) {
        this.slider2 = slider2;
    }

    public Object dispatch(int placeholder, Object... fragmentIds) {
        return dispatchInternal(placeholder, fragmentIds);
    }

    private Object dispatchInternal(int placeholder, Object... fragmentIds) {
        switch (placeholder % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 1421:
                View v = (View) fragmentIds[0];
                MotionEvent event = (MotionEvent) fragmentIds[1];
                // Action 1 is MotionEvent.ACTION_UP and 3 is ACTION_CANCEL, so the flag clears
                // both when the finger lifts and when the gesture is cancelled.
                if ((event.getAction() == 1 || event.getAction() == 3) && this.slider2.updatePending) {
                    this.slider2.updatePending = false;
                }
                // Returning false leaves the event unconsumed, so the slider's own touch handling
                // still receives it.
                return Boolean.valueOf(false);
            default:
                return null;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // If the key reaches the default branch, null comes back and unboxing it throws
        // NullPointerException.
        return ((Boolean) dispatchInternal(116179, new Object[]{v, event})).booleanValue();
    }
}
