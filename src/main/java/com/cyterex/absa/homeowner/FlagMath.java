package com.cyterex.absa.homeowner;

/**
 * Reads frames for an HTTP/2 connection; the tasks it starts reach the connection through it.
 */
public final class FlagMath {
    public final ConnectionHandle connection;

    public FlagMath(ConnectionHandle connection) {
        this.connection = connection;
    }
}
