package com.cyterex.absa.homeowner;

/**
 * The string key seed for the hidden strings; it is the one SeedProvider gives.
 */
public class StringKey {
    public static int value() {
        return SeedProvider.nextSeed();
    }
}
