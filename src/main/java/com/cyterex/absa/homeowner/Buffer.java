/*
 * Keeps bytes in memory as a ring of BufferSegment objects linked by next and prev, each holding
 * at most 8192 bytes: head is the oldest segment and head.prev the tail. Writes fill the tail
 * through writableSegment, which gets another segment from SegmentPool when the tail lacks room or
 * is not owned. Reads copy from head and, once a segment is emptied, move head on and hand the
 * segment to SegmentPool. size is updated on every write and read. dispatch routes to handle by
 * the remainder of the selector against the seed-derived divisor.
 */
package com.cyterex.absa.homeowner;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import okio.ByteString;

/**
 * Bytes held in memory, in a circular list of segments: reads take from the head and writes go
 * to the tail. size counts the bytes held.
 */
public final class Buffer implements BufferedSink {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public BufferSegment head;
    public long size;

    public Buffer() {
    }

    private Object handle(int selector, Object... args) {
        switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 3: {
                // bytes in full segments, which can be written out without waiting for more
                long result = this.size;
                // An empty buffer has no head, so this must return before head.prev is read.
                if (result == 0) {
                    return 0L;
                }
                BufferSegment tail = this.head.prev;
                if (tail.limit < 8192 && tail.owner) {
                    result -= tail.limit - tail.pos;
                }
                return result;
            }
            case 8: {
                byte[] sink = (byte[]) args[0];
                int offset = (Integer) args[1];
                int byteCount = (Integer) args[2];
                return read(sink, offset, byteCount);
            }
            case 10:
                // Decodes every held byte as UTF-8, which leaves the buffer empty.
                return new String(readByteArray(), UTF_8);
            case 13:
                return writableSegment((Integer) args[0]);
            case 14: {
                byte[] bytes = ((ByteString) args[0]).toByteArray();
                write(bytes, 0, bytes.length);
                return this;
            }
            case 15: {
                byte[] source = (byte[]) args[0];
                write(source, 0, source.length);
                return this;
            }
            case 16:
            case 2229:
                write((byte[]) args[0], (Integer) args[1], (Integer) args[2]);
                return this;
            case 18:
            case 2243:
                writeByte((Integer) args[0]);
                return this;
            case 19:
                // The number is written as decimal ASCII text; e.g. -42 becomes the three bytes
                // '-', '4', '2'.
                writeAscii(Long.toString((Long) args[0]));
                return this;
            case 20:
                // Long.toHexString treats the value as unsigned, so -1 writes sixteen 'f'
                // characters.
                writeAscii(Long.toHexString((Long) args[0]));
                return this;
            case 21:
            case 2226: {
                int i = (Integer) args[0];
                // Big-endian: 0x01020304 is written as 01, 02, 03, 04, since writeByte keeps only
                // the low eight bits of each shift.
                writeByte(i >>> 24);
                writeByte(i >>> 16);
                writeByte(i >>> 8);
                writeByte(i);
                return this;
            }
            case 22: {
                int s = (Integer) args[0];
                // The low sixteen bits are written high byte first.
                writeByte(s >>> 8);
                writeByte(s);
                return this;
            }
            case 24: {
                String string = (String) args[0];
                int beginIndex = (Integer) args[1];
                int endIndex = (Integer) args[2];
                byte[] bytes = string.substring(beginIndex, endIndex).getBytes(UTF_8);
                write(bytes, 0, bytes.length);
                return this;
            }
            case 25: {
                // Character.toChars gives a surrogate pair above U+FFFF, so one code point becomes
                // one to four UTF-8 bytes.
                byte[] bytes = new String(Character.toChars((Integer) args[0])).getBytes(UTF_8);
                write(bytes, 0, bytes.length);
                return this;
            }
            case 2311:
                return readByteArray();
            case 2318: {
                // moves byteCount bytes from the source buffer to the end of this one
                Buffer source = (Buffer) args[0];
                long byteCount = (Long) args[1];
                // A buffer cannot be its own source.
                if (source == this) {
                    throw new IllegalArgumentException("source == this");
                }
                // byteCount must not exceed what the source holds, so the loop below never runs
                // past its end.
                ByteStringUtil.checkOffsetAndCount(173311, source.size, 0L, byteCount);
                byte[] chunk = new byte[8192];
                while (byteCount > 0) {
                    // Each pass moves at most 8192 bytes, and no more than the head segment of the
                    // source has left.
                    int read = source.read(chunk, 0, (int) Math.min(byteCount, chunk.length));
                    write(chunk, 0, read);
                    byteCount -= read;
                }
                return null;
            }
            default:
                return null;
        }
    }

    // Returns a tail segment with room for at least minimumCapacity more bytes.
    private BufferSegment writableSegment(int minimumCapacity) {
        // A request outside 1..8192 could never fit in one segment.
        if (minimumCapacity < 1 || minimumCapacity > 8192) {
            throw new IllegalArgumentException();
        }
        if (this.head == null) {
            // The first segment points to itself both ways, forming a ring of one.
            this.head = (BufferSegment) SegmentPool.recycle(58552);
            this.head.next = this.head;
            this.head.prev = this.head;
            return this.head;
        }
        BufferSegment tail = this.head.prev;
        // A tail without room or not owned is replaced by what its dispatch returns when given a
        // pooled segment.
        if (tail.limit + minimumCapacity > 8192 || !tail.owner) {
            tail = (BufferSegment) tail.dispatch(110077, SegmentPool.recycle(201414));
        }
        return tail;
    }

    private void write(byte[] source, int offset, int byteCount) {
        ByteStringUtil.checkOffsetAndCount(53869, (long) source.length, (long) offset, (long) byteCount);
        int limit = offset + byteCount;
        while (offset < limit) {
            BufferSegment tail = writableSegment(1);
            // Copies only what fits in the tail; e.g. 10000 bytes into an empty buffer fill one
            // segment with 8192 and the next with 1808.
            int toCopy = Math.min(limit - offset, 8192 - tail.limit);
            System.arraycopy(source, offset, tail.data, tail.limit, toCopy);
            offset += toCopy;
            tail.limit += toCopy;
        }
        // size grows once by the full count after every byte is in place.
        this.size += byteCount;
    }

    private void writeAscii(String text) {
        byte[] bytes = text.getBytes(UTF_8);
        write(bytes, 0, bytes.length);
    }

    private void writeByte(int b) {
        BufferSegment tail = writableSegment(1);
        // The int is narrowed to its low eight bits.
        tail.data[tail.limit++] = (byte) b;
        this.size++;
    }

    // Reads up to byteCount bytes from the head segment; -1 when this buffer is empty.
    private int read(byte[] sink, int offset, int byteCount) {
        ByteStringUtil.checkOffsetAndCount(173311, (long) sink.length, (long) offset, (long) byteCount);
        BufferSegment segment = this.head;
        if (segment == null) {
            return -1;
        }
        // A read never crosses a segment boundary, so callers may get fewer bytes than asked and
        // must loop.
        int toCopy = Math.min(byteCount, segment.limit - segment.pos);
        System.arraycopy(segment.data, segment.pos, sink, offset, toCopy);
        segment.pos += toCopy;
        this.size -= toCopy;
        // An emptied head is unlinked and returned to SegmentPool, so the next read starts at the
        // following segment.
        if (segment.pos == segment.limit) {
            this.head = (BufferSegment) segment.dispatch(196730);
            SegmentPool.recycle(227175, segment);
        }
        return toCopy;
    }

    private byte[] readByteArray() {
        // The result must fit in one Java array.
        if (this.size > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("byteCount > Integer.MAX_VALUE: " + this.size);
        }
        byte[] result = new byte[(int) this.size];
        int offset = 0;
        // Repeated reads are needed because each stops at the end of a segment.
        while (offset < result.length) {
            offset += read(result, offset, result.length - offset);
        }
        return result;
    }

    public byte readByte() {
        if (this.size == 0) {
            throw new IllegalStateException("size == 0");
        }
        BufferSegment segment = this.head;
        byte b = segment.data[segment.pos++];
        this.size--;
        if (segment.pos == segment.limit) {
            this.head = (BufferSegment) segment.dispatch(81972);
            SegmentPool.recycle(220149, segment);
        }
        return b;
    }

    /** Drops every byte held. */
    public void clear() {
        // Each segment goes back to SegmentPool as head moves on, and size is reset once the ring
        // is gone.
        while (this.head != null) {
            BufferSegment segment = this.head;
            this.head = (BufferSegment) segment.dispatch(100708);
            SegmentPool.recycle(159257, segment);
        }
        this.size = 0;
    }

    @Override
    public int write(ByteBuffer source) {
        int byteCount = source.remaining();
        int remaining = byteCount;
        while (remaining > 0) {
            BufferSegment tail = writableSegment(1);
            // Fills segments the same way as the byte-array write, taking the ByteBuffer's
            // remaining bytes and advancing its position.
            int toCopy = Math.min(remaining, 8192 - tail.limit);
            source.get(tail.data, tail.limit, toCopy);
            remaining -= toCopy;
            tail.limit += toCopy;
        }
        this.size += byteCount;
        return byteCount;
    }

    @Override
    public boolean isOpen() {
        // The buffer holds no outside resource, so it reports itself open and flush and close do
        // nothing.
        return true;
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }

    @Override
    public Object dispatch(int selector, Object... args) {
        return handle(selector, args);
    }
}
