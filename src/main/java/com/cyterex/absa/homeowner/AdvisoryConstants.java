package com.cyterex.absa.homeowner;

/**
 * The argument key under which the advisor screens pass the found advisors (MortgageAdvisors).
 */
public class AdvisoryConstants {
    public static final String ADVISORS_KEY = "advisors";
}
