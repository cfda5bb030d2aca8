/*
 * Runs a stream's connection listener as a named task. Reduced case 1 calls listener.dispatch with
 * the stream. If that throws IOException, the failure is logged with the connection's hostname and
 * the stream is then reset with PROTOCOL_ERROR; any failure of that reset is ignored. Other cases
 * are forwarded to NamedRunnable.dispatch.
 */
package com.cyterex.absa.homeowner;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

/**
 * Handles an http2 listener task
 */
public class Http2ListenerTask extends NamedRunnable {
    public final FlagMath flagMath;
    public final ErrorDispatcher stream;

    public Http2ListenerTask(FlagMath flagMath, String format, Object[] formatArgs, ErrorDispatcher stream) {
        super(format, formatArgs);
        this.flagMath = flagMath;
        this.stream = stream;
    }

    private Object runTask(int switchCase, Object... args) {
        int reducedCase = switchCase % (0xeb67ebb2 ^ SeedProvider.next());
        switch (reducedCase) {
            case 1:
				try {
					// lets the checked IOException from dispatch be caught
					if (false) {
						throw (IOException) null;
					}
					// The listener is reached through flagMath.connection, so the connection must
					// be set when the task runs.
					this.flagMath.connection.listener.dispatch(67920,this.stream);
					break;
		        } catch (IOException e) {
		            Logger logger = Logger.INSTANCE;
		            String str = "Http2Connection.Listener failure for " + this.flagMath.connection.hostname;
		            // Logs at level 4 with a message naming the host, and passes the exception
		            // along.
		            logger.dispatch(163950,4, str, e);
		            try {
		                if (false) {
		                    throw (IOException) null;
		                }
		                // Resets the stream with PROTOCOL_ERROR; an IOException here is swallowed
		                // so the task still ends normally.
		                this.stream.dispatch(63238,ErrorCode.PROTOCOL_ERROR);
		            } catch (IOException ignored) {
		            }
		        }
                break;
            default:
                return super.dispatch(reducedCase, args);
        }
        // Case 1 returns null whether the listener succeeded or failed.
        return null;
    }

    @Override
    public Object dispatch(int switchCase, Object... args) {
        return runTask(switchCase, args);
    }
}
