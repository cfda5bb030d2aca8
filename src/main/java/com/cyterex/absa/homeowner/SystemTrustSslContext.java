package com.cyterex.absa.homeowner;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/**
 * TLS context for the bank data service: server chains are checked against the platform's
 * trusted roots. Subclasses hand in their own trust managers.
 */
public class SystemTrustSslContext {
    public final SSLContext context;

    public SystemTrustSslContext(KeyStore keyStore) throws GeneralSecurityException {
        this(keyStore, null);
    }

    protected SystemTrustSslContext(KeyStore keyStore, TrustManager[] trustManagers) throws GeneralSecurityException {
        // Null trust managers select the platform default.
        context = SSLContext.getInstance("TLS");
        context.init(null, trustManagers, null);
    }
}
