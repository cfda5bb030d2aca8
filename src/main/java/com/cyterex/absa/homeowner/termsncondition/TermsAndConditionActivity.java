/*
 * Hosts the terms-acceptance screen: on creation it hides the action bar and places a
 * TermsAndConditionAcceptanceFragment in demo_frag_container, handing it the launching intent's
 * extras as arguments, from which that fragment reads NonStartUpLaunch and TandC. Lifecycle calls
 * go through dispatch, which chooses a case by the remainder of the call ID against a value
 * derived from the SeedProvider seed.
 */
package com.cyterex.absa.homeowner.termsncondition;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.cyterex.absa.homeowner.AppBaseActivity;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SeedProvider;

public class TermsAndConditionActivity extends AppBaseActivity {

    /*
     * terms and condition acceptance
     */
    public TermsAndConditionAcceptanceFragment tncFragment;

    private Object dispatch(int callId, Object... args) {
        int reduced = callId % (SeedProvider.getSeed() ^ 0xeb67ebb2);
        switch (reduced) {

            case 2: {
                super.onCreate((android.os.Bundle) args[0]);
                setContentView(R.layout.demo_activity);

                getSupportActionBar().hide();

                tncFragment = new TermsAndConditionAcceptanceFragment();
                // Arguments must be set before the transaction attaches the fragment; a launch
                // without extras leaves them null, and the fragment then treats the launch as
                // startup.
                tncFragment.setArguments(getIntent().getExtras());
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.demo_frag_container, tncFragment);
                fragmentTransaction.commit();
                return null;
            }

            case 3:
                super.onDestroy();
                return null;
        }
        return super.dispatchCall(reduced, args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.dispatch(11712,savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Object dispatchCall(int callId, Object... args) {
        return this.dispatch(callId,args);
    }
}
