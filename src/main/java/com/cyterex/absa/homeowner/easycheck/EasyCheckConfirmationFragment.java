/*
 * Shows a read-only summary of the easy check entries passed in the arguments, submits them to a
 * web service and reacts to the reply. onCreateView reads the EasyCheckDetail, fills the loan
 * fields, inflates one applicant row per ItemRecord and registers a local broadcast receiver. A
 * submit click shows a blocking progress dialog, builds the request parameters and starts
 * WebService with the resulting URL. The receiver later dismisses the dialog and either shows an
 * error or replaces this fragment with EasyCheckResponseFragment. Indices stored in the detail and
 * its records select entries from parallel display and submit string arrays.
 */
package com.cyterex.absa.homeowner.easycheck;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyterex.absa.homeowner.ArithmeticHelper2;
import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.ErrorDialogRunnable;
import com.cyterex.absa.homeowner.InvalidSaIdDialogTask;
import com.cyterex.absa.homeowner.ItemRecord;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.ResponseModels;
import com.cyterex.absa.homeowner.ServiceCall;
import com.cyterex.absa.homeowner.ServiceCallBuilder;
import com.cyterex.absa.homeowner.ServiceRequest;
import com.cyterex.absa.homeowner.calculator.HomeCalculatorActivity;
import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.service.WebService;

import java.util.ArrayList;

/**
 * The Class EasyCheckConfirmationFragment.
 */
