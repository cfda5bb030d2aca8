/*
 * Starts the favourite update service, but only when the content provider holds at least one
 * favourite. dispatch takes a selector and an argument array and reduces the selector modulo a
 * value built from SeedProvider.seed(). Only the matching remainder does any work: it reads the
 * starter from args[0], queries the favourites path, and sends an explicit intent to
 * FavouriteUpdateService with a fixed action and extra. Any other remainder returns null. run
 * forwards its arguments to dispatch unchanged.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.cyterex.absa.homeowner.data.HomeOwnerProvider;
import com.cyterex.absa.homeowner.favourite.FavouriteUpdateService;

public class FavouriteUpdateStarter {

    /**
     * Supplies the content resolver for the query and the application context that starts the
     * service; the constructor sets it.
     */
    public Context context;

    public FavouriteUpdateStarter(Context context) {
        this.context = context;
    }

    public static Object dispatch(int f, Object... args) {
        // Only the remainder named in the case runs the branch; every other selector reaches the
        // final return null with no side effects.
        switch (f % (SeedProvider.seed() ^ 0xeb67ebb2)) {
            case 2: //startUpdateService
                {
                    FavouriteUpdateStarter starter = (FavouriteUpdateStarter) args[0];
                    // Reads the favourites path through FinanceSliderClickListener.query. A null
                    // cursor leaves hasFavourites false, so the service is not started.
                    Cursor cursor = (Cursor) FinanceSliderClickListener.query(84314, starter.context.getContentResolver(), SortOptionListener.FAVOURITE_PATH, HomeOwnerProvider.CONTENT_URI);
                    boolean hasFavourites = false;
                    if (cursor != null) {
                        try {
                            // moveToNext is true only when the result has a row, so an empty
                            // favourites table never starts the service. The finally block closes
                            // the cursor even if moveToNext throws.
                            hasFavourites = cursor.moveToNext();
                        } finally {
                            cursor.close();
                        }
                    }
                    if (hasFavourites) {
                        Intent intent = new Intent(starter.context.getApplicationContext(), FavouriteUpdateService.class);
                        intent.setAction("com.cyterex.absa.homeowner.intent.action.FAVOURITE_UPDATE_COMPLETE");
                        intent.putExtra("name", "5");
                        starter.context.getApplicationContext().startService(intent);
                    }
                    // Returns null whether or not the service was started, so callers cannot tell
                    // which happened.
                    return null;
                }
        }
        return null;
    }

    // the form the dashboard calls
    public static Object run(int f, Object... args) {
        return dispatch(f, args);
    }
}
