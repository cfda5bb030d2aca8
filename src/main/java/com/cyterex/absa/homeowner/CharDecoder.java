package com.cyterex.absa.homeowner;

/**
 * Character decoder for the hidden strings; the text is given back as it stands.
 */
public class CharDecoder {
    public static String decode(String encoded, short key) {
        return encoded;
    }
}
