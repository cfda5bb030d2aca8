package com.cyterex.absa.homeowner;

/**
 * Marks the section builder's use of the StringListAdapter constructor; it carries nothing.
 */
public final class StringListAdapterAccess {
    private StringListAdapterAccess() {
    }
}
