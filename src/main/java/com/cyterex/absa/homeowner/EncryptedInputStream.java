/*
 * Decrypts or encrypts a stream through the given Cipher, as CipherInputStream does, but reports
 * availability from the wrapped source stream.
 */
package com.cyterex.absa.homeowner;

import java.io.IOException;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

public class EncryptedInputStream extends CipherInputStream {

    public EncryptedInputStream(InputStream inStream, Cipher cipher) {
        super(inStream, cipher);
    }

    /**
     * Returns true only when exactly one argument is true, because the two flags counted as 0 or 1
     * must sum to 1.
     */
    public static boolean xor(boolean a, boolean b) {
        return (a ? 1 : 0) + (b ? 1 : 0) == 1;
    }

    @Override
    public int available() throws IOException {
        return in.available();
    }
}
