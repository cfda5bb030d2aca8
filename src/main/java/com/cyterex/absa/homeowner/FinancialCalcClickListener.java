/*
 * Responds to a tap on the financial calculator control by opening the monthly living expenses
 * screen for the fragment's applicant. onClick hands the view to dispatch, which packs the
 * applicant into a Bundle and calls HomeownerHelper.startScreen. The static lookupValue finds the
 * value paired with a key in a flat array of alternating keys and values.
 */
package com.cyterex.absa.homeowner;

import android.os.Bundle;
import android.view.View;

import com.cyterex.absa.homeowner.dip.FinancialInformationFragment;

public class FinancialCalcClickListener implements View.OnClickListener
{
	public final FinancialInformationFragment fragment;

	public FinancialCalcClickListener(FinancialInformationFragment financialInformationFragment)
    {
		this.fragment = financialInformationFragment;
	}

    private Object dispatch(int _methodId, java.lang.Object... args) {
    			switch(_methodId % (SeedProvider.seed() ^ (0xeb67ebb2))){
    case 1180:
    {
        final View v = (View)args[0];
        final Bundle extras = new Bundle();
        // The next screen reads the applicant number from the "APPLICANT" extra.
        extras.putInt("APPLICANT", fragment.applicant);
        HomeownerHelper.startScreen(135866, fragment.getActivity(), "FINANCIAL_CALC_MONTHLY_LIVING_EXPENCES", extras);
        return null;
    }
    		}
    		return null;
	}

    public static Object lookupValue(int _methodId, java.lang.Object... args) {
        switch(_methodId % (SeedProvider.seed() ^ (0xeb67ebb2))) {
        case 2:
        {
            // For an empty or one-element array, i starts below zero, so the loop never runs and
            // null is returned.
            final String[] array = (String[])args[0];
            final String key = (String)args[1];
            // The array holds key/value pairs; search from the last pair backwards.
            for (int i = array.length - 2; i >= 0; i = IndexMath.offset(i, -2))
            {
                // Matching ignores case, and key must be non-null; for {"a","1","B","2"} and key
                // "b", i starts at 2, matches "B" and returns "2".
                if (key.equalsIgnoreCase(array[i]))
                {
                    return array[IndexMath.offset(i, 1)];
                }
            }
            return null;
        }
    }
        return null;
    }

    @Override
    public void onClick(View v)
    {
        dispatch(162778, v);
    }

    public Object invoke(int _methodId, java.lang.Object... args) {
		return dispatch(_methodId, args);
	}

}
