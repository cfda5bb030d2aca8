package com.cyterex.absa.homeowner;

import java.io.Closeable;
import java.io.File;
import java.io.Flushable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.Executor;

/**
 * A cache of entries in a directory, each entry holding valueCount files, limited to maxSize
 * bytes. Entries are kept in least-recently-used order and the oldest are evicted first. Every
 * change is recorded in a journal file in the directory (DIRTY, CLEAN, REMOVE and READ lines);
 * the journal is rewritten when it holds too many redundant lines. It is not read back: a new
 * cache starts empty.
 */
public final class DiskCache implements Closeable, Flushable {
    public final ResourceLoader fileSystem;
    public final File directory;
    public final int valueCount;
    private final int appVersion;
    private final long maxSize;
    private final Executor executor;
    private final File journalFile;
    private final LinkedHashMap<String, DiskCacheEntry> lruEntries = new LinkedHashMap<>(0, 0.75f, true);
    private final Runnable cleanupRunnable = new SyncCheckTask(this);
    private long size = 0;
    private long nextSequenceNumber = 0;

    /** The journal writer; null until the first change. */
    public BufferedSink sink;
    /** Lines in the journal that a rewrite would drop. */
    public int entryCount;
    /** True from the start: there is nothing to read in before use. */
    public boolean loaded = true;
    /** Set once the cache is closed. */
    public boolean corrupted;
    /** Set when trimming, or rewriting the journal, last failed; edits wait for a cleanup. */
    public boolean writeFailed;
    public boolean readFailed;
    /** Set when writing the journal failed. */
    public boolean hadIoError;

    public DiskCache(ResourceLoader fileSystem, File directory, int appVersion, int valueCount, long maxSize,
            Executor executor) {
        this.fileSystem = fileSystem;
        this.directory = directory;
        this.appVersion = appVersion;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
        this.executor = executor;
        this.journalFile = new File(directory, "journal");
    }

