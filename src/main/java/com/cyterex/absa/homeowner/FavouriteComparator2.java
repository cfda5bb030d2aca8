/*
 * Orders favourites by rank, reading the direction from the tab's ascending flag on every
 * comparison, so flipping the flag changes later sorts. Both elements are cast to AesDecryptor,
 * and any other type throws ClassCastException. When the flag is false, lower ranks sort first;
 * when it is true, higher ranks do.
 */
package com.cyterex.absa.homeowner;

import com.cyterex.absa.homeowner.favourite.FavouritiesFragmentTab;

import java.util.Comparator;

public class FavouriteComparator2 implements Comparator {
    public final FavouritiesFragmentTab tab;

    public FavouriteComparator2(FavouritiesFragmentTab tab) {
        this.tab = tab;
    }

    private Object handle(int selector, Object... arguments) {
        switch (selector % (0xeb67ebb2 ^ SeedProvider.seedValue())) {
            case 352: {
                CipherStreamOpener object_one = (CipherStreamOpener) arguments[0];
                CipherStreamOpener object_two = (CipherStreamOpener) arguments[1];
                if (!tab.ascending) {
                    // Long.compare returns -1, 0 or 1 with no subtraction, so large ranks cannot
                    // overflow the result.
                    return Long.compare(((AesDecryptor) object_one).rank, ((AesDecryptor) object_two).rank);
                } else {
                    return Long.compare(((AesDecryptor) object_two).rank, ((AesDecryptor) object_one).rank);
                }
            }
            default:
                return null;
        }
    }

    @Override
    public int compare(Object o, Object o1) {
        // Unboxing throws NullPointerException if the handler returns null for an unmatched
        // remainder.
        return (Integer) handle(44850, o, o1);
    }

    public Object dispatch(int selector, Object... arguments) {
        return handle(selector, arguments);
    }
}
