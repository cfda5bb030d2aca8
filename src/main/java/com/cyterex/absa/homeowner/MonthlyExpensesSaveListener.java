/*
 * On a click, saves the monthly living expenses form into its model and goes back. It also offers
 * a static helper that puts a string into ContentValues. The click path reads each input field and
 * trims it. Non-empty text goes through HomeownerHelper and is parsed as a long, and an empty
 * field stores 0. Once every field is stored, it marks the model calculated, clears the screen's
 * warnings flag, sets its pending-action flag and presses back. Both entry points choose a branch
 * by the remainder of their code against a key-derived modulus.
 */
package com.cyterex.absa.homeowner;

import android.content.ContentValues;
import android.view.View;

import com.cyterex.absa.homeowner.dip.DipCalculatorMonthlyLivingExpenses;

public class MonthlyExpensesSaveListener implements View.OnClickListener {

    public final DipCalculatorMonthlyLivingExpenses expenses;

    public MonthlyExpensesSaveListener(DipCalculatorMonthlyLivingExpenses expenses) {
        this.expenses = expenses;
    }

    private Object handle(int i, Object... objects) {
        switch (i % (0xeb67ebb2 ^ DispatchKey.value())) {
            case 1180:
                View view = (View) objects[0];
                // Checked before the model is marked calculated below, so the button label becomes
                // the re-calculate text only when an earlier save has already run.
                if (expenses.model.isCalculated()) {
                    expenses.calculateButton.setText(expenses.getResources().getString(R.string.calc_txt_re_calculate));
                }
                // The text is trimmed before the emptiness test, so "   " stores 0, while " 120 "
                // reaches the helper as "120". If the helper returns text that is not a plain
                // integer, or null, Long.parseLong throws NumberFormatException. The save then
                // stops part-way, with the earlier setters already applied and the later ones not
                // run.
                expenses.model.setGroceries(Long.parseLong(!expenses.groceriesInput.getText().toString().trim().isEmpty() ? (String) HomeownerHelper.dispatch(224878, expenses.groceriesInput.getText().toString().trim()) : "0"));
                expenses.model.setTelephone(Long.parseLong(!expenses.telephoneInput.getText().toString().trim().isEmpty() ? (String) HomeownerHelper.dispatch(224878, expenses.telephoneInput.getText().toString().trim()) : "0"));
                expenses.model.setRentAgreement(Long.parseLong(!expenses.rentInput.getText().toString().trim().isEmpty() ? (String) HomeownerHelper.dispatch(224878, expenses.rentInput.getText().toString().trim()) : "0"));
                expenses.model.setRentToBeCancelled(Long.parseLong(!expenses.rentCancelledInput.getText().toString().trim().isEmpty() ? (String) HomeownerHelper.dispatch(224878, expenses.rentCancelledInput.getText().toString().trim()) : "0"));
                expenses.model.setTransport(Long.parseLong(!expenses.transportInput.getText().toString().trim().isEmpty() ? (String) HomeownerHelper.dispatch(224878, expenses.transportInput.getText().toString().trim()) : "0"));
                expenses.model.setEntertainment(Long.parseLong(!expenses.entertainmentInput.getText().toString().trim().isEmpty() ? (String) HomeownerHelper.dispatch(224878, expenses.entertainmentInput.getText().toString().trim()) : "0"));
                expenses.model.setMaintenance(Long.parseLong(!expenses.maintenanceInput.getText().toString().trim().isEmpty() ? (String) HomeownerHelper.dispatch(224878, expenses.maintenanceInput.getText().toString().trim()) : "0"));
                expenses.model.setRatesTaxes(Long.parseLong(!expenses.taxesInput.getText().toString().trim().isEmpty() ? (String) HomeownerHelper.dispatch(224878, expenses.taxesInput.getText().toString().trim()) : "0"));
                expenses.model.setDomesticWorkerWages(Long.parseLong(!expenses.wagesInput.getText().toString().trim().isEmpty() ? (String) HomeownerHelper.dispatch(224878, expenses.wagesInput.getText().toString().trim()) : "0"));
                expenses.model.setInsurancePolicies(Long.parseLong(!expenses.policiesInput.getText().toString().trim().isEmpty() ? (String) HomeownerHelper.dispatch(224878, expenses.policiesInput.getText().toString().trim()) : "0"));
                expenses.model.setEducationalFees(Long.parseLong(!expenses.educationalFeeInput.getText().toString().trim().isEmpty() ? (String) HomeownerHelper.dispatch(224878, expenses.educationalFeeInput.getText().toString().trim()) : "0"));
                expenses.model.setSecurity(Long.parseLong(!expenses.securityInput.getText().toString().trim().isEmpty() ? (String) HomeownerHelper.dispatch(224878, expenses.securityInput.getText().toString().trim()) : "0"));
                expenses.model.setOtherExpenses(Long.parseLong(!expenses.otherExpensesInput.getText().toString().trim().isEmpty() ? (String) HomeownerHelper.dispatch(224878, expenses.otherExpensesInput.getText().toString().trim()) : "0"));
                // The free-text description is stored as trimmed text, without the helper or
                // parsing, so it may be empty.
                expenses.model.setOtherExpensesSpecify(expenses.otherSpecifyInput.getText().toString().trim());
                // The total is read from its own input field; it is not summed from the values set
                // above.
                expenses.model.setTotalMonthlyLivingExpences(Long.parseLong(!expenses.totalExpensesInput.getText().toString().trim().isEmpty() ? (String) HomeownerHelper.dispatch(224878, expenses.totalExpensesInput.getText().toString().trim()) : "0"));
                // Reached only if every parse above succeeded, so a failed parse leaves the
                // calculated flag and both screen flags unchanged.
                expenses.model.setCalculated(true);
                expenses.showWarnings = false;
                expenses.hasPendingAction = true;
                // Navigates back last, after the model and both flags have been updated.
                expenses.getActivity().onBackPressed();
                break;
            default:
                break;
        }
        return null;
    }

    /** Puts the value into the given content values unless it is null or the text "null". */
    public static Object putInPage(int i, Object... objects) {
        // Only remainder 2 does anything, and every path returns null.
        switch (i % (0xeb67ebb2 ^ DispatchKey.value())) {
            case 2:
                ContentValues contentValues = (ContentValues) objects[0];
                String str = (String) objects[1];
                String str2 = (String) objects[2];
                // Skips null and "null" in any letter case, such as "NULL", so that text is never
                // stored. Otherwise the value is put under key str, replacing any value already
                // held for that key.
                if (!(str2 == null || str2.equalsIgnoreCase("null"))) {
                    contentValues.put(str, str2);
                }
                return null;
            default:
                return null;
        }
    }

    @Override public void onClick(View v) {
        handle(165120, v);
    }

    public Object invoke(int i, Object... objects) {
        return handle(i, objects);
    }

    // The names the callers use for putInPage.
    public static Object put(int i, Object... objects) {
        return putInPage(i, objects);
    }

    public static Object putValue(int i, Object... objects) {
        return putInPage(i, objects);
    }

    public static Object dispatch(int i, Object... objects) {
        return putInPage(i, objects);
    }
}
