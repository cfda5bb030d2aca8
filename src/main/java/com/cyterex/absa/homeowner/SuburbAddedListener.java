package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.search.FloatingSearchDashboardFragment;

import uk.co.cyterex.components.search.SuburbInformation;

/**
 * Updates the floating search when a chosen suburb chip is removed: the chip list is the shared
 * suburb list, so only the search box, button and messages follow.
 */
public class SuburbAddedListener implements SearchHost {

    public final FloatingSearchDashboardFragment fragment;

    public SuburbAddedListener(FloatingSearchDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void suburbRemoved(SuburbInformation suburb) {
        // Fewer than five suburbs are left, so more can be typed again.
        fragment.searchBox.setVisibility(View.VISIBLE);
        fragment.dispatch(25722);
    }
}
