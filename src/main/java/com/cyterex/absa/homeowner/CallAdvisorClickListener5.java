/*
 * Responds to a click in an advisor list by having the adapter's AbsaAdvisorFragment show a call
 * confirmation dialog. onClick passes the view to dispatch, and handle picks a case from the
 * code's remainder against a modulus built from SeedProvider.value(). The same resource string
 * fills the dialog message and is given to a new CallHomeLoansListener, alongside the fragment's
 * callCancelListener.
 */
package com.cyterex.absa.homeowner;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.home_loan_advisor.AbsaAdvisorFragment;

public class CallAdvisorClickListener5 implements View.OnClickListener {
    public final AdvisorListAdapter adapter;
    private Object handle(int i, Object... objArr) {
		switch (i % (0xeb67ebb2 ^ SeedProvider.value())) {
        case 1180:
				View view =  (View) objArr[0];
            AbsaAdvisorFragment fragment = this.adapter.fragment;
            // This one string is both shown in the message and handed to the listener, so what the
            // user reads and what the listener receives stay the same.
            String string = fragment.getString(R.string.barclays_no_barclays);
            String format = String.format(fragment.getActivity().getResources().getString(R.string.call_from_advisors), new Object[]{string});
            FragmentActivity activity = fragment.getActivity();
            String string2 = fragment.getActivity().getResources().getString(R.string.call_advisor_title);
            int i2 = R.string.cont;
            // CallHomeLoansListener is an inner class, so it is created through the fragment
            // instance.
            AbsaAdvisorFragment.CallHomeLoansListener callHomeLoansListener = fragment.new CallHomeLoansListener(string);
            int i3 = -1;
            DialogInterface.OnClickListener onClickListener = fragment.callCancelListener;
            // The fragment must be attached, since getActivity() supplies both the resources above
            // and the dialog's owner.
            DialogHelper.showDialog(70438, activity, string2, format, i2, i3, callHomeLoansListener, onClickListener);
            return null;
        default:
        }
		return null;
	}
    public CallAdvisorClickListener5(AdvisorListAdapter advisorListAdapter) {
        this.adapter = advisorListAdapter;
    }

    @Override
    public void onClick(View view) {
        dispatch(174488, view);
    }

    public Object dispatch(int i, Object... objArr) {
        return handle(i, objArr);
    }
}
