package com.cyterex.absa.homeowner;

/**
 * The key seed for the hidden strings; it is the one SeedProvider gives.
 */
public class SeedGenerator {
    public static int generate() {
        return SeedProvider.nextSeed();
    }

    public static int getSeedValue() {
        return SeedProvider.nextSeed();
    }

    public static int getValue() {
        return SeedProvider.nextSeed();
    }

    public static int next() {
        return SeedProvider.nextSeed();
    }

    public static int nextSeed() {
        return SeedProvider.nextSeed();
    }

    public static int seed() {
        return SeedProvider.nextSeed();
    }
}
