package com.cyterex.absa.homeowner;

/**
 * Shared int the report code reads.
 */
public class DataHolder {
    public static int data;
}
