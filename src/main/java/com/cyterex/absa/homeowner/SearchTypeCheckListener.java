/*
 * Listens for changes to the rent/sale radio group and stores the chosen type as the persistent
 * search bundle on the host HomeDashboardActivity. The callback hands its arguments to a
 * dispatcher keyed by a seed-reduced id. A static helper writes an EditText into ListItemHolder's
 * shared field.
 */
package com.cyterex.absa.homeowner;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.cyterex.absa.homeowner.search.FloatingSearchDashboardFragment;

public final class SearchTypeCheckListener implements RadioGroup.OnCheckedChangeListener {

    private final FloatingSearchDashboardFragment fragment;

    public SearchTypeCheckListener(FloatingSearchDashboardFragment fragment) {
        this.fragment = fragment;
    }

    private Object dispatchImpl(int methodId, Object... args) {
        switch (methodId % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 1173:
                RadioGroup group = (RadioGroup) args[0];
                int checkedId = (Integer) args[1];

                String rentSaleType;
                FloatingSearchDashboardFragment fsdf = fragment;
                Bundle arguments = new Bundle();
                // The type is read from the fragment's typeGroup, not from the callback arguments.
                // Any checked id other than saleRadioButton, including none, counts as "rent".
                if (fsdf.typeGroup.getCheckedRadioButtonId() == R.id.saleRadioButton) {
                    rentSaleType = "sale";
                } else {
                    rentSaleType = "rent";
                }
                arguments.putString("rent_sale_type", rentSaleType);
                ((HomeDashboardActivity) fsdf.getActivity()).setPersistentSearchTypeBundle(arguments);
                return null;
        }
        return null;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        dispatchImpl(38645, group, checkedId);
    }

    public Object dispatch(int methodId, Object... args) { return dispatchImpl(methodId, args); }

    /**
     * Static, so each call replaces the one field shared by every user of ListItemHolder.
     */
    public static void setSearchField(EditText et) {
        ListItemHolder.searchField = et;
    }
}
