package com.cyterex.absa.homeowner;

/**
 * Decoder for hidden target class names; the text is given back as it stands.
 */
public class TargetClassDecoder {
    public static String decode(String encoded, short key, short shift) {
        return encoded;
    }
}
