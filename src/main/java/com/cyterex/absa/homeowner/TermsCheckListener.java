/*
 * Enables a terms-and-conditions fragment's continue button while a checkbox is checked and
 * disables it when the box is unchecked. onCheckedChanged and dispatch share execute, which acts
 * only when the seed id's remainder against a value derived from SeedProvider.current() is 1172.
 * Any other remainder changes nothing.
 */
package com.cyterex.absa.homeowner;

import android.widget.CompoundButton;

import com.cyterex.absa.homeowner.termsncondition.TermsAndConditionAcceptanceFragment;

public class TermsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TermsAndConditionAcceptanceFragment fragment;

    public static void reset(){
    }

    public TermsCheckListener(TermsAndConditionAcceptanceFragment fragment) {

        this.fragment = fragment;
    }

    private Object execute(final int seedId, Object... actionParams) {
        switch (seedId % (0xeb67ebb2 ^ SeedProvider.current())) {
            case 1172: {
                CompoundButton buttonView = (CompoundButton) actionParams[0];
                // actionParams[1] must be a boxed Boolean, and the button's enabled state follows
                // it. fragment.continueButton must already exist when the first change arrives.
                if ((Boolean) actionParams[1]) {
                    fragment.continueButton.setEnabled(true);

                } else {
                    fragment.continueButton.setEnabled(false);

                }
                return null;
            }
            default:
                return null;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        execute(209610, buttonView, isChecked);
    }

    public Object dispatch(int seedId, Object... actionParams) {
        return execute(seedId, actionParams);
    }
}
