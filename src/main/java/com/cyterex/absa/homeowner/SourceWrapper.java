/*
 * Wraps a BoundedSource over an HTTP connection so that reads stop cleanly at end of input and
 * close is idempotent. A read checks its arguments and forwards to the parent until the parent
 * first returns -1. It then marks the source exhausted and answers -1 from then on. Close
 * dispatches a flag that tells whether the end was reached.
 */
package com.cyterex.absa.homeowner;

import java.io.IOException;

public class SourceWrapper extends BoundedSource {

    /**
     * Set on the first -1 read; after that, reads return -1 without calling the parent again.
     */
    private boolean exhausted;

    public SourceWrapper(HttpConnection request) {
        super(request, null);
    }

    @Override
    public void close() throws IOException {
        handle(98703);
    }

    private Object handle(int item, Object... params) {
        Object returnObject = null;
        int code = item % (0xeb67ebb2 ^ DispatchSeed.value());
        switch (code) {

            case 2260:
                Buffer sink = (Buffer) params[0];
                long byteCount = (long) params[1];
                if (byteCount < 0) {
                    throw new IllegalArgumentException("byteCount < 0: " + byteCount);
                }
                if (closed) {
                    throw new IllegalStateException("closed");
                }
                long result = -1L;
                if (!exhausted) {
                    long read = (long) super.dispatch(229434, sink, byteCount);
                    if (read == -1L) {
                        exhausted = true;
                        dispatch(88997, true, null);
                    } else {
                        result = read;
                    }
                }
                returnObject = result;
                break;

            case 339: // close()
                if (closed) {
                    return null;
                }
                // Closing before exhaustion dispatches false, while reaching the end dispatched
                // true, so the two endings can be told apart.
                if (!exhausted) {
                    dispatch(227175, false, null);
                }
                closed = true;
                break;
            default:
                returnObject = super.dispatch(code, params);
        }
        return returnObject;
    }

    @Override
    public Object dispatch(int item, Object... params) {
        Object object = null;
        object = handle(item, params);
        return object;
    }

}
