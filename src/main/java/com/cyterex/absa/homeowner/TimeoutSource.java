/*
 * Wraps a CloseableDispatcher so that reads and closes report to a TimeoutWatchdog. A private
 * switch, chosen by the reduced key, closes the source, reads into a Buffer, builds a descriptive
 * name or returns the watchdog. A read sends the watchdog a call first and a completion call
 * afterwards, with true on success or false on failure. An IOException from the source goes
 * through the watchdog, which returns the exception to throw. Any throwable leaving the switch is
 * rethrown unchanged by sneakyThrow.
 */
package com.cyterex.absa.homeowner;

import java.io.IOException;

public class TimeoutSource implements CloseableDispatcher {
    public final CloseableDispatcher source;
    public final TimeoutWatchdog watchdog;

    public TimeoutSource(TimeoutWatchdog watchdog, CloseableDispatcher eagerSource) {
        this.watchdog = watchdog;
        this.source = eagerSource;
    }

    @Override
    public Object dispatch(int placeholder, Object... fragmentIds) {
        return dispatchInternal(placeholder, fragmentIds);
    }

    private Object dispatchInternal(int placeholder, Object... fragmentIds) {
        try {
            Object result = null;
            switch (placeholder % (0xeb67ebb2 ^ SeedProvider.seed())) {
                case 339:
                    try {
                        try {
                            // Closing has no preceding watchdog call; only the true or false
                            // completion call follows.
                            this.source.close();
                        } catch (IOException e) {
                            // The watchdog's result is cast to IOException and thrown in place of
                            // the original, so it may wrap or replace it.
                            throw (IOException) this.watchdog.dispatch(58561, e);
                        }
                    } catch (Throwable th) {
                        // On any failure, including the one just rethrown, the watchdog gets false
                        // before the throwable propagates.
                        this.watchdog.dispatch(196740, false);
                        throw th;
                    }
                    // True is sent only when close returned normally.
                    this.watchdog.dispatch(126480, true);
                    break;
                case 1974:
                    result = "AsyncTimeout.source(" + this.source + ")";
                    break;
                case 2260:
                    Buffer buffer = (Buffer) fragmentIds[0];
                    long j = ((Long) fragmentIds[1]).longValue();
                    this.watchdog.dispatch(70270);
                    long read;
                    try {
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            // The wrapped source must return the byte count as a Long, or the cast
                            // throws ClassCastException.
                            read = ((Long) this.source.dispatch(138096, buffer, Long.valueOf(j))).longValue();
                        } catch (IOException e2) {
                            throw (IOException) this.watchdog.dispatch(220159, e2);
                        }
                    } catch (Throwable th) {
                        this.watchdog.dispatch(201424, false);
                        throw th;
                    }
                    // The count is boxed only after the watchdog has been told of success.
                    this.watchdog.dispatch(161610, true);
                    result = Long.valueOf(read);
                    break;
                case 2321:
                    result = this.watchdog;
                    break;
                default:
                    return null;
            }
            return result;
        } catch (Throwable undeclared) {
            // Checked exceptions leave undeclared, so toString callers may get an IOException that
            // its signature does not show.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void close() throws IOException {
        dispatchInternal(166621, new Object[0]);
    }

    @Override
    public String toString() {
        return (String) dispatchInternal(217438, new Object[0]);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable pass as if unchecked; the method never
        // returns normally.
        throw (T) thrown;
    }
}
