package com.cyterex.absa.homeowner;

import com.cyterex.absa.homeowner.search.PropertyListFragment;

public class PropertyListCallback implements AdapterListener {

    public PropertyListCallback(PropertyListFragment fragment) {
    }
};
