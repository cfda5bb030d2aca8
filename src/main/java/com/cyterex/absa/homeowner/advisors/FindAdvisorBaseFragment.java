/*
 * Runs the advisor search screen: a tab bar in the action bar switches one content frame between a
 * list child and a map child. When the activity is created, it starts a FindAdvisorTask with the
 * application's stored location. The result arrives back as a MortgageAdvisors object, is kept in
 * advisors and is pushed into both children. Errors show a dialog and clear both children. mapMode
 * records which tab is showing and survives instance-state saves. The child fragments are found by
 * tag in the activity's fragment manager when the view is created, so the result handling needs
 * onCreateView to have run first.
 */
package com.cyterex.absa.homeowner.advisors;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.cyterex.absa.homeowner.ABSAApplication;
import com.cyterex.absa.homeowner.AdvisorErrorState;
import com.cyterex.absa.homeowner.AdvisorsCallback;
import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.Dispatchable8;
import com.cyterex.absa.homeowner.FindAdvisorTask;
import com.cyterex.absa.homeowner.HomeownerHelper;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.service.MortgageAdvisors;

import java.util.List;

public class FindAdvisorBaseFragment extends BaseFragment implements ActionBar.TabListener {

    /**
     * This is handed to the search built when the activity is created, which gives the search a
     * reference back to this fragment.
     */
    public Dispatchable8 callback = new AdvisorsCallback(this);

    public MortgageAdvisors advisors;
    private FindAdvisorsListFragment listFragment;
    private FindAdvisorsMapFragment mapFragment;
    public ActionBar.Tab listTab;
    public ActionBar actionBar;
    /**
     * false means the list tab is showing and true means the map tab. Tab selection sets it, and
     * it is saved and restored as IS_MAPMODE.
     */
    private boolean mapMode = false;

