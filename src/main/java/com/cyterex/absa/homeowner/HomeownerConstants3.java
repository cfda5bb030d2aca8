/*
 * Final class with no members, fields or behaviour of its own.
 */
package com.cyterex.absa.homeowner;

public final class HomeownerConstants3 {
}
