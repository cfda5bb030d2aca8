package com.cyterex.absa.homeowner;

/**
 * An item known by a name, as checked by HomeownerHelper.containsNoSlash.
 */
public class NamedItem {
    public String name;
}
