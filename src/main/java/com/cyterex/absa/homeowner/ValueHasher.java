package com.cyterex.absa.homeowner;

/**
 * Hash of a string value.
 */
public class ValueHasher {
    public static int hash(String value) {
        return value.hashCode();
    }
}
