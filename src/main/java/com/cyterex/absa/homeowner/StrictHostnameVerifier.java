/*
 * Checks that a TLS peer's first certificate covers the host being connected to. The handler has
 * one check that routes the host by HexDigitParser.PATTERN. Another compares the host
 * case-insensitively with IP-address subject alternative names. A third lowercases the host and
 * tries each DNS-name entry, and a fourth matches a name against a pattern with one leading
 * wildcard. Cases reach one another through seeded dispatch codes.
 */
package com.cyterex.absa.homeowner;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class StrictHostnameVerifier implements HostnameVerifier {

    /**
     * The single shared instance; the private constructor keeps other code from creating more.
     */
    public static final StrictHostnameVerifier INSTANCE = new StrictHostnameVerifier();

    private StrictHostnameVerifier() {
    }

    private Object handle(int i, Object... objects) {
        Object object;
        switch (i % (0xeb67ebb2 ^ DispatchSeed.value())) {
            case 1: {
                String str = (String) objects[0];
                X509Certificate x509Certificate = (X509Certificate) objects[1];
                // The host is routed by whether it matches HexDigitParser.PATTERN, and each branch
                // re-enters handle with the host and the certificate.
                boolean booval = !HexDigitParser.PATTERN.matcher(str).matches() ? (boolean) handle(135842, str, x509Certificate) : (boolean) handle(84319, str, x509Certificate);
                object = booval;
                break;
            }
            case 2: {
                String hostname = (String) objects[0];
                String pattern = (String) objects[1];
                boolean matches = false;
                // A null or empty name, a leading dot or a trailing double dot on either side
                // makes the match fail outright.
                if (hostname != null && hostname.length() != 0 && !hostname.startsWith(".") && !hostname.endsWith("..") && pattern != null && pattern.length() != 0 && !pattern.startsWith(".") && !pattern.endsWith("..")) {
                    // Appending a dot to both sides makes the absolute and relative forms of one
                    // name compare equal.
                    if (!hostname.endsWith(".")) {
                        hostname = hostname + ".";
                    }
                    if (!pattern.endsWith(".")) {
                        pattern = pattern + ".";
                    }
                    // Only the pattern is lowercased here, so the host must already be lowercase
                    // for the comparison to ignore case.
                    pattern = pattern.toLowerCase(Locale.US);
                    if (!pattern.contains("*")) {
                        matches = hostname.equals(pattern);
                    } else if (pattern.startsWith("*.") && pattern.indexOf(42, 1) == -1 && hostname.length() >= pattern.length() && !"*.".equals(pattern)) {
                        String suffix = pattern.substring(1);
                        if (hostname.endsWith(suffix)) {
                            // Example: host api.example.com. (16 chars) against suffix
                            // .example.com. (13 chars) leaves api, which has no dot, so it
                            // matches. a.b.example.com. leaves a.b, where lastIndexOf('.', 2)
                            // finds 1, so it fails: the wildcard covers one label only.
                            int unmatchedLength = hostname.length() - suffix.length();
                            if (unmatchedLength <= 0 || hostname.lastIndexOf(46, unmatchedLength - 1) == -1) {
                                matches = true;
                            }
                        }
                    }
                }
                object = matches;
                break;
            }
            case 6: {
                String hostname0 = (String) objects[0];
                X509Certificate x509Certificate0 = (X509Certificate) objects[1];
                // The host is lowercased once and then tried against each DNS-name entry, subject
                // alternative name type 2. The loop stops at the first match.
                String lowercaseHostname = hostname0.toLowerCase(Locale.US);
                Iterator san = ((List) verifyAsIpAddress(93685, x509Certificate0, Integer.valueOf(2))).iterator();
                boolean found = false;

                while (san.hasNext()) {
                    if ((boolean) this.dispatch(86656, new Object[]{lowercaseHostname, (String) san.next()})) {
                        found = true;
                        break;
                    }
                }
                object = found;
                break;
            }
            case 7: {
                String ipAddress = (String) objects[0];
                X509Certificate certificate = (X509Certificate) objects[1];
                // Type 7 is the IP-address entry among X.509 subject alternative names; each entry
                // is compared with equalsIgnoreCase, with no wildcard handling.
                List san0 = (List) verifyAsIpAddress(93685, certificate, Integer.valueOf(7));
                int sanSize0 = san0.size();
                boolean found = false;

                for (int index = 0; index < sanSize0; index++) {
                    if (ipAddress.equalsIgnoreCase((String) san0.get(index))) {
                        found = true;
                        break;
                    }
                }
                object = found;
                break;
            }
            case 2022: {
                String string = (String) objects[0];
                SSLSession session = (SSLSession) objects[1];
                boolean booval = false;
                try {
                    // Only the first peer certificate is checked, and an SSLException such as an
                    // unverified peer yields false.
                    booval = (boolean) dispatch(170967, string, ((X509Certificate) session.getPeerCertificates()[0]));
                } catch (SSLException ssle) {
                    booval = false;
                }
                object = booval;
                break;
            }
            default:
                object = null;
                break;
        }
        return object;
    }

    /**
     * Collects the string values of the certificate's subject alternative names whose type equals
     * params[1]. Entries shorter than two elements, or with a null type or value, are skipped. No
     * such names, or a parse failure, gives an empty list, and a code with another remainder
     * returns null.
     */
    public static Object verifyAsIpAddress(int dispatchCode, Object... params) {
        Object retVal = null;
        switch (dispatchCode % (0xeb67ebb2 ^ DispatchSeed.value())) {
            case 5:
                X509Certificate certificate = (X509Certificate) params[0];
                int cToVerify = (int) params[1];

                List<String> allSubjectAltNames = new ArrayList<>();
                try {
                    Collection<?> subjectAltNames = certificate.getSubjectAlternativeNames();
                    if (subjectAltNames == null) {
                        return Collections.emptyList();
                    }
                    Iterator iterator = subjectAltNames.iterator();

                    while (iterator.hasNext()) {
                        List<?> subjectAltName = (List<?>) iterator.next();

                        if (subjectAltName != null && subjectAltName.size() >= 2) {
                            Integer altNameType = (Integer) subjectAltName.get(0);

                            if (altNameType != null) {
                                int altNameTypeId = altNameType.intValue();

                                if (altNameTypeId == cToVerify) {
                                    String altName = (String) subjectAltName.get(1);

                                    if (altName != null) {
                                        allSubjectAltNames.add(altName);
                                    }
                                }
                            }
                        }
                    }

                    retVal = allSubjectAltNames;
                } catch (CertificateParsingException e) {
                    retVal = Collections.emptyList();
                }

                return retVal;
        }

        return null;
    }

    @Override
    public boolean verify(String host, SSLSession sslSession) {
        return (boolean) handle(23100, host, sslSession);
    }

    public Object dispatch(int dispatchCode, Object... params) {
        Object retVal = handle(dispatchCode, params);
        return retVal;
    }

}
