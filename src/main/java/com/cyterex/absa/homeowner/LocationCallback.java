/*
 * Takes a latitude and longitude pair, plus a method that routes operation codes.
 */
package com.cyterex.absa.homeowner;

public interface LocationCallback extends LocationCallback2 {
    void gotLocation(final double latitude, final double longitude);

    Object dispatch(int code, Object... args);
}
