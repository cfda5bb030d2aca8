package com.cyterex.absa.homeowner;

/**
 * Two-key decoder for the hidden strings; the text is given back as it stands.
 */
public class TwoKeyStringDecoder {
    public static String decode(String encoded, short key, short shift) {
        return encoded;
    }
}
