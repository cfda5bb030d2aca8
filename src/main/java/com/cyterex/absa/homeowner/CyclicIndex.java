/*
 * Maps any int into the chars 2048..65535 by wrapping modulo 63488.
 */
package com.cyterex.absa.homeowner;

/**
 * Codec for the range 2048..65535: values wrap around the 63488 places above 2047.
 */
public final class CyclicIndex extends CharCodec {
    private static final int BASE = 2048;
    private static final int MODULUS = 65536 - BASE;

    @Override
    public int modulus() {
        return MODULUS;
    }

    @Override
    public int encode(int value) {
        int index = value % MODULUS;
        // Java's % keeps the dividend's sign: encode(-1) gives -1, then 63487, then 65535.
        if (index < 0) {
            index += MODULUS;
        }
        return index + BASE;
    }

    @Override
    public int decode(int value) {
        // Undoes encode only for inputs 0..63487.
        return value - BASE;
    }

    @Override
    public boolean isValid(int character) {
        return character >= BASE && character < 65536;
    }
}
