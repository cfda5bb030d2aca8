package com.cyterex.absa.homeowner;

/**
 * The caching directives of a request or response, read from its Cache-Control and Pragma
 * headers. A value of -1 means the directive is absent.
 */
public final class CacheControl {
    public boolean noCache;
    public boolean noStore;
    public int maxAgeSeconds = -1;
    public boolean isPrivate;
    public boolean mustRevalidate;
    public int maxStaleSeconds = -1;
    public int minFreshSeconds = -1;

    private CacheControl() {
    }

    public static Object dispatchStatic(int selector, Object... args) {
        switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 5: {
                // parses the directives of the given headers
                KeyValuePairs headers = (KeyValuePairs) args[0];
                CacheControl result = new CacheControl();
                // pairs holds names at even indices with each value right after, so the number of
                // headers is half its length.
                for (int i = 0; i < headers.pairs.length / 2; i++) {
                    String name = headers.pairs[i * 2];
                    if (!name.equalsIgnoreCase("Cache-Control") && !name.equalsIgnoreCase("Pragma")) {
                        continue;
                    }
                    for (String directive : headers.pairs[i * 2 + 1].split(",")) {
                        String token = directive.trim();
                        String parameter = null;
                        // A directive may carry a value after '='; surrounding quotes are removed,
                        // so max-age="60" gives token max-age and parameter 60.
                        int equals = token.indexOf('=');
                        if (equals != -1) {
                            parameter = token.substring(equals + 1).trim();
                            // The length test keeps a lone quote character from being stripped.
                            if (parameter.length() > 1 && parameter.startsWith("\"") && parameter.endsWith("\"")) {
                                parameter = parameter.substring(1, parameter.length() - 1);
                            }
                            token = token.substring(0, equals).trim();
                        }
                        if ("no-cache".equalsIgnoreCase(token)) {
                            result.noCache = true;
                        } else if ("no-store".equalsIgnoreCase(token)) {
                            result.noStore = true;
                        } else if ("max-age".equalsIgnoreCase(token)) {
                            // A directive without '=' passes the string "null" to StringParser,
                            // with -1 as the default.
                            result.maxAgeSeconds = (Integer) StringParser.check(159260, String.valueOf(parameter), -1);
                        } else if ("private".equalsIgnoreCase(token)) {
                            result.isPrivate = true;
                        } else if ("must-revalidate".equalsIgnoreCase(token)) {
                            result.mustRevalidate = true;
                        } else if ("max-stale".equalsIgnoreCase(token)) {
                            // max-stale defaults to Integer.MAX_VALUE rather than -1.
                            result.maxStaleSeconds = (Integer) StringParser.check(107736, String.valueOf(parameter), Integer.MAX_VALUE);
                        } else if ("min-fresh".equalsIgnoreCase(token)) {
                            result.minFreshSeconds = (Integer) StringParser.check(70264, String.valueOf(parameter), -1);
                        }
                    }
                }
                return result;
            }
            default:
                return null;
        }
    }
}
