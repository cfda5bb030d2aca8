package com.cyterex.absa.homeowner;

/**
 * Class with no fields or methods.
 */
public class PropertyPlaceholder {
}
