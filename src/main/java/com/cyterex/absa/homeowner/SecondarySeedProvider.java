package com.cyterex.absa.homeowner;

/**
 * Seed source for the key mixers of the verification submit listener; it gives the common
 * dispatch seed.
 */
public class SecondarySeedProvider {

    public static int nextSeed() {
        return SeedProvider.nextSeed();
    }
}
