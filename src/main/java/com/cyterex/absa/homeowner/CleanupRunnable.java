/*
 * A Runnable whose run dispatches into itself with a fixed selector. The cleanup case forwards to
 * the cache's disk store dispatch. invoke is a second entry point to the same dispatch.
 */
package com.cyterex.absa.homeowner;

/**
 * Trims a cache's disk store to its size limit; case 1615 runs it.
 */
public final class CleanupRunnable implements Runnable, MethodDispatcher {
    public final DiskLruCache cache;

    public CleanupRunnable(DiskLruCache cache) {
        this.cache = cache;
    }

    @Override
    public Object dispatch(int selector, Object... args) {
        switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 1615:
                // The trimming itself happens in the disk store; any other selector does nothing
                // and returns null.
                this.cache.diskCache.dispatch(133503);
                return null;
            default:
                return null;
        }
    }

    @Override
    public Object invoke(int selector, Object... args) {
        return dispatch(selector, args);
    }

    @Override
    public void run() {
        dispatch(219421);
    }
}
