package com.cyterex.absa.homeowner;

/**
 * Marks the screen that orders the advisors by company name.
 */
public interface AdvisorSearchHost {
}
