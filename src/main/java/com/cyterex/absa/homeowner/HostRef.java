/*
 * Holds a mutable reference to a CostCalculator for the code that shares it.
 */
package com.cyterex.absa.homeowner;

public class HostRef {
    public CostCalculator calculator;

    public HostRef(CostCalculator calculator) {
        this.calculator = calculator;
    }
}
