package com.cyterex.absa.homeowner;

/**
 * Text step of the range helper; case 2 hands the string back as it is.
 */
public class TextHelper {

    public static Object dispatchStatic(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 2:
                return (String) args[0];
            default:
                return null;
        }
    }
}
