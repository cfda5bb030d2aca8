/*
 * Click listener for a SuccessScreen that forwards each click, through a keyed private switch, as
 * a single dispatch call on that screen.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.dip.SuccessScreen;

public class SuccessClickListener implements View.OnClickListener {
    public final SuccessScreen screen;
    /**
     * label and amount are static, so all instances share one copy, apart from any screen.
     */
    public static String label = "";
    public static double amount = 0.0d;

    public SuccessClickListener(SuccessScreen screen) {
        this.screen = screen;
    }

    public Object dispatch(int placeholder, Object... fragmentIds) {
        return dispatchInternal(placeholder, fragmentIds);
    }

    private Object dispatchInternal(int placeholder, Object... fragmentIds) {
        switch (placeholder % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 1180:
                View v = (View) fragmentIds[0];
                // The clicked view is read from the arguments but not passed on; the screen gets
                // only its own key.
                this.screen.dispatch(96023);
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onClick(View v) {
        dispatchInternal(221328, new Object[]{v});
    }
}
