package com.cyterex.absa.homeowner;

/**
 * Cuts a range out of a string: case 2 takes the string, the begin and end index and a flag the
 * cut does not use.
 */
public class TextRangeHelper {

    public static Object dispatchStatic(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 2:
                return ((String) args[0]).substring((Integer) args[1], (Integer) args[2]);
            default:
                return null;
        }
    }
}
