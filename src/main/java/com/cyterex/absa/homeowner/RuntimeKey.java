package com.cyterex.absa.homeowner;

/**
 * The dispatch seed under the RuntimeKey name; it is the one SeedProvider gives.
 */
public class RuntimeKey {
    public static int value() {
        return SeedProvider.nextSeed();
    }
}
