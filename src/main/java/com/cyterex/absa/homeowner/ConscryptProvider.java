/*
 * Supplies a Conscrypt-backed TLS provider through integer dispatch codes. invokeStatic reduces
 * its code modulo a value derived from SeedProvider.seed(). For case 18 it builds an instance only
 * when the Conscrypt engine socket class loads and Conscrypt reports itself available; otherwise
 * it returns null. On an instance, invoke reduces codes the same way and routes them to creating
 * an OpenSSLProvider, configuring a socket, building a TLS SSLContext or reading the negotiated
 * application protocol, and it passes unmatched codes to ProviderBase.
 */
package com.cyterex.absa.homeowner;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;
import org.conscrypt.OpenSSLProvider;

public class ConscryptProvider extends ProviderBase {
    /**
     * Session tickets and the hostname are set only when a hostname is given, but the application
     * protocols are set in both cases, from the list that ProviderBase.protocolList derives.
     * Sockets that Conscrypt does not recognise go to the superclass handler instead.
     */
    private void configureSocket(SSLSocket conscryptSocket, String hostname, List protocols) {
        if (Conscrypt.isConscrypt(conscryptSocket)) {
            if (hostname != null) {
                Conscrypt.setUseSessionTickets(conscryptSocket, true);
                Conscrypt.setHostname(conscryptSocket, hostname);
            }
            Conscrypt.setApplicationProtocols(conscryptSocket, 
                    (String[]) ((List) ProviderBase.protocolList(37486, protocols))
                    .toArray(new String[0]));
        } else {
            super.invoke(103052, conscryptSocket, hostname, protocols);
        }
    }

    private SSLContext getSSLContext() {
        try {
            // The provider is whatever this object's own dispatch returns for code 72621. A
            // missing TLS algorithm is rethrown unchecked as IllegalStateException.
            return SSLContext.getInstance("TLS", (Provider) dispatch(72621));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("No TLS provider", e);
        }
    }

    private String getApplicationProtocol(SSLSocket conscryptSocket) {
        return (Conscrypt.isConscrypt(conscryptSocket)
          ? Conscrypt.getApplicationProtocol(conscryptSocket)
          : (String) super.invoke(220155,conscryptSocket));
    }

    private ConscryptProvider() {}

    private Object dispatch(int dispatchCode, Object... initialArgs) {
        Object out;
        int code = dispatchCode % (0xeb67ebb2 ^ SeedProvider.seed());

        switch (code) {
            case 19:
                out = new OpenSSLProvider();
                break;

            case 4:
                configureSocket((SSLSocket) initialArgs[0] /* conscryptSocket */, (String) initialArgs[1] /* hostname */, (List) initialArgs[2] /* protocols */);
                out = null;
                break;

            case 6:
                out = getSSLContext();
                break;

            case 7:
                out = getApplicationProtocol((SSLSocket) initialArgs[0] /* conscryptSocket */);
                break;

            default:
                // ProviderBase receives the already reduced code, not the one passed in.
                out = super.invoke(code, initialArgs);
                break;
        }

        return out;
    }

    private static Object initProvider(int dispatchCode, Object... initialArgs) {
        ConscryptProvider out;

        switch (dispatchCode) {
            case 18:
                out = null;
                try {
                    Class.forName("org.conscrypt.ConscryptEngineSocket");

                    if (Conscrypt.isAvailable()) {
                        // Making engine sockets the default is a static Conscrypt setting, applied
                        // before the instance is built.
                        Conscrypt.setUseEngineSocketByDefault(true);
                        out = new ConscryptProvider();
                    } else {
                        out = null;
                    }
                } catch (ClassNotFoundException e) {
                }
                break;

            default:
                out = null;
                break;
        }

        return out;
    }

    public static Object invokeStatic(int dispatchCode, Object... initialArgs) {
        return initProvider(dispatchCode % (0xeb67ebb2 ^ SeedProvider.seed()), initialArgs);
    }

    @Override
    public Object invoke(int dispatchCode, Object... initialArgs) {
        return dispatch(dispatchCode, initialArgs);
    }
};
