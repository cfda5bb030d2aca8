package com.cyterex.absa.homeowner;

/**
 * The string key seed for the hidden strings; it is the one SeedProvider gives.
 */
public class StringKeySeed {
    public static int seed() {
        return SeedProvider.nextSeed();
    }
}
