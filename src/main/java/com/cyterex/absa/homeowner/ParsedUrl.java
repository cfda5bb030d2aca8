package com.cyterex.absa.homeowner;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

// Holds a URL built by a UrlBuilder and extracts its encoded parts from the full URL string.
public final class ParsedUrl {
    public final String scheme;

    private final String url;
    private final String username;
    private final String password;

    public final String host;
    public final int port;

    @Nullable
    private final String fragment;
    @Nullable
    private final List<String> queryNamesAndValues;


    // Copies the builder's parts into this instance.
    public ParsedUrl(UrlBuilder builder) {
        this.scheme = builder.scheme;
        this.username = (String) DismissDialogListener.substring(23422, builder.username, Boolean.FALSE);
        this.password = (String) DismissDialogListener.substring(23422, builder.password, Boolean.FALSE);
        this.host = builder.host;
        this.port = (int) builder.invoke(25764);
        List<String> pathSegments = (List<String>) handleEvent(159266, builder.pathSegments, Boolean.FALSE);
        this.queryNamesAndValues = builder.queryNamesAndValues != null
                ? (List<String>) handleEvent(159266, builder.queryNamesAndValues, Boolean.TRUE)
                : null;
        this.fragment = builder.fragment != null
                ? (String) DismissDialogListener.substring(23422, builder.fragment, Boolean.FALSE)
                : null;
        this.url = builder.toString();
    }

    private Object handleEvent(int key, Object... data) {
        switch (key % (0xeb67ebb2 ^ DispatchSeed.value())) {
            case 1:
                // Returns the encoded fragment, or null if there is none
                if (fragment == null) {
                    return null;
                }
                int indexA = url.indexOf('#');
                return url.substring(indexA + 1);
            case 2:
                // Extracts the encoded password between ':' and '@', or "" if there is none
                if (this.password.isEmpty()) {
                    return "";
                }
                int passwordStart = this.url.indexOf(':', TransferCostsFormatter.sum(this.scheme.length(), 3));
                int passwordEnd = this.url.indexOf('@');
                return url.substring(passwordStart + 1, passwordEnd);
            case 3:
                int indexB = url.indexOf('/', DisclaimerClickListener2.add(scheme.length(), 3));
                return url.substring(indexB, (int) BaseEncoding.delimiterOffset(185029, url, indexB, url.length(), "?#"));

            case 4:
                // Splits the encoded path into its segments at each '/'
                List<String> pathSegmentsLocal = new ArrayList<>();
                int segmentStart = url.indexOf('/', BinaryAdder.add(scheme.length(), 3));
                int segmentEnd = (int) BaseEncoding.delimiterOffset(185029, url, segmentStart, url.length(), "?#");
                while (segmentStart < segmentEnd) {
                    int segmentStartA = TransferCostsFormatter.sum(segmentStart, 1);
                    segmentStart = (int) BaseEncoding.delimiterOffset(86664, url, segmentStartA, segmentEnd, '/');
                    pathSegmentsLocal.add(url.substring(segmentStartA, segmentStart));
                }
                return pathSegmentsLocal;
            case 5:
                // Returns the encoded query, or null if there is none
                if (queryNamesAndValues == null) {
                    return null;
                }
                int indexC = url.indexOf('?');
                return url.substring(indexC + 1, (int) BaseEncoding.delimiterOffset(86664, url, indexC + 1, url.length(), '#'));
            case 6:
                // Extracts the encoded username, or "" if there is none
                if (username.isEmpty()) {
                    return "";
                }
                int usernameStart = TransferCostsFormatter.sum(scheme.length(), 3);
                int usernameEnd = (int) BaseEncoding.delimiterOffset(185029, url, usernameStart, url.length(), ":@");
                return url.substring(usernameStart, usernameEnd);
            case 7:
                StringBuilder result = new StringBuilder();
                if (queryNamesAndValues == null) {
                    return null;
                }
                RadioVisibilityListener.buildEncodedPayload(63236, result, queryNamesAndValues);
                return result.toString();
            case 8: {
                // Rebuilds the URL with re-encoded parts and converts it into a java.net.URI
                UrlBuilder builder = new UrlBuilder();
                builder.scheme = scheme;
                builder.username = (String) invoke(117106);
                builder.password = (String) invoke(72604);
                builder.host = host;
                builder.port = port != (int) SchemePorts.lookup(93682, scheme) ? port : -1;
                builder.pathSegments.clear();
                builder.pathSegments.addAll((List<String>) invoke(49186));
                UrlBuilder withQuery = (UrlBuilder) builder.invoke(135839, (String) invoke(28109));
                builder.fragment = (String) invoke(149889);
                int segmentCount = builder.pathSegments.size();
                int queryIndex = 0;
                for (int segmentIndex = 0; segmentIndex < segmentCount; segmentIndex++) {
                    String segment = builder.pathSegments.get(segmentIndex);
                    builder.pathSegments.set(segmentIndex,
                            (String) UrlEncoding.encode(138180, segment, "[]", true, true, false, true));
                }
                List<String> queryParts = builder.queryNamesAndValues;
                if (queryParts != null) {
                    int queryCount = queryParts.size();
                    for (; queryIndex < queryCount; queryIndex = BinaryAdder.add(queryIndex, 1)) {
                        String part = builder.queryNamesAndValues.get(queryIndex);
                        if (part != null) {
                            builder.queryNamesAndValues.set(queryIndex,
                                    (String) UrlEncoding.encode(138180, part, "\\^`{|}", true, true, true, true));
                        }
                    }
                }
                String encodedFragment = builder.fragment;
                if (encodedFragment != null) {
                    builder.fragment = (String) UrlEncoding.encode(138180, encodedFragment, " \"#<>\\^`{|}", true, true,
                            false, false);
                }
                String uriString = builder.toString();
                try {
                    return new URI(uriString);
                } catch (URISyntaxException e) {
                    try {
                        String stripped = uriString.replaceAll("[\\u0000-\\u001F\\u007F-\\u009F\\p{javaWhitespace}]", "");
                        return URI.create(stripped);
                    } catch (Exception e1) {
                        throw new RuntimeException(e);
                    }
                }
            }

            case 10:
                List<String> nullableList = (List<String>) data[0];
                boolean decodePlusSigns = (boolean) data[1];

                int size = nullableList.size();
                List<String> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    String s = nullableList.get(i);
                    list.add(s != null ? (String) DismissDialogListener.substring(23422, s, decodePlusSigns) : null);
                }
                return Collections.unmodifiableList(list);
            case 467:
                Object o = data[0];
                return (o instanceof ParsedUrl) && ((ParsedUrl) o).url.equals(this.url);
            case 876:
                return this.url.hashCode();
            case 1974:
                return url;
            default:
                return null;
        }
    }

    @Override
    public boolean equals(@Nullable Object o) {
        return (boolean) handleEvent(112883, o);
    }

    @Override
    public int hashCode() {
        return (int) handleEvent(78162);
    }

    @Override
    public String toString() {
        return (String) handleEvent(175282);
    }

    public Object invoke(int i, Object... j) {
        return handleEvent(i, j);
    }
}
