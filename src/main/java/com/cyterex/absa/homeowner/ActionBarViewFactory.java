/*
 * Builds the custom view shown in the action bar. Callers go through invoke, which forwards to
 * dispatch. There, the case is the id's remainder modulo a value mixed with
 * SeedProvider.nextSeed(). The one handled case casts the first argument to String as the title,
 * and unmatched ids return null.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class ActionBarViewFactory {
	private Context context;

	public ActionBarViewFactory(Context context) {
		this.context = context;
	}

	public Object dispatch(int id, Object... args) {
		switch (id % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
			case 1:
				return getCustomView((String) args[0]);
			default:
				return null;
		}
	}

	/*
	 * Inflates the custom action bar layout and sets its title.
	 */
	private View getCustomView(String title) {

		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the caller must attach the returned view itself.
		View v = mInflater.inflate(R.layout.actionbar_property24, null);
		TextView titleTxtView = (TextView) v.findViewById(R.id.title);
		titleTxtView.setText(title);
		return v;

	}

	public Object invoke(int id, Object... args) {
		return dispatch(id, args);
	}

}
