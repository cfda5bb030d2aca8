package com.cyterex.absa.homeowner;

import android.content.Context;

/**
 * A deeds-office fee band from the app parameters (band limit and fee); its static form tells
 * whether the device is online.
 */
public class ConnectivityChecker {
    public final long limitValue;
    public final long fees;

    public ConnectivityChecker(long limitValue, long fees) {
        this.limitValue = limitValue;
        this.fees = fees;
    }

    // Args: context. Returns a Boolean.
    public static Object isOnline(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 2:
                return NetworkUtils.isConnected((Context) args[0]);
            default:
                return null;
        }
    }
}
