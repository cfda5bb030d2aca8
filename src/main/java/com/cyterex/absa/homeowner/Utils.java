package com.cyterex.absa.homeowner;

/**
 * Holds the dispatch seed under sSeed; it is the one SeedProvider gives.
 */
public class Utils {
    public static int sSeed() {
        return SeedProvider.nextSeed();
    }
}
