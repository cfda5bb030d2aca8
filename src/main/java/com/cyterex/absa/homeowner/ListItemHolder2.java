/*
 * Holds a list row's date, description, icon and checkbox views, plus one boolean helper.
 */
package com.cyterex.absa.homeowner;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import uk.co.cyterex.components.customviews.ViewMoreTextView;

public class ListItemHolder2 {
	public TextView dateView;
	public ViewMoreTextView descriptionView;
	public ImageView icon;
	public CheckBox checkBox;

	// equivalent to first || second
	public static boolean anyTrue(boolean first, boolean second) {
		// -1 - x equals ~x, so this is ~(~s & ~f), which De Morgan turns into s | f.
		return -1 - (-1 - (second ? 1 : 0) & -1 - (first ? 1 : 0)) == 1;
	}
}
