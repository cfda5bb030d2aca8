/*
 * Hosts the dashboard's tabbed screen. A tab listener installed in the constructor leads to
 * updateTab, which reuses or creates the fragment for a tab and swaps it into a container with a
 * slide animation whose direction depends on the tab order. Back presses are routed by the type of
 * the visible fragment. Favourites and ratings fragments handle their own back first, the floating
 * search is closed back to the dashboard, and otherwise manageBackFromDashBoard switches tabs,
 * pops the menu, or counts presses until the activity finishes. onCreate asks for runtime
 * permissions, and the permission callback starts a favourites update check that is throttled by a
 * timestamp kept in shared preferences.
 */
package com.cyterex.absa.homeowner;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TabHost;
import android.widget.Toast;

import com.cyterex.absa.homeowner.advisors.AdvisorListingActivity;
import com.cyterex.absa.homeowner.dashboard.CalculatorIntroductionFragment;
import com.cyterex.absa.homeowner.dashboard.DashboardFragmentNewDesign;
import com.cyterex.absa.homeowner.favourite.FavouritePropertyListFragment;
import com.cyterex.absa.homeowner.help.AbasaHomeownerHelpFragment;
import com.cyterex.absa.homeowner.menu.MenuFragment;
import com.cyterex.absa.homeowner.search.FloatingSearchDashboardFragment;
import com.cyterex.absa.homeowner.search.QuickSearchDashboardFragment;
import com.cyterex.absa.homeowner.settings.SettingsRatingsFragment;

/**
 * Dashboard screen with tabbed navigation between the Home, Calculator, Help and Menu tabs.
 */
public class HomeDashboardActivity extends HomeBaseActivity {
    /**
     * Keys for extras read from result Intents in onActivityResult: a Bundle under SEARCH_DATA or
     * DETAIL_DATA, and a String under TOOL_NAME_KEY.
     */
    private static final String SEARCH_DATA = "SEARCH_DATA";
    private static final String TOOL_NAME_KEY = "TOOL_NAME_KEY";
    private static final String DETAIL_DATA = "DETAIL_DATA";
    /**
     * Request code passed when AdvisorListingActivity is started from the ADVISOR_REQ_CODE branch.
     */
    private static final int TICKET_ASSISTANT_REQ_CODE = 101;
    /**
     * These values are compared against the resultCode in onActivityResult, and each one selects
     * one branch there.
     */
    private static final int SEARCH_REQ_CODE = 1001;
    private static final int ADVISOR_REQ_CODE = 1002;
    private static final int DETAILS_REQ_CODE = 1003;
    private static final int CALCULATOR_REQ_CODE = 1004;
    /**
     * Tab tags are compared case-insensitively in updateTab, and any tag that is not one of these
     * two or "Calculator" falls through to the help fragment.
     */
    private static final String MY_HOME_TAB = "Home";
    private static final String MENU_TAB = "Menu";
    /**
     * Tag given to each new tab fragment except Home. manageBackFromDashBoard reacts to it by
     * returning to the Home tab instead of counting back presses.
     */
    private static final String DASH_BOARD_FRAGMENT_TAG = "DashBoardTabFragment";
    /**
     * Fragment most recently chosen by updateTab or openFloatingSearch.
     */
    private Fragment currentFragment;
    /**
     * Counts back presses that reach an untagged fragment. A count above 1 finishes the activity,
     * and updateTab resets it to 0 whenever it creates a new Home fragment.
     */
    private int backPressedCountFromDashBoard;
    /**
     * Tab positions are 0 Home, 1 Calculator, 2 Help and 3 Menu. updateTab compares the current
     * index with the previous one to pick the slide direction, and changes both only when it has
     * to create a fragment.
     */
    private int currentTabSelectedIndex;
    private int previousTabSelectedIndex;
    /**
     * Tag passed to replace in updateTab. It is null for Home, which leaves the Home fragment
     * untagged.
     */
    private String tabFragmentTag;
    /**
     * Search-type Bundle kept across fragment swaps. openFloatingSearch or the setter stores it,
     * and dispatchAction code 2 returns it.
     */
    private Bundle persistentSearchTypeBundle;
    /**
     * While this is true, onBackPressed closes the search instead of running the normal back
     * handling.
     */
    private boolean isFloatingSearchOn;
    private FavouriteUpdateStarter favouriteUpdateHelper;
    /**
     * Tab change listener built with this activity and handed to the base class through
     * setTabListener.
     */
    public TabHost.OnTabChangeListener myListener;

    /**
     * The listener is created in the constructor, so it exists before onCreate runs.
     */
    public HomeDashboardActivity() {
        myListener = new HomeDashboardTabListener(this);
        setTabListener(myListener);
    }

