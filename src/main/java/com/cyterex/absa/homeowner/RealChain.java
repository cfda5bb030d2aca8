/*
 * Passes a request down an ordered list of interceptors. Each step builds a new chain whose index
 * is one further along and hands it to the interceptor at the current index, so each interceptor
 * sees only the ones after it. A chain's fields are final. The timeouts are copied unchanged into
 * every next chain, while the request, allocation, exchange and connection come from the arguments
 * of each step.
 */
package com.cyterex.absa.homeowner;

import java.util.List;

/**
 * Passes a request through the interceptors in order, starting at index; each one is given the
 * chain of the ones after it.
 */
public final class RealChain implements DispatchContext {
    private final List<Dispatchable4> interceptors;
    public final Referent referent;
    private final HttpConnection httpCodec;
    private final CodecFactory connection;
    private final int index;
    private final Request request;
    private final int connectTimeout;
    private final int readTimeout;
    private final int writeTimeout;

    public RealChain(List<Dispatchable4> interceptors, Referent referent, HttpConnection httpCodec,
            CodecFactory connection, int index, Request request, int connectTimeout, int readTimeout,
            int writeTimeout) {
        this.interceptors = interceptors;
        this.referent = referent;
        this.httpCodec = httpCodec;
        this.connection = connection;
        this.index = index;
        this.request = request;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
    }

    @Override
    public Object dispatch(int selector, Object... args) {
        switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 1: {
                // hands the request, with this allocation, exchange and connection, to the next
                // interceptor
                Request request = (Request) args[0];
                Referent referent = (Referent) args[1];
                HttpConnection httpCodec = (HttpConnection) args[2];
                CodecFactory connection = (CodecFactory) args[3];
                // An index at or past the list's end means the last interceptor tried to proceed.
                // With three interceptors, index 3 throws here.
                if (this.index >= this.interceptors.size()) {
                    throw new AssertionError();
                }
                // The new chain takes the arguments' request and connection objects, so an
                // interceptor can replace them for all the ones after it.
                RealChain next = new RealChain(this.interceptors, referent, httpCodec, connection, this.index + 1,
                        request, this.connectTimeout, this.readTimeout, this.writeTimeout);
                Dispatchable4 interceptor = this.interceptors.get(this.index);
                HttpResponse response = (HttpResponse) interceptor.dispatch(163927, next);
                // A null response is refused at this point so the error names the interceptor that
                // returned it.
                if (response == null) {
                    throw new NullPointerException("interceptor " + interceptor + " returned null");
                }
                return response;
            }
            case 2215:
                // Re-enters dispatch with selector 86655, supplying this chain's own allocation,
                // exchange and connection, so the caller passes only the request.
                return dispatch(86655, args[0], this.referent, this.httpCodec, this.connection);
            // The remaining cases read back values fixed at construction. Any other selector gives
            // null.
            case 2217:
                return this.writeTimeout;
            case 2218:
                return this.connectTimeout;
            case 2221:
                return this.request;
            case 2309:
                return this.readTimeout;
            default:
                return null;
        }
    }
}
