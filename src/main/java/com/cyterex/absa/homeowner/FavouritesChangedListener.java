/*
 * Redraws the property list when favourites change. It also offers a static helper that removes
 * the body from an HTTP response. Both methods choose their action by a numeric key reduced modulo
 * a value derived from DispatchKey.value().
 */
package com.cyterex.absa.homeowner;

import com.cyterex.absa.homeowner.search.PropertyListFragment;

public class FavouritesChangedListener implements FavouritesChangeListener {

    public final PropertyListFragment fragment;

    public FavouritesChangedListener(PropertyListFragment fragment) {
        this.fragment = fragment;
    }

    // Returns a copy of the response without its body; a response without a body is returned as is.
    public static Object unwrap(int i, Object... args) {
        switch (i % (0xeb67ebb2 ^ DispatchKey.value())) {
            case 2: {
                HttpResponse response = (HttpResponse) args[0];
                // Only a non-null response with a body is rebuilt. The factory is seeded from it,
                // its body is cleared, and the factory's invoke result is returned in its place.
                if (response != null && response.body != null) {
                    CacheStrategyFactory factory = new CacheStrategyFactory(response);
                    factory.body = null;
                    response = (HttpResponse) factory.invoke(210781);
                }
                return response;
            }
            default:
                return null;
        }
    }

    @Override
    public Object invoke(int i, Object... args) {
        switch (i % (0xeb67ebb2 ^ DispatchKey.value())) {
            case 2248:
                // With a null adapter nothing is redrawn, and the call still returns null.
                if (fragment.adapter != null) {
                    fragment.adapter.notifyDataSetChanged();
                }
                return null;
            default:
                return null;
        }
    }

}
