/*
 * Encodes lists of headers into HPACK header blocks on the Buffer it was given, keeping a dynamic
 * table of recently sent headers so that repeats can go out as indexes. Every operation enters
 * through dispatch into handle, whose switch picks a case from the remainder of the call code
 * against a modulus built from SeedProvider.value(); codes matching no case return null. Table
 * size changes are recorded as pending and announced at the start of the next header block, and
 * insertions evict the oldest entries by byte size before storing. The block and string writers
 * call back through dispatch with integer and string arguments.
 */
package com.cyterex.absa.homeowner;

import java.util.Arrays;
import java.util.List;

import okio.ByteString;

/** Writes HPACK header blocks, byte strings and prefixed integers. */
public final class HeaderBlockWriter {

  /**
   * Shared sink: every encoded byte leaves through its dispatch, so the order of calls here is the
   * order of bytes in the block.
   */
  private final Buffer out;

    /**
     * Live entries occupy the slots after nextHeaderIndex up to the end of the array, newest
     * first, and the slots at or before nextHeaderIndex are free. The array starts with eight
     * slots and doubles when full.
     */
    public Header[] dynamicTable = new Header[8];
    // Array is populated back to front, so new entries always have lowest index.
    public int nextHeaderIndex = dynamicTable.length - 1;
    /**
     * Number of live entries, which sit in slots nextHeaderIndex + 1 through dynamicTable.length -
     * 1.
     */
    public int headerCount = 0;
    /**
     * Sum of hpackSize over the live entries, compared against maxTableSize to decide evictions.
     */
    public int dynamicTableByteCount = 0;
    /**
     * Byte limit for the dynamic table: 4096 with the one-argument constructor, and capped at
     * 16384 when changed later through the size-setting case.
     */
    public int maxTableSize;

    /**
     * Set when the limit changes; the next header block first writes size updates and then clears
     * it.
     */
    private boolean tableSizeChanged;
    /**
     * Smallest limit requested since the last block, so that a shrink followed by a growth is
     * still announced; Integer.MAX_VALUE means no shrink is pending.
     */
    private int smallestTableSize = Integer.MAX_VALUE;
    /**
     * When false, string literals are always written raw and never Huffman-encoded.
     */
    private final boolean useCompression;

  public HeaderBlockWriter(Buffer out) {
    this(4096, true, out);
  }

  public HeaderBlockWriter(int maxTableSize, boolean useCompression, Buffer out) {
    this.maxTableSize = maxTableSize;
    this.useCompression = useCompression;
    this.out = out;
  }

