/*
 * Deletes saved listings on a background thread. doInBackground wraps its parameter array and
 * hands it to clearCache. clearCache casts that array to ContentResolver[] and passes the first
 * resolver to SourceInputStream.clearListing.
 */
package com.cyterex.absa.homeowner;

import android.content.ContentResolver;
import android.os.AsyncTask;

/**
 * Async task which clears the saved properties from the list on a background thread.
 *
 */
public class CacheClearTask extends AsyncTask {
    private Object clearCache(int op, Object... args) {   
    	String deleteListingID;
    	switch(op % (0xeb67ebb2 ^ DispatchSeed.seed())) {
    	case 2:	
    		ContentResolver[] params = (ContentResolver[]) args[0];
    		// clearListing removes at most one listing per call and returns its ID. The loop
    		// repeats until it returns null, which happens when no listing is left or the lock
    		// flag is set.
    		do {
    			deleteListingID = (String)SourceInputStream.clearListing(170968, params[0]);
    			String message = "cleared " + deleteListingID;
    		} while (deleteListingID != null);
    		break;
    	}
    	return null;
    }
    
    @Override
    public Object doInBackground(Object[] params) {
    	return clearCache(229518, new Object[]{params});
    }
    
    public Object dispatch(int op, Object... args) {
        return clearCache(op, args);
    }

}
