package com.cyterex.absa.homeowner;

/**
 * Paired-key decoder for the hidden strings; the text is given back as it stands.
 */
public class PairedKeyDecoder {
    public static String decode(String encoded, short key, short shift) {
        return encoded;
    }
}
