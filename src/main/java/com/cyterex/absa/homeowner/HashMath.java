package com.cyterex.absa.homeowner;

/**
 * Folds one more value into a running hash, as String.hashCode() does.
 */
public class HashMath {
    public static int fold(int hash, int value) {
        return 31 * hash + value;
    }
}
