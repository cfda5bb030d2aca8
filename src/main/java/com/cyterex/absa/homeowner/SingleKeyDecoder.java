package com.cyterex.absa.homeowner;

/**
 * Single-key decoder for the hidden strings; the text is given back as it stands.
 */
public class SingleKeyDecoder {
    public static String decode(String encoded, short key) {
        return encoded;
    }
}
