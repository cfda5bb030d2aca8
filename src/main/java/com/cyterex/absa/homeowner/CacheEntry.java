/*
 * Pairs a request with its response; either may be null, and the pair cannot change after
 * construction.
 */
package com.cyterex.absa.homeowner;

import javax.annotation.Nullable;

public final class CacheEntry {
    @Nullable
    public final Request cache;
    @Nullable
    public final HttpResponse response;

    public CacheEntry(Request cache, HttpResponse response) {
        this.cache = cache;
        this.response = response;
    }
}
