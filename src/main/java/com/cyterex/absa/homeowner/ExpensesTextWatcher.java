/*
 * Checks the monthly-living-expenses form against the amounts already stored in its model and
 * gates the continue button. The three TextWatcher callbacks and dispatch all go through handle,
 * which reduces the key modulo a seed-derived value and picks a case. The case with real work
 * reads every expense field, converts each non-empty one with HomeownerHelper.invoke key 224878
 * and Long.parseLong, and compares it with the matching model getter. The outcome sets the
 * fragment's continueButton state and showWarnings flag, which the fragment shares with this
 * watcher. Any key this class does not handle goes to EditTextWatcherBase.
 */
package com.cyterex.absa.homeowner;

import android.text.Editable;
import android.widget.EditText;

import com.cyterex.absa.homeowner.dip.DipCalculatorMonthlyLivingExpenses;

/**
 * Setting validation on text field of amt text view.
 */
public class ExpensesTextWatcher extends EditTextWatcherBase {
    /**
     * This is the fragment whose fields, model, continue button and warning flag the watcher reads
     * and changes. Because the reference is shared, changes show up in the fragment at once.
     */
    public final DipCalculatorMonthlyLivingExpenses expenses;

    public ExpensesTextWatcher(DipCalculatorMonthlyLivingExpenses expenses, EditText editText) {
        super(editText);
        this.expenses = expenses;
    }

