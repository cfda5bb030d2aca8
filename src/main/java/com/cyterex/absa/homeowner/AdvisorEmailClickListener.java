/*
 * Turns a view click into a call to an internal handler that may show an email confirmation
 * dialog. The handler picks its case as the id modulo 0xeb67ebb2 XORed with
 * SeedProvider.currentSeed(), so onClick and dispatch share one path. When the case is 1180,
 * DialogHelper shows the dialog with the fragment's title and message strings and the fragment's
 * emailListener.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.advisors.FindAdvisorsListFragment;
import com.cyterex.absa.homeowner.customviews.DialogHelper;

public class AdvisorEmailClickListener implements View.OnClickListener {
	public final FindAdvisorsListFragment fragment;

	public AdvisorEmailClickListener(FindAdvisorsListFragment instance)
	{
		this.fragment = instance;
	}

	private Object handle(int id, Object... args)
	{
		// Any remainder other than 1180 returns null and does nothing. A divisor of zero would
		// throw ArithmeticException.
		switch (id % (0xeb67ebb2 ^ SeedProvider.currentSeed()))
		{
			case 1180:
				// getActivity() is called and dereferenced twice, so the fragment must still be
				// attached when the click arrives.
				DialogHelper.show(70438, fragment.getActivity()
						, fragment.getActivity().getResources().getString(R.string.email_absa_dialog_title)
						, fragment.getString(R.string.email_confirmation), R.string.cont, -1, fragment.emailListener, null);
				return null;
		}

		return null;
	}

	@Override
	public void onClick(View v)
	{
		handle(31626, v);
	}

	public Object dispatch(int id, Object... args) {
		return handle(id, args);
	}
}
