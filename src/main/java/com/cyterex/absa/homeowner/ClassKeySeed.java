package com.cyterex.absa.homeowner;

/**
 * The class-name key seed for the hidden strings; it is the one SeedProvider gives.
 */
public class ClassKeySeed {
    public static int seed() {
        return SeedProvider.nextSeed();
    }
}
