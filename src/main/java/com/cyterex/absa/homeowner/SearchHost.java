package com.cyterex.absa.homeowner;

import uk.co.cyterex.components.search.SuburbInformation;

/**
 * The search screen behind a SuburbAdapter of chosen suburbs; it is told when the user removes
 * one of them.
 */
public interface SearchHost {
    void suburbRemoved(SuburbInformation suburb);
}
