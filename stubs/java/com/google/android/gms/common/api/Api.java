/*
 * Stand-in for com.google.android.gms.common.api.Api of Google Play services (see
 * GoogleApiClient): the name of an API a client is built for.
 */
package com.google.android.gms.common.api;

public final class Api {

    private final String name;

    public Api(String name) {
        this.name = name;
    }
}
