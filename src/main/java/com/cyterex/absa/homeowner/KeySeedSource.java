package com.cyterex.absa.homeowner;

/**
 * The key seed for the hidden strings; it is the one SeedProvider gives.
 */
public class KeySeedSource {
    public static int seed() {
        return SeedProvider.nextSeed();
    }
}
