/*
 * Handles the financial information Next button. It runs a first validation and shows a warning
 * dialog with the message on failure. On success it copies the salary deductions, fixed debt,
 * living expenses, rent or purchase choice and amount to cancel into financialData. A second
 * validation then runs, and the flow moves on with a screen key and an APPLICANT number in a
 * Bundle: to the confirm screen for applicant 1, or back to the financial screen for applicant 2
 * in a joint flow.
 */
package com.cyterex.absa.homeowner;

import android.os.Bundle;
import android.view.View;

import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.dip.FinancialInformationFragment;

public class FinancialInfoNextClickListener implements View.OnClickListener {

    public static String TAG = "TransferCostCalculatorTest";
    public final FinancialInformationFragment fragment;

    public FinancialInfoNextClickListener(FinancialInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        handleClick(111254, view);
    }

    private Object handleClick(int actionId, Object... params) {
        switch (actionId % (0xeb67ebb2 ^ SeedProvider.next())) {
            case 1180: {
                View view = (View) params[0];
                // validate returns null when the fields pass and a message string otherwise;
                // nothing is stored when it fails.
                String failureMessage = (String) FinancialInformationFragment.validate(93682, this.fragment);
                if (failureMessage != null) {
                    FinancialInformationFragment currentFragment = this.fragment;
                    DialogHelper.show(192219, currentFragment.activity, currentFragment.getResources().getString(R.string.warning), failureMessage, -1, null);
                } else {
                    this.fragment.financialData.setMonthlySalaryDeductions((String) HomeownerHelper.invoke(224878, this.fragment.salaryDeductionsAmountView.getText().toString()));
                    // An empty fixed debt field is stored as "0", while an empty or blank living
                    // expenses field on the next line is stored as "".
                    this.fragment.financialData.setMonthlyFixedDebExpenses(this.fragment.fixedDebtAmountView.getText().toString().isEmpty() ? "0" : (String) HomeownerHelper.invoke(224878, this.fragment.fixedDebtAmountView.getText().toString()));
                    this.fragment.financialData.setMonthlyLivingExpenses(this.fragment.livingExpenseAmountView.getText().toString().trim().length() == 0 ? "" : (String) HomeownerHelper.invoke(224878, this.fragment.livingExpenseAmountView.getText().toString()));
                    // True only when the yes button is checked. With nothing checked,
                    // getCheckedRadioButtonId returns -1, which gives false.
                    this.fragment.financialData.setPayRentPurchase(this.fragment.repaymentRadioGroup.getCheckedRadioButtonId() == R.id.yes_radiobutton);
                    // Reads back the flag just set: the pay-rent text is used only for yes;
                    // otherwise "0" is stored.
                    this.fragment.financialData.setHomeLoanToBeCancelled(this.fragment.financialData.isPayRentPurchase() ? (String) HomeownerHelper.invoke(224878, this.fragment.payRentEditText.getText().toString()) : "0");
                    // The flow goes to confirm unless the loan is a joint flow and this is
                    // applicant 1. A single flow, or applicant 2 of a joint flow, goes to confirm;
                    // joint applicant 1 goes on to applicant 2.
                    if (!this.fragment.loanTypeSelectionModel.isJointFlow() || this.fragment.applicant != 1) {
                        // This second check runs after financialData was written, so the stored
                        // values stay in place when it fails.
                        String confirmFailureMessage = (String) FinancialInformationFragment.validate(105395, this.fragment);
                        if (confirmFailureMessage == null) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("APPLICANT", 1);
                            // The activity, screen key and bundle go to helper action 135866, with
                            // APPLICANT 1 in the bundle.
                            HomeownerHelper.invoke(135866, this.fragment.activity, "FINANCIAL_CONFIRM", bundle);
                        } else {
                            FinancialInformationFragment currentFragment = this.fragment;
                            DialogHelper.show(192219, currentFragment.activity, currentFragment.getString(R.string.title_warning_dialog), confirmFailureMessage, -1, null);
                        }
                    } else {
                        // Joint application: continue with the second applicant
                        String confirmFailureMessage = (String) FinancialInformationFragment.validate(105395, this.fragment);
                        if (confirmFailureMessage == null) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("APPLICANT", 2);
                            // Here the activity comes from getActivity() rather than the activity
                            // field, and the bundle carries APPLICANT 2.
                            HomeownerHelper.invoke(135866, this.fragment.getActivity(), "FINANCIAL_SCREEN", bundle);
                        } else {
                            FinancialInformationFragment currentFragment = this.fragment;
                            DialogHelper.show(192219, currentFragment.activity, currentFragment.getString(R.string.title_warning_dialog), confirmFailureMessage, -1, null);
                        }
                    }
                }
                return null;
            }
        }
        return null;
    }

    public Object dispatch(int actionId, Object... params) {
        return handleClick(actionId, params);
    }
}
