package com.cyterex.absa.homeowner;

import android.text.Editable;
import android.text.TextWatcher;

import com.cyterex.absa.homeowner.dip.DipCalculatorMonthlySalaryDeduction;

/**
 * Watches the description of the other salary deduction. Text that differs, ignoring case, from
 * the stored description disables Continue and raises the warning; empty text changes nothing.
 */
public class DeductionTextWatcher implements TextWatcher {
    public final DipCalculatorMonthlySalaryDeduction deduction;

    public DeductionTextWatcher(DipCalculatorMonthlySalaryDeduction deduction) {
        this.deduction = deduction;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = deduction.otherDeductionSpecifyField.getText().toString().trim();
        String stored = deduction.calculatorModel.getOtherMonthlySalaryDeductionSpecify();
        if (!text.isEmpty() && stored != null && !stored.equalsIgnoreCase(text)) {
            deduction.continueButton.setEnabled(false);
            deduction.showWarning = true;
        } else if (!text.isEmpty()) {
            deduction.continueButton.setEnabled(true);
            deduction.showWarning = false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
