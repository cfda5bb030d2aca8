package com.cyterex.absa.homeowner;

/**
 * Daemon thread that takes expired timeouts from the TimeoutWatchdog queue and fires them. It
 * ends once the queue has stayed empty for the idle period.
 */
public final class WatchdogThread extends Thread {
    public WatchdogThread() {
        super("Okio Watchdog");
        setDaemon(true);
    }

    @Override
    public void run() {
        while (true) {
            try {
                TimeoutWatchdog timedOut;
                synchronized (TimeoutWatchdog.class) {
                    timedOut = (TimeoutWatchdog) TimeoutWatchdog.dispatchStatic(210801);
                    // Didn't find a node to interrupt. Try again.
                    if (timedOut == null) {
                        continue;
                    }
                    // The queue is completely empty. Let this thread exit and let another
                    // watchdog thread get created by the next scheduling enter.
                    if (timedOut == TimeoutWatchdog.head) {
                        TimeoutWatchdog.head = null;
                        return;
                    }
                }
                // Close the timed out node.
                timedOut.dispatch(173323);
            } catch (Throwable thrown) {
                // An interrupted wait only means the queue is checked again.
                if (!(thrown instanceof InterruptedException)) {
                    throw sneakyThrow(thrown);
                }
            }
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
