package com.cyterex.absa.homeowner;

/**
 * Integer arithmetic: add and sum add, combine joins a high part with low bits by or.
 */
public class IntMath {
    public static int add(int first, int second) {
        return first + second;
    }

    public static int sum(int first, int second) {
        return first + second;
    }

    public static int combine(int first, int second) {
        return first | second;
    }
}
