package com.cyterex.absa.homeowner;

import java.util.concurrent.ExecutorService;

/**
 * The single worker thread that queued analytics actions run on, created once under its lock.
 * Its static entry point is the analytics stand-in's (AnalyticsLogger).
 */
public class AnalyticsWorker {
    public static final Object executorLock = new Object();
    public static ExecutorService executor;

    public static Object staticDispatch(int code, Object... args) {
        return AnalyticsLogger.invoke(code, args);
    }
}
