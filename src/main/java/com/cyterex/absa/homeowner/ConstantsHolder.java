/*
 * Groups references to a list row's text, image, check box, progress bar, button and layout views
 * in public fields for callers to fill and read; nothing in the class assigns them. The one static
 * method stores a position in ListItemHolder.count.
 */
package com.cyterex.absa.homeowner;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class ConstantsHolder
{
    public TextView titleView;
    public TextView subtitleView;
    public TextView detailView;
    public TextView statusView;
    public TextView addressView;
    public TextView typeView;
    public TextView actionText;
    public TextView timeView;
    public TextView amountView;
    public TextView dateView;
    public TextView referenceView;
    public TextView balanceView;
    public TextView hintView;
    public TextView noteView;
    public ImageView badgeView;
    public ImageView iconView;
    public ImageView arrowView;
    public View divider;
    public CheckBox checkBox;
    public ProgressBar progressBar;
    public ImageButton favoriteButton;
    public LinearLayout footerLayout;
    public LinearLayout actionLayout;

    public static int selectedPosition = 0;
    /**
     * This writes ListItemHolder.count. The selectedPosition field of this class is never
     * changed here.
     */
    public static void setPosition(int index)
	{
		// The index is stored as given, with no range check, so any int, including a negative one,
		// passes through.
		ListItemHolder.count = index;
	}
}
