package com.cyterex.absa.homeowner;

import android.content.Context;

/**
 * Holds the application context; ABSAApplication sets it first thing in onCreate.
 */
public class AppContextStore {
    public static Context context;
}
