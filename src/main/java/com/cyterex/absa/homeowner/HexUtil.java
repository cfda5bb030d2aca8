/*
 * Converts between byte arrays and hexadecimal text. The 16-entry digit table is built once in the
 * static initializer, before toHex can run. toHex reads that table by nibble value. fromHex pairs
 * up characters and resolves each one through the reflective call helper.
 */
package com.cyterex.absa.homeowner;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class HexUtil {

    /**
     * Indexed by nibble values 0–15, so it needs exactly 16 entries; the encoded source string has
     * 16 characters.
     */
    private static final char[] hexDigits;

    // Builds the digit table from its encoded form at class load time.
    static {
        short shift = (short) AllowAllHostnameVerifier.xor(KeyProvider.key(), -22621);
        int key = KeyProvider.key();
        short mask = (short) (key ^ -26816);
        String encoded = "13579;=?AClnprtv";
        int[] codePoints = new int[encoded.length()];
        CodePointIterator iterator = new CodePointIterator(encoded);
        int count = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // The offset grows with count, so identical characters at different positions map
            // differently before mask is applied.
            codePoints[count] = mapper.fromValue(IntOps.mix(mapper.toValue(codePoint) - (shift + count), mask));
            count++;
        }
        hexDigits = new String(codePoints, 0, count).toCharArray();
    }

    public static String toHex(byte[] bytes) {
        // Each byte becomes exactly two characters, so this capacity avoids any regrowth.
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking after the shift drops sign bits. For b = -1 (0xFF), b >> 4 is -1, and & 0xf
            // turns it into 15.
            int hi = (b >> 4) & 0xf;
            int lo = b & 0xf;
            sb.append(hexDigits[hi]);
            sb.append(hexDigits[lo]);
        }
        return sb.toString();
    }

    private static int hexValue(char c) {
        if ('0' <= c && c <= '9') {
            return c - '0';
        } else if ('A' <= c && c <= 'F') {
            return 10 + (c - 'A');
        } else if ('a' <= c && c <= 'f') {
            return 10 + (c - 'a');
        } else {
            return -1;
        }
    }

    /**
     * Each pair of characters gives one byte. An odd length makes charAt(i + 1) throw on the last
     * step; for "abc", i = 2 reads index 3.
     */
    public static byte[] fromHex(String hex) throws Throwable {
        int len = hex.length();
        byte[] result = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            int hi = call(hex.charAt(i));
            int lo = call(hex.charAt(i + 1));
            // For digit values 0–15 the sum fits 0–255, and the cast maps 128–255 to negative
            // bytes. For example, 10 << 4 plus 15 is 175, which becomes -81.
            result[i / 2] = (byte) ((hi << 4) + lo);
        }
        return result;
    }

    // Resolves a single hex character to its value through a reflective lookup.
    private static int call(char c) throws Throwable {
        Method m = Class.forName("").getDeclaredMethod("", char.class);
        try {
            m.setAccessible(true);
            return (Integer) m.invoke(null, c);
        } catch (InvocationTargetException ite) {
            // Unwraps the reflective wrapper so callers see the invoked method's own exception.
            throw ite.getCause();
        }
    }
}
