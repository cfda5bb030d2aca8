/*
 * Inflates the gzip stream of a BinaryDataReader behind a selector-based dispatch interface, with
 * cases for closing, for reading inflated bytes into a Buffer and for forwarding a call to the
 * source. The GZIPInputStream is built lazily on the first read with a positive count, so the gzip
 * header is consumed then rather than at construction. Closing always closes the source, even when
 * closing the inflater throws. Any failure in dispatch reaches the caller unchecked.
 */
package com.cyterex.absa.homeowner;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.Channels;
import java.util.zip.GZIPInputStream;

/**
 * Inflates a gzip-compressed source. The gzip header is read on the first read.
 */
public final class GzipSource implements CloseableDispatcher {
    private final BinaryDataReader source;
    private InputStream inflater;

    public GzipSource(BinaryDataReader source) {
        if (source == null) {
            throw new IllegalArgumentException("source == null");
        }
        this.source = source;
    }

    @Override
    public Object dispatch(int selector, Object... args) {
        try {
            switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
                case 339:
                    close();
                    return null;
                case 2260: {
                    Buffer sink = (Buffer) args[0];
                    long byteCount = (Long) args[1];
                    // A zero count returns 0 before the inflater is built, so it never forces the
                    // header to be read.
                    if (byteCount < 0) {
                        throw new IllegalArgumentException("byteCount < 0: " + byteCount);
                    }
                    if (byteCount == 0) {
                        return 0L;
                    }
                    if (this.inflater == null) {
                        this.inflater = new GZIPInputStream(Channels.newInputStream(this.source));
                    }
                    // The chunk is capped at 8192 bytes, so a request for 20000 reads at most
                    // 8192. The int cast therefore cannot overflow.
                    byte[] chunk = new byte[(int) Math.min(byteCount, 8192)];
                    int read = this.inflater.read(chunk, 0, chunk.length);
                    if (read == -1) {
                        return -1L;
                    }
                    // Only the bytes actually read go to the sink, and that count is returned,
                    // which may be less than requested.
                    sink.dispatch(215480, chunk, 0, read);
                    return (long) read;
                }
                case 2321:
                    return this.source.dispatch(227153);
                default:
                    return null;
            }
        } catch (Throwable thrown) {
            // Checked IOExceptions from inflating pass through unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void close() throws IOException {
        try {
            if (this.inflater != null) {
                this.inflater.close();
            }
        } finally {
            this.source.close();
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
