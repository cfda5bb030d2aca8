/*
 * Pairs generic action dispatch with a favourite click given view and position.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

public interface FavoriteClickListener {
    Object dispatch(int actionId, Object... params);
    void onFavClick(View v, int position);
}
