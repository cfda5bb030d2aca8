/*
 * Wraps a byte buffer and an index. At construction it splits the buffer's text into parts, and on
 * demand it reads zero-terminated strings out of the buffer. A separate value string can be set
 * and read.
 */
package com.cyterex.absa.homeowner;

import java.util.Arrays;

public class ScanEntry {

    private byte[] bytes;
    private int index;
    private String value;
    private String[] parts;

    public ScanEntry(int index, byte[] bytes) {
        this.bytes = bytes;
        this.index = index;
        int seed = ConstantProvider.getConstant();
        // The bytes are decoded with the platform default charset and then split by a regex
        // pattern that MethodNameDecoder derives at runtime. parts does not change after this
        // point.
        this.parts = new String(bytes).split(MethodNameDecoder.decode("", (short) ((seed | 0xffff88fc) & (~seed | ~-30468))));
    }

    public String getValue() {
        return this.value;
    }

    public String readString(int offset) {
        // Reads from offset up to, but not including, the next zero byte, or to the buffer end
        // when none follows. The scan starts at offset+1, so a zero at offset itself is kept. For
        // example, with {65,66,0,67}, offset 0 gives "AB" and offset 2 gives "\0C". A negative
        // offset makes copyOfRange throw.
        if (offset < this.bytes.length) {
            int value = this.bytes.length;
            for (int i = offset + 1; i < this.bytes.length; i = IntOps.add(i, 1)) {
                if (this.bytes[i] == 0) {
                    value = i;
                    break;
                }
            }
            byte[] abc = Arrays.copyOfRange(this.bytes, offset, value);
            String theString = new String(abc);
            return theString;
        }
        // The message prefix is decoded in place with two keys.
        StringBuilder builder = new StringBuilder();
        int seed = IntProviderB.getConstant();
        short key = (short) (~22732 & seed | ~seed & 0x58cc);
        short offsetKey = (short) KeyMixer.mix(IntProviderB.getConstant(), 25804);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int decoded = codec.toValue(codePoint);
            codes[count] = codec.fromValue(CharMixer.mix(key + count, decoded) - offsetKey);
            count++;
        }
        // An offset at or past the buffer end throws IllegalArgumentException, and its message
        // ends with that offset.
        throw new IllegalArgumentException(builder.append(new String(codes, 0, count)).append(offset).toString());
    }

    public String[] getParts() {
        return parts;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getIndex() {
        return this.index;
    }
}
