package com.cyterex.absa.homeowner;

import java.util.logging.Level;

/**
 * Writes the HTTP client's log messages; case 10 logs a message, as a warning for level 5 and
 * as info otherwise.
 */
public final class Logger {
    public static final Logger INSTANCE = new Logger();

    private static final java.util.logging.Logger logger = java.util.logging.Logger.getLogger("okhttp3.OkHttpClient");

    private Logger() {
    }

    public Object dispatch(int selector, Object... args) {
        switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 10: {
                int level = (Integer) args[0];
                String message = (String) args[1];
                Throwable t = (Throwable) args[2];
                logger.log(level == 5 ? Level.WARNING : Level.INFO, message, t);
                return null;
            }
            default:
                return null;
        }
    }
}
