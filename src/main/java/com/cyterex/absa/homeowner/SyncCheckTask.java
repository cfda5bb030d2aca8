/*
 * Runnable that holds the DiskCache's monitor and runs two maintenance steps through the cache's
 * dispatch, but only when the cache is loaded and not corrupted. An IOException in the first step
 * sets writeFailed. In the second step, a true check runs one more operation and sets entryCount
 * to zero; an IOException there sets readFailed and replaces the sink with one backed by
 * UnavailableResult.
 */
package com.cyterex.absa.homeowner;

import java.io.IOException;

public class SyncCheckTask implements Runnable {
    public static double factor = 0.0;
    public final DiskCache cache;

    public SyncCheckTask(DiskCache cache) {
        this.cache = cache;
    }

    @Override
    public void run() {
        synchronized (cache) {
            if (cache.loaded && !cache.corrupted) {
                try {
                    // dispatch may throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    cache.dispatch(9);
                } catch (IOException e) {
                    cache.writeFailed = true;
                }
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // The result is unboxed, so a null return throws NullPointerException.
                    if (((boolean) cache.dispatch(79633))) {
                        cache.dispatch(208444);
                        cache.entryCount = 0;
                    }
                } catch (IOException e) {
                    cache.readFailed = true;
                    cache.sink = new RealBufferedSink(new UnavailableResult());
                }
            }
        }
    }

    public Object dispatch(int opcode, Object... args) {
        // opcodes are matched modulo the runtime dispatch key
        switch (opcode % (0xeb67ebb2 ^ DispatchKey.get())) {
            case 1615:
                run();
                return null;
            default:
                return null;
        }
    }
}
