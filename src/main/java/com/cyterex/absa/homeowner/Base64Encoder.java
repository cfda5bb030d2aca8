/*
 * Encodes bytes as standard Base64 text with '=' padding and no line breaks, using a 64-entry
 * alphabet built in static initializers along with a reverse lookup table. Static blocks run in
 * textual order, so the alphabet is filled before the reverse table is derived from it. Callers
 * reach encode through dispatch or encodeChars, which route by an id.
 */
package com.cyterex.absa.homeowner;

public class Base64Encoder {
    static {
        System.getProperty("line.separator");
    }

    public static final char[] encodeTable = new char[64];

    static {
        int i = 0;
        // Fills indices 0-25 with A-Z, 26-51 with a-z and 52-61 with digits, then '+' at 62 and
        // '/' at 63.
        for (char c = 'A'; c <= 'Z'; c++)
            encodeTable[i++] = c;
        for (char c = 'a'; c <= 'z'; c++)
            encodeTable[i++] = c;
        for (char c = '0'; c <= '9'; c++)
            encodeTable[i++] = c;
        encodeTable[i++] = '+';
        encodeTable[i++] = '/';
    }

    /**
     * Maps an ASCII character back to its 6-bit value, and every slot outside the alphabet stays
     * -1.
     */
    private static final byte[] decodeTable = new byte[128];

    static {
        for (int i = 0; i < decodeTable.length; i++)
            decodeTable[i] = -1;
        for (int i = 0; i < 64; i++)
            decodeTable[encodeTable[i]] = (byte) i;
    }

    public static final char[] encode(byte[] orig) {
        int off = 0;
        // A null array throws NullPointerException here, and an empty one yields an empty result.
        int len = orig.length;
        // endLen counts the non-padding characters. 1 byte gives endLen 2 in 4 slots, so two '='
        // follow; 2 bytes give 3 and one '='; 3 bytes give 4 and none.
        int endLen = (len * 4 + 2) / 3;
        char out[] = new char[((len + 2) / 3) * 4];
        int ctr = 0;
        int end = off + len;
        while (off < end) {

            // Masking with 0xff reads each signed byte as 0-255, and missing trailing bytes stay
            // 0.
            int i = orig[off++] & 0xff;
            int j = 0, k = 0;
            if (off < end)
                j = orig[off++] & 0xff;
            if (off < end)
                k = orig[off++] & 0xff;

            // Splits 24 bits into four 6-bit indices: 'M','a','n' (77, 97, 110) give 19, 22, 5,
            // 46, which encode as 'TWFu'.
            int l = i >>> 2;
            int i1 = ((i & 3) << 4) | (j >>> 4);
            int j1 = ((j & 0xf) << 2) | (k >>> 6);
            int k1 = k & 0x3f;
            out[ctr++] = encodeTable[l];
            out[ctr++] = encodeTable[i1];
            out[ctr] = ctr < endLen ? encodeTable[j1] : '=';
            ctr++;
            out[ctr] = ctr < endLen ? encodeTable[k1] : '=';
            ctr++;
        }
        return out;
    }

    // The dispatch form the callers use: case 2 encodes the byte array.
    public static Object dispatch(int id, Object... args) {
        // SeedProvider.nextSeed() is called on every dispatch to form the divisor. In case 2,
        // args[0] must be a byte[] or the cast throws ClassCastException.
        switch (id % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 2:
                return encode((byte[]) args[0]);
            default:
                return null;
        }
    }

    public static Object encodeChars(int id, Object... args) {
        // The varargs array is passed on as it is rather than wrapped, so dispatch sees the same
        // arguments.
        return dispatch(id, args);
    }
}
