package com.cyterex.absa.homeowner;

/**
 * A string table section of an ELF file: its name index, its name once resolved, and its bytes,
 * which hold zero-terminated strings.
 */
public class EncodedStrings {
    private final int index;
    private final byte[] data;
    private String name;

    public EncodedStrings(int index, byte[] data) {
        this.index = index;
        this.data = data;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // The zero-terminated string that starts at offset.
    public String getString(int offset) {
        int end = offset;
        while (end < data.length && data[end] != 0) {
            end++;
        }
        return new String(data, offset, end - offset);
    }
}
