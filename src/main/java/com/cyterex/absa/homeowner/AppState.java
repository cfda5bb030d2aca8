package com.cyterex.absa.homeowner;

import android.app.Activity;

/**
 * Checks that a screen or map is still there to work on: case 7 is true for a non-null object,
 * and for an Activity only while it is not finishing.
 */
public class AppState {

    public static Object dispatchStatic(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 7: {
                Object target = args[0];
                if (target instanceof Activity) {
                    return !((Activity) target).isFinishing();
                }
                return target != null;
            }
            default:
                return null;
        }
    }
}
