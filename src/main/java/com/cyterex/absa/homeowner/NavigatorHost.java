package com.cyterex.absa.homeowner;

/**
 * Marks the screen a LengthRecorder is made for.
 */
public interface NavigatorHost {
}
