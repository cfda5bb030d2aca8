/*
 * Enables the fragment's continue button only while the watched button is checked, and recolours
 * its text to match. The callback's arguments go through dispatchLocal, where the id reduced
 * modulo a seed-derived value chooses the branch.
 */
package com.cyterex.absa.homeowner;

import android.widget.CompoundButton;

import com.cyterex.absa.homeowner.dip.LoanTypeSelectionFragment;

public class LoanTypeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final LoanTypeSelectionFragment fragment;

    public LoanTypeCheckListener(LoanTypeSelectionFragment loanTypeSelectionFragment) {
        fragment = loanTypeSelectionFragment;
    }

    private Object dispatchLocal(int methodId, Object... params) {
        switch(methodId % (0xeb67ebb2 ^ DispatchSeed.current())) {
            case 1172:
                CompoundButton arg0 = (CompoundButton) params[0];
                boolean arg1 = (boolean) ((Boolean) params[1]);
                // The enabled state mirrors the checked flag directly, so unchecking disables
                // continue again.
                fragment.continueButton.setEnabled(arg1);
                // The text is white while the button is enabled and dark gray while it is
                // disabled, keeping the look in step with the enabled state.
                if (arg1) {
                    this.fragment.continueButton.setTextColor(fragment.getResources().getColor(R.color.white));
                } else {
                    fragment.continueButton.setTextColor(fragment.getResources().getColor(R.color.dark_gray));
                }
                break;
        }
        return null;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        dispatchLocal(64406, button, isChecked);
    }

    public Object dispatch(int i, Object... objects) {
        return dispatchLocal(i, objects);
    }
}
