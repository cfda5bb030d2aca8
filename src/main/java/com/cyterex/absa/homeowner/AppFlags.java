package com.cyterex.absa.homeowner;

/**
 * Process-wide flags, written and read under the DatabaseLock monitor. locked is set once a
 * search has started, and the stored-listing purge is skipped while it is set.
 */
public final class AppFlags {
    public static boolean locked;

    private AppFlags() {
    }
}