    /**
     * The code is reduced modulo a value computed from SeedProvider.seed(). Only remainder 57 does
     * work: it calls updateTab on objects[0] with the tag in objects[1] and the container id in
     * objects[2]. Every code returns null.
     */
    public static Object dispatchStatic(int i, Object... objects) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 57:
                ((HomeDashboardActivity) objects[0]).updateTab((String) objects[1], (Integer) objects[2]);
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is created before the permission request because the else branch below calls
        // onRequestPermissionsResult synchronously, and that method reads this field.
        favouriteUpdateHelper = new FavouriteUpdateStarter(this);
        // From API 23, permissions are requested at runtime under request code 5, and the answer
        // arrives in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(
                    new String[]{Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.CALL_PHONE,
                            Manifest.permission.READ_CONTACTS}, 5);
        } else {
            // Below API 23 permissions are granted at install time, so the result is delivered here.
            onRequestPermissionsResult(5, new String[]{Manifest.permission.READ_PHONE_STATE},
                    new int[]{PackageManager.PERMISSION_GRANTED});
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any resultCode that matches none of the *_REQ_CODE constants is handed to the base class
        // unchanged.
        switch (resultCode) {
            case SEARCH_REQ_CODE:
                if (data != null) {
                    Bundle backStackDataBundle = data.getBundleExtra(SEARCH_DATA);
                    // getBundleExtra gives null when the extra is absent, so HomeownerHelper may
                    // receive a null Bundle here.
                    HomeownerHelper.invoke(37504, this, backStackDataBundle);
                }
                break;

            case CALCULATOR_REQ_CODE:
                String toolName = data.getStringExtra(TOOL_NAME_KEY);
                HomeownerHelper.invoke(32816, this, toolName);
                break;

            case ADVISOR_REQ_CODE:
                // An advisor result opens the advisor list and expects a result back under
                // TICKET_ASSISTANT_REQ_CODE.
                startActivityForResult(new Intent(this, AdvisorListingActivity.class), TICKET_ASSISTANT_REQ_CODE);
                break;

            case DETAILS_REQ_CODE:
                Bundle detailsBundle = data.getBundleExtra(DETAIL_DATA);
                HomeownerHelper.invoke(42187, this, detailsBundle);
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // The type of the visible fragment chooses which back handling applies.
        Fragment currentFragment = this.getVisibleFragment();
        if (currentFragment instanceof FavouritePropertyListFragment) {
            // FavouriteFragment
            FavouritePropertyListFragment favouritePropertyListFragment = (FavouritePropertyListFragment) currentFragment;
            // The result is unboxed, so dispatch(187349) must return a non-null Boolean.
            boolean isFilterShowing = (Boolean) favouritePropertyListFragment.dispatch(187349);
            // Favourites take the back press while a filter is showing or while their child back
            // stack has entries. Only when neither holds does the press reach the dashboard logic.
            if (isFilterShowing || favouritePropertyListFragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
                favouritePropertyListFragment.dispatch(84313);
            } else {
                manageBackFromDashBoard(currentFragment);
            }
        } else if (currentFragment instanceof SettingsRatingsFragment
                && ((SettingsRatingsFragment) currentFragment).editing) {
            // The ratings fragment takes back only while its editing flag is set. Otherwise the
            // press falls through to the floating-search and generic branches.
            SettingsRatingsFragment settingFragment = (SettingsRatingsFragment) currentFragment;
                // Back press on ratings fragment
                settingFragment.dispatch(231863);
        } else {
            if (isFloatingSearchOn) {
                // With floating search on, a quick search fragment is simply popped. Any other
                // fragment must be a FloatingSearchDashboardFragment, because the else branch
                // casts to it.
                if (currentFragment instanceof QuickSearchDashboardFragment) {
                    getSupportFragmentManager().popBackStack();
                } else {
                    // Back press from Floating search
                    HomeDashboardActivity activity = (HomeDashboardActivity) ((FloatingSearchDashboardFragment) currentFragment).getActivity();
                    // The action bar, the bottom tabs and the floating flag are restored before
                    // the dashboard is swapped back in.
                    activity.getSupportActionBar().show();
                    activity.setBottomTabVisibility(View.VISIBLE);
                    activity.setFloatingSearchOn(false);
                    SuburbList searchState = (SuburbList) OverlayPageListener.fetch(163942);
                    // Clear existing quick search
                    NewSearchClickListener.suburbList = null;

                    // A fresh dashboard fragment replaces the container without adding a back
                    // stack entry.
                    FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
                    fragmentManager.replace(R.id.realtabcontent, new DashboardFragmentNewDesign());
                    fragmentManager.commit();

                    setBottomTabVisibility(View.VISIBLE);
                    reConfigureToolbar();
                    // Leaving the search puts the soft keyboard back into resize mode.
                    this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
            } else {
                // Back from all other fragments
                manageBackFromDashBoard(currentFragment);
            }
        }
    }

    @Override
    public void launchHome() {
        super.launchHome();
    }

    /**
     * Fragments tagged with the dashboard tag go back to the Home tab, and a fragment tagged
     * "Menu" is popped with the tabs and toolbar restored. A null or empty tag counts presses. For
     * example, a count of 0 becomes 1 and shows a toast, and the next press makes it 2, which is
     * above 1 and finishes. A non-empty tag other than these two does nothing.
     */
    private void manageBackFromDashBoard(Fragment currentFragment) {
        Context homeActivity = HomeDashboardActivity.this;
        String currentFragmentTag = currentFragment.getTag();
        if (currentFragmentTag != null && !currentFragmentTag.isEmpty()) {
            if (currentFragmentTag.equals(DASH_BOARD_FRAGMENT_TAG)) {
                // Switches the TabHost to the tab whose tag is the menu_home string.
                mTabHost.setCurrentTabByTag(getResources().getString(R.string.menu_home));
            } else if (currentFragmentTag.equals("Menu")) {
                getSupportFragmentManager().popBackStack();
                setBottomTabVisibility(View.VISIBLE);
                reConfigureToolbar();
            }
        } else {
            backPressedCountFromDashBoard = IntOperations.add(backPressedCountFromDashBoard, 1);
            if (backPressedCountFromDashBoard > 1) {
                finish();
            } else {
                Toast.makeText(homeActivity,
                        getResources().getString(R.string.text_message_back_from_dashboard), Toast.LENGTH_LONG)
                        .show();
            }
        }
    }

    /**
     * Reuses a fragment already registered under the tag. Only when none exists does it save the
     * previous index, choose a new fragment and index by tag, and set the tag. For example, going
     * from Home (0) to Help creates the help fragment at index 2, and since 2 > 0 it enters from
     * the right. navigationSO is the container view id passed to replace.
     */
    private void updateTab(String tag, int navigationSO) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        currentFragment = fragmentManager.findFragmentByTag(tag);
        getSupportActionBar().show();
        if (null == currentFragment) {
            previousTabSelectedIndex = currentTabSelectedIndex;
            // Default tag for every new tab fragment; the Home branch overrides it with null.
            tabFragmentTag = DASH_BOARD_FRAGMENT_TAG;
            if (tag.equalsIgnoreCase(MY_HOME_TAB)) {
                currentFragment = new DashboardFragmentNewDesign();
                currentTabSelectedIndex = 0;
                // Creating Home restarts the double-back-to-exit count.
                backPressedCountFromDashBoard = 0;
                tabFragmentTag = null;
            } else if (tag.equalsIgnoreCase(MENU_TAB)) {
                currentFragment = new MenuFragment();
                currentTabSelectedIndex = 3;
            } else if (tag.equalsIgnoreCase("Calculator")) {
                currentFragment = new CalculatorIntroductionFragment();
                currentTabSelectedIndex = 1;
            } else {
                currentFragment = new AbasaHomeownerHelpFragment();
                currentTabSelectedIndex = 2;
            }
        }

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // When the two indices are equal, the transaction gets no custom animation.
        if (currentTabSelectedIndex > previousTabSelectedIndex) {
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
        } else if (currentTabSelectedIndex < previousTabSelectedIndex) {
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right);
        }

        // replace is not added to the back stack, so back presses go through onBackPressed rather
        // than popping tabs.
        fragmentTransaction.replace(navigationSO, currentFragment, tabFragmentTag);
        fragmentTransaction.commit();
    }

    /**
     * Turns off home/up on the current action bar and then installs the toolbar view as the
     * support action bar. An action bar must already exist, because getSupportActionBar is used
     * before setSupportActionBar.
     */
    public void reConfigureToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        setSupportActionBar(toolbar);
    }

    /**
     * Gives the toolbar a home_up navigation icon and sends its clicks to
     * DashboardBackClickListener. reConfigureToolbar is the call that turns up-navigation off
     * again.
     */
    public void configureToolbarForMenuSubFragments() {
        Toolbar toolbar = ((Toolbar) findViewById(R.id.toolbar));
        toolbar.setNavigationIcon(R.drawable.home_up);
        setSupportActionBar(toolbar);
        getSupportActionBar().show();
        toolbar.setNavigationOnClickListener(new DashboardBackClickListener(this));
    }

    public Bundle getPersistentSearchTypeBundle() {
        return persistentSearchTypeBundle;
    }

    public void setPersistentSearchTypeBundle(Bundle persistentSearchTypeBundle) {
        this.persistentSearchTypeBundle = persistentSearchTypeBundle;
    }

    public void setFloatingSearchOn(boolean isFloatingSearchOn) {
        this.isFloatingSearchOn = isFloatingSearchOn;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Only request code 5 and only the first grant result are checked. Below API 23, onCreate
        // calls this directly with a single granted result.
        if(requestCode == 5){
            if(grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED) {
                FavouriteUpdateStarter favouriteUpdateHelper = this.favouriteUpdateHelper;
                // Mode 0 is Context.MODE_PRIVATE, and the preferences are opened through the
                // helper's context.
                SharedPreferences sharedPreferences = favouriteUpdateHelper.context.getSharedPreferences(
                        "com.cyterex.absa.homeowner.FAVOURITE_UPDATE_PREFRENCE", 0);
                long lastCheckTime = sharedPreferences.getLong("last_check_hour", 0L);
                long currentTimeMillis = System.currentTimeMillis();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // A stored time of 0 means no check has run yet. The first run starts the update
                // and records both the last-check time and the first-run time.
                if (lastCheckTime != 0L) {
                    // Check again only once the configured interval has passed
                    if (currentTimeMillis - lastCheckTime > FavouriteUpdateConfig.CHECK_INTERVAL) {
                        editor.putLong("last_check_hour", currentTimeMillis);
                        FavouriteUpdateStarter.run(84314, favouriteUpdateHelper);
                    }
                } else {
                    FavouriteUpdateStarter.run(84314, favouriteUpdateHelper);
                    editor.putLong("last_check_hour", currentTimeMillis);
                    editor.putLong("first_run_hour", currentTimeMillis);
                }
                // commit writes synchronously. When the interval has not yet passed the editor
                // holds no changes, so nothing is written.
                editor.commit();
                ((Boolean) AppUpgradeHelper.invoke(208441, this)).booleanValue();
            }
        }

    }

    /**
     * Stores the fragment and bundle, then replaces the tab container with that fragment. From
     * Lollipop on, a shared-element transition is added, but only when v has a non-empty
     * transition name.
     */
    public void openFloatingSearch(View v,Fragment fragment,Bundle bundle){
        currentFragment = fragment;
        persistentSearchTypeBundle = bundle;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                /* Start shared transition if OS version >= LOLLIPOP */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String id = ViewCompat.getTransitionName(v);
            if (!TextUtils.isEmpty(id)) {
                fragmentTransaction.addSharedElement(v, id);
            }
        }
        // No back stack entry is added.
        fragmentTransaction.replace(R.id.realtabcontent, currentFragment);
        fragmentTransaction.commit();
    }

    // Routes numeric action codes to the handlers of this screen
    @Override
    public Object dispatchAction(int i, Object... objects) {
        // The code is reduced modulo a value computed from SeedProvider.seed(), and the remainder
        // selects a handler. Unmatched remainders go to the base class's dispatchAction with the
        // reduced code, not the original.
        int code = i % (0xeb67ebb2 ^ SeedProvider.seed());
        switch (code) {
            case 1:
                configureToolbarForMenuSubFragments();
                break;
            case 2:
                return getPersistentSearchTypeBundle();
            case 3:
                openFloatingSearch((View) objects[0], (Fragment) objects[1], (Bundle) objects[2]);
                break;
            case 4:
                reConfigureToolbar();
                break;
            case 5:
                setFloatingSearchOn((Boolean) objects[0]);
                break;
            case 6:
                setPersistentSearchTypeBundle((Bundle) objects[0]);
                break;
            case 46:
                launchHome();
                break;
            case 58:
                manageBackFromDashBoard((Fragment) objects[0]);
                break;
            case 59:
                updateTab((String) objects[0], (Integer) objects[1]);
                break;
            case 60:
                onActivityResult((Integer) objects[0], (Integer) objects[1], (Intent) objects[2]);
                break;
            case 61:
                onBackPressed();
                break;
            case 62:
                onCreate((Bundle) objects[0]);
                break;
            case 1359:
                onRequestPermissionsResult((Integer) objects[0], (String[]) objects[1], (int[]) objects[2]);
                break;
            default:
                return super.dispatchAction(code, objects);
        }
        // Handlers without a value return null; here only code 2 and the base-class fallback
        // return anything.
        return null;
    }
}
