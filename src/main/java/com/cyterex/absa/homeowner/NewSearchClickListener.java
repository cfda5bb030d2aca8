/*
 * On a click, clears the application's shared search criteria (location, both price ranges and the
 * page index), then starts a new search through HomeownerHelper's static dispatch with a bundle
 * that sets new_search to true. The suburbList and searchText statics are shared by every
 * instance.
 */
package com.cyterex.absa.homeowner;

import android.os.Bundle;
import android.view.View;

public class NewSearchClickListener implements View.OnClickListener {

    public static SuburbList suburbList;

    public static String searchText = "";

    public final DashboardFragment mainActivity;

    private Object dispatch(int opcode, Object... params) {
        // The opcode is reduced modulo a seed-derived value; an unmatched remainder does nothing.
        int _op = opcode % (0xEB67EBB2 ^ SeedProvider.getSeed());
        switch (_op) {
            case 1180:
                View view = (View) params[0];
                Bundle bundle = new Bundle();
                bundle.putBoolean("new_search", true);
                // Reset the shared search criteria before starting a new search
                SearchCriteria searchSpecification = ((ABSAApplication) this.mainActivity.activity.getApplicationContext()).getSearchSpecification();
                searchSpecification.location = null;
                IntRange intRange = new IntRange();
                intRange.min = -1;
                intRange.max = -1;
                // Both price fields get the same IntRange object, so a later change to one range's
                // min or max also shows in the other.
                searchSpecification.rentalPrice = intRange;
                searchSpecification.salePrice = intRange;
                // Paging starts again from index 0 for the new search.
                searchSpecification.pageIndex = 0;
                HomeownerHelper.dispatchStatic(37504, this.mainActivity.activity, bundle);
                return null;
            default:
                return null;
        }
    }

    public NewSearchClickListener(DashboardFragment dashboardFragment) {
        this.mainActivity = dashboardFragment;
    }

    @Override
    public void onClick(View v) {
        dispatch(71440, v);
    }

    public Object dispatchAny(int _opcode, Object... _params) {
        return dispatch(_opcode, _params);
    }
}
