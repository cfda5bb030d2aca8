package com.cyterex.absa.homeowner;

import android.view.View;
import android.widget.RadioGroup;

import com.cyterex.absa.homeowner.dip.FinancialInformationFragment;

/**
 * The "pay rent" question of the financial information screen: Yes shows the rent amount row,
 * any other choice hides it. Its static update and refresh steps of the call-me-back trace have
 * nothing to do.
 */
public class FinancialInformationRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final FinancialInformationFragment fragment;

    public FinancialInformationRadioListener(FinancialInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        fragment.payRentLayout.setVisibility(checkedId == R.id.yes_radiobutton ? View.VISIBLE : View.GONE);
    }

    public static void update() {
    }

    public static void refresh() {
    }
}
