/*
 * Static helpers for the phone-state permission and for connectivity. Both connectivity methods
 * forward to NetworkUtils.isConnected.
 */
package com.cyterex.absa.homeowner;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class NetworkChecker {
    public static boolean hasPhoneStatePermission(Activity activity) {
        // If the permission is missing, a request with code 2 is started and false is returned at
        // once. The user's answer arrives later through the activity's permission-result callback,
        // so callers must check again.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_PHONE_STATE}, 2);
            return false;
        }
        return true;
    }

    // the connectivity check under the names the callers use
    public static boolean isConnected(Context context) {
        return NetworkUtils.isConnected(context);
    }

    public static boolean isOnline(Context context) {
        return NetworkUtils.isConnected(context);
    }
}
