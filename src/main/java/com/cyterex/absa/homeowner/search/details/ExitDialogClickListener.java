/*
 * Handles a dialog button click. It dismisses the dialog, passes the fragment to
 * AdditionalPropertyDeatailsFragment.dispatchStatic, then calls onBackPressed on the fragment's
 * activity, in that order.
 */
package com.cyterex.absa.homeowner.search.details;

import android.content.DialogInterface;

import com.cyterex.absa.homeowner.SeedProvider;

public class ExitDialogClickListener implements DialogInterface.OnClickListener {
	public final AdditionalPropertyDeatailsFragment fragment;

	public ExitDialogClickListener(AdditionalPropertyDeatailsFragment fragment) {
		this.fragment = fragment;
	}

	private Object dispatchInternal(int callingMethod, Object... args) {
		// Any code other than the one reducing to 1179 does nothing and returns null.
		switch (callingMethod % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
			case 1179: {
				DialogInterface dialog = (DialogInterface) args[0];
				dialog.dismiss();
				AdditionalPropertyDeatailsFragment.dispatchStatic(166293, fragment);
				fragment.activity.onBackPressed();
				return null;
			}
			default:
				return null;
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		// The clicked button id is forwarded, but the handling case reads only the dialog.
		dispatchInternal(181513, dialog, id);
	}

	public Object dispatch(int callingMethod, Object... args) {
		return dispatchInternal(callingMethod, args);
	}

}
