/*
 * Every frame starts with the 9-byte header that case 4 writes. Cases 5 to 7 each check closed,
 * write their header through dispatch, write the payload and flush. Because dispatch and close
 * lock the same instance, frames sent from different threads cannot mix their bytes, and a frame
 * cannot start while close is running. The nested dispatch call holds the lock it already has,
 * which Java allows.
 */
package com.cyterex.absa.homeowner;

import java.io.Closeable;
import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

/**
 * Writes HTTP/2 frames to a sink. lastSetting is the largest frame the peer accepts.
 */
public final class FrameWriter implements Closeable {
    public final BufferedSink sink;
    public final HeaderBlockWriter hpackWriter;
    /**
     * 16384 is the default HTTP/2 maximum frame size. A larger value lets longer frames pass the
     * length check.
     */
    public int lastSetting = 16384;
    public boolean closed;

    public FrameWriter(BufferedSink sink) {
        this.sink = sink;
        this.hpackWriter = new HeaderBlockWriter(new Buffer());
    }

    public synchronized Object dispatch(int selector, Object... args) {
        try {
            switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
                case 4: {
                    // the 9-byte frame header: length, type, flags and stream id
                    int streamId = (Integer) args[0];
                    int length = (Integer) args[1];
                    byte type = (Byte) args[2];
                    byte flags = (Byte) args[3];
                    // For example, a length of 20000 against 16384 throws before any byte is
                    // written.
                    if (length > this.lastSetting) {
                        throw new IllegalArgumentException(String.format(
                                "FRAME_SIZE_ERROR length > %d: %d", this.lastSetting, length));
                    }
                    // The top bit of a stream id is reserved, so any negative id is rejected.
                    if ((streamId & 0x80000000) != 0) {
                        throw new IllegalArgumentException(String.format("reserved bit set: %s", streamId));
                    }
                    // The length goes out as 24 bits, high byte first: a length of 4 gives 0, 0,
                    // 4.
                    this.sink.dispatch(63135, (length >>> 16) & 0xff);
                    this.sink.dispatch(191945, (length >>> 8) & 0xff);
                    this.sink.dispatch(65477, length & 0xff);
                    this.sink.dispatch(35031, type & 0xff);
                    this.sink.dispatch(77187, flags & 0xff);
                    this.sink.dispatch(203638, streamId & 0x7fffffff);
                    return null;
                }
                case 5: {
                    // RST_STREAM with the error code
                    int streamId = (Integer) args[0];
                    ErrorCode errorCode = (ErrorCode) args[1];
                    if (this.closed) {
                        throw new IOException("closed");
                    }
                    // A code of -1 has no value to send, so it cannot go into the frame.
                    if (errorCode.httpCode == -1) {
                        throw new IllegalArgumentException();
                    }
                    // The payload is the 4-byte error code, so the length is 4 and the type is
                    // 0x3.
                    dispatch(149892, streamId, 4, (byte) 0x3, (byte) 0);
                    this.sink.dispatch(65460, errorCode.httpCode);
                    this.sink.flush();
                    return null;
                }
                case 6: {
                    // WINDOW_UPDATE by increment bytes
                    int streamId = (Integer) args[0];
                    long increment = (Long) args[1];
                    if (this.closed) {
                        throw new IOException("closed");
                    }
                    // Only 1 to 2^31-1 is allowed, so the cast to int below keeps the value
                    // intact. Both 0 and 0x80000000 are rejected.
                    if (increment == 0 || increment > 0x7fffffffL) {
                        throw new IllegalArgumentException(String.format(
                                "windowSizeIncrement == 0 || windowSizeIncrement > 0x7fffffffL: %s", increment));
                    }
                    dispatch(215468, streamId, 4, (byte) 0x8, (byte) 0);
                    this.sink.dispatch(121668, (int) increment);
                    this.sink.flush();
                    return null;
                }
                case 7: {
                    // PING, or its acknowledgement, with two payload ints
                    boolean ack = (Boolean) args[0];
                    int payload1 = (Integer) args[1];
                    int payload2 = (Integer) args[2];
                    if (this.closed) {
                        throw new IOException("closed");
                    }
                    // A ping belongs to the connection, so the stream is 0. The length is 8 for
                    // its two ints, and flag 0x1 marks an acknowledgement.
                    dispatch(208442, 0, 8, (byte) 0x6, ack ? (byte) 0x1 : (byte) 0);
                    this.sink.dispatch(177876, payload1);
                    this.sink.dispatch(175534, payload2);
                    // Each control frame is flushed at once rather than left in the sink.
                    this.sink.flush();
                    return null;
                }
                default:
                    return null;
            }
        } catch (Throwable thrown) {
            // The IOException thrown for "closed" leaves dispatch through this path, even though
            // dispatch declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public synchronized void close() throws IOException {
        // Once closed is set, cases 5 to 7 throw "closed". Case 4 has no such check.
        this.closed = true;
        this.sink.close();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
