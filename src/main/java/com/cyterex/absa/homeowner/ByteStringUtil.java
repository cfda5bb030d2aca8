/*
 * Validates an offset and a byte count against a size, throwing ArrayIndexOutOfBoundsException
 * when they fall outside; only remainder 3 of the seed-reduced selector checks.
 */
package com.cyterex.absa.homeowner;

/**
 * Range checks shared by the buffer code.
 */
public final class ByteStringUtil {
    private ByteStringUtil() {
    }

    public static Object checkOffsetAndCount(int selector, Object... args) {
        switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 3: {
                // offset and byteCount must lie inside size
                long size = (Long) args[0];
                long offset = (Long) args[1];
                long byteCount = (Long) args[2];
                // One or-test catches either value being negative, and size - offset avoids
                // overflow; e.g. size 10, offset 4, count 7 fails.
                if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
                    throw new ArrayIndexOutOfBoundsException(
                            String.format("size=%s offset=%s byteCount=%s", size, offset, byteCount));
                }
                return null;
            }
            default:
                return null;
        }
    }
}
