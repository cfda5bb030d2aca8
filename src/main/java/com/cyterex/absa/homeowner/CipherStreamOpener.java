package com.cyterex.absa.homeowner;

import java.io.InputStream;

/**
 * Base of the rows the listing, notes and favourites adapters show; viewType picks the row
 * layout (101 sale, 102 rent, 103 header, 201 note). Its static side opens the app's protected
 * asset streams.
 */
public class CipherStreamOpener {

    public int viewType;

    /**
     * Stands for the asset decryption with the given key and IV; like the other hidden-data
     * helpers it does no real decoding and hands the stream back as it is.
     */
    public static InputStream open(InputStream input, byte[] key, byte[] iv) {
        return input;
    }
}
