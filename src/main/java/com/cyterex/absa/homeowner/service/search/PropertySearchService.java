/*
 * Runs property searches on background threads and builds Intents with the ACTION_SEARCH_COMPLETE
 * action from their results. Each public method and lifecycle callback forwards to dispatch with a
 * selector number, and dispatch picks the case that does the work. A search stamps its
 * SearchPreferences with a new query id, registers a SearchResultThread and starts it. A result
 * produces an Intent only when its query id is still the current one and no cancel was requested.
 * The service stops itself once no thread is registered and no client is bound.
 */
package com.cyterex.absa.homeowner.service.search;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;

import com.cyterex.absa.homeowner.DisclaimerClickListener2;
import com.cyterex.absa.homeowner.ImageLoadTask;
import com.cyterex.absa.homeowner.PropertySearchBinder;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SearchQueryState;
import com.cyterex.absa.homeowner.SearchPreferences;
import com.cyterex.absa.homeowner.SearchResultThread;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.SortOptionListener;
import com.cyterex.absa.homeowner.ListingSearchResult;
import com.cyterex.absa.homeowner.SuburbFilter2;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Service that handles property search
 */
public class PropertySearchService extends Service {
    public static String CRITERIA = "criteria";
    public static final String RESULT = "omsg";
    public static final String NAME = "name";
    public static final String NAME_RESULTS = "results";
    public static final String ACTION_SEARCH_COMPLETE = "com.cyterex.absa.homeowner.intent.action.SEARCH_COMPLETE";
    /**
     * Paging in the next-page case divides by the literal 25, which has the same value as this
     * constant.
     */
    public static final int PAGE_SIZE = 25;

    /**
     * Created with this service so that bound clients can reach it; each onBind returns this one
     * instance and raises the bind count.
     */
    private final IBinder mBinder = new PropertySearchBinder(this);
    /**
     * Set by a cancel and cleared at the start of every new search, so a cancel only affects
     * results parsed between the cancel and the next search.
     */
    private boolean mCancelSearch;
    /**
     * Starts at -1. Each search replaces it and copies it onto the request, so results from an
     * older request can be recognised and dropped.
     */
    private int mCurrentQueryId = -1;
    /**
     * Threads whose search has not finished. Every change to it happens inside synchronized(this),
     * and while it is non-empty the service is not stopped.
     */
    private ArrayList<SearchResultThread> mThreads = new ArrayList<SearchResultThread>();
    private static final String TAG = "PropertySearchService";
    /**
     * Number of bound clients, changed only inside synchronized(this) by the onBind and onUnbind
     * paths.
     */
    private int mBindCount = 0;

    /**
     * Lets code outside this class, holding a service instance in obj[0], read the current query
     * id, run the cancel check, parse a result or unregister a thread. A selector that matches no
     * case returns null.
     */
    public static Object dispatchStatic( int i, Object... obj )
    {

        switch ( i % ( 0xeb67ebb2 ^ SeedProvider.seed() ) )
        {

            case 7:
                return ( ( PropertySearchService  ) obj[ 0 ] ).mCurrentQueryId ;

            case 8:
                return   ( ( PropertySearchService  ) obj[ 0 ] ).searchCancelled( ) ;

            case 9:
                return   ( ( PropertySearchService  ) obj[ 0 ] ).parseResult(  (ListingSearchResult) obj[1], (Bundle) obj[2],
                        (SearchPreferences)obj[3]   ) ;

            case 10:
                ((PropertySearchService) obj[ 0 ] ).removeThread( ( SearchResultThread ) obj[ 1 ] ) ;
                break;

        }

        return null ;
    }

