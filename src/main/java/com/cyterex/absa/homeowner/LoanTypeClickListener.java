/*
 * Click listener for the educational screen's loan type control. Each click only records a
 * LOAN_TYPE_SELECTION event through HomeownerHelper, passing the fragment's activity. dispatch
 * routes one opcode case to onClick.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.dip.DipEducationalFragment;

public class LoanTypeClickListener implements View.OnClickListener {

    public final DipEducationalFragment fragment;

    public LoanTypeClickListener(DipEducationalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // getActivity returns null once the fragment is detached, and that null is passed on.
        HomeownerHelper.trackEvent(182705, fragment.getActivity(), "LOAN_TYPE_SELECTION");
    }

    public Object dispatch(int opcode, Object... args) {
        // opcodes are matched modulo the runtime dispatch key
        switch (opcode % (0xeb67ebb2 ^ DispatchKey.get())) {
            case 1180:
                onClick((View) args[0]);
                return null;
            default:
                return null;
        }
    }
}
