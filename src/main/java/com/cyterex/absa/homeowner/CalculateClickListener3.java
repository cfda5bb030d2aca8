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

                String salary = fragment.salaryField.getText().toString().trim();

                String maintenance = fragment.maintenanceField.getText().toString().trim();

                String bonus = fragment.bonusField.getText().toString().trim();

                String commission = fragment.commissionField.getText().toString().trim();

                String otherIncome = fragment.otherIncomeField.getText().toString().trim();

                String otherIncomeSpecifyText = fragment.otherIncomeSpecifyField.getText().toString().trim();

                if (salary.isEmpty()) {
                    fragment.salaryField.setError(fragment.getResources().getString(R.string.calc_field_error_txt, fragment.salaryLabel.getText().toString()));
                    fragment.salaryField.requestFocus();
                } else if (maintenance.isEmpty()) {
                    fragment.maintenanceField.setError(fragment.getResources().getString(R.string.calc_field_error_txt, fragment.maintenanceLabel.getText().toString()));
                    fragment.maintenanceField.requestFocus();
                } else if (bonus.isEmpty()) {
                    fragment.bonusField.setError(fragment.getResources().getString(R.string.calc_field_error_txt, fragment.bonusLabel.getText().toString()));
                    fragment.bonusField.requestFocus();
                } else if (commission.isEmpty()) {
                    fragment.commissionField.setError(fragment.getResources().getString(R.string.calc_field_error_txt, fragment.commissionLabel.getText().toString()));
                    fragment.commissionField.requestFocus();
                } else if (!otherIncome.isEmpty() && Long.parseLong((String) ViewrHelper.Helper(224878, otherIncome)) != 0L && otherIncomeSpecifyText.isEmpty()) {
                    fragment.otherIncomeSpecifyField.setError(fragment.getResources().getString(R.string.calc_field_error_txt, fragment.otherIncomeSpecifyLabel.getText().toString()));
                    fragment.otherIncomeSpecifyField.requestFocus();
                } else if (otherIncome.isEmpty()) {
                    fragment.otherIncomeField.setError(fragment.getResources().getString(R.string.calc_field_error_txt, fragment.otherIncomeLabel.getText().toString()));
                    fragment.otherIncomeField.requestFocus();
                } else {

                    ViewrHelper.Helper(60915, fragment.getActivity(), fragment.otherIncomeField);

                    long salaryValue = Long.parseLong(salary.isEmpty() ? "0" : (String) ViewrHelper.Helper(224878, salary));
                    long maintenanceValue = Long.parseLong(maintenance.isEmpty() ? "0" : (String) ViewrHelper.Helper(224878, maintenance));
                    long bonusValue = Long.parseLong(bonus.isEmpty() ? "0" : (String) ViewrHelper.Helper(224878, bonus));
                    long commissionValue = Long.parseLong(commission.isEmpty() ? "0" : (String) ViewrHelper.Helper(224878, commission));

                    long totalIncome = LongOps.combine(AmountOps.combine(LongOps.combine(salaryValue, maintenanceValue), bonusValue), commissionValue);

                    long otherIncomeValue = Long.parseLong(!otherIncome.isEmpty() ? (String) ViewrHelper.Helper(224878, otherIncome) : "0");
                    totalIncome = totalIncome + otherIncomeValue;

                    fragment.totalField.setText((String) ViewrHelper.Helper(185025, String.valueOf(totalIncome), 0));
                    if (fragment.calculateButton.getText().equals((fragment.getResources().getString(R.string.calc_txt_calculate)))) {
                        fragment.calculateButton.setText(fragment.getResources().getString(R.string.calc_txt_re_calculate));
                    }
                    fragment.resultButton.setEnabled(true);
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
