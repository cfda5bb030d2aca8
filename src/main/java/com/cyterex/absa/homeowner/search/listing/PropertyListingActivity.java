/*
 * Shows a property search screen by hosting one search fragment, and keeps a map-or-list flag and
 * a search controller for it. Each lifecycle override, accessor and setter passes a fixed code
 * into invoke, which reduces the code by a seed-derived modulus and picks a handler by the
 * remainder; remainders with no handler go to the superclass dispatch. On create, the flag is
 * restored, a controller is built and the fragment is reused or created from the intent's
 * SEARCH_DATA bundle. On back, the fragment is asked first, and the activity resets the
 * application's search criteria and leaves only when the fragment does not consume the press.
 */
package com.cyterex.absa.homeowner.search.listing;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.cyterex.absa.homeowner.ABSAApplication;
import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.NewSearchClickListener;
import com.cyterex.absa.homeowner.OverlayPageListener;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SearchController;
import com.cyterex.absa.homeowner.SearchCriteria;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.SuburbList;
import com.cyterex.absa.homeowner.search.PropertySearchBaseFragment;
import com.cyterex.absa.homeowner.search.SearchBaseActivity;

public class PropertyListingActivity extends SearchBaseActivity {

    public static final int EXPLICIT_LAUNCH_PROPERTY_LISTING = 1001;

    public static final String SEARCH_DATA = "SEARCH_DATA";

    // Routes each entry point to its handler by the reduced code.
    public Object invoke(int code, Object... arguments) {
        // The remainder, not the raw code, is what every case label and the fallback dispatch see,
        // so callers must pass codes that reduce to the intended case under the current seed.
        int action = code % (0xeb67ebb2 ^ SeedProvider.getSeed());
        switch (action) {
            case 3: {
                mIsMapMode = ((Boolean) arguments[0]);
            }
            break;

            case 1: {
                return mIsMapMode;
            }

            case 4: {
                mSearchController = ((SearchController) arguments[0]);
            }
            break;

            case 2: {
                return mSearchController;
            }

            case 58: {
                Bundle outBundle = ((Bundle) arguments[0]);
                super.onSaveInstanceState(outBundle);
                // Stored under the same key that the create handler reads back, so the map-or-list
                // choice survives recreation.
                outBundle.putBoolean("selected_tab_flag", mIsMapMode);
            }
            break;

            case 56: {
                Bundle savedInstanceState = ((Bundle) arguments[0]);
                super.onCreate(savedInstanceState);
                // A first launch has no saved bundle, and the flag then keeps its field default of
                // false.
                if (savedInstanceState != null) {
                    mIsMapMode = savedInstanceState.getBoolean("selected_tab_flag");
                }
                setBottomTabVisibility(View.GONE);
                mSearchController = new SearchController(this);
                FragmentManager fragmentManager = getSupportFragmentManager();
                // The saved-query flag is set only when the SEARCH_DATA bundle both contains the
                // key and holds true. An absent key leaves the field at false.
                if (getIntent().getBundleExtra(PropertyListingActivity.SEARCH_DATA).containsKey("isSearchQuerySaved")
                    && ((Boolean) getIntent().getBundleExtra(PropertyListingActivity.SEARCH_DATA).get("isSearchQuerySaved"))) {
                    isSearchQuerySaved = true;
                }
                // After recreation the framework restores the tagged fragment. Reusing it keeps
                // its state, and only a newly built fragment is given the intent's arguments.
                fragment = fragmentManager.findFragmentByTag("PropertySearchBaseFragment");
                if (fragment == null) {
                    fragment = new PropertySearchBaseFragment();
                    fragment.setArguments(getIntent().getBundleExtra(PropertyListingActivity.SEARCH_DATA));
                }
                FragmentTransaction fTransaction = fragmentManager.beginTransaction();
                // The same tag is used here so the lookup above finds this fragment on the next
                // create.
                fTransaction.replace(R.id.realtabcontent, fragment, "PropertySearchBaseFragment");
                fTransaction.commit();
            }
            break;

            case 57: {
                super.onDestroy();
                // The controller is notified after the superclass teardown. It was created in the
                // create handler, and this handler relies on that.
                mSearchController.dispatch(156918);
            }
            break;

            case 6: {
                // A search fragment is notified, along with its search handler, before the back
                // decision below is made.
                if (fragment instanceof PropertySearchBaseFragment) {
                    PropertySearchBaseFragment searchFragment = (PropertySearchBaseFragment) fragment;
                    searchFragment.dispatch(203755);
                    searchFragment.searchHandler.dispatch(138179);
                }
                if (fragment != null) {
                    if (fragment instanceof BaseFragment) {
                        // The fragment's Boolean reply decides the back press. True means the
                        // fragment handled it and the activity stays. False lets the activity
                        // reset state and close.
                        Boolean flag = (Boolean) ((BaseFragment) fragment).dispatch(210784);
                        if (!flag) {
                            if (isSearchQuerySaved) {
                                // For a saved query, the shared suburb list is cleared before
                                // leaving.
                                SuburbList suburbList = (SuburbList) OverlayPageListener.getSuburbList(163942);
                                // The static list is dropped only for saved queries, so a later
                                // new search starts without the previous suburbs.
                                NewSearchClickListener.suburbList = null;
                            }
                            ((ABSAApplication) getApplicationContext()).setSearchSpecification(new SearchCriteria());
                            super.onBackPressed();
                        }
                    }
                }
            }
            break;

            default:
                // The reduced action, not the original code, is forwarded.
                return super.dispatch(action, arguments);
        }
        // Setter and lifecycle handlers fall through to here and return null. Only the getter
        // cases return a value.
        return null;
    }

    public boolean getMapMode() {
        return (Boolean) invoke(58551);
    }

    public SearchController getSearchController() {
        return (SearchController) invoke(156916);
    }

    @Override
    public void onBackPressed() {
        invoke(70266);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        invoke(161654, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        invoke(128867);
    }

    @Override
    public void onSaveInstanceState(Bundle outBundle) {
        invoke(37530, outBundle);
    }

    public void setMapMode(boolean mapMode) {
        invoke(170969, mapMode);
    }

    public void setPropertySearchController(SearchController searchController) {
        invoke(187364, searchController);
    }

    /**
     * Map-or-list mode. It is saved to and restored from the instance bundle under
     * "selected_tab_flag".
     */
    private boolean mIsMapMode = false;
    private SearchController mSearchController;
    private boolean isSearchQuerySaved;
    /**
     * Either the restored tagged fragment or the one created on first launch. The back handler
     * inspects its type.
     */
    private Fragment fragment;

    @Override
    public Object dispatch(int code, Object... arguments) {
        return invoke(code, arguments);
    }
}
