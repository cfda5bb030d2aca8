/*
 * Click listener for DipEducationalFragment. A click passes a fixed code to handle, which shows a
 * DialogHelper dialog with the email_absa_dialog_title title, the email_confirmation message, cont
 * and dialog_cancel labels and the fragment's emailClickListener.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.dip.DipEducationalFragment;

public class EmailConfirmListener implements View.OnClickListener {
	public final DipEducationalFragment fragment;

	public EmailConfirmListener(DipEducationalFragment dipEducationalFragment) {
		fragment = dipEducationalFragment;
	}

	@Override
	public void onClick(final View view) {
		handle(104228, view);
	}

	public Object handle(int i, Object... objectArray) {
		Object invokeResult = null;
		// The dialog opens only when the remainder is 1180. Handle always returns null.
		switch (i % (0xeb67ebb2 ^ DispatchKey.value())) {
			case 1180:
				DialogHelper.showDialog(70438, fragment.getActivity(),
						fragment.getActivity().getResources().getString(R.string.email_absa_dialog_title),
						fragment.getString(R.string.email_confirmation), R.string.cont,
						R.string.dialog_cancel, fragment.emailClickListener, null);
				break;
			default:
				break;
		}
		return invokeResult;
	}
}
