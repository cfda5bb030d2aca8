/*
 * Reads a whole ELF binary into memory and walks its section header table, keeping string tables
 * (type 3) as EncodedStrings and symbol tables (types 2 and 11) as SymbolTable objects holding
 * each symbol's name offset. load buffers the stream and calls parse, which checks the magic,
 * reads the class and data-encoding bytes that steer every later multi-byte read, and seeks to the
 * section headers. For each table it jumps to the data and back again. Afterwards it names the
 * string tables from the section-name table, resolves both symbol tables' names and hands each
 * string table to one of them.
 */
package com.cyterex.absa.homeowner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

public class ElfFileParser {
    private SymbolTable firstSymbolTable;
    private List<EncodedStrings> entries;
    private ByteArrayInputStream input;
    private boolean is64Bit;
    private EncodedStrings mainSection;
    /**
     * Cursor offset from the start of the buffer: each read helper advances it, and seek sets it,
     * so parse can save it before jumping to section data and return to it afterwards.
     */
    private long position;
    private SymbolTable secondSymbolTable;
    private boolean needsByteSwap;

    private boolean readIs64Bit() throws IOException {
        // The ELF class byte; 2 means 64-bit, which makes readAddress read 8-byte values.
        return this.input.read() == 2;
    }

    private int readInt() {
        this.position += 4;
        int b0 = this.input.read();
        int b1 = this.input.read();
        int b2 = this.input.read();
        int b3 = this.input.read();
        // Bytes are combined most significant first and swapped unless the data is big-endian;
        // little-endian bytes 01 00 00 00 give 0x01000000, which swapInt turns into 1.
        int i = (b0 << 24) + (b1 << 16) + (b2 << 8) + (b3 << 0);
        if (this.needsByteSwap) {
            return i;
        }
        return swapInt(i);
    }

    private int readUnsignedByte() throws IOException {
        this.position++;
        return this.input.read();
    }

    private long readLong64() throws IOException {
        this.position += 8;
        int b0 = this.input.read();
        int b1 = this.input.read();
        int b2 = this.input.read();
        int b3 = this.input.read();
        int i = (b0 << 24) + (b1 << 16) + (b2 << 8) + b3;
        int b4 = this.input.read();
        int b5 = this.input.read();
        int b6 = this.input.read();
        int b7 = this.input.read();
        int i2 = (b4 << 24) + (b5 << 16) + (b6 << 8) + b7;
        // The low word is masked to unsigned so that its sign bit cannot subtract from the high
        // word.
        long l = (((long) i) << 32) + (i2 & 4294967295L);
        if (this.needsByteSwap) {
            return l;
        }
        return swapLong(l);
    }

    private boolean checkMagic() throws IOException {
        byte[] magic = new byte[4];
        // Byte.MAX_VALUE is 0x7F, so the four bytes checked are the ELF magic 0x7F 'E' 'L' 'F'.
        return this.input.read(magic) == 4 && magic[0] == Byte.MAX_VALUE && magic[1] == 69 && magic[2] == 76 && magic[3] == 70;
    }

    private void seek(long j) throws IOException {
        // A ByteArrayInputStream with no mark set resets to offset 0, so seek always takes
        // absolute offsets.
        this.input.reset();
        this.input.skip(j);
        this.position = j;
    }

    private short swapShort(short s) {
        // Exchanges the two bytes, for example 0x1234 becomes 0x3412; masking after the unsigned
        // shift keeps sign bits from leaking into the low byte.
        return (short) (((short) (s << 8)) + ((short) ((s >>> 8) & 255)));
    }

