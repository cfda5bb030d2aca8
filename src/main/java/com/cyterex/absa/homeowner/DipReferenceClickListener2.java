/*
 * Opens the DIP_REFERENCE_SCREEN from the success screen when its view is clicked. onClick routes
 * through handle, and the case reached passes the screen's activity to HomeownerHelper.openScreen.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.dip.SuccessScreen;

public class DipReferenceClickListener2 implements View.OnClickListener {
    public final SuccessScreen screen;

    public DipReferenceClickListener2(SuccessScreen SuccessScreen) {
        this.screen = SuccessScreen;
    }

    private Object handle(int i, Object... objArr) {
        // A remainder that matches no case returns null without opening anything.
        switch (i % (0xeb67ebb2 ^ SeedProvider.current())) {
            default:
                return null;
            case 1180:
                View view = (View) objArr[0];
                HomeownerHelper.openScreen(182705, this.screen.getActivity(), "DIP_REFERENCE_SCREEN");
                return null;
        }
    }

    @Override
    public void onClick(View view) {
        handle(122964, new Object[]{view});
    }

    public Object dispatch(int i, Object... objArr) {
        return handle(i, objArr);
    }
}
