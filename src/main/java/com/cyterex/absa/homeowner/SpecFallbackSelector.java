/*
 * Holds an ordered list of TransportSpec entries for TLS connection attempts and judges whether a
 * failed handshake may be retried with another entry. hasApplicableSpec scans the list from
 * nextSpecIndex to the end and asks each spec, through its dispatch, whether it accepts the
 * socket. isRecoverable sorts an IOException into retryable or not. Both read the public fields,
 * and nothing in this class changes nextSpecIndex or fallbackEnabled.
 */
package com.cyterex.absa.homeowner;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.security.cert.CertificateException;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;
import javax.net.ssl.SSLSocket;

public final class SpecFallbackSelector {
    public final List<TransportSpec> connectionSpecs;
    public int nextSpecIndex = 0;
    public boolean fallbackEnabled;
    public boolean fallbackUsed;

    public SpecFallbackSelector(List<TransportSpec> connectionSpecs) {
        this.connectionSpecs = connectionSpecs;
    }

    // Checks whether any remaining spec, from nextSpecIndex on, accepts the socket.
    public static Object hasApplicableSpec(int i, Object... args) {
        switch (i % (0xEB67EBB2 ^ SeedProvider.seed())) {
            case 3: {
                SpecFallbackSelector selector = (SpecFallbackSelector) args[0];
                SSLSocket sslSocket = (SSLSocket) args[1];
                // With three specs and nextSpecIndex 1, only indexes 1 and 2 are checked. An empty
                // list, or an index at or past the size, returns false at once.
                for (int index = selector.nextSpecIndex; index < selector.connectionSpecs.size(); index++) {
                    TransportSpec spec = selector.connectionSpecs.get(index);
                    // The answer is unboxed, so a null reply from a spec throws a
                    // NullPointerException.
                    if (((Boolean) spec.dispatch(37473, sslSocket)).booleanValue()) {
                        return true;
                    }
                }
                return false;
            }
        }
        return null;
    }

    // Decides whether a failed TLS connection may be retried with another spec.
    private Object isRecoverable(int i, Object... args) {
        switch (i % (0xEB67EBB2 ^ SeedProvider.seed())) {
            case 1: {
                IOException e = (IOException) args[0];
                // fallbackUsed is set before any check, so it records the attempt even when the
                // answer is false.
                fallbackUsed = true;

                if (!fallbackEnabled) {
                    return false;
                }
                // InterruptedIOException also covers SocketTimeoutException, so timeouts are not
                // retried.
                if ((e instanceof ProtocolException) || (e instanceof InterruptedIOException)) {
                    return false;
                }
                // A handshake that failed on certificate validation is not retried.
                if ((e instanceof SSLHandshakeException) && (e.getCause() instanceof CertificateException)) {
                    return false;
                }
                if (e instanceof SSLPeerUnverifiedException) {
                    return false;
                }
                // Only handshake and SSL protocol failures remain retryable. For example, an
                // SSLHandshakeException without a certificate cause gives true, while a plain
                // IOException gives false.
                if (!(e instanceof SSLHandshakeException) && !(e instanceof SSLProtocolException)) {
                    return false;
                }
                return true;
            }
        }
        return null;
    }

    public Object dispatch(int i, Object... args) {
        return this.isRecoverable(i, args);
    }
}
