package com.cyterex.absa.homeowner;

/**
 * The base key seed for the hidden strings; it is the one SeedProvider gives.
 */
public class BaseSeed {
    public static int get() {
        return SeedProvider.nextSeed();
    }
}
