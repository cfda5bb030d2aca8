/*
 * Opens the decision-in-principle flow. On create it calls DIPDataManager.refreshDIPDataManager,
 * and its view offers continue, call-advisor and email-advisor buttons, with the close menu item
 * hidden. The fragment and each listener route their callbacks through a private handle that
 * reduces an integer code by a seed-derived modulus and runs the matching case. The fragment's
 * handle passes unmatched indexes to BaseFragment.dispatch, while the listeners' handles just
 * return null. The view case uses the action bar stored by the create case, so the two must run in
 * lifecycle order.
 */
package com.cyterex.absa.homeowner.dip;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.cyterex.absa.homeowner.AnalyticsTracker;
import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.CallAdvisorClickListener2;
import com.cyterex.absa.homeowner.EmailConfirmListener;
import com.cyterex.absa.homeowner.HomeownerHelper;
import com.cyterex.absa.homeowner.LoanTypeClickListener;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.dip.models.DIPDataManager;

public class DipEducationalFragment extends BaseFragment {

    private View rootView;
    private Button continueButton;
    private Button callAdvisorButton;
    private Button emailAdvisorButton;
    private ActionBar actionBar;

    /**
     * A click forwards the dialog and button index to handle; its only case ignores both and
     * passes the outer fragment's context with the email-subject and email-address string ids to
     * HomeownerHelper.dispatch.
     */
    public DialogInterface.OnClickListener emailClickListener = new DialogInterface.OnClickListener() {

        private Object handle(int n, Object... objects) {
            // Any reduced code other than 1179 does nothing and returns null; the other listeners
            // below behave the same way.
            switch(n % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
                case 1179:
                    HomeownerHelper.dispatch(185053, DipEducationalFragment.this.context, R.string.email_subject_find_advisor, R.string.absa_email_id);
                    break;
            }
            return null;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            handle(55045, dialog, which);
        }

        public Object dispatch(int n, Object... objects) {
            return handle(n, objects);
        }
    };

    /**
     * A click records a cancel event with AnalyticsTracker, then cancels the dialog.
     */
    public DialogInterface.OnClickListener cancelClickListener = new DialogInterface.OnClickListener() {

        private Object handle(int n, Object... objects) {
            switch(n % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
                case 1179:
                    DialogInterface dialog = (DialogInterface) objects[0];
                    int which = ((Integer) objects[1]).intValue();
                    AnalyticsTracker.track(86657, "cancel call absa homeloans", "find an advisor", "find an advisor : cancel call absa homeloans", "find an advisor: cancel call absa homeloans");
                    // cancel() also fires the dialog's cancel listener, which dismiss() would not.
                    dialog.cancel();
                    break;
            }
            return null;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            handle(50361, dialog, which);
        }

        public Object dispatch(int n, Object... objects) {
            return handle(n, objects);
        }
    };

    // Selects the handler case from the reduced call code; unknown codes go to the base fragment.
    private Object handle(int n, Object... objects) {
        Object varorExchange;
        int index = n % (0xeb67ebb2 ^ SeedProvider.getSeed());
        switch(index) {
            case 3: {
                // A dispatch call that lands here gets Boolean false.
                varorExchange = false;
                break;
            }
            case 82: {
                super.onCreate((Bundle) objects[0]);
                AppCompatActivity activity = (AppCompatActivity) getActivity();
                actionBar = activity.getSupportActionBar();
                setHasOptionsMenu(true);
                // The refresh runs on every creation, before HomeownerHelper receives this
                // fragment's context and true.
                DIPDataManager.refreshDIPDataManager();
                HomeownerHelper.dispatch(18775, this.context, true);
                varorExchange = null;
                break;
            }
            case 86: {
                LayoutInflater inflater = (LayoutInflater) objects[0];
                ViewGroup container = (ViewGroup) objects[1];
                Bundle savedInstanceState = (Bundle) objects[2];
                // Relies on the actionBar stored by the create case; a null action bar throws
                // here.
                actionBar.setTitle(getString(R.string.home_loan_decision_in_principle));
                actionBar.setHomeButtonEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
                // Kept as a field as well as returned, so the root view stays reachable after
                // onCreateView.
                rootView = inflater.inflate(R.layout.dip_educational_screen_fragment, container, false);
                continueButton = (Button) rootView.findViewById(R.id.dip_educational_continue_btn);
                // Each button listener gets this fragment so it can reach the fragment's context
                // and members.
                continueButton.setOnClickListener(new LoanTypeClickListener(this));
                callAdvisorButton = (Button) rootView.findViewById(R.id.nonSAIdCallAbsaButton);
                callAdvisorButton.setOnClickListener(new CallAdvisorClickListener2(this));
                emailAdvisorButton = (Button) rootView.findViewById(R.id.nonSAIdEmailAbsaButton);
                emailAdvisorButton.setOnClickListener(new EmailConfirmListener(this));
                varorExchange = rootView;
                break;
            }
            case 100: {
                Menu menu = (Menu) objects[0];
                // Assumes the menu holds menuClose; otherwise findItem returns null and this
                // throws.
                menu.findItem(R.id.menuClose).setVisible(false);
                varorExchange = null;
                break;
            }
            default:
                // The reduced index, not the original code, goes to the base class.
                varorExchange = super.dispatch(index, objects);
                break;
        }
        return varorExchange;
    }

    @Override
    public Object dispatch(int n, Object... objects) {
        return handle(n, objects);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        handle(114840, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (View) handle(21164, inflater, container, savedInstanceState);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        handle(182776, menu);
    }

    /**
     * Declared as an inner class so its click handler can call the enclosing fragment's
     * getActivity(); it holds the number to dial.
     */
    public class CallHomeLoansListener implements DialogInterface.OnClickListener {
        public String phoneNumber;

        public CallHomeLoansListener(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        private Object handle(int n, Object... objects) {
            switch(n % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
                case 1179:
                    DialogInterface dialog = (DialogInterface) objects[0];
                    int which = ((Integer) objects[1]).intValue();
                    AnalyticsTracker.track(86657, "call absa homeloans", "find an advisor", "find an advisor : call absa homeloans", "find an advisor: call absa homeloans");
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    // Builds a tel: URI from the stored number; for example "123" becomes
                    // "tel:123".
                    callIntent.setData(Uri.parse(new StringBuilder().append("tel:").append(phoneNumber).toString()));
                    // ACTION_CALL needs the CALL_PHONE permission at run time. Without it, the
                    // permission is requested with request code 1 and no call starts, so a further
                    // click is needed once it is granted.
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                    } else {
                        // Reached only when the permission check passed, so the call intent is
                        // started from the host activity.
                        getActivity().startActivity(callIntent);
                    }
                    break;
            }
            return null;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            handle(172145, dialog, which);
        }

        public Object dispatch(int n, Object... objects) {
            return handle(n, objects);
        }
    }
}
