package com.cyterex.absa.homeowner;

import java.util.logging.Logger;

/**
 * The I/O logger, and the check for the AssertionError that some Android versions throw from
 * Socket.getsockname.
 */
public final class IoUtil {
    public static final Logger logger = Logger.getLogger("okio.Okio");

    private IoUtil() {
    }

    public static Object isIgnorableError(int selector, Object... args) {
        switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 4: {
                AssertionError e = (AssertionError) args[0];
                return e.getCause() != null && e.getMessage() != null
                        && e.getMessage().contains("getsockname failed");
            }
            default:
                return null;
        }
    }
}
