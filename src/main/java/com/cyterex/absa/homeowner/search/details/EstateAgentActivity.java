/*
 * Hosts either the contact-agent form or the agent details screen in the realtabcontent container.
 * The intent's page extra picks which one, and the email form is the default when the extra is
 * absent. The intent's AGENT_DATA bundle is passed on unchanged as the fragment's arguments;
 * ContactAgentFragment reads "property_id" from it.
 */
package com.cyterex.absa.homeowner.search.details;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.search.SearchBaseActivity;

public class EstateAgentActivity extends SearchBaseActivity {

    public static final String AGENT_DATA = "AGENT_DATA";
    /**
     * The key's value equals the literal that onCreate reads, so callers may use either.
     */
    public static final String AGENT_PAGE = "AGENT_PAGE_NAME_KEY";
    public static final int EMAIL_AGENT_PAGE = 101;


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBottomTabVisibility(8);
        Fragment fragment=null;
        int page = getIntent().getIntExtra("AGENT_PAGE_NAME_KEY", EMAIL_AGENT_PAGE);



        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager restores the existing fragment, so adding a new
        // one here would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }

        // Any page value other than 101 shows the details fragment.
        if (page == EMAIL_AGENT_PAGE) {
            fragment = new ContactAgentFragment();
        } else {
            fragment = new EstateAgentDeatailsFragment();
        }
        fragment.setArguments(getIntent().getBundleExtra(AGENT_DATA));
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.realtabcontent,fragment);
        transaction.commit();
    }
}
