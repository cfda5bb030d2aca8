/*
 * Settings screen that shows one of seven settings pages as a fragment in the realtabcontent
 * container, chosen by a page index from the launching or a new Intent. The constructor installs a
 * TabChangeListener, whose tab changes go through updateTab. When the activity is resumed and a
 * tab other than "Settings" is chosen, the activity finishes with that tab's id as its result.
 * Back and the action-bar home button also finish it, with "Settings" as the tab id. Selectors
 * that dispatch does not handle are passed to HomeBaseActivity.invoke.
 */
package com.cyterex.absa.homeowner.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.view.View;
import android.widget.TabHost;

import com.cyterex.absa.homeowner.FavouritePropertyClickListener;
import com.cyterex.absa.homeowner.HomeBaseActivity;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.SortOptionListener;
import com.cyterex.absa.homeowner.TabChangeListener;
import com.cyterex.absa.homeowner.demo.FeatureOverViewPagerFragment;
import com.cyterex.absa.homeowner.faq.AbsaHomeownerFaqFragment;
import com.cyterex.absa.homeowner.termsncondition.TermsAndConditionFragment;

public class HomeSettingsActivity extends HomeBaseActivity {

    /**
     * Page indexes 0 to 6. Each value is used as an index into mFragmentTags, so the order of that
     * array must follow these numbers.
     */
    public static int SETTINGS_MY_CONTACT_DETAILS = 0;
    public static int SETTINGS_MY_CONTACTS = 1;
    public static int SETTINGS_MY_RATINGS = 2;
    public static int SETTINGS_FEATURE_OVERVIEW = 3;
    public static int SETTINGS_TERMS_AND_CONDITIONS = 4;
    public static int SETTINGS_APP_VIDEO_TOUR = 5;
    public static int SETTINGS_FAQ = 6;

    public TabHost.OnTabChangeListener myListener;
    private String[] mFragmentTags = { "MY_CONTACT_DETAILS", "MY_CONTACTS", "MY_RATINGS", "FEATURE_OVERVIEW", "TERMS_AND_CONDITIONS", "APP_VIDEO_TOUR", "APPLICATION_FAQ"};

    /**
     * Index of the page on show; onNewIntent compares against it to skip reloading the same page.
     */
    private int currentPageIndex = -1;

    /**
     * Lets the tab listener reach the private updateTab through an activity instance in obj[0].
     */
    public static Object dispatchStatic( int i, Object... obj )
    {

        switch ( i % ( 0xeb67ebb2 ^ SeedProvider.seed() ) )
        {

            case 4:

                ( ( HomeSettingsActivity ) obj[ 0 ] ).updateTab( ( String )obj[ 1 ], ( Integer )obj[ 2 ] ) ;
                break;

        }

        return null ;
    }

