package com.cyterex.absa.homeowner;

/**
 * Decoder for the hidden strings; the text is given back as it stands.
 */
public class StringDecoder {
    public static String decode(String encoded, short key) {
        return encoded;
    }

    public static String decode(String encoded, short key, short shift) {
        return encoded;
    }

    public static String decodeString(String encoded, short key) {
        return encoded;
    }
}
