package com.cyterex.absa.homeowner;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.cyterex.absa.homeowner.service.search.PropertySearchService;

/**
 * Thread to fetch search results
 */
public class SearchResultThread extends Thread {
    public final PropertySearchService service;
    public final SearchPreferences searchTask;

    /**
     * Constructor
     * 
     * @param pseService
     * @param currTask
     *            {@link SearchPreferences}
     */
    public SearchResultThread(PropertySearchService pseService, SearchPreferences currTask) {
        service = pseService;
        this.searchTask = currTask;
    }

    @Override
    public void run() {
        // The query string is built before the busy flag is set and the request is sent.
        String searchString = (String) searchTask.dispatch(213124, service);
        String logMessage = "current search string: " + searchString;
        Intent intent;
        
        // busy is written under the DatabaseLock class monitor. Readers should hold the same lock
        // to see the change.
        synchronized(DatabaseLock.class) {
            AppFlags.locked = true;
        }
        
        String result = (String) WebServiceClient.request(229518, service, "uk:mobi:andr:MortgageApp:Search:ListView", searchString, false);
        
        // The result is used only if the service's current id still equals this task's queryId.
        // Otherwise intent stays null and nothing is broadcast.
        if(PropertySearchService.getCurrentQueryId(service) == searchTask.queryId) {
            // request id matched
            intent = PropertySearchService.searchCancelled(service);
            // An intent the service already holds is broadcast as is, without parsing the result.
            if(intent == null) {
                intent = SearchEditorActionListener.buildErrorIntent(result, "com.cyterex.absa.homeowner.intent.action.SEARCH_COMPLETE", service);
                // When the result yields no intent, the listing is parsed and the service builds
                // the intent.
                if(intent == null) {
                    ListingSearchResult listingSearch = new ListingSearchResult(result);
                    intent = PropertySearchService.parseResult(service, listingSearch, (Bundle) searchTask.dispatch(170967), searchTask);
                } else {
                    // check error code
                    String errorCode = intent.getStringExtra("error_code");
                    // Only error code "0" stores the listing through SuburbFilter2. Any other code
                    // is broadcast exactly as returned.
                    if(errorCode != null && errorCode.equalsIgnoreCase("0")) {
                        ListingSearchResult listingSearch = new ListingSearchResult(result);
                        Bundle extras = (Bundle) searchTask.dispatch(163941);
                        String listName = SortOptionListener.listName;
                        extras.putString("list_name", listName);
                        SuburbFilter2.saveListings(28106, service, service.getContentResolver(), listName, listingSearch.listings
                                , extras, searchTask.pageNumber);
                    }
                }
            }
        } else {
            intent = null;
        }
        // queryId is reset to -1 on every path, whether or not the result was used.
        searchTask.queryId = -1;
        if(intent != null) {
            LocalBroadcastManager.getInstance(service).sendBroadcast(intent);
        }
        // Hands this thread back to the service on every path, after any broadcast.
        PropertySearchService.removeThread(service, this);
    }

    public Object dispatch(int opcode, Object... args) {
        // opcodes are matched modulo the runtime dispatch key
        switch (opcode % (0xeb67ebb2 ^ DispatchKey.get())) {
            case 1615:
                run();
                return null;
            default:
                return null;
        }
    }
}
