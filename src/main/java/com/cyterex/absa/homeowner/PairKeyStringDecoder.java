package com.cyterex.absa.homeowner;

/**
 * Key-pair decoder for the hidden strings; the text is given back as it stands.
 */
public class PairKeyStringDecoder {
    public static String decode(String encoded, short key, short shift) {
        return encoded;
    }
}
