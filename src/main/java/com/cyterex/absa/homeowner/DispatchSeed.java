package com.cyterex.absa.homeowner;

/**
 * The dispatch seed under the DispatchSeed name; it is the one SeedProvider gives.
 */
public class DispatchSeed {
    public static int current() {
        return SeedProvider.nextSeed();
    }

    public static int get() {
        return SeedProvider.nextSeed();
    }

    public static int seed() {
        return SeedProvider.nextSeed();
    }

    public static int value() {
        return SeedProvider.nextSeed();
    }
}
