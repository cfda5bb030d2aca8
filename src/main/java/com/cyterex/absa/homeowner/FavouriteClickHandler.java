/*
 * Opens property details when a row of a favourites tab is clicked. invoke reduces its code modulo
 * a value derived from SeedProvider.seed(), and only case 2264 reaches handleClick. handleClick
 * packs the tab's listing status, the property id and the tab's sort settings into a Bundle and
 * records the selection. It then either opens the details from the dashboard or hands the Bundle
 * back to the calling activity as its result.
 */
package com.cyterex.absa.homeowner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.cyterex.absa.homeowner.favourite.FavouritePropertyListFragment;
import com.cyterex.absa.homeowner.favourite.FavouritiesFragmentTab;
import com.cyterex.absa.homeowner.search.details.PropertyDetailsActivity;

public class FavouriteClickHandler implements Invoker {
    public final FavouritiesFragmentTab tab;

    public FavouriteClickHandler(FavouritiesFragmentTab tab) {
        this.tab = tab;
    }

    private Object handleClick(View v) {
        Object out;

        boolean selectionMode = (Boolean) ((FavouritePropertyListFragment) this.tab.getParentFragment()).invoke(84301);
        // The click is ignored while the parent list reports selection mode or while the row's
        // expanded image is visible; both cases return null.
        if (selectionMode || ((ImageView) v.findViewById(R.id.exp_property_image)).getVisibility() == View.VISIBLE) {
            out = null;
        } else {
            String propertyId = (String) v.getTag(ItemListAdapter.detailTagKey);
            Bundle data = new Bundle();
            data.putString("listing_status", this.tab.listingStatus);
            data.putBoolean("from_favourites_list", true);
            data.putString("property_id", propertyId);
            data.putString("favourite_sort_type", this.tab.sortType);

            // The sort type is compared ignoring case, so "rating" also selects the rating sort
            // order.
            if (this.tab.sortType.equalsIgnoreCase("RATING")) {
                data.putString("favourite_sort_order", this.tab.ratingSortOrder);
            } else {
                data.putString("favourite_sort_order", this.tab.sortOrder);
            }

            PropertyResultsTracker.trackSelection(126469, propertyId, "property detail");
            AppCompatActivity hostActivity = this.tab.activity;
            // Outside the dashboard, the Bundle goes back under the DETAIL_DATA extra with the
            // EXPLICIT_LAUNCH_PROPERTY_DETAIL result code, and then the activity finishes.
            if (hostActivity instanceof HomeDashboardActivity) {
                HomeownerHelper.openDetails(42187, hostActivity, data);
            } else {
                Activity activity = this.tab.getActivity();
                Intent intent = new Intent();
                intent.putExtra("DETAIL_DATA", data);
                activity.setResult(PropertyDetailsActivity.EXPLICIT_LAUNCH_PROPERTY_DETAIL, intent);
                activity.finish();
            }

            out = null;
        }
        return out;
    }

    @Override
    public Object invoke(int dispatchCode, Object... initialArgs) {
        switch (dispatchCode % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 2264:
                return handleClick((View) initialArgs[0]);
        }

        return null;
    }
};
