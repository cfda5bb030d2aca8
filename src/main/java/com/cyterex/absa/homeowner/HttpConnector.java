package com.cyterex.absa.homeowner;

import java.io.IOException;
import java.net.URL;

/**
 * Opens a connection to a URL for the analytics hits (case 14); null when it cannot be opened.
 */
public class HttpConnector {

    // Args: url text.
    public static Object open(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 14:
                try {
                    return new URL((String) args[0]).openConnection();
                } catch (IOException e) {
                    return null;
                }
            default:
                return null;
        }
    }
}
