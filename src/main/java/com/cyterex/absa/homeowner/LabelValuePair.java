/*
 * Holds a label and value pair as two public, mutable strings.
 */
package com.cyterex.absa.homeowner;

public class LabelValuePair {
    public String label;
    public String value;

    public LabelValuePair(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
