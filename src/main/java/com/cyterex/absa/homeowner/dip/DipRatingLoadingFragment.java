/*
 * Requests a credit bureau rating for the applicant, and for a joint applicant when there is one,
 * then shows the result on the credit rating meter screen. On view creation the fragment registers
 * a local broadcast receiver and starts the request through handleRating case 5, which builds the
 * URL from DIPDataManager data and starts WebService. The service's completion broadcast reaches
 * ResponseReceiver, which passes the body to case 6; that case parses it, stores refKey,
 * serviceIndicator and the rating, and calls case 2 to open the meter. Every failure path shows a
 * dialog whose retry button repeats case 5 and whose other button returns to the dashboard.
 */
package com.cyterex.absa.homeowner.dip;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.cyterex.absa.homeowner.ABSAApplication;
import com.cyterex.absa.homeowner.ApiUrlBuilder;
import com.cyterex.absa.homeowner.AppMainBaseActivity;
import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.DelayedRatingTask;
import com.cyterex.absa.homeowner.HomeDashboardActivity;
import com.cyterex.absa.homeowner.HomeownerHelper;
import com.cyterex.absa.homeowner.NetworkUtils;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.calculator.HomeCalculatorActivity;
import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.dip.models.AdditionalDetailsModel;
import com.cyterex.absa.homeowner.dip.models.DIPDataManager;
import com.cyterex.absa.homeowner.dip.models.LoanInformationModel;
import com.cyterex.absa.homeowner.dip.models.LoanTypeSelectionModel;
import com.cyterex.absa.homeowner.dip.models.PersonalDetailsModel;
import com.cyterex.absa.homeowner.dip.models.serverdata.creditbureau.CreditBureauResultResponse;
import com.cyterex.absa.homeowner.service.WebService;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Gets credit bureau rating, and passes it through to the credit rating meter screen
 */
public class DipRatingLoadingFragment extends BaseFragment {
    /**
     * Registered in onCreateView and unregistered in case 2 and in onDestroy, so nothing arrives
     * once the meter has been shown.
     */
    public ResponseReceiver responseReceiver;
    public AdditionalDetailsModel jointAdditionalDetails;
    public AdditionalDetailsModel applicantAdditionalDetails;
    public PersonalDetailsModel jointPersonalDetails;
    public PersonalDetailsModel personalDetails;
    public LoanTypeSelectionModel loanTypeSelection;
    public DIPDataManager dipDataManager;
    public LoanInformationModel loanInformation;
    private ActionBar actionBar;
    /**
     * Null on the first request; cases 6 set them from every success-model response, so a retry
     * sends back what the server last returned.
     */
    public String serviceIndicator, refKey;
    /**
     * Holds the inverted meter value from 1 to 10 after case 6, not the raw applicant risk.
     */
    public int creditRating;
    /**
     * Case 6 sets responseReceived; it opens the meter straight away only when resumed is true,
     * and nothing in this class sets resumed.
     */
    public boolean responseReceived, resumed;
    /**
     * A new Handler is made on each request, so each retry posts its own DelayedRatingTask.
     */
    private Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Back navigation is switched off for as long as this loading screen is active.
        super.onCreate(savedInstanceState);
        actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        // Index 0 of the personal and additional details is the main applicant and index 1 the
        // joint applicant; the joint pair is read even for a single flow but only used when
        // isJointFlow is true.
        dipDataManager = DIPDataManager.getDIPDataManager();
        loanTypeSelection = dipDataManager.getLoanTypeSelectionModel();
        personalDetails = dipDataManager.getPersonalDetail(0);
        applicantAdditionalDetails = dipDataManager.getAdditionalDetailsObject(0);
        jointPersonalDetails = dipDataManager.getPersonalDetail(1);
        jointAdditionalDetails = dipDataManager.getAdditionalDetailsObject(1);
        loanInformation = dipDataManager.getLoanInformationModel();
        ((AppMainBaseActivity) activity).setBackTouchEnabled(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        actionBar.setTitle(getString(R.string.home_loan_decision_in_principle));
        // Home and up are switched off so the user can't leave while the request is running.
        actionBar.setHomeButtonEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        View view = inflater.inflate(R.layout.dip_rating_loading_fragment, container, false);
        // The receiver must be registered before the request starts, or a fast WEBSERVICE_COMPLETE
        // broadcast could be lost.
        responseReceiver = new ResponseReceiver();
        IntentFilter intentFilter = new IntentFilter(
                "com.cyterex.absa.homeowner.intent.action.WEBSERVICE_COMPLETE");
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(responseReceiver, intentFilter);

        // Without a network a toast and a retry dialog are shown, and no request is started.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            Toast.makeText(activity, "No network connection found", Toast.LENGTH_LONG).show();
            DialogHelper.showDialog(131329, activity, getString(R.string.error_title),
                    "No network connection found", retryListener, homeListener);
        } else {
            // 194391 % 2342 is 5, so this starts the credit bureau request.
            handleRating(194391, this);
        }

