package com.cyterex.absa.homeowner;

import java.util.ArrayList;
import java.util.List;

/**
 * A symbol table section of an ELF file: its name index, the name offsets of its symbols, its
 * resolved name and the string tables linked to it.
 */
public class SymbolTable {
    private final int nameIndex;
    private final int[] nameOffsets;
    private final List<EncodedStrings> entries = new ArrayList<EncodedStrings>();
    private String name;

    public SymbolTable(int nameIndex, int[] nameOffsets) {
        this.nameIndex = nameIndex;
        this.nameOffsets = nameOffsets;
    }

    public int getNameIndex() {
        return nameIndex;
    }

    public void resolve(String name) {
        this.name = name;
    }

    public void addEntry(EncodedStrings entry) {
        entries.add(entry);
    }
}
