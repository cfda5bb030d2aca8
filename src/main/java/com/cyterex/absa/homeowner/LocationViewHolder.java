/*
 * RecyclerView holder for a location row. It looks up the row's text view and three image views by
 * id and stores them on the adapter passed in, not on itself.
 */
package com.cyterex.absa.homeowner;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class LocationViewHolder extends RecyclerView.ViewHolder {
	public LocationViewHolder(AdvisorListAdapter2 holder, View view) {
		super(view);

		holder.locationText = (TextView) view.findViewById(R.id.locationTextView);
		holder.callImage = (ImageView) view.findViewById(R.id.callImageView);
		holder.mailImage = (ImageView) view.findViewById(R.id.mailImageView);
		holder.mortgageImage = (ImageView) view.findViewById(R.id.mortgageOriginatorImageView);
	}
}
