package com.cyterex.absa.homeowner;

/**
 * Decoder for hidden notices; the text is given back as it stands.
 */
public class NoticeDecoder {
    public static String decode(String encoded, short key, short shift) {
        return encoded;
    }
}
