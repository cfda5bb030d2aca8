package com.cyterex.absa.homeowner;

import java.io.Closeable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.ConnectionSpec;
import okhttp3.Protocol;

/**
 * Shared HTTP helpers: quiet closing, hex digits, draining a body before reuse and the Host
 * header; also the GMT zone, the IP address pattern and the default protocols and specs.
 */
public final class HexDigitParser {
    public static final TimeZone timeZone = TimeZone.getTimeZone("GMT");

    /** Quick check whether a host is an IP address rather than a name. */
    public static final Pattern PATTERN = Pattern.compile(
            "([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");

    public static final List<Protocol> DEFAULT_PROTOCOLS = Collections.unmodifiableList(
            Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1));

    public static final List<TransportSpec> DEFAULT_CONNECTION_SPECS = Collections.unmodifiableList(
            Arrays.asList(new TransportSpec(ConnectionSpec.MODERN_TLS), new TransportSpec(ConnectionSpec.CLEARTEXT)));

    private HexDigitParser() {
    }

    /** handleStatic, under the name ListingSearchTask calls it by. */
    public static Object digitValue(int selector, Object... args) {
        return handleStatic(selector, args);
    }

    public static Object handleStatic(int selector, Object... args) {
        switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 4: {
                // closes, ignoring any failure; null is allowed
                Closeable closeable = (Closeable) args[0];
                if (closeable != null) {
                    try {
                        closeable.close();
                    } catch (RuntimeException rethrown) {
                        throw rethrown;
                    } catch (Exception ignored) {
                    }
                }
                return null;
            }
            case 7: {
                // the value of a hex digit, or -1
                char c = (Character) args[0];
                if (c >= '0' && c <= '9') {
                    return c - '0';
                }
                if (c >= 'a' && c <= 'f') {
                    return c - 'a' + 10;
                }
                if (c >= 'A' && c <= 'F') {
                    return c - 'A' + 10;
                }
                return -1;
            }
            case 12: {
                // Reads the rest of a source within the time limit so that its connection can be
                // reused; false when that fails.
                CloseableDispatcher source = (CloseableDispatcher) args[0];
                int timeout = (Integer) args[1];
                TimeUnit timeUnit = (TimeUnit) args[2];
                long deadline = System.nanoTime() + timeUnit.toNanos(timeout);
                try {
                    Buffer skipBuffer = new Buffer();
                    while (System.nanoTime() < deadline
                            && (Long) source.dispatch(35048, skipBuffer, 8192L) != -1) {
                        skipBuffer.clear();
                    }
                    return System.nanoTime() < deadline;
                } catch (Exception e) {
                    return false;
                }
            }
            case 14: {
                // the Host header for a url; the port is added only when it is not the default
                ParsedUrl url = (ParsedUrl) args[0];
                boolean includeDefaultPort = (Boolean) args[1];
                String host = url.host.contains(":") ? "[" + url.host + "]" : url.host;
                return includeDefaultPort || url.port != (Integer) SchemePorts.lookup(107734, url.scheme)
                        ? host + ":" + url.port
                        : host;
            }
            default:
                return null;
        }
    }
}
