/*
 * Lets the map screen react to favourites changes: dispatch and invoke both reach the same
 * handler, whose one branch refreshes the map overlay's adapter. A static entry point formats a
 * title through TextFormatter selector 63236, passing the context, a string parameter and the text
 * of a resource id. Selectors are taken modulo a seed-derived value before each switch, and
 * unmatched ones return null.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;

import com.cyterex.absa.homeowner.search.map.PropertyMapFragment;

public class PropertyMapAdapterListener implements Dispatcher5, FavouritesChangeListener {

    public final PropertyMapFragment fragment;

    public PropertyMapAdapterListener(PropertyMapFragment fragment) {
        this.fragment = fragment;
    }

    private Object handle(int selector, Object... data) {
        switch (selector % (0xeb67ebb2 ^ SeedProvider.seedValue())) {
            case 2248: {
                // The refresh runs only when the overlay exists and its visibility is 0,
                // View.VISIBLE, so a hidden or gone overlay is skipped.
                if (!(fragment.mapOverlay == null || fragment.mapOverlay.getVisibility() != 0)) {
                    fragment.mapOverlay.adapter.notifyDataSetChanged();
                }
                return null;
            }
            default:
                return null;
        }
    }

    public static Object dispatchStatic(int selector, Object... data) {
        switch (selector % (0xeb67ebb2 ^ SeedProvider.seedValue())) {
            case 2: {
                Context context = (Context) data[0];
                String param = (String) data[1];
                int amount = (Integer) data[2];
                // The third argument is a string resource id; getString throws
                // Resources.NotFoundException if the id does not exist.
                return (String) TextFormatter.formatTitle(63236, context, param, context.getResources().getString(amount));
            }
            default:
                return null;
        }
    }

    // the form the upgrade check calls
    public static Object resolveString(int selector, Object... data) {
        return dispatchStatic(selector, data);
    }

    @Override
    public Object dispatch(int selector, Object... data) {
        return handle(selector, data);
    }

    // the form the favourites listener is called by
    @Override
    public Object invoke(int selector, Object... data) {
        return handle(selector, data);
    }

}
