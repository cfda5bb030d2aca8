/*
 * Each amount field on the fixed monthly expenses screen gets one of these watchers. Every edit
 * compares all six fields with the matching stored values in the calculation model. The result
 * sets the Continue button and showWarning on the shared expenses screen.
 */
package com.cyterex.absa.homeowner;

import android.text.Editable;
import android.widget.EditText;

import com.cyterex.absa.homeowner.dip.DipCalculatorMonthlyFixedExpenses;

/**
 * Watches the fixed monthly expense amounts. Continue is enabled only while the typed amounts
 * match the stored calculation; a changed amount disables it and raises the warning.
 */
public class ExpenseFieldWatcher extends CustomEtWatcher {
    public final DipCalculatorMonthlyFixedExpenses expenses;

    public ExpenseFieldWatcher(DipCalculatorMonthlyFixedExpenses expenses, EditText editText) {
        super(editText);
        this.expenses = expenses;
    }

    // True when the field holds an amount other than the stored one.
    private boolean differs(EditText field, long stored) {
        // An empty field never counts as different.
        String text = field.getText().toString().trim();
        // HomeownerHelper turns the typed text into a digit string for Long.parseLong. Text it
        // cannot reduce to digits makes the parse throw.
        return !text.isEmpty() && stored != Long.parseLong((String) HomeownerHelper.invoke(224878, text));
    }

    private boolean isEmpty(EditText field) {
        return field.getText().toString().trim().isEmpty();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
        // One differing field is enough to block Continue, whatever the other fields hold.
        if (differs(expenses.bondField, expenses.calculatorModel.getHomeLoanInstallment())
                || differs(expenses.loanField, expenses.calculatorModel.getLoanAgreement())
                || differs(expenses.creditField, expenses.calculatorModel.getCreditCardInstalment())
                || differs(expenses.assetField, expenses.calculatorModel.getAssetFinance())
                || differs(expenses.otherExpensesField, expenses.calculatorModel.getOtherFixedMonthlyExpenses())
                || differs(expenses.retailAccountsField, expenses.calculatorModel.getRetailAccounts())) {
            expenses.continueButton.setEnabled(false);
            expenses.showWarning = true;
        } else if (!(isEmpty(expenses.bondField) && isEmpty(expenses.loanField) && isEmpty(expenses.creditField)
                && isEmpty(expenses.assetField) && isEmpty(expenses.otherExpensesField) && isEmpty(expenses.retailAccountsField))) {
            // This is reached only when no field differs and at least one is filled in. If all six
            // are empty, neither branch runs, so the button and the warning keep their last state.
            expenses.continueButton.setEnabled(true);
            expenses.showWarning = false;
        }
    }
}
