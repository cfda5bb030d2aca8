package com.cyterex.absa.homeowner;

/**
 * Loop counter shared by the report code.
 */
public class LoopState {
    public static int value;
}
