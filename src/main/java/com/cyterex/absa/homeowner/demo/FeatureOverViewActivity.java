/*
 * Hosts the feature overview screen. On creation it sets its layout, puts a new pager fragment
 * into the container and turns off the action bar's home and up display. Both lifecycle callbacks
 * and the public dispatch entry go through one private dispatcher. That dispatcher picks its
 * branch from the remainder of the given code divided by a seed-derived value, and codes that
 * match no branch go to the base activity's dispatcher.
 */
package com.cyterex.absa.homeowner.demo;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;

import com.cyterex.absa.homeowner.AppBaseActivity;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SeedProvider;

public class FeatureOverViewActivity extends AppBaseActivity {
    private Object dispatchActivity(int i, Object... os) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            case 2:
                // The base onCreate has to run first, before the layout is set and any fragment
                // transaction is begun.
                super.onCreate((Bundle) os[0]);
                setContentView(R.layout.demo_activity);
                featureOverViewPagerFragment = new FeatureOverViewPagerFragment();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                // This uses replace rather than add, so the container ends up holding only this
                // pager fragment even if something was already attached there.
                fragmentTransaction.replace(R.id.demo_frag_container, featureOverViewPagerFragment);
                fragmentTransaction.commit();

                ActionBar actionBar = getSupportActionBar();
                // This assumes the theme supplies a support action bar; getSupportActionBar is
                // dereferenced without a null check.
                actionBar.setDisplayHomeAsUpEnabled(false);
                actionBar.setDisplayShowHomeEnabled(false);
                break;
            case 3:
                super.onDestroy();
                break;
            default:
                return super.dispatchAction(i, os);
        }
        return null;
    }

    private FeatureOverViewPagerFragment featureOverViewPagerFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        dispatchActivity(156916, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        dispatchActivity(63237);
    }

    public Object dispatch(int i, Object... os) {
        return dispatchActivity(i, os);
    }
}
