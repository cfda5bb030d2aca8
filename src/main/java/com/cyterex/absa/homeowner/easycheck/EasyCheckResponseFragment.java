/*
 * Shows the result of an eligibility check and lets the user act on it. The status code passed in
 * the fragment arguments picks the message and which buttons are visible. The "yes" button builds
 * a lead request from the parcelled detail and starts WebService, while a progress dialog stays
 * up. A local broadcast receiver, registered in onCreateView and unregistered in onDestroy, closes
 * that dialog and hands a lead result to showLeadResponseDialog. That method either switches the
 * view to status 2 or shows dialogs whose listeners call back into the host
 * HomeCalculatorActivity.
 */
package com.cyterex.absa.homeowner.easycheck;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyterex.absa.homeowner.ApiUrlBuilder;
import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.HomeownerHelper;
import com.cyterex.absa.homeowner.ItemRecord;
import com.cyterex.absa.homeowner.LabelledValue;
import com.cyterex.absa.homeowner.PropertyListClickHandler;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.ResponseModels;
import com.cyterex.absa.homeowner.TransferCostsFormatter;
import com.cyterex.absa.homeowner.calculator.HomeCalculatorActivity;
import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.service.WebService;

import java.util.ArrayList;

/**
 * Acts as its own click listener for all five buttons; the mutable statusCode field is shared by
 * the view update, the "no" button, the email listener and the lead response handling.
 */
public class EasyCheckResponseFragment extends BaseFragment implements View.OnClickListener {

    public TextView resultText;
    public Button doneButton;
    public Button callAgentButton;
    public Button callAbsaYesButton;
    public Button callAbsaNoButton;
    public Button emailAgentButton;

    public ProgressDialog progressDialog;

    /**
     * Stays 1 when the fragment has no arguments. The "no" button later sets it to 3 and a
     * successful lead response sets it to 2.
     */
    public int statusCode = 1;
    /**
     * These three arrays turn stored spinner indices into submit values, so their order must match
     * the indices kept in EasyCheckDetail and ItemRecord.
     */
    public String[] loanTypeValues;
    public String[] provinceValues;
    public String[] titleValues;

    public LinearLayout yesNoContainer;
    public LinearLayout buttonContainer;

    /**
     * Kept in a field so the same instance can be unregistered on a later onCreateView and in
     * onDestroy.
     */
    public ResponseReceiver responseReceiver;

