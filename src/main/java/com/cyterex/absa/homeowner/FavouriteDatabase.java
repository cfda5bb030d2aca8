package com.cyterex.absa.homeowner;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

/**
 * Reads the listing ids of the favourites list for the favourites refresh.
 */
public class FavouriteDatabase {

    // Case 2 takes a Context and returns the favourite listing ids, empty when there are none.
    public static Object loadFavouriteIds(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 2: {
                Context context = (Context) args[0];
                ArrayList<String> ids = new ArrayList<String>();
                Cursor cursor = (Cursor) FinanceSliderClickListener.queryRows(84314, context.getContentResolver(),
                        SortOptionListener.FAVOURITE_PATH, new String[] {"listing_id"});
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        ids.add(cursor.getString(cursor.getColumnIndex("listing_id")));
                    }
                    cursor.close();
                }
                return ids;
            }
            default:
                return null;
        }
    }
}
