/*
 * Declares an empty final class; it has no members or behaviour.
 */
package com.cyterex.absa.homeowner;

public final class Placeholder5 {

}
