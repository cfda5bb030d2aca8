package com.cyterex.absa.homeowner;

/**
 * The primary key seed for the hidden strings; it is the one SeedProvider gives.
 */
public class PrimaryKeySeed {
    public static int value() {
        return SeedProvider.nextSeed();
    }
}
