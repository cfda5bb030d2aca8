/*
 * Works with SliderLongClickListener on a FinanceSlider: when the finger lifts or the gesture is
 * cancelled, onTouch clears the touchLocked flag that the long press set, and returns false so the
 * slider still handles the event. The static isAppStoragePath, called directly or through isCached
 * and handleStatic, checks whether a path starts with the app's files or cache directory.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import uk.co.cyterex.components.customviews.FinanceSlider;

public class SliderTouchListener implements View.OnTouchListener {
    public final FinanceSlider slider;

    public SliderTouchListener(FinanceSlider slider) {
        this.slider = slider;
    }

    /**
     * Tells whether a path lies inside the app's files or cache directory.
     */
    public static Object isCached(int opcode, Object... args) {
        return isAppStoragePath(opcode, args);
    }

    public static Object handleStatic(int opcode, Object... args) {
        return isAppStoragePath(opcode, args);
    }

    public static Object isAppStoragePath(int opcode, Object... args) {
        // opcodes are matched modulo the runtime dispatch key
        switch (opcode % (0xeb67ebb2 ^ DispatchKey.get())) {
            case 2: {
                Context context = (Context) args[0];
                String path = (String) args[1];
                // A null path gives false before any prefix check; otherwise it is true when the
                // path starts with the string form of either directory.
                return path != null && (path.startsWith(context.getFilesDir().toString())
                        || path.startsWith(context.getCacheDir().toString()));
            }
            default:
                return null;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only UP or CANCEL while locked clears the lock; other actions leave the flag as it is.
        if((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                && slider.touchLocked) {
            slider.touchLocked = false;
        }
        return false;
    }

    public Object dispatch(int opcode, Object... args) {
        // opcodes are matched modulo the runtime dispatch key
        switch (opcode % (0xeb67ebb2 ^ DispatchKey.get())) {
            case 1421:
                return onTouch((View) args[0], (MotionEvent) args[1]);
            default:
                return null;
        }
    }
}
