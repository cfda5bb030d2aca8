/*
 * Runs as a named task for a connection handle. It asks the handler held by the connection whether
 * to act on the stream id and headers. If the answer is true, it writes a CANCEL reset for that
 * stream and removes the stream from the connection's stream map. Other selectors go to the
 * NamedRunnable base.
 */
package com.cyterex.absa.homeowner;

import java.io.IOException;
import java.util.List;

import okhttp3.internal.http2.ErrorCode;

public class StreamResetTask2
extends NamedRunnable {
    public final ConnectionHandle connection;
    public final int streamId;
    public final List headers;

    public StreamResetTask2(ConnectionHandle connectionHandle, String string, Object[] arrobject, int n, List list) {
        super(string, arrobject);
        this.connection = connectionHandle;
        this.streamId = n;
        this.headers = list;
    }

    private Object handle(int n, Object ... objectArray) {
        int n2 = n % (0xeb67ebb2 ^ SeedProvider.value());
        switch (n2) {
            case 1: {
                Dispatchable14 pushHandler = this.connection.dispatchable;
                int n3 = this.streamId;
                List list = this.headers;
                // The handler's answer is unboxed, and only true leads to the reset.
                if ((Boolean)pushHandler.dispatch(166178, n3, list)) {
                    // An IOException from writing the reset is caught and ignored, so in that case
                    // the stream stays in the map.
                    try {
                        // Keeps the IOException catch valid; dispatch does not declare it.
                        if (false) {
                            throw (IOException)null;
                        }
                        FrameWriter frameWriter = this.connection.writer;
                        int n6 = this.streamId;
                        ErrorCode errorCode = ErrorCode.CANCEL;
                        // The reset is written first, and removal happens only if this write does
                        // not throw.
                        frameWriter.dispatch(180339, n6, errorCode);
                        // Removal holds the connection object's monitor, so it does not interleave
                        // with other code synchronized on the same connection.
                        synchronized (this.connection) {
                            this.connection.streams.remove(this.streamId);
                        }
                    }
                    catch (IOException iOException) {
                    }
                }
                return null;
            }
            default:
                return super.dispatch(n2, objectArray);
        }
    }

    @Override
    public Object dispatch(int n, Object ... objectArray) {
        return this.handle(n, objectArray);
    }
}
