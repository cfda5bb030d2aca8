package com.cyterex.absa.homeowner;

import java.io.IOException;

/**
 * Wraps the stream an editor opens for one cache entry and closes it at most once.
 */
public final class ConnectionSink implements Dispatchable6 {

    public final DiskLruCache cache;
    private final CacheEditor editor;
    private DispatchableStream sink;
    private DispatchableStream guardedSink;
    public boolean closed;


    public ConnectionSink(final DiskLruCache cache, CacheEditor editor) {
        super();
        this.cache = cache;
        this.editor = editor;
        this.sink = (DispatchableStream) editor.dispatch(100710, new Object[]{Integer.valueOf(1)});
        this.guardedSink = new GuardedCloseable(this, this.sink, cache, editor);
    }

    @Override
    public Object dispatch(int key, Object... args) {
        switch (key % (SeedProvider.seed() ^ 0xEB67EBB2)) {
            case 2323: {
                return this.guardedSink;
            }
            case 2279: {
                // The closed check and the abortCount update share the cache's lock, so when two
                // closes race, only one gets past the flag.
                synchronized (this.cache) {
                    if (this.closed) {
                        return null;
                    }

                    this.closed = true;
                    this.cache.abortCount = this.cache.abortCount + 1;
                }

                // The stream is closed outside the lock.
                HexDigitParser.handleStatic(21082, this.sink);

                try {
                    // The editor's dispatch declares no IOException; this keeps the catch valid.
                    if (false) {
                        throw (IOException) null;
                    }
                    // An IOException from the editor is swallowed, so this close never fails on
                    // it.
                    this.editor.dispatch(32789, new Object[0]);
                } catch (IOException ignored) {
                }
            }
        }

        return null;
    }
}
