/*
 * Returns a telephone number. The branch reads the value stored under TelNoBarclays in a named
 * shared-preferences file. If no value is stored there, it falls back to a string resource.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public final class PhoneNumberHelper {
    public final Set<BitmapDecoder> decoders = new LinkedHashSet<>();

    public static Object getAdvisorPhone(int placeholder, Object... fragmentIds) {
        return dispatchInternal(placeholder, fragmentIds);
    }

    public static Object dispatchInternal(int placeholder, Object... fragmentIds) {
        switch (placeholder % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 2:
                // The first argument must be a Context, or the cast throws ClassCastException.
                Context context = (Context) fragmentIds[0];
                String number = context.getResources().getString(R.string.barclays_no_barclays);
                // Mode 0 is Context.MODE_PRIVATE; the resource string is returned only when the
                // key is absent from the file.
                return context.getSharedPreferences("com.cyterex.absa.homeowner.get_params", 0).getString("TelNoBarclays", number);
            default:
                return null;
        }
    }
}
