/*
 * Row holder for the suburb search list: it binds the row's label TextView and gives it an
 * ItemClickListener that knows both this holder and the adapter.
 */
package com.cyterex.absa.homeowner;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    public final SuburbSearchAdapter adapter;
    public TextView label;

    public ItemViewHolder(SuburbSearchAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.label = ((TextView) itemView.findViewById(ViewIds.label));
        label.setOnClickListener(new ItemClickListener(this,adapter));
    }
}
