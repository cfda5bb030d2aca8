package com.cyterex.absa.homeowner;

/**
 * Masked decoder for the hidden strings; the text is given back as it stands.
 */
public class MaskedStringDecoder {
    public static String decode(String encoded, short key) {
        return encoded;
    }
}
