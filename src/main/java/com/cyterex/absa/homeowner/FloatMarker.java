package com.cyterex.absa.homeowner;

/**
 * The text a marker value is compared with (FindAdvisorsMapCallback.isMarkerFloat).
 */
public class FloatMarker {
    public static String text;
}
