/*
 * Builds a screen with two buttons, each given a click listener that holds this fragment, and
 * exposes three dialog click listeners. Lifecycle callbacks go through dispatchView, which reduces
 * the code modulo a seed-derived value. One case stores the support action bar during creation.
 * The other case uses it to set the title and up navigation before it inflates the layout. The
 * cancel and call listeners record an analytics event before acting, and the call listener starts
 * the call only when phone permission is already granted.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.CallAbsaClickListener;
import com.cyterex.absa.homeowner.AnalyticsTracker;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.HomeownerHelper;
import com.cyterex.absa.homeowner.DipNonSaIdClickListener;
import com.cyterex.absa.homeowner.R;

/**
 * This class provides a non SA ID Home screen.
 */
public class DipNonSaIDHomeFragment extends BaseFragment {
    /**
     * Stored in the creation case and used in the view case, so creation has to come first.
     */
    private ActionBar actionBar;
    public Button callAbsaButton;
    public Button emailAbsaButton;

    /**
     * Public entry point that forwards the raw code; the reduction happens inside dispatchView.
     */
    @Override
    public Object dispatch(int code, Object... args) {
        return dispatchView(code, args);
    }

    private Object dispatchView(int code, Object... args) {
        View view = null;
        // Case labels are matched against this remainder. Any remainder not listed goes to the
        // parent.
        int reducedCode = code % (0xeb67ebb2 ^ SeedProvider.seed());
        switch (reducedCode) {
            // Creation case. The parent onCreate runs before the action bar is looked up on the
            // hosting AppCompatActivity.
            case 82:
                Bundle savedInstanceState = (Bundle) args[0];
                super.onCreate(savedInstanceState);
                actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
                break;
            // View case. The returned value is the inflated layout. The creation case leaves view
            // null, so it returns null.
            case 86:
                LayoutInflater layoutInflater = (LayoutInflater) args[0];
                ViewGroup container = (ViewGroup) args[1];
                Bundle bundle = (Bundle) args[2];
                actionBar.setTitle(R.string.home_loan_decision_in_principle);
                actionBar.setHomeButtonEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
                view = layoutInflater.inflate(R.layout.dip_non_sa_id_home_fragment, container, false);
                callAbsaButton = (Button) view.findViewById(R.id.nonSAIdCallAbsaButton);
                // Both button listeners get this fragment, which gives them access to the public
                // fields and the listeners declared below.
                callAbsaButton.setOnClickListener(new CallAbsaClickListener(this));
                emailAbsaButton = (Button) view.findViewById(R.id.nonSAIdEmailAbsaButton);
                emailAbsaButton.setOnClickListener(new DipNonSaIdClickListener(this));
                break;
            default:
                // The parent receives the reduced code along with the original arguments.
                return super.dispatch(reducedCode, args);
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        dispatchView(105472, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The result is cast to View. Only the view case returns a non-null value.
        return (View) dispatchView(70346, inflater, container, savedInstanceState);
    }

    /**
     * Dialog listener that passes the host activity and two string resource ids to
     * HomeownerHelper. The button index is ignored.
     */
    public DialogInterface.OnClickListener emailAdvisorListener = new DialogInterface.OnClickListener() {
        public Object dispatch(int code, Object... args) {
            return dispatchEmail(code, args);
        }

        private Object dispatchEmail(int code, Object... args) {
            Object result;
            // A code that does not reduce to the handled case returns null and does nothing.
            switch (code % (0xeb67ebb2 ^ SeedProvider.seed())) {
                case 1179:
                    DialogInterface dialog = (DialogInterface) args[0];
                    int which = ((Integer) args[1]).intValue();
                    HomeownerHelper.invoke(185053, DipNonSaIDHomeFragment.this.hostActivity, R.string.email_subject_find_advisor, R.string.absa_email_id);
                    result = null;
                    break;
                default:
                    return null;
            }

            return result;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dispatchEmail(139357, dialog, which);
        }
    };
    /**
     * Dialog listener that logs a cancel event and then cancels the dialog it was called from.
     */
    public DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
        public Object dispatch(int code, Object... args) {
            return dispatchCancel(code, args);
        }

        private Object dispatchCancel(int code, Object... args) {
            Object result;
            switch (code % (0xeb67ebb2 ^ SeedProvider.seed())) {
                case 1179:
                    DialogInterface dialog = (DialogInterface) args[0];
                    int which = ((Integer) args[1]).intValue();
                    AnalyticsTracker.track(86657, "cancel call absa homeloans",
                            "find an advisor", "find an advisor : cancel call absa homeloans",
                            "find an advisor: cancel call absa homeloans");
                    // Cancelling happens after the analytics call, so the event is recorded even
                    // though the dialog closes.
                    dialog.cancel();
                    result = null;
                    break;
                default:
                    return null;
            }

            return result;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dispatchCancel(12889, dialog, which);
        }
    };

    /**
     * Dialog listener that dials the number given to its constructor, with the same code reduction
     * as the other listeners.
     */
    public class CallHomeLoansListener implements DialogInterface.OnClickListener {
        public String phoneNumber;

        public CallHomeLoansListener(String callAbsaNumber) {
            phoneNumber = callAbsaNumber;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dispatchCall(167461, dialog, which);
        }

        private Object dispatchCall(int code, Object... args) {
            Object result;
            switch (code % (0xeb67ebb2 ^ SeedProvider.seed())) {
                case 1179:
                    DialogInterface dialog = (DialogInterface) args[0];
                    int which = ((Integer) args[1]).intValue();
                    // The call event is logged before the permission check, so it is recorded even
                    // when no call is placed.
                    AnalyticsTracker.track(86657, "call absa homeloans", "find an advisor",
                            "find an advisor : call absa homeloans", "find an advisor: call absa homeloans");
                    Intent intent = new Intent("android.intent.action.CALL");
                    // The stored number is prefixed with the tel scheme, so the intent targets a
                    // phone number URI.
                    intent.setData(Uri.parse("tel:" + phoneNumber));
                    // When permission is not yet granted, this click only requests it, with
                    // request code 1, and the call intent is dropped. The user has to tap again
                    // after granting.
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[] { Manifest.permission.CALL_PHONE }, 1);
                    } else {
                        // Reached only with permission granted, so the CALL action can start
                        // directly.
                        getActivity().startActivity(intent);
                    }

                    result = null;
                    break;
                default:
                    return null;
            }

            return result;
        }

        public Object dispatch(int code, Object... args) {
            return dispatchCall(code, args);
        }
    }
}
