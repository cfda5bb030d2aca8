package com.cyterex.absa.homeowner;

import android.content.Context;

public class AppContextProvider {
    /**
     * Calls NoOpHelper.noOp once the context is unset, then rereads it; nothing checks for null
     * afterwards.
     */
    public static Context getContext() {
        if (AppContextStore.context == null) {
            NoOpHelper.noOp();
        }
        return AppContextStore.context;
    }
}
