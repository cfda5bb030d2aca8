/*
 * Holder for one location row. Its constructor finds the row's location, address and time text
 * views and its call and directions image views, then writes them into the given
 * AdvisorListAdapter's fields, replacing whatever an earlier holder stored there.
 */
package com.cyterex.absa.homeowner;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class LocationViewHolder2 extends RecyclerView.ViewHolder {
	
	public LocationViewHolder2(AdvisorListAdapter adapter, View v) {
        super(v);
        adapter.locationView = (TextView) v.findViewById(R.id.locationTextView);
        adapter.addressView = (TextView) v.findViewById(R.id.addressTextView);
        adapter.estimatedTimeView = (TextView) v.findViewById(R.id.estimatedTimeText);
        adapter.callView = (ImageView) v.findViewById(R.id.callImageView);
        adapter.directionsView = (ImageView) v.findViewById(R.id.directionsImageView);
    }
}
