/*
 * Saves the other-monthly-income form into its model and then leaves the screen. The listener
 * holds the owning fragment and reads that fragment's text fields directly. Each amount field is
 * trimmed first. An empty field becomes "0", and a non-empty one goes through
 * HomeownerHelper.invoke with key 224878 before Long.parseLong. Both onClick and dispatch call the
 * same handle method, which picks a case from the key modulo a value built from
 * SeedProvider.seedValue().
 */
package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.dip.DipCalculatorOtherMonthlyIncom;

public class CalculateClickListener implements View.OnClickListener {
    public final DipCalculatorOtherMonthlyIncom owner;

    public CalculateClickListener(DipCalculatorOtherMonthlyIncom owner) {
        this.owner = owner;
    }

    // Routes the click callback by its key.
    private Object handle(int i, Object... xargs) {
        // Only a remainder of 1180 runs the save; every other remainder returns null and changes
        // nothing.
        switch (i % (0xeb67ebb2 ^ SeedProvider.seedValue())) {

            case 1180: {
                View view = (View) xargs[0];
                // The button switches to the re-calculate label only when an earlier run already
                // marked the model calculated, so the first save keeps the current label.
                if (owner.model.isCalculated()) {
                    owner.calculateButton.setText(owner.getResources().getString(R.string.calc_txt_re_calculate));
                }
                // Long.parseLong throws NumberFormatException if the converted text is not a plain
                // integer, which stops the save with the earlier setters already applied.
                owner.model.setCommission(Long.parseLong(owner.commissionField.getText().toString().trim().isEmpty() ? "0" : (String) HomeownerHelper.invoke(224878, owner.commissionField.getText().toString().trim())));
                owner.model.setMaintebance(Long.parseLong(owner.maintenanceField.getText().toString().trim().isEmpty() ? "0" : (String) HomeownerHelper.invoke(224878, owner.maintenanceField.getText().toString().trim())));
                owner.model.setOvertime(Long.parseLong(owner.overtimeField.getText().toString().trim().isEmpty() ? "0" : (String) HomeownerHelper.invoke(224878, owner.overtimeField.getText().toString().trim())));
                owner.model.setRentalIncome(Long.parseLong(owner.rentalIncomeField.getText().toString().trim().isEmpty() ? "0" : (String) HomeownerHelper.invoke(224878, owner.rentalIncomeField.getText().toString().trim())));
                owner.model.setOtherMonthlyIncome(Long.parseLong(owner.otherOtherIncomeField.getText().toString().trim().isEmpty() ? "0" : (String) HomeownerHelper.invoke(224878, owner.otherOtherIncomeField.getText().toString().trim())));
                // The specify field is free text, so it is stored trimmed and is not converted.
                owner.model.setOtherMonthlyIncomeSpecify(owner.otherIncomeSpecifyField.getText().toString().trim());
                owner.model.setTotalOtherMonthlyIncome(Long.parseLong(owner.totalField.getText().toString().trim().isEmpty() ? "0" : (String) HomeownerHelper.invoke(224878, owner.totalField.getText().toString().trim())));
                // These flags are set before going back so the previous screen sees a calculated
                // model, no warning and a pending action on the fragment.
                owner.model.setCalculated(true);
                owner.showWarning = false;
                ((BaseFragment) owner).hasPendingAction = true;
                owner.getActivity().onBackPressed();
                return null;
            }

            default:
                return null;

        }
    }

    @Override
    public void onClick(View v) {
        handle(104228, v);
    }

    public Object dispatch(int i, Object... as) {
        return handle(i, as);
    }
}
