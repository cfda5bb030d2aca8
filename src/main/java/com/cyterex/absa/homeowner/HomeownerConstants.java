/*
 * Final class with no members; it declares only its type.
 */
package com.cyterex.absa.homeowner;

public final class HomeownerConstants {
}
