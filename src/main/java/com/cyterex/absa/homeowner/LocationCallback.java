package com.cyterex.absa.homeowner;

public interface LocationCallback {
    void gotLocation(final double latitude, final double longitude);

    Object dispatch(int code, Object... args);
}
