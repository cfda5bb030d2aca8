package com.cyterex.absa.homeowner;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Holds the views of one listing row, so the listing adapter looks them up only once.
 */
public class ListItemViewHolder2 {
    // the value length the contact loader lets through
    public static int selectedPosition;

    public TextView nameView;
    public TextView secondaryText;
    public TextView dateView;
    public TextView descriptionView;
    public TextView countView;
    public TextView valueView;
    public TextView statusView;
    public TextView titleView;
    public TextView hintView;
    public TextView addressView;
    public TextView subtitleView;
    public ImageView iconView;
    public ImageView imageView;
    public ImageView arrowView;
    public ImageButton favoriteButton;
    public View timeView;
    public View actionView;
    public View divider;
    public View detailView;
    public CheckBox checkBox;
    public ProgressBar progressBar;
    public View placeholderLayout;
    public View footerLayout;

    public ListItemViewHolder2() {
    }
}
