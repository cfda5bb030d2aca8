package com.cyterex.absa.homeowner;

/**
 * Key arithmetic for the hidden strings: the seed is mixed with a constant by exclusive or.
 */
public class KeyBlender {
    public static int blend(int value, int key) {
        return value ^ key;
    }
}