    // Routes a call by the remainder of its code modulo the seeded key; unknown codes go to the superclass.
    private Object handle(int i, Object... os) {
        int code = i % (0xeb67ebb2 ^ SeedProvider.getSeed());
        switch (code) {
            case 1: {
                // The incoming result replaces the stored one before anything is checked, so a
                // failed result is also what onResume and the saved state see afterward.
                MortgageAdvisors advisors = (MortgageAdvisors) os[0];
                this.advisors = advisors;
                if (advisors != null
                        && advisors.mIsErrorReturned) {
                    String errorMessage = advisors
                            .mErrorMessage;
                    // Only the exact timeout text, in any letter case, is shown as it is under the
                    // error title. Every other error gets the generic com_error message.
                    if (errorMessage
                            .equalsIgnoreCase("The request has timed out.")) {
                        DialogHelper.showDialog(192219, getActivity(),
                                getResources().getString(
                                        R.string.error_title), errorMessage, -1, null);
                    } else {
                        DialogHelper.showDialog(208612, getActivity(),
                                R.string.error_title, R.string.com_error);
                    }
                    // Both children get a null advisors and are redrawn, so stale results from an
                    // earlier search don't stay on screen after a failure.
                    FindAdvisorsListFragment listF = listFragment;
                    FindAdvisorsMapFragment mapF = mapFragment;
                    if (mapF != null) {
                        mapF.advisors = null;
                        FindAdvisorsMapFragment.populateMarkers(189704, mapF);
                    }

                    if (listF != null) {
                        listF.advisors = null;
                        FindAdvisorsListFragment.refresh(70266, listF);
                    }

                } else {
                    // This branch runs for a successful result and also for a null one. With null,
                    // neither child is touched and only the visited flag below is written.
                    FindAdvisorsListFragment listF = listFragment;
                    if (advisors != null) {
                        listF.advisors = advisors;
                        FindAdvisorsListFragment.refresh(70266, listF);
                    }

                    FindAdvisorsMapFragment mapF = mapFragment;
                    if (advisors != null) {
                        mapF.advisors = advisors;
                        FindAdvisorsMapFragment.populateMarkers(189704, mapF);
                    }

                    Activity act = getActivity();
                    String preference = "com.cyterex.absa.homeowner.dashboard_preferences";
                    SharedPreferences settings = act
                            .getSharedPreferences(preference,
                                    Context.MODE_PRIVATE);
                    // The visited_advisors flag is written at most once, on the first pass through
                    // here. commit writes it synchronously.
                    if (!settings.getBoolean("com.cyterex.absa.homeowner.visited_advisors", false)) {
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putBoolean("com.cyterex.absa.homeowner.visited_advisors", true);
                        editor.commit();
                    }

                    if (advisors != null) {
                        List<MortgageAdvisors.MortgageAdvisor> mAds = advisors
                                .mAdvisors;
                        // A non-null result with a null or empty advisor list counts as no results
                        // and shows a long toast.
                        if (mAds == null || mAds.size() == 0) {
                            Toast.makeText(
                                    getActivity(),
                                    getResources().getString(R.string.no_results),
                                    Toast.LENGTH_LONG)
                                    .show();

                        }
                    }
                }
                return null;
            }
            // The search is only started once the activity exists, because it needs getActivity
            // and the application's stored advisor location.
            case 76:
                super.onActivityCreated((Bundle) os[0]);
                // The search gets this fragment's callback and runs FindAnAdvisor around the
                // advisor location that the application holds.
                AdvisorErrorState search = new AdvisorErrorState(getActivity(), callback);
                ABSAApplication application = ABSAApplication.getApplication();
                search.advisors = new MortgageAdvisors(application.getAdvisorSearchLocation());
                Bundle position = new Bundle();
                // The coordinates travel as strings in the second Bundle of the task arguments.
                // The first argument is passed as null.
                position.putString("lng", "" + application.getAdvisorLogitude());
                position.putString("lat", "" + application.getAdvisorLatitude());
                search.task = new FindAdvisorTask(search);
                search.task.execute(new Bundle[]{null, position});
                return null;
            case 82:
                super.onCreate((Bundle) os[0]);
                return null;
            case 86:
                LayoutInflater inflater = (LayoutInflater) os[0];
                ViewGroup container = (ViewGroup) os[1];
                Bundle savedInstanceState = (Bundle) os[2];
                View view = null;
                // Only the tab choice is read back from saved state. The child fragments are found
                // again by tag further down.
                if (savedInstanceState != null) {
                    mapMode = savedInstanceState.getBoolean("IS_MAPMODE");
                }
                actionBar = ((AppCompatActivity) getActivity())
                        .getSupportActionBar();
                FragmentManager fm = getActivity().getSupportFragmentManager();
                // Looking the children up by tag reuses instances the fragment manager restored.
                // New ones are only built when nothing is found.
                listFragment = ((FindAdvisorsListFragment) fm
                        .findFragmentByTag("FindAdvisorsActivity.ListTag"));

                if (listFragment == null) {
                    listFragment = new FindAdvisorsListFragment();
                }

                mapFragment = (FindAdvisorsMapFragment) fm
                        .findFragmentByTag("FindAdvisorsActivity.MapTag");

                if (mapFragment == null) {
                    mapFragment = new FindAdvisorsMapFragment();
                    // Only a newly built map fragment is marked retained, so it survives
                    // configuration changes instead of being rebuilt with its markers.
                    mapFragment.setRetainInstance(true);
                }

                // The layout is inflated without a parent. The framework attaches the returned
                // view itself.
                view = inflater.inflate(R.layout.content_frame, null, false);

                actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

                actionBar
                        .setStackedBackgroundDrawable(new ColorDrawable(
                                Color.parseColor("#E6E6E6")));

                actionBar.setHomeButtonEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);

                // Tabs are only added when the bar has none, so recreating the view doesn't
                // duplicate them. Detach removes them so the next attach builds them again.
                if (actionBar.getTabCount() == 0) {
                    ActionBar.Tab tab1 = actionBar.newTab();
                    tab1.setTabListener(this);
                    tab1.setText(R.string.list);
                    tab1.setCustomView((View)HomeownerHelper.dispatch(72620,getActivity(),
                            R.string.list));
                    listTab = tab1;
                    actionBar
                            .addTab(tab1,
                                    true == mapMode ? false : true);
                    ActionBar.Tab tab2 = actionBar.newTab();
                    tab2.setTabListener(this);
                    tab2.setText(R.string.map);
                    tab2.setCustomView((View)HomeownerHelper.dispatch(72620, getActivity(),
                            R.string.map));
                    actionBar.addTab(tab2, mapMode ? true : false);
                }
                actionBar.setTitle(getString(R.string.getdir_advisor));
                return view;
            case 90:
                // Detach resets the shared action bar to standard navigation before the superclass
                // runs, so the host activity doesn't keep the tab bar.
                actionBar.removeAllTabs();
                actionBar.setNavigationMode(android.support.v7.app.ActionBar.NAVIGATION_MODE_STANDARD);
                super.onDetach();
                return null;
            case 98:
                super.onPause();
                return null;
            case 102:
                super.onResume();

                // After a resume, only a stored result without an error is sent back through
                // dispatch. A failed result is not replayed, so its dialog is not shown again.
                if (advisors != null
                        && !advisors.mIsErrorReturned) {
                    dispatch(65577, advisors);
                }
                return null;
            case 103:
                Bundle outState = (Bundle) os[0];
                super.onSaveInstanceState(outState);
                // mapMode is saved so the tab the user was on is selected again when the view is
                // recreated.
                outState.putParcelable("advisors_data", advisors);
                outState.putBoolean("IS_MAPMODE", mapMode);
                return null;
            case 1413: {
                ActionBar.Tab tab = (ActionBar.Tab) os[0];
                FragmentTransaction ft = (FragmentTransaction) os[1];
                return null;
            }
            case 1415: {
                ActionBar.Tab tab = (ActionBar.Tab) os[0];
                FragmentTransaction ft = (FragmentTransaction) os[1];
                // Any tab other than listTab counts as the map. The transaction swaps the content
                // frame and mapMode follows the choice.
                if (!tab.equals(listTab)) {
                    mapMode = true;
                    ft.replace(R.id.content_frame, mapFragment);
                } else {
                    mapMode = false;
                    ft.replace(R.id.content_frame, listFragment);
                }
                return null;
            }
            case 1417: {
                ActionBar.Tab tab = (ActionBar.Tab) os[0];
                FragmentTransaction ft = (FragmentTransaction) os[1];
                return null;
            }
        }
        // Remainders not handled here fall through to BaseFragment's dispatch.
        return super.dispatch(code, os);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Each lifecycle and tab callback only forwards its arguments to handle, in the order the
        // framework passes them.
        handle(112492, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        handle(187442, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (View) handle(217892, inflater, container, savedInstanceState);
    }

    @Override
    public void onDetach() {
        handle(103138);
    }

    @Override
    public void onPause() {
        handle(152328);
    }

    @Override
    public void onResume() {
        handle(56310);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        handle(44601, outState);
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
        handle(214535, tab, ft);
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        handle(6099, tab, ft);
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
        handle(111491, tab, ft);
    }

    @Override
	public Object dispatch(int i, Object... os) {
        // Outside callers reach the same routing through dispatch, with the code passed in
        // unchanged.
        return handle(i, os);
    }

}
