/*
 * Handles a dashboard click by asking HomeownerHelper to act on the key "REPAYMENT_CALCULATOR" for
 * the fragment's activity. Clicks and dispatch calls go through handleClick, which acts only when
 * the reduced case number is 1180.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

public class RepaymentCalculatorClickListener implements View.OnClickListener {

    public final DashboardFragment fragment;

    public RepaymentCalculatorClickListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    private Object handleClick(int switchCase, Object... args) {
        switch (switchCase % (0xeb67ebb2 ^ SeedProvider.next())) {
            case 1180: {
                View v = (View) args[0];
                // Only the activity and the key are passed; the view v is cast but not used.
                HomeownerHelper.invoke(32816,fragment.getActivity(), "REPAYMENT_CALCULATOR");
                return null;
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public void onClick(View view) {

        handleClick(223670, view);
    }

    public Object dispatch(int switchCase, Object... args) {
        return handleClick(switchCase, args);
    }
}
