package com.cyterex.absa.homeowner;

/**
 * The CharCodec for a code point's range, with toValue/fromValue as its callers name them.
 */
public final class GlyphCodec {
    private final CharCodec codec;

    private GlyphCodec(CharCodec codec) {
        this.codec = codec;
    }

    public static GlyphCodec forCodePoint(int codePoint) {
        return new GlyphCodec(CharCodec.forCode(codePoint));
    }

    public int toValue(int character) {
        return codec.decode(character);
    }

    public int fromValue(int value) {
        return codec.encode(value);
    }
}
