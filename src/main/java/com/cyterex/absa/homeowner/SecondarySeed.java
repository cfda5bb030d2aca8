package com.cyterex.absa.homeowner;

/**
 * The secondary key seed for the hidden strings; it is the one SeedProvider gives.
 */
public class SecondarySeed {
    public static int value() {
        return SeedProvider.nextSeed();
    }
}
