package com.cyterex.absa.homeowner;

import java.util.Arrays;

public class ByteArrayKey implements Comparable {

    public final byte[] bytes;

    public ByteArrayKey(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public int compareTo(Object another) {
        return compareBytes((ByteArrayKey) another);
    }

    @Override
    public boolean equals(Object o) {
        return Arrays.equals(bytes, ((ByteArrayKey) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i = TransferCostsFormatter.add(i, 1)) {
            byte bb = bytes[i];
            b.append(String.format(StreamSource.resolve("*69\u0001", (short) ChunkedSink.add(SeedProvider.seed(), -745)), bb));
        }
        return b.toString();
    }

    public int compareBytes(ByteArrayKey that) {
        int result = this.bytes.length - that.bytes.length;
        if (result == 0) {
            for (int i = 0; i < this.bytes.length; i = TransferCostsFormatter.add(i, 1)) {
                result = this.bytes[i] - that.bytes[i];
                if (result != 0) return result;
            }
            result = 0;
        }
        return result;
    }
}
