/*
 * Holds two BadgeStyle values as a fixed pair, set once in the constructor.
 */
package com.cyterex.absa.homeowner;

public class ColumnPair {

    public final BadgeStyle first;
    public final BadgeStyle second;

    public ColumnPair(BadgeStyle first, BadgeStyle second) {
        this.first = first;
        this.second = second;
    }
}
