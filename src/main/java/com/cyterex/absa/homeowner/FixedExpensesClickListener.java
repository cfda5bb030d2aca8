/*
 * Opens the fixed-monthly-expenses calculator tool for a FinancialInformationFragment's applicant
 * when clicked. onClick and dispatch both go through dispatchClick, where the id is reduced by a
 * seed from SeedProvider. Only key 1180 acts: it hands the applicant, stored under APPLICANT, and
 * the host activity to HomeownerHelper.startCalculatorTool.
 */
package com.cyterex.absa.homeowner;

import android.os.Bundle;
import android.view.View;

import com.cyterex.absa.homeowner.dip.FinancialInformationFragment;

public class FixedExpensesClickListener implements View.OnClickListener {

	public final FinancialInformationFragment fragment;

	public FixedExpensesClickListener(
			FinancialInformationFragment fragment)
	{

		this.fragment = fragment;
	}

	private Object dispatchClick(int variable_id, Object... arguments)
	{
		// the key, reduced by the runtime seed, selects the action
		switch (variable_id % (0xeb67ebb2 ^ SeedProvider.nextSeed()))
		{
		case 1180:
			View view = (View) arguments[0];

			Bundle arguments2 = new Bundle();
			arguments2.putInt("APPLICANT", fragment.applicant);

			HomeownerHelper.startCalculatorTool(135866,
					fragment.getActivity(), "FINANCIAL_CALC_FIXED_MONTHLY_EXPENCES", arguments2);
			return null;
		}
		return null;
	}

	@Override
	public void onClick(View view)
	{
		dispatchClick(36310, view);
	}

	public Object dispatch(int variable_id, Object... arguments)
	{
		return dispatchClick(variable_id, arguments);
	}
}
