package com.cyterex.absa.homeowner;

/**
 * Arithmetic for the obfuscated paths: add adds, combine and compute mix a seed with a constant
 * by exclusive or, and compute of one value gives that value back.
 */
public class ArithmeticHelper {
    public static int add(int first, int second) {
        return first + second;
    }

    public static int combine(int value, int key) {
        return value ^ key;
    }

    public static int compute(int value, int key) {
        return value ^ key;
    }

    public static int compute(int value) {
        return value;
    }
}
