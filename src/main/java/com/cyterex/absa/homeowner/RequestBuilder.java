/*
 * Collects the url, method, headers, body and tag of a request and turns them into a Request. The
 * no-argument constructor starts a GET with a fresh header builder. The copying constructor takes
 * an existing Request's fields, so that request can be altered. Case 4 sets the url from text,
 * case 3 sets the method and body, and case 1 builds.
 */
package com.cyterex.absa.homeowner;

import java.net.URI;
import java.util.Locale;

/**
 * The parts of a Request while it is being put together; case 1 builds the Request.
 */
public final class RequestBuilder {
    public ParsedUrl url;
    public String method;
    public HeadersBuilder headers;
    public BaseDispatcher2 body;
    public Object tag;

    public RequestBuilder() {
        this.method = "GET";
        this.headers = new HeadersBuilder();
    }

    public RequestBuilder(Request request) {
        this.url = request.url;
        this.method = request.method;
        this.body = request.body;
        this.tag = request.tag;
        // The header builder comes from the request's headers object through selector 185019. The
        // other fields are taken as they stand.
        this.headers = (HeadersBuilder) request.headers.dispatch(185019);
    }

    public Object dispatch(int selector, Object... args) {
        switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 1:
                // Building without a url fails here, so a built Request is never given a null url.
                if (this.url == null) {
                    throw new IllegalStateException("url == null");
                }
                return new Request(this);
            case 3: {
                // sets the method and its body
                String method = (String) args[0];
                if (method == null) {
                    throw new NullPointerException("method == null");
                }
                if (method.length() == 0) {
                    throw new IllegalArgumentException("method.length() == 0");
                }
                this.method = method;
                // The body is stored as given, null included, and is not checked against the
                // method.
                this.body = (BaseDispatcher2) args[1];
                return this;
            }
            case 4: {
                // sets the url from its text; an unparseable url throws IllegalArgumentException
                URI uri = URI.create((String) args[0]);
                UrlBuilder builder = new UrlBuilder();
                // Lowercasing in the US locale keeps locale case rules out of the scheme. A url
                // with no scheme leaves it null.
                builder.scheme = uri.getScheme() != null ? uri.getScheme().toLowerCase(Locale.US) : null;
                String userInfo = uri.getRawUserInfo();
                if (userInfo != null) {
                    // Only the first colon splits the user info: "u:p:w" gives username "u" and
                    // password "p:w". Without a colon the password is empty.
                    int colon = userInfo.indexOf(':');
                    builder.username = colon == -1 ? userInfo : userInfo.substring(0, colon);
                    builder.password = colon == -1 ? "" : userInfo.substring(colon + 1);
                }
                builder.host = uri.getHost();
                // The port is -1 when the url names none.
                builder.port = uri.getPort();
                String path = uri.getRawPath();
                // A path that is empty or just "/" keeps the builder's own segments. Otherwise the
                // leading slash is dropped and the split keeps empty parts, so "/a/b/" gives "a",
                // "b" and "".
                if (path != null && path.length() > 1) {
                    builder.pathSegments.clear();
                    for (String segment : path.substring(1).split("/", -1)) {
                        builder.pathSegments.add(segment);
                    }
                }
                // The raw query is passed to the builder through selector 224835. Query and
                // fragment stay percent-encoded.
                builder.invoke(224835, uri.getRawQuery());
                builder.fragment = uri.getRawFragment();
                this.url = new ParsedUrl(builder);
                return this;
            }
            default:
                return null;
        }
    }
}
