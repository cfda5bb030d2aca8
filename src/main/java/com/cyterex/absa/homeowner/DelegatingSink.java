/*
 * Wraps another DispatchableStream and passes flush, close, toString and dispatched calls on to
 * it. Every public method goes through handle, which picks its case by the remainder of the
 * selector modulo a SeedProvider value. Each case makes one call on the delegate.
 */
package com.cyterex.absa.homeowner;

import java.io.IOException;

/**
 * A sink that passes writes, flush, close and the timeout on to another sink.
 */
public abstract class DelegatingSink implements DispatchableStream {
    public final DispatchableStream delegate;

    public DelegatingSink(DispatchableStream delegate) {
        // Rejecting null here means no forwarded call can hit a null delegate.
        if (delegate == null) {
            throw new IllegalArgumentException("delegate == null");
        }
        this.delegate = delegate;
    }

    private Object handle(int selector, Object... args) {
        try {
            switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
                case 339:
                    this.delegate.close();
                    return null;
                case 502:
                    this.delegate.flush();
                    return null;
                case 1974:
                    // Names the runtime subclass, e.g. "SomeSink(" followed by the delegate's text
                    // and ")".
                    return getClass().getSimpleName() + "(" + this.delegate.toString() + ")";
                case 2318:
                    // Passes the first two arguments on to the delegate under its own code.
                    return this.delegate.dispatch(140496, args[0], args[1]);
                case 2321:
                    return this.delegate.dispatch(175629);
                default:
                    return null;
            }
        } catch (Throwable thrown) {
            // Any exception, checked or not, reaches the caller as the same object, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void flush() throws IOException {
        handle(110576);
    }

    @Override
    public void close() throws IOException {
        handle(164279);
    }

    @Override
    public String toString() {
        return (String) handle(208070);
    }

    @Override
    public Object dispatch(int selector, Object... args) {
        return handle(selector, args);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
