package com.cyterex.absa.homeowner;

/**
 * Codec for the 7-bit range 0..127: values are masked to their low seven bits.
 */
public final class BitwiseCodec extends CharCodec {
    private static final int MASK = 127;

    @Override
    public int modulus() {
        return MASK + 1;
    }

    @Override
    public int encode(int value) {
        return value & MASK;
    }

    @Override
    public int decode(int value) {
        return value;
    }

    @Override
    public boolean isValid(int character) {
        return character >= 0 && character <= MASK;
    }
}
