/*
 * Stores and looks up HTTP responses in a DiskCache, keyed by a hash that VideoInfo.md5 computes
 * from the request URL, with all work routed through one integer-keyed dispatcher. The lookup
 * branch parses the stored metadata from a snapshot and rebuilds both the original request and the
 * response. It returns that response only if the URL, the method and the vary data match the
 * incoming request. The store branch either removes the URL's entry or writes a new entry through
 * a DiskCache editor and returns a ConnectionSink. Flush and close are forwarded to the DiskCache,
 * and nothing in this class updates the public counters.
 */
package com.cyterex.absa.homeowner;

import java.io.Closeable;
import java.io.File;
import java.io.Flushable;
import java.io.IOException;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DiskLruCache implements Closeable, Flushable {

    public int storeCount;
    public int abortCount;
    public int lookupCount;
    public int hitCount;
    public int missCount;
    /**
     * Backing store; every read, edit, removal, flush and close made by this class goes through
     * it.
     */
    public final DiskCache diskCache;
    /**
     * Built with a back-reference to this cache; this class never invokes it.
     */
    public final MethodDispatcher cleanupRunnable = new CleanupRunnable(this);

    /**
     * The branch is the remainder of the id divided by a value derived from SeedProvider.value(),
     * so which case a fixed id reaches depends on that value. Unknown ids return null, and any
     * Throwable, checked or not, is passed on unchanged through rethrow.
     */
    private Object dispatchImpl(int MethodDispatcher_dispatch_method_id, Object... args) {
        try {
            switch (MethodDispatcher_dispatch_method_id % (0xeb67ebb2 ^ SeedProvider.value())) {
                case 1: {
                    Request request = (Request) args[0];
                    // The key depends on the URL alone, so requests that differ only in method or
                    // headers map to the same stored entry, and the checks below tell them apart.
                    String key = (String) VideoInfo.md5(208440, request.url);
                    CloseableSnapshot snapshot;
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // A null snapshot and an IOException both count as a miss.
                        snapshot = (CloseableSnapshot) diskCache.dispatch(110077, key);
                        if (snapshot == null) {
                            return null;
                        }
                    } catch (IOException e) {
                        return null;
                    }

                    Entry entry;
                    try {
                        // Source 0 holds the metadata. If it cannot be parsed, the snapshot is
                        // closed quietly and the lookup misses.
                        entry = new Entry(snapshot.streams[0]);
                    } catch (IOException e) {
                        HexDigitParser.handleStatic(21082, snapshot);
                        return null;
                    }
                    // The content type and length come from the stored metadata pairs rather than
                    // from the body stream.
                    String contentType = (String) FinancialCalcClickListener.lookupValue(56210, entry.metadata.pairs, "Content-Type");
                    String contentLength = (String) FinancialCalcClickListener.lookupValue(56210, entry.metadata.pairs, "Content-Length");
                    // Rebuilds the request the entry was stored for, from its URL, method and vary
                    // headers, so the response carries that request and not the incoming one.
                    RequestBuilder requestBuilder = new RequestBuilder();
                    requestBuilder.dispatch(46844, entry.url);
                    requestBuilder.dispatch(112419, entry.method, null);
                    requestBuilder.headers = (HeadersBuilder) entry.varyHeaders.dispatch(194387);
                    Request cacheRequest = (Request) requestBuilder.dispatch(74945);
                    ResponseBuilder responseBuilder = new ResponseBuilder();
                    responseBuilder.request = cacheRequest;
                    responseBuilder.sentAt = entry.sentAt;
                    responseBuilder.receivedAt = entry.receivedAt;
                    responseBuilder.statusCode = entry.statusCode;
                    responseBuilder.headers = (HeadersBuilder) entry.metadata.dispatch(32789);
                    responseBuilder.cachedBody = new CalculatorField(snapshot, contentType, contentLength);
                    responseBuilder.body = entry.body;
                    responseBuilder.message = entry.message;
                    responseBuilder.responseTime = entry.responseTime;
                    HttpResponse response = (HttpResponse) responseBuilder.dispatch(231859);
                    // The stored response is returned only if URL, method and the vary check all
                    // match. Otherwise its body is closed quietly and null is returned.
                    if (!(entry.url.equals(request.url.toString()) && entry.method.equals(request.method)
                            && (Boolean) StringParser.check(56218, response, entry.varyHeaders, request))) {
                        HexDigitParser.handleStatic(21082, response.body);
                        return null;
                    }
                    return response;
                }
                // Returns a ConnectionSink for writing the body, or null whenever nothing is
                // stored.
                case 2: {
                    HttpResponse response = (HttpResponse) args[0];
                    String requestMethod = response.request.method;

                    // When the check holds for the method, the URL's entry is removed and nothing is
                    // stored. A failed removal is ignored.
                    if ((Boolean) LoadListingsRunnable.check(65578, response.request.method)) {
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            Request request = response.request;
                            ((Boolean) diskCache.dispatch(30453, (String) VideoInfo.md5(208440, request.url))).booleanValue();
                        } catch (IOException e) {
                        }
                        return null;
                    }
                    // Only GET responses are stored, and none whose header-derived set from
                    // StringParser contains "*"; both cases return before the disk is touched.
                    if (!requestMethod.equals("GET")
                            || ((Set<?>) StringParser.check(140528, response.headers)).contains("*")) {
                        return null;
                    }

                    // The entry is built before an editor is opened, so a failure here leaves no
                    // edit in progress.
                    Entry entry = new Entry(response);
                    CacheEditor editor;
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // A null editor or an IOException ends the store with null.
                        editor = (CacheEditor) diskCache.dispatch(168626, (String) VideoInfo.md5(208440, response.request.url), -1L);

                        if (editor == null) {
                            return null;
                        }
                    } catch (IOException e) {
                        return null;
                    }
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // Writes the entry's metadata through the editor, and the sink then
                        // receives this cache and the same editor for the rest of the write.
                        entry.dispatch(194387, editor);

                        return new ConnectionSink(this, editor);
                    } catch (IOException e) {
                    }
                    // Writing the entry failed, so the edit is given up.
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // An IOException while giving up the edit is swallowed, so the caller only
                        // ever sees null.
                        editor.dispatch(4685);
                    } catch (IOException e) {
                    }
                    return null;
                }
                // Close and flush are forwarded to the DiskCache unchanged.
                case 339:
                    diskCache.close();
                    return null;
                case 502:
                    diskCache.flush();
                    return null;
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Uses ResourceLoader.DEFAULT as the file system.
     */
    public DiskLruCache(File directory, long maxSize) {
        this(directory, maxSize, ResourceLoader.DEFAULT);
    }

    public DiskLruCache(File directory, long maxSize, ResourceLoader fileSystem) {
        // A non-positive maxSize is rejected before any thread pool or DiskCache is created.
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        if (2 <= 0) {
            throw new IllegalArgumentException("valueCount <= 0");
        }

        // Zero core threads, a maximum of one and an unbounded queue mean queued tasks run one at
        // a time, and the single thread exits after 60 seconds idle.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1,
                60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                new NamedThreadFactory("OkHttp DiskLruCache", true));

        this.diskCache = new DiskCache(fileSystem, directory, 201105, 2, maxSize, executor);
    }

    @Override
    public void flush() throws IOException {
        // Passes a fixed id to the dispatcher; the branch it reaches depends on the
        // SeedProvider-derived divisor.
        dispatchImpl(94182);
    }

    @Override
    public void close() throws IOException {
        dispatchImpl(225171);
    }

    /**
     * Gives callers outside this class access to the same dispatcher.
     */
    public Object dispatch(int MethodDispatcher_dispatch_method_id, Object... args) {
        return dispatchImpl(MethodDispatcher_dispatch_method_id, args);
    }

    // Throws the given exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception passes through without a
        // throws clause.
        throw (T) thrown;
    }
}
