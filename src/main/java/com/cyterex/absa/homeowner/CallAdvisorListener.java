/*
 * Shows, on a tap, a confirmation dialog offering to call the home-loans number from the advisor
 * list. Confirming hands the number to the fragment's CallHomeLoansListener, and cancelling goes
 * to its cancelCallListener.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.advisors.FindAdvisorsListFragment;
import com.cyterex.absa.homeowner.customviews.DialogHelper;

/**
 * Call button of the advisor list: asks for confirmation, then calls Absa home loans.
 */
public class CallAdvisorListener implements View.OnClickListener {
    public final FindAdvisorsListFragment fragment;

    public CallAdvisorListener(FindAdvisorsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Read first because the number is both formatted into the message and given to the
        // confirm listener; the fragment must be attached, since getActivity() is dereferenced.
        String number = fragment.getString(R.string.barclays_no_barclays);
        String message = String.format(fragment.getActivity().getResources().getString(R.string.call_from_advisors), number);
        DialogHelper.showDialog(70438, fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.call_advisor_title),
                message, R.string.cont, -1, fragment.new CallHomeLoansListener(number), fragment.cancelCallListener);
    }
}
