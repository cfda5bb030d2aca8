package com.cyterex.absa.homeowner;

/**
 * The string salt for the hidden strings; it is the one seed SeedProvider gives.
 */
public class StringSalt {
    public static int value() {
        return SeedProvider.nextSeed();
    }
}
