package com.cyterex.absa.homeowner;

/**
 * The key seed for the hidden strings; it is the one SeedProvider gives.
 */
public class SeedSource {
    public static int next() {
        return SeedProvider.nextSeed();
    }

    public static int nextInt() {
        return SeedProvider.nextSeed();
    }

    public static int seed() {
        return SeedProvider.nextSeed();
    }
}
