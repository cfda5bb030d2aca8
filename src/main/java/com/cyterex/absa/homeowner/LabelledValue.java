/*
 * Keeps only the label passed to its constructor.
 */
package com.cyterex.absa.homeowner;

public class LabelledValue {
    public String label;

    public LabelledValue(String label, String data) {
        this.label = label;
    }
}
