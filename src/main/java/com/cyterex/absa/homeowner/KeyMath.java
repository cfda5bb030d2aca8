package com.cyterex.absa.homeowner;

/**
 * Key arithmetic for the hidden strings: combine mixes a seed with a constant by exclusive or, mix adds a key and an index.
 */
public class KeyMath {
    public static int combine(int value, int key) {
        return value ^ key;
    }

    public static int mix(int first, int second) {
        return first + second;
    }
}
