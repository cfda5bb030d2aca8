/*
 * Holds the title view for one row of the suburb adapter and puts a click listener on that title;
 * the listener gets both this holder and the adapter.
 */
package com.cyterex.absa.homeowner;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class AdvisorViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public final SuburbAdapter adapter;
    public AdvisorViewHolder(SuburbAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.titleView = (TextView) itemView.findViewById(DismissDialogListener.multipleSuburbTextId);
        titleView.setOnClickListener(new AdvisorItemClickListener(this, adapter));
    }
}
