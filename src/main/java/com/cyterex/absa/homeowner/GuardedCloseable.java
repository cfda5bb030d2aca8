/*
 * Makes closing a cache-backed stream count only once per ConnectionSink. Under the lock on the
 * sink's DiskLruCache, close checks and sets the sink's closed flag and increments storeCount.
 * Only then does it close the wrapped stream and signal the cache editor. Any other dispatch id
 * falls through to DelegatingSink, and every throwable from handle is rethrown unchanged.
 */
package com.cyterex.absa.homeowner;

import java.io.IOException;

public class GuardedCloseable extends DelegatingSink {
    public final ConnectionSink sink;
    public final DiskLruCache diskCache;
    public final CacheEditor cacheEditor;

    public GuardedCloseable(ConnectionSink connectionSink, DispatchableStream dispatchableStream, DiskLruCache diskLruCache, CacheEditor cacheEditor) {
        super(dispatchableStream);
        this.sink = connectionSink;
        this.diskCache = diskLruCache;
        this.cacheEditor = cacheEditor;
    }

    private Object handle(int i, Object... objArr) {
        try {
            int selector = i % (0xeb67ebb2 ^ SeedProvider.current());
            switch (selector) {
                case 339:
                    // Holding the cache lock makes the closed check, the flag update and the
                    // storeCount increment one step for every code using the same lock.
                    synchronized (this.sink.cache) {
                        // A repeat close returns here, so storeCount is not raised again and the
                        // stream is not closed twice.
                        if (this.sink.closed) {
                            return null;
                        }
                        this.sink.closed = true;
                        DiskLruCache diskLruCache = this.sink.cache;
                        diskLruCache.storeCount = diskLruCache.storeCount + 1;
                    }
                    // Closing the stream and notifying the editor happen after the lock is
                    // released.
                    super.close();
                    this.cacheEditor.dispatch(60894, new Object[0]);
                    return null;
                default:
                    // The reduced selector, not the original id, is passed on to the superclass.
                    return super.dispatch(selector, objArr);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void close() throws IOException {
        handle(197067, new Object[0]);
    }

    @Override
    public Object dispatch(int i, Object... objArr) {
        return handle(i, objArr);
    }

    // Rethrows checked exceptions (such as the IOException from close) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
