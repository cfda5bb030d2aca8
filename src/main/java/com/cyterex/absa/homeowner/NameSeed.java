package com.cyterex.absa.homeowner;

/**
 * The name key seed for the hidden strings; it is the one SeedProvider gives.
 */
public class NameSeed {
    public static int get() {
        return SeedProvider.nextSeed();
    }
}
