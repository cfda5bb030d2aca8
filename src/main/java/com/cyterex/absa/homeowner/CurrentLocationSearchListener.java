/*
 * Starts a sale search around the current location, using the stored search term as the keyword.
 * It resets the application's shared search criteria to sale type, current location, open price
 * ranges and the first page. It then asks HomeownerHelper to open the search with a bundle that
 * carries the same location and type.
 */
package com.cyterex.absa.homeowner;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cyterex.absa.homeowner.dashboard.DashboardFragmentNewDesign;

public class CurrentLocationSearchListener implements DialogOwner, Dispatchable12 {
    public final DashboardFragmentNewDesign design;
    public final String searchTerm;

    public CurrentLocationSearchListener(DashboardFragmentNewDesign newDesign, String string2) {
        this.design = newDesign;
        this.searchTerm = string2;
    }

    private Object handle(int n, Object ... objectArray) {
        switch (n % (0xeb67ebb2 ^ SeedProvider.value())) {
            case 2231: {
                Fragment fragment = this.design;
                String query = this.searchTerm;
                Bundle bundle = new Bundle();
                // The literal is never empty, so the location and the new_search flag are always
                // put into the bundle.
                if (!"Current location".isEmpty()) {
                    bundle.putString("search_location", "Current location");
                    bundle.putBoolean("new_search", true);
                }
                bundle.putString("search_type", "sale");
                SearchCriteria searchCriteria = ((ABSAApplication)fragment.getActivity().getApplicationContext())
                        .getSearchSpecification();
                searchCriteria.searchType = "sale";
                searchCriteria.location = "Current location";
                // One range object with -1 at both ends is assigned to both rental and sale price.
                // Because they share one instance, changing the bounds through one field later
                // changes the other.
                IntRange intRange = new IntRange();
                intRange.min = -1;
                intRange.max = -1;
                searchCriteria.rentalPrice = intRange;
                searchCriteria.salePrice = intRange;
                // The page index is reset to 0 so the results begin at the first page.
                searchCriteria.pageIndex = 0;
                searchCriteria.keyword = query;
                HomeownerHelper.perform(37504, fragment.getActivity(), bundle);
                break;
            }
            // This selector, like any unmatched one, changes nothing and returns null.
            case 2266:
                break;
            default:
                return null;
        }
        return null;
    }

    @Override
    public Object dispatch(int n, Object ... objectArray) {
        return this.handle(n, objectArray);
    }
}
