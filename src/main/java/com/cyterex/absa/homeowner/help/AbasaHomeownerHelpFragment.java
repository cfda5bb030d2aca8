/*
 * Shows the help screen and routes each tap to one of three outcomes: a confirmation dialog for
 * calling support, the advisor search activity, or the shared settings activity opened on one of
 * four pages chosen by an int extra. onCreateView inflates the layout and sets the action bar
 * title, onViewCreated looks up the views and registers the fragment as their click listener, and
 * onClick dispatches by view id. The two dialog listener fields log the user's choice and then
 * either start the call after a CALL_PHONE check or dismiss the dialog.
 */
package com.cyterex.absa.homeowner.help;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.RequestHeaderInterceptor;
import com.cyterex.absa.homeowner.SortOptionListener;
import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.home_loan_advisor.SearchHomeLoanAdvisorActivity;
import com.cyterex.absa.homeowner.settings.HomeSettingsActivity;

/**
 * Help screen with one tappable text for calling support and five rows that open other screens.
 * The fragment itself handles all six clicks.
 */
public class AbasaHomeownerHelpFragment extends BaseFragment implements View.OnClickListener {

    public TextView callAbsaView;
    public ConstraintLayout homeLoanAdvisorLayout;
    public ConstraintLayout featureOverviewLayout;
    public ConstraintLayout faqLayout;
    public ConstraintLayout termsConditionLayout;

    /**
     * Kept across view teardowns, so a later onCreateView returns the same inflated tree instead
     * of inflating again; onViewCreated reads children from it rather than from its view argument,
     * which is the same object.
     */
    public View rootView;

    public AbasaHomeownerHelpFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_help, container, false);
        }

        // The cast requires the host to be an AppCompatActivity with a support action bar; the
        // title is set each time the view is created, not only on first inflation.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setTitle(getResources().getString(R.string.title_help_fragment));

        return rootView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        callAbsaView = (TextView) rootView.findViewById(R.id.call_absa_view);
        homeLoanAdvisorLayout = (ConstraintLayout) rootView.findViewById(R.id.home_loan_advisor_layout);
        featureOverviewLayout = (ConstraintLayout) rootView.findViewById(R.id.feature_overview_layout);
        faqLayout = (ConstraintLayout) rootView.findViewById(R.id.faq_layout);
        termsConditionLayout = (ConstraintLayout) rootView.findViewById(R.id.terms_condition_layout);


        callAbsaView.setOnClickListener(this);
        homeLoanAdvisorLayout.setOnClickListener(this);
        featureOverviewLayout.setOnClickListener(this);
        faqLayout.setOnClickListener(this);
        termsConditionLayout.setOnClickListener(this);
        // The video tour row has no field and is only looked up here to be wired.
        rootView.findViewById(R.id.video_tour_layout).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // All six registered views share this listener, so the view id picks the action; any other
        // id falls through with no effect.
        switch (view.getId()) {
            case R.id.call_absa_view:
                String callNumber = getActivity().getResources().getString(R.string.absa_tech_support);
                String callAbsaAlertMsg = getActivity().getResources().getString(R.string.call_absa_alert_msg);
                // The alert text is a format string whose placeholder receives the support number,
                // so the number shown and the one dialled by callSupportListener come from the
                // same resource.
                String msg = String.format(callAbsaAlertMsg, callNumber);
                // The positive button goes to callSupportListener and the negative one to
                // callCancelListener.
                DialogHelper.createAlertDialog(getActivity(), getActivity().getResources().getString(R.string.call_absa_title), msg, callSupportListener, callCancelListener);
                break;

            case R.id.home_loan_advisor_layout:
                Intent intent1 = new Intent(getActivity(), SearchHomeLoanAdvisorActivity.class);
                startActivity(intent1);
                break;
            case R.id.feature_overview_layout:
                startSettingsActivity(HomeSettingsActivity.SETTINGS_FEATURE_OVERVIEW);
                break;
            case R.id.faq_layout:
                startSettingsActivity(HomeSettingsActivity.SETTINGS_FAQ);
                break;
            case R.id.terms_condition_layout:
                startSettingsActivity(HomeSettingsActivity.SETTINGS_TERMS_AND_CONDITIONS);
                break;
            case R.id.video_tour_layout:
                startSettingsActivity(HomeSettingsActivity.SETTINGS_APP_VIDEO_TOUR);
                break;
        }
    }

    /**
     * Created with the fragment, but it reads resources and the activity only when the button is
     * tapped, so the fragment must still be attached then.
     */
    public DialogInterface.OnClickListener callSupportListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            RequestHeaderInterceptor.logEvent(2, getResources().getString(R.string.text_call_absa_support_message_ok),
                    getResources().getString(R.string.action_settings), getResources().getString(R.string.text_call_absa_support_message_ok),
                    getResources().getString(R.string.text_call_absa_support_message_ok));
            final String phoneNo = getActivity().getResources().getString(R.string.absa_tech_support);
            final Intent intent = new Intent(Intent.ACTION_CALL);

            intent.setData(Uri.parse("tel:" + phoneNo));
            // Without CALL_PHONE a permission request with request code 1 is made and the built
            // intent is not started; the call starts only when the permission is already held.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
            } else {
                getActivity().startActivity(intent);
            }
        }
    };

    public DialogInterface.OnClickListener callCancelListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            RequestHeaderInterceptor.logEvent(2, getResources().getString(R.string.text_call_absa_support_message_cancel),
                    getResources().getString(R.string.action_settings), getResources().getString(R.string.text_call_absa_support_message_cancel),
                    getResources().getString(R.string.text_call_absa_support_message_cancel));
            dialog.cancel();
        }
    };

    /**
     * One settings activity serves four pages, and the int stored under SETTINGS_TYPE_KEY is what
     * tells them apart.
     */
    private void startSettingsActivity(int viewByType) {
        Intent intent = new Intent(getActivity(), HomeSettingsActivity.class);
        intent.putExtra(SortOptionListener.SETTINGS_TYPE_KEY, viewByType);
        startActivity(intent);
    }
}
