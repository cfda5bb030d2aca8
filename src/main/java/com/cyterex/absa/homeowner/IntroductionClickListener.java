/*
 * Click handler for the calculator dashboard. On a click, it asks HomeownerHelper to act on the
 * fragment's activity with the "INTODUCTION_MESSAGE_SCREEN" key, and it picks its branch through
 * the same key-derived modulus as the other handlers.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.calculator.CalculatorDashBoardFragment;

public class IntroductionClickListener implements View.OnClickListener {

    public final CalculatorDashBoardFragment fragment;

    public IntroductionClickListener(CalculatorDashBoardFragment fragment) {
        this.fragment = fragment;
    }

    private Object handle(int i, Object... objects) {
        // Any code whose remainder is not 1180 does nothing and returns null.
        switch (i % (0xeb67ebb2 ^ DispatchKey.value())) {
            case 1180:
                View view = (View) objects[0];
                HomeownerHelper.dispatch(32816, fragment.getActivity(), "INTODUCTION_MESSAGE_SCREEN");
                break;
            default:
                break;
        }
        return null;
    }

    @Override public void onClick(View v) {
        handle(139358, v);
    }

    public Object invoke(int i, Object... objects) {
        return handle(i, objects);
    }
}