    /**
     * Only set when the arguments contain "ec_response"; the "yes" branch of onClick reads it
     * without a check.
     */
    public EasyCheckDetail easyCheckDetail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.easy_check_resp_fragment, container, false);

        if (getArguments() != null) {
            // Bundle.getInt returns 0 for a missing key, so arguments without "ec_status_code"
            // give the status 0 layout, not the default 1.
            statusCode = getArguments().getInt("ec_status_code");
            if (getArguments().containsKey("ec_response")) {
                easyCheckDetail = getArguments().getParcelable("ec_response");
            }
        }

        // onCreateView can run again for the same fragment; dropping the old receiver first keeps
        // one registration, so one broadcast cannot open its dialogs twice.
        if (responseReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(responseReceiver);
        }
        responseReceiver = new ResponseReceiver();
        // Only broadcasts with this action and the default category reach the receiver.
        IntentFilter intentFilter = new IntentFilter("com.cyterex.absa.homeowner.intent.action.WEBSERVICE_COMPLETE");
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
        LocalBroadcastManager.getInstance(getActivity()).
                registerReceiver(responseReceiver, intentFilter);

        loanTypeValues = hostActivity.getResources().getStringArray(R.array.lead_gen_loan_type_submit_value_array);
        provinceValues = hostActivity.getResources().getStringArray(R.array.province_submit_values_array);
        titleValues = hostActivity.getResources().getStringArray(R.array.title_submit_values_array);

        resultText = (TextView) view.findViewById(R.id.easy_check_res_textview);
        doneButton = (Button) view.findViewById(R.id.easy_cehck_done_btn);
        callAgentButton = (Button) view.findViewById(R.id.easy_cehck_call_agent_btn);
        callAbsaYesButton = (Button) view.findViewById(R.id.easy_cehck_call_absa_yes_btn);
        callAbsaNoButton = (Button) view.findViewById(R.id.easy_cehck_call_absa_no_btn);
        emailAgentButton = (Button) view.findViewById(R.id.easy_cehck_email_agent_btn);

        yesNoContainer = (LinearLayout) view.findViewById(R.id.easy_check_yes_no_container);
        buttonContainer = (LinearLayout) view.findViewById(R.id.easy_check_btn_container);

        doneButton.setOnClickListener(this);
        callAbsaYesButton.setOnClickListener(this);
        callAbsaNoButton.setOnClickListener(this);
        callAgentButton.setOnClickListener(this);
        emailAgentButton.setOnClickListener(this);

        // The host must be an AppCompatActivity, or this cast throws.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setTitle(R.string.check_qualify);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(true);
        // Must run after the views are bound, because it sets their text and visibility.
        updateViewForStatus();

        return view;
    }

    // 0: qualifies, 1: does not qualify, 2: lead submitted, 3: lead declined
    private void updateViewForStatus() {
        // A value outside 0 to 3 matches no case and leaves the layout as inflated.
        switch (statusCode) {
            case 0:
                resultText.setText(getResources().getString(R.string.easy_check_success_msg));
                yesNoContainer.setVisibility(View.VISIBLE);
                doneButton.setVisibility(View.GONE);
                buttonContainer.setVisibility(View.GONE);
                break;
            case 1:
                resultText.setText(getResources().getString(R.string.easy_check_failure_msg));
                yesNoContainer.setVisibility(View.GONE);
                doneButton.setVisibility(View.VISIBLE);
                buttonContainer.setVisibility(View.VISIBLE);
                break;
            case 2:
                resultText.setText(getResources().getString(R.string.lead_generated_yes_msg));
                yesNoContainer.setVisibility(View.GONE);
                doneButton.setVisibility(View.VISIBLE);
                buttonContainer.setVisibility(View.GONE);
                break;
            case 3:
                resultText.setText(getResources().getString(R.string.lead_generated_no_msg));
                yesNoContainer.setVisibility(View.GONE);
                doneButton.setVisibility(View.VISIBLE);
                buttonContainer.setVisibility(View.VISIBLE);
                break;

        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no broadcast reaches a fragment that is being
        // torn down.
        if (responseReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(responseReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.easy_cehck_done_btn:
                // "Done" leaves this screen through the host's normal back navigation.
                this.hostActivity.onBackPressed();
                break;
            case R.id.easy_cehck_call_absa_yes_btn:
                Resources resources = getResources();
                progressDialog = new ProgressDialog(this.hostActivity);
                progressDialog.setMessage(resources.getString(R.string.lead_gen_progress_msg));
                // Not cancelable, so it stays until ResponseReceiver dismisses it on the next
                // broadcast with the watched action.
                progressDialog.setCancelable(false);
                progressDialog.show();

                // request parameters for the lead generation call
                ApiUrlBuilder apiUrlBuilder = new ApiUrlBuilder(10,
                        true, this.hostActivity);
                apiUrlBuilder.add("opCde", "OP0968");
                apiUrlBuilder.add("serVer", "2.0");
                apiUrlBuilder.add("referenceNo", "HOAAND");
                // Indices index straight into the resource arrays; for example province index 2
                // sends provinceValues[2] as "region".
                apiUrlBuilder.add("region",
                        provinceValues[easyCheckDetail.getmProvince()]);
                apiUrlBuilder.add("purposeOfApplication",
                        loanTypeValues[easyCheckDetail.getmLoanType()]);
                apiUrlBuilder.add("channelInd", "S");
                apiUrlBuilder.add("source", "H");

                // The same six keys are added again for each applicant, in list order, so two
                // applicants put each key into the builder twice.
                ArrayList<ItemRecord> applicantsList = easyCheckDetail.getApplicantInfoVos();
                for (int i = 0; i < applicantsList.size(); i = TransferCostsFormatter.add(i, 1)) {
                    ItemRecord applicantInfo = applicantsList.get(i);
                    apiUrlBuilder.add("clientTitle", titleValues[applicantInfo.titleIndex]);
                    // The name is read from the item's title field, while the title value comes
                    // from titleIndex through titleValues.
                    apiUrlBuilder.add("clientName", applicantInfo.title);
                    apiUrlBuilder.add("clientSurname", applicantInfo.surname);
                    apiUrlBuilder.add("idPassportNumbe", applicantInfo.idNumber);
                    apiUrlBuilder.add("cellPhoneNumber", applicantInfo.mobile);
                    apiUrlBuilder.add("emailAddress", applicantInfo.email);
                }

                Intent leadGenIntent = new Intent(this.hostActivity, WebService.class);
                // The built URL and a "name" tag of "10" travel to WebService as intent extras;
                // the result comes back only through the broadcast that ResponseReceiver handles.
                leadGenIntent.putExtra("url", apiUrlBuilder.build());
                leadGenIntent.putExtra("name", "10");
                this.hostActivity.startService(leadGenIntent);
                break;
            case R.id.easy_cehck_call_absa_no_btn:
                // Declining sends no request; status 3 shows the declined message with the call
                // and email buttons still visible.
                statusCode = 3;
                updateViewForStatus();
                break;
            case R.id.easy_cehck_email_agent_btn:
                // Only confirming the dialog sends mail; emailListener picks the subject from the
                // current statusCode.
                DialogHelper.showDialog(getActivity(),
                        getActivity().getResources().getString(R.string.email_absa_homeloan),
                        getString(R.string.email_confirmation),
                        R.string.cont, -1, emailListener, null);
                break;
            case R.id.easy_cehck_call_agent_btn:
                // The resource number fills the placeholder in the message and is also passed to
                // the listener that dials it.
                String phoneNumber = getActivity().getResources().getString(R.string.barclays_no_barclays);
                String callFromMessage = String.format(getActivity().getResources().getString(R.string.call_from_advisors), phoneNumber);
                DialogHelper.showDialog(getActivity(), getActivity().getResources().getString(R.string.call_advisor_title), callFromMessage,
                        R.string.cont, -1, new CallHomeLoansListener(phoneNumber),
                        cancelCallListener);
                break;
        }
    }

    /**
     * Closes the call dialog and records an analytics event; nothing else changes.
     */
    public DialogInterface.OnClickListener cancelCallListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
            PropertyListClickHandler.trackEvent("cancel call absa homeloans", "see if you qualify",
                    "see if you qualify: cancel call absa homeloans",
                    "see if you qualify: cancel call absa homeloans");
        }
    };

    /**
     * Carries the number chosen when the dialog was built, so the dial action uses the same number
     * the message showed.
     */
    public class CallHomeLoansListener implements DialogInterface.OnClickListener {
        public String phoneNumber;

        public CallHomeLoansListener(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            PropertyListClickHandler.trackEvent("call absa homeloans", "see if you qualify",
                    "see if you qualify: call absa homeloans", "see if you qualify: call absa homeloans");
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + phoneNumber));
            // Without CALL_PHONE it asks for the permission with request code 1 and places no call
            // in that branch; the call starts only when the permission is already held.
            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.CALL_PHONE},
                        1);
            } else {
                getActivity().startActivity(callIntent);
            }
        }
    }

    /**
     * Sends the user back to the check form; used when the lead service rejects a field or returns
     * an unlabelled error.
     */
    public DialogInterface.OnClickListener launchEasyCheckListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            ((HomeCalculatorActivity) getActivity()).launchEasyCheckScreen();
        }
    };

    /**
     * Used when the lead response code is not "00000"; it opens the host's confirm screen instead
     * of the form.
     */
    public DialogInterface.OnClickListener launchConfirmListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            ((HomeCalculatorActivity) getActivity()).launchConfirmEasyCheckScreen();
        }
    };

    public DialogInterface.OnClickListener emailListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Status 3 mails with the success subject and status 1 with the failure subject; in
            // status 0 or 2 confirming the dialog sends nothing.
            if (statusCode == 3) {
                HomeownerHelper.sendEmail(hostActivity, R.string.email_subject_easy_check_success, R.string.absa_email_id);
            } else if (statusCode == 1) {
                HomeownerHelper.sendEmail(hostActivity, R.string.email_subject_easy_check_fail, R.string.absa_email_id);
            }
        }
    };

    public class ResponseReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Closing the spinner before any other check means every matching broadcast frees the
            // screen, even a null intent or one with an unrelated name.
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            if (intent == null) {
                return;
            }
            String responseMessage = intent.getStringExtra("omsg");
            String responseType = intent.getStringExtra("name");
            Parcelable obj = intent.getParcelableExtra("res_obj");

            // An "error_msg" reply with message "Error" in any letter case, or with no message,
            // shows the generic error; any other text is shown as it came.
            if (responseType.equals("error_msg")) {
                if (responseMessage != null) {
                    if (responseMessage.equalsIgnoreCase("Error")) {
                        DialogHelper.showDialog(hostActivity, R.string.error_title, R.string.com_error);
                    } else {
                        DialogHelper.showDialog(hostActivity, hostActivity.getString(R.string.error_title), responseMessage, -1, null);
                    }
                } else {
                    DialogHelper.showDialog(hostActivity, R.string.error_title, R.string.com_error);
                }
            } else if (responseType.equalsIgnoreCase("lead_generation_success")) {
                System.out.println("LEAD_GENERATION_SUCCESS CHECK ----->");
                // instanceof is also false for a null extra, so a success reply without a response
                // object shows nothing.
                if (obj instanceof ResponseModels.LeadGenerationResponse) {
                	showLeadResponseDialog(obj);
                }
            }
        }
    }

    /**
     * Accepts Object so the receiver can pass the Parcelable directly; the cast assumes the caller
     * has already checked the type.
     */
    private void showLeadResponseDialog(Object obj) {
        ResponseModels.LeadGenerationResponse leadResponse = (ResponseModels.LeadGenerationResponse) obj;
        if (leadResponse != null) {
            // Any response code other than "00000" (letter case ignored) goes to the
            // confirm-screen error dialog below.
            if (leadResponse.mResponseCode.equalsIgnoreCase("00000")) {
                // Only a non-null process code other than "0" counts as rejected; a null process
                // code or "0" both lead to status 2, so {"00000", null} shows the submitted
                // message.
                if (leadResponse.mProcessCode != null && !leadResponse.mProcessCode.equalsIgnoreCase("0")) {
                    // A rejection with no error details shows no dialog and leaves the status
                    // unchanged.
                    if (leadResponse.mErrorDetails != null && leadResponse.mErrorDetails.length > 0) {
                        // Only the first error detail is read; for example a first label
                        // "emailAddress" gives the invalid email dialog whatever follows it.
                        LabelledValue errorDetail = leadResponse.mErrorDetails[0];
                        if (errorDetail != null && errorDetail.label != null) {
                            if (errorDetail.label.equalsIgnoreCase("cellPhoneNumber")) {
                                DialogHelper.showDialog(hostActivity, getResources().getString(R.string.info),
                                        getResources().getString(R.string.lead_res_invalid_ph), -1, launchEasyCheckListener, false);
                            } else if (errorDetail.label.equalsIgnoreCase("emailAddress")) {
                                DialogHelper.showDialog(hostActivity, getResources().getString(R.string.info),
                                        getResources().getString(R.string.lead_res_invalid_email), -1, launchEasyCheckListener, false);
                            } else {
                                DialogHelper.showDialog(hostActivity, getResources().getString(R.string.error_title),
                                        getResources().getString(R.string.com_error), -1, launchEasyCheckListener, false);
                            }
                        } else {
                            DialogHelper.showDialog(hostActivity, getResources().getString(R.string.error_title),
                                    getResources().getString(R.string.com_error), -1, launchEasyCheckListener, false);
                        }
                    }
                } else {
                    // Status 2 hides the yes/no buttons and leaves only "Done".
                    statusCode = 2;
                    updateViewForStatus();
                }
            } else {
                DialogHelper.showDialog(hostActivity, getResources().getString(R.string.error_title),
                        getResources().getString(R.string.com_error), -1, launchConfirmListener, false);
            }
        } else {
            // Reached only if a null is passed in, since the cast keeps a null reference.
            DialogHelper.showDialog(hostActivity, R.string.error_title, R.string.com_error);
        }
    }

}
