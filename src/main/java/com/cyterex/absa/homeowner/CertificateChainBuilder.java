/*
 * Builds a verified certificate chain from a supplied list, starting at its first certificate.
 * Each step asks the injected dispatcher for a trusted certificate that signed the current last
 * entry. If there is none, it searches the remaining supplied certificates for one whose public
 * key verifies that entry. The walk ends when a trusted certificate signs itself, or when no
 * further signer exists after a trusted one was reached. It fails with SSLPeerUnverifiedException
 * when no trusted signer is found or the pass limit runs out. The signature test, equals and
 * hashCode all go through the single integer-coded perform method.
 */
package com.cyterex.absa.homeowner;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/** Orders a certificate chain so that each certificate is signed by the next, ending at a trusted one. */
public final class CertificateChainBuilder extends BaseInvocable {
    /**
     * Returns the trusted certificate that signed a given certificate, or null; it is the only
     * field, and it is what case 467 compares and case 876 hashes.
     */
    private final ActionDispatcher2 dispatcher;

    public CertificateChainBuilder(ActionDispatcher2 dispatcher) {
        this.dispatcher = dispatcher;
    }

    // The action code is reduced by a runtime key before it is matched.
    @SuppressWarnings("unchecked")
    private Object perform(int action, Object... args) {
        try {
            Object value;
            switch (action % (0xeb67ebb2 ^ DispatchSeed.seed())) {
                case 1: {
                    List<X509Certificate> chain = (List<X509Certificate>) args[0];
                    String hostname = (String) args[1];
                    // The input is copied so signers can be removed as they are used; an empty
                    // chain makes removeFirst throw NoSuchElementException, which is rethrown
                    // unchanged.
                    Deque<X509Certificate> queue = new ArrayDeque<>(chain);
                    List<X509Certificate> result = new ArrayList<>();
                    result.add(queue.removeFirst());
                    boolean foundTrustedCertificate = false;

                    // The pass counter caps the walk; if it runs out before any return, the chain
                    // is reported as too long.
                    for (int i = 0; i < 9; i = BinaryAdder.add(i, 1)) {
                        X509Certificate toVerify = result.get(result.size() - 1);

                        // If this cert has been signed by a trusted cert, use that cert.
                        X509Certificate trustedCert = (X509Certificate) dispatcher.dispatch(6909, toVerify);
                        // Null means no trusted signer is known, so the signer is sought among the
                        // supplied certificates instead.
                        if (trustedCert != null) {
                            // The add is skipped when the leaf itself is the trusted certificate,
                            // so it is not listed twice.
                            if (result.size() > 1 || !toVerify.equals(trustedCert)) {
                                result.add(trustedCert);
                            }
                            // A self-signed trusted cert ends the chain.
                            if ((Boolean) perform(67922, trustedCert, trustedCert)) {
                                return result;
                            }
                            // A trusted certificate that is not self-signed continues the walk
                            // from itself, and from now on a missing signer ends the walk without
                            // an error.
                            foundTrustedCertificate = true;
                            continue;
                        }

                        // Search for the certificate in the chain that signed this one.
                        boolean foundSigner = false;
                        // Queue order settles ties: the first remaining certificate that verifies
                        // wins and is removed, so it cannot be used twice.
                        for (Iterator<X509Certificate> j = queue.iterator(); j.hasNext();) {
                            X509Certificate signingCert = j.next();
                            if ((Boolean) perform(67922, toVerify, signingCert)) {
                                j.remove();
                                result.add(signingCert);
                                foundSigner = true;
                                break;
                            }
                        }

                        // With no signer found, the walk fails unless a trusted certificate was
                        // already reached; in that case the chain built so far is returned.
                        if (!foundSigner) {
                            if (!foundTrustedCertificate) {
                                throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
                            }
                            return result;
                        }
                    }

                    throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
                }
                case 4: {
                    // True if the first certificate was signed by the second one's public key.
                    X509Certificate toVerify = (X509Certificate) args[0];
                    X509Certificate signingCert = (X509Certificate) args[1];
                    // Signature verification is tried only when the issuer name matches; any
                    // GeneralSecurityException from verify counts as not signed rather than as a
                    // failure.
                    boolean issuerMatches = toVerify.getIssuerDN().equals(signingCert.getSubjectDN());
                    boolean verified = false;
                    if (issuerMatches) {
                        try {
                            toVerify.verify(signingCert.getPublicKey());
                            verified = true;
                        } catch (GeneralSecurityException verifyFailed) {
                        }
                    }
                    value = verified;
                    break;
                }
                case 467: {
                    Object other = args[0];
                    value = other == this
                            || (other instanceof CertificateChainBuilder
                            && ((CertificateChainBuilder) other).dispatcher.equals(dispatcher));
                    break;
                }
                case 876:
                    value = dispatcher.hashCode();
                    break;
                default:
                    return null;
            }
            return value;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override public boolean equals(Object other) {
        return (Boolean) perform(162065, other);
    }

    @Override public int hashCode() {
        return (Integer) perform(71136);
    }

    @Override
    public Object dispatch(int action, Object... args) {
        return perform(action, args);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
