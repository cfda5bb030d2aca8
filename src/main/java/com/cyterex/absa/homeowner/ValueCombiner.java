package com.cyterex.absa.homeowner;

/**
 * Combines two values: ints are added, strings are joined.
 */
public class ValueCombiner {
    public static int combine(int first, int second) {
        return first + second;
    }

    public static String combine(String first, String second) {
        return first + second;
    }
}
