/*
 * Base class that wraps another CloseableDispatcher and forwards closing, reads and timeout
 * lookups to it, describing itself as its class name around the delegate's text. Calls go through
 * one handler keyed by a selector taken modulo a seed-derived value, and unmatched selectors
 * return null. Any throwable from the delegate, checked IOException included, propagates unwrapped
 * through rethrow.
 */
package com.cyterex.absa.homeowner;

import java.io.IOException;

/**
 * Wraps another dispatcher and forwards close and its selectors to it.
 */
public abstract class DelegatingResource implements CloseableDispatcher {

    public final CloseableDispatcher delegate;

    public DelegatingResource(CloseableDispatcher closeableDispatcher) {
        // Rejecting null here keeps every forwarded call from failing later on a missing delegate.
        if (closeableDispatcher == null) {
            throw new IllegalArgumentException("delegate == null");
        }
        this.delegate = closeableDispatcher;
    }

    private Object handle(int selector, Object... arguments) {
        try {
            Object result = null;
            switch (selector % (0xeb67ebb2 ^ SeedProvider.seedValue())) {
                case 339:
                    this.delegate.close();
                    break;
                case 1974:
                    // For example, a subclass named Source wrapping a delegate whose text is
                    // "file" yields "Source(file)".
                    result = getClass().getSimpleName() + "(" + this.delegate.toString() + ")";
                    break;
                case 2260: {
                    Buffer sink = (Buffer) arguments[0];
                    long byteCount = (Long) arguments[1];
                    // Forwards the sink and byte count under the delegate's own selector and
                    // unboxes the count it returns, so a null result throws NullPointerException.
                    result = ((Long) this.delegate.dispatch(194304, sink, byteCount)).longValue();
                    break;
                }
                case 2321:
                    result = (BaseTimeout) this.delegate.dispatch(194365);
                    break;
                default:
                    return null;
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void close() throws IOException {
        handle(44837);
    }

    @Override
    public String toString() {
        return (String) handle(175282);
    }

    @Override
    public Object dispatch(int selector, Object... arguments) {
        return handle(selector, arguments);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable propagates unchanged, and the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