    public synchronized Object dispatch(int selector, Object... args) {
        try {
            switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
                case 1: {
                    // ends an edit: on success the written files become the entry's values
                    CacheEditor editor = (CacheEditor) args[0];
                    boolean success = (Boolean) args[1];
                    DiskCacheEntry entry = editor.entry;
                    if (entry.currentEditor != editor) {
                        throw new IllegalStateException();
                    }
                    // If this edit is creating the entry for the first time, every index must have
                    // a value.
                    if (success && !entry.readable) {
                        for (int i = 0; i < this.valueCount; i++) {
                            if (!editor.written[i]) {
                                editor.dispatch(168625);
                                throw new IllegalStateException("Newly created entry didn't create value for index " + i);
                            }
                            if (!entry.dirtyFiles[i].exists()) {
                                editor.dispatch(220149);
                                return null;
                            }
                        }
                    }
                    for (int i = 0; i < this.valueCount; i++) {
                        File dirty = entry.dirtyFiles[i];
                        if (success) {
                            if (dirty.exists()) {
                                File clean = entry.cleanFiles[i];
                                if (clean.exists()) {
                                    this.fileSystem.load(9288, clean);
                                }
                                if (!dirty.renameTo(clean)) {
                                    throw new IOException("failed to rename " + dirty + " to " + clean);
                                }
                                long oldLength = entry.lengths[i];
                                long newLength = clean.length();
                                entry.lengths[i] = newLength;
                                this.size = this.size - oldLength + newLength;
                            }
                        } else {
                            this.fileSystem.load(142782, dirty);
                        }
                    }
                    this.entryCount++;
                    entry.currentEditor = null;
                    BufferedSink journal = journal();
                    if (entry.readable || success) {
                        entry.readable = true;
                        journal.dispatch(67868, "CLEAN ");
                        journal.dispatch(217756, entry.key);
                        entry.invoke(67920, journal);
                        journal.dispatch(128711, (int) '\n');
                        if (success) {
                            entry.sequenceNumber = this.nextSequenceNumber++;
                        }
                    } else {
                        this.lruEntries.remove(entry.key);
                        journal.dispatch(154522, "REMOVE " + entry.key + "\n");
                    }
                    journal.flush();
                    if (this.size > this.maxSize || (Boolean) dispatch(18741)) {
                        this.executor.execute(this.cleanupRunnable);
                    }
                    return null;
                }
                case 2: {
                    // an editor for the entry, or null when another edit is in progress or the
                    // entry changed since expectedSequenceNumber (-1 accepts any)
                    String key = (String) args[0];
                    long expectedSequenceNumber = (Long) args[1];
                    checkNotClosed();
                    DiskCacheEntry entry = this.lruEntries.get(key);
                    if (expectedSequenceNumber != -1
                            && (entry == null || entry.sequenceNumber != expectedSequenceNumber)) {
                        return null; // Snapshot is stale.
                    }
                    if (entry != null && entry.currentEditor != null) {
                        return null; // Another edit is in progress.
                    }
                    if (this.writeFailed || this.readFailed) {
                        // The cleanup may have failed because the disk is full; no new edits
                        // until it has run again.
                        this.executor.execute(this.cleanupRunnable);
                        return null;
                    }
                    // Flush the journal before creating files to prevent file leaks.
                    BufferedSink journal = journal();
                    journal.dispatch(112366, "DIRTY " + key + "\n");
                    journal.flush();
                    if (this.hadIoError) {
                        return null; // Don't edit; the journal can't be written.
                    }
                    if (entry == null) {
                        entry = new DiskCacheEntry(this, key);
                        this.lruEntries.put(key, entry);
                    }
                    CacheEditor editor = new CacheEditor(this, entry);
                    entry.currentEditor = editor;
                    return editor;
                }
                case 3: {
                    // a snapshot of the entry, or null when it is missing or not yet readable
                    String key = (String) args[0];
                    checkNotClosed();
                    DiskCacheEntry entry = this.lruEntries.get(key);
                    if (entry == null || !entry.readable) {
                        return null;
                    }
                    Object snapshot = entry.invoke(203755);
                    if (snapshot == null) {
                        return null;
                    }
                    this.entryCount++;
                    journal().dispatch(231808, "READ " + key + "\n");
                    if ((Boolean) dispatch(159261)) {
                        this.executor.execute(this.cleanupRunnable);
                    }
                    return snapshot;
                }
                case 5:
                    // whether the journal holds enough redundant lines to be rewritten
                    return this.entryCount >= 2000 && this.entryCount >= this.lruEntries.size();
                case 6: {
                    // rewrites the journal from scratch, one line per entry, and keeps it open
                    if (this.sink != null) {
                        this.sink.close();
                    }
                    this.directory.mkdirs();
                    RealBufferedSink writer = new RealBufferedSink(
                            (DispatchableStream) this.fileSystem.load(199016, this.journalFile));
                    writer.dispatch(39764, "libcore.io.DiskLruCache\n1\n" + this.appVersion + "\n"
                            + this.valueCount + "\n\n");
                    for (DiskCacheEntry entry : this.lruEntries.values()) {
                        if (entry.currentEditor != null) {
                            writer.dispatch(9318, "DIRTY " + entry.key + "\n");
                        } else {
                            writer.dispatch(9318, "CLEAN " + entry.key);
                            entry.invoke(128812, writer);
                            writer.dispatch(81871, (int) '\n');
                        }
                    }
                    writer.flush();
                    this.sink = writer;
                    this.hadIoError = false;
                    this.readFailed = false;
                    return null;
                }
                case 7: {
                    // drops the entry; false when there is none
                    String key = (String) args[0];
                    checkNotClosed();
                    DiskCacheEntry entry = this.lruEntries.get(key);
                    if (entry == null) {
                        return false;
                    }
                    boolean removed = (Boolean) invoke(215472, entry);
                    if (removed && this.size <= this.maxSize) {
                        this.writeFailed = false;
                    }
                    return removed;
                }
                case 9:
                    // evicts the least recently used entries until the size fits
                    while (this.size > this.maxSize) {
                        invoke(93688, this.lruEntries.values().iterator().next());
                    }
                    this.writeFailed = false;
                    return null;
                default:
                    return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public synchronized Object invoke(int selector, Object... args) {
        try {
            switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
                case 8: {
                    // deletes the entry's files; an edit in progress is detached first
                    DiskCacheEntry entry = (DiskCacheEntry) args[0];
                    if (entry.currentEditor != null) {
                        entry.currentEditor.dispatch(63237);
                    }
                    for (int i = 0; i < this.valueCount; i++) {
                        this.fileSystem.load(105310, entry.cleanFiles[i]);
                        this.size -= entry.lengths[i];
                        entry.lengths[i] = 0;
                    }
                    this.entryCount++;
                    journal().dispatch(102998, "REMOVE " + entry.key + "\n");
                    this.lruEntries.remove(entry.key);
                    if ((Boolean) dispatch(149893)) {
                        this.executor.execute(this.cleanupRunnable);
                    }
                    return true;
                }
                default:
                    return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // The journal writer, opened on first use by writing a fresh journal.
    private BufferedSink journal() {
        if (this.sink == null) {
            dispatch(16400);
        }
        return this.sink;
    }

    private void checkNotClosed() {
        if (this.corrupted) {
            throw new IllegalStateException("cache is closed");
        }
    }

    @Override
    public synchronized void flush() throws IOException {
        if (!this.loaded || this.corrupted) {
            return;
        }
        dispatch(131161);
        journal().flush();
    }

    /** Aborts edits in progress and trims to size; the cache cannot be used afterwards. */
    @Override
    public synchronized void close() throws IOException {
        if (this.corrupted) {
            return;
        }
        for (DiskCacheEntry entry : new ArrayList<>(this.lruEntries.values())) {
            if (entry.currentEditor != null) {
                entry.currentEditor.dispatch(220149);
            }
        }
        dispatch(117109);
        if (this.sink != null) {
            this.sink.close();
            this.sink = null;
        }
        this.corrupted = true;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
