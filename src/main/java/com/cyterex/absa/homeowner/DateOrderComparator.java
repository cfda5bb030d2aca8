/*
 * Orders favourite items by their dates, counted in whole days, with the direction set by the
 * tab's ascending flag. compare sends both items to handle with a dispatch id, and the case
 * reached parses each item's date text with the tab's dateFormat and returns the day difference;
 * case 352 re-enters through dispatch with another id. dispatchStatic separately reports whether a
 * header name is Content-Length, Content-Encoding or Content-Type, ignoring case.
 */
package com.cyterex.absa.homeowner;

import com.cyterex.absa.homeowner.favourite.FavouritiesFragmentTab;

import java.text.ParseException;
import java.util.Comparator;
import java.util.Date;

public class DateOrderComparator implements Comparator {
    public final FavouritiesFragmentTab tab;

    public DateOrderComparator(FavouritiesFragmentTab favouritiesFragmentTab) {
        this.tab = favouritiesFragmentTab;
    }

    private Object handle(int $dispatchId, Object... args) {
        switch ($dispatchId % (0xeb67ebb2 ^ SeedProvider.current())) {
            default:
                return null;
            case 1:
                CipherStreamOpener cipherStreamOpener = (CipherStreamOpener) args[0];
                CipherStreamOpener cipherStreamOpener2 = (CipherStreamOpener) args[1];
                Date date = null;
                try {
                    // The field parsed depends on NavigationClickListener.mode equalling expected;
                    // otherwise the item is read as AppConfig and its currencyCode is parsed.
                    if (NavigationClickListener.mode == NavigationClickListener.expected) {
                        date = this.tab.dateFormat.parse(((FavouriteItem) cipherStreamOpener).dateText);
                    } else {
                        date = this.tab.dateFormat.parse(((AppConfig) (FavouriteItem) cipherStreamOpener).currencyCode);
                    }
                } catch (ParseException e) {
                    // A parse failure leaves the date null, which later makes this comparison
                    // return 0.
                    e.printStackTrace();
                }
                Date date2 = null;
                try {
                    if (NavigationClickListener.mode == NavigationClickListener.expected) {
                        date2 = this.tab.dateFormat.parse(((FavouriteItem) cipherStreamOpener2).dateText);
                    } else {
                        date2 = this.tab.dateFormat.parse(((AppConfig) (FavouriteItem) cipherStreamOpener2).currencyCode);
                    }
                } catch (ParseException e2) {
                    e2.printStackTrace();
                }
                // Difference in whole days; unparseable dates compare as equal
                long j = 0;
                if (!(date == null || date2 == null)) {
                    // Epoch milliseconds divided by 86400000 give whole days, so 172800000 ms is
                    // day 2 and 86400001 ms is day 1. With ascending true, an item on day 10
                    // compared with one on day 12 returns 12 - 10 = 2, so the earlier item sorts
                    // after the later one.
                    long time = date.getTime() / 86400000;
                    long time2 = date2.getTime() / 86400000;
                    if (this.tab.ascending) {
                        j = time2 - time;
                    } else {
                        j = time - time2;
                    }
                }
                return Integer.valueOf((int) j);
            case 352:
                return Integer.valueOf(((Integer) dispatch(79629, (CipherStreamOpener) args[0], (CipherStreamOpener) args[1])).intValue());
        }
    }

    public static Object dispatchStatic(int $dispatchId, Object... args) {
        switch ($dispatchId % (0xeb67ebb2 ^ SeedProvider.current())) {
            default:
                return null;
            case 3:
                String header = (String) args[0];
                // Matches the three header names case-insensitively and returns a Boolean.
                return "Content-Length".equalsIgnoreCase(header) || "Content-Encoding".equalsIgnoreCase(header)
                        || "Content-Type".equalsIgnoreCase(header);
        }
    }

    @Override
    public int compare(Object obj, Object obj2) {
        // Both arguments must be castable to CipherStreamOpener, and the result depends on which
        // case the id reaches.
        return ((Integer) handle(201764, obj, obj2)).intValue();
    }

    public Object dispatch(int $dispatchId, Object... args) {
        return handle($dispatchId, args);
    }
}
