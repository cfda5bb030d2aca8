package com.cyterex.absa.homeowner;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

/**
 * Content provider look-ups: query (case 2) returns the rows of a URI with the given columns;
 * dispatch (case 2) tells whether a URI holds a row for the given listing id.
 */
public class ProviderQueries {

    // Args: resolver, uri, projection.
    public static Object query(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 2:
                return ((ContentResolver) args[0]).query((Uri) args[1], (String[]) args[2], null, null, null);
            default:
                return null;
        }
    }

    // Args: resolver, uri, listing id. Returns a Boolean.
    public static Object dispatch(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 2: {
                Cursor cursor = ((ContentResolver) args[0]).query((Uri) args[1], null, "listing_id=?",
                        new String[]{String.valueOf(args[2])}, null);
                if (cursor == null) {
                    return false;
                }
                boolean found = cursor.getCount() > 0;
                cursor.close();
                return found;
            }
            default:
                return null;
        }
    }
}
