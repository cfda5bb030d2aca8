package com.cyterex.absa.homeowner;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

/**
 * A timeout and a deadline for one operation. A timeout of zero means none; the deadline counts
 * only while hasDeadline is set. Calls come through dispatch and are answered in invoke.
 */
public class BaseTimeout {
    /** Never times out: WaitableTask ignores timeouts and deadlines. */
    public static final BaseTimeout NONE = new WaitableTask();

    private boolean hasDeadline;
    private long deadlineNanoTime;
    private long timeoutNanos;

    public Object dispatch(int selector, Object... args) {
        return invoke(selector, args);
    }

    public Object invoke(int selector, Object... args) {
        try {
            switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
                case 2:
                    // clears the deadline
                    this.hasDeadline = false;
                    return this;
                case 3:
                    // clears the timeout
                    this.timeoutNanos = 0;
                    return this;
                case 4:
                    // the deadline, only when one is set
                    if (!this.hasDeadline) {
                        throw new IllegalStateException("No deadline");
                    }
                    return this.deadlineNanoTime;
                case 5:
                    // sets the deadline as a System.nanoTime() value
                    this.hasDeadline = true;
                    this.deadlineNanoTime = (Long) args[0];
                    return this;
                case 6:
                    return this.hasDeadline;
                case 7:
                    // throws when the thread was interrupted or the deadline has passed
                    if (Thread.interrupted()) {
                        Thread.currentThread().interrupt();
                        throw new InterruptedIOException("interrupted");
                    }
                    if (this.hasDeadline && this.deadlineNanoTime - System.nanoTime() <= 0) {
                        throw new InterruptedIOException("deadline reached");
                    }
                    return null;
                case 8: {
                    // sets the timeout; a negative one is rejected
                    long timeout = (Long) args[0];
                    TimeUnit unit = (TimeUnit) args[1];
                    if (timeout < 0) {
                        throw new IllegalArgumentException("timeout < 0: " + timeout);
                    }
                    if (unit == null) {
                        throw new IllegalArgumentException("unit == null");
                    }
                    this.timeoutNanos = unit.toNanos(timeout);
                    return this;
                }
                case 9:
                    return this.timeoutNanos;
                default:
                    return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
