/*
 * Handles a tap on the call button by showing a confirmation dialog that offers to call the
 * home-loans number; the click goes through handle with a fixed selector. The fragment's
 * CallHomeLoansListener receives a confirm with that number, and its cancelListener receives a
 * cancel.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.dip.DipNonSaIDHomeFragment;

/**
 * Call button of the non SA ID screen: asks for confirmation, then calls Absa home loans.
 */
public class CallAbsaClickListener implements View.OnClickListener {
    public final DipNonSaIDHomeFragment fragment;

    public CallAbsaClickListener(DipNonSaIDHomeFragment fragment) {
        this.fragment = fragment;
    }

    private Object handle(int i, Object... args) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 1180: {
                // The number is read once and used both in the dialog text and by the confirm
                // listener, so both show the same number.
                String phoneNumber = fragment.getString(R.string.barclays_no_barclays);
                // call_from_advisors is a format string; the phone number fills its placeholder.
                // getActivity() must be non-null here, so the fragment has to be attached when the
                // click arrives.
                String message = String.format(fragment.getActivity().getResources().getString(R.string.call_from_advisors), phoneNumber);
                DialogHelper.showDialog(70438, fragment.getActivity(),
                        fragment.getActivity().getResources().getString(R.string.call_advisor_title), message,
                        R.string.cont, -1, fragment.new CallHomeLoansListener(phoneNumber), fragment.cancelListener);
                return null;
            }
            default:
                return null;
        }
    }

    @Override
    public void onClick(View v) {
        handle(174488, v);
    }
}
