/*
 * Wraps a CloseableDispatcher so that closing first closes a CloseableSnapshot and then the
 * wrapped resource. close and dispatch both go through dispatchClose: a remainder of 339 does the
 * two-step close, and any other remainder is forwarded to DelegatingResource.dispatch. It also
 * exposes float addition under three names.
 */
package com.cyterex.absa.homeowner;

import java.io.IOException;

public class ClosingWrapper extends DelegatingResource {

    public final CalculatorField calculator;

    public final CloseableSnapshot snapshot;

    public ClosingWrapper(CalculatorField calculator, CloseableDispatcher resource, CloseableSnapshot snapshot) {
        super(resource);

        this.calculator = calculator;
        this.snapshot = snapshot;
    }

    public static float add(float a, float b){
        return a + b;
    }

    /** add, under the names its callers use. */
    public static float interpolate(float a, float b) {
        return add(a, b);
    }

    public static float wrap(float a, float b) {
        return add(a, b);
    }

    private Object dispatchClose(int switchCase, Object... args) {
        try {
            // The remainder, not the original switchCase, is what gets forwarded to the parent
            // dispatch.
            int reducedCase = switchCase % (0xeb67ebb2 ^ SeedProvider.next());
            switch(reducedCase){
                case 339:
                    // The snapshot is closed first; if it throws, super.close is skipped.
                    this.snapshot.close();
                    super.close();
                    return null;
                default:
                    return super.dispatch(reducedCase, args);
            }
        } catch (Throwable thrown) {
            // Any throwable, including a checked IOException, leaves unchanged and unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public void close() throws IOException {
        this.dispatchClose(131491);
    }

    @Override
    public Object dispatch(int switchCase, Object... args) {
        return dispatchClose(switchCase, args);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so it checks nothing at run time and the original throwable
        // propagates.
        throw (T) thrown;
    }
}
