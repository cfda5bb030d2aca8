/*
 * Turns the checked bathroom radio button into a minimum count and writes it into the filter
 * fragment's search criteria, both as text and as a range whose maximum is -1. The class also
 * exposes animation resource ids as static fields.
 */
package com.cyterex.absa.homeowner;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cyterex.absa.homeowner.filter.FilterPropertyFragment;

/**
 * Listener class for filter criteria.
 */
public class FilterRadioListener implements RadioGroup.OnCheckedChangeListener {
    // Animation resource ids
    public static int abcFadeOut = R.anim.abc_fade_out;
    public static int abcTooltipEnter = R.anim.abc_tooltip_enter;
    public static int slideAwayLeft = R.anim.slide_away_left;
    public static int abcSlideOutBottom = R.anim.abc_slide_out_bottom;
    public static int abcSlideInBottom = R.anim.abc_slide_in_bottom;
    public static int slideInLeft = R.anim.slide_in_left;
    public static int abcFadeIn = R.anim.abc_fade_in;
    public static int abcSlideOutTop = R.anim.abc_slide_out_top;
    public static int abcGrowFadeInFromBottom = R.anim.abc_grow_fade_in_from_bottom;
    public static int abcPopupEnter = R.anim.abc_popup_enter;
    public static int slideIn = R.anim.slide_in;
    public static int abcSlideInTop = R.anim.abc_slide_in_top;
    public static int abcShrinkFadeOutFromBottom = R.anim.abc_shrink_fade_out_from_bottom;
    public static int abcTooltipExit = R.anim.abc_tooltip_exit;
    public static int slideAway = R.anim.slide_away;
    public static int abcPopupExit = R.anim.abc_popup_exit;
    public static int slideDown = R.anim.slide_down;
    public final FilterPropertyFragment filterFragment;

    public FilterRadioListener(FilterPropertyFragment filterFragment) {
        this.filterFragment = filterFragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked button is looked up inside the group. A button that is none of the five
        // bathroom options, or a null lookup, leaves the count at 0.
        RadioButton checkedRadioButton = (RadioButton) group.findViewById(checkedId);

        int list = 0;

        // The match is by reference, so the fragment's option fields must point to the same button
        // instances that the group holds.
        if (checkedRadioButton == filterFragment.bathroomOnePlusOption) {
            list = 1;
        } else if (checkedRadioButton == filterFragment.bathroomTwoPlusOption) {
            list = 2;
        } else if (checkedRadioButton == filterFragment.bathroomThreePlusOption) {
            list = 3;
        } else if (checkedRadioButton == filterFragment.bathroomFourPlusOption) {
            list = 4;
        } else if (checkedRadioButton == filterFragment.bathroomFivePlusOption) {
            list = 5;
        }


        IntRange intRange = new IntRange();
        // The maximum is always -1 here, and the bathrooms text mirrors the minimum. For example,
        // picking the two-bathroom option gives bathrooms "2".
        intRange.max = -1;
        intRange.min = list;

        // When no option matched, the text written is "0" and the range minimum is 0.
        filterFragment.searchCriteria.bathrooms = Integer.toString(list);
        filterFragment.searchCriteria.bathroomRange = intRange;

    }


    private Object handle(int i, Object... objects) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 1173: {
                onCheckedChanged((RadioGroup) objects[0], (int) objects[1]);
                return null;
            }
        }


        return null;
    }

    public Object dispatch(int i, Object... objects) {
        return handle(i, objects);
    }
}
