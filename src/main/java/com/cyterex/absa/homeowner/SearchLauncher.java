package com.cyterex.absa.homeowner;

import android.content.Context;
import android.os.Bundle;

/**
 * Makes a saved search the current one before it is opened: its filters go into the stored
 * search preferences and its suburbs into the shared suburb list.
 */
public class SearchLauncher {

    public static void launch(Context context, Bundle searchBundle) {
        if (searchBundle != null) {
            new SearchQueryState().dispatch(170972, searchBundle, context);
        }
    }
}
