/*
 * Holds an HTTP response's protocol, status code and reason phrase, and toString formats them as a
 * status line by calling buildLine with a fixed code; codes matching no case return null.
 */
package com.cyterex.absa.homeowner;

import okhttp3.Protocol;

/** An HTTP response status line like "HTTP/1.1 200 OK". */
public final class StatusLine {
    public final Protocol protocol;
    public final int code;
    public final String message;
    private Object buildLine(int i, Object... objArr) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.value())) {
            case 1974:
                StringBuilder sb = new StringBuilder();
                // Every protocol except HTTP_1_0 prints as HTTP/1.1, so an HTTP_2 line with code
                // 200 and message OK still reads "HTTP/1.1 200 OK".
                sb.append(this.protocol == Protocol.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1");
                sb.append(' ');
                sb.append(this.code);
                // A null message leaves no trailing space, so code 404 without a message gives
                // "HTTP/1.1 404".
                if (this.message != null) {
                    sb.append(' ');
                    sb.append(this.message);
                }
                return sb.toString();
            default:
                return null;
        }
    }

    public StatusLine(Protocol protocol, int code, String message) {
        this.protocol = protocol;
        this.code = code;
        this.message = message;
    }

  @Override
  public String toString() {
        return (String) buildLine(53498, new Object[0]);
    }

    public Object dispatch(int i, Object... objArr) {
        return buildLine(i, objArr);
    }
}
