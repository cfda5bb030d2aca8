package com.cyterex.absa.homeowner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Protocol;

/**
 * The TLS features of the platform. This base configures nothing: case 4 (TLS extensions for a
 * socket) does nothing and case 7 (the negotiated protocol) gives null.
 */
public class ProviderBase {

    public Object invoke(int selector, Object... args) {
        return null;
    }

    public static Object protocolList(int selector, Object... args) {
        switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 14: {
                // the names of the protocols for ALPN; HTTP/1.0 is left out
                List<Protocol> protocols = (List<Protocol>) args[0];
                List<String> names = new ArrayList<>(protocols.size());
                for (int i = 0, size = protocols.size(); i < size; i++) {
                    Protocol protocol = protocols.get(i);
                    if (protocol == Protocol.HTTP_1_0) {
                        continue;
                    }
                    names.add(protocol.toString());
                }
                return names;
            }
            default:
                return null;
        }
    }
}
