package com.cyterex.absa.homeowner;

import android.content.Context;

public class AppContextProvider {
    /**
     * Calls NoOpHelper.init once the context is unset, then rereads it; nothing checks for null
     * afterwards.
     */
    public static Context getContext() {
        if (AppContextStore.context == null) {
            NoOpHelper.init();
        }
        return AppContextStore.context;
    }
}
