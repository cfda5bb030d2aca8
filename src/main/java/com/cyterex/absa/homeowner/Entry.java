/*
 * Entry is saved and loaded as plain lines of text. Case 1 of dispatch writes them in this order:
 * url, method, a count and that many vary header lines, the status line, a count and that many
 * response header lines, the sent time, and the received time. The stream constructor reads those
 * lines back in the same order, so any change to one side must be made in the other. The response
 * constructor takes the same fields from a live HttpResponse, and it is the only path that fills
 * body.
 */
package com.cyterex.absa.homeowner;

import java.io.IOException;
import java.util.Set;

import okhttp3.Protocol;

/**
 * What the cache stores about a response besides its body: url, method, the request headers
 * named by Vary, status and response headers, and when the request was sent and the response
 * received. It is kept as lines of text in value 0 of the cache entry; the TLS handshake is not
 * stored, so body stays null for an entry read back.
 */
public final class Entry {
    public final String url;
    public final String method;
    public final KeyValuePairs varyHeaders;
    public final KeyValuePairs metadata;
    public final long sentAt;
    public final long receivedAt;
    public final int statusCode;
    public final TlsSession body;
    public final String message;
    public final Protocol responseTime;

    /** Reads an entry written by case 1; the source is closed afterwards. */
    public Entry(CloseableDispatcher in) throws IOException {
        // The reader is built on the given source, and the finally block closes that source
        // whether parsing succeeds or throws.
        BufferedInput source = new BufferedInput(in);
        try {
            this.url = readLine(source);
            this.method = readLine(source);
            this.varyHeaders = new KeyValuePairs(readHeaders(source));
            // The limit of 3 keeps a reason phrase with spaces in one piece: "HTTP/1.1 404 Not
            // Found" gives ["HTTP/1.1", "404", "Not Found"].
            String[] statusLine = readLine(source).split(" ", 3);
            if (statusLine.length < 2) {
                throw new IOException("Unexpected status line");
            }
            // Protocol.get matches lowercase protocol names such as "http/1.1", so the stored
            // token is lowercased first.
            this.responseTime = Protocol.get(statusLine[0].toLowerCase(java.util.Locale.US));
            try {
                this.statusCode = Integer.parseInt(statusLine[1]);
                this.metadata = new KeyValuePairs(readHeaders(source));
                this.sentAt = Long.parseLong(readLine(source));
                this.receivedAt = Long.parseLong(readLine(source));
            } catch (NumberFormatException e) {
                // Bad numbers are turned into IOException, so a damaged entry fails the same way
                // an unreadable one does.
                throw new IOException("expected a number: " + e.getMessage());
            }
            // A status line with only two parts, such as "HTTP/1.1 200", leaves the message empty.
            this.message = statusLine.length > 2 ? statusLine[2] : "";
            this.body = null;
        } finally {
            in.close();
        }
    }

    public Entry(HttpResponse response) {
        this.url = response.request.url.toString();
        this.method = response.request.method;
        // The request headers that the response varies on.
        HeadersBuilder vary = new HeadersBuilder();
        Set<String> varyFields = (Set<String>) StringParser.check(98372, response.headers);
        String[] requestHeaders = response.request.headers.pairs;
        // pairs alternates name and value, so a length of 6 holds 3 headers at indexes 0/1, 2/3
        // and 4/5. Only the names found in varyFields are copied.
        for (int i = 0; i < requestHeaders.length / 2; i++) {
            if (varyFields.contains(requestHeaders[i * 2])) {
                vary.dispatch(58552, requestHeaders[i * 2], requestHeaders[i * 2 + 1]);
            }
        }
        this.varyHeaders = new KeyValuePairs(vary);
        this.responseTime = response.protocol;
        this.statusCode = response.code;
        this.message = response.message;
        this.metadata = response.headers;
        this.body = response.handshake;
        this.sentAt = response.sentRequestAtMillis;
        this.receivedAt = response.receivedResponseAtMillis;
    }

    public Object dispatch(int selector, Object... args) {
        try {
            switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
                case 1: {
                    // writes this entry to value 0 of the editor
                    CacheEditor editor = (CacheEditor) args[0];
                    RealBufferedSink sink = new RealBufferedSink((DispatchableStream) editor.dispatch(170970, 0));
                    StringBuilder text = new StringBuilder();
                    text.append(this.url).append('\n');
                    text.append(this.method).append('\n');
                    // Each header block is written as a count line followed by "name: value"
                    // lines, which is the shape readHeaders expects.
                    appendHeaders(text, this.varyHeaders);
                    // The reader splits this line on spaces into protocol, code and message, so
                    // its text must keep that shape.
                    text.append(new StatusLine(this.responseTime, this.statusCode, this.message)).append('\n');
                    appendHeaders(text, this.metadata);
                    text.append(this.sentAt).append('\n');
                    text.append(this.receivedAt).append('\n');
                    sink.dispatch(110024, text.toString());
                    sink.close();
                    return null;
                }
                default:
                    return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void appendHeaders(StringBuilder text, KeyValuePairs headers) {
        text.append(headers.pairs.length / 2).append('\n');
        for (int i = 0; i < headers.pairs.length / 2; i++) {
            text.append(headers.pairs[i * 2]).append(": ").append(headers.pairs[i * 2 + 1]).append('\n');
        }
    }

    private static HeadersBuilder readHeaders(BufferedInput source) throws IOException {
        HeadersBuilder result = new HeadersBuilder();
        int count;
        try {
            count = Integer.parseInt(readLine(source));
        } catch (NumberFormatException e) {
            throw new IOException("expected a number: " + e.getMessage());
        }
        for (int i = 0; i < count; i++) {
            String line = readLine(source);
            // The line is split at the first ": " only, so a line "Link: a: b" gives the name
            // "Link" and the value "a: b".
            int colon = line.indexOf(": ");
            if (colon == -1) {
                throw new IOException("unexpected header line: " + line);
            }
            result.dispatch(110076, line.substring(0, colon), line.substring(colon + 2));
        }
        return result;
    }

    // One line of UTF-8 text without its '\n'.
    private static String readLine(BufferedInput source) throws IOException {
        Buffer line = new Buffer();
        // Bytes are collected up to the '\n', which is dropped. A '\r' before it is kept.
        for (byte b = source.readByte(); b != '\n'; b = source.readByte()) {
            line.dispatch(56226, (int) b);
        }
        return (String) line.dispatch(14062);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
