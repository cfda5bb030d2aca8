/*
 * Validates the income fields of the other-monthly-income calculator screen when its button is
 * clicked, then writes a formatted total and enables the continue step. Field text is read from
 * the fragment and checked in a fixed order. The values are converted through HomeownerHelper,
 * combined into one total and written back to the fragment's total field, so the fragment's views
 * must exist before a click.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.dip.DipCalculatorOtherMonthlyIncom;

public class CalculateClickListener3 implements View.OnClickListener {

    public final DipCalculatorOtherMonthlyIncom fragment;

    public CalculateClickListener3(final DipCalculatorOtherMonthlyIncom fragment ) {
        this.fragment = fragment;
    }

    // Runs the handler chosen by the selector; other selectors do nothing.
    private Object handle(int selector, Object... args) {
        switch (selector % (0xeb67ebb2 ^ DispatchKey.value())) {
            case 1180: {
                View view = (View) args[0];

                String salary = fragment.overtimeField.getText().toString().trim();

                String maintenance = fragment.maintenanceField.getText().toString().trim();

                String bonus = fragment.rentalIncomeField.getText().toString().trim();

                String commission = fragment.commissionField.getText().toString().trim();

                String otherIncome = fragment.otherOtherIncomeField.getText().toString().trim();

                String otherIncomeSpecifyText = fragment.otherIncomeSpecifyField.getText().toString().trim();

                // Checks run in order and stop at the first failure: only that field gets an error
                // naming its label and takes focus, and nothing is calculated. An empty overtime
                // field is reported before an empty maintenance field even when both are blank.
                if (salary.isEmpty()) {
                    fragment.overtimeField.setError(fragment.getResources().getString(R.string.calc_field_error_txt, fragment.overtimeLabel.getText().toString()));
                    fragment.overtimeField.requestFocus();
                } else if (maintenance.isEmpty()) {
                    fragment.maintenanceField.setError(fragment.getResources().getString(R.string.calc_field_error_txt, fragment.maintenanceLabel.getText().toString()));
                    fragment.maintenanceField.requestFocus();
                } else if (bonus.isEmpty()) {
                    fragment.rentalIncomeField.setError(fragment.getResources().getString(R.string.calc_field_error_txt, fragment.rentalIncomeLabel.getText().toString()));
                    fragment.rentalIncomeField.requestFocus();
                } else if (commission.isEmpty()) {
                    fragment.commissionField.setError(fragment.getResources().getString(R.string.calc_field_error_txt, fragment.commissionLabel.getText().toString()));
                    fragment.commissionField.requestFocus();
                } else if (!otherIncome.isEmpty() && Long.parseLong((String) HomeownerHelper.invoke(224878, otherIncome)) != 0L && otherIncomeSpecifyText.isEmpty()) {
                    fragment.otherIncomeSpecifyField.setError(fragment.getResources().getString(R.string.calc_field_error_txt, fragment.otherIncomeSpecifyLabel.getText().toString()));
                    fragment.otherIncomeSpecifyField.requestFocus();
                } else if (otherIncome.isEmpty()) {
                    fragment.otherOtherIncomeField.setError(fragment.getResources().getString(R.string.calc_field_error_txt, fragment.otherIncomeLabel.getText().toString()));
                    fragment.otherOtherIncomeField.requestFocus();
                } else {

                    // Reached only when every required field is filled; the helper receives the
                    // activity and the other-income field before the totals are computed.
                    HomeownerHelper.invoke(60915, fragment.getActivity(), fragment.otherOtherIncomeField);

                    long salaryValue = Long.parseLong(salary.isEmpty() ? "0" : (String) HomeownerHelper.invoke(224878, salary));
                    long maintenanceValue = Long.parseLong(maintenance.isEmpty() ? "0" : (String) HomeownerHelper.invoke(224878, maintenance));
                    long bonusValue = Long.parseLong(bonus.isEmpty() ? "0" : (String) HomeownerHelper.invoke(224878, bonus));
                    long commissionValue = Long.parseLong(commission.isEmpty() ? "0" : (String) HomeownerHelper.invoke(224878, commission));

                    // The first four values are folded pairwise through LongOps.combine and
                    // AmountOps.combine.
                    long totalIncome = LongOps.combine(AmountOps.combine(LongOps.combine(salaryValue, maintenanceValue), bonusValue), commissionValue);

                    long otherIncomeValue = Long.parseLong(!otherIncome.isEmpty() ? (String) HomeownerHelper.invoke(224878, otherIncome) : "0");
                    // Plain long addition, which wraps around on overflow rather than throwing.
                    totalIncome = totalIncome + otherIncomeValue;

                    fragment.totalField.setText((String) HomeownerHelper.invoke(185025, String.valueOf(totalIncome), 0));
                    // The label changes from calculate to re-calculate only on the first
                    // successful click. Later clicks find the re-calculate text and leave it,
                    // while the total is recomputed and continue stays enabled.
                    if (fragment.calculateButton.getText().equals((fragment.getResources().getString(R.string.calc_txt_calculate)))) {
                        fragment.calculateButton.setText(fragment.getResources().getString(R.string.calc_txt_re_calculate));
                    }
                    fragment.continueButton.setEnabled(true);
                }
                return null;
            }
            default:
                return null;
        }
    }

    @Override
    public void onClick(final View v) {
        handle(10548, v);
    }

    public Object dispatch(int selector, Object... args) {
        return handle(selector, args);
    }
}
