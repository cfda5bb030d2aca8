/*
 * Empty class with no fields or methods, so it carries no state.
 */
package com.cyterex.absa.homeowner;

public class HomeownerMarker2 {
}
