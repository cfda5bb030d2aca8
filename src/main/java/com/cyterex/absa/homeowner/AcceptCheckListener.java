package com.cyterex.absa.homeowner;

import android.widget.CompoundButton;

import com.cyterex.absa.homeowner.dip.DipPersonalDetailsInputFragment;

import java.util.Locale;

/**
 * Consent tick of the personal details screen: the continue button is enabled only while it is
 * ticked. Its static form turns a filter distance into the text the search sends.
 */
public class AcceptCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final DipPersonalDetailsInputFragment fragment;

    public AcceptCheckListener(DipPersonalDetailsInputFragment fragment) {
        this.fragment = fragment;
    }

    // Args: distance value, distance unit. The value is given with two decimals ("5.00").
    public static Object resolveLabel(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 2:
                if (args[0] instanceof Number) {
                    return String.format(Locale.US, "%.2f", ((Number) args[0]).doubleValue());
                }
                return String.valueOf(args[0]);
            default:
                return null;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        fragment.continueButton.setEnabled(isChecked);
        if (isChecked) {
            fragment.continueButton.setTextColor(fragment.getResources().getColor(R.color.white));
        } else {
            fragment.continueButton.setTextColor(fragment.getResources().getColor(R.color.dark_gray));
        }
    }
}
