/*
 * Forwards clicks on the success screen to the SuccessScreen's own invoke with a fixed tag,
 * through a tag-switched handler.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.dip.SuccessScreen;

/**
 * Listens to the click events of the Success Screen view.
 */

public class SuccessScreenClickListener implements View.OnClickListener {

    public final SuccessScreen screen;
    
    public SuccessScreenClickListener(SuccessScreen screen) {
        this.screen = screen;
    }

    private Object handle(int tag, Object... args) {
        switch (tag % (0xeb67ebb2 ^ DispatchKey.get())) {
            case 1180:
                // The clicked view is ignored, so the screen alone decides what the click does.
                screen.invoke(222491);
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onClick(View v) {
        handle(155752, v);
    }

    /**
     * Lets other code reach handle with any tag, so a matching tag triggers the same screen call
     * as a click.
     */
    public Object invoke(int tag, Object... args) {
        return handle(tag, args);
    }

}
