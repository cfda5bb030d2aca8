package com.cyterex.absa.homeowner;

/**
 * Decoder for hidden map keys; the text is given back as it stands.
 */
public class MapKeyDecoder {
    public static String decode(String encoded, short key) {
        return encoded;
    }
}
