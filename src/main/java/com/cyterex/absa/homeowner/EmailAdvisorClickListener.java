package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.customviews.DialogHelper;

/**
 * Email button of the repayment calculator: asks for confirmation, then opens an email to Absa
 * home loans (the calculator's email dialog listener).
 */
public class EmailAdvisorClickListener implements View.OnClickListener {
    public final MortgageCalculatorView view;

    public EmailAdvisorClickListener(MortgageCalculatorView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dispatchStatic(70438, view.context, view.context.getResources().getString(R.string.email_absa_dialog_title),
                view.context.getResources().getString(R.string.email_confirmation), R.string.cont, -1, view.emailListener, view.noopListener);
    }
}
