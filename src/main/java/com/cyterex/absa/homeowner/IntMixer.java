package com.cyterex.absa.homeowner;

/**
 * Mixes two ints by exclusive or.
 */
public class IntMixer {
    public static int mix(int value, int key) {
        return value ^ key;
    }
}