    public Object dispatch( int i, Object... obj )
    {

        final int reduced = i % ( 0xeb67ebb2 ^ SeedProvider.seed() );
        switch ( reduced )
        {

            case 1:

                final int currentPage = (Integer)obj[0];

                final FragmentManager fm = getSupportFragmentManager();
                // An existing fragment with the page's tag is reused, so a page keeps its instance
                // instead of being rebuilt. The index must lie in 0 to 6, because the tag lookup
                // runs first.
                Fragment currentFm = fm.findFragmentByTag(mFragmentTags[currentPage]);
                if (currentFm == null) {
                    if (currentPage == SETTINGS_MY_CONTACT_DETAILS )
                        currentFm = new MyContactDetailsFragment();
                    else if (currentPage == SETTINGS_MY_CONTACTS)
                        currentFm = new MyContactsFragment();
                    else if (currentPage == SETTINGS_MY_RATINGS)
                        currentFm = new SettingsRatingsFragment();
                    else if (currentPage == SETTINGS_FEATURE_OVERVIEW)
                        currentFm = new FeatureOverViewPagerFragment();
                    else if (currentPage == SETTINGS_APP_VIDEO_TOUR)
                        currentFm = new VideoTourFragment();
                    else if (currentPage == SETTINGS_FAQ)
                        currentFm = new AbsaHomeownerFaqFragment();
                    else {
                        // Any index without its own branch, including
                        // SETTINGS_TERMS_AND_CONDITIONS, gets the terms fragment with "fromstart"
                        // set to 0.
                        Bundle bundle3 = new Bundle();
                        currentFm = new TermsAndConditionFragment();
                        bundle3.putInt("fromstart",0);
                        currentFm.setArguments(bundle3);
                    }
                }

                FragmentTransaction appTranse = fm.beginTransaction();
                // replace removes whatever fragment was in the container, so only one settings
                // page is shown at a time.
                appTranse.replace(R.id.realtabcontent,currentFm,mFragmentTags[currentPage]);
                appTranse.commit();
                break;

            case 5:

                final String lastGoodTag = (String)obj[0];
                final int curTabIndex = ((Integer)obj[1]).intValue();
                // Only acts while resumed, so tab changes made during setup do not finish the
                // activity. Choosing the Settings tab keeps the user on this screen.
                if ((isActivityResumed) && (!lastGoodTag.equalsIgnoreCase("Settings"))) {
                    Intent intent = new Intent();
                    intent.putExtra("TAB_ID",lastGoodTag);
                    // The caller receives RESULT_OK with the chosen tab's id under "TAB_ID".
                    setResult(RESULT_OK,intent);
                    finish();
                }

                break;

            case 58:

                final Intent intent = (Intent)obj[0];
                super.onNewIntent(intent);

                // A new Intent reads the page from "SETTINGS_PAGE", defaulting to 0, while
                // onCreate reads SortOptionListener.PAGE_KEY.
                final int newPageNumber = intent.getIntExtra("SETTINGS_PAGE", 0);
                if (currentPageIndex == newPageNumber) {
                    break;
                }

                currentPageIndex = newPageNumber;
                startFragment(newPageNumber);
                break;

            case 6:

                Intent intent1 = new Intent();
                // Back returns "Settings" as the tab id before the default back handling finishes
                // the activity.
                intent1.putExtra("TAB_ID","Settings");
                setResult(RESULT_OK,intent1);
                super.onBackPressed();
                break;

            case 59:

                final MenuItem item = (MenuItem)obj[0];
                final int displayOptions = getSupportActionBar().getDisplayOptions();
                boolean res;
                // 4: home-as-up display option
                if ((item.getItemId() == android.R.id.home) && (FavouritePropertyClickListener.bitAnd(displayOptions, 4) == 4)) {
                    // Home behaves like back only when the action bar shows the up arrow;
                    // otherwise the base class handles the item.
                    onBackPressed();
                    res =  true;
                }
                else {
                    res = super.onOptionsItemSelected(item);
                }

                return res ;

            case 56:

                final Bundle savedInstanceState1 = (Bundle)obj[0];
                super.onCreate(savedInstanceState1);
                mTabHost.setCurrentTab(3);
                // The page comes from the launching Intent, defaulting to 0, and is loaded only
                // after super.onCreate has run.
                currentPageIndex = getIntent().getIntExtra( SortOptionListener.PAGE_KEY, 0);
                startFragment(currentPageIndex);
                // The bottom tab bar is hidden on every settings page.
                setBottomTabVisibility(View.GONE);
                break;

            case 57:
                super.onDestroy();
                break;

            default:
                // Passes the reduced value, not the original selector, to the base class.
                return super.invoke( reduced, obj ) ;
        }

        return null ;
    }

    private void updateTab( String tabId, int index ){

        dispatch( 14057, tabId, index ) ;
    }

    // The call form TabChangeListener uses for dispatchStatic case 4.
    public static void updateTab( HomeSettingsActivity activity, String tabId, int index ){

        dispatchStatic( 4, activity, tabId, index ) ;
    }

    public HomeSettingsActivity(){
        super();

        // The listener is set in the constructor, so it is in place before onCreate runs.
        myListener = new TabChangeListener(this);
        setTabListener(myListener);
    }

    @Override
    public void onBackPressed(){

        dispatch( 119448 ) ;
    }

    @Override
    public void onCreate( Bundle bundle ){

        dispatch( 67974, bundle ) ;
    }

    @Override
    public void onDestroy(){

        dispatch( 44555 ) ;
    }

    @Override
    public void onNewIntent( Intent intent ){

        dispatch( 67976, intent ) ;
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ){

        return (Boolean)dispatch( 147605, item ) ;
    }

    public void startFragment( int pageNumber ){

        dispatch( 88997, pageNumber ) ;
    }

    @Override
    public Object invoke( int method, Object... args ){

        return dispatch( method, args ) ;
    }
}
