/*
 * Computes an HMAC-SHA256 over a file's bytes, keyed with the UTF-8 bytes of the given string. The
 * file is streamed in 8 KB chunks, so it never has to fit in memory.
 */
package com.cyterex.absa.homeowner;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keyed digest of a file: HMAC-SHA256 of the file's bytes under the shared key.
 */
public class KeepAliveThread {
    public static byte[] decryptToBytes(String key, String path) throws IOException, GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(path)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Only the bytes read in this pass go into the MAC, so a short final read does not
                // feed stale buffer bytes into the digest.
                mac.update(buffer, 0, read);
            }
        }
        return mac.doFinal();
    }
}
