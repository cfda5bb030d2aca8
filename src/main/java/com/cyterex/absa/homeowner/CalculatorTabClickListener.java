/*
 * Swaps the calculator dashboard into the tab content area when its view is tapped. onClick takes
 * the fragment manager from the held fragment's activity, so the fragment must be attached. It
 * then replaces whatever occupies realtabcontent with a new CalculatorDashBoardFragment tagged
 * DashBoardTabFragment, sliding in from the right.
 */
package com.cyterex.absa.homeowner;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.cyterex.absa.homeowner.calculator.CalculatorDashBoardFragment;
import com.cyterex.absa.homeowner.dashboard.CalculatorIntroductionFragment;

public class CalculatorTabClickListener implements View.OnClickListener {

	public final CalculatorIntroductionFragment fragment;

	public CalculatorTabClickListener(CalculatorIntroductionFragment fragment) {
		this.fragment = fragment;
	}

	private Object dispatch(int id, Object... args) {
		switch (id % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
			case 1180:
				onClick((View) args[0]);
				return null;
			default:
				return null;
		}
	}

	@Override
	public void onClick(View v) {

		// show the calculator dashboard
		FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);

        Fragment dashBoardFragment = new CalculatorDashBoardFragment();
        fragmentTransaction.replace(R.id.realtabcontent, dashBoardFragment, "DashBoardTabFragment");

        // commit schedules the transaction rather than running it at once. It throws
        // IllegalStateException if the activity's state has already been saved.
        fragmentTransaction.commit();

		return;
	}

	public Object invoke(int id, Object... args) {
		return dispatch(id, args);
	}
}
