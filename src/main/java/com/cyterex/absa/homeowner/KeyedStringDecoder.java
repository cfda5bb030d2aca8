package com.cyterex.absa.homeowner;

/**
 * Keyed decoder for the hidden strings; the text is given back as it stands.
 */
public class KeyedStringDecoder {
    public static String decode(String encoded, short key) {
        return encoded;
    }

    public static String decode(String encoded, short key, short shift) {
        return encoded;
    }
}
