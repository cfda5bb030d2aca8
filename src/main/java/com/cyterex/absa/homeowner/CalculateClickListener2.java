/*
 * Handles the calculate button on the monthly fixed expenses screen by copying each amount field
 * into the screen's DIP calculator, marking it calculated, and leaving with a back press. Every
 * numeric field follows one pattern: its trimmed text is normalised through
 * HomeownerHelper.formatAmount with selector 224878, parsed as a long and stored, and an empty
 * field stores 0. The normalised string must parse as a long, otherwise NumberFormatException
 * escapes onClick. As in the other listeners, the selector is taken modulo a seed-derived value
 * before the switch.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.dip.DipCalculatorMonthlyFixedExpenses;

public class CalculateClickListener2 implements View.OnClickListener {

    public final DipCalculatorMonthlyFixedExpenses expenses;

    public CalculateClickListener2(DipCalculatorMonthlyFixedExpenses expenses) {
        this.expenses = expenses;
    }

    private Object handle(int selector, Object... arguments) {
        switch (selector % (0xeb67ebb2 ^ SeedProvider.seedValue())) {
            case 1180: {
                View view = (View) arguments[0];

                // These "0" strings are the values stored for empty fields, and creditAmount is
                // also the default for the asset finance and other expenses fields.
                String creditAmount = "0";
                String retailAccounts = "0";
                String totalSum = "0";

                // The relabel runs before any value is stored, so it reflects whether an earlier
                // press already calculated; a first press keeps the original label.
                if (expenses.calculator.isCalculated()) {
                    expenses.calculateButton.setText(expenses.getResources().getString(R.string.calc_txt_re_calculate));
                }

                if (!expenses.bondField.getText().toString().trim().isEmpty()) {
                    expenses.calculator.setHomeLoanInstallment(Long.parseLong((String) HomeownerHelper.formatAmount(224878, expenses.bondField.getText().toString().trim())));
                } else {
                    expenses.calculator.setHomeLoanInstallment(Long.parseLong("0"));
                }

                if (!expenses.loanField.getText().toString().trim().isEmpty()) {
                    expenses.calculator.setLoanAgreement(Long.parseLong((String) HomeownerHelper.formatAmount(224878, expenses.loanField.getText().toString().trim())));
                } else {
                    expenses.calculator.setLoanAgreement(Long.parseLong("0"));
                }

                if (!expenses.creditField.getText().toString().trim().isEmpty()) {
                    expenses.calculator.setCreditCardInstalment(Long.parseLong((String) HomeownerHelper.formatAmount(224878, expenses.creditField.getText().toString().trim())));
                } else {
                    expenses.calculator.setCreditCardInstalment(Long.parseLong(creditAmount));
                }

                if (!expenses.assetField.getText().toString().trim().isEmpty()) {
                    expenses.calculator.setAssetFinance(Long.parseLong((String) HomeownerHelper.formatAmount(224878, expenses.assetField.getText().toString().trim())));
                } else {
                    expenses.calculator.setAssetFinance(Long.parseLong(creditAmount));
                }

                if (!expenses.otherExpensesField.getText().toString().trim().isEmpty()) {
                    expenses.calculator.setOtherFixedMonthlyExpenses(Long.parseLong((String) HomeownerHelper.formatAmount(224878, expenses.otherExpensesField.getText().toString().trim())));
                } else {
                    expenses.calculator.setOtherFixedMonthlyExpenses(Long.parseLong(creditAmount));
                }

                // The specify text is stored as trimmed free text, is not parsed, and may be
                // empty.
                expenses.calculator.setTotalMonthlyFixedExpensesSpecify(expenses.otherExpensesSpecifyField.getText().toString().trim());

                if (!expenses.retailAccountsField.getText().toString().trim().isEmpty()) {
                    expenses.calculator.setRetailAccounts(Long.parseLong((String) HomeownerHelper.formatAmount(224878, expenses.retailAccountsField.getText().toString().trim())));
                } else {
                    expenses.calculator.setRetailAccounts(Long.parseLong(retailAccounts));
                }

                if (!expenses.totalExpensesField.getText().toString().trim().isEmpty()) {
                    expenses.calculator.setTotalMonthlyFixedExpenses(Long.parseLong((String) HomeownerHelper.formatAmount(224878, expenses.totalExpensesField.getText().toString().trim())));
                } else {
                    expenses.calculator.setTotalMonthlyFixedExpenses(Long.parseLong(totalSum));
                }

                // The flag is set only after every field has parsed, so a parse failure above
                // leaves the calculator partly updated and not marked calculated.
                expenses.calculator.setCalculated(true);
                // The screen's warning flag is cleared before the back press below, so it is
                // already off when the screen is left.
                expenses.showWarning = false;

                ((BaseFragment) expenses).hasPendingAction = true;

                // getActivity() returns null once the fragment is detached, and this call would
                // then throw NullPointerException.
                expenses.getActivity().onBackPressed();
                return null;
            }
            default:
                return null;
        }
    }

    @Override
    public void onClick(View view) {
        handle(29284, view);
    }

    public Object dispatch(int selector, Object... arguments) {
        return handle(selector, arguments);
    }
}
