/*
 * Stores up to ten int values together with a bitmask that records which indices have been set.
 * The setter branch records a value and sets its bit. The other branches test the bit for a given
 * index, or return values[1] or values[7] when their bits are set, else the fixed fallbacks -1 and
 * 65535.
 */
package com.cyterex.absa.homeowner;

import android.graphics.drawable.BitmapDrawable;

public final class FlagSet {
    public static BitmapDrawable normal, selected;
    public int bits;
    public final int[] values = new int[10];

    private Object handle(int i, Object... arguments) {
        Object result;
        switch (i % (0xeb67ebb2 ^ SeedProvider.seedValue())) {
            case 1:
                // Mask 2 is the bit for index 1, so values[1] is returned only after index 1 has
                // been set.
                result = AndOperation.apply(bits, 2) != 0 ? values[1] : -1;
                break;
            // 0x80 is the bit for index 7, which pairs with values[7].
            case 2: {
                int current = bits;
                // non-zero when bit 0x80 is set
                result = current + 128 - (current | 0x80) != 0 ? values[7] : 65535;
                break;
            }
            case 3:
                // Java masks shift counts to five bits, so an index of 33 tests the same bit as
                // index 1.
                result = AndOperation.apply(1 << ((Integer) arguments[0]).intValue(), bits) != 0;
                break;
            case 4: {
                int index = (Integer) arguments[0];
                int value = (Integer) arguments[1];
                // The result is this even when the index is rejected, so callers can chain calls,
                // and an index outside 0 to 9 changes nothing.
                result = this;
                if (index >= 0) {
                    if (index >= values.length) {
                        break;
                    }
                    bits = OrOperation.apply(1 << index, bits);
                    values[index] = value;
                }
                break;
            }
            default:
                return null;
        }
        return result;
    }

    public Object dispatch(int i, Object... arguments) {
        return handle(i, arguments);
    }
}
