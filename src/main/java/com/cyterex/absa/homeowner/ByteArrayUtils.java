package com.cyterex.absa.homeowner;

public class ByteArrayUtils {
    
    /**
     * Compares whether two byte arrays are equal.
     * 
     * @param lhs left byte array
     * @param rhs right byte array
     * @return true if they are equal, otherwise false
     */
    public static boolean equalBytes(final byte[] lhs, final byte[] rhs) {
        boolean result = false;
        // Different lengths return false without comparing. A null array throws
        // NullPointerException. The loop stops at the first mismatch.
        if (lhs.length == rhs.length) {
            result = true;
            for (int i = 0; i < lhs.length; i = DisclaimerClickListener2.add(i, 1)) {
                if (lhs[i] != rhs[i]) {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }

    /** equalBytes, under the name its caller uses. */
    public static boolean matches(final byte[] lhs, final byte[] rhs) {
        return equalBytes(lhs, rhs);
    }
}
