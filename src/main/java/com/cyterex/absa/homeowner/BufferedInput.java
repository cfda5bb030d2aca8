/*
 * Reads from a CloseableDispatcher through an in-memory Buffer: request pulls chunks of up to 8192
 * bytes from the source until enough are held, and the read methods then take bytes from the
 * buffer. Numbers are read big-endian. close marks the reader closed, closes the source and drops
 * buffered bytes, after which any request throws.
 */
package com.cyterex.absa.homeowner;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A source read through an in-memory buffer, so that small reads do not each reach the
 * underlying source.
 */
public final class BufferedInput implements BinaryDataReader {
    public final Buffer buffer = new Buffer();
    public final CloseableDispatcher source;
    public boolean closed;

    public BufferedInput(CloseableDispatcher source) {
        // A null source is rejected here rather than on the first read.
        if (source == null) {
            throw new NullPointerException("source == null");
        }
        this.source = source;
    }

    // Reads from the source until byteCount bytes are buffered; false at the end of the source.
    private boolean request(long byteCount) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // Loops because one source read may add fewer bytes than needed; -1 means the source has
        // ended.
        while (this.buffer.size < byteCount) {
            if ((Long) this.source.dispatch(42074, this.buffer, 8192L) == -1) {
                return false;
            }
        }
        return true;
    }

    private void require(long byteCount) throws EOFException {
        // A source that ends early becomes EOFException, so the fixed-size reads below always find
        // their bytes.
        if (!request(byteCount)) {
            throw new EOFException();
        }
    }

    @Override
    public byte readByte() throws IOException {
        require(1);
        return this.buffer.readByte();
    }

    @Override
    public short readShort() throws IOException {
        require(2);
        // Bytes are masked to stop sign extension; 0xFF then 0x01 give 0xFF01, which as a short is
        // -255.
        return (short) (((this.buffer.readByte() & 0xff) << 8) | (this.buffer.readByte() & 0xff));
    }

    @Override
    public int readInt() throws IOException {
        require(4);
        // e.g. the bytes 00 00 01 00 give 256.
        return ((this.buffer.readByte() & 0xff) << 24)
                | ((this.buffer.readByte() & 0xff) << 16)
                | ((this.buffer.readByte() & 0xff) << 8)
                | (this.buffer.readByte() & 0xff);
    }

    @Override
    public void readFully(byte[] sink) throws IOException {
        // All sink.length bytes are buffered first; the loop then drains them, since one buffer
        // read stops at a segment boundary.
        require(sink.length);
        int offset = 0;
        while (offset < sink.length) {
            offset += (Integer) this.buffer.dispatch(28112, sink, offset, sink.length - offset);
        }
    }

    @Override
    public int read(ByteBuffer sink) throws IOException {
        // Returns -1 only when nothing is buffered and the source has ended; otherwise it copies
        // what is buffered, up to the room in sink.
        if (this.buffer.size == 0 && !request(1)) {
            return -1;
        }
        byte[] bytes = new byte[(int) Math.min(sink.remaining(), this.buffer.size)];
        readFully(bytes);
        sink.put(bytes);
        return bytes.length;
    }

    @Override
    public boolean isOpen() {
        return !this.closed;
    }

    @Override
    public void close() throws IOException {
        // A second close does nothing.
        if (this.closed) {
            return;
        }
        this.closed = true;
        this.source.close();
        this.buffer.clear();
    }

    @Override
    public Object dispatch(int selector, Object... args) {
        try {
            switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
                case 339:
                    close();
                    return null;
                case 1974:
                    return "buffer(" + this.source + ")";
                case 2260: {
                    // moves up to byteCount buffered bytes into the sink; -1 at the end
                    Buffer sink = (Buffer) args[0];
                    long byteCount = (Long) args[1];
                    if (byteCount < 0) {
                        throw new IllegalArgumentException("byteCount < 0: " + byteCount);
                    }
                    // Moves only what is already buffered, after at most one refill; e.g. asking
                    // for 10000 with 300 buffered moves 300.
                    if (this.buffer.size == 0 && !request(1)) {
                        return -1L;
                    }
                    long toRead = Math.min(byteCount, this.buffer.size);
                    sink.dispatch(84288, this.buffer, toRead);
                    return toRead;
                }
                case 2321:
                    // The source's answer to this selector is passed on unchanged.
                    return this.source.dispatch(53845);
                default:
                    return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String toString() {
        // The text is built by dispatch.
        return (String) dispatch(44130);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
