package com.cyterex.absa.homeowner;

import android.view.View;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups radio buttons found by id under a parent view and gives each of them a shared click listener.
 */
public class RadioGroupHelper
{
	public View.OnClickListener clickListener;
	public List<RadioButton> buttons = new ArrayList<>();
	
	/**
	 * @param view
	 *            the parent view
	 * @param ids
	 *            the ids of the buttons
	 */
	public RadioGroupHelper(final View view, int... ids)
	{
		// One listener instance is shared by every button. Grouping behaviour lives in
		// RadioGroupClickListener, which reads this helper's button list.
		clickListener = new RadioGroupClickListener(this);
		int length = ids.length;
		for (int i = 0; i < length; i = IntOps.add(i, 1))
		{
			// An id with no view under the parent is skipped, so the buttons list can be shorter
			// than ids. A view that is not a RadioButton throws ClassCastException.
			RadioButton button = (RadioButton) view.findViewById(ids[i]);
			if (button != null)
			{
				buttons.add(button);
				button.setOnClickListener(clickListener);
			}
		}
	}
	
}
