package com.cyterex.absa.homeowner;

import android.text.Editable;
import android.text.TextWatcher;

import com.cyterex.absa.homeowner.dip.DipCalculatorMonthlyLivingExpenses;

/**
 * Watches the description of the other living expenses. Text that differs, ignoring case, from
 * the stored description disables Continue and raises the warning; empty text changes nothing.
 */
public class OtherSpecifyTextWatcher implements TextWatcher {
    public final DipCalculatorMonthlyLivingExpenses expenses;

    public OtherSpecifyTextWatcher(DipCalculatorMonthlyLivingExpenses expenses) {
        this.expenses = expenses;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = expenses.otherSpecifyInput.getText().toString().trim();
        String stored = expenses.calculatorModel.getOtherExpensesSpecify();
        if (!text.isEmpty() && stored != null && !stored.equalsIgnoreCase(text)) {
            expenses.continueButton.setEnabled(false);
            expenses.showWarnings = true;
        } else if (!text.isEmpty()) {
            expenses.continueButton.setEnabled(true);
            expenses.showWarnings = false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
