package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.search.details.PropertyFinanceCalculatorFragment;

/**
 * This class is Used for listening the flipper click event from the button in the PropertyFinanceCalculatorFragment class.
 */
public class FlipperNextClickListener implements View.OnClickListener {

    public final FlipperHolder flipper;
    public final PropertyFinanceCalculatorFragment fragment;

    /**
     * @param flipper  holder of the view flipper
     * @param fragment instance of PropertyFinanceCalculatorFragment
     */
    public FlipperNextClickListener(PropertyFinanceCalculatorFragment fragment, FlipperHolder flipper) {
        this.flipper = flipper;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        HomeownerHelper.dispatch(161636, fragment.getActivity());
        flipper.flipper.showNext();
    }

    // runs the member selected by the given code
    public Object handle(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ RuntimeKey.value())) {
            case 1180:
                onClick((View) args[0]);
                return null;
            default:
                return null;
        }
    }
}
