package com.cyterex.absa.homeowner;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * One row of the rating list: the category name and the spinner that picks its rating.
 */
public class RatingViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final Spinner spinner;

    public RatingViewHolder(RatingAdapter adapter, View view, Object unused) {
        super(view);
        nameView = (TextView) view.findViewById(R.id.rating_item_name);
        spinner = (Spinner) view.findViewById(R.id.rating_item_spinner);
    }
}
