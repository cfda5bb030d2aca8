package com.cyterex.absa.homeowner;

import com.cyterex.absa.homeowner.settings.MyContactsFragment;

/**
 * The contact search box listener (ContactSearchQueryListener) under the name MyContactsFragment
 * uses; query holds the last query text kept for the report code.
 */
public class SearchQueryListener extends ContactSearchQueryListener {
    public static String query;

    public SearchQueryListener(MyContactsFragment fragment) {
        super(fragment);
    }
}
