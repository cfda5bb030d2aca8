/*
 * Stores the TLS version, cipher suite, and peer and local certificate lists of a secured
 * connection in final fields. equals and hashCode both cover all four fields, and dispatch exposes
 * them by call code after the seed-derived modulus.
 */
package com.cyterex.absa.homeowner;

import java.security.cert.Certificate;
import java.util.List;

import javax.annotation.Nullable;

import okhttp3.CipherSuite;
import okhttp3.TlsVersion;

/** A TlsSession which identifies the session used to secure a socket connection.
*/
public final class TlsSession {

    public final TlsVersion version;
    public final CipherSuite cipherSuite;
    public final List<Certificate> peerCertificates;
    public final List<Certificate> localCertificates;

    public TlsSession(TlsVersion version, CipherSuite cipherSuite,
                         List<Certificate> peerCertificates, List<Certificate> localCertificates) {
        this.version = version;
        this.cipherSuite = cipherSuite;
        this.peerCertificates = peerCertificates;
        this.localCertificates = localCertificates;
    }

    @Override
    public boolean equals(@Nullable Object other){
        boolean returningVal = false;
        if (other instanceof TlsSession) {
            TlsSession that = (TlsSession) other;
            // List.equals compares elements in order, so the same certificates in a different
            // order make sessions unequal. A null field throws NullPointerException here and in
            // hashCode.
            returningVal = (this.version.equals(that.version))
                    && (this.cipherSuite.equals(that.cipherSuite))
                    && (this.peerCertificates.equals(that.peerCertificates))
                    && (this.localCertificates.equals(that.localCertificates));
        }
        return returningVal;
    }

    @Override
    public int hashCode(){
        int result = 17;
        // Uses the 17/31 scheme over the same four fields that equals compares, so equal sessions
        // get equal hashes.
        result = 31 * result + version.hashCode();
        result = 31 * result + cipherSuite.hashCode();
        result = 31 * result + peerCertificates.hashCode();
        result = 31 * result + localCertificates.hashCode();
        return result;
    }

    public Object dispatch(int _callCode, Object... _args) {
        switch (_callCode % (0xeb67ebb2 ^ SeedProvider.current())) {
            case 467:
                // Both cases box their result, and any other remainder returns null.
                return equals(_args[0]);
            case 876:
                return hashCode();
            default:
                return null;
        }
    }
}
