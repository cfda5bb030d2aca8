package com.cyterex.absa.homeowner;

import android.content.Context;

/**
 * The API URL builder under the name the advisor search task constructs.
 */
public class AdvisorSearchRequest extends ApiUrlBuilder {

    public AdvisorSearchRequest(int operation, boolean override, Context context) {
        super(operation, override, context);
    }
}
