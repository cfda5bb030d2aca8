package com.cyterex.absa.homeowner;

import com.cyterex.absa.homeowner.search.PropertyListFragment;

/**
 * The paging listener a results list adapter carries; the list fragment pages itself from its
 * scroll callback, so this only keeps the fragment and the tag it was given.
 */
public class PropertyPagingListener {

    public final PropertyListFragment fragment;
    public final Object tag;

    public PropertyPagingListener(PropertyListFragment fragment, Object tag) {
        this.fragment = fragment;
        this.tag = tag;
    }
}