    /**
     * Reduces the selector modulo a value built from SeedProvider.seed() and runs the matching
     * case. Any selector that matches no case returns null without side effects.
     */
    private Object dispatch( int i, Object... obj )
    {

        switch ( i % ( 0xeb67ebb2 ^ SeedProvider.seed() ) )
        {

            case 16:
                final SearchPreferences searchPreferences = (SearchPreferences)obj[0];
                // Cleared before the new id is taken, so a cancel aimed at an earlier search does
                // not suppress this one.
                mCancelSearch = false;
                mCurrentQueryId = DisclaimerClickListener2.add( mCurrentQueryId, 1 );
                // The caller's request now carries the current id, which the result case and
                // searchInProgress compare against.
                searchPreferences.queryId = mCurrentQueryId;
                searchPreferences.attach( 215468, this);
                // The thread gets this separate SearchQueryState object, not the caller's
                // SearchPreferences.
                final SearchPreferences searchQueryState2 = new SearchQueryState();
                searchQueryState2.attach( 37475, this);

                final SearchResultThread searchThread = new SearchResultThread(this,  searchQueryState2) ;
                // Registered before start so that the stop check counts it while it runs, and so
                // that its later removal finds it.
                addThread(searchThread);
                // The priority is derived from the calling thread's priority through
                // DisclaimerClickListener2.add with -1.
                searchThread.setPriority( DisclaimerClickListener2.add( Thread.currentThread().getPriority(), -1));
                searchThread.start();
                break;

            case 18:
                // Reached from the thread-removal and unbind cases while they hold the lock on
                // this, so both counts are read consistently.
                if(mThreads.size() == 0 && mBindCount == 0){
                    stopSelf();
                }
                break ;

            case 17:

                // Returns an error Intent carrying the search_cancelled string under RESULT and
                // "error_msg" under NAME, or null when no cancel is pending.
                if (mCancelSearch) {
                    final Intent intent = new Intent();
                    intent.setAction(ACTION_SEARCH_COMPLETE);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.putExtra(RESULT,getResources().getString(R.string.search_cancelled));
                    intent.putExtra(NAME,"error_msg");

                    return ( intent ) ;
                }

                return   null ;

            case 14:
                    final ListingSearchResult result = (ListingSearchResult)obj[0];
                    final Bundle resultSubSet = (Bundle)obj[1];
                    final SearchPreferences searchPreferences2 = (SearchPreferences)obj[2];

                    // A result whose request id differs from the current one belongs to a
                    // superseded search, and null tells the caller to discard it.
                    if (mCurrentQueryId != searchPreferences2.queryId) {
                        return null;
                    }
                    // The cancel check comes after the id check, so only a cancelled current
                    // search yields the error Intent, and nothing is saved for it.
                    final Intent cancelled = searchCancelled();
                    if ( cancelled != null )
                    {
                        return cancelled;
                    }
                    final String tableName = SortOptionListener.LIST_NAME;
                    // The list name is added to the bundle before saving, so the stored subset
                    // records which list it belongs to.
                    resultSubSet.putString("list_name", tableName);

                    SuburbFilter2.saveListings(0x6dca, this, getContentResolver(), tableName, result.listings, resultSubSet,  searchPreferences2.pageNumber);

                    final SharedPreferences preferences = getSharedPreferences("com.cyterex.absa.homeowner.dashboard_preferences", Context.MODE_PRIVATE);
                    final SharedPreferences.Editor edit = preferences.edit();
                    edit.putBoolean("com.cyterex.absa.homeowner.visited_my_searches", true);
                    // commit writes synchronously on the calling thread, so the flag is stored
                    // before the Intent is returned.
                    edit.commit();

                    final Intent intent2 = new Intent();
                    intent2.setAction(ACTION_SEARCH_COMPLETE);
                    intent2.addCategory(Intent.CATEGORY_DEFAULT);
                    // The receiver gets the total result count, the "results" name and the page
                    // number just saved.
                    intent2.putExtra(RESULT, result.resultCount);
                    intent2.putExtra(NAME, NAME_RESULTS);
                    intent2.putExtra(ImageLoadTask.PAGE_NUMBER_KEY, searchPreferences2.pageNumber);

                    return intent2;

            case 15:
                final SearchResultThread thread = (SearchResultThread)obj[0];
                synchronized (this) {
                    // Removing the finished thread and checking for a stop happen under one lock,
                    // so a search registered concurrently cannot be missed.
                    mThreads.remove(thread);
                    stopIfNotInUse();
                }
                break;

            case 12:
                synchronized (this) {
                    // Decrement and stop check share the lock, matching the thread-removal case.
                    mBindCount =  DisclaimerClickListener2.add( mBindCount, -1);
                    stopIfNotInUse();
                }
                break;

            case 13:
                synchronized (this) {
                    mBindCount = DisclaimerClickListener2.add( mBindCount, 1);
                }
                break;

            case 11:
                final SearchResultThread thread1 = (SearchResultThread)obj[0];
                synchronized (this) {
                    mThreads.add(thread1);
                }
                break;


            case 20:
                // onStartCommand keeps the default Service behaviour, and the result is boxed for
                // the Integer cast in the wrapper.
                return    super.onStartCommand((Intent) obj[0], (Integer)obj[1], (Integer)obj[2]) ;

            case 19:
                final Intent intent = (Intent)obj[0];
                // Every bind raises the count first, so the service cannot stop while a client
                // holds the binder.
                incBindCount();
                return mBinder ;

            case 21:
                boolean result2 = super.onUnbind((Intent) obj[0]);
                // The framework's return value is passed back unchanged, and the count drops
                // afterwards, which may stop the service.
                decBindCount();
                return Boolean.valueOf( result2 );

            case 1:
                mCancelSearch = true;
                return        null ;

            case 4:
                final SearchPreferences searchPreferences1 = (SearchPreferences)obj[0];
                boolean inProgress;
                synchronized (this) {
                    final Iterator<SearchResultThread> iterator = mThreads.iterator();
                    while (true) {
                        // The flag is reset on every pass, so it ends true only through the break
                        // on a matching query id; an empty list gives false.
                        inProgress = false;
                        if (!iterator.hasNext()) {
                            break;
                        }

                        if (iterator.next().searchTask.queryId != searchPreferences1.queryId) {
                            continue;
                        }
                        inProgress = true;
                        break;
                    }
                }

                return Boolean.valueOf(inProgress) ;

            case 3:
               final SearchPreferences searchPreferences4 = (SearchPreferences)obj[0];
                // A new search always restarts at page 1 with zero results counted.
                searchPreferences4.pageNumber = 1;
                searchPreferences4.numResults = 0;
                search(searchPreferences4);
                break;

            case 2:
                final SearchPreferences searchPreferences3 = (SearchPreferences)obj[0];
                // Next page from results already loaded, in pages of 25: 50 gives round(50/25 + 1)
                // = 3, and 30 gives round(2.2) = 2.
                final int intValue2 = Math.round(((Integer) obj[1]).intValue() / 25.0f + 1.0f);
                // If the request is already at or past that page, nothing is searched and null is
                // returned.
                if (searchPreferences3.pageNumber >= intValue2) {
                    return null;
                }
                searchPreferences3.pageNumber = intValue2;
                search(searchPreferences3);
                break;

            default:
                return null;

        }

        return null ;
    }

