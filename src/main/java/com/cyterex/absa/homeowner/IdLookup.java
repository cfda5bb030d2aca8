package com.cyterex.absa.homeowner;

import android.content.ContentResolver;
import android.database.Cursor;

/**
 * Looks up the row id of a saved search list (PROPERTY_LIST_DETAILS) by its list name. Case 2
 * returns the id, or -1 when no list has that name.
 */
public final class IdLookup {

    public static Object lookupId(int id, Object... args) {
        switch (id % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 2: {
                ContentResolver resolver = (ContentResolver) args[0];
                String listName = (String) args[1];
                int listId = -1;
                Cursor cursor = resolver.query(SearchListColumns.contentUri, new String[] {"_id"},
                        "list_name = ?", new String[] {listName}, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        listId = cursor.getInt(0);
                    }
                    cursor.close();
                }
                return listId;
            }
            default:
                return null;
        }
    }

    public static Object lookup(int id, Object... args) {
        return lookupId(id, args);
    }
}
