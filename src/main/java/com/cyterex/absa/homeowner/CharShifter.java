package com.cyterex.absa.homeowner;

/**
 * The CharCodec for a code point's range, with toOffset/fromOffset as its callers name them.
 */
public final class CharShifter {
    private final CharCodec codec;

    private CharShifter(CharCodec codec) {
        this.codec = codec;
    }

    public static CharShifter forCodePoint(int codePoint) {
        return new CharShifter(CharCodec.forCode(codePoint));
    }

    public int toOffset(int character) {
        return codec.decode(character);
    }

    public int fromOffset(int value) {
        return codec.encode(value);
    }
}
