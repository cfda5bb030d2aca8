/*
 * Runs asynchronous calls on a thread pool that is created on first use, within a limit on all
 * running calls and a limit per host. It also tracks running synchronous calls and runs an idle
 * callback once nothing is left running. When a call finishes, staticDispatch removes it from its
 * deque under the dispatcher's lock. It can then promote ready calls into the running deque and
 * counts what is still running. A second static operation inserts or updates a row for a named
 * search list through a ContentResolver, holding the DatabaseLock class lock.
 */
package com.cyterex.absa.homeowner;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.os.Bundle;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

public final class Dispatcher2 {
    /**
     * The cap on runningAsyncCalls. Promotion stops once this many are running, 64 by default.
     */
    private int maxRequests;
    /**
     * The cap on running calls that share one URL host, 5 by default.
     */
    private int maxRequestsPerHost;
    /**
     * Run after a finish leaves no async or sync call running. It is read under the lock but run
     * outside it.
     */
    @Nullable
    private Runnable idleCallback;
    @Nullable
    public ExecutorService executorService;
    /**
     * Calls waiting for room under the limits. They are scanned in iteration order and removed
     * when promoted.
     */
    private final Deque<AsyncCall> readyAsyncCalls;
    public final Deque<AsyncCall> runningAsyncCalls;
    public final Deque<RealCall> runningSyncCalls;

    public Dispatcher2() {
        this.maxRequests = 64;
        this.maxRequestsPerHost = 5;
        this.readyAsyncCalls = new ArrayDeque();
        this.runningAsyncCalls = new ArrayDeque();
        this.runningSyncCalls = new ArrayDeque();
    }

    /**
     * The promotion case reads and changes the deques without taking the lock itself. In
     * staticDispatch it runs while the dispatcher lock is already held.
     */
    private java.lang.Object handle(int i, java.lang.Object... args) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            case 2:
                // Moves ready calls to the running queue while the total and per-host limits allow it.
                if (this.runningAsyncCalls.size() < this.maxRequests && !this.readyAsyncCalls.isEmpty()) {
                    Iterator<AsyncCall> iterator = this.readyAsyncCalls.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            return null;
                        }

                        AsyncCall asyncCall = iterator.next();
                        // Counts running calls with the same host as the candidate, skipping any
                        // whose call has executed set.
                        int hostCalls = 0;
                        for (AsyncCall running : this.runningAsyncCalls) {
                            if (running.call.executed || !running.call.originalRequest.url.host.equals(asyncCall.call
                                    .originalRequest.url.host)) {
                                continue;
                            }

                            hostCalls++;
                        }

                        // A candidate whose host is at its limit stays in the ready deque, and the
                        // scan moves on to later calls for other hosts.
                        if (hostCalls < this.maxRequestsPerHost) {
                            // The call is removed through the iterator, which avoids a
                            // ConcurrentModificationException, and is added to the running deque
                            // before it is handed to the executor.
                            iterator.remove();
                            this.runningAsyncCalls.add(asyncCall);
                            ExecutorService service;
                            synchronized (this) {
                                if (this.executorService == null) {
                                    // With no core threads and a SynchronousQueue, each task
                                    // either takes an idle thread or starts a new one. Idle
                                    // threads end after 60 seconds. The real limit comes from
                                    // maxRequests.
                                    this.executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
                                            new SynchronousQueue(), new NamedThreadFactory("OkHttp Dispatcher", false));
                                }
                                service = this.executorService;
                            }

                            service.execute(asyncCall);
                        }
                    } while (this.runningAsyncCalls.size() < this.maxRequests);
                }
                return null;
            default:
                return null;
        }
    }

    public static java.lang.Object staticDispatch(int i, java.lang.Object... args) {
        Integer result = null;
        switch (i % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            // Arguments are the dispatcher, the deque holding the finished call, the call, and
            // whether to promote ready calls.
            case 3: {
                Dispatcher2 dispatcher = (Dispatcher2) args[0];
                Deque calls = (Deque) args[1];
                Object call = args[2];
                boolean promoteCalls = (Boolean) args[3];
                int runningCount;
                Runnable idleCallback;
                synchronized (dispatcher) {
                    // A call missing from the given deque means it was finished twice or passed
                    // with the wrong deque, so this fails fast.
                    if (!calls.remove(call)) {
                        throw new AssertionError("Call wasn't in-flight!");
                    }

                    if (promoteCalls) {
                        dispatcher.handle(114760);
                    }

                    // Re-entering the same monitor is allowed in Java, so this nested block does
                    // not block.
                    synchronized (dispatcher) {
                        runningCount = dispatcher.runningAsyncCalls.size();
                        int carry = dispatcher.runningSyncCalls.size();
                        // Adds the two queue sizes bit by bit.
                        while (carry != 0) {
                            // Example: 3 and 1 give sum 2, carry 2, then sum 0, carry 4, then sum
                            // 4, carry 0, so 4 calls are running.
                            int sum = runningCount ^ carry;
                            carry = (runningCount & carry) << 1;
                            runningCount = sum;
                        }
                    }

                    idleCallback = dispatcher.idleCallback;
                }

                // The callback runs after the monitor is released, so it never runs while holding
                // the dispatcher's lock.
                if (runningCount == 0 && idleCallback != null) {
                    idleCallback.run();
                }

                break;
            }
            // Arguments are a ContentResolver, the list name and optional extras. The result is
            // the row id.
            case 4: {
                ContentResolver resolver = (ContentResolver) args[0];
                String listName = (String) args[1];
                Bundle extras = (Bundle) args[2];
                int id;
                // The whole lookup and write happens under one class lock, so two saves of the
                // same name cannot both see -1 and insert twice.
                synchronized (DatabaseLock.class) {
                    // A result of -1 means no row exists yet for this list name.
                    id = (Integer) IdLookup.lookup(100708, resolver, listName);
                    ContentValues values = new ContentValues();
                    values.put("list_name", listName);
                    if (extras != null) {
                        String[] columns = SearchListColumns.projection;
                        int length = columns.length;
                        // Copies every projection column from extras. A key missing from the
                        // Bundle is stored as null.
                        for (int index = 0; index < length; index = DisclaimerClickListener2.add(index, 1)) {
                            String column = columns[index];
                            values.put(column, extras.getString(column));
                        }
                    }

                    if (id == -1) {
                        // Takes the new id from the second path segment of the returned Uri and
                        // parses it as an int.
                        id = Integer.parseInt(resolver.insert(SearchListColumns.contentUri, values)
                                .getPathSegments().get(1));
                    }
                    else {
                        // The selection puts the id in the string, for example "_id=7", with no
                        // selection arguments.
                        resolver.update(SearchListColumns.contentUri, values, "_id" + '=' + id, null);
                    }
                }

                result = id;
                break;
            }
            default:
                return null;
        }

        return result;
    }

    /** staticDispatch, under the name SuburbFilter2 calls it by. */
    public static java.lang.Object runIdle(int i, java.lang.Object... args) {
        return staticDispatch(i, args);
    }

    public java.lang.Object dispatch(int i, java.lang.Object... args) {
        return this.handle(i, args);
    }
}
