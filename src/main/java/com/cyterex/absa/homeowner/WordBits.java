package com.cyterex.absa.homeowner;

/**
 * Bitwise or of two values.
 */
public class WordBits {

    public static int or(int first, int second) {
        return first | second;
    }
}
