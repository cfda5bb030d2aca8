package com.cyterex.absa.homeowner;

import android.content.Context;
import android.os.Bundle;

/**
 * Runs a saved search: opens the search results screen for the search bundle built from the
 * saved search row (HomeownerHelper case 32, startPropertyListingActivity).
 */
public final class InstalledPackageEnumeration2 {

    private InstalledPackageEnumeration2() {
    }

    public static void launch(Context context, Bundle searchBundle) {
        HomeownerHelper.invoke(37504, context, searchBundle);
    }
}
