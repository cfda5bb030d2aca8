/*
 * Hosts the search tab screens and hands results back to the activity that started it. The
 * constructor registers a SearchTabChangeListener as the tab listener. The static updateTab goes
 * through dispatchStatic to the private updateTab, which, like every lifecycle callback, passes a
 * numeric code to handle; handle runs the case matching that code's remainder against a
 * seed-derived divisor and sends unmatched codes to the parent's dispatch.
 */
package com.cyterex.absa.homeowner.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TabHost;

import com.cyterex.absa.homeowner.HomeBaseActivity;
import com.cyterex.absa.homeowner.SearchTabChangeListener;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.calculator.HomeCalculatorActivity;
import com.cyterex.absa.homeowner.search.details.PropertyDetailsActivity;

public class SearchBaseActivity extends HomeBaseActivity {

    public SearchBaseActivity() {
        // The listener is created with this activity and registered in the constructor, before
        // onCreate runs.
        TabHost.OnTabChangeListener myListener = new SearchTabChangeListener(this);
        this.myListener = myListener;
        setTabListener(myListener);
    }

    public TabHost.OnTabChangeListener myListener;

    public static void updateTab(SearchBaseActivity activity, String tabId, int position) {
        dispatchStatic(187420, activity, tabId, position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        handle(67985, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        handle(96084, requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        handle(154640);
    }

    @Override
    public void onBackPressed() {
        handle(192110);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return (Boolean) handle(117169, item);
    }

    private void updateTab(String tabId, int position){
        handle(182737, tabId, position);
    }

    // Callbacks are routed here by the remainder of their code; unknown codes go to the parent.
    private Object handle(int code, Object... args) {
        int caseId = code % (0xeb67ebb2 ^ SeedProvider.seed());
        switch (caseId) {
            // Choosing any tab other than Search, compared without regard to case, finishes this
            // activity with RESULT_OK and the chosen tab as TAB_ID.
            case 61:
                String tabName = (String) args[0];
                // Tab changes arriving while the activity is not resumed are ignored.
                if (this.isActivityResumed && !tabName.equalsIgnoreCase("Search")) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("TAB_ID", tabName);
                    setResult(RESULT_OK, returnIntent);
                    finish();
                }
                break;
            case 62:
                // Results with either explicit-launch code are passed up unchanged with their
                // intent and this activity finishes; any other result goes to the parent.
                if (((Integer) args[1]).intValue() == PropertyDetailsActivity.EXPLICIT_LAUNCH_PROPERTY_DETAIL || ((Integer) args[1]).intValue() == HomeCalculatorActivity.EXPLICIT_LAUNCH_CALCULATOR) {
                    setResult(((Integer) args[1]).intValue(), (Intent) args[2]);
                    finish();
                    break;
                }
                super.onActivityResult(((Integer) args[0]).intValue(), ((Integer) args[1]).intValue(), (Intent) args[2]);
                break;
            case 66:
                // Back always reports RESULT_OK with an empty intent before the parent handles it.
                setResult(RESULT_OK, new Intent());
                super.onBackPressed();
                break;
            case 67:
                super.onCreate((Bundle) args[0]);
                break;
            case 68:
                super.onDestroy();
                break;
            case 69:
                int currentOptions = getSupportActionBar().getDisplayOptions();
                // Home acts as back only while the up indicator (option 4) is shown.
                if ((((MenuItem) args[0]).getItemId() == 16908332) && (currentOptions & 4) == 4) {
                    onBackPressed();
                } else {
                    // Any other item, or home without the up indicator, is left to the parent.
                    return Boolean.valueOf(super.onOptionsItemSelected((MenuItem) args[0]));
                }
                return Boolean.valueOf(true);
            default:
                return super.dispatch(caseId, args);
        }
        return null;
    }

    public static Object dispatchStatic(int code, Object... args) {
        // Only one case exists; every other code returns null and does nothing.
        switch (code % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 60:
                ((SearchBaseActivity) args[0]).updateTab((String) args[1], (Integer) args[2]);
                return null;
            default:
                return null;
        }
    }

    @Override
    public Object dispatch(int code, Object... args){ return this.handle(code, args); }
}
