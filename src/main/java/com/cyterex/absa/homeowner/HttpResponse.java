/*
 * Holds one immutable HTTP response built from a CacheStrategyFactory. The constructor copies the
 * request, status, handshake, body and linked responses, and copies the headers into a new
 * KeyValuePairs. dispatch serves the derived operations: lazily parsed cache control, header
 * lookup by name, closing the body and the string form. close and toString reach it with fixed
 * ids, and invoke forwards any id.
 */
package com.cyterex.absa.homeowner;

import java.io.Closeable;

import javax.annotation.Nullable;

import okhttp3.Protocol;

public final class HttpResponse implements Closeable {
    /**
     * Volatile, so a value parsed on one thread is seen by others. Two racing threads may both
     * parse, each from the same final headers.
     */
    private volatile CacheControl cacheControl; // Lazily initialized.

    public final Request request;
    public final Protocol protocol;
    public final int code;
    public final String message;
    @Nullable
    public final TlsSession handshake;
    public final KeyValuePairs headers;
    @Nullable
    public final ManagedCloseable body;
    @Nullable
    public final HttpResponse networkResponse;
    @Nullable
    public final HttpResponse cacheResponse;
    @Nullable
    public final HttpResponse priorResponse;
    public final long sentRequestAtMillis;
    public final long receivedResponseAtMillis;

    public HttpResponse(CacheStrategyFactory builder) {
        this.request = builder.request;
        this.protocol = builder.protocol;
        this.code = builder.code;
        this.message = builder.message;
        this.handshake = builder.handshake;
        this.headers = new KeyValuePairs(builder.headers);
        this.body = builder.body;
        this.networkResponse = builder.networkResponse;
        this.cacheResponse = builder.cacheResponse;
        this.priorResponse = builder.priorResponse;
        this.sentRequestAtMillis = builder.sentRequestAtMillis;
        this.receivedResponseAtMillis = builder.receivedResponseAtMillis;
    }

    public Object dispatch(int id, Object... args) {
        switch (id % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 1:
                // Read once into a local so that the null check and the return use the same value.
                CacheControl cached = cacheControl;
                if (cached != null) {
                    return cached;
                }
                CacheControl parsed = (CacheControl) CacheControl.dispatchStatic(166287, headers);
                cacheControl = parsed;
                return parsed;
            case 2:
                String name = (String)args[0];
                // Looks the name up in the header pairs through
                // FinancialCalcClickListener.lookupValue and returns whatever it gives, including
                // null.
                String result = (String) FinancialCalcClickListener.lookupValue(56210, headers.pairs, name);
                return result != null ? result : null;
            case 339:
                // A response built without a body cannot be closed: this check throws before any
                // close call.
                if (body == null) {
                    throw new IllegalStateException(
                            "response is not eligible for a body and must not be closed");
                }
                body.close();
                break;
            case 1974:
                return "Response{protocol="
                        + protocol
                        + ", code="
                        + code
                        + ", message="
                        + message
                        + ", url="
                        + request.url
                        + '}';
            default:
                return null;
        }
        return null;
    }

    @Override
    public void close() {
        dispatch(143201);
    }

    @Override public String toString() {
        return (String)dispatch(217438);
    }

    public Object invoke(int id, Object... args) {
        return dispatch(id, args);
    }
}
