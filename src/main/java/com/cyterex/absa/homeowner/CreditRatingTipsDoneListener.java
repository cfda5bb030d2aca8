package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.dip.DipCreditRatingTipsFragment;

/**
 * Done button of the credit rating tips: returns to the credit rating screen beneath it.
 */
public class CreditRatingTipsDoneListener implements View.OnClickListener {
    public final DipCreditRatingTipsFragment fragment;

    public CreditRatingTipsDoneListener(DipCreditRatingTipsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().getSupportFragmentManager().popBackStack();
    }
}
