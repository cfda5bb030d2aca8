package com.cyterex.absa.homeowner;

import android.content.Context;

/**
 * A service request URL as the agent-contact and EasyCheck screens hold it; built like any
 * ApiUrlBuilder.
 */
public class ServiceCall extends ApiUrlBuilder {

    public ServiceCall(int operation, boolean override, Context context) {
        super(operation, override, context);
    }

    public ServiceCall(String url) {
        super(url);
    }
}
