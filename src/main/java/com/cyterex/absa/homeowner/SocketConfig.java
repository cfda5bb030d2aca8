/*
 * Holds the settings for one socket connection. The constructor sets protocol and type to their
 * DEFAULT values and records the secure flag. The socket, streams, host and port stay null or 0
 * until they are assigned.
 */
package com.cyterex.absa.homeowner;

import java.net.Socket;

public class SocketConfig {
    public BaseDispatchFragment protocol;
    public Dispatchable14 type;
    public boolean secure;
    public BinaryDataReader source;
    public BufferedSink sink;
    public Socket socket;
    public String host;
    public int port;

    public SocketConfig(boolean secure) {
        super();
        this.protocol = BaseDispatchFragment.DEFAULT;
        this.type = Dispatchable14.DEFAULT;
        this.secure = secure;
    }
}
