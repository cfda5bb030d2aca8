package com.cyterex.absa.homeowner;

import java.util.Map;

/**
 * One queued analytics action with its data; the stand-in only logs the action name.
 */
public class AnalyticsTask implements Runnable {
    public final String action;
    public final Map data;

    public AnalyticsTask(String action, Map data) {
        this.action = action;
        this.data = data;
    }

    @Override
    public void run() {
        AnalyticsLogger.log(11725, "Analytics - track action %s", new Object[]{action});
    }
}
