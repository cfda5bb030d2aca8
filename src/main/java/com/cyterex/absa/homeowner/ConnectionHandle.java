/*
 * Represents an HTTP/2 connection. streams maps stream ids to open streams in insertion order,
 * writer sends frames to the configured sink, and the listener and dispatchable come from the
 * socket config. dispatch handles shutdown, which closes every registered stream and then the
 * writer, and ping, which on a write failure goes on to close the connection. Checked exceptions
 * from either path leave dispatch unwrapped through sneakyThrow.
 */
package com.cyterex.absa.homeowner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.internal.http2.ErrorCode;

/**
 * An HTTP/2 connection: its open streams by id, the frame writer, the listener for new streams
 * and settings, and the handler of pushed streams.
 */
public final class ConnectionHandle {
    public final String hostname;
    public final BaseDispatchFragment listener;
    public final Dispatchable14 dispatchable;
    public final FrameWriter writer;
    /**
     * Accessed under this object's monitor when shutdown takes a snapshot and clears the map.
     */
    public final Map<Integer, ErrorDispatcher> streams = new LinkedHashMap<>();

    public ConnectionHandle(SocketConfig config) {
        this.hostname = config.host;
        this.listener = config.protocol;
        this.dispatchable = config.type;
        this.writer = new FrameWriter(config.sink);
    }

    public Object dispatch(int selector, Object... args) {
        try {
            switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
                case 1: {
                    // Closes every stream with streamCode, then the writer; the first failure is
                    // thrown after all were tried. connectionCode is not sent.
                    ErrorCode connectionCode = (ErrorCode) args[0];
                    ErrorCode streamCode = (ErrorCode) args[1];
                    List<ErrorDispatcher> streamsToClose;
                    // The copy and the clear happen together under the lock, while the streams are
                    // closed outside it, so a slow stream close does not hold the lock; streams
                    // added after the clear stay in the map.
                    synchronized (this) {
                        streamsToClose = new ArrayList<>(this.streams.values());
                        this.streams.clear();
                    }
                    IOException thrown = null;
                    // A failing stream does not stop the loop, and only the first IOException is
                    // kept. For example, if streams 3 and 5 fail in that map order, the error from
                    // 3 is thrown after 5 and the writer have been tried.
                    for (ErrorDispatcher stream : streamsToClose) {
                        try {
                            // This throw never runs; without it, the IOException catch below would
                            // be illegal Java, because dispatch declares no checked exception.
                            if (false) {
                                throw (IOException) null;
                            }
                            stream.dispatch(206100, streamCode);
                        } catch (IOException e) {
                            if (thrown == null) {
                                thrown = e;
                            }
                        }
                    }
                    try {
                        // The writer is closed even when a stream failed, and its error is kept
                        // only if no stream failed before it.
                        this.writer.close();
                    } catch (IOException e) {
                        if (thrown == null) {
                            thrown = e;
                        }
                    }
                    // This is thrown inside the outer try, so it leaves dispatch through
                    // sneakyThrow as the original IOException.
                    if (thrown != null) {
                        throw thrown;
                    }
                    return null;
                }
                case 9: {
                    // sends a ping; a failure closes the connection with PROTOCOL_ERROR
                    boolean reply = (Boolean) args[0];
                    int payload1 = (Integer) args[1];
                    int payload2 = (Integer) args[2];
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // The reply flag and both ints go to the writer as the ping frame's
                        // contents.
                        this.writer.dispatch(140527, reply, payload1, payload2);
                    } catch (IOException e) {
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            // Any IOException from this nested dispatch is dropped, so a failed
                            // ping surfaces no IOException to the caller.
                            dispatch(72603, ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR);
                        } catch (IOException ignored) {
                        }
                    }
                    return null;
                }
                default:
                    return null;
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, is rethrown unchanged; the returned value is never
            // used, because sneakyThrow always throws.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable propagates
        // as it is.
        throw (T) thrown;
    }
}
