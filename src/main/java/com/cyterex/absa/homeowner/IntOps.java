package com.cyterex.absa.homeowner;

/**
 * Small int operations: add adds, combine joins by or, select keeps the common bits (and), mix
 * mixes a value with a mask by exclusive or.
 */
public class IntOps {
    public static int add(int first, int second) {
        return first + second;
    }

    public static int combine(int first, int second) {
        return first | second;
    }

    public static int select(int first, int second) {
        return first & second;
    }

    public static int mix(int value, int mask) {
        return value ^ mask;
    }
}