    private Object handle(int i, Object... objArr) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.value())) {
            case 1: {
                // sets the header table size
                Integer requested = (Integer) objArr[0];
                // Requests above 16384 are capped, so asking for 20000 stores 16384.
                int min = Math.min(requested.intValue(), 16384);
                // An unchanged limit records nothing and leaves the pending flag as it was.
                if (this.maxTableSize == min) {
                    return null;
                }
                // Only a decrease lowers the remembered minimum, so growing from 4096 to 8192
                // leaves it unchanged.
                if (min < this.maxTableSize) {
                    this.smallestTableSize = Math.min(this.smallestTableSize, min);
                }
                this.tableSizeChanged = true;
                this.maxTableSize = min;
                // If the new limit is below the bytes in use, entries must go at once; a limit of
                // 1000 with 1500 bytes used passes 500 as the amount to recover.
                if (this.maxTableSize < this.dynamicTableByteCount) {
                    // A zero limit cannot hold any entry, so a no-argument call is made instead of
                    // evicting by byte count.
                    if (this.maxTableSize == 0) {
                        handle(180341, new Object[0]);
                        return null;
                    }
                    handle(185026, Integer.valueOf(this.dynamicTableByteCount - this.maxTableSize));
                    return null;
                }
                return null;
            }
            case 2: {
                // writes a string literal, Huffman-encoded when that is shorter
                ByteString byteString = (ByteString) objArr[0];
                // Huffman is tried only when compression is on; otherwise the raw branch below
                // runs.
                if (this.useCompression) {
                    HuffmanTable huffman = HuffmanTable.INSTANCE;
                    // Totals the Huffman code lengths of every octet to learn the encoded size in
                    // bits before anything is encoded.
                    long encodedBits = 0L;
                    for (int index = 0; index < byteString.size(); index = MBConstants.and(index, 1)) {
                        int octet = ByteMask.and(byteString.getByte(index), 255);
                        encodedBits = LongArithmetic.add(encodedBits, HuffmanTable.CODE_LENGTHS[octet]);
                    }
                    // Adding 7 and shifting by 3 rounds bits up to whole bytes: 100 bits become 13
                    // bytes, so a 20-byte string is Huffman-encoded, while a tie or a longer
                    // result falls through to the raw form.
                    if ((int) (LongArithmetic.add(encodedBits, 7L) >> 3) < byteString.size()) {
                        Buffer buffer = new Buffer();
                        HuffmanTable encoder = HuffmanTable.INSTANCE;
                        int index = 0;
                        long accumulator = 0L;
                        int accumulatorBitCount = 0;
                        // Each octet's code is appended at the low end of the accumulator, and
                        // whole bytes are taken off the top, so at most seven bits stay pending
                        // between octets.
                        while (index < byteString.size()) {
                            int octet = byteString.getByte(index) & 0xff;
                            int code = HuffmanTable.CODES[octet];
                            int codeLength = HuffmanTable.CODE_LENGTHS[octet];
                            accumulator = FinanceSliderLongClickListener.bitwiseOr(accumulator << codeLength, code);
                            accumulatorBitCount += codeLength;
                            while (accumulatorBitCount >= 8) {
                                accumulatorBitCount = BinaryAdder.add(accumulatorBitCount, -8);
                                // After 8 is subtracted, shifting the accumulator right by the
                                // remaining count leaves the oldest eight pending bits in the low
                                // byte.
                                BufferedSink sink = (BufferedSink) buffer.dispatch(208339,
                                        (int) (accumulator >> accumulatorBitCount));
                            }
                            index++;
                        }
                        // With 3 bits left, 255 >>> 3 is 31, which fills the low five bits with
                        // ones, and the accumulator shifted left by 5 places the three pending
                        // bits above them.
                        if (accumulatorBitCount > 0) {
                            // pads the last byte with one bits
                            BufferedSink sink = (BufferedSink) buffer.dispatch(6927,
                                    (int) (255 >>> accumulatorBitCount | accumulator << 8 - accumulatorBitCount));
                        }
                        // The encoded bytes are collected first because the length prefix has to
                        // be written before them.
                        ByteString byteString2 = ByteString.of((byte[]) buffer.dispatch(16363));
                        // The length goes out in a 7-bit prefix with the high bit 128 set, which
                        // marks Huffman data in HPACK; the raw path below passes 0 in that
                        // position instead.
                        dispatch(192048, Integer.valueOf(byteString2.size()), Integer.valueOf(127), Integer.valueOf(128));
                        Buffer written = (Buffer) this.out.dispatch(16408, byteString2);
                        return null;
                    }
                }
                // Reached when compression is off or when Huffman would not be shorter.
                dispatch(58554, Integer.valueOf(byteString.size()), Integer.valueOf(127), Integer.valueOf(0));
                Buffer written = (Buffer) this.out.dispatch(117114, byteString);
                return null;
            }
            case 3: {
                // writes a header block
                List<Header> list = (List) objArr[0];
                // Pending size updates use a 5-bit prefix with flag 32 and must come before any
                // header in the block.
                if (this.tableSizeChanged) {
                    // If the table shrank and then grew, the smaller size is sent first so the
                    // peer also evicts down to it; going from 4096 to 0 and back to 4096 sends 0
                    // and then 4096.
                    if (this.smallestTableSize < this.maxTableSize) {
                        dispatch(177996, Integer.valueOf(this.smallestTableSize), Integer.valueOf(31), Integer.valueOf(32));
                    }
                    this.tableSizeChanged = false;
                    this.smallestTableSize = Integer.MAX_VALUE;
                    dispatch(32792, Integer.valueOf(this.maxTableSize), Integer.valueOf(31), Integer.valueOf(32));
                }
                int size = list.size();
                for (int position = 0; position < size; position++) {
                    Header header = (Header) list.get(position);
                    // Names are compared and written in lowercase, so a mixed-case name still
                    // matches its static entry.
                    ByteString name = header.name.toAsciiLowercase();
                    ByteString value = header.value;
                    // The static map yields a zero-based position, and adding one gives the
                    // one-based HPACK index.
                    Integer staticIndex = StaticHeaderTable.NAME_TO_FIRST_INDEX.get(name);
                    int headerIndex = -1;
                    int headerNameIndex;
                    if (staticIndex != null) {
                        headerNameIndex = staticIndex.intValue() + 1;
                        // static entries 2..7 are also matched by value
                        if (headerNameIndex > 1 && headerNameIndex < 8) {
                            // Checks the first entry for this name and the one after it, so a name
                            // with two static values can match either one; any match here skips
                            // the dynamic search.
                            if ((Boolean) MoreObjects.equal(89009, StaticHeaderTable.STATIC_HEADER_TABLE[headerNameIndex - 1].value, value)) {
                                headerIndex = headerNameIndex;
                            } else if ((Boolean) MoreObjects.equal(89009, StaticHeaderTable.STATIC_HEADER_TABLE[headerNameIndex].value, value)) {
                                headerIndex = headerNameIndex + 1;
                            }
                        }
                    } else {
                        headerNameIndex = -1;
                    }
                    // Without a full static match, the live dynamic slots are scanned from newest
                    // to oldest, and the first match on both name and value wins.
                    if (headerIndex == -1) {
                        int length = this.dynamicTable.length;
                        for (int j = this.nextHeaderIndex + 1; j < length; j++) {
                            if ((Boolean) MoreObjects.equal(89009, this.dynamicTable[j].name, name)) {
                                if ((Boolean) MoreObjects.equal(89009, this.dynamicTable[j].value, value)) {
                                    // Dynamic indexes follow the static table, so the newest
                                    // entry, at nextHeaderIndex + 1, gets the static length plus
                                    // 1.
                                    headerIndex = StaticHeaderTable.STATIC_HEADER_TABLE.length + (j - this.nextHeaderIndex);
                                    break;
                                } else if (headerNameIndex == -1) {
                                    headerNameIndex = MBConstants.and(j - this.nextHeaderIndex, StaticHeaderTable.STATIC_HEADER_TABLE.length);
                                }
                            }
                        }
                    }
                    // A full match costs a single integer, written with the 7-bit prefix and the
                    // indexed flag 128.
                    if (headerIndex != -1) {
                        dispatch(46844, Integer.valueOf(headerIndex), Integer.valueOf(127), Integer.valueOf(128));
                    } else if (headerNameIndex == -1) {
                        // For an unknown name, byte 64 starts a literal with a new name; name and
                        // value are then written as strings and the header is passed on under
                        // another call code.
                        Buffer literal = (Buffer) this.out.dispatch(9386, 64);
                        dispatch(210782, name);
                        dispatch(51526, value);
                        handle(49191, header);
                    } else if (!name.startsWith(Header.PSEUDO_PREFIX) || Header.TARGET_AUTHORITY.equals(name)) {
                        // A known name with a new value is written as the name index in a 6-bit
                        // prefix with flag 64, followed by the value literal; pseudo-headers other
                        // than one equal to TARGET_AUTHORITY do not take this branch.
                        dispatch(4688, Integer.valueOf(headerNameIndex), Integer.valueOf(63), Integer.valueOf(64));
                        dispatch(9370, value);
                        handle(49191, header);
                    } else {
                        // The remaining pseudo-headers use a 4-bit prefix with no flag bits, and
                        // unlike the other literal branches no further call is made for the
                        // header.
                        dispatch(72606, Integer.valueOf(headerNameIndex), Integer.valueOf(15), Integer.valueOf(0));
                        dispatch(35132, value);
                    }
                }
                return null;
            }
            case 4: {
                // writes an integer with a bit prefix
                int value = (Integer) objArr[0];
                int prefixMask = (Integer) objArr[1];
                int bits = (Integer) objArr[2];
                // Values below the prefix mask fit in the first byte together with the flag bits;
                // 10 with mask 31 takes a single byte.
                if (value < prefixMask) {
                    Buffer single = (Buffer) this.out.dispatch(112434, Integer.valueOf(value | bits));
                    return null;
                }
                // Otherwise the first byte carries the flag bits and the prefix mask, and the rest
                // of the value follows in 7-bit groups, lowest group first.
                Buffer prefix = (Buffer) this.out.dispatch(81988, Integer.valueOf(IntBits.or(bits, prefixMask)));
                int remaining;
                // For 1337 with mask 31, remaining starts at 1306; the loop sends its low seven
                // bits, 26, with the continuation bit 128, then shifts to 10, which is below 128
                // and goes out last with no continuation bit.
                for (remaining = value - prefixMask; remaining >= 128; remaining >>>= 7) {
                    Buffer continuation = (Buffer) this.out.dispatch(21096, Integer.valueOf(IntBits.or(128, remaining & 0x7f)));
                }
                Buffer last = (Buffer) this.out.dispatch(93698, (Object) Integer.valueOf(remaining));
                return null;
            }
            case 7:
                // clears the dynamic table
                Arrays.fill(this.dynamicTable, (Object) null);
                // Resetting the free index to the last slot keeps the current array size, so the
                // table never shrinks here.
                this.nextHeaderIndex = this.dynamicTable.length - 1;
                this.headerCount = 0;
                this.dynamicTableByteCount = 0;
                return null;
            case 8: {
                // evicts entries to recover bytes; returns the number evicted
                int bytesToRecover = (Integer) objArr[0];
                int entriesToEvict = 0;
                // A zero or negative amount evicts nothing and returns 0.
                if (bytesToRecover > 0) {
                    // Eviction starts at the last slot, which holds the oldest entry, and stops
                    // once enough bytes are freed or the newest slot has been passed.
                    for (int j = MBConstants.and(this.dynamicTable.length, -1); j >= this.nextHeaderIndex && bytesToRecover > 0; j--) {
                        bytesToRecover -= this.dynamicTable[j].hpackSize;
                        this.dynamicTableByteCount -= this.dynamicTable[j].hpackSize;
                        this.headerCount = MBConstants.and(this.headerCount, -1);
                        entriesToEvict = BinaryAdder.add(entriesToEvict, 1);
                    }
                    // Moves the surviving newer entries toward the end by the number evicted, so
                    // the live slots stay contiguous up to the last slot.
                    System.arraycopy(this.dynamicTable, BinaryAdder.add(this.nextHeaderIndex, 1), this.dynamicTable,
                            MBConstants.and(this.nextHeaderIndex, 1) + entriesToEvict, this.headerCount);
                    // Nulls the slots vacated at the front of the old live range.
                    Arrays.fill(this.dynamicTable, MBConstants.and(this.nextHeaderIndex, 1),
                            BinaryAdder.add(this.nextHeaderIndex, 1) + entriesToEvict, (Object) null);
                    this.nextHeaderIndex = MBConstants.and(this.nextHeaderIndex, entriesToEvict);
                }
                return Integer.valueOf(entriesToEvict);
            }
            case 9: {
                // inserts an entry into the dynamic table
                Header header2 = (Header) objArr[0];
                // An entry larger than the whole limit is never stored; the no-argument call is
                // made and the method returns.
                if (header2.hpackSize > this.maxTableSize) {
                    handle(180341, new Object[0]);
                    return null;
                }
                // Frees space first: with a limit of 4096, 4000 bytes used and a 200-byte entry,
                // 104 bytes are requested, and a zero or negative amount means the entry already
                // fits.
                handle(185026, Integer.valueOf((header2.hpackSize + this.dynamicTableByteCount) - this.maxTableSize));
                // When every slot is live, the array doubles and the old contents go into the
                // upper half, so entries stay packed at the end in the same order; 8 slots become
                // 16, with entries in 8 to 15 and free index 7.
                if (this.headerCount + 1 > this.dynamicTable.length) {
                    Header[] headerArr = new Header[(this.dynamicTable.length * 2)];
                    System.arraycopy(this.dynamicTable, 0, headerArr, this.dynamicTable.length, this.dynamicTable.length);
                    this.nextHeaderIndex = this.dynamicTable.length - 1;
                    this.dynamicTable = headerArr;
                }
                // A new entry takes the free slot just before the newest entry, and the free index
                // then moves one lower.
                int index = this.nextHeaderIndex;
                this.nextHeaderIndex = index - 1;
                this.dynamicTable[index] = header2;
                this.headerCount = BinaryAdder.add(this.headerCount, 1);
                this.dynamicTableByteCount += header2.hpackSize;
                return null;
            }
            default:
                return null;
        }
    }

  public Object dispatch(int i, Object... objArr) {
    return handle(i, objArr);
  }
}
