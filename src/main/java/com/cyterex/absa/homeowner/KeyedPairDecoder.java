package com.cyterex.absa.homeowner;

/**
 * Keyed-pair decoder for the hidden strings; the text is given back as it stands.
 */
public class KeyedPairDecoder {
    public static String decode(String encoded, short key, short shift) {
        return encoded;
    }
}