        return view;
    }

    /**
     * The action is picked by type modulo 2342: 5 requests the credit bureau result,
     * 2 shows the rating passed in args[1], 6 handles the response string passed in args[1].
     */
    public static Object handleRating(int type, Object... args) {
        // Worked values: 194391 gives 5, 58552 gives 2 and 65582 gives 6. Any other remainder does
        // nothing, and every case returns null.
        switch (type % 2342) {
            case 5: {
                DipRatingLoadingFragment _this = (DipRatingLoadingFragment) args[0];

                // The 14 here matches the "name" extra set on the service intent below, which is
                // how ResponseReceiver recognises this response.
                ApiUrlBuilder builder = new ApiUrlBuilder(14, true, _this.activity);
                // Maps the employment status values chosen in the form to the codes sent below; a
                // status with no entry sends null.
                HashMap mapPres = ABSAApplication.getApplication()
                        .getmDropDownCodesMap();
                builder.dispatch(175651, "opCde", "OP0702");
                builder.dispatch(175651, "serVer", "2.0");
                builder.dispatch(203755, "channelInd", "S");
                builder.dispatch(18737, "branchCode", "3829");
                // The ID number is sent as stored, while names, and for the joint applicant also
                // the ID, first go through HomeownerHelper.invoke.
                builder.dispatch(177993, "idNumber", _this.personalDetails.getSaId());
                builder.dispatch(208439, "fullNames", (String) HomeownerHelper.invoke(128830, _this.personalDetails.getFirstName()));
                builder.dispatch(149889, "surname", (String) HomeownerHelper.invoke(128830, _this.personalDetails.getSurname()));
                builder.dispatch(114759, "dtePresEmply", _this.applicantAdditionalDetails.getEmployedSince());
                builder.dispatch(154573, "employStatus", (String) mapPres.get(_this.applicantAdditionalDetails.getEmploymentStatus()));
                // Income is the sum of gross and other monthly salary, for example "25000" and
                // "3000" send "28000"; a blank or non-numeric value makes Long.parseLong throw
                // NumberFormatException.
                builder.dispatch(100707, "grossSalary", String.valueOf(Long.parseLong(_this.applicantAdditionalDetails.getGrossMonthlySalary()) + Long.parseLong(_this.applicantAdditionalDetails.getOtherMonthlySalary())));

                // Echoes the reference key and service indicator from any earlier response, so the
                // server can tie a retry to the earlier attempt.
                builder.dispatch(149889, "refKey", _this.refKey);
                builder.dispatch(51525, "serviceIndicator", _this.serviceIndicator);
                builder.dispatch(175651, "propertyType", _this.loanInformation.getPropertyType());

                // The "Sp" fields repeat the applicant fields for the joint applicant and are
                // added only in a joint flow.
                if (_this.loanTypeSelection.isJointFlow()) {
                    builder.dispatch(23421, "idNumberSp", (String) HomeownerHelper.invoke(128830, _this.jointPersonalDetails.getSaId()));
                    builder.dispatch(53867, "fullNamesSp", (String) HomeownerHelper.invoke(128830, _this.jointPersonalDetails.getFirstName()));
                    builder.dispatch(93681, "surnameSp", (String) HomeownerHelper.invoke(128830, _this.jointPersonalDetails.getSurname()));
                    builder.dispatch(210781, "dtePresEmplySp", _this.jointAdditionalDetails.getEmployedSince());
                    builder.dispatch(53867, "employStatusSp", (String) mapPres.get(_this.jointAdditionalDetails.getEmploymentStatus()));
                    builder.dispatch(189703, "grossSalarySp", String.valueOf(Long.parseLong(_this.jointAdditionalDetails.getGrossMonthlySalary()) + Long.parseLong(_this.jointAdditionalDetails.getOtherMonthlySalary())));
                }

                Intent mServiceIntent = new Intent(_this.getActivity(), WebService.class);
                // Dispatch code 67920 returns the finished URL built from all the parameters added
                // above.
                mServiceIntent.putExtra("url", (String) builder.dispatch(67920));
                mServiceIntent.putExtra("name", "14");
                _this.activity.startService(mServiceIntent);

                // DelayedRatingTask gets the fragment 2000 ms after the request starts,
                // independently of when the response arrives.
                _this.handler = new Handler();
                _this.handler.postDelayed(new DelayedRatingTask(_this), 2000);
                break;
            }
            case 2: {
                DipRatingLoadingFragment _this = (DipRatingLoadingFragment) args[0];
                // Expects an Integer already in the 1 to 10 meter range produced by case 6.
                int rating = (int) args[1];
                Bundle bundle = new Bundle();
                // Only a meter value of 1, which is a raw risk of 10 or more, sets result to
                // false.
                if (rating > 1) {
                    bundle.putBoolean("result", true);
                } else {
                    bundle.putBoolean("result", false);
                }
                bundle.putInt("rating", rating);
                // Unregistering here stops later broadcasts from opening the meter a second time.
                if (_this.responseReceiver != null) {
                    LocalBroadcastManager.getInstance(_this.getActivity()).unregisterReceiver(_this.responseReceiver);
                }

                Activity activity = _this.getActivity();
                // Inside HomeCalculatorActivity the meter fragment is swapped in directly; any
                // other host starts that activity with request code 101 and the same bundle as
                // extras.
                if (activity instanceof HomeCalculatorActivity) {
                    ((HomeCalculatorActivity) activity).setFragment("CREDIT_RATING_METER", bundle);
                } else {
                    Intent intent = new Intent(activity, HomeCalculatorActivity.class);
                    intent.putExtra("TOOL_NAME_KEY", "CREDIT_RATING_METER");
                    intent.putExtras(bundle);
                    activity.startActivityForResult(intent, 101);
                }
                break;
            }
            case 6: {
                DipRatingLoadingFragment _this = (DipRatingLoadingFragment) args[0];
                String response = (String) args[1];
                // In either stub mode the network body is replaced by the bundled
                // GetCrediBueroResultResponse.json content.
                if (HomeownerHelper.stubMode || HomeownerHelper.errorStubMode) {
                    response = (String) HomeownerHelper.invoke(14064, "GetCrediBueroResultResponse.json", _this.activity);
                }
                Gson gson = new Gson();
                // Gson returns null for a null or empty body, which falls through to the retry
                // dialog at the end.
                CreditBureauResultResponse contentDocument = gson.fromJson(response, CreditBureauResultResponse.class);
                CreditBureauResultResponse crBureauResultResponse = (CreditBureauResultResponse) contentDocument;
                if ((crBureauResultResponse != null)) {
                    if (crBureauResultResponse.getSuccessResponseModel() != null) {
                        // The rest runs only when this helper check returns true; when it returns
                        // false no dialog is shown here.
                        if ((boolean) HomeownerHelper.invoke(105394, crBureauResultResponse, _this.activity)) {
                            // "00000" is the only result code handled as success.
                            if (crBureauResultResponse.getSuccessResponseModel().getPayHdr().getResCde().equalsIgnoreCase("00000")) {
                                _this.serviceIndicator = crBureauResultResponse.getSuccessResponseModel().getPayData().getServiceIndicator();
                                _this.refKey = crBureauResultResponse.getSuccessResponseModel().getPayData().getRefKey();
                                // getApplicantRisk must hold an integer string, otherwise
                                // Integer.parseInt throws NumberFormatException.
                                _this.creditRating = Integer.parseInt(crBureauResultResponse.getSuccessResponseModel().getPayData().getApplicantRisk());
                                // The data manager keeps the raw risk before clamping, while the
                                // fragment keeps the inverted meter value.
                                _this.dipDataManager.setCreditRating(_this.creditRating + "");
                                // Clamping to 1..10 keeps the inverted value inside the meter
                                // range, for example a risk of 15 becomes 10 and then a meter
                                // value of 1.
                                if (_this.creditRating < 1) {
                                    _this.creditRating = 1;
                                } else if (_this.creditRating > 10) {
                                    _this.creditRating = 10;
                                }
                                // Inverts the scale so a low risk gives a high meter value, for
                                // example risk 3 gives 11 - 3 = 8.
                                _this.creditRating = 11 - _this.creditRating;
                                _this.responseReceived = true;
                                if (_this.resumed) {
                                    // 58552 % 2342 is 2, which shows the meter with creditRating.
                                    handleRating(58552, _this, _this.creditRating);
                                }
                                // The reference key is stored after any meter navigation above has
                                // already been triggered.
                                _this.dipDataManager.setRefKey(_this.refKey);
                            } else {

                                // On a non-success code the key and indicator are still kept, so
                                // the retry request sends them back.
                                _this.serviceIndicator = crBureauResultResponse.getSuccessResponseModel().getPayData().getServiceIndicator();
                                _this.refKey = crBureauResultResponse.getSuccessResponseModel().getPayData().getRefKey();

                                // A bureau timeout gets the softer "please note" retry message,
                                // while any other code gets the generic error.
                                if (crBureauResultResponse.getSuccessResponseModel().getPayHdr().getResCde().equalsIgnoreCase("FTR_CB_TIMEOUT")) {
                                    AlertDialog dialog = (AlertDialog) DialogHelper.showDialog(131329, _this.activity, _this.getString(R.string.dip_please_note),
                                            _this.getString(R.string.dip_retry_message), _this.retryListener, _this.homeListener);
                                } else {
                                    AlertDialog dialog = (AlertDialog) DialogHelper.showDialog(131329, _this.activity, _this.getString(R.string.error_title),
                                            _this.getString(R.string.com_error), _this.retryListener, _this.homeListener);
                                }
                            }
                        }
                    } else {
                        // When there is no success model, the failure model's resMsg is shown as
                        // the dialog text if present.
                        if (crBureauResultResponse.getFailureResponseModel() != null) {
                            String errCod = crBureauResultResponse.getFailureResponseModel().getPayHdr().getResMsg();
                            if (errCod != null) {
                                AlertDialog dialog = (AlertDialog) DialogHelper.showDialog(131329, _this.activity, _this.getString(R.string.dip_please_note),
                                        errCod, _this.retryListener, _this.homeListener);
                            } else {
                                AlertDialog dialog = (AlertDialog) DialogHelper.showDialog(131329, _this.activity, _this.getString(R.string.dip_please_note),
                                        _this.getString(R.string.dip_retry_message), _this.retryListener, _this.homeListener);
                            }

                        } else {
                            AlertDialog dialog = (AlertDialog) DialogHelper.showDialog(131329, _this.activity, _this.getString(R.string.dip_please_note),
                                    _this.getString(R.string.dip_retry_message), _this.retryListener, _this.homeListener);
                        }
                    }
                } else {
                    // A body that could not be parsed at all is treated like a timeout and offers
                    // a retry.
                    AlertDialog dialog = (AlertDialog) DialogHelper.showDialog(131329, _this.activity, _this.getString(R.string.dip_please_note),
                            _this.getString(R.string.dip_retry_message), _this.retryListener, _this.homeListener);
                }
                break;
            }
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver may already have been unregistered by case 2, in which case this removes
        // nothing more.
        if (responseReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(responseReceiver);
        }
    }

    public DialogInterface.OnClickListener retryListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Retrying goes straight to the request without repeating the network check done in
            // onCreateView.
            handleRating(194391, DipRatingLoadingFragment.this);
        }
    };
    public DialogInterface.OnClickListener homeListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int i) {
            final Intent intent = new Intent(getActivity(), HomeDashboardActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP clears the activities above the dashboard if it is already
            // in the back stack, leaving the application flow.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    };

    /**
     * Handles every WEBSERVICE_COMPLETE broadcast; the "name" extra tells an error ("error_msg")
     * apart from the result of this request ("14").
     */
    public class ResponseReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent != null) {
                final String message = intent.getStringExtra("omsg");
                String name = intent.getStringExtra("name");
                String wsName = intent.getStringExtra("wsName");
                // A broadcast with no "name" extra makes name null and this call throws
                // NullPointerException.
                if (name.equals("error_msg")) {
                    // In error stub mode an error for this request is still handed to case 6,
                    // which then loads the stub JSON in place of the message.
                    if (HomeownerHelper.errorStubMode) {
                        if (wsName != null && wsName.equalsIgnoreCase("14")) {
                            handleRating(65582, DipRatingLoadingFragment.this, message);
                        }
                    } else {

                        if (message != null) {
                            // The bare text "Error" is replaced by the generic communication error
                            // string; any other message is shown as it is.
                            if (message.equalsIgnoreCase("Error")) {
                                AlertDialog dialog = (AlertDialog) DialogHelper.showDialog(131329, activity, getString(R.string.error_title),
                                        getString(R.string.com_error), retryListener, homeListener);
                            } else {
                                AlertDialog dialog = (AlertDialog) DialogHelper.showDialog(131329, activity, getString(R.string.error_title),
                                        message, retryListener, homeListener);
                            }
                        } else {
                            AlertDialog dialog = (AlertDialog) DialogHelper.showDialog(131329, activity, getString(R.string.error_title),
                                    getString(R.string.com_error), retryListener, homeListener);
                        }
                    }

                } else if (name.equalsIgnoreCase("14")) {
                    // 65582 % 2342 is 6, so the response body in "omsg" is parsed by case 6.
                    handleRating(65582, DipRatingLoadingFragment.this, message);
                }
            }
        }
    }

}
