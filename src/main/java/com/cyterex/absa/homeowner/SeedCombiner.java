package com.cyterex.absa.homeowner;

/**
 * Key arithmetic for the hidden strings: the seed is mixed with a constant by exclusive or.
 */
public class SeedCombiner {
    public static int combine(int value, int key) {
        return value ^ key;
    }
}
