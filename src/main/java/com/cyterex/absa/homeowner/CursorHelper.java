package com.cyterex.absa.homeowner;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * Reads one column of every row of a cursor.
 */
public final class CursorHelper {
    private CursorHelper() {
    }

    public static Object getColumnValues(int selector, Object... args) {
        switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 2: {
                // The column's values in row order; the cursor is closed afterwards. A null
                // cursor gives an empty list.
                Cursor cursor = (Cursor) args[0];
                String column = (String) args[1];
                ArrayList<String> values = new ArrayList<>();
                if (cursor == null) {
                    return values;
                }
                try {
                    int index = cursor.getColumnIndex(column);
                    while (cursor.moveToNext()) {
                        values.add(cursor.getString(index));
                    }
                } finally {
                    cursor.close();
                }
                return values;
            }
            default:
                return null;
        }
    }
}
