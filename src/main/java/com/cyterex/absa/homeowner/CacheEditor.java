/*
 * Tracks one edit of a cache entry for DiskCache. It can hand out a stream for one of the entry's
 * dirty files, and it finishes the edit along one of two paths that pass this editor to
 * DiskCache.dispatch, one with false and one with true. The finishing paths and the stream path
 * all hold the DiskCache monitor, check the closed flag and compare the entry's currentEditor with
 * this instance. Once an editor is closed, any later finish or stream request throws
 * IllegalStateException.
 */
package com.cyterex.absa.homeowner;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class CacheEditor {
    public final DiskCacheEntry entry;
    /**
     * Holds one flag per cache value, sized by the cache's valueCount. It is null when the entry
     * is already readable, so flags are recorded only for an entry that is not yet readable.
     */
    public final boolean[] written;
    public final DiskCache cache;
    private boolean closed;

    public CacheEditor(DiskCache diskCache, DiskCacheEntry diskCacheEntry) {
        this.cache = diskCache;
        this.entry = diskCacheEntry;
        this.written = diskCacheEntry.readable ? null : new boolean[diskCache.valueCount];
    }

    private Object handle(int seed, Object... args) {
        // The case is chosen by the remainder of seed modulo a divisor taken from SeedProvider, so
        // the seed a caller passes is what selects the operation.
        switch (seed % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            case 1:
                synchronized (this.cache) {
                    if (this.closed) {
                        throw new IllegalStateException();
                    }
                    if (this.entry.currentEditor == this) {
                        this.cache.dispatch(81971, this, false);
                    }
                    // The flag is set even when another editor has taken over the entry, so a
                    // second finish call on the same editor always throws.
                    this.closed = true;
                }
                return null;
            case 2: {
                DiskCache diskCache = this.cache;
                synchronized (diskCache) {
                    if (this.closed) {
                        throw new IllegalStateException();
                    }
                    if (this.entry.currentEditor == this) {
                        diskCache.dispatch(14053, this, true);
                    }
                    this.closed = true;
                }
                return null;
            }
            case 3:
                // Only the current editor clears the entry's dirty files, handing each one to the
                // file system in turn. An IOException on one file does not stop the loop over the
                // rest, and clearing currentEditor afterwards detaches the entry from this editor.
                if (this.entry.currentEditor == this) {
                    for (int i = 0; i < this.cache.valueCount; i++) {
                        try {
                            this.cache.fileSystem.load(11630, this.entry.dirtyFiles[i]);
                        } catch (IOException e) {
                        }
                    }
                    this.entry.currentEditor = null;
                }
                return null;
            case 4: {
                int index = (Integer) args[0];
                synchronized (this.cache) {
                    if (this.closed) {
                        throw new IllegalStateException();
                    }
                    if (this.entry.currentEditor != this) {
                        // An editor that has been replaced gets an UnavailableResult instead of a
                        // stream, and nothing is marked as written.
                        return new UnavailableResult();
                    }
                    if (!this.entry.readable) {
                        // The flag is set before the stream is opened, so it stays set even if the
                        // open then fails.
                        this.written[index] = true;
                    }
                    File dirtyFile = entry.dirtyFiles[index];
                    DispatchableStream tee;
                    try {
                        tee = (DispatchableStream) cache.fileSystem.load(81916, dirtyFile);
                    } catch (FileNotFoundException e2) {
                        return new UnavailableResult();
                    }
                    // The stream is returned wrapped in an IoErrorHandler that keeps a reference
                    // back to this editor.
                    return new IoErrorHandler(this, tee);
                }
            }
            default:
                return null;
        }
    }

    public Object dispatch(int seed, Object... args) {
        return handle(seed, args);
    }
}
