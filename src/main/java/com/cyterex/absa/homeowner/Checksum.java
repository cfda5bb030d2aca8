package com.cyterex.absa.homeowner;

/**
 * A running checksum of the ints handed to update.
 */
public class Checksum {
    public static int value;

    public static void update(int next) {
        value = 31 * value + next;
    }
}
