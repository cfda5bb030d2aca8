package com.cyterex.absa.homeowner;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.TrustManager;

/**
 * TLS context that accepts a server only through HomeOwnerTrustManager: the root key must be one
 * of the certificates in the given key store, then the host and the leaf's CRL are checked.
 */
public class PinnedSslContext extends SystemTrustSslContext {

    public PinnedSslContext(KeyStore keyStore) throws GeneralSecurityException {
        super(keyStore, new TrustManager[] { new HomeOwnerTrustManager(new CrlSocketFactory(keyStore)) });
    }
}
