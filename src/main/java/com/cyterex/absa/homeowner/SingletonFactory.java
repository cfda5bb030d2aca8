package com.cyterex.absa.homeowner;

/**
 * Shared analytics state: the visitor id once it has been read. The lock guards it.
 */
public class SingletonFactory {
    public static final Object lock = new Object();
    public String visitorId;

    public SingletonFactory(Object owner) {
    }
}
