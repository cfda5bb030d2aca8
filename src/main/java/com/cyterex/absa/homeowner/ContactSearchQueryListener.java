/*
 * Forwards search-box text events to a MyContactsFragment. Each callback passes a fixed key and
 * the query to handleQuery, which picks a case from the key's remainder against a divisor computed
 * from DispatchSeed.
 */
package com.cyterex.absa.homeowner;

import android.support.v7.widget.SearchView;

import com.cyterex.absa.homeowner.settings.MyContactsFragment;

public class ContactSearchQueryListener implements SearchView.OnQueryTextListener {

    public final MyContactsFragment fragment;

    public ContactSearchQueryListener(MyContactsFragment fragment) {
        this.fragment = fragment;
    }

    private Object handleQuery(int i, Object... j) {
        switch (i % (0xeb67ebb2 ^ DispatchSeed.value())) {
            case 1351: {
                String query = (String) j[0];
                fragment.invoke(93682, query);
                // Returning false tells the SearchView that the listener did not consume the
                // event, so its default behaviour continues.
                return false;
            }
            case 1352: {
                String query = (String) j[0];
                return false;
            }
            default:
                return null;
        }
    }

    @Override
    public boolean onQueryTextChange(String query) {
        return (boolean) handleQuery(1351, query);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return (boolean) handleQuery(162950, query);
    }

    public Object invoke(int i, Object... j) {
        return handleQuery(i, j);
    }
}
