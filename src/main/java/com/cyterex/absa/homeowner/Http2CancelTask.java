/*
 * Runs one HTTP/2 stream data step as a NamedRunnable task, using the stream id, buffer, byte
 * count and finished flag fixed at construction. When handle's key is 1, it passes them to the
 * connection's dispatchable. When that returns true, it writes ErrorCode.CANCEL for the stream.
 * After a true result or a finished stream, it drops the stream from the connection's streams.
 * Other keys go to NamedRunnable's dispatch.
 */
package com.cyterex.absa.homeowner;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

public class Http2CancelTask extends NamedRunnable {
    public final ConnectionHandle conn;
    public final int streamId;
    public final Buffer source;
    public final int byteCount;
    public final boolean finished;

    public Http2CancelTask(ConnectionHandle conn, String tag, Object[] args,
                                int streamId, Buffer source, int byteCount, boolean finished) {
        super(tag, args);
        this.conn = conn;
        this.streamId = streamId;
        this.source = source;
        this.byteCount = byteCount;
        this.finished = finished;
    }

    private Object handle(int field, Object... args) {
        // The key is the remainder against a SeedProvider-derived divisor, so the stream work runs
        // only when that remainder is 1.
        int key = field % (int)(SeedProvider.next() ^ 0xeb67ebb2);
        switch (key) {
            case 1: try {
                if (false) {
                    throw (IOException) null;
                }
                // If this call throws IOException, the handler below drops it, and neither the
                // cancel write nor the removal happens.
                boolean cancel =
                        (boolean) conn.dispatchable.dispatch(131034, streamId, source, byteCount, finished);

                if (cancel) {
                    conn.writer.dispatch(53871, streamId, ErrorCode.CANCEL);
                }

                if (cancel || finished) {
                    // Removal takes conn's monitor so it is serialized with any other code
                    // synchronizing on the same connection.
                    synchronized (conn) {
                        conn.streams.remove(streamId);
                    }
                }
            } catch (IOException ignored) {
            }
            break;
            default:
                // Unmatched keys return whatever the parent's dispatch yields, while case 1 breaks
                // out and returns null.
                return super.dispatch(key, args);
        }
        return null;
    }

    @Override
    public Object dispatch(int field, Object... args) {
        return handle(field, args);
    }
}
