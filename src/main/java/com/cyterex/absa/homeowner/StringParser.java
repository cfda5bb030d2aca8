package com.cyterex.absa.homeowner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Header rules of HTTP: Vary matching, cookies from responses, whether a response has a body,
 * and seconds values.
 */
public final class StringParser {
    private StringParser() {
    }

    public static Object check(int selector, Object... args) {
        switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 3: {
                // whether the response has a body
                HttpResponse response = (HttpResponse) args[0];
                // HEAD requests never yield a body regardless of the response headers.
                if (response.request.method.equals("HEAD")) {
                    return false;
                }
                int responseCode = response.code;
                if ((responseCode < 100 || responseCode >= 200) && responseCode != 204 && responseCode != 304) {
                    return true;
                }
                // If the Content-Length or Transfer-Encoding headers disagree with the response
                // code, the response is malformed. For best compatibility, we honor the headers.
                String contentLength = (String) response.dispatch(166284, "Content-Length");
                if (contentLength != null && (Integer) check(177996, contentLength, -1) != -1) {
                    return true;
                }
                return "chunked".equalsIgnoreCase((String) response.dispatch(14054, "Transfer-Encoding"));
            }
            case 4: {
                // seconds as an int, capped at Integer.MAX_VALUE; the default when not a number
                String value = (String) args[0];
                int defaultValue = (Integer) args[1];
                try {
                    long seconds = Long.parseLong(value);
                    if (seconds > Integer.MAX_VALUE) {
                        return Integer.MAX_VALUE;
                    } else if (seconds < 0) {
                        return 0;
                    } else {
                        return (int) seconds;
                    }
                } catch (NumberFormatException e) {
                    return defaultValue;
                }
            }
            case 5: {
                // hands the response's cookies to the cookie jar
                Dispatcher3 cookieJar = (Dispatcher3) args[0];
                ParsedUrl url = (ParsedUrl) args[1];
                KeyValuePairs headers = (KeyValuePairs) args[2];
                if (cookieJar == Dispatcher3.DEFAULT) {
                    return null;
                }
                List<CookieValues> cookies = new ArrayList<>();
                for (String setCookie : (List<String>) headers.dispatch(119444, "Set-Cookie")) {
                    String pair = setCookie.split(";", 2)[0];
                    int equals = pair.indexOf('=');
                    if (equals > 0) {
                        cookies.add(new CookieValues(pair.substring(0, equals).trim(), pair.substring(equals + 1).trim()));
                    }
                }
                if (cookies.isEmpty()) {
                    return null;
                }
                cookieJar.dispatch(39785, url, Collections.unmodifiableList(cookies));
                return null;
            }
            case 8: {
                // the header names listed by Vary
                KeyValuePairs headers = (KeyValuePairs) args[0];
                Set<String> result = Collections.emptySet();
                for (int i = 0; i < headers.pairs.length / 2; i++) {
                    if (!"Vary".equalsIgnoreCase(headers.pairs[i * 2])) {
                        continue;
                    }
                    if (result.isEmpty()) {
                        result = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
                    }
                    for (String varyField : headers.pairs[i * 2 + 1].split(",")) {
                        result.add(varyField.trim());
                    }
                }
                return result;
            }
            case 10: {
                // whether the new request has the same values for the Vary fields as the cached one
                HttpResponse cachedResponse = (HttpResponse) args[0];
                KeyValuePairs cachedRequest = (KeyValuePairs) args[1];
                Request newRequest = (Request) args[2];
                for (String field : (Set<String>) check(196736, cachedResponse.headers)) {
                    if (!cachedRequest.dispatch(215466, field).equals(newRequest.headers.dispatch(79630, field))) {
                        return false;
                    }
                }
                return true;
            }
            default:
                return null;
        }
    }
}
