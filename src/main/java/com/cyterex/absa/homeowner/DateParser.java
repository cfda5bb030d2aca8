package com.cyterex.absa.homeowner;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.util.Date;

/**
 * Reads HTTP dates such as "Sun, 06 Nov 1994 08:49:37 GMT".
 */
public final class DateParser {
    private static final HttpDateFormatHolder STANDARD_DATE_FORMAT = new HttpDateFormatHolder();

    private DateParser() {
    }

    public static Object parse(int selector, Object... args) {
        switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 2: {
                // the date, or null when the value is empty or not an HTTP date
                String value = (String) args[0];
                if (value.length() == 0) {
                    return null;
                }
                ParsePosition position = new ParsePosition(0);
                Date result = ((DateFormat) STANDARD_DATE_FORMAT.get()).parse(value, position);
                if (position.getIndex() == value.length()) {
                    return result;
                }
                return null;
            }
            default:
                return null;
        }
    }
}
