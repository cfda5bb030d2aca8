/*
 * Click handler that opens HomeDashboardActivity, building the intent from the fragment's host
 * activity and starting it through the fragment.
 */
package com.cyterex.absa.homeowner;

import android.content.Intent;
import android.view.View;

import com.cyterex.absa.homeowner.demo.FeatureOverViewPagerFragment;

public class OpenDashboardClickListener implements View.OnClickListener {

    public final FeatureOverViewPagerFragment fragment;

    public OpenDashboardClickListener(FeatureOverViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The fragment's activity supplies the intent's context.
        Intent intent = new Intent(fragment.getActivity(), HomeDashboardActivity.class);
        fragment.startActivity(intent);
    }

}
