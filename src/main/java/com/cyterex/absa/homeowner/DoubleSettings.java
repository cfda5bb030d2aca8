package com.cyterex.absa.homeowner;

/**
 * Reads a decimal calculator setting from the stored app parameters (see RatingAdapter), falling
 * back to the given default.
 */
public class DoubleSettings {

    // Args: context, setting name, default Double.
    public static Object dispatchStatic(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 2:
                return RatingAdapter.staticHandle(74966, args);
            default:
                return null;
        }
    }
}
