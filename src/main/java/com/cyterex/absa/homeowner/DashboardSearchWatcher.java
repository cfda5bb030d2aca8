package com.cyterex.absa.homeowner;

import android.content.ContentResolver;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the dashboard's quick search text: once the text is cleared the search button is
 * disabled until a suburb is picked again. Its static form (case 2) reads the stored listing row
 * with the given listing id.
 */
public class DashboardSearchWatcher implements TextWatcher {
    public final DashboardFragment fragment;

    public DashboardSearchWatcher(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            fragment.searchButton.setEnabled(false);
        }
    }

    public static Object queryRow(int id, Object... args) {
        switch (id % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 2: {
                ContentResolver resolver = (ContentResolver) args[0];
                String listingId = (String) args[1];
                return resolver.query(PropertyListingContract.CONTENT_URI, null, "listing_id=?", new String[] {listingId}, null);
            }
            default:
                return null;
        }
    }

    public static Object queryAgent(int id, Object... args) {
        return queryRow(id, args);
    }
}
