package com.cyterex.absa.homeowner;

/**
 * The key seed for the hidden strings; it is the one SeedProvider gives.
 */
public class KeySeed {
    public static int value() {
        return SeedProvider.nextSeed();
    }
}
