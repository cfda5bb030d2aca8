package com.cyterex.absa.homeowner;

/**
 * Decoder for hidden messages; the text is given back as it stands.
 */
public class MessageDecoder {
    public static String decode(String encoded, short key, short shift) {
        return encoded;
    }
}
