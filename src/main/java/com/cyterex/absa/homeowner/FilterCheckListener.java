/*
 * Turns the state of three property-type check boxes on a FilterPropertyFragment into the
 * fragment's searchCriteria.features string. onClick hands the clicked view to dispatch, and
 * invoke gives other callers the same entry point. dispatch picks its branch from the remainder of
 * the opcode against a divisor built from SeedProvider.seed().
 */
package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.filter.FilterPropertyFragment;

public class FilterCheckListener implements View.OnClickListener {

    public final FilterPropertyFragment fragment;

    private FilterCheckListener(FilterPropertyFragment fragment) {
        this.fragment = fragment;
    }

    // Builds a comma separated list of the checked property types, or clears it when none is checked.
    private Object dispatch(int opcode, Object... args) {
        // An opcode whose remainder matches no case changes nothing and returns null.
        switch (opcode % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 1180: {
                View v = (View) args[0];

                // For example, auction and help-u-sell checked gives "auction,help_u_sell", and
                // only repossessed checked gives "repossessed".
                if (fragment.auctionCheckBox.isChecked() || fragment.repossessedCheckBox.isChecked() || fragment.helpUSellCheckBox.isChecked()) {
                    StringBuilder types = new StringBuilder();

                    if (fragment.auctionCheckBox.isChecked()) {
                        types.append("auction");

                        // A comma is added only when a later box is also checked, so the result
                        // never ends with a comma or holds two in a row.
                        if (fragment.repossessedCheckBox.isChecked() || fragment.helpUSellCheckBox.isChecked()) {
                            types.append(",");
                        }
                    }

                    if (fragment.repossessedCheckBox.isChecked()) {
                        types.append("repossessed");

                        if (fragment.helpUSellCheckBox.isChecked()) {
                            types.append(",");
                        }
                    }

                    if (fragment.helpUSellCheckBox.isChecked()) {
                        types.append("help_u_sell");
                    }

                    fragment.searchCriteria.features = types.toString();
                } else {
                    // With every box clear, features becomes null rather than an empty string.
                    fragment.searchCriteria.features = null;
                }
                break;
            }
        }
        return null;
    }

    public FilterCheckListener(FilterPropertyFragment fragment, PropertyFilterListener listener) {
        this(fragment);

    }

    @Override
    public void onClick(View v) {
        dispatch(165120, v);
    }

    public Object invoke(int opcode, Object... args) {
        return dispatch(opcode, args);
    }
}
