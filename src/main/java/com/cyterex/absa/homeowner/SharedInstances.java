/*
 * Holds one process-wide SingletonFactory, built with a null argument and shared through a static
 * final field.
 */
package com.cyterex.absa.homeowner;

public class SharedInstances {
    public static final SingletonFactory INSTANCE = new SingletonFactory(null);
}
