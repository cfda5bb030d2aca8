/*
 * Validates the monthly fixed-expense form when calculate is clicked and, if the form passes,
 * shows the total. Required fields are checked in a fixed order, and only the first failing one
 * gets an error and focus. A nonzero other-expenses amount also needs its description. Each amount
 * string passes through HomeownerHelper before parsing, and the sum is formatted back through
 * HomeownerHelper into the total field. After that the button label switches to the recalculate
 * text and continue is enabled. The class also exposes several boolean helpers that all compute
 * exclusive or.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.dip.DipCalculatorMonthlyFixedExpenses;

public class DipCalculatorCalculateListener implements View.OnClickListener {
    /**
     * Every field and label used below is read from this form at click time, so its views must
     * already be bound.
     */
    public final DipCalculatorMonthlyFixedExpenses calculatorMonthlyFixedExpenses;

    public DipCalculatorCalculateListener(DipCalculatorMonthlyFixedExpenses calculatorMonthlyFixedExpenses) {
        this.calculatorMonthlyFixedExpenses = calculatorMonthlyFixedExpenses;
    }

    // The action code is reduced by a runtime key before it is matched.
    private Object calculate(int action, Object... args) {
        switch (action % (0xeb67ebb2 ^ DispatchSeed.seed())) {
            case 1180: {
                View v = (View) args[0];
                // Each value is trimmed, so input made only of spaces counts as empty.
                String livingExpenses = calculatorMonthlyFixedExpenses.bondField.getText().toString().trim();
                String insuranceExpenses = calculatorMonthlyFixedExpenses.loanField.getText().toString().trim();
                String creditRepayment = calculatorMonthlyFixedExpenses.creditField.getText().toString().trim();
                String propertyRepayment = calculatorMonthlyFixedExpenses.assetField.getText().toString().trim();
                String otherExpenses = calculatorMonthlyFixedExpenses.otherExpensesField.getText().toString().trim();
                String otherExpensesSpecified = calculatorMonthlyFixedExpenses.otherExpensesSpecifyField.getText().toString().trim();
                String retailAccountsExpense = calculatorMonthlyFixedExpenses.retailAccountsField.getText().toString().trim();


                // Because this is one else-if chain, only the first problem is flagged; for
                // example, if the asset and credit fields are both empty, only the asset field
                // gets an error.
                if (propertyRepayment.isEmpty()) {
                    calculatorMonthlyFixedExpenses.assetField.setError(calculatorMonthlyFixedExpenses
                            .getResources().getString(R.string.calc_field_error_txt,
                                    calculatorMonthlyFixedExpenses.assetLabel.getText().toString()));
                    calculatorMonthlyFixedExpenses.assetField.requestFocus();
                } else if (creditRepayment.isEmpty()) {
                    calculatorMonthlyFixedExpenses.creditField.setError(calculatorMonthlyFixedExpenses
                            .getResources().getString(R.string.calc_field_error_txt,
                                    calculatorMonthlyFixedExpenses.creditLabel.getText().toString()));
                    calculatorMonthlyFixedExpenses.creditField.requestFocus();
                } else if (livingExpenses.isEmpty()) {
                    calculatorMonthlyFixedExpenses.bondField.setError(calculatorMonthlyFixedExpenses
                            .getResources().getString(R.string.calc_field_error_txt,
                                    calculatorMonthlyFixedExpenses.bondLabel.getText().toString()));
                    calculatorMonthlyFixedExpenses.bondField.requestFocus();
                } else if (insuranceExpenses.isEmpty()) {
                    calculatorMonthlyFixedExpenses.loanField.setError(calculatorMonthlyFixedExpenses
                            .getResources().getString(R.string.calc_field_error_txt,
                                    calculatorMonthlyFixedExpenses.loanLabel.getText().toString()));
                    calculatorMonthlyFixedExpenses.loanField.requestFocus();
                } else if (retailAccountsExpense.isEmpty()) {
                    calculatorMonthlyFixedExpenses.retailAccountsField.setError(calculatorMonthlyFixedExpenses
                            .getResources().getString(R.string.calc_field_error_txt,
                                    calculatorMonthlyFixedExpenses.retailAccountsLabel.getText().toString()));
                    calculatorMonthlyFixedExpenses.retailAccountsField.requestFocus();
                } else if (((!otherExpenses.isEmpty()) && (Long.parseLong((String) HomeownerHelper.invoke(224878, otherExpenses)) != 0) && (otherExpensesSpecified.isEmpty()))) {
                    calculatorMonthlyFixedExpenses.otherExpensesSpecifyField.setError(calculatorMonthlyFixedExpenses.getResources().getString(R.string.calc_field_error_txt,
                            calculatorMonthlyFixedExpenses.otherSpecifyLabel.getText().toString()));
                    calculatorMonthlyFixedExpenses.otherExpensesSpecifyField.requestFocus();
                } else if (otherExpenses.isEmpty()) {
                    calculatorMonthlyFixedExpenses.otherExpensesField.setError(calculatorMonthlyFixedExpenses.getResources().getString(R.string.calc_field_error_txt,
                            calculatorMonthlyFixedExpenses.otherExpensesLabel.getText().toString()));
                    calculatorMonthlyFixedExpenses.otherExpensesField.requestFocus();
                } else {
                    HomeownerHelper.invoke(60915, calculatorMonthlyFixedExpenses.getActivity(), calculatorMonthlyFixedExpenses.otherExpensesField);
                    // The four required amounts are joined through LongAddition and LongCombiner
                    // into one fixed total.
                    long totalFixedExpenses = LongCombiner.combine(LongAddition.add(LongAddition.add(
                            Long.parseLong(livingExpenses.isEmpty() ? "0" : (String) HomeownerHelper.invoke(224878, livingExpenses)),
                            Long.parseLong(insuranceExpenses.isEmpty() ? "0" : (String) HomeownerHelper.invoke(224878, insuranceExpenses))),
                            Long.parseLong(creditRepayment.isEmpty() ? "0" : (String) HomeownerHelper.invoke(224878, creditRepayment))),
                            Long.parseLong(propertyRepayment.isEmpty() ? "0" : (String) HomeownerHelper.invoke(224878, propertyRepayment)));
                    // The other-expenses amount stays separate and is added to the fixed total
                    // below. For example, a fixed total of 5 and other expenses of 3 give
                    // (5&3)+(5|3) = 1+7 = 8, and the retail amount is added after that.
                    long otherExpensesValue = Long.parseLong(otherExpenses.isEmpty() ? "0" : (String) HomeownerHelper.invoke(224878, otherExpenses));

                    // (a & b) + (a | b) equals a + b
                    Long calculateTotal = (totalFixedExpenses & otherExpensesValue) + (totalFixedExpenses | otherExpensesValue)
                            + Long.parseLong(!retailAccountsExpense.isEmpty() ? (String) HomeownerHelper.invoke(224878, retailAccountsExpense) : "0");

                    // The total is turned into its decimal string and passed with 0 to
                    // HomeownerHelper for display.
                    calculatorMonthlyFixedExpenses.totalExpensesField.setText((String) HomeownerHelper.invoke(185025, String.valueOf(calculateTotal), 0));

                    // The label changes only on the first successful click; later clicks already
                    // find the recalculate text and leave it as is.
                    if (calculatorMonthlyFixedExpenses.calculateButton.getText().equals(calculatorMonthlyFixedExpenses.getResources().getString(R.string.calc_txt_calculate))) {
                        calculatorMonthlyFixedExpenses.calculateButton.setText(calculatorMonthlyFixedExpenses.getResources().getString(R.string.calc_txt_re_calculate));
                    }
                    // Continue becomes usable only after a successful calculation; nothing shown
                    // here disables it again.
                    calculatorMonthlyFixedExpenses.continueButton.setEnabled(true);
                }
                return null;
            }
            default:
                return null;
        }
    }

    /**
     * True when exactly one input is true: (true, false) gives true, while (true, true) and
     * (false, false) give false.
     */
    public static boolean xor(boolean first, boolean second) {
        return first ^ second;
    }

    // The names its other callers use for the same exclusive or.
    public static boolean resolve(boolean first, boolean second) {
        return xor(first, second);
    }

    /**
     * Despite its name, this returns true only for unequal inputs.
     */
    public static boolean matches(boolean first, boolean second) {
        return xor(first, second);
    }

    public static boolean orDefault(boolean first, boolean second) {
        return xor(first, second);
    }

    public static boolean combine(boolean first, boolean second) {
        return xor(first, second);
    }

    @Override
    public void onClick(View v) {
        // The clicked view is passed to calculate with a fixed code; calculate returns null for
        // any code it does not match.
        calculate(59730, v);
    }

    public Object dispatch(int action, Object... args) {
        // Lets other code drive calculate directly with its own action code and arguments.
        return calculate(action, args);
    }
}
