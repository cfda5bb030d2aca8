/*
 * Forwards a click on a favourite button to the listener held by the adapter. The view's tag
 * supplies the item position, and the adapter's lookup supplies both the listener and the tag key.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

public class FavouriteButtonClickListener implements View.OnClickListener {

    public final ItemListAdapter adapter;

    public FavouriteButtonClickListener(ItemListAdapter adapter) {
        this.adapter = adapter;
    }

    // Dispatches on the opcode reduced by the runtime seed
    private Object dispatch(int c, Object... p) {
        switch(c % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 1180:
                View view = (View) p[0];
                // If lookup returns no listener, the click is ignored. Both the listener and the
                // tag key are fetched through the adapter's lookup rather than stored here.
                if ((FavoriteClickListener)ItemListAdapter.lookup(147550,adapter) != null) {
                    ((FavoriteClickListener)ItemListAdapter.lookup(147550,adapter)).onFavClick(view, (Integer)
                        view.getTag((int) ItemListAdapter.lookup(182681)));
                }
                return null;
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        // Each click goes through dispatch, and the reduced opcode decides whether the callback
        // runs.
        dispatch(101886, v);
    }

    public Object invoke(int c, Object... p) {
        return dispatch(c, p);
    }

}
