package com.cyterex.absa.homeowner;

import com.cyterex.absa.homeowner.search.map.PropertyMapFragment;

/**
 * Made with each search map fragment; it keeps the fragment it was made for.
 */
public class FragmentBinder {

    public final PropertyMapFragment fragment;

    public FragmentBinder(PropertyMapFragment fragment) {
        this.fragment = fragment;
    }
}
