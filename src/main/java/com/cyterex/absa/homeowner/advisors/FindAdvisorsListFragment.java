/*
 * Shows the advisor search result as a list with a header and call and email buttons. The parent
 * fragment sets advisors and calls refresh. refresh does nothing until the fragment is resumed,
 * and onResume calls it again, so data set earlier is bound at that point. refresh picks an
 * adapter by the result's mode and then fills the header. Three dialog listeners handle the
 * cancel-call, email and call choices. All of these route integer codes through the same seeded
 * remainder switch.
 */
package com.cyterex.absa.homeowner.advisors;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cyterex.absa.homeowner.AdvisorEmailClickListener;
import com.cyterex.absa.homeowner.AdvisorListAdapter3;
import com.cyterex.absa.homeowner.AnalyticsTracker;
import com.cyterex.absa.homeowner.BaseListFragment;
import com.cyterex.absa.homeowner.CallAdvisorListener;
import com.cyterex.absa.homeowner.FindAdvisorsListAdapter;
import com.cyterex.absa.homeowner.HomeownerHelper;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.service.MortgageAdvisors;

public class FindAdvisorsListFragment extends BaseListFragment {

    private Button callButton;
    private Button emailButton;
    /**
     * Only one adapter is bound at a time. Branch mode keeps a single reused adapter, while
     * originator mode makes a new one on every refresh.
     */
    public FindAdvisorsListAdapter originatorAdapter;
    public AdvisorListAdapter3 branchAdapter;
    public MortgageAdvisors advisors;
    public View advisorHeader;
    public TextView resultCountView;
    public TextView propertiesInView;
    public TextView resultsLocationView;

    // Routes a call by the remainder of its code modulo the seeded key; unknown codes go to the superclass.
    private Object handle(int i, Object... os) {
        int code = i % (0xeb67ebb2 ^ SeedProvider.getSeed());
        switch (code) {
            case 5:
                // This fills the header for the bound adapter. Branch mode shows the result count
                // and the searched place. Any other mode shows a fixed originators caption and
                // hides both location views.
                advisorHeader.setVisibility(View.VISIBLE);
                if (advisors.getMode() == MortgageAdvisors.BRANCHES) {
                    resultCountView.setText(branchAdapter.getCount() + " ");
                    String searchLocation = advisors.mSearchLocation;
                    // The two literal location labels are matched in any letter case. For example,
                    // "MAP LOCATION" is shown as the map_location string. Any other text is passed
                    // through HomeownerHelper before it is displayed.
                    if (searchLocation
                            .compareToIgnoreCase("Current location") == 0) {
                        searchLocation = getResources().getString(R.string.you);
                    } else if (searchLocation
                            .compareToIgnoreCase("Map location") == 0) {
                        searchLocation = getResources().getString(R.string.map_location);
                    } else {
                        searchLocation = (String)HomeownerHelper.dispatch(37475, searchLocation);
                    }
                    resultsLocationView.setText(" " + searchLocation);
                    propertiesInView.setVisibility(View.VISIBLE);
                    resultsLocationView.setVisibility(View.VISIBLE);
                } else {
                    resultCountView
                            .setText(getResources().getString(R.string.list_mortgage_originators));
                    resultsLocationView.setVisibility(View.GONE);
                    propertiesInView.setVisibility(View.GONE);

                }
                return null;
            case 76:
                super.onActivityCreated((Bundle) os[0]);
                return null;
            case 86:
                LayoutInflater inflater = (LayoutInflater) os[0];
                ViewGroup container = (ViewGroup) os[1];
                Bundle savedInstanceState = (Bundle) os[2];
                // The layout is inflated with its container for layout parameters but not
                // attached, because the framework adds the returned view.
                View v = inflater.inflate(R.layout.activity_find_advisors_list,
                        container, false);
                advisorHeader = v.findViewById(R.id.advisor_header);
                resultCountView = (TextView) v
                        .findViewById(R.id.advisor_numberOfResults);
                propertiesInView = (TextView) v
                        .findViewById(R.id.properties_in);
                resultsLocationView = (TextView) v
                        .findViewById(R.id.advisor_resultsLocation);


                callButton = (Button) v
                        .findViewById(R.id.finance_borrowing_call_advisor);

                // The button listeners get this fragment, so they can reach its state when they
                // are clicked.
                callButton.setOnClickListener(new CallAdvisorListener(this));

                emailButton = (Button) v
                        .findViewById(R.id.finance_borrowing_email_advisor);

                emailButton.setOnClickListener(new AdvisorEmailClickListener(
                        this));

                return v;
            case 102:
                super.onResume();
                // Refreshing on resume binds any result that arrived while the fragment was not
                // resumed.
                refresh(70266, this);
                return null;
            case 106:
                View view = (View) os[0];
                Bundle savedInstanceState2 = (Bundle) os[1];
                super.onViewCreated(view, savedInstanceState2);
                return null;
        }
        return super.dispatch(code, os);
    }

