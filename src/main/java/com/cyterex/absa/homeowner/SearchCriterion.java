package com.cyterex.absa.homeowner;

/**
 * One section of an alphabetic index: its label, and its entry point (code 1 gives the number of
 * entries; the base has none of its own and returns null).
 */
public class SearchCriterion {
    public String label;

    public Object invoke(int code, Object... args) {
        return null;
    }
}
