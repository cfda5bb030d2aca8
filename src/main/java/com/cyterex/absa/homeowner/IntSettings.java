package com.cyterex.absa.homeowner;

import android.content.Context;

/**
 * Reads a whole-number calculator setting from the stored app parameters, falling back to the
 * given default when it is absent or not a number.
 */
public class IntSettings {

    // Args: context, setting name, default Integer.
    public static Object dispatchStatic(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 2: {
                int result = (Integer) args[2];
                String value = CsvColumnEnumeration.getParam((Context) args[0], (String) args[1], String.valueOf(result));
                try {
                    result = Integer.parseInt(value);
                } catch (NumberFormatException e) {
                }
                return result;
            }
            default:
                return null;
        }
    }
}
