/*
 * Stand-in for com.google.android.gms.common.ConnectionResult of Google Play services
 * (the real AARs compile, but with no Play services APK under a test or emulator they never
 * connect, so the app gets a stand-in; see GooglePlayServicesUtil). The status codes are the real ones.
 */
package com.google.android.gms.common;

public final class ConnectionResult {

    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
    public static final int SERVICE_DISABLED = 3;
    public static final int SERVICE_INVALID = 9;
    public static final int SERVICE_UPDATING = 18;

    private final int statusCode;

    public ConnectionResult(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getErrorCode() {
        return statusCode;
    }
}
