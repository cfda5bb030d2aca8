package com.cyterex.absa.homeowner;

import java.io.InputStream;
import java.math.BigInteger;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CRLException;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

/**
 * State and checks behind HomeOwnerTrustManager: the chain's root, the root key against the keys
 * pinned in the key store, the leaf against the host, and the leaf's revocation through the CRL
 * it names. The manager writes its results into the public fields.
 */
public class CrlSocketFactory {
    public final KeyStore pinnedKeys;
    // The host being connected to; the host check fails while it is unknown.
    public String host;
    public boolean serverTrusted;
    public boolean strictHostnameCheck;
    public X509Certificate leafCertificate;
    public X509Certificate rootCertificate;

    public CrlSocketFactory(KeyStore pinnedKeys) {
        this.pinnedKeys = pinnedKeys;
    }

    private Object handle(int id, Object... args) {
        try {
            switch (id % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
                case 2: {
                    // the root is the last certificate of the chain
                    X509Certificate[] chain = (X509Certificate[]) args[0];
                    return chain[chain.length - 1];
                }
                case 3: {
                    // true when the leaf is revoked by the CRL at its distribution point; a CRL that the
                    // leaf's issuer, the next certificate of the chain, did not sign is refused
                    X509Certificate leaf = (X509Certificate) args[0];
                    X509Certificate issuer = (X509Certificate) args[1];
                    String crlUrl = crlUrl(leaf.getExtensionValue("2.5.29.31"));
                    if (crlUrl == null) {
                        return false;
                    }
                    InputStream in = new URL(crlUrl).openStream();
                    try {
                        X509CRL crl = (X509CRL) CertificateFactory.getInstance("X.509").generateCRL(in);
                        try {
                            crl.verify(issuer.getPublicKey());
                        } catch (GeneralSecurityException e) {
                            throw new CRLException("CRL not signed by the certificate's issuer", e);
                        }
                        return crl.isRevoked(leaf);
                    } finally {
                        in.close();
                    }
                }
                case 4: {
                    // true when the formatted root key equals the key of a pinned certificate
                    String pubKeyHex = (String) args[0];
                    Enumeration<String> aliases = pinnedKeys.aliases();
                    while (aliases.hasMoreElements()) {
                        Certificate pinned = pinnedKeys.getCertificate(aliases.nextElement());
                        if (pinned != null && pubKeyHex.equalsIgnoreCase((String) CallAdvisorClickListener2.sha256Hex(133496,
                                new BigInteger(1, pinned.getPublicKey().getEncoded()).toString(16)))) {
                            return true;
                        }
                    }
                    return false;
                }
                case 5: {
                    // true when the leaf is valid for the host
                    X509Certificate leaf = (X509Certificate) args[0];
                    return host != null && (Boolean) StrictHostnameVerifier.INSTANCE.dispatch(1, host, leaf);
                }
                default:
                    return null;
            }
        } catch (Throwable th) {
            throw CrlSocketFactory.<RuntimeException>rethrow(th);
        }
    }

    // First http(s) URI named in a CRL distribution points extension, or null.
    private static String crlUrl(byte[] extension) {
        if (extension == null) {
            return null;
        }
        for (int i = 0; i + 1 < extension.length; i++) {
            // a GeneralName uniformResourceIdentifier: tag [6], short length, IA5 text
            int length = extension[i + 1] & 0xff;
            if ((extension[i] & 0xff) == 0x86 && length < 0x80 && i + 2 + length <= extension.length) {
                String uri = new String(extension, i + 2, length, java.nio.charset.StandardCharsets.US_ASCII);
                if (uri.startsWith("http")) {
                    return uri;
                }
            }
        }
        return null;
    }

    public Object dispatch(int id, Object... args) {
        return handle(id, args);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
