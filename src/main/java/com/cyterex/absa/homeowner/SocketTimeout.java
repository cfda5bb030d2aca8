/*
 * A watchdog that closes a socket when its time runs out and builds the exception reported for
 * that timeout. Its dispatch handles remainders 14 and 15 itself and hands every other reduced id
 * to TimeoutWatchdog.
 */
package com.cyterex.absa.homeowner;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

// Watchdog that closes its socket once the timeout elapses.
public final class SocketTimeout extends TimeoutWatchdog {

    public final Socket socket;

    public SocketTimeout(Socket socket) {
        this.socket = socket;
    }

    /**
     * Always returns a SocketTimeoutException; the cause is attached only when one is given.
     */
    protected IOException newTimeoutException(IOException cause) {
        InterruptedIOException e = new SocketTimeoutException("timeout");
        if (cause != null) {
            e.initCause(cause);
        }
        return e;
    }

    /**
     * Close failures are logged, not propagated. An AssertionError is rethrown unless
     * IoUtil.isIgnorableError accepts it.
     */
    protected void timedOut() {
        try {
            socket.close();
        } catch (Exception e) {
            IoUtil.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        } catch (AssertionError e) {
            if (!(Boolean) IoUtil.isIgnorableError(30450, e)) {
                throw e;
            }
            IoUtil.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        }
    }

    @Override
    public Object dispatch(int i, Object... os) {
        // The reduced id, not the original i, is what gets passed on to super.dispatch.
        int id = i % (0xeb67ebb2 ^ KeyProvider.key());
        switch (id) {
            case 14:
                return newTimeoutException((IOException) os[0]);
            case 15:
                timedOut();
                return null;
            default:
                return super.dispatch(id, os);
        }
    }
}
