package com.cyterex.absa.homeowner;

/**
 * Strategy for different codecs.
 * 
 */
public abstract class CharCodec {

    public static final CharCodec MODULAR = new ModularArithmetic();
    public static final CharCodec BITWISE = new BitwiseCodec();
    public static final CharCodec CYCLIC = new CyclicIndex();

    /**
     * Picks the variant matching the provided code.
     */
    public static CharCodec forCode(int code) {
        if (code == 0) {
            return BITWISE;
        }
        if (TabChangeListener.select(63488, code) != 0) {
            return CYCLIC;
        }
        if (IntOps.select(code, 1920) != 0) {
            return BITWISE;
        }
        return MODULAR;
    }

    public abstract int modulus();

    public abstract int encode(int value);

    public abstract int decode(int value);

    public abstract boolean isValid(int character);
}
