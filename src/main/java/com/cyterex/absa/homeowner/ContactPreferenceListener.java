/*
 * Records the preferred contact method on DipAdditionalDetailsFragment when the radio selection
 * changes, storing a localized label string rather than the button id. Any checked id other than
 * the cellphone button, including -1 from a cleared group, yields the email label. The static or()
 * uses the non-short-circuit | operator on its two arguments.
 */
package com.cyterex.absa.homeowner;

import android.widget.RadioGroup;

import com.cyterex.absa.homeowner.dip.DipAdditionalDetailsFragment;

public class ContactPreferenceListener implements RadioGroup.OnCheckedChangeListener {

    public final DipAdditionalDetailsFragment fragment;

    public ContactPreferenceListener(DipAdditionalDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static boolean or(boolean first, boolean second) {
        return first | second;
    }

    private Object handle(int selector, Object... arguments) {
        switch (selector % (0xeb67ebb2 ^ SeedProvider.seedValue())) {
            case 1173: {
                RadioGroup group = (RadioGroup) arguments[0];
                // The checked id arrives boxed as the second argument, and it is compared only
                // against the cellphone button's id.
                if (((Integer) arguments[1]).intValue() == R.id.cellphoneRadiobutton) {
                    fragment.preferredContact = fragment.getResources().getString(R.string.preffered_contact_cellphone);
                } else {
                    fragment.preferredContact = fragment.getResources().getString(R.string.preffered_contact_email);
                }
                return null;
            }
            default:
                return null;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        handle(193217, group, checkedId);
    }

    public Object dispatch(int selector, Object... arguments) {
        return handle(selector, arguments);
    }

}
