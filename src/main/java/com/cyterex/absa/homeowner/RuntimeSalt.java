package com.cyterex.absa.homeowner;

/**
 * The runtime salt for the hidden strings; it is the one seed SeedProvider gives.
 */
public class RuntimeSalt {
    public static int value() {
        return SeedProvider.nextSeed();
    }
}
