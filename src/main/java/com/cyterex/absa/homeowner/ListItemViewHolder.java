/*
 * Holds the title text, icon image and ViewMoreTextView description of one list row; each field
 * stays null until assigned.
 */
package com.cyterex.absa.homeowner;

import android.widget.ImageView;
import android.widget.TextView;

import uk.co.cyterex.components.customviews.ViewMoreTextView;

public class ListItemViewHolder {
    public ViewMoreTextView description;
    public TextView title;
    public ImageView icon;

    public ListItemViewHolder() {
    }
}
