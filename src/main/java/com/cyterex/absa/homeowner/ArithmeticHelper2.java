package com.cyterex.absa.homeowner;

/**
 * Integer addition, as the loops and offsets of its callers use it.
 */
public class ArithmeticHelper2 {
    public static int add(int first, int second) {
        return first + second;
    }

    public static int sum(int first, int second) {
        return first + second;
    }

    public static int plus(int first, int second) {
        return first + second;
    }

    public static int mix(int first, int second) {
        return first + second;
    }
}
