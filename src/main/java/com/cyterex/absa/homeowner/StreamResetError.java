/*
 * Background task that sends an error code for one stream over a connection. If that write fails
 * with IOException, it reports PROTOCOL_ERROR to the connection instead. dispatch forwards to
 * handle, whose case 1 does this work while every other selector goes to NamedRunnable.
 */
package com.cyterex.absa.homeowner;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

/**
 * StreamResetError writes the error code for a stream; if that fails the
 * connection is given a protocol error
 */
public class StreamResetError extends NamedRunnable {
    public final ConnectionHandle connection;
    public final int streamId;
    public final ErrorCode errorCode;

    public StreamResetError(ConnectionHandle connection, String name, final Object[] formatArgs, int streamId, ErrorCode errorCode) {
        super(name, formatArgs);
        this.connection = connection;
        this.streamId = streamId;
        this.errorCode = errorCode;
    }
    
    private Object handle(int i,Object... args){
        int code = i % (0xeb67ebb2 ^ SeedProvider.nextSeed());
        switch(code){
        case 1:
            try {
                // lets the checked IOException be caught
                if (false) {
                    throw (IOException) null;
                }
                connection.writer.dispatch(124131,streamId, errorCode);
            } catch (IOException e) {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // Passes PROTOCOL_ERROR in both argument places. An IOException here is
                    // swallowed, so this case returns null whether the write succeeded or failed
                    // with IOException.
                    connection.dispatch(53867,ErrorCode.PROTOCOL_ERROR,ErrorCode.PROTOCOL_ERROR);
                } catch (IOException e1) {
                }
            }
            return null;
        default:
            return super.dispatch(code,args);
        }
    }
    
    @Override
    public Object dispatch(int i,Object... args){
        return handle(i,args);
    }
}
