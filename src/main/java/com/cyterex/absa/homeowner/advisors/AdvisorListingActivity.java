/*
 * Shows the advisor listing screen. On creation it takes the fragment tagged ADVISOR_LISTING, or
 * makes a new FindAdvisorBaseFragment, and puts it into the realtabcontent container. Every entry
 * point hands an integer code to handle. handle takes the remainder of that code by a seeded
 * divisor and either runs the matching arm or passes the remainder on to the superclass dispatch.
 */
package com.cyterex.absa.homeowner.advisors;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.search.SearchBaseActivity;

public class AdvisorListingActivity extends SearchBaseActivity {

    public static final int EXPLICIT_LAUNCH_ADVISOR_LISTING = 1002;

    // Routes a call by the remainder of its code modulo the seeded key; unknown codes go to the superclass.
    private Object handle(int i, Object... os) {
        // The divisor depends on the runtime seed, so the case labels only match the remainders
        // that the seed produces.
        int code = i % (0xeb67ebb2 ^ SeedProvider.getSeed());
        switch (code) {
            case 2:
                super.onCreate((Bundle) os[0]);
                FragmentManager fm = getSupportFragmentManager();
                Fragment fragment = fm.findFragmentByTag("ADVISOR_LISTING");

                // A fragment the manager already holds under the tag is reused, so a restored
                // instance keeps its state instead of being replaced by a blank one.
                if (fragment == null) {
                    fragment = new FindAdvisorBaseFragment();
                }

                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.replace(R.id.realtabcontent, fragment,
                        "ADVISOR_LISTING");
                fragmentTransaction.commit();
                return null;
        }
        return super.dispatch(code, os);
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
        handle(121786, savedInstanceState);
    }

    @Override
	public Object dispatch(int i, Object... os) {
        return handle(i, os);
    }
}
