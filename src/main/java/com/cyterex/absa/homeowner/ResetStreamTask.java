/*
 * A task that holds a connection, a stream id and an increment. Its dispatch sends the id and
 * increment through the connection's writer. If that throws IOException, it passes PROTOCOL_ERROR
 * twice to the connection and ignores any second IOException. Its static dispatch reports whether
 * a string starts with the digit 0.
 */
package com.cyterex.absa.homeowner;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

public class ResetStreamTask extends NamedRunnable {
    public final ConnectionHandle connection;
    public final int streamId;
    public final long increment;

    public ResetStreamTask(ConnectionHandle connection, String format, Object[] args, int streamId, long increment) {
        super(format, args);
        this.connection = connection;
        this.streamId = streamId;
        this.increment = increment;
    }

    public static Object dispatchStatic(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ DispatchKey.value())) {
            case 4:
                // Only the first character is parsed, so "0123" gives true and "5" gives false. A
                // non-digit first character throws NumberFormatException.
                return Integer.parseInt("" + ((String) args[0]).charAt(0)) == 0;
            default:
                return null;
        }
    }

    /** dispatchStatic, under the name PhoneNumberValidator calls it by. */
    public static Object check(int code, Object... args) {
        return dispatchStatic(code, args);
    }

    @Override
    public Object dispatch(int code, Object... args) {
        int reduced = code % (0xeb67ebb2 ^ DispatchKey.value());
        switch (reduced) {
            case 1:
                try {
                    // lets the IOException thrown by the dispatched call be caught
                    if (false) {
                        throw (IOException) null;
                    }
                    connection.writer.dispatch(16400, streamId, increment);
                } catch (IOException e) {
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        connection.dispatch(37473, ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR);
                    } catch (IOException e1) {
                    }
                }
                return null;
            default:
                // Other codes go to NamedRunnable, with the code already reduced.
                return super.dispatch(reduced, args);
        }
    }

}