    private void addThread( SearchResultThread thread ){

        dispatch( 18747, thread ) ;
    }

    private void decBindCount(){

        dispatch( 203766 ) ;
    }

    private void incBindCount(){

        dispatch( 42169 ) ;
    }

    private void removeThread( SearchResultThread thread ){

        dispatch( 58565, thread ) ;
    }

    private Intent searchCancelled(){

        return (Intent)dispatch( 74961 ) ;
    }

    private void stopIfNotInUse(){

        dispatch( 166300 ) ;
    }

    private void search( SearchPreferences search ){

        dispatch( 121800, search ) ;
    }

    // called when a search request has completed
    private Intent parseResult( ListingSearchResult res, Bundle resultSubset, SearchPreferences search ){

        return (Intent)dispatch( 2356, res, resultSubset, search ) ;
    }

    public void cancelSearch(){

        dispatch( 98365 ) ;
    }

    public void getNextPage( SearchPreferences searchPreferences, int numResults ){

        dispatch( 121786, searchPreferences, numResults ) ;
    }

    public void newSearch( SearchPreferences searchPreferences ){

        dispatch( 98367, searchPreferences ) ;
    }

    @Override
    public IBinder onBind(Intent intent){

        return (IBinder)dispatch( 121803, intent ) ;
    }

    @Override
    public int onStartCommand(Intent intent,int flags,int startId){

        return  ((Integer) dispatch( 25782, intent, flags, startId ) ).intValue() ;
    }

    @Override
    public boolean onUnbind(Intent intent){

        return ((Boolean)dispatch( 14073, intent ) ).booleanValue() ;
    }

    public boolean searchInProgress(SearchPreferences searchPreferences){

        return ((Boolean)dispatch( 30450, searchPreferences ) ).booleanValue() ;
    }

    public Object invoke( int method, Object... args ){

        return dispatch( method, args ) ;
    }
    // The call forms SearchResultThread uses for dispatchStatic cases 7 to 10.
    public static int getCurrentQueryId( PropertySearchService service ){
        return ( (Integer) dispatchStatic( 7, service ) ).intValue() ;
    }

    public static Intent searchCancelled( PropertySearchService service ){
        return ( Intent ) dispatchStatic( 8, service ) ;
    }

    public static Intent parseResult( PropertySearchService service, ListingSearchResult result, Bundle bundle, SearchPreferences preferences ){
        return ( Intent ) dispatchStatic( 9, service, result, bundle, preferences ) ;
    }

    public static void removeThread( PropertySearchService service, SearchResultThread thread ){
        dispatchStatic( 10, service, thread ) ;
    }
}

