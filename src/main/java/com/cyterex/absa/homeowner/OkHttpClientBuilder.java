/*
 * Holds the settings for an HTTP client, and its constructor fills in defaults. The defaults are
 * the shared protocol and connection-spec lists, the default proxy selector and socket factory,
 * fixed verifier, pinner and DNS instances, the NO_OP authenticators, redirects and retries on,
 * all three timeouts at 10000 and a ping interval of 0. Every setting is a public field, so
 * callers change it by assigning the field directly. The two interceptor lists are final and start
 * empty, so they are added to rather than replaced. The proxy, SSL socket factory, certificate
 * chain cleaner, cache and internal cache fields are left null by the constructor.
 */
package com.cyterex.absa.homeowner;

import java.net.Proxy;
import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Protocol;

public final class OkHttpClientBuilder {

    /**
     * Each builder creates its own interceptor lists, so, unlike protocols and connectionSpecs,
     * they are not shared between builders.
     */
    public final List<Dispatchable4> interceptors = new ArrayList<>();
    public final List<Dispatchable4> networkInterceptors = new ArrayList<>();
    public Dispatcher2 routeDatabase;
    public List<Protocol> protocols;
    public List<TransportSpec> connectionSpecs;
    public ProxySelector proxySelector;
    public SocketFactory socketFactory;
    @Nullable
    public SSLSocketFactory sslSocketFactory;
    @Nullable
    public MethodDispatcher certificateChainCleaner;
    public HostnameVerifier hostnameVerifier;
    public CallDispatcher authenticator;
    public CallDispatcher proxyAuthenticator;
    public TimerQueue connectionPool;
    public DnsLookup dns;
    public boolean followSslRedirects;
    public boolean followRedirects;
    public boolean retryOnConnectionFailure;
    public int pingInterval;
    @Nullable
    public Proxy proxy;
    public CertificatePinning certificatePinner;
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;
    public Invoker3 cookieJar;
    public Dispatcher3 dnsResolver;
    @Nullable
    public DiskLruCache dispatcher;
    @Nullable
    public BaseInvocable internalCache;

    public OkHttpClientBuilder() {
        this.routeDatabase = new Dispatcher2();
        // These are the shared HexDigitParser lists themselves, not copies, so changing them in place
        // affects every builder.
        this.protocols = HexDigitParser.DEFAULT_PROTOCOLS;
        this.connectionSpecs = HexDigitParser.DEFAULT_CONNECTION_SPECS;
        // Each builder gets a new cookie jar and a new connection pool, while the hostname
        // verifier, pinner, authenticators and DNS values are shared instances.
        this.cookieJar = new PhoneNumberValidator(SingletonHolder.INSTANCE);
        this.proxySelector = ProxySelector.getDefault();
        this.dnsResolver = Dispatcher3.DEFAULT;
        this.socketFactory = SocketFactory.getDefault();
        this.hostnameVerifier = StrictHostnameVerifier.INSTANCE;
        this.certificatePinner = CertificatePinning.instance;
        this.proxyAuthenticator = CallDispatcher.NO_OP;
        this.authenticator = CallDispatcher.NO_OP;
        this.connectionPool = new TimerQueue();
        this.dns = DnsLookup.instance;
        this.followSslRedirects = true;
        this.followRedirects = true;
        this.retryOnConnectionFailure = true;
        // All three timeouts start at the same value of 10000, and a later assignment to one field
        // does not change the others.
        this.connectTimeout = 10000;
        this.readTimeout = 10000;
        this.writeTimeout = 10000;
        this.pingInterval = 0;
    }
}
