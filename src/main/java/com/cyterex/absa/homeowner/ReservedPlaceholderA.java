/*
 * Empty class with no fields and only a no-argument constructor.
 */
package com.cyterex.absa.homeowner;

public class ReservedPlaceholderA {

    public ReservedPlaceholderA() {
    }

}
