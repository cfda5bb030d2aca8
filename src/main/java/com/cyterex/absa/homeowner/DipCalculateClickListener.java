/*
 * Handles the calculate button of the monthly salary deduction screen. It checks the deduction
 * fields in a fixed priority order, and the first failure puts an error on that field, gives it
 * focus and stops. If all checks pass, the income tax, medical aid, pension, UIF and other amounts
 * are parsed as longs and summed. The total is shown in totalField, the calculate label becomes
 * re-calculate, and the continue button is enabled.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.dip.DipCalculatorMonthlySalaryDeduction;

public class DipCalculateClickListener implements View.OnClickListener {
    public final DipCalculatorMonthlySalaryDeduction deduction;

    public DipCalculateClickListener(DipCalculatorMonthlySalaryDeduction monthlySalaryDeduction) {
        deduction = monthlySalaryDeduction;
    }

    /**
     * Returns true only when index is zero or more and strictly greater than
     * AnalyticsMetric.sCount. For example, with sCount 3, index 4 passes and 3 fails.
     */
    public static boolean isValidIndex(int index) {
        return index >= 0 && AnalyticsMetric.sCount < index;
    }

    private Object handleClick(int actionId, Object... params) {
        // The remainder of the action id modulo a seed-derived value picks the case. Only 1180 is
        // handled; any other remainder returns null and leaves the screen untouched.
        switch (actionId % (0xeb67ebb2 ^ SeedProvider.next())) {
            case 1180: {
                String incomeTax;

                String salaryDeductions;

                String pensionAmt;

                String uifAmount;

                String otherAmount;

                String extraSDLAmount;

                long grossMonthlyDeductions;
                long pensionAmount;
                long runningTotal;
                Long totalDeductions;
                long otherAmt;
                View view = (View) params[0];

                // Every field is trimmed before the checks, so a field holding only spaces counts
                // as empty.
                incomeTax = deduction.incomeTaxField.getText().toString().trim();
                salaryDeductions = deduction.medicalAidField.getText().toString().trim();
                pensionAmt = deduction.pensionField.getText().toString().trim();
                uifAmount = deduction.ufField.getText().toString().trim();
                otherAmount = deduction.otherDeductionField.getText().toString().trim();
                extraSDLAmount = deduction.otherDeductionSpecifyField.getText().toString().trim();
                // Checks run in this order: income tax, UIF, pension, medical aid, then the
                // specify field, then the other amount. Only the first failing field gets an error
                // and focus.
                if (incomeTax.isEmpty()) {
                    deduction.incomeTaxField.setError(deduction.getResources().
                            getString(R.string.calc_field_error_txt, deduction.incomeTaxLabel.getText().toString()));
                    deduction.incomeTaxField.requestFocus();
                } else if (uifAmount.isEmpty()) {
                    deduction.ufField.setError(deduction.getResources().
                            getString(R.string.calc_field_error_txt, deduction.uifLabel.getText().toString()));
                    deduction.ufField.requestFocus();
                } else if (pensionAmt.isEmpty()) {
                    deduction.pensionField.setError(deduction.getResources().
                            getString(R.string.calc_field_error_txt, deduction.pensionLabel.getText().toString()));
                    deduction.pensionField.requestFocus();
                } else if (salaryDeductions.isEmpty()) {
                    deduction.medicalAidField.setError(deduction.getResources().
                            getString(R.string.calc_field_error_txt, deduction.medicalAidLabel.getText().toString()));
                    deduction.medicalAidField.requestFocus();
                } else if (!otherAmount.isEmpty() && Long.parseLong((String) HomeownerHelper.invoke(224878, otherAmount)) != 0L && extraSDLAmount.isEmpty()) {
                    deduction.otherDeductionSpecifyField.setError(deduction.getResources().
                            getString(R.string.calc_field_error_txt, deduction.otherDeductionSpecifyLabel.getText().toString()));
                    deduction.otherDeductionSpecifyField.requestFocus();
                } else if (otherAmount.isEmpty()) {
                    deduction.otherDeductionField.setError(deduction.getResources().
                            getString(R.string.calc_field_error_txt, deduction.otherDeductionLabel.getText().toString()));
                    deduction.otherDeductionField.requestFocus();
                } else {

                    HomeownerHelper.invoke(60915, deduction.getActivity(), deduction.otherDeductionField);

                    // Sum all deduction amounts; empty fields count as zero
                    long added = Long.parseLong(incomeTax.isEmpty() ? "0" : (String) HomeownerHelper.invoke(224878, incomeTax));
                    long takeSalaryDeductions = Long.parseLong(salaryDeductions.isEmpty() ? "0" : (String) HomeownerHelper.invoke(224878, salaryDeductions));
                    // Adds takeSalaryDeductions into added without using +. XOR gives the sum
                    // without carries, and AND shifted left gives the carries, repeated until no
                    // carry remains. For example, 5 and 3 become 6 and 2, then 4 and 4, then 0 and
                    // 8, ending at 8. Overflow wraps like ordinary long addition.
                    while (takeSalaryDeductions != 0) {
                        long temp = added & takeSalaryDeductions;
                        added = added ^ takeSalaryDeductions;
                        takeSalaryDeductions = temp << 1;
                    }
                    // grossMonthlyDeductions starts as income tax plus medical aid.
                    grossMonthlyDeductions = added;
                    pensionAmount = Long.parseLong(pensionAmt.isEmpty() ? "0" : (String) HomeownerHelper.invoke(224878, pensionAmt));
                    // The same carry loop adds the pension amount.
                    while (pensionAmount != 0) {
                        long temp = grossMonthlyDeductions & pensionAmount;
                        grossMonthlyDeductions = grossMonthlyDeductions ^ pensionAmount;
                        pensionAmount = temp << 1;
                    }
                    // The UIF amount is added through LongOps.add rather than the carry loop.
                    runningTotal = LongOps.add(grossMonthlyDeductions,
                            Long.parseLong(uifAmount.isEmpty() ? "0" : (String) HomeownerHelper.invoke(224878, uifAmount)));

                    otherAmt = Long.parseLong(otherAmount.isEmpty() ? "0" : (String) HomeownerHelper.invoke(224878, otherAmount));
                    // After this loop runningTotal holds all five amounts. The specify field's
                    // text never enters the sum.
                    while (otherAmt != 0) {
                        long temp = runningTotal & otherAmt;
                        runningTotal = runningTotal ^ otherAmt;
                        otherAmt = temp << 1;
                    }


                    totalDeductions = runningTotal;
                    String totalPayout = String.valueOf(totalDeductions);
                    // The total is passed as a string, with 0, to helper action 185025, and the
                    // string it returns is what is displayed.
                    deduction.totalField.setText((String) HomeownerHelper.invoke(185025, totalPayout, 0));
                    // Only the first successful run relabels the button. Later runs find the
                    // re-calculate text and leave it unchanged.
                    if (deduction.calculateButton.getText().equals(deduction.getResources().getString(R.string.calc_txt_calculate))) {
                        deduction.calculateButton.setText(deduction.getResources().getString(R.string.calc_txt_re_calculate));
                    }
                    // Continue is enabled only after a total has been computed, never on a
                    // validation failure.
                    deduction.continueButton.setEnabled(true);

                }
                return null;
            }
        }

        return null;
    }

    @Override
    public void onClick(View view) {
        handleClick(188540, view);
    }

    public Object dispatch(int actionId, Object... params) {
        return handleClick(actionId, params);
    }
}
