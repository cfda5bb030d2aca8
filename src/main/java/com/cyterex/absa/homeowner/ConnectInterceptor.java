/*
 * Interceptor step that obtains a connection codec for the chain's request and then passes the
 * request on down the chain. It reads the connect, read and write timeouts from the chain and the
 * ping interval and retry setting from the client. It asks Referent for a CodecFactory built from
 * these values, has that factory build an HttpConnection, and stores the connection on the
 * referent before continuing.
 */
package com.cyterex.absa.homeowner;

import java.io.IOException;

import okhttp3.internal.connection.RouteException;

public final class ConnectInterceptor implements Dispatchable4 {
    public final OkHttpClientBuilder client;

    public ConnectInterceptor(OkHttpClientBuilder client) {
        this.client = client;
    }

    private Object handle(int seed, Object... args) {
        switch (seed % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            case 2329: {
                RealChain realChain = (RealChain) args[0];
                Request request = (Request) realChain.dispatch(44377);
                Referent referent = realChain.referent;

                // Requests other than GET ask for extensive health checks on the connection.
                boolean doExtensiveHealthChecks = !request.method.equals("GET");
                OkHttpClientBuilder client = this.client;
                int connectTimeout = (Integer) realChain.dispatch(128686);
                int readTimeout = (Integer) realChain.dispatch(53833);
                int writeTimeout = (Integer) realChain.dispatch(173183);
                int pingInterval = client.pingInterval;
                boolean retryOnFailure = client.retryOnConnectionFailure;
                HttpConnection codec;
                try {
                    codec = (HttpConnection) ((CodecFactory) Referent.dispatchStatic(220159, referent,
                            connectTimeout,
                            readTimeout,
                            writeTimeout,
                            pingInterval, retryOnFailure,
                            doExtensiveHealthChecks)).dispatch(177998, client, realChain, referent);
                    // The codec is stored under the referent's lock, so other threads that read
                    // referent.codec under that lock see the new value.
                    synchronized (referent.lock) {
                        referent.codec = codec;
                    }
                } catch (IOException e) {
                    // Connection failures are rethrown unchecked as RouteException, with the
                    // IOException as the cause.
                    throw new RouteException(e);
                }
                // The chain continues with the request, the referent, the new codec and the
                // factory that the referent currently reports.
                return realChain.dispatch(199071, request, referent, codec, (CodecFactory) referent.dispatch(149890));
            }
            default:
                return null;
        }
    }

    @Override
    public Object dispatch(int seed, Object... args) {
        return handle(seed, args);
    }
}
