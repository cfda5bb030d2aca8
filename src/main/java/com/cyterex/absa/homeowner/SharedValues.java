package com.cyterex.absa.homeowner;

/**
 * A text value shared through LocationFetchTask.setSharedValue.
 */
public class SharedValues {
    public static String text;
}