    // Routes each callback by its key; unknown keys go to the base class.
    private Object handle(int i, Object... xargs) {
        // The reduced key, not the original one, is what the default branch passes on to the base
        // class.
        int key = i % (0xeb67ebb2 ^ SeedProvider.seedValue());
        switch (key) {

            // All thirteen fields are read on every edit, whichever field changed. A field is
            // checked only when it is non-empty, so blank fields never block continuing.
            case 241: {
                Editable editable = (Editable) xargs[0];
                String groc = expenses.groceriesInput.getText().toString().trim();
                String tele = expenses.telephoneInput.getText().toString().trim();
                String rent = expenses.rentInput.getText().toString().trim();
                String rentCancelled = expenses.rentCancelledInput.getText().toString().trim();

                String trans = expenses.transportInput.getText().toString().trim();
                String enter = expenses.entertainmentInput.getText().toString().trim();
                String mainten = expenses.maintenanceInput.getText().toString().trim();
                String rates = expenses.taxesInput.getText().toString().trim();

                String wages = expenses.wagesInput.getText().toString().trim();
                String policies = expenses.policiesInput.getText().toString().trim();
                String education = expenses.educationalFeeInput.getText().toString().trim();
                String security = expenses.securityInput.getText().toString().trim();

                String otherExp = expenses.otherExpensesInput.getText().toString().trim();

                // The first field whose converted value differs from the model ends the check. It
                // disables continue, turns warnings on and skips the remaining fields. For
                // example, if the model holds 1500 for groceries and the text converts to 1600,
                // the button is disabled and the telephone field is never looked at. A result that
                // is not an integer makes Long.parseLong throw.
                if (!groc.isEmpty() && expenses.model.getGroceries() != Long.parseLong((String) HomeownerHelper.invoke(224878, groc))) {
                    expenses.continueButton.setEnabled(false);
                    expenses.showWarnings = true;
                    return null;
                }

                if (!tele.isEmpty() && expenses.model.getTelephone() != Long.parseLong((String) HomeownerHelper.invoke(224878, tele))) {
                    expenses.continueButton.setEnabled(false);
                    expenses.showWarnings = true;
                    return null;
                }

                if (!rent.isEmpty() && expenses.model.getRentAgreement() != Long.parseLong((String) HomeownerHelper.invoke(224878, rent))) {
                    expenses.continueButton.setEnabled(false);
                    expenses.showWarnings = true;
                    return null;
                }

                // The rent-to-be-cancelled field follows the same compare-and-disable rule as the
                // fields before it.
                if (!rentCancelled.isEmpty() && expenses.model.getRentToBeCancelled() != Long.parseLong((String) HomeownerHelper.invoke(224878, rentCancelled))) {
                    expenses.continueButton.setEnabled(false);
                    expenses.showWarnings = true;
                    return null;
                }

                if (!trans.isEmpty() && expenses.model.getTransport() != Long.parseLong((String) HomeownerHelper.invoke(224878, trans))) {
                    expenses.continueButton.setEnabled(false);
                    expenses.showWarnings = true;
                    return null;
                }

                if (!enter.isEmpty() && expenses.model.getEntertainment() != Long.parseLong((String) HomeownerHelper.invoke(224878, enter))) {
                    expenses.continueButton.setEnabled(false);
                    expenses.showWarnings = true;
                    return null;
                }

                if (!mainten.isEmpty() && expenses.model.getMaintenance() != Long.parseLong((String) HomeownerHelper.invoke(224878, mainten))) {
                    expenses.continueButton.setEnabled(false);
                    expenses.showWarnings = true;
                    return null;
                }

                if (!rates.isEmpty() && expenses.model.getRatesTaxes() != Long.parseLong((String) HomeownerHelper.invoke(224878, rates))) {
                    expenses.continueButton.setEnabled(false);
                    expenses.showWarnings = true;
                    return null;
                }

                if (!wages.isEmpty() && expenses.model.getDomesticWorkerWages() != Long.parseLong((String) HomeownerHelper.invoke(224878, wages))) {
                    expenses.continueButton.setEnabled(false);
                    expenses.showWarnings = true;
                    return null;
                }

                if (!policies.isEmpty() && expenses.model.getInsurancePolicies() != Long.parseLong((String) HomeownerHelper.invoke(224878, policies))) {
                    expenses.continueButton.setEnabled(false);
                    expenses.showWarnings = true;
                    return null;
                }

                if (!education.isEmpty() && expenses.model.getEducationalFees() != Long.parseLong((String) HomeownerHelper.invoke(224878, education))) {
                    expenses.continueButton.setEnabled(false);
                    expenses.showWarnings = true;
                    return null;
                }

                if (!security.isEmpty() && expenses.model.getSecurity() != Long.parseLong((String) HomeownerHelper.invoke(224878, security))) {
                    expenses.continueButton.setEnabled(false);
                    expenses.showWarnings = true;
                    return null;
                }

                if (!otherExp.isEmpty() && expenses.model.getOtherExpenses() != Long.parseLong((String) HomeownerHelper.invoke(224878, otherExp))) {
                    expenses.continueButton.setEnabled(false);
                    expenses.showWarnings = true;
                    return null;
                }

                // When every listed field is blank, the button and warning flag keep their last
                // state. rentCancelled is not part of this test, so a matching non-empty
                // rentCancelled alone still reaches the enable step below.
                if (groc.isEmpty() && tele.isEmpty() && rent.isEmpty() && trans.isEmpty() && enter.isEmpty() && mainten.isEmpty() && rates.isEmpty() && wages.isEmpty() && policies.isEmpty() && education.isEmpty() && security.isEmpty() && otherExp.isEmpty()) {
                    return null;
                }

                // This step is reached only when every non-empty field matches the model and at
                // least one field is filled in.
                expenses.continueButton.setEnabled(true);
                expenses.showWarnings = false;
                return null;
            }

            // The arguments are unpacked, but nothing is done with them, so this callback has no
            // effect.
            case 281: {
                CharSequence sequence = (CharSequence) xargs[0];
                int start = (Integer) xargs[1];
                int count = (Integer) xargs[2];
                int after = (Integer) xargs[3];
                return null;
            }

            // Same as above: the arguments are read and ignored, and the callback returns null.
            case 1419: {
                CharSequence sequence = (CharSequence) xargs[0];
                int start = (Integer) xargs[1];
                int before = (Integer) xargs[2];
                int count = (Integer) xargs[3];
                return null;
            }

            default:
                // Keys this watcher does not handle are passed, already reduced, to the base
                // class's dispatch.
                return super.dispatch(key, xargs);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        handle(143103, s);
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        handle(44779, sequence, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        handle(155991, sequence, start, before, count);
    }

    @Override
    public Object dispatch(int i, Object... as) {
        return handle(i, as);
    }
}
