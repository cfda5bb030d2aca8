package com.cyterex.absa.homeowner;

import android.content.SharedPreferences;
import android.util.Log;

/**
 * Log and settings side of the analytics stand-in. The SDK is never configured here, so callers
 * take their "not configured" path and find no stored preferences.
 */
public class AnalyticsLogger {
    public static final Object visitorLock = new Object();
    public static String cachedVisitorId;

    // Args: format, format arguments. Case 15 logs at debug level, case 16 as an error.
    public static Object log(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 15:
                Log.d("Analytics", String.format((String) args[0], (Object[]) args[1]));
                return null;
            case 16:
                Log.e("Analytics", String.format((String) args[0], (Object[]) args[1]));
                return null;
            default:
                return null;
        }
    }

    // Case 18: whether the SDK is configured (Boolean). Case 12: its preferences (none).
    public static Object invoke(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 18:
                return Boolean.FALSE;
            case 12:
                return (SharedPreferences) null;
            default:
                return log(code, args);
        }
    }
}
