package com.cyterex.absa.homeowner;

/**
 * Report step of the call-me-back trace; there is no buffered report to write out.
 */
public class ReportHelper {

    public static void flush() {
    }
}
