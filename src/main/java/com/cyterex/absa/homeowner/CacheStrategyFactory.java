/*
 * Holds the mutable parts of an HttpResponse until they are checked and built into one. The fields
 * start empty, or are all copied from an existing response, with its headers turned into a
 * HeadersBuilder. Callers set the public fields directly, then run dispatch to get the response.
 */
package com.cyterex.absa.homeowner;

import okhttp3.Protocol;

/**
 * The parts of an HttpResponse while it is being put together; case 1 builds the response.
 */
public final class CacheStrategyFactory {
    public Request request;
    public Protocol protocol;
    /**
     * -1 marks an unset status; building rejects any negative code, so a code must be set first.
     */
    public int code = -1;
    public String message;
    public TlsSession handshake;
    public HeadersBuilder headers;
    public ManagedCloseable body;
    public HttpResponse networkResponse;
    public HttpResponse cacheResponse;
    public HttpResponse priorResponse;
    public long sentRequestAtMillis;
    public long receivedResponseAtMillis;

    public CacheStrategyFactory() {
        // Starts with an empty header builder so headers can be added right away.
        this.headers = new HeadersBuilder();
    }

    public CacheStrategyFactory(HttpResponse response) {
        this.request = response.request;
        this.protocol = response.protocol;
        this.code = response.code;
        this.message = response.message;
        this.handshake = response.handshake;
        // The response's headers are turned into a HeadersBuilder through their own dispatch, so
        // later header changes go to the builder.
        this.headers = (HeadersBuilder) response.headers.dispatch(7027);
        this.body = response.body;
        this.networkResponse = response.networkResponse;
        this.cacheResponse = response.cacheResponse;
        this.priorResponse = response.priorResponse;
        this.sentRequestAtMillis = response.sentRequestAtMillis;
        this.receivedResponseAtMillis = response.receivedResponseAtMillis;
    }

    /** dispatch, under the name FavouritesChangedListener calls it by. */
    public Object invoke(int selector, Object... args) {
        return dispatch(selector, args);
    }

    public Object dispatch(int selector, Object... args) {
        // The selector, reduced modulo a seeded value, picks the case; any other result builds
        // nothing and returns null.
        switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 1:
                // The checks run in this order: request, protocol, code, message, and the first
                // missing one throws IllegalStateException. Handshake, headers, body and the
                // linked responses may stay null.
                if (this.request == null) {
                    throw new IllegalStateException("request == null");
                }
                if (this.protocol == null) {
                    throw new IllegalStateException("protocol == null");
                }
                if (this.code < 0) {
                    throw new IllegalStateException("code < 0: " + this.code);
                }
                if (this.message == null) {
                    throw new IllegalStateException("message == null");
                }
                // The response takes the values this object holds at this moment.
                return new HttpResponse(this);
            default:
                return null;
        }
    }
}
