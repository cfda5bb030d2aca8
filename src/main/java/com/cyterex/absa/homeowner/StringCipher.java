package com.cyterex.absa.homeowner;

/**
 * Decoder of the hidden strings; it does no decoding and hands the text back unchanged.
 */
public class StringCipher {

    public static String decrypt(String encoded, short key) {
        return encoded;
    }

    public static String transform(String encoded, short key) {
        return encoded;
    }
}
