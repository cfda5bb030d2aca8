/*
 * Writes a body to an HttpConnection's sink in chunked form. Each write sends a length, CRLF, the
 * bytes and CRLF, and close sends the terminating zero-length chunk. Every operation goes through
 * one handle method, which picks a branch from the remainder of its code divided by a key-derived
 * modulus, so flush, close and dispatch differ only in the code they pass. Closing happens once,
 * under the instance lock. After it, writes throw, while flush and close do nothing.
 */
package com.cyterex.absa.homeowner;

import java.io.IOException;

/** Sink that writes the body in chunked encoding. */
public final class ChunkedSink implements DispatchableStream {

    /**
     * Built at construction from a timeout taken from the connection's sink. One branch returns
     * it, and close passes it back to the connection.
     */
    private final ForwardingDelegate delegate;
    public final HttpConnection connection;
    /**
     * Set once by the close branch. Close and flush read it under this object's lock, but the
     * write branch reads it without the lock.
     */
    private boolean closed;

    public ChunkedSink(HttpConnection connection) {
        this.connection = connection;
        this.delegate = new ForwardingDelegate((BaseTimeout) connection.sink.dispatch(96001));
    }

    private Object handle(int i, Object... objects) {
        try {
            // The modulus depends on DispatchKey.value(), so a caller's code picks a branch only
            // through its remainder. A code whose remainder matches no case falls through and
            // returns null.
            switch (i % (0xeb67ebb2 ^ DispatchKey.value())) {
                case 2321:
                    return this.delegate;
                case 339:
                    // The lock makes close run once across threads: only the first caller writes
                    // the final chunk and releases the connection.
                    synchronized (this) {
                        if (this.closed) {
                            return null;
                        }
                        this.closed = true;
                        // Terminating zero-length chunk.
                        BufferedSink written = (BufferedSink) connection.sink.dispatch(84262, "0\r\n\r\n");
                        // Runs only after the terminating chunk is written, so the connection gets
                        // the delegate back and state 3 only once the body has been ended.
                        this.connection.invoke(126469, this.delegate);
                        this.connection.state = 3;
                    }
                    break;
                case 502:
                    synchronized (this) {
                        if (this.closed) {
                            return null;
                        }
                        this.connection.sink.flush();
                    }
                    break;
                case 2318:
                    Buffer source = (Buffer) objects[0];
                    long j = ((Long) objects[1]).longValue();
                    // The closed check comes first, so even a zero-length write on a closed sink
                    // throws. On an open sink, a zero-length write returns without output, because
                    // an empty chunk would read as the end of the body.
                    if (this.closed) {
                        throw new IllegalStateException("closed");
                    } else if (j != 0) {
                        // For example, a write of 5 bytes sends the length 5, CRLF, those 5 bytes
                        // from source and a final CRLF, in that order.
                        BufferedSink lengthWritten = (BufferedSink) connection.sink.dispatch(152137, Long.valueOf(j));
                        BufferedSink separatorWritten = (BufferedSink) connection.sink.dispatch(58500, "\r\n");
                        connection.sink.dispatch(72578, source, Long.valueOf(j));
                        BufferedSink endWritten = (BufferedSink) connection.sink.dispatch(168574, "\r\n");
                        break;
                    } else {
                        return null;
                    }
            }
            return null;
        } catch (Throwable thrown) {
            // Lets checked exceptions from the sink leave handle without being declared or
            // wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the bitwise XOR of the two ints; for example, xor(6, 3) is 5. Each alias below
     * returns this same value.
     */
    public static int xor(int b, int i) {
        return b ^ i;
    }

    /** xor, under the names its callers use for mixing key seeds. */
    public static int encode(int b, int i) {
        return xor(b, i);
    }

    public static int add(int b, int i) {
        return xor(b, i);
    }

    public static int combine(int b, int i) {
        return xor(b, i);
    }

    public static int mix(int b, int i) {
        return xor(b, i);
    }

    public static int transform(int b, int i) {
        return xor(b, i);
    }

    @Override
    public void flush() throws IOException {
        handle(206598);
    }

    @Override
    public void close() throws IOException {
        handle(26101);
    }

    @Override
    public Object dispatch(int i, Object... objects) {
        return handle(i, objects);
    }

    /** Throws the given throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
