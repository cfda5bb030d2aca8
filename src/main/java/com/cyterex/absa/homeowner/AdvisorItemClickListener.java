package com.cyterex.absa.homeowner;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import uk.co.cyterex.components.search.SuburbInformation;

/**
 * A tap on a chosen suburb's title removes that suburb from the list and tells the search screen.
 */
public class AdvisorItemClickListener implements View.OnClickListener {
    public final AdvisorViewHolder holder;
    public final SuburbAdapter adapter;

    public AdvisorItemClickListener(AdvisorViewHolder holder, SuburbAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION || adapter.suburbs == null || position >= adapter.suburbs.size()) {
            return;
        }
        SuburbInformation suburb = adapter.suburbs.remove(position);
        adapter.notifyItemRemoved(position);
        if (adapter.host != null) {
            adapter.host.suburbRemoved(suburb);
        }
    }
}
