package com.cyterex.absa.homeowner;

import android.content.Context;

/**
 * The service call URL builder under the name the EasyCheck, agent and DIP screens construct.
 */
public class ServiceCallBuilder extends ServiceCall {

    public ServiceCallBuilder(int operation, boolean override, Context context) {
        super(operation, override, context);
    }

    public ServiceCallBuilder(String url) {
        super(url);
    }
}
