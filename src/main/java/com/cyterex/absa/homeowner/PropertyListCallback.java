package com.cyterex.absa.homeowner;

import android.view.View;
import android.widget.ImageButton;

import com.cyterex.absa.homeowner.search.PropertyListFragment;

public class PropertyListCallback implements AdapterListener {

    public final PropertyListFragment fragment;

    public PropertyListCallback(PropertyListFragment fragment) {
        this.fragment = fragment;
    }

    // The star of a result row toggles its listing as the map card's star does; the row keeps the
    // new state for when the list draws it again.
    @Override
    public void onFavClick(View v, int position) {
        CurrencyValues item = (CurrencyValues) fragment.adapter.items.get(position);
        int rowId = Integer.parseInt(item.key);
        new FavouriteStarClickListener((ImageButton) v, item.tagValue, rowId,
                (FavouritesListener) fragment.getActivity(), item.subtitle, item.detailText, item.currencySymbol,
                String.valueOf(item.amount)).onClick(v);
        item.flagged = (Boolean) SearchClickListener.isListingFavourite(96024, v.getContext().getContentResolver(),
                SortOptionListener.FAVOURITES, rowId);
    }

    @Override
    public Object dispatch(int actionId, Object... params) {
        return null;
    }
};
