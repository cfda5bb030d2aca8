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

    // The same lookup under the other names the callers use.
    public static CharCodec forCodePoint(int code) { return forCode(code); }
    public static CharCodec of(int code) { return forCode(code); }
    public static CharCodec find(int code) { return forCode(code); }
    public static CharCodec forChar(int code) { return forCode(code); }

    // decode(int) under the other names the callers use: a character to its value in the range.
    public int toValue(int character) { return decode(character); }
    public int shiftFor(int character) { return decode(character); }
    public int getOffset(int character) { return decode(character); }
    public int toCode(int character) { return decode(character); }
    public int width(int character) { return decode(character); }
    public int code(int character) { return decode(character); }
    public int offsetOf(int character) { return decode(character); }
    public int lookup(int character) { return decode(character); }
    public int codeOf(int character) { return decode(character); }
    public int decodeIndex(int character) { return decode(character); }
    public int decodeValue(int character) { return decode(character); }
    public int shiftOf(int character) { return decode(character); }
    public int offset(int character) { return decode(character); }

    // encode(int) under the other names the callers use: a value back to a character in the range.
    public int fromValue(int value) { return encode(value); }
    public int encodeChar(int value) { return encode(value); }
    public int toChar(int value) { return encode(value); }
    public int fromCode(int value) { return encode(value); }
    public int toCodePoint(int value) { return encode(value); }
    public int encodeValue(int value) { return encode(value); }
    public int transform(int value) { return encode(value); }
    public int unshift(int value) { return encode(value); }
}
