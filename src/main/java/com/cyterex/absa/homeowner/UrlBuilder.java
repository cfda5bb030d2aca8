/*
 * Holds the encoded parts of a URL in public fields while callers fill them in, and renders them
 * back as URL text. The invoke dispatch does two jobs: it works out the effective port, using the
 * scheme's default from SchemePorts when none is set, and it replaces the query by splitting
 * encoded text into names and values. toString writes the parts in URL order and calls invoke for
 * the port, leaving the port out when it equals the scheme's default.
 */
package com.cyterex.absa.homeowner;

import java.util.ArrayList;
import java.util.List;

/**
 * The encoded parts of a URL while it is being put together; toString gives the URL text.
 */
public final class UrlBuilder {
    public String scheme;
    public String username = "";
    public String password = "";
    public String host;
    /**
     * -1 means no explicit port, so the scheme's default applies.
     */
    public int port = -1;
    public final List<String> pathSegments = new ArrayList<>();
    /**
     * Names and values alternate, and a null value marks a name without '='; a null list means no
     * query at all.
     */
    public List<String> queryNamesAndValues;
    public String fragment;

    public UrlBuilder() {
        this.pathSegments.add(""); // The default path is "/".
    }

    public Object invoke(int selector, Object... args) {
        switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 2:
                // the port, or the scheme's default port when none is set
                return this.port != -1 ? this.port : (Integer) SchemePorts.lookup(173310, this.scheme);
            case 3: {
                // sets the query from its encoded text; null removes it
                String encodedQuery = (String) args[0];
                if (encodedQuery == null) {
                    this.queryNamesAndValues = null;
                    return this;
                }
                String query = (String) UrlEncoding.encode(37474, encodedQuery, " \"'<>#", true, false, true, true);
                List<String> result = new ArrayList<>();
                // The loop splits on '&' and then on the first '='; "a=1&b" gives a, 1, b, null,
                // and because of '<=' a trailing '&' or an empty query adds an empty name with a
                // null value.
                for (int pos = 0; pos <= query.length(); ) {
                    int ampersandOffset = query.indexOf('&', pos);
                    if (ampersandOffset == -1) {
                        ampersandOffset = query.length();
                    }
                    int equalsOffset = query.indexOf('=', pos);
                    // An '=' beyond the next '&' belongs to a later pair.
                    if (equalsOffset == -1 || equalsOffset > ampersandOffset) {
                        result.add(query.substring(pos, ampersandOffset));
                        result.add(null); // No value for this name.
                    } else {
                        result.add(query.substring(pos, equalsOffset));
                        result.add(query.substring(equalsOffset + 1, ampersandOffset));
                    }
                    pos = ampersandOffset + 1;
                }
                this.queryNamesAndValues = result;
                return this;
            }
            default:
                return null;
        }
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        if (this.scheme != null) {
            result.append(this.scheme).append("://");
        } else {
            result.append("//");
        }
        // A password with an empty username still gives ":password@".
        if (!this.username.isEmpty() || !this.password.isEmpty()) {
            result.append(this.username);
            if (!this.password.isEmpty()) {
                result.append(':').append(this.password);
            }
            result.append('@');
        }
        if (this.host != null) {
            if (this.host.indexOf(':') != -1) {
                // Host is an IPv6 address.
                result.append('[').append(this.host).append(']');
            } else {
                result.append(this.host);
            }
        }
        // With neither a port nor a scheme nothing is printed; without a scheme any set port is
        // printed.
        if (this.port != -1 || this.scheme != null) {
            int effectivePort = (Integer) invoke(114760);
            if (this.scheme == null || effectivePort != (Integer) SchemePorts.lookup(175652, this.scheme)) {
                result.append(':').append(effectivePort);
            }
        }
        for (String segment : this.pathSegments) {
            result.append('/').append(segment);
        }
        if (this.queryNamesAndValues != null) {
            result.append('?');
            RadioVisibilityListener.buildEncodedPayload(187362, result, this.queryNamesAndValues);
        }
        if (this.fragment != null) {
            result.append('#').append(this.fragment);
        }
        return result.toString();
    }
}
