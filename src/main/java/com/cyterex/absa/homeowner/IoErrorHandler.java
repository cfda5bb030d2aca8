/*
 * Wraps a stream as a DelegatingSink and reacts to an I/O error in case 1 by dispatching to the
 * cache editor while holding the lock on that editor's cache. Other ids go to the superclass with
 * the reduced selector.
 */
package com.cyterex.absa.homeowner;

import java.io.IOException;

public class IoErrorHandler extends DelegatingSink {
    public final CacheEditor cacheEditor;

    public IoErrorHandler(CacheEditor cacheEditor, DispatchableStream stream) {
        super(stream);
        this.cacheEditor = cacheEditor;
    }

    private Object handle(int $dispatchId, Object[] args) {
        int selector = $dispatchId % (0xeb67ebb2 ^ SeedProvider.current());
        switch (selector) {
            default:
                return super.dispatch(selector, args);
            case 1:
                IOException iOException = (IOException) args[0];
                // Taking the cache lock keeps the editor call in order with other code locking the
                // same cache.
                synchronized (this.cacheEditor.cache) {
                    this.cacheEditor.dispatch(110077, new Object[0]);
                    return null;
                }
        }
    }

    @Override
    public Object dispatch(int $dispatchId, Object... args) {
        return handle($dispatchId, args);
    }
}
