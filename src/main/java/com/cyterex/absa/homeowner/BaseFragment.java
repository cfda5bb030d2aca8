/*
 * Routes each lifecycle callback it overrides into one private switch, keyed by a call number that
 * is reduced modulo a value built from SeedProvider's seed. The public invoke, dispatch,
 * dispatchCall, hasPendingAction and top methods open the same switch to subclasses and other
 * callers. The attach case records the host as activity, hostActivity and context. The
 * super.onCreate and super.onPause cases both read activity, so they rely on attach having run
 * first, which is the order the framework uses.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.inputmethod.InputMethodManager;

public class BaseFragment extends Fragment {

    /**
     * Set only by the attach case, by casting the Context, so it is null before attach; a host
     * that is not an AppCompatActivity makes that cast throw ClassCastException.
     */
    public AppCompatActivity activity;
    // the attached host under the names the subclasses read
    public AppCompatActivity hostActivity;
    public Context context;

    public boolean hasPendingAction;

    // Lifecycle work is routed here by an encoded call number.
    private Object dispatchBase(int i, Object... objArr) {
        // The divisor is recomputed from the seed on every call, so only the remainder picks a
        // case; a remainder with no case falls to default and yields null.
        switch (i % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            case 3:
                // This is a virtual call, so a subclass override of onBackButtonClicked answers
                // here rather than the false below.
                return onBackButtonClicked();
            case 4:
                return false;
            case 76:
                super.onActivityCreated((Bundle) objArr[0]);
                return null;
            case 77:
                int intValue = ((Integer) objArr[0]).intValue();
                int intValue2 = ((Integer) objArr[1]).intValue();
                Intent intent = (Intent) objArr[2];
                return null;
            case 79:
                Context context = (Context) objArr[0];
                super.onAttach(context);
                this.activity = (AppCompatActivity) context;
                this.hostActivity = this.activity;
                this.context = context;
                return null;
            case 82:
                super.onCreate((Bundle) objArr[0]);
                // The action bar is read through activity, which the attach case set; the up
                // indicator is replaced only when the host has a support action bar.
                ActionBar supportActionBar = this.activity.getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.setHomeAsUpIndicator(R.drawable.home_up);
                    return null;
                }
                return null;
            case 98:
                super.onPause();
                // Hides the soft keyboard using the window token of the host's focused view; the
                // null checks keep getWindowToken from being called when there is no manager or no
                // focused view.
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService("input_method");
                if (!(inputMethodManager == null || this.activity.getCurrentFocus() == null)) {
                    inputMethodManager.hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), 0);
                }
                return null;
            case 102:
                getClass().getSimpleName();
                super.onResume();
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        dispatchBase(227250, bundle);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        dispatchBase(124203, Integer.valueOf(i), Integer.valueOf(i2), intent);
    }

    @Override
    public void onAttach(Context context) {
        dispatchBase(121863, context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        dispatchBase(49264, bundle);
    }

    @Override
    public void onPause() {
        dispatchBase(46938, new Object[0]);
    }

    @Override
    public void onResume() {
        dispatchBase(70362, new Object[0]);
    }

    public Object invoke(int i, Object... objArr) {
        return dispatchBase(i, objArr);
    }

    // Asked on back: a fragment with unsaved changes returns true after showing its warning
    public boolean onBackButtonClicked() {
        return false;
    }

    // the forms subclasses forward unhandled call numbers to, and the public entry others call
    public Object dispatch(int i, Object... objArr) { return dispatchBase(i, objArr); }
    public Object dispatchCall(int i, Object... objArr) { return dispatchBase(i, objArr); }
    public Object hasPendingAction(int i, Object... objArr) { return dispatchBase(i, objArr); }
    /**
     * Unlike the other entries, this goes through dispatch, which a subclass can override, so on a
     * DashboardFragment a call to top reaches DashboardFragment's switch first.
     */
    public Object top(int i, Object... objArr) { return dispatch(i, objArr); }
}
