/*
 * Adapts an OutputStream to the dispatch interface. A selector, reduced by the shared seed, picks
 * close, flush, a description, the timeout, or a bulk write that moves bytes from a Buffer into
 * the stream in chunks of at most 8192. The direct flush, close and toString methods repeat their
 * dispatch cases.
 */
package com.cyterex.absa.homeowner;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes buffers to an OutputStream; the counterpart of StreamSource.
 */
public final class StreamSink implements DispatchableStream {
    public final BaseTimeout timeout;
    public final OutputStream out;

    public StreamSink(BaseTimeout timeout, OutputStream out) {
        this.timeout = timeout;
        this.out = out;
    }

    @Override
    public Object dispatch(int selector, Object... args) {
        try {
            switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
                case 339:
                    this.out.close();
                    return null;
                case 502:
                    this.out.flush();
                    return null;
                case 1974:
                    return "sink(" + this.out + ")";
                case 2318: {
                    // moves byteCount bytes from the buffer to the stream
                    Buffer source = (Buffer) args[0];
                    // The count arrives boxed and is cast to Long, so callers must pass a long,
                    // not an int.
                    long byteCount = (Long) args[1];
                    ByteStringUtil.checkOffsetAndCount(77289, source.size, 0L, byteCount);
                    // One scratch array is used per call, and each pass copies at most its length,
                    // so writing 20000 bytes takes passes of 8192, 8192 and 3616.
                    byte[] chunk = new byte[8192];
                    while (byteCount > 0) {
                        // The timeout is checked before every write.
                        this.timeout.dispatch(91345);
                        int read = (Integer) source.dispatch(51532, chunk, 0, (int) Math.min(byteCount, chunk.length));
                        this.out.write(chunk, 0, read);
                        // The remaining count falls by the number the source call returned, so the
                        // loop ends once the requested total has been written.
                        byteCount -= read;
                    }
                    return null;
                }
                case 2321:
                    return this.timeout;
                default:
                    return null;
            }
        } catch (Throwable thrown) {
            // Every failure, including the stream's IOException, leaves dispatch unchecked;
            // sneakyThrow throws itself, so this throw only lets the method end without a return.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void flush() throws IOException {
        this.out.flush();
    }

    @Override
    public void close() throws IOException {
        this.out.close();
    }

    @Override
    public String toString() {
        return "sink(" + this.out + ")";
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
