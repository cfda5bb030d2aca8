package com.cyterex.absa.homeowner;

import android.content.Context;

/**
 * The API URL builder under the name the listing-view log task constructs.
 */
public class SearchApiUrlBuilder extends ApiUrlBuilder {

    public SearchApiUrlBuilder(int operation, boolean override, Context context) {
        super(operation, override, context);
    }
}
