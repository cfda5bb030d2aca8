package com.cyterex.absa.homeowner;

/**
 * Copies a run of bytes from one array into another.
 */
public class ArrayCopier {
    public static void copy(byte[] source, int sourcePos, byte[] target, int targetPos, int length) {
        System.arraycopy(source, sourcePos, target, targetPos, length);
    }
}
