/*
 * Watches an income field and enables or disables the calculator's continue button depending on
 * whether the typed amounts agree with the calculator model. After each edit it trims the text of
 * all five income fields. For each non-empty field it parses the result of
 * HomeownerHelper.dispatch(224878, text) as a long and compares it with the matching model getter.
 * The three TextWatcher methods reach invoke as 241, 281 and 1419 after the i % 2342 reduction,
 * and any other value goes to the parent's dispatch.
 */
package com.cyterex.absa.homeowner;

import android.text.Editable;
import android.widget.EditText;

import com.cyterex.absa.homeowner.dip.DipCalculatorOtherMonthlyIncom;

public class IncomeTextWatcher extends CustomEtWatcher {
    public final DipCalculatorOtherMonthlyIncom calculator;

    public IncomeTextWatcher(DipCalculatorOtherMonthlyIncom calculator, EditText et) {
        super(et);
        this.calculator = calculator;
    }

    private Object invoke(int i, Object... parameters) {
        int selector = i % 2342;
        switch (selector) {
            case 241: {
                Editable editable = (Editable) parameters[0];
                String commissionText = calculator.commissionField.getText().toString().trim();
                String maintenanceText = calculator.maintenanceField.getText().toString().trim();
                String overtimeText = calculator.overtimeField.getText().toString().trim();
                String rentalIncomeText = calculator.rentalIncomeField.getText().toString().trim();
                String otherIncomeText = calculator.otherOtherIncomeField.getText().toString().trim();

                // Empty fields are skipped before parsing, so Long.parseLong only sees non-empty
                // text, and it throws NumberFormatException if the helper returns non-numeric
                // text. The first field that differs from the model disables continue and sets
                // showWarning, and the fields after it are not checked.
                if (!commissionText.isEmpty() && calculator.calculatorModel.getCommission() != Long.parseLong((String) HomeownerHelper.dispatch(224878, commissionText))) {
                    calculator.continueButton.setEnabled(false);
                    calculator.showWarning = true;
                } else if (!maintenanceText.isEmpty() && calculator.calculatorModel.getMaintebance() != Long.parseLong((String) HomeownerHelper.dispatch(224878, maintenanceText))) {
                    calculator.continueButton.setEnabled(false);
                    calculator.showWarning = true;
                } else if (!overtimeText.isEmpty() && calculator.calculatorModel.getOvertime() != Long.parseLong((String) HomeownerHelper.dispatch(224878, overtimeText))) {
                    calculator.continueButton.setEnabled(false);
                    calculator.showWarning = true;
                } else if (!rentalIncomeText.isEmpty() && calculator.calculatorModel.getRentalIncome() != Long.parseLong((String) HomeownerHelper.dispatch(224878, rentalIncomeText))) {
                    calculator.continueButton.setEnabled(false);
                    calculator.showWarning = true;
                } else if (!otherIncomeText.isEmpty() && calculator.calculatorModel.getOtherMonthlyIncome() != Long.parseLong((String) HomeownerHelper.dispatch(224878, otherIncomeText))) {
                    calculator.continueButton.setEnabled(false);
                    calculator.showWarning = true;
                } else if (!(commissionText.isEmpty() && maintenanceText.isEmpty() && overtimeText.isEmpty() && rentalIncomeText.isEmpty() && otherIncomeText.isEmpty())) {
                    calculator.continueButton.setEnabled(true);
                    calculator.showWarning = false;
                }

                break;
            }

            // The before-change and on-change callbacks only unpack their arguments and have no
            // other effect.
            case 281:
            case 1419: {
                CharSequence s = (CharSequence) parameters[0];
                int start = (Integer) parameters[1];
                int count = (Integer) parameters[2];
                int after = (Integer) parameters[3];
                break;
            }


            default:
                // The parent receives the reduced selector, not the original id.
                return super.dispatch(selector, parameters);
        }

        return null;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        invoke(180575, editable);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        invoke(72883, s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        invoke(45917, s, start, before, count);
    }

    @Override
    public Object dispatch(int fieldId, Object... parameters) {
        return invoke(fieldId, parameters);
    }
}
