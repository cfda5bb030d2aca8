/*
 * Bundles a cache entry's key, timestamp and stream handles so that closing the snapshot passes
 * each stream to a shared static handler. Both close and dispatch go through one switch that
 * reduces the op code by a divisor derived from DispatchKey. Only case 339 does work; any other
 * remainder returns null.
 */
package com.cyterex.absa.homeowner;

import java.io.Closeable;

/** Holds the streams of a cache entry and closes them together. */
public final class CloseableSnapshot implements Closeable {
    public final DiskCache cache;
    public final String key;
    public final long timestamp;
    public final CloseableDispatcher[] streams;

    public CloseableSnapshot(DiskCache cache, String key, long timestamp,
                            CloseableDispatcher[] streams, long[] lengths) {
        this.cache = cache;
        this.key = key;
        this.timestamp = timestamp;
        this.streams = streams;
    }

    private Object closeAll(int op, Object... args) {
        Object r = null;
        switchBlock: do {
            switch (op % (0xeb67ebb2 ^ DispatchKey.value())) {
                case 339:

                    // The length is read once and the streams are handed over in array order, so
                    // the streams array must not be null.
                    int length = streams.length;
                    for (int i = 0; i < length; i = LoopMath.add(i, 1)) {
                        HexDigitParser.handleStatic(21082, streams[i]);
                    }

                    break switchBlock;
                default:
                    break;
            }
        } while (false);
        return r;
    }

    @Override
    public void close() {
        closeAll(79967);
    }

    public Object dispatch(int op, Object... args) {
        return closeAll(op, args);
    }
}
