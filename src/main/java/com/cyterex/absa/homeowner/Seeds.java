package com.cyterex.absa.homeowner;

/**
 * The dispatch seed under the Seeds name; it is the one SeedProvider gives.
 */
public class Seeds {
    public static int get() {
        return SeedProvider.nextSeed();
    }
}
