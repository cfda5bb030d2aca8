package com.cyterex.absa.homeowner;

import android.os.Binder;

import com.cyterex.absa.homeowner.service.search.PropertySearchService;

public class PropertySearchBinder extends Binder {
 
    public final PropertySearchService service;
 
    public PropertySearchBinder(PropertySearchService parent) {
        this.service = parent;
    }

    /**
     * implementation of the long & operator
     *
     * @param x first number to perform & on
     * @param y number to & with x
     * @return the result
     */
    public static long and(final long x, final long y) {
        // Starting with all bits set makes the result x & y. For example, and(12, 10) is 8.
        long result = -1;
        result  &= x;
        result  &= y;
        return result;
    }
}
