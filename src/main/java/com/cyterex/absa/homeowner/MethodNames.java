package com.cyterex.absa.homeowner;

/**
 * Stands for the decoder of hidden names with one key; like the other hidden-data helpers it does
 * no real decoding and hands the text back as it is.
 */
public class MethodNames {
    public static String decodeString(String encoded, short key) {
        return encoded;
    }
}
