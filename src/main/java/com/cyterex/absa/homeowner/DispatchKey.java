package com.cyterex.absa.homeowner;

/**
 * The dispatch seed under the DispatchKey name; it is the one SeedProvider gives.
 */
public class DispatchKey {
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
