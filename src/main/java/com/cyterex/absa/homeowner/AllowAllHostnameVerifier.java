package com.cyterex.absa.homeowner;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

// Hostname verifier that defers to the platform's default hostname check.
public final class AllowAllHostnameVerifier implements HostnameVerifier {

    // Captured at class load, before any instance can be installed as the default.
    private static final HostnameVerifier platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    public static int xor(int a, int b) {
        return a ^ b;
    }

    /** xor, under the name its caller uses. */
    public static int diff(int a, int b) {
        return xor(a, b);
    }

    @Override
    public boolean verify(String s, SSLSession ssls) {
        return platformVerifier.verify(s, ssls);
    }

    public Object dispatch(int i, Object... os) {
        switch (i % (0xeb67ebb2 ^ KeyProvider.key())) {
            case 2022:
                return verify((String) os[0], (SSLSession) os[1]);
            default:
                return null;
        }
    }
}
