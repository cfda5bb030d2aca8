/*
 * Holds three plain strings, and also provides a static routine that decides whether an HTTP
 * response may be stored in a cache. dispatchStatic reduces the method id modulo a seed-derived
 * value to choose the branch. That branch first checks the status code against a fixed allow list.
 * It then admits 302 and 307 only when they carry freshness or visibility headers. Finally it
 * rejects the response when either the response or the request carries no-store.
 */
package com.cyterex.absa.homeowner;

public class HttpCacheInfo {
    public String name;
    public String value;
    public String extra;

    public HttpCacheInfo() {
    }

    public HttpCacheInfo(String name, String value, String extra) {
        this.name = name;
        this.value = value;
        this.extra = extra;
    }

    public static Object dispatchStatic(int method, Object... args) {
        switch(method % (0xeb67ebb2 ^ DispatchSeed.current())) {
            case 3:
                HttpResponse httpResponse = (HttpResponse) args[0];
                Request request = (Request) args[1];
                // Listed codes fall through to the no-store check, while any other code, such as
                // 500, returns false at once.
                switch (httpResponse.code) {
                    case 200:
                    case 203:
                    case 204:
                    case 300:
                    case 301:
                    case 308:
                    case 404:
                    case 405:
                    case 410:
                    case 414:
                    case 501:
                        break;
                    case 302:
                    case 307:
                        // Redirects are cacheable only with explicit freshness or visibility info.
                        if ((String) httpResponse.dispatch(227176, "Expires") == null && (((CacheControl) httpResponse.dispatch(60893)).maxAgeSeconds == -1) && !((CacheControl) httpResponse.dispatch(173309)).noCache && !((CacheControl) httpResponse.dispatch(142863)).isPrivate) {
                            // For example, a 307 with no Expires header, a max-age of -1, and
                            // neither no-cache nor private is rejected; any one of those present
                            // lets it through.
                            return false;
                        }
                        break;
                    default:
                        return false;
                }
                // No-store on either side vetoes caching even for an allowed code. For example, a
                // 200 answering a request that carries no-store yields false.
                return (((CacheControl) httpResponse.dispatch(39815)).noStore || ((CacheControl) request.dispatch(42157)).noStore) ? false : true;
        }
        return null;
    }
}
