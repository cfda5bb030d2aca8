package com.cyterex.absa.homeowner;

import android.content.Context;

/**
 * Text settings of the cost calculator, read from the stored app parameters.
 */
public class SettingsStore {

    public static String getString(Context context, String key, String defaultValue) {
        return CsvColumnEnumeration.getParam(context, key, defaultValue);
    }
}
