/*
 * Passes result events from the search controller on to whatever callback the controller holds at
 * that moment. Each incoming code becomes the code that callback expects, and one of these events
 * carries an Intent. A static helper also maps a protocol name to its default port.
 */
package com.cyterex.absa.homeowner;

import android.content.Intent;

public class ResultForwarder implements Dispatchable13 {
    public final SearchController controller;
    
    public ResultForwarder(SearchController control) {
        this.controller = control;
    }
    
    // Forwards result events to the controller's callback when one is set.
    private Object invoke(int code, Object... args) {
    	Intent intent;
    	switch (code % (0xeb67ebb2 ^ DispatchKey.seed())) {
    	case 2305:
    		intent = (Intent) args[0];
    		// The callback is read again at each event and skipped when null, so events that
    		// arrive before a callback is set are dropped, not queued.
    		if (controller.callback != null)
        		controller.callback.dispatch(37435, intent);
    		break;
    	case 2307:
    		if (controller.callback != null)
        		controller.callback.dispatch(119407);
    		break;
    	case 2308:
    		if (controller.callback != null)
        		controller.callback.dispatch(53832);
    		break;
    	default:
    		return null;
    	}
        return null;
    }
    
    public static Object defaultPort(int code, Object... args) {
    	final String PROTOCOL_HTTPS = "https";
    	final String PROTOCOL_HTTP = "http";
    	String protocol;
    	switch (code % (0xeb67ebb2 ^ DispatchKey.seed())) {
    	case 2:
    		protocol = (String) args[0];
    		// Matching is exact and case-sensitive: "http" gives 80, "https" gives 443, and
    		// anything else, including "HTTP", gives -1. A null protocol throws when equals is
    		// called on it.
    		return protocol.equals(PROTOCOL_HTTP) ? 80 : protocol.equals(PROTOCOL_HTTPS) ? 443 : -1;
    	default:
    		return null;
    	}
    }
    
    @Override
	public Object dispatch(int code, Object... args) {
        return invoke(code, args);
    }
}
