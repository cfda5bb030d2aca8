/*
 * Adapter for the ratings settings list. Each row shows a rating's text and, while the fragment is
 * in editing mode, a check box bound to that rating's selected flag through a position-based
 * listener. Every check box it creates is kept in checkBoxes by row index, and getItem returns
 * these. A static dispatcher also prepares a saved property search: it fills the bundle with
 * search flags, updates the application's shared search criteria, and passes the bundle on with
 * the activity.
 */
package com.cyterex.absa.homeowner;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyterex.absa.homeowner.search.PropertySearchBaseFragment;
import com.cyterex.absa.homeowner.settings.SettingsRatingsFragment;

import java.util.ArrayList;

public class RatingsListAdapter extends BaseAdapter {

    public final SettingsRatingsFragment fragment;
    /**
     * Filled by getView, so an index holds a box only after that row has been drawn. Before that,
     * getItem returns null for a padded index or throws IndexOutOfBoundsException beyond the list.
     */
    public ArrayList<CheckBox> checkBoxes = new ArrayList<>();

    public RatingsListAdapter(SettingsRatingsFragment f) {
        super();
        this.fragment = f;
    }

    @Override
    public int getCount() {
        return this.fragment.ratings.size();
    }

    @Override
    public Object getItem(int position) {
        return this.checkBoxes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // Each call inflates a new row without using the passed view, so every redraw creates a
        // fresh check box.
        View cellView = this.fragment.getActivity().getLayoutInflater().inflate(R.layout.settings_ratings_cell, null);

        TextView text = (TextView) cellView.findViewById(R.id.ratings_text);
        text.setText(this.fragment.ratings.get(i).text);

        CheckBox check = (CheckBox) cellView.findViewById(R.id.ratings_check);

        // In editing mode the box shows the stored selection. Otherwise it is GONE and takes no
        // space.
        if (this.fragment.editing == true) {
            check.setVisibility(View.VISIBLE);
            check.setChecked(this.fragment.ratings.get(i).selected);
            // A focusable check box inside a list row would take focus and clicks away from the
            // row itself.
            check.setFocusable(false);
            // The listener is attached after setChecked, so restoring the stored state does not
            // fire it.
            check.setOnCheckedChangeListener(new PositionCheckedListener(this, i));
        } else {
            check.setVisibility(View.GONE);
        }
        // one check box a row: a row drawn again replaces the one it had
        while (this.checkBoxes.size() <= i) {
            this.checkBoxes.add(null);
        }
        this.checkBoxes.set(i, check);

        return cellView;
    }

    public static Object open(int id, Object... args) {
        return dispatchStatic(id, args);
    }

    // Routes an encoded static call id; case 2 opens a saved property search.
    public static Object dispatchStatic(int id, Object... args) {
        // Case 2 expects args[0] to be a Context that is also an Activity whose application is
        // ABSAApplication, args[1] a Bundle, and args[2] a Boolean.
        switch (id % (0xeb67ebb2 ^ DispatchSeed.value())) {
            case 2: {
                Context context = (Context) args[0];
                Bundle bundle = (Bundle) args[1];
                boolean savedSearch = (Boolean) args[2];
                new PropertySearchBaseFragment();
                bundle.putBoolean("saved_search", savedSearch);
                bundle.putBoolean("new_search", true);
                bundle.putString("search_location", bundle.getString(SearchListColumns.areaKey));
                bundle.putBoolean("isSearchQuerySaved", true);
                String listingStatus = bundle.getString("listing_status");
                String searchType = "sale";
                // A missing listing_status counts as sale. Any value other than "sale", ignoring
                // case, gives rent; for example, "SALE" stays sale while "let" gives rent.
                if (!(listingStatus == null ? "sale" : listingStatus).equalsIgnoreCase("sale")) {
                    searchType = "rent";
                }
                bundle.putString("search_type", searchType);
                // The shared criteria are reset to the first page and to the bundle's area, so the
                // next search starts from the saved location.
                SearchCriteria searchSpecification = ((ABSAApplication) context.getApplicationContext())
                        .getSearchSpecification();
                searchSpecification.searchType = searchType;
                searchSpecification.pageIndex = 0;
                searchSpecification.location = bundle.getString(SearchListColumns.areaKey);
                // The activity and the completed bundle are handed to HomeownerHelper's static
                // dispatcher.
                HomeownerHelper.dispatchStatic(37504, (Activity) context, bundle);
                return null;
            }
            default:
                return null;
        }
    }

    // Routes an encoded call id to the matching member.
    public Object dispatch(int id, Object... args) {
        // Uses the same remainders as the advisor adapter: 597, 677, 680 and 839 map to getCount,
        // getItem, getItemId and getView.
        switch (id % (0xeb67ebb2 ^ DispatchSeed.value())) {
            case 597:
                return getCount();
            case 677:
                return getItem((Integer) args[0]);
            case 680:
                return getItemId((Integer) args[0]);
            case 839:
                return getView((Integer) args[0], (View) args[1], (ViewGroup) args[2]);
            default:
                return null;
        }
    }
}
