package com.cyterex.absa.homeowner;

/**
 * Short-key decoder for the hidden strings; the text is given back as it stands.
 */
public class ShortKeyDecoder {
    public static String decode(String encoded, short key) {
        return encoded;
    }
}
