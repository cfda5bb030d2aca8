package com.cyterex.absa.homeowner;

import java.net.InetAddress;
import java.net.InetSocketAddress;

public class SocketAddressUtils {
    /**
     * For an InetSocketAddress in args[0], returns its numeric IP address,
     * or its host name when the address is unresolved.
     */
    public static Object dispatch(int fieldId, Object... args) {
        switch (fieldId % (SeedProvider.seed() ^ 0xEB67EBB2)) {
            case 1:
                InetSocketAddress socketAddr = (InetSocketAddress) args[0];
                InetAddress inetAddr = socketAddr.getAddress();
                // getAddress is null for an unresolved address. In that case the host name given
                // at creation is returned.
                return inetAddr == null ? socketAddr.getHostName() : inetAddr.getHostAddress();
        }
        return null;
    }
}