public class EasyCheckConfirmationFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The progress dialog.
     */
    public ProgressDialog progressDialog;

    /**
     * Submit values indexed by the same getmLoanType() index as loanTypeKeys, so both arrays must
     * list loan types in the same order.
     */
    public String[] loanTypeSubmitValues;

    /**
     * Parallel to incomeGroupKeys: ItemRecord.incomeGroup picks the label shown on screen from
     * that array and the value sent to the service from this one.
     */
    public String[] incomeGroupSubmitValues;

    /**
     * The loan type keys.
     */
    public String[] loanTypeKeys;

    /**
     * Display labels for income groups, indexed by ItemRecord.incomeGroup; an index outside the
     * array throws when the rows are built.
     */
    public String[] incomeGroupKeys;

    /**
     * The province keys.
     */
    public String[] provinceKeys;

    /**
     * Display titles indexed by ItemRecord.titleIndex for the applicant title line.
     */
    public String[] titleNames;

    /**
     * The loan type text.
     */
    public TextView loanTypeText;

    /**
     * The province text.
     */
    public TextView provinceText = null;

    /**
     * The loan amount text.
     */
    public TextView loanAmountText;

    /**
     * The modify button.
     */
    public Button modifyButton = null;

    /**
     * The submit button.
     */
    public Button submitButton;

    /**
     * The applicant container.
     */
    public LinearLayout applicantContainer;

    /**
     * The easy check detail.
     */
    public EasyCheckDetail easyCheckDetail;

    /**
     * Set only when an EasyCheckDetail was supplied; the submit path reads the list straight from
     * easyCheckDetail rather than from this field.
     */
    public ArrayList<ItemRecord> applicantInfoVos;

    /**
     * Registered in onCreateView and unregistered either after a successful navigation or in
     * onDestroy; LocalBroadcastManager ignores a receiver it no longer holds, so reaching both
     * calls does no harm.
     */
    public ResponseReceiver responseReceiver;

    /* (non-Javadoc)
     * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View confirmPageView = inflater.inflate(R.layout.easy_chk_confirmation, container, false);

        this.loanTypeText = (TextView) confirmPageView.findViewById(R.id.loan_type_txt);
        this.provinceText = (TextView) confirmPageView.findViewById(R.id.province_txt);
        this.loanAmountText = (TextView) confirmPageView.findViewById(R.id.loan_amount_txt);
        this.submitButton = (Button) confirmPageView.findViewById(R.id.easy_chk_submit_btn);
        this.modifyButton = (Button) confirmPageView.findViewById(R.id.easy_chk_modify_btn);
        this.applicantContainer = (LinearLayout) confirmPageView.findViewById(R.id.applicant_container);

        this.submitButton.setOnClickListener(this);
        this.modifyButton.setOnClickListener(this);

        // Requires that arguments were set; if the parcelable is missing, the summary and
        // applicant rows are left empty.
        this.easyCheckDetail = getArguments().getParcelable("easy_check_final_data");

        // Receive result
        this.responseReceiver = new ResponseReceiver();
        // Only local broadcasts with this action and the default category reach the receiver.
        final IntentFilter filter = new IntentFilter("com.cyterex.absa.homeowner.intent.action.WEBSERVICE_COMPLETE");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.responseReceiver, filter);

        // load loanTypes,provinces and incomgrps
        this.loanTypeSubmitValues = this.activity.getResources().getStringArray(R.array.easy_check_loan_type_submit_value_array);

        this.activity.getResources().getStringArray(R.array.lead_gen_loan_type_submit_value_array);

        this.activity.getResources().getStringArray(R.array.province_submit_values_array);

        this.incomeGroupSubmitValues = this.activity.getResources().getStringArray(R.array.income_grp_submit_values_array);

        this.loanTypeKeys = this.activity.getResources().getStringArray(R.array.loan_type_key_array);

        this.provinceKeys = this.activity.getResources().getStringArray(R.array.province_keys_array);

        this.incomeGroupKeys = this.activity.getResources().getStringArray(R.array.income_grp_keys_array);

        this.titleNames = this.activity.getResources().getStringArray(R.array.title_array);

        this.activity.getResources().getStringArray(R.array.title_submit_values_array);

        if (this.easyCheckDetail != null) {
            // getmLoanType() and getmProvince() are array indices, so a value outside either key
            // array throws ArrayIndexOutOfBoundsException here.
            this.loanTypeText.setText(this.loanTypeKeys[this.easyCheckDetail.getmLoanType()]);
            this.provinceText.setText(this.provinceKeys[this.easyCheckDetail.getmProvince()]);
            // The amount string is shown as stored with only a prefix: "500000" becomes "R
            // 500000", with no grouping or decimal formatting.
            this.loanAmountText.setText("R ".concat(this.easyCheckDetail.getmLoanAmount()));

            this.applicantInfoVos = this.easyCheckDetail.getApplicantInfoVos();

            final LayoutInflater applicantDetailInflater = this.activity.getLayoutInflater();

            final int count = this.applicantInfoVos.size();

            // count is read once, so rows are built for the list size at this moment.
            for (int cnt = 0; cnt < count; cnt = ArithmeticHelper2.add(cnt, 1)) {
                // With a null parent, the layout parameters of the row's XML root are dropped and
                // addView below applies the container's defaults.
                final View applicantDetail = applicantDetailInflater.inflate(R.layout.applicant_detail, null);
                // Row view ids equal the list position: 0 for the first applicant, 1 for the
                // second, and so on.
                applicantDetail.setId(cnt);

                final TextView selfEmployedTxt = (TextView) applicantDetail.findViewById(R.id.self_employed_txt);
                final TextView incomeGrpTxt = (TextView) applicantDetail.findViewById(R.id.income_grp_txt);
                final TextView emailTxt = (TextView) applicantDetail.findViewById(R.id.easy_chk_email_txt);
                final TextView cellNoTxt = (TextView) applicantDetail.findViewById(R.id.cell_txt);
                final TextView idTxt = (TextView) applicantDetail.findViewById(R.id.id_number_txt);
                final TextView applicantHeadingTxt = (TextView) applicantDetail.findViewById(R.id.applicant_heading_txt);

                final TextView applicantNameTitle = (TextView) applicantDetail.findViewById(R.id.name_conf_screen_txt);
                final TextView applicantTitle = (TextView) applicantDetail.findViewById(R.id.applicant_title_conf_screen_txt);

                final ItemRecord applicantInfoVo = this.applicantInfoVos.get(cnt);
                // The isNew flag chooses between the self-employed and salary labels; the submit
                // path uses the same flag to pick the matching submit value.
                selfEmployedTxt.setText(getString(applicantInfoVo.isNew ? R.string.self_emp : R.string.salary));
                incomeGrpTxt.setText(this.incomeGroupKeys[applicantInfoVo.incomeGroup]);

                applicantTitle.setText(this.titleNames[applicantInfoVo.titleIndex]);
                // Joins ItemRecord.title and surname with one space. The same title field is sent
                // as firstName followed by the applicant number on submit.
                applicantNameTitle.setText(applicantInfoVo.title.concat(" ").concat(applicantInfoVo.surname));

                emailTxt.setText(applicantInfoVo.email);
                cellNoTxt.setText(applicantInfoVo.mobile);
                idTxt.setText(applicantInfoVo.idNumber);

                // Only the first two rows get a heading; a third or later row keeps whatever text
                // the layout defines.
                if (cnt == 0) {
                    applicantHeadingTxt.setText(getString(R.string.first_applicant));
                } else if (cnt == 1) {
                    applicantHeadingTxt.setText(getString(R.string.second_applicant));
                }

                this.applicantContainer.addView(applicantDetail);
            }
        }

        // The cast requires an AppCompatActivity host. The up indicator is switched off and then
        // on, so the net effect is that it is shown.
        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setTitle(R.string.easy_chk_confirm_title);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        return confirmPageView;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(final View view) {

        // Dispatches on the clicked view's id; the fragment is registered as the listener only for
        // the submit and modify buttons.
        switch (view.getId()) {

            case R.id.easy_chk_submit_btn:
                final Resources resources = getResources();

                // The dialog cannot be cancelled, so it stays on screen until ResponseReceiver
                // dismisses it.
                this.progressDialog = new ProgressDialog(this.activity);
                this.progressDialog.setMessage(resources.getString(R.string.easy_check_req_progress_msg));
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();

                // The builder is created with 9, and the intent below labels the request "9" as
                // well.
                final ServiceCall easyCheckServiceCall = new ServiceCallBuilder(9, true, this.activity);
                easyCheckServiceCall.addParam("opCde", "OP0969");
                // The stored loan type index is mapped to its submit value rather than to the
                // label shown on screen.
                easyCheckServiceCall.addParam("loanType", this.loanTypeSubmitValues[this.easyCheckDetail.getmLoanType()]);
                easyCheckServiceCall.addParam("loanAmount", this.easyCheckDetail.getmLoanAmount());
                // Fixed values sent with every request. Only jointInd follows the applicant count.
                easyCheckServiceCall.addParam("vacantLand", "N");
                easyCheckServiceCall.addParam("serVer", "2.0");
                easyCheckServiceCall.addParam("channelInd", "S");
                // Two applicants give "Y" and a single applicant gives "N".
                easyCheckServiceCall.addParam("jointInd", this.easyCheckDetail.getApplicantInfoVos().size() > 1 ? "Y" : "N");

                final ArrayList<ItemRecord> applicantVos = this.easyCheckDetail.getApplicantInfoVos();

                // Parameter names are numbered from 1: index 0 sends firstName1, surname1, RSAID1,
                // selfEmployed1 and incomeBracket1, and index 1 sends the same names ending in 2.
                for (int applicantIndex = 0; applicantIndex < applicantVos.size(); applicantIndex++) {
                    final ItemRecord applicantDetail = applicantVos.get(applicantIndex);
                    final String applicantNo = String.valueOf(applicantIndex + 1);
                    easyCheckServiceCall.addParam("firstName" + applicantNo, applicantDetail.title);
                    easyCheckServiceCall.addParam("surname" + applicantNo, applicantDetail.surname);
                    easyCheckServiceCall.addParam("RSAID" + applicantNo, applicantDetail.idNumber);

                    final String selfEmpVal = getString(applicantDetail.isNew ? R.string.self_emp_submit_value : R.string.salary_submit_value);
                    easyCheckServiceCall.addParam("selfEmployed" + applicantNo, selfEmpVal);
                    easyCheckServiceCall.addParam("incomeBracket" + applicantNo, this.incomeGroupSubmitValues[applicantDetail.incomeGroup]);
                }

                // The URL is read only after every parameter has been added, and the service
                // receives nothing but this URL and the name extra.
                final Intent easyCheckServiceIntent = new Intent(this.activity, WebService.class);
                easyCheckServiceIntent.putExtra("url", easyCheckServiceCall.getUrl());
                easyCheckServiceIntent.putExtra("name", "9");
                this.activity.startService(easyCheckServiceIntent);
                break;

            case R.id.easy_chk_modify_btn:
                // Modify
                ((HomeCalculatorActivity) getActivity()).launchEasyCheckScreen();
                break;

            default:
                break;
        }
    }

    /**
     * The Class ResponseReceiver.
     */
    public class ResponseReceiver extends BroadcastReceiver {

        /* (non-Javadoc)
         * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
         */
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Dismissing before any branch is taken removes the blocking dialog for every reply,
            // and nulling the field stops a later broadcast from dismissing it a second time.
            if (EasyCheckConfirmationFragment.this.progressDialog != null) {
                EasyCheckConfirmationFragment.this.progressDialog.dismiss();
                EasyCheckConfirmationFragment.this.progressDialog = null;
            }

            if (null != intent) {
                final String msg = intent.getStringExtra("omsg");
                final String name = intent.getStringExtra("name");
                final Parcelable respObject = intent.getParcelableExtra("res_obj");

                // The name extra must be present; a broadcast without it throws a
                // NullPointerException here.
                if (name.equals("error_msg")) {

                    if (null != msg) {

                        // "Error" in any letter case and a missing message both show the generic
                        // com_error text; any other message is shown to the user as given.
                        if (msg.equalsIgnoreCase("Error")) {
                            DialogHelper.showAlertWithHeading(EasyCheckConfirmationFragment.this.activity,
                                    R.string.error_title, R.string.com_error);
                        } else {
                            DialogHelper.showAlertWithHeading(EasyCheckConfirmationFragment.this.activity,
                                    EasyCheckConfirmationFragment.this.activity.getString(R.string.error_title), msg, -1, null);
                        }
                    } else {
                        DialogHelper.showAlertWithHeading(EasyCheckConfirmationFragment.this.activity,
                                R.string.error_title, R.string.com_error);
                    }
                } else if (name.equalsIgnoreCase("easy_check_success")
                        && respObject instanceof ResponseModels.EasyCheckResponse) {
                    final ResponseModels.EasyCheckResponse responseModel = (ResponseModels.EasyCheckResponse) respObject;
                    if (null != responseModel) {
                        // A non-null mBmgResponseMsg takes precedence: the error dialog is shown
                        // and the completion code is not examined.
                        if (null != responseModel.mBmgResponseMsg) {
                            final ErrorDialogRunnable errorDialog = new ErrorDialogRunnable(
                                    EasyCheckConfirmationFragment.this, responseModel);
                            EasyCheckConfirmationFragment.this.activity.runOnUiThread(errorDialog);
                        } else {
                            // Easy check Response screen
                            final ServiceRequest[] serviceRequest = responseModel.mApplicantDetails;
                            final String completionCode = responseModel.mCompletionCode;

                            // Success needs completion code "00" and at least one applicant entry;
                            // the status is then read from the url field of the first entry only.
                            if (null != completionCode && completionCode.equals("00")
                                    && null != serviceRequest && serviceRequest.length > 0) {
                                final String statusCode = serviceRequest[0].url;
                                // "05" opens the invalid ID dialog; otherwise "01" is passed on as
                                // status 1 and any other code, for example "03", as 0.
                                if (statusCode.equals("05")) {
                                    final InvalidSaIdDialogTask invalidSAIdTask = new InvalidSaIdDialogTask(
                                            EasyCheckConfirmationFragment.this);
                                    EasyCheckConfirmationFragment.this.activity.runOnUiThread(invalidSAIdTask);
                                } else {
                                    final Bundle bundle = new Bundle();
                                    bundle.putInt("ec_status_code", statusCode.equals("01") ? 1 : 0);
                                    // The response screen receives the original EasyCheckDetail
                                    // that was submitted, not the reply object.
                                    bundle.putParcelable("ec_response", EasyCheckConfirmationFragment.this.easyCheckDetail);

                                    final Fragment easyCheckResponseFrag = new EasyCheckResponseFragment();
                                    easyCheckResponseFrag.setArguments(bundle);

                                    final FragmentManager fragmentManager = EasyCheckConfirmationFragment.this.activity.getSupportFragmentManager();
                                    final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                    // replace plus addToBackStack lets the back button return to
                                    // this summary.
                                    fragmentTransaction.replace(R.id.realtabcontent, easyCheckResponseFrag);
                                    fragmentTransaction.addToBackStack(null);
                                    fragmentTransaction.commit();

                                    // Unregistering stops this fragment, now on the back stack,
                                    // from reacting to later broadcasts; the field keeps its
                                    // value, so onDestroy calls unregister again.
                                    if (null != EasyCheckConfirmationFragment.this.responseReceiver) {
                                        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(EasyCheckConfirmationFragment.this.responseReceiver);
                                    }

                                }
                            } else {
                                DialogHelper.showAlertWithHeading(EasyCheckConfirmationFragment.this.activity,
                                        R.string.error_title, R.string.com_error);
                            }
                        }

                    } else {
                        DialogHelper.showAlertWithHeading(EasyCheckConfirmationFragment.this.activity,
                                R.string.error_title, R.string.com_error);
                    }
                }
            }
        }
    }

    /* (non-Javadoc)
     * @see android.app.Fragment#onDestroy()
     */
    @Override
    public void onDestroy() {
        // Unregistering here covers leaving the screen without a successful reply, when the
        // receiver would otherwise stay registered.
        super.onDestroy();
        if (null != this.responseReceiver) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.responseReceiver);
        }
    }

    /**
     * The launch screen listener.
     */
    public DialogInterface.OnClickListener launchScreenListener = new DialogInterface.OnClickListener() {
        // Dismisses the dialog first, then relaunches the easy check screen, the same step the
        // modify button takes.
        @Override
        public void onClick(final DialogInterface dialog, final int which) {
            dialog.dismiss();
            ((HomeCalculatorActivity) getActivity()).launchEasyCheckScreen();
        }
    };
}
