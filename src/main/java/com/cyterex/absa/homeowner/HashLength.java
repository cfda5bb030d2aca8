package com.cyterex.absa.homeowner;

/**
 * Length in bytes of the entry-name hash, as the digest ExpandToggleListener uses gives it.
 */
public class HashLength {
    public static int get() {
        return ExpandToggleListener.digest(new byte[0]).length;
    }
}
