package com.cyterex.absa.homeowner;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

/**
 * One stream of an HTTP/2 connection. Closing it with an error code resets it at the peer and
 * removes it from the connection; only the first code counts.
 */
public final class ErrorDispatcher {
    public final int id;
    public final ConnectionHandle connection;
    public ErrorCode errorCode;

    public ErrorDispatcher(int id, ConnectionHandle connection) {
        this.id = id;
        this.connection = connection;
    }

    public Object dispatch(int selector, Object... args) {
        try {
            switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
                case 4: {
                    // closes the stream, sending RST_STREAM; a write failure is thrown
                    ErrorCode rstStatusCode = (ErrorCode) args[0];
                    if (!closeInternal(rstStatusCode)) {
                        return null;
                    }
                    this.connection.writer.dispatch(182681, this.id, rstStatusCode);
                    return null;
                }
                case 5: {
                    // closes the stream; a failure to send RST_STREAM is ignored
                    ErrorCode errorCode = (ErrorCode) args[0];
                    if (!closeInternal(errorCode)) {
                        return null;
                    }
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        this.connection.writer.dispatch(18741, this.id, errorCode);
                    } catch (IOException ignored) {
                    }
                    return null;
                }
                default:
                    return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Records the code and drops the stream from its connection; false if it was closed before.
    private boolean closeInternal(ErrorCode errorCode) {
        synchronized (this) {
            if (this.errorCode != null) {
                return false;
            }
            this.errorCode = errorCode;
        }
        synchronized (this.connection) {
            this.connection.streams.remove(this.id);
        }
        return true;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
