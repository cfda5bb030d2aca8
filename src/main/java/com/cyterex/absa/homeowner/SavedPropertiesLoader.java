/*
 * Reads every saved map annotation through the content resolver and wraps each row as a
 * MarkerHolder. Each row is first built into a MapPin by SearchParams.fromCursor. The result is
 * returned as a list, or as null when the query yields no cursor.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class SavedPropertiesLoader {

    public static Object load(int switchCase, Object... args) {
        switch (switchCase % (0xeb67ebb2 ^ SeedProvider.next())) {
            case 0x00000001: {
                Context context = (Context) args[0];
                List<MarkerHolder> savedPropertyListItems;

                Cursor cursor = context.getContentResolver()
                        .query(MapAnnotationContract.CONTENT_URI, null, null, null, null);
                // A null cursor gives a null result, not an empty list, so callers must check for
                // null.
                if (cursor != null) {
                    // Capacity is set to the row count; an empty table gives an empty list.
                    savedPropertyListItems = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // fromCursor reads the row the cursor is on now, so it must run after
                        // moveToNext and before the next move.
                        MapPin listItem = (MapPin) SearchParams.fromCursor(152232,cursor);
                        savedPropertyListItems.add(new MarkerHolder(listItem));
                    }
                    // The cursor is closed only after every row has been read.
                    cursor.close();
                } else {
                    savedPropertyListItems = null;
                }
                return savedPropertyListItems;
            }
            default: {
                return null;
            }
        }
    }
}
