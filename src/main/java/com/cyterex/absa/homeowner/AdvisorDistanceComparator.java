/*
 * Sorts mortgage advisors by their distance, which is stored as text and parsed to double. A
 * static helper gathers the ids of listings that are not marked expired from the listings content
 * provider. compare and dispatch both route through compareDistance. Every switch here picks its
 * branch from the opcode modulo a divisor built from DispatchKey.get(), so which case runs depends
 * on that key.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.database.Cursor;

import com.cyterex.absa.homeowner.data.HomeOwnerProvider;
import com.cyterex.absa.homeowner.service.MortgageAdvisors;

import java.util.ArrayList;
import java.util.Comparator;

public class AdvisorDistanceComparator implements Comparator {
    public AdvisorDistanceComparator(FindAdvisorTask task) {
    }

    /**
     * Both mDistance strings go through Double.parseDouble, so a null or non-numeric distance
     * throws instead of sorting. For example, "2.5" against "10" gives a negative result, so the
     * nearer advisor comes first.
     */
    private Object compareDistance(int opcode, Object... args) {
        switch(opcode % (0xeb67ebb2 ^ DispatchKey.get())) {
            case 352:
                MortgageAdvisors.MortgageAdvisor p1 = (MortgageAdvisors.MortgageAdvisor) args[0];
                MortgageAdvisors.MortgageAdvisor p2 = (MortgageAdvisors.MortgageAdvisor) args[1];
                return Double.valueOf(Double.parseDouble(p1.mDistance)).compareTo(Double.parseDouble(p2.mDistance));
            default:
                return null;
        }
    }

    /**
     * Reads every listing row and returns an ArrayList of listing_id strings. A null cursor gives
     * an empty list, not null. Unmatched opcodes return null.
     */
    public static Object loadActiveListingIds(int opcode, Object... args) {
        switch(opcode % (0xeb67ebb2 ^ DispatchKey.get())) {
            case 2:
                Context ctx = (Context) args[0];
                Cursor cursor = (Cursor) ProviderQueries.query(84314, ctx.getContentResolver(), ConvertSequenceTransformer.sortUri, HomeOwnerProvider.LISTINGS_URI);
                ArrayList activeIds = new ArrayList();
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String listingId = cursor.getString(cursor.getColumnIndex("listing_id"));
                        int expired = cursor.getInt(cursor.getColumnIndex("property_expired"));
                        boolean isExpired = false;
                        // Only a value of exactly 1 counts as expired, so 0, 2 or any other value
                        // keeps the listing in the list.
                        if (expired == 1) {
                            isExpired = true;
                        }
                        if (!isExpired) {
                            activeIds.add(listingId);
                        }
                    }
                    // The cursor is closed only after the loop has read every row.
                    cursor.close();
                }
                return activeIds;
            default:
                return null;
        }
    }

    @Override
    public int compare(Object o, Object o2) {
        return (int) compareDistance(222842, o, o2);
    }

    public Object dispatch(int opcode, Object... args) {
        return compareDistance(opcode, args);
    }
}
