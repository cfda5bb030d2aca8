/*
 * Handles the confirm button of the directions dialog: it tracks the event, builds a map query URL
 * from the advisor's latitude and longitude, and starts a viewer only when some installed activity
 * can resolve it.
 */
package com.cyterex.absa.homeowner;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class AdvisorDirectionClickListener implements DialogInterface.OnClickListener {
    public final AdvisorListAdapter3 adapter;
    public final int position;

    public AdvisorDirectionClickListener(AdvisorListAdapter3 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String advisorName = this.adapter.fragment.advisors.mAdvisors.get(this.position).mCompanyName;
        DipCalculateClickListener2.trackAdvisorEvent(117102, advisorName, "find an advisor -ok",
                "home", "home: find an advisor - ok",
                "find an advisor: direction to advisor - ok");
        // Coordinates are joined as "lat,lng". For example, latitude -26.1 and longitude 28.0 give
        // a URL ending in q=-26.1,28.0.
        String url = "http://maps.google.com/maps?q=" + this.adapter.fragment.advisors.mAdvisors.get(this.position).mLatitude + ","
                + this.adapter.fragment.advisors.mAdvisors.get(this.position).mLongitude;
        Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
        // resolveActivity returns null when nothing can handle the intent. Checking first avoids
        // the ActivityNotFoundException that startActivity would throw.
        if (intent.resolveActivity(this.adapter.fragment.activity.getPackageManager()) != null) {
            this.adapter.fragment.startActivity(intent);
        }
    }

    // Routes an encoded call id to the matching member.
    public Object dispatch(int id, Object... args) {
        switch (id % (0xeb67ebb2 ^ DispatchSeed.value())) {
            case 1179:
                onClick((DialogInterface) args[0], (Integer) args[1]);
                return null;
            default:
                return null;
        }
    }
}
