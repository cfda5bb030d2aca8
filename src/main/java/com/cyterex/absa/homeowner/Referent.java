package com.cyterex.absa.homeowner;

import java.io.IOException;

/**
 * Ties a call to its connection and to the exchange running on it. codec is the exchange in
 * progress, guarded by lock.
 */
public final class Referent {
    public final Object lock = new Object();
    public final CodecFactory connection;
    public HttpConnection codec;

    public Referent(CodecFactory connection) {
        this.connection = connection;
    }

    /** Case 11 gives the connection to use; it fails when there is none. */
    public static Object dispatchStatic(int selector, Object... args) throws IOException {
        switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 11: {
                Referent referent = (Referent) args[0];
                if (referent.connection == null) {
                    throw new IOException("no connection");
                }
                return referent.connection;
            }
            default:
                return null;
        }
    }

    public Object dispatch(int selector, Object... args) {
        switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 2:
                return this.connection;
            case 6:
                // the response body was read to its end or failed: the exchange is over
                synchronized (this.lock) {
                    this.codec = null;
                }
                return null;
            default:
                return null;
        }
    }
}