    // Reads the ELF header and section headers, collecting string and symbol tables.
    private void parse() throws IOException {
        if (checkMagic()) {
            this.is64Bit = readIs64Bit();
            this.needsByteSwap = readNeedsByteSwap();
            // The ident version byte must be 1; any other value prints a message ending in that
            // version, and nothing more is parsed.
            int version = readUnsignedByte();
            if (version == 1) {
                // Skips the rest of the 16-byte ident block, then e_type, e_machine, e_version,
                // e_entry and e_phoff, which leaves e_shoff as the next field.
                readUnsignedByte();
                readBytes(8);
                readShort();
                readShort();
                readBytes(4);
                readAddress();
                readAddress();
                long sectionTableOffset = readAddress();
                // Skips e_flags and four 2-byte fields, so the next two reads are the section
                // count and the index of the section-name string table.
                readInt();
                readShort();
                readShort();
                readShort();
                readShort();
                short shnum = readShort();
                short secNameOffset = readShort();
                seek(sectionTableOffset);
                for (int i = 0; i < shnum; i++) {
                    // Reads one section header in order: name offset, type, flags, address,
                    // offset, size, link, info, alignment and entry size, where the address-sized
                    // fields are 4 or 8 bytes wide.
                    int secNameOffset1 = readInt();
                    int secType = readInt();
                    readAddress();
                    readAddress();
                    long secOffset = readAddress();
                    long secSize = readAddress();
                    readInt();
                    readInt();
                    readAddress();
                    long entrySize = readAddress();
                    // The table's bytes are copied and the saved position is restored, so the next
                    // header is read from the right place.
                    if (secType == 3) {
                        long oldPosition = this.position;
                        seek(secOffset);
                        byte[] buf = readBytes((int) secSize);
                        // The section whose index matches the header's string-table index becomes
                        // mainSection, which is used to look up every section name; all other
                        // string tables go to entries.
                        if (i == secNameOffset) {
                            this.mainSection = new EncodedStrings(secNameOffset1, buf);
                        } else {
                            this.entries.add(new EncodedStrings(secNameOffset1, buf));
                        }
                        seek(oldPosition);
                    } else if (secType == 11 || secType == 2) {
                        long oldPosition2 = this.position;
                        seek(secOffset);
                        // Entry count is size divided by entry size; 384 bytes of 24-byte 64-bit
                        // symbols gives 16, and an entry size of 0 throws ArithmeticException.
                        int[] entries2 = new int[ ((int) (secSize / entrySize))];
                        for (int n = 0; n < entries2.length; n++) {
                            // Only st_name, the first word of each symbol, is kept; the remaining
                            // 12 bytes (32-bit) or 20 bytes (64-bit) of the entry are skipped.
                            int stOffset = readInt();
                            entries2[n] = stOffset;
                            if (this.is64Bit) {
                                readBytes(20);
                            } else {
                                readBytes(12);
                            }
                        }
                        if (secType == 2) {
                            this.firstSymbolTable = new SymbolTable(secNameOffset1, entries2);
                        } else {
                            this.secondSymbolTable = new SymbolTable(secNameOffset1, entries2);
                        }
                        seek(oldPosition2);
                    }
                }
                // Names are looked up only after the loop, because the section-name table may come
                // after other tables in header order; this step requires that mainSection was
                // found.
                for (EncodedStrings es : this.entries) {
                    es.setName(this.mainSection.getString(es.getIndex()));
                }
                if (this.secondSymbolTable != null) {
                    this.secondSymbolTable.resolve(this.mainSection.getString(this.secondSymbolTable.getNameIndex()));
                }
                if (this.firstSymbolTable != null) {
                    this.firstSymbolTable.resolve(this.mainSection.getString(this.firstSymbolTable.getNameIndex()));
                }
                for (EncodedStrings es2 : this.entries) {
                    // A string table whose name equals the decoded label goes to the second symbol
                    // table, which must then exist; every other one goes to the first symbol
                    // table, if there is one.
                    if (LabelDecoder.decode("", (short) (ShuffledSeedGenerator.getValue() ^ 0x3964)).equals(es2.getName())) {
                        this.secondSymbolTable.addEntry(es2);
                    } else if (this.firstSymbolTable != null) {
                        this.firstSymbolTable.addEntry(es2);
                    }
                }
                return;
            }
            int seed = SeedGenerator.getValue();
            System.out.println(NoticeDecoder.decode("", (short) (~-1184 & seed | ~seed & ~0x49f), (short) AppConfig.mask(SeedGenerator.getValue(), -17240)) + version);
            return;
        }
        // Without the magic, a message is rebuilt one character at a time using a seed-derived key
        // that shifts with each position, then printed, and nothing is parsed.
        PrintStream printStream = System.out;
        short key = (short) (SeedGenerator.getValue() ^ 0xffffd9b9);
        int[] codePoints = new int["".length()];
        StringCharCursor cursor = new StringCharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(code);
            codePoints[count] = codec.encode(codec.shiftOf(code) - (key + count));
            count = count + 1;
        }
        printStream.println(new String(codePoints, 0, count));
    }

    private byte[] readBytes(int n) throws IOException {
        byte[] buf = new byte[n];
        int read = this.input.read(buf);
        // position advances by the requested count even on a short read, and that case then throws
        // an exception naming both the requested and the actual counts.
        this.position = this.position + ((long) n);
        if (read == n) {
            return buf;
        }
        throw new IOException(TextDecoder.decode("", (short) KeyMixer.mix(SeedProvider.getSeed(), -23838)) + n + MessageDecoder.decode("", (short) (SeedGenerator.getValue() ^ 0xffff8d6c), (short) AppConfig.mask(SeedGenerator.getValue(), -19100)) + read);
    }

    private int swapInt(int n) {
        // Swaps the bytes within each 16-bit half and exchanges the halves; the low half is masked
        // so that sign extension cannot spill into the high bits.
        return (swapShort((short) n) << 16) + (swapShort((short) (n >>> 16)) & 65535);
    }

    private long swapLong(long n) {
        // The swapped low word becomes the high word; the unmasked OR relies on the swapped high
        // word landing in the low 32 bits.
        return ((long) swapInt((int) n)) << 32 | swapInt((int) (n >>> 32));
    }

    public List<EncodedStrings> getEntries() {
        return this.entries;
    }

    /**
     * Reads until read returns 0 or -1, buffers everything so that seek can reset and skip, then
     * parses the whole buffer at once.
     */
    public void load(InputStream stream) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (true) {
            int count = stream.read(buf);
            if (count > 0) {
                baos.write(buf, 0, count);
            } else {
                this.input = new ByteArrayInputStream(baos.toByteArray());
                parse();
                return;
            }
        }
    }

    public SymbolTable getSecondSymbolTable() {
        return this.secondSymbolTable;
    }

    private long readAddress() throws IOException {
        // A 32-bit value read by readInt is sign-extended when widened to long.
        return this.is64Bit ? readLong64() : (long) readInt();
    }

    public void parseFile(File file) throws IOException {
        load(new FileInputStream(file));
    }

    public SymbolTable getFirstSymbolTable() {
        return this.firstSymbolTable;
    }

    private boolean readNeedsByteSwap() throws IOException {
        return this.input.read() == 2;
    }

    private short readShort() throws IOException {
        this.position += 2;
        int b0 = this.input.read();
        int b1 = this.input.read();
        short i = (short) ((b0 << 8) + (b1 << 0));
        if (this.needsByteSwap) {
            return i;
        }
        return swapShort(i);
    }

    public ElfFileParser() {
        this.position = 0;
        this.entries = new ArrayList<>();
    }
}
