/*
 * Turns the bedroom radio selection on FilterPropertyFragment into the search criteria's bedroom
 * range and text. The checked id is resolved to a RadioButton and compared by identity with the
 * fragment's five options. Any other button gives a minimum of 0. Each change replaces
 * bedroomRange with a fresh IntRange instead of editing the old one.
 */
package com.cyterex.absa.homeowner;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cyterex.absa.homeowner.filter.FilterPropertyFragment;

public class PropertyFilterListener implements RadioGroup.OnCheckedChangeListener {

    public final FilterPropertyFragment fragment;

    public PropertyFilterListener(FilterPropertyFragment fragment) {
        this.fragment = fragment;
    }

    private Object handle(int selector, Object... arguments) {
        switch (selector % (0xeb67ebb2 ^ SeedProvider.seedValue())) {
            case 1173: {
                // findViewById returns null for -1 or an id outside the group, which matches no
                // option and leaves bedrooms at 0.
                RadioButton temp = (RadioButton) ((RadioGroup) arguments[0]).findViewById((Integer) arguments[1]);

                int bedrooms = 0;
                if (temp == fragment.bedroomOnePlusOption) {
                    bedrooms = 1;
                } else if (temp == fragment.bedroomTwoPlusOption) {
                    bedrooms = 2;
                } else if (temp == fragment.bedroomThreePlusOption) {
                    bedrooms = 3;
                } else if (temp == fragment.bedroomFourPlusOption) {
                    bedrooms = 4;
                } else if (temp == fragment.bedroomFivePlusOption) {
                    bedrooms = 5;
                }

                IntRange range = new IntRange();
                // The maximum is always -1. The bedrooms text mirrors the minimum, so the
                // three-plus option gives "3".
                range.max = -1;
                range.min = bedrooms;
                // The text and the range are set together, so the two stay in step after every
                // change.
                fragment.searchCriteria.bedroomsText = Integer.toString(bedrooms);
                fragment.searchCriteria.bedroomRange = range;

                return null;
            }
            default:
                return null;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        handle(48013, group, checkedId);
    }

    public Object dispatch(int selector, Object... arguments) {
        return handle(selector, arguments);
    }
}
