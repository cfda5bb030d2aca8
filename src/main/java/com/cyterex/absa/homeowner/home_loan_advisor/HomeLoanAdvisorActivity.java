/*
 * Hosts a two-tab pager of advisor lists and a menu toggle that swaps the main container between a
 * list fragment and a map fragment. Every lifecycle, menu, pager and public method forwards a
 * numeric code and its arguments to handle. handle reduces the code modulo a value built from
 * SeedProvider.seed() and runs the matching branch, and static helpers reach instance fields the
 * same way through staticHandle. On creation the screen reads a search location and coordinates
 * from the launching intent. With no location text it searches at those coordinates; otherwise it
 * geocodes the text, may let the user pick a match, and then searches. Each search records the
 * location on the application object and runs a FindAdvisorTask, while map mode lives in
 * mIsMapMode.
 */
package com.cyterex.absa.homeowner.home_loan_advisor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;

import com.cyterex.absa.homeowner.ABSAApplication;
import com.cyterex.absa.homeowner.AdvisorErrorState;
import com.cyterex.absa.homeowner.AdvisorBandParser;
import com.cyterex.absa.homeowner.AdvisorLoader;
import com.cyterex.absa.homeowner.Dispatchable8;
import com.cyterex.absa.homeowner.EmptyPlaceholder4;
import com.cyterex.absa.homeowner.FindAdvisorTask;
import com.cyterex.absa.homeowner.FragmentTabsAdapter;
import com.cyterex.absa.homeowner.HomeBaseActivity;
import com.cyterex.absa.homeowner.NetworkUtils;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.advisors.FindAdvisorsMapFragment;
import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.service.MortgageAdvisors;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class HomeLoanAdvisorActivity extends HomeBaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Final and set to null, so the search branch always reads null here when it chooses
     * noTelephony and when it builds the task's first bundle.
     */
    private final Bundle advisorsBundle = null;
    private final int MAXIMUM_NO_OF_SEARCH_RESULTS;
    /**
     * First pager tab; entering map mode marks this instance retained instead of replacing it.
     */
    private final AbsaAdvisorFragment absaAdvisorFragment = new AbsaAdvisorFragment();
    /**
     * Second pager tab; the mortgage-advisors branch of handle hands it results through its
     * arguments.
     */
    private final MortgageAdvisorFragment mortgageAdvisorFragment = new MortgageAdvisorFragment();
    /**
     * Created empty in the constructor and given as arguments to every new map fragment;
     * staticHandle exposes it so other classes can fill it.
     */
    private Bundle bundle;
    private FragmentTabsAdapter pagerAdapter;
    private AdvisorErrorState mortgageAdvisoryHelper;
    private EmptyPlaceholder4 branchesController;
    private Bundle branchBundle = null;
    private final Dispatchable8 absaAdvisoryListener;
    private final Dispatchable8 mortgageListener;
    /**
     * Start from the intent extras, defaulting to 0.0, and are replaced by a geocoded match before
     * the search sends them as text.
     */
    private double latitude, longitude;
    private String searchLocation;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * True while the main container shows the map; the page-change branches only react in this
     * mode.
     */
    private boolean mIsMapMode = false;
    /**
     * Kept so the no-results branch can tell whether its dialog is still showing and avoid opening
     * a second one.
     */
    private AlertDialog alertDialog;

    /**
     * Builds both listeners from this activity: absaAdvisoryListener goes to each search's
     * AdvisorErrorState, mortgageListener to the helper made during creation.
     */
    public HomeLoanAdvisorActivity() {
        MAXIMUM_NO_OF_SEARCH_RESULTS = 5;
        bundle = new Bundle();
        absaAdvisoryListener = new AdvisorLoader(this);
        mortgageListener = new AdvisorBandParser(this);
    }

    /**
     * Static accessors pass the instance, and for setters the new value, to staticHandle and cast
     * what it returns.
     */
    public static double setLatitude(HomeLoanAdvisorActivity activity, double d) {
        return (Double) staticHandle(215468, activity, d);
    }

    public static double setLongitude(HomeLoanAdvisorActivity activity, double d) {
        return (Double) staticHandle(229521, activity, d);
    }

    public static Bundle getBundle(HomeLoanAdvisorActivity activity) {
        return (Bundle) staticHandle(175656, activity);
    }

    public static AbsaAdvisorFragment getAbsaAdvisorFragment(HomeLoanAdvisorActivity activity) {
        return (AbsaAdvisorFragment) staticHandle(60948, activity);
    }

    public static AdvisorErrorState getMortgageAdvisoryHelper(HomeLoanAdvisorActivity activity) {
        return (AdvisorErrorState) staticHandle(32845, activity);
    }

    public static ViewPager getViewPager(HomeLoanAdvisorActivity activity) {
        return (ViewPager) staticHandle(21136, activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        handle(189769, savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return (Boolean) handle(4752, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return (Boolean) handle(11779, item);
    }

    private void findAdvisorList() {
        handle(30505);
    }

    private void findSearchLocation() {
        handle(135896);
    }

    public void showOptions(List<Address> list) {
        handle(177994, list);
    }

    private boolean getMapMode() {
        return (Boolean) handle(14113);
    }

    private void setMapMode(boolean mapMode) {
        handle(16456, mapMode);
    }

    private void showNoResultsDialog() {
        handle(11776);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        handle(104380, arg0);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        handle(27095, arg0, arg1, arg2);
    }

    @Override
    public void onPageSelected(int arg0) {
        handle(87988, arg0);
    }

    public void onMortgageAdvisors(MortgageAdvisors mortgageAdvisors) {
        handle(28105, mortgageAdvisors);
    }

    // Routes each call by its code taken modulo the shared seed; unknown codes go to the base class.
    private Object handle(int switchingFactor, Object... parameters) {
        Object result;
        // The divisor is rebuilt from SeedProvider.seed() on every call, and Java's % keeps the
        // dividend's sign, so a non-negative code gives a non-negative branch value.
        int seed = switchingFactor % (0xEB67EBB2 ^ SeedProvider.seed());
        // Branches 61 and 62 read and write mIsMapMode; the getMapMode and setMapMode wrappers
        // rely on them.
        if (seed == 61)
            result = Boolean.valueOf(mIsMapMode);
        else if (seed == 62) {
            mIsMapMode = ((Boolean) parameters[0]).booleanValue();
            result = null;
        } else if (seed == 1) {
            // Wraps the results under "mortgageAdvisors", the key the fragment's setArguments
            // override reads before it redraws its list.
            MortgageAdvisors mortgageAdvisors = (MortgageAdvisors) parameters[0];
            Bundle arguments = new Bundle();
            arguments.putParcelable("mortgageAdvisors", mortgageAdvisors);
            mortgageAdvisorFragment.setArguments(arguments);
            result = null;
        } else if (seed == 68) {
            Menu menu = (Menu) parameters[0];
            // Adds the map/list toggle item, then returns the base class's answer for the same
            // menu.
            getMenuInflater().inflate(R.menu.menu_map_list_toggle, menu);

            result = Boolean.valueOf(super.onCreateOptionsMenu(menu));
        } else if (seed == 69) {
            MenuItem menuItem = (MenuItem) parameters[0];
            result = Boolean.valueOf(true);
            // The toggle and the up button report the item as handled; any other item returns
            // false so other handlers may take it.
            switch (menuItem.getItemId()) {
                case R.id.icon_list_map_toggle:
                    // The icon is chosen from the mode before it flips: leaving map mode shows
                    // icon_map, entering it shows icon_list.
                    if (getMapMode()) {
                        menuItem.setIcon(getResources().getDrawable(R.drawable.icon_map));
                    } else {
                        menuItem.setIcon(getResources().getDrawable(R.drawable.icon_list));
                    }
                    if (getMapMode()) {
                        setMapMode(false);
                        // Leaving map mode puts a fresh AbsaAdvisorFragment in mainContainer
                        // rather than the pager's instance.
                        AbsaAdvisorFragment listFragment = new AbsaAdvisorFragment();
                        FragmentManager listFragmentManager = getSupportFragmentManager();
                        FragmentTransaction listTransaction = listFragmentManager.beginTransaction();
                        listTransaction.replace(R.id.mainContainer, listFragment);
                        listTransaction.commit();
                        pagerAdapter.notifyDataSetChanged();
                    } else {
                        setMapMode(true);
                        // Entering map mode retains the pager's list fragment and gives the new
                        // map fragment the shared bundle as its arguments.
                        absaAdvisorFragment.setRetainInstance(true);
                        FindAdvisorsMapFragment findAdvisorsMapFragment = new FindAdvisorsMapFragment();
                        findAdvisorsMapFragment.setArguments(bundle);
                        FragmentManager mapFragmentManager = getSupportFragmentManager();
                        FragmentTransaction mapTransaction = mapFragmentManager.beginTransaction();
                        mapTransaction.replace(R.id.mainContainer, findAdvisorsMapFragment);
                        mapTransaction.commit();
                        pagerAdapter.notifyDataSetChanged();
                    }
                    break;
                case android.R.id.home:
                    onBackPressed();
                    break;
                default:
                    result = Boolean.valueOf(false);
            }
        } else if (seed == 67) {
            Bundle savedInstanceState = (Bundle) parameters[0];
            super.onCreate(savedInstanceState);
            // Being offline only raises a warning; setup continues and the search still starts.
            if (!NetworkUtils.isOnline(this)) {
                DialogHelper.show(154744, this, getResources().getString(R.string.warning), "No network connection found");
            }
            // Map mode comes back from saved state before the views are built, so the menu and
            // page branches see the earlier mode.
            if (savedInstanceState != null) {
                mIsMapMode = savedInstanceState.getBoolean("selected_tab_flag");
            }
            setContentView(R.layout.activity_home_loan_advisors);
            ActionBar actionBar = getSupportActionBar();
            actionBar.setTitle(R.string.home_loan_advisors);
            actionBar.setDisplayHomeAsUpEnabled(true);
            searchLocation = getIntent().getStringExtra("searchLocation");
            longitude = this.getIntent().getDoubleExtra("longitude", 0.0D);
            latitude = this.getIntent().getDoubleExtra("latitude", 0.0D);
            viewPager = (ViewPager) findViewById(R.id.view_pager);
            // Tab order is fixed: index 0 holds the ABSA list and index 1 the mortgage list, which
            // is the index the page-change branches test.
            pagerAdapter = new FragmentTabsAdapter(getSupportFragmentManager());
            pagerAdapter.fragments.add(absaAdvisorFragment);
            pagerAdapter.titles.add(getResources().getString(R.string.absa));
            pagerAdapter.fragments.add(mortgageAdvisorFragment);
            pagerAdapter.titles.add(getResources().getString(R.string.mort_orig));
            viewPager.setAdapter(pagerAdapter);
            tabLayout = (TabLayout) findViewById(R.id.tab_layout);
            tabLayout.setupWithViewPager(viewPager);
            mortgageAdvisoryHelper = new AdvisorErrorState(this, mortgageListener);
            branchesController = new EmptyPlaceholder4();
            // TextUtils.isEmpty treats null as empty, so a missing extra also searches straight at
            // the intent coordinates without geocoding.
            if (TextUtils.isEmpty(searchLocation)) {
                findAdvisorList();
            } else {
                findSearchLocation();
            }
            // Registered after the adapter is set, so page callbacks reach handle only once both
            // tabs exist.
            viewPager.addOnPageChangeListener(this);
            result = null;
        } else if (seed == 1333) {
            // Branches 1333 and 1334 behave alike: in map mode, reaching tab 1 opens the
            // no-results dialog. One unboxes to int first; the other compares the Integer with 1
            // by unboxing.
            int position = ((Integer) parameters[0]).intValue();
            result = null;
            if ((getMapMode()) && (position == 1)) {
                showNoResultsDialog();
            }
        } else if (seed == 1334) {
            Integer position = (Integer) parameters[0];
            result = null;
            if ((getMapMode()) && (position == 1)) {
                showNoResultsDialog();
            }
        } else if (seed == 66) {
            // Does nothing while a previous dialog is still showing; otherwise it builds one whose
            // OK button returns the pager to tab 0.
            if ((alertDialog != null) && (alertDialog.isShowing())) {
                result = null;
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.CalenderDialogTheme));
                builder.setTitle(R.string.map_view_unavailable);
                builder.setMessage(R.string.advisers_no_results_map);
                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        viewPager.setCurrentItem(0);
                    }
                });
                alertDialog = builder.show();
                result = null;
            }
        } else if (seed == 1332) {
            // Page scroll-state changes are accepted and ignored.
            result = null;
        } else if (seed == 2) {
            final List<Address> addressList = (List) parameters[0];
            // A null list starts no search. An empty list keeps the current coordinates. A single
            // entry takes its coordinates directly, and more than one opens a chooser whose pick
            // starts the search.
            if (addressList != null) {
                // The chooser lists the first address line of each match, in the geocoder's order,
                // so index which in the click handler selects the same Address.
                String[] arrayOfLocations = new String[addressList.size()];
                for (int i = 0; i < addressList.size(); i++) {
                    Address foundAddress = addressList.get(i);
                    String s = foundAddress.getAddressLine(0);
                    arrayOfLocations[i] = s;
                }
                if (arrayOfLocations.length > 1) {
                    DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            latitude = addressList.get(which).getLatitude();
                            longitude = addressList.get(which).getLongitude();
                            dialog.dismiss();
                            findAdvisorList();
                        }
                    };
                    DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                        }
                    };
                    DialogHelper.show(161777, this, getResources().getString(R.string.did_you_mean), arrayOfLocations, onClickListener, cancelListener);
                    return null;
                } else if (addressList.size() > 0) {
                    latitude = (addressList.get(0)).getLatitude();
                    longitude = (addressList.get(0)).getLongitude();
                }
                findAdvisorList();
            }
            result = null;
        } else if (seed == 59) {
            // Each search gets its own AdvisorErrorState bound to the ABSA listener; the branch
            // bundle carries the coordinates as strings, so latitude -26.2 is sent as "-26.2".
            AdvisorErrorState advisoryAPI = new AdvisorErrorState(this, absaAdvisoryListener);
            branchBundle = new Bundle();
            EmptyPlaceholder4 controller = this.branchesController;
            branchBundle.putString("lng", "" + longitude);
            branchBundle.putString("lat", "" + latitude);
            final Bundle advisorsBundle = this.advisorsBundle;
            final Bundle branchesBundle = this.branchBundle;

            String str = HomeLoanAdvisorActivity.this.searchLocation;
            Context context = advisoryAPI.context;
            // The loading dialog opens on the helper's context before the task starts.
            DialogHelper.show(77466, context, context.getResources().getString(R.string.text_advisor_loading_title),
                    advisoryAPI.context.getResources().getString(R.string.text_advisor_loading_message));
            advisoryAPI.advisors = new MortgageAdvisors(str);
            // the searched place is kept as the application's advisor location
            ABSAApplication.getApplication().setAdvisorSearchLocation(str);
            ABSAApplication.getApplication().setAdvisorLatitude(latitude);
            ABSAApplication.getApplication().setAdvisorLogitude(longitude);
            // noTelephony becomes true only when both bundles exist and "telephony" is "0"; a
            // missing key counts as "0".
            if ((advisorsBundle == null) || (branchesBundle == null) || (!advisorsBundle.getString("telephony", "0").equals("0"))) {
                advisoryAPI.noTelephony = false;
            } else {
                advisoryAPI.noTelephony = true;
            }
            advisoryAPI.task = new FindAdvisorTask(advisoryAPI);
            // The task receives its bundles in a fixed order: advisors first, branches second.
            advisoryAPI.task.execute(new Bundle[]{advisorsBundle, branchesBundle});
            result = null;
        } else if (seed == 60) {
            Context activityContext = HomeLoanAdvisorActivity.this;

            Geocoder geocoder = new Geocoder(activityContext, Locale.getDefault());
            // The lookup waits on the network, so it runs off the UI thread. Its answer is shown on
            // the UI thread, unless the screen has gone meanwhile.
            new AsyncTask<Void, Void, List<Address>>() {
                @Override
                protected List<Address> doInBackground(Void... none) {
                    try {
                        // Asks for at most five matches; an IOException yields null, which
                        // onPostExecute drops without any message.
                        return geocoder.getFromLocationName(searchLocation, 5);
                    } catch (IOException e) {
                        e.printStackTrace();
                        return null;
                    }
                }

                @Override
                protected void onPostExecute(List<Address> addressList) {
                    if (addressList == null || isDestroyed()) {
                        return;
                    }
                    // An empty result checks connectivity again, so an offline device gets the
                    // network warning rather than the unknown-location message.
                    if (addressList.size() > 0) {
                        showOptions(addressList);
                    } else if (!NetworkUtils.isOnline(HomeLoanAdvisorActivity.this)) {
                        DialogHelper.show(154744, HomeLoanAdvisorActivity.this, getResources().getString(R.string.warning), "No network connection found");
                    } else {
                        DialogHelper.show(154744, HomeLoanAdvisorActivity.this, getResources().getString(R.string.unable_to_find_loc), getString(R.string.unknown_location_error));
                    }
                }
            }.execute();
            result = null;
        } else
            result = super.dispatch(seed, parameters);
        return result;
    }

    /**
     * Uses the same modulo rule as handle; its branches read a field or assign one on the given
     * instance, and codes it does not match return null.
     */
    public static Object staticHandle(int switchingFactor, Object... parameters) {
        Object object;
        int seed = switchingFactor % (0xEB67EBB2 ^ SeedProvider.seed());
        if (seed == 4) {
            // The assignment's value, the new latitude as a boxed Double, is what the caller gets
            // back.
            object = ((HomeLoanAdvisorActivity) parameters[0]).latitude = (Double) parameters[1];
        } else if (seed == 5) {
            object = ((HomeLoanAdvisorActivity) parameters[0]).longitude = (Double) parameters[1];
        } else if (seed == 6) {
            object = ((HomeLoanAdvisorActivity) parameters[0]).bundle;
        } else if (seed == 56) {
            object = ((HomeLoanAdvisorActivity) parameters[0]).absaAdvisorFragment;
        } else if (seed == 57) {
            object = ((HomeLoanAdvisorActivity) parameters[0]).mortgageAdvisoryHelper;
        } else if (seed == 58) {
            object = ((HomeLoanAdvisorActivity) parameters[0]).viewPager;
        } else
            object = null;
        return object;
    }

    @Override
    public Object dispatch(int i, Object... objects) {
        return handle(i, objects);
    }
}
