package com.cyterex.absa.homeowner;

/**
 * Default ports of the URL schemes.
 */
public final class SchemePorts {
    private SchemePorts() {
    }

    public static Object lookup(int selector, Object... args) {
        switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 2: {
                // 80 for http, 443 for https, -1 for any other scheme
                String scheme = (String) args[0];
                if (scheme.equals("http")) {
                    return 80;
                } else if (scheme.equals("https")) {
                    return 443;
                } else {
                    return -1;
                }
            }
            default:
                return null;
        }
    }
}
