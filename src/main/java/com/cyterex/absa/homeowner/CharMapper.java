/*
 * Wraps the CharCodec chosen for a code point and forwards to it. Both factories choose the codec
 * the same way, toCode and toValue both call decode, and fromCode and fromValue both call encode.
 */
package com.cyterex.absa.homeowner;

/**
 * The CharCodec for a code point's range, under the names its callers use.
 */
public final class CharMapper {
    private final CharCodec codec;

    private CharMapper(CharCodec codec) {
        this.codec = codec;
    }

    public static CharMapper forCodePoint(int codePoint) {
        // A new wrapper is made on each call; nothing is cached.
        return new CharMapper(CharCodec.forCode(codePoint));
    }

    public static CharMapper forChar(int codePoint) {
        return new CharMapper(CharCodec.forCode(codePoint));
    }

    public int toCode(int character) {
        return codec.decode(character);
    }

    public int fromCode(int value) {
        return codec.encode(value);
    }

    public int toValue(int character) {
        return codec.decode(character);
    }

    public int fromValue(int value) {
        return codec.encode(value);
    }
}
