/*
 * Listens for changes to the joint-mortgage toggle. It copies the toggle's state into the
 * calculator view's model and then runs a static MortgageCalculatorView dispatch on that view.
 */
package com.cyterex.absa.homeowner;

import android.widget.CompoundButton;

public class JointMortgageListener implements CompoundButton.OnCheckedChangeListener
{
	public final MortgageCalculatorView view;

	public JointMortgageListener(MortgageCalculatorView view)
	{
		this.view = view;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		dispatch(209610, buttonView, isChecked);
	}

	public Object dispatch(int __method_id, Object... args) {
		// The case is the id taken modulo a key-derived divisor.
		switch (__method_id % (0xeb67ebb2 ^ DispatchKey.seed())) {
			case 1172:
				CompoundButton buttonView = (CompoundButton) args[0];
				boolean isChecked = (Boolean) args[1];

				// The state is read from view.jointToggle, not from the isChecked argument, which
				// is unpacked but not used.
				view.model.setJointMortgage(view.jointToggle.isChecked());
				MortgageCalculatorView.dispatchStatic(229521, view);
				break;
		}
		return null;
	}
}
