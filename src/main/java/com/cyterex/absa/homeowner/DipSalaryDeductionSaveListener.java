/*
 * Saves the monthly salary deductions typed into the DIP calculator's fields when its save control
 * is clicked. onClick passes code 127648 to handle, which reduces the code modulo a divisor built
 * from DispatchKey and acts only on remainder 1180. dispatch exposes the same switch to callers
 * with their own codes. The save reads each field, stores it on the calculator's salaryCalculator,
 * marks the result calculated and leaves the screen by a back press.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.dip.DipCalculatorMonthlySalaryDeduction;

public class DipSalaryDeductionSaveListener implements View.OnClickListener {
    public final DipCalculatorMonthlySalaryDeduction calculator;

    public DipSalaryDeductionSaveListener(final DipCalculatorMonthlySalaryDeduction calculator) {
        this.calculator = calculator;
    }

    /**
     * Uses the non-short-circuit &, so both arguments are evaluated before the call, and the
     * result is true only when both are true.
     */
    public static boolean bothTrue(boolean first, boolean second) {
        return first & second;
    }

    private Object handle(final int method, final Object... args) {
        switch (method % (0xeb67ebb2 ^ DispatchKey.value())) {
            case 1180:
                final View view = (View) args[0];
                // A previous calculation relabels the calculate button with the re-calculate text
                // before the new values are stored.
                if (this.calculator.salaryCalculator.isCalculated())
                    this.calculator.calculateButton.setText(this.calculator.getResources().getString(R.string.calc_txt_re_calculate));

                // A blank field counts as 0. Otherwise the trimmed text goes through
                // HomeownerHelper code 224878 and its String result is parsed, so a result that is
                // not a whole number makes Long.parseLong throw and the save stops part way.
                this.calculator.salaryCalculator.setIncomeTax(Long.parseLong(this.calculator.incomeTaxField.getText().toString().trim().isEmpty() ? "0" : (String) HomeownerHelper.dispatch(224878, this.calculator.incomeTaxField.getText().toString().trim())));
                this.calculator.salaryCalculator.setUif(Long.parseLong(this.calculator.ufField.getText().toString().trim().isEmpty() ? "0" : (String) HomeownerHelper.dispatch(224878, this.calculator.ufField.getText().toString().trim())));
                this.calculator.salaryCalculator.setPension(Long.parseLong(this.calculator.pensionField.getText().toString().trim().isEmpty() ? "0" : (String) HomeownerHelper.dispatch(224878, this.calculator.pensionField.getText().toString().trim())));
                this.calculator.salaryCalculator.setMedicalAid(Long.parseLong(this.calculator.medicalAidField.getText().toString().trim().isEmpty() ? "0" : (String) HomeownerHelper.dispatch(224878, this.calculator.medicalAidField.getText().toString().trim())));
                this.calculator.salaryCalculator.setOtherMonthlySalaryDeduction(Long.parseLong(this.calculator.otherDeductionField.getText().toString().trim().isEmpty() ? "0" : (String) HomeownerHelper.dispatch(224878, this.calculator.otherDeductionField.getText().toString().trim())));
                // The description is stored as trimmed text and is not parsed.
                this.calculator.salaryCalculator.setOtherMonthlySalaryDeductionSpecify(this.calculator.otherDeductionSpecifyField.getText().toString().trim());
                this.calculator.salaryCalculator.setTotalOtherMonthlySalaryDeduction(Long.parseLong(this.calculator.totalField.getText().toString().trim().isEmpty() ? "0" : (String) HomeownerHelper.dispatch(224878, this.calculator.totalField.getText().toString().trim())));
                // These flags are set before the back press so they are already in place when the
                // screen is left.
                this.calculator.salaryCalculator.setCalculated(true);
                this.calculator.showWarning = false;
                ((BaseFragment) this.calculator).hasPendingAction = true;
                this.calculator.getActivity().onBackPressed();
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onClick(final View view) {
        handle(127648, view);
    }

    public Object dispatch(int method, Object... args) {
        return handle(method, args);
    }
}
