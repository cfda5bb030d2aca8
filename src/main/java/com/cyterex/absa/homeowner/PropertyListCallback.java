package com.cyterex.absa.homeowner;

import android.view.View;
import android.widget.ImageButton;

import com.cyterex.absa.homeowner.search.PropertyListFragment;

public class PropertyListCallback implements AdapterListener {

    public final PropertyListFragment fragment;

    public PropertyListCallback(PropertyListFragment fragment) {
        this.fragment = fragment;
    }

    // The star of a result row toggles its listing as the map card's star does.
    @Override
    public void onFavClick(View v, int position) {
        CurrencyValues item = (CurrencyValues) fragment.adapter.items.get(position);
        new FavouriteStarClickListener((ImageButton) v, item.tagValue, Integer.parseInt(item.key),
                (FavouritesListener) fragment.getActivity(), item.subtitle, item.detailText, item.currencySymbol,
                String.valueOf(item.amount)).onClick(v);
    }

    @Override
    public Object dispatch(int actionId, Object... params) {
        return null;
    }
};
