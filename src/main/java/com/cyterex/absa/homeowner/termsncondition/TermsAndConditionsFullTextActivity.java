/*
 * Hosts TermsAndConditionFragment in tnc_fulltext_container, keeping its acceptance overlay
 * visible and merging the launching intent's extras into its arguments. Unless
 * HomeownerHelper.handle returns true, the window is marked secure. The up button and the back key
 * both close the activity. Lifecycle calls go through dispatch, which chooses a case by the call
 * ID's remainder against a value derived from the SeedProvider seed.
 */
package com.cyterex.absa.homeowner.termsncondition;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.WindowManager;

import com.cyterex.absa.homeowner.AppBaseActivity;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.HomeownerHelper;

public class TermsAndConditionsFullTextActivity extends AppBaseActivity {

    private TermsAndConditionFragment termsNConditionFragment;

    private Object dispatch(int callId, Object... args) {
        int reduced = callId % (SeedProvider.getSeed() ^ 0xeb67ebb2);
        switch (reduced) {
            case 2:{
                finish();
                // finish is requested before the default back handling, which also finishes the
                // activity, so the screen closes either way.
                super.onBackPressed();
                return null;
            }

            case 3: {
                super.onCreate((android.os.Bundle) args[0]);

                if(!(Boolean)HomeownerHelper.handle(114782,this)) {
                    // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                }

                ActionBar actionBar = getSupportActionBar();
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeButtonEnabled(true);

                setContentView(R.layout.tnc_fulltext_activity);
                termsNConditionFragment = new TermsAndConditionFragment();

                Bundle bundle = new Bundle();

                // Keep the acceptance overlay visible
                bundle.putInt("fromstart", 1);

                // The intent's extras (NonStartUpLaunch and the updated terms, when sent) go along.
                if (getIntent().getExtras() != null) {
                    // putAll runs after fromstart is set, so an intent extra named fromstart would
                    // replace the 1.
                    bundle.putAll(getIntent().getExtras());
                }
                // Arguments must be set before the transaction commits; the fragment reads them in
                // onActivityCreated.
                termsNConditionFragment.setArguments(bundle);
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                fragmentTransaction.replace(R.id.tnc_fulltext_container, termsNConditionFragment);
                fragmentTransaction.commit();

                return null;
            }

            case 4:{
                MenuItem item = (MenuItem) args[0];
                boolean returnValue;
                switch (item.getItemId()) {
                    case android.R.id.home:
                        finish();
                        // Returning true marks the up press as consumed; other items keep the
                        // default handling and its result.
                        returnValue = true;
                        break;
                    default:
                        returnValue = super.onOptionsItemSelected(item);
                        break;
                }
                return returnValue;
            }

            case 5:{
                super.onPause();
                return null;
            }

            case 6:{
                super.onResume();
                return null;
            }
        }

        // Unmatched remainders go to AppBaseActivity.dispatchCall as the reduced value.
        return super.dispatchCall(reduced, args);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        dispatch(229519,savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return ((Boolean) dispatch(140524, item)).booleanValue();
    }

    @Override
    public void onPause() { dispatch(86659); }

    @Override
    public void onResume() { dispatch(135842); }

    @Override
    public void onBackPressed() {
        dispatch(135838);
    }

    @Override
    public Object dispatchCall(int callId, Object... args) {
        return dispatch(callId,args);
    }
}
