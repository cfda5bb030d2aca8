/*
 * Tied to one card of the map pager by its position. On a tap it reads the title of the marker at
 * that position and opens the details screen with that title as property_id.
 */
package com.cyterex.absa.homeowner;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * A tap on a property card of the map pager opens that listing's details.
 */
public class PropertyPageClickListener implements View.OnClickListener {
    public final PropertyMapPagerAdapter adapter;
    public final int position;

    public PropertyPageClickListener(PropertyMapPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Bundle data = new Bundle();
        // The lookup happens at tap time, so it uses whatever markers the overlay holds then.
        data.putString("property_id", adapter.overlay.markers.get(position).title);
        // The cast requires the overlay's context to be an Activity; any other Context throws
        // ClassCastException.
        HomeownerHelper.openDetails(42187, (Activity) adapter.overlay.context, data);
    }
}
