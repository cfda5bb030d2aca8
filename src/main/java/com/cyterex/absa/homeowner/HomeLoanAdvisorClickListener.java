package com.cyterex.absa.homeowner;

import android.content.Intent;
import android.view.View;

import com.cyterex.absa.homeowner.home_loan_advisor.SearchHomeLoanAdvisorActivity;

/**
 * Home loan advisor link of the repayment calculator: opens the advisor search.
 */
public class HomeLoanAdvisorClickListener implements View.OnClickListener {
    public final MortgageCalculatorView view;

    public HomeLoanAdvisorClickListener(MortgageCalculatorView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.context.startActivity(new Intent(view.context, SearchHomeLoanAdvisorActivity.class));
    }
}
