/*
 * A final class with only a private constructor, so other classes cannot instantiate it.
 */
package com.cyterex.absa.homeowner;

public final class UtilityHolder {

    private UtilityHolder() {
    }
}
