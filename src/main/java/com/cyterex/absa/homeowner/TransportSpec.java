package com.cyterex.absa.homeowner;

import javax.net.ssl.SSLSocket;

import okhttp3.ConnectionSpec;

/**
 * A TLS or cleartext configuration a connection may use; case 1 tells whether a socket supports
 * it.
 */
public final class TransportSpec {
    public final ConnectionSpec spec;

    public TransportSpec(ConnectionSpec spec) {
        this.spec = spec;
    }

    public Object dispatch(int selector, Object... args) {
        switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 1:
                return this.spec.isCompatible((SSLSocket) args[0]);
            default:
                return null;
        }
    }
}
