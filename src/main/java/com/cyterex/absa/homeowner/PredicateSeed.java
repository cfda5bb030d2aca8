package com.cyterex.absa.homeowner;

/**
 * Text whose length the step predicate compares against.
 */
public class PredicateSeed {
    public static String text = "";
}
