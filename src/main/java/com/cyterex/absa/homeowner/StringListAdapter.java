/*
 * Search criterion backed by a list of strings. invoke reduces its code modulo a value derived
 * from SeedProvider.seed(), answers the list size for 1 and forwards every other reduced code to
 * SearchCriterion. The list is stored as given, so later changes by the caller show in the size.
 */
package com.cyterex.absa.homeowner;

import java.util.ArrayList;

public class StringListAdapter extends com.cyterex.absa.homeowner.SearchCriterion {
    private ArrayList<String> items;

    private StringListAdapter(ArrayList<String> items) {
        super();
        this.items = items;
    }

    public StringListAdapter(ArrayList items, StringListAdapterAccess access) {
        this(items);
    }

    private Object sizeOf(int dispatchCode, Object... initialArgs) {
        int code = dispatchCode % (0xeb67ebb2 ^ SeedProvider.seed());
        switch (code) {
            case 1:
                return (this.items.size());
        }

        return super.invoke(code, initialArgs);
    }

    @Override
    public Object invoke(int dispatchCode, Object... initialArgs) {
        return sizeOf(dispatchCode, initialArgs);
    }
};