    // Binds the adapter that fits the current advisors mode, once the fragment is resumed.
    public static Object refresh(int i, Object... os) {
        // Only case 6 does any work. Every other remainder returns null without forwarding to a
        // superclass.
        switch (i % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            case 6:
                FindAdvisorsListFragment listFragment = (FindAdvisorsListFragment) os[0];
                // A fragment that is not resumed is left as it is. The next onResume runs this
                // again.
                if (!listFragment.isResumed()) {
                } else {
                    if (listFragment.advisors != null
                            && (listFragment.advisors.getMode() == MortgageAdvisors.BRANCHES)) {
                        if (listFragment.advisors != null) {
                            if (listFragment.branchAdapter == null)
                                listFragment.branchAdapter = new AdvisorListAdapter3(
                                        listFragment);
                            // The branch adapter is only set when no adapter is bound or the
                            // originator adapter is showing. For example, switching from
                            // originator mode to branch mode swaps the adapter, while a repeat
                            // branch result only notifies the adapter that is already bound.
                            if (listFragment.getListAdapter() == null
                                    || listFragment.getListAdapter() instanceof FindAdvisorsListAdapter)
                                listFragment
                                        .setListAdapter(listFragment.branchAdapter);
                            else
                                listFragment.branchAdapter
                                        .notifyDataSetChanged();
                            // An empty branch list hides the header instead of showing a count of
                            // 0.
                            if (listFragment.branchAdapter.getCount() > 0) {
                                listFragment.handle(145209);
                            } else {
                                listFragment.advisorHeader.setVisibility(View.GONE);
                            }

                        }
                    } else if (listFragment.advisors != null
                            && (listFragment.advisors.getMode() == MortgageAdvisors.MORTHGAGE_ORIGINATORS)) {
                        // A fresh originator adapter replaces whatever is bound, and the header is
                        // always shown afterward because there is no count check in this mode.
                        listFragment.originatorAdapter = new FindAdvisorsListAdapter(
                                listFragment);
                        listFragment
                                .setListAdapter(listFragment.originatorAdapter);
                        listFragment.handle(145209);
                    }

                }
                return null;
        }
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        handle(142938, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (View) handle(21164, inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        handle(89098);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        handle(56314, view, savedInstanceState);
    }

    @Override
	public Object dispatch(int i, Object... os){
	    return handle(i,os);
    }


    /**
     * This dismisses the call dialog and records an analytics event before cancelling it.
     */
    public DialogInterface.OnClickListener cancelCallListener = new DialogInterface.OnClickListener() {

        private Object handle(int i, Object... os) {
            switch (i % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
                case 1179:
                    DialogInterface di = (DialogInterface) os[0];
                    int id = (Integer) os[1];
                    AnalyticsTracker.trackEvent(86657, "cancel call acme homeloans",
                            "find an advisor", "find an advisor : cancel call acme homeloans",
                            "find an advisor: cancel call acme homeloans");
                    di.cancel();
                    return null;
            }
            return null;
        }

        @Override
        public void onClick(DialogInterface di, int id) {
            handle(71439, di, id);
        }

        public Object dispatch(int i, Object... os) {
            return handle(i, os);
        }
    };


    /**
     * This opens an email to the configured address with the find-advisor subject, through
     * HomeownerHelper, using the host activity.
     */
    public DialogInterface.OnClickListener emailListener = new DialogInterface.OnClickListener() {

        private Object handle(int i, Object... os) {
            switch (i % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
                case 1179:
                    DialogInterface di = (DialogInterface) os[0];
                    int id = (Integer) os[1];

                    HomeownerHelper.dispatch(185053, FindAdvisorsListFragment.this.getActivity(),
                            R.string.email_subject_find_advisor, R.string.absa_email_id);

                    return null;
            }
            return null;
        }

        @Override
        public void onClick(DialogInterface di, int id) {
            handle(125305, di, id);
        }

        public Object dispatch(int i, Object... os) {
            return handle(i, os);
        }
    };

    /**
     * This holds the number chosen for the call and places a direct phone call when the user
     * confirms.
     */
    public class CallHomeLoansListener implements DialogInterface.OnClickListener {

        public String phoneNumber;

        public CallHomeLoansListener(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        private Object handle(int i, Object... os) {
            switch (i % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
                case 1179:
                    DialogInterface di = (DialogInterface) os[0];
                    int id = (Integer) os[1];
                    AnalyticsTracker.trackEvent(86657, "call acme homeloans",
                            "find an advisor", "find an advisor : call acme homeloans",
                            "find an advisor: call acme homeloans");
                    String number = phoneNumber;
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:" + number));
                    // Without the CALL_PHONE permission, only the permission request is made, with
                    // request code 1. This listener does not place the call afterward.
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                    } else {
                        // ACTION_CALL dials the number straight away, which is why the permission
                        // check above is required.
                        FindAdvisorsListFragment.this.getActivity().startActivity(callIntent);
                    }
                    return null;
            }
            return null;
        }

        @Override
        public void onClick(DialogInterface di, int id) {
            // All three dialog listeners pass the clicked dialog and the button id into their own
            // handle in the same order.
            handle(29283, di, id);
        }

        public Object dispatch(int i, Object... os) {
            return handle(i, os);
        }
    }
}
