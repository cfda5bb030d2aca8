/*
 * Watches the other-expenses specify field of a DipCalculatorMonthlyFixedExpenses screen and,
 * after each edit, enables or disables its continue button and sets its warning flag. The three
 * TextWatcher callbacks each pass a fixed tag to handle, and only the afterTextChanged case
 * changes anything.
 */
package com.cyterex.absa.homeowner;

import android.text.Editable;
import android.text.TextWatcher;

import com.cyterex.absa.homeowner.dip.DipCalculatorMonthlyFixedExpenses;

public class MonthlyFixedExpensesTextWatcher implements TextWatcher {

    public final DipCalculatorMonthlyFixedExpenses expenses;

    public MonthlyFixedExpensesTextWatcher(DipCalculatorMonthlyFixedExpenses expenses) {
        this.expenses = expenses;
    }

    /**
     * Picks a case by reducing the tag modulo a key-derived value; a tag that matches no case
     * returns null.
     */
    private Object handle(int tag, Object... args) {
        switch (tag % (0xeb67ebb2 ^ DispatchKey.get())) {
            case 241: {
                // afterTextChanged
                String value = expenses.otherExpensesSpecifyField.getText().toString().trim();
                // A non-empty entry that differs, ignoring case, from the model's stored value
                // disables continue and sets the warning. A matching entry, or a model with no
                // stored value, enables continue and clears the warning. Empty text matches
                // neither branch, so the button and flag keep their earlier state.
                if (!value.isEmpty() && expenses.calculatorModel.getTotalMonthlyFixedExpensesSpecify() != null && !expenses.calculatorModel.getTotalMonthlyFixedExpensesSpecify().equalsIgnoreCase(value)) {
                    expenses.continueButton.setEnabled(false);
                    expenses.showWarning = true;
                } else if (!value.isEmpty()) {
                    expenses.continueButton.setEnabled(true);
                    expenses.showWarning = false;
                }
                break;
            }
            case 281:
                // beforeTextChanged: nothing to do
                break;
            case 1419:
                // onTextChanged: nothing to do
                break;
            default:
                return null;
        }
        return null;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        handle(24839, s, start, before, count);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        handle(72883, s, start, count, after);
    }

    @Override
    public void afterTextChanged(Editable s) {
        handle(112657, s);
    }

    /**
     * Lets other code reach handle with any tag; the varargs array is passed on as it arrived.
     */
    public Object invoke(int tag, Object... args) {
        return handle(tag, args);
    }
}
