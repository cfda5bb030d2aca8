/*
 * Timeout watchdog for a stream. When cancelled, it sends CANCEL through its error dispatcher, and
 * it can build a SocketTimeoutException with an optional cause. Another branch queries itself
 * through dispatch and, when the answer is true, throws the exception that a second dispatch call
 * returns. Unknown selectors go to TimeoutWatchdog.
 */
package com.cyterex.absa.homeowner;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.internal.http2.ErrorCode;

public class StreamTimeoutTask
extends TimeoutWatchdog {
    public final ErrorDispatcher dispatcher;

    public StreamTimeoutTask(ErrorDispatcher errorDispatcher) {
        super();
        this.dispatcher = errorDispatcher;
    }

    private Object handle(int n, Object ... objectArray) {
        try {
            SocketTimeoutException socketTimeoutException = null;
            int n2 = n % (0xeb67ebb2 ^ SeedProvider.value());
            switch (n2) {
                case 1:
                    if ((Boolean)this.dispatch(32801)) {
                        throw (IOException)this.dispatch(156928, new Object[]{null});
                    }
                    break;
                case 14: {
                    IOException iOException = (IOException)objectArray[0];
                    // The message is "timeout", and a null argument gives a bare exception with no
                    // cause.
                    socketTimeoutException = new SocketTimeoutException("timeout");
                    if (iOException != null) {
                        // initCause is used because SocketTimeoutException has no constructor that
                        // takes a cause.
                        socketTimeoutException.initCause(iOException);
                    }
                    break;
                }
                case 15: {
                    this.dispatcher.dispatch(42161, ErrorCode.CANCEL);
                    break;
                }
                default:
                    return super.dispatch(n2, objectArray);
            }
            // Branches that build no exception return null here.
            return socketTimeoutException;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves handle undeclared and unwrapped, because the
            // generic cast is erased at runtime.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object dispatch(int n, Object ... objectArray) {
        return this.handle(n, objectArray);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
