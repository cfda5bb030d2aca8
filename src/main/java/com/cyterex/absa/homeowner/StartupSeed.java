package com.cyterex.absa.homeowner;

/**
 * The startup key seed for the hidden strings; it is the one SeedProvider gives.
 */
public class StartupSeed {
    public static int get() {
        return SeedProvider.nextSeed();
    }
}
