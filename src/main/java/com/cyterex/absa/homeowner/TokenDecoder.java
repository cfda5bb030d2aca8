package com.cyterex.absa.homeowner;

/**
 * Decoder for hidden tokens; the text is given back as it stands.
 */
public class TokenDecoder {
    public static String decode(String encoded, short key) {
        return encoded;
    }

    public static String decode(String encoded, short key, short shift) {
        return encoded;
    }
}
