package com.cyterex.absa.homeowner;

/**
 * Key arithmetic for the hidden strings: the seed is mixed with a constant by exclusive or.
 */
public class IntCodec {
    public static int transform(int value, int key) {
        return value ^ key;
    }

    public static int encodeInt(int value, int key) {
        return value ^ key;
    }

    public static int pack(int value, int key) {
        return value ^ key;
    }
}
