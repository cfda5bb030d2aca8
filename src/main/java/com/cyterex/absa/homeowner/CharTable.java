package com.cyterex.absa.homeowner;

/**
 * The CharCodec for a code point's range, with toIndex/fromIndex as its callers name them.
 */
public final class CharTable {
    private final CharCodec codec;

    private CharTable(CharCodec codec) {
        this.codec = codec;
    }

    public static CharTable forCodePoint(int codePoint) {
        return new CharTable(CharCodec.forCode(codePoint));
    }

    public int toIndex(int character) {
        return codec.decode(character);
    }

    public int fromIndex(int value) {
        return codec.encode(value);
    }
}
