/*
 * On a click it passes the activity and the TRANSFER_COST_CALCULATOR key to
 * HomeownerHelper.invoke, but only when NetworkChecker reports a connection for the fragment's
 * activity.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.calculator.CalculatorDashBoardFragment;

public class TransferCostClickListener implements View.OnClickListener {
    public final CalculatorDashBoardFragment fragment;

    public TransferCostClickListener(final CalculatorDashBoardFragment fragment) {
        this.fragment = fragment;
    }

    // Runs the handler chosen by the selector; other selectors do nothing.
    private Object handle(int selector, Object... args) {
        switch (selector % (0xeb67ebb2 ^ DispatchKey.value())) {
            case 1180: {
                View view = (View) args[0];
                // Without a connection the click does nothing and shows no feedback here.
                if(NetworkChecker.isConnected(fragment.getActivity())) {
                    HomeownerHelper.invoke(32816, fragment.getActivity(), "TRANSFER_COST_CALCULATOR");
                }
                return null;
            }
            default:
                return null;
        }
    }

    @Override
    public void onClick(final View v) {
        // The fixed selector goes through the modulo check in handle, and the work runs only if
        // the remainder is 1180.
        handle(118280, v);
    }

    public Object dispatch(int selector, Object... args) {
        return handle(selector, args);
    }
}
