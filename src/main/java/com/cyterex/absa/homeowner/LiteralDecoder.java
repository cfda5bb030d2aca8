package com.cyterex.absa.homeowner;

/**
 * Decoder for hidden literals; the text is given back as it stands.
 */
public class LiteralDecoder {
    public static String decode(String encoded, short key) {
        return encoded;
    }
}
