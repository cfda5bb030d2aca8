package com.cyterex.absa.homeowner;

import android.view.View;

/**
 * Click on a saved search row whose tag holds the saved search id: runs that search, as a
 * checked favourite row does (FavouritesCheckListener case 2).
 */
public class SavedSearchClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        FavouritesCheckListener.handleStatic(2, view);
    }
}
