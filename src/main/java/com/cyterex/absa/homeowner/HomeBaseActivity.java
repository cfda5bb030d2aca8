/*
 * Hosts a TabHost and toolbar for the home screens. The case that calls super.onCreate sets the
 * content view, configures the toolbar, sets up the tab host, attaches any listener stored
 * beforehand and then calls initializeTabs. Another case builds four tab indicators from menu
 * strings and icons and hands each to setupTab. A tab id that arrives through onActivityResult is
 * kept and selected on the next post-resume. The private helpers and public setters all pass call
 * numbers to one switch reduced modulo a seed-derived value, and unlisted remainders go to
 * AppMainBaseActivity.invoke.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.cyterex.absa.homeowner.settings.HomeSettingsActivity;

import java.util.Iterator;
import java.util.List;

public class HomeBaseActivity extends AppMainBaseActivity {

    /**
     * Becomes true in the resume case.
     */
    public boolean isActivityResumed = false;
    public TabHost mTabHost;
    /**
     * Tag of the tab to select at the next post-resume; it is cleared once applied, so it is
     * applied only once.
     */
    public String mTabId = null;
    public TabHost.OnTabChangeListener mListener = null;
    private View tabBarTopBorderView;
    private final int HOME_SETTINGS_REQUEST_CODE = 101;

    private static View createTabView(Context context, String str, int i) {
        return (View) dispatchTabView(157031, context, str, Integer.valueOf(i));
    }

    public void initializeTabs() {
        dispatchHome(2387, new Object[0]);
    }

    public void launchHome() {
        dispatchHome(119488, new Object[0]);
    }

    @Override
    public void onDestroy() {
        dispatchHome(173430, new Object[0]);
    }

    private void openSettingsPage(int i) {
        dispatchHome(119560, Integer.valueOf(i));
    }

    private void setupTab(View view, String str, String str2, int i) {
        dispatchHome(103167, view, str, str2, Integer.valueOf(i));
    }

    // Builds a tab indicator view from a label and an icon.
    public static Object dispatchTabView(int i, Object... objArr) {
        // The layout is inflated with a null root, so it has no parent and its root layout
        // parameters are not used until a container adds it.
        switch (i % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            case 117:
                Context context = (Context) objArr[0];
                String str = (String) objArr[1];
                int intValue = ((Integer) objArr[2]).intValue();
                View inflate = LayoutInflater.from(context).inflate(R.layout.tabwidget_bg, null);
                ((ImageView) inflate.findViewById(R.id.tabsView)).setImageResource(intValue);
                ((TextView) inflate.findViewById(R.id.tabsText)).setText(str);
                return inflate;
            default:
                return null;
        }
    }

    // Activity work is routed here by an encoded call number; unknown numbers go to the base class.
    private Object dispatchHome(int i, Object... objArr) {
        Fragment fragment = null;
        int index = i % (0xeb67ebb2 ^ SeedProvider.getSeed());
        switch (index) {
            case 43:
                // If the theme gives no action bar, the toolbar becomes the support action bar;
                // otherwise the toolbar is hidden so the screen does not show two bars.
                Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
                if (getSupportActionBar() == null) {
                    setSupportActionBar(toolbar);
                    getSupportActionBar();
                    return null;
                }
                toolbar.setVisibility(8);
                return null;
            case 44:
                // getFragments may return null, which is checked; the result is the first visible
                // fragment in the manager's order, or null if none is visible.
                List fragments = getSupportFragmentManager().getFragments();
                if (fragments != null) {
                    Iterator it = fragments.iterator();
                    while (it.hasNext()) {
                        Fragment fragment2 = (Fragment) it.next();
                        if (fragment2 != null && fragment2.isVisible()) {
                            fragment = fragment2;
                            break;
                        }
                    }
                }
                return fragment;
            case 45:
                // The view from createTabView becomes the tab's content through TabViewFactory,
                // while setupTab inflates a separate indicator from the same label and icon; the
                // English word given here becomes the tab tag.
                setupTab(createTabView(this.mTabHost.getContext(), getResources().getString(R.string.menu_home), R.drawable.tab_home_button_selector), "Home", getResources().getString(R.string.menu_home), R.drawable.tab_home_button_selector);
                setupTab(createTabView(this.mTabHost.getContext(), getResources().getString(R.string.menu_calculator), R.drawable.tab_calculator_button_selector), "Calculator", getResources().getString(R.string.menu_calculator), R.drawable.tab_calculator_button_selector);
                setupTab(createTabView(this.mTabHost.getContext(), getResources().getString(R.string.menu_help), R.drawable.tab_help_button_selector), "Help", getResources().getString(R.string.menu_help), R.drawable.tab_help_button_selector);
                setupTab(createTabView(this.mTabHost.getContext(), getResources().getString(R.string.menu), R.drawable.tab_menu_button_selector), "Menu", getResources().getString(R.string.menu), R.drawable.tab_menu_button_selector);
                return null;
            case 46:
                this.mTabHost.setCurrentTabByTag(getResources().getString(R.string.menu_home));
                return null;
            case 47:
                int intValue = ((Integer) objArr[0]).intValue();
                // The same visibility goes to the tab widget and its border line, so the two stay
                // in step; for example 8 hides both. tabBarTopBorderView is set only in the
                // creation case.
                this.mTabHost.getTabWidget().setVisibility(intValue);
                this.tabBarTopBorderView.setVisibility(intValue);
                return null;
            case 48:
                this.mListener = (TabHost.OnTabChangeListener) objArr[0];
                return null;
            case 118:
                int intValue2 = ((Integer) objArr[0]).intValue();
                Intent intent = new Intent(this, HomeSettingsActivity.class);
                // The int goes under SortOptionListener.SORT_OPTION_KEY, and the request code 101
                // matches HOME_SETTINGS_REQUEST_CODE.
                intent.putExtra(SortOptionListener.SORT_OPTION_KEY, intValue2);
                startActivityForResult(intent, 101);
                return null;
            case 119:
                View view = (View) objArr[0];
                String str = (String) objArr[1];
                String str2 = (String) objArr[2];
                int intValue3 = ((Integer) objArr[3]).intValue();
                View inflate = LayoutInflater.from(this.mTabHost.getContext()).inflate(R.layout.tabwidget_bg, null);
                ((ImageView) inflate.findViewById(R.id.tabsView)).setImageResource(intValue3);
                ((TextView) inflate.findViewById(R.id.tabsText)).setText(str2);
                // The tag given here is the one setCurrentTabByTag later matches.
                this.mTabHost.addTab(this.mTabHost.newTabSpec(str).setIndicator(inflate).setContent(new TabViewFactory(this, view)));
                return null;
            case 120:
                int intValue4 = ((Integer) objArr[0]).intValue();
                int intValue5 = ((Integer) objArr[1]).intValue();
                Intent intent2 = (Intent) objArr[2];
                // Request and result codes are not checked; any returned Intent carrying TAB_ID,
                // for example "Help", sets mTabId for the next post-resume.
                if (intent2 != null && intent2.hasExtra("TAB_ID")) {
                    this.mTabId = intent2.getExtras().getString("TAB_ID");
                    return null;
                }
                return null;
            case 121:
                super.onCreate((Bundle) objArr[0]);
                // When HomeownerHelper returns false, flag 8192 (FLAG_SECURE) is set on the
                // window; its Boolean result is unboxed, so a null return would throw.
                if (!(Boolean) HomeownerHelper.dispatch(114782, this)) {
                    getWindow().setFlags(8192, 8192);
                }
                setContentView(R.layout.content_main_frame);
                configureToolbar();
                this.mTabHost = (TabHost) findViewById(android.R.id.tabhost);
                this.mTabHost.setup();
                // A listener stored through setTabListener is attached only here, so one stored
                // after creation is kept but never applied.
                if (this.mListener != null) {
                    this.mTabHost.setOnTabChangedListener(this.mListener);
                }
                this.tabBarTopBorderView = findViewById(R.id.separatorLine);
                initializeTabs();
                return null;
            case 122:
                super.onDestroy();
                return null;
            case 123:
                super.onPostResume();
                // The tab is selected after the activity has resumed, and mTabId is cleared so
                // later resumes do not select it again.
                if (this.mTabId != null) {
                    this.mTabHost.setCurrentTabByTag(this.mTabId);
                    this.mTabId = null;
                }
                return null;
            case 124:
                super.onResume();
                this.isActivityResumed = true;
                return null;
            default:
                // Unlisted remainders go to AppMainBaseActivity's invoke.
                return super.invoke(index, objArr);
        }
    }

    public void configureToolbar() {
        dispatchHome(96065, new Object[0]);
    }

    /**
     * Returns null when no fragment is visible.
     */
    public Fragment getVisibleFragment() {
        return (Fragment) dispatchHome(171010, new Object[0]);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        dispatchHome(35250, Integer.valueOf(i), Integer.valueOf(i2), intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        dispatchHome(213243, bundle);
    }

    @Override
    public void onPostResume() {
        dispatchHome(157037, new Object[0]);
    }

    @Override
    public void onResume() {
        dispatchHome(96146, new Object[0]);
    }

    /**
     * Expects a View visibility constant such as 0 or 8 and needs onCreate to have run, because it
     * uses mTabHost and the border view.
     */
    public void setBottomTabVisibility(int i) {
        dispatchHome(185065, Integer.valueOf(i));
    }

    public void setTabListener(TabHost.OnTabChangeListener onTabChangeListener) {
        dispatchHome(74992, onTabChangeListener);
    }

    @Override
    public Object invoke(int i, Object... objArr) {
        return dispatchHome(i, objArr);
    }

    // the forms subclasses forward unhandled call numbers to
    public Object dispatch(int i, Object... objArr) { return dispatchHome(i, objArr); }
    @Override
    public Object dispatchAction(int i, Object... objArr) { return dispatchHome(i, objArr); }
}
