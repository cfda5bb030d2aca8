/*
 * Collects the title, first name, surname and SA ID for one applicant of the home-loan
 * decision-in-principle flow, pre-filling the form from the shared DIPDataManager model and
 * validating it before a request goes out. Submitting builds a request URL through ApiUrlBuilder
 * from the first applicant's ID and surname, plus the second applicant's in a joint flow, and
 * starts WebService with the name "20". The reply arrives as a local broadcast, and
 * ResponseReceiver passes it to the static indexed handleResponse by the web service name it
 * carries. handleResponse parses replies with Gson into AuthQuestionDataModel, drives the shared
 * progress dialog and error dialogs, and can open the verification questions screen. onCreate must
 * run before onCreateView, because it sets the action bar, the loan type model, the applicant
 * number and the personal details model that the view code reads.
 */
package com.cyterex.absa.homeowner.dip;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyterex.absa.homeowner.AbstractDispatchBase;
import com.cyterex.absa.homeowner.AcceptCheckListener;
import com.cyterex.absa.homeowner.ApiUrlBuilder;
import com.cyterex.absa.homeowner.ApplicantTypes;
import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.HomeDashboardActivity;
import com.cyterex.absa.homeowner.HomeownerHelper;
import com.cyterex.absa.homeowner.IndexMath;
import com.cyterex.absa.homeowner.PersonalDetailsClickListener;
import com.cyterex.absa.homeowner.BottomSheetStateListener;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.TransferCostsFormatter;
import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.dip.models.DIPDataManager;
import com.cyterex.absa.homeowner.dip.models.LoanTypeSelectionModel;
import com.cyterex.absa.homeowner.dip.models.PersonalDetailsModel;
import com.cyterex.absa.homeowner.dip.models.serverdata.authquestions.AuthQuestionDataModel;
import com.cyterex.absa.homeowner.dip.models.serverdata.authquestions.PayDataModel;
import com.cyterex.absa.homeowner.dip.models.serverdata.authquestions.QuestionsDTO;
import com.cyterex.absa.homeowner.service.WebService;
import com.google.gson.Gson;

import uk.co.cyterex.components.customviews.StatusSeekBar;

/**
 * Fields are public so that the listeners built with this fragment and the static handleResponse
 * can reach the views, the model, the receiver and the dialog state.
 */
public class DipPersonalDetailsInputFragment extends BaseFragment {

    public CheckBox acceptCheckBox;
    public StatusSeekBar statusSeekBar;
    public TextView titleText;
    public EditText firstNameField;
    public EditText surnameField;
    public EditText saIdField;
    public Spinner titleSpinner;
    public Button continueButton;

    /**
     * Model for the applicant on this screen, looked up in DIPDataManager in onCreate;
     * onCreateView copies its values into the views, and nothing in this class writes the edited
     * values back.
     */
    public PersonalDetailsModel personalDetails;

    public LoanTypeSelectionModel loanTypeSelectionModel;
    public DIPDataManager dipDataManager;
    private ActionBar actionBar;
    /**
     * In a joint flow this is 1 or 2, read from the "APPLICANT" argument; in a single flow it
     * stays 0, so the title gets no applicant suffix.
     */
    public int applicant;
    /**
     * Shared by every reply path; each dismissal also sets it to null, so the next progress
     * request builds a new dialog instead of reusing a dismissed one.
     */
    public ProgressDialog progressDialog;

    /**
     * Set to true when the verification questions are requested in dispatch; the error branches of
     * handleResponse case 8 set it back to false.
     */
    public boolean requestInFlight = false;
    /**
     * Created only for a single flow or for the second applicant of a joint flow, so the first
     * joint applicant's screen receives no web service replies; onDestroy relies on it being null
     * in that case.
     */
    public ResponseReceiver responseReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        dipDataManager = DIPDataManager.getDIPDataManager();
        loanTypeSelectionModel = dipDataManager.getLoanTypeSelectionModel();
        if (loanTypeSelectionModel.isJointFlow()) {
            // In a joint flow the fragment must be created with an arguments Bundle; a missing
            // "APPLICANT" key reads as 0, which matches neither 1 nor 2, so no receiver is
            // registered and no title suffix is added.
            applicant = getArguments().getInt("APPLICANT");
            personalDetails = dipDataManager.getPersonalDetail(IndexMath.offset(applicant, -1));
            // Only the second joint applicant's screen listens for replies; in a joint flow,
            // submitPersonalDetails sends both applicants' IDs and surnames in one request.
            if (applicant == 2) {
                responseReceiver = new ResponseReceiver();
                registerResponseReceiver();
            }
        } else {
            // A single flow always listens and always edits the first stored applicant at index 0.
            responseReceiver = new ResponseReceiver();
            registerResponseReceiver();
            personalDetails = dipDataManager.getPersonalDetail(0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The action bar comes from onCreate and is reset each time the view is rebuilt, for
        // example after returning from the back stack.
        actionBar.setTitle(getString(R.string.home_loan_decision_in_principle));
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        View _view = inflater.inflate(R.layout.dip_personal_details_fragment, container, false);

        titleText = (TextView) _view.findViewById(R.id.personal_details_title);

        // For example, applicant 2 in a joint flow gives the personal_details string followed by "
        // for second applicant"; any other case leaves the suffix empty.
        String applicantTypeTitle = "";
        if (loanTypeSelectionModel.isJointFlow()) {
            if (applicant == 1) {
                applicantTypeTitle = " for first applicant";
            } else if (applicant == 2) {
                applicantTypeTitle = " for second applicant";
            }
        }

        titleText.setText(getResources().getString(
                R.string.personal_details) + applicantTypeTitle);

        firstNameField = (EditText) _view.findViewById(R.id.dip_pd_first_name);
        surnameField = (EditText) _view.findViewById(R.id.dip_pd_surname);
        saIdField = (EditText) _view.findViewById(R.id.dip_sa_id_number);

        titleSpinner = (Spinner) _view.findViewById(R.id.dip_title_spinner);

        statusSeekBar = (StatusSeekBar) _view.findViewById(R.id.seek_bar);
        // The seek bar shows the ordinal of the PERSONAL_DETAILS step of the progress tracker.
        statusSeekBar.setProgress(ApplicantTypes.HLE_PROGRESS_TRACKER.PERSONAL_DETAILS.ordinal());

        acceptCheckBox = (CheckBox) _view.findViewById(R.id.dip_pd_acceptCheckbox);
        // The listener is attached before setChecked further down, so restoring a saved checked
        // state fires it once during view creation.
        acceptCheckBox.setOnCheckedChangeListener(new AcceptCheckListener(this));

        continueButton = (Button) _view.findViewById(R.id.dip_personal_details_continue_btn);
        continueButton.setOnClickListener(new PersonalDetailsClickListener(this));

        // The saved title is matched case-insensitively against the array; if nothing matches, or
        // the title is null (equalsIgnoreCase(null) is false), index 0 stays selected.
        // isValidateFields rejects index 0, so the user must then pick a title.
        String[] titles = getResources().getStringArray(R.array.title_array);
        int selectedDefaultIndex = 0;

        for (int i = 0; i < titles.length; i = TransferCostsFormatter.add(i, 1)) {
            if (titles[i].equalsIgnoreCase(personalDetails.getTitle())) {
                selectedDefaultIndex = i;
                break;
            }
        }
        titleSpinner.setSelection(selectedDefaultIndex);
        firstNameField.setText(personalDetails.getFirstName());
        surnameField.setText(personalDetails.getSurname());
        saIdField.setText(personalDetails.getSaId());
        acceptCheckBox.setChecked(personalDetails.isCheck());

        return _view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when no receiver was created; handleResponse case 12 may already have unregistered
        // it, and LocalBroadcastManager ignores a receiver it does not hold.
        if (responseReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(responseReceiver);
        }
    }

    /**
     * Indexed entry point used by listeners and helpers; the index is reduced by the runtime seed.
     */
    @Override
    public Object dispatch(int index, Object... args) {
        // The index is reduced modulo a value derived from SeedProvider.seed(), and the remainder
        // keeps the sign of index; callers must pass indices that land on these case numbers under
        // that seed.
        int caseIndex = index % (0xeb67ebb2 ^ SeedProvider.seed());
        switch (caseIndex) {
            case 1:
                submitPersonalDetails();
                return null;
            case 2:
                // The IDs passed: the verification questions are asked next (a later Continue asks again).
                requestInFlight = true;
                handleResponse(107743, this, getString(R.string.dip_auth_quest_progress));
                BottomSheetStateListener.showBottomSheet(145208, hostActivity);
                return null;
            case 5:
                // Returns null when every field is valid, otherwise the first error message.
                return isValidateFields();
            case 13:
                registerResponseReceiver();
                return null;
            case 14:
                // Cases 14 to 16 expect args[0] to be an EditText and args[1] to be Resources; any
                // other types fail the cast with ClassCastException.
                return validateFirstName((EditText) args[0], (Resources) args[1]);
            case 15:
                return validateSaId((EditText) args[0], (Resources) args[1]);
            case 16:
                return validateSurname((EditText) args[0], (Resources) args[1]);
            case 82:
                // Cases 82, 86 and 87 let the lifecycle methods be reached by index, with the
                // Bundle, inflater and container taken from args in that order.
                onCreate((Bundle) args[0]);
                return null;
            case 86:
                return onCreateView((LayoutInflater) args[0], (ViewGroup) args[1], (Bundle) args[2]);
            case 87:
                onDestroy();
                return null;
            default:
                // The reduced caseIndex, not the original index, goes to BaseFragment.dispatch.
                return super.dispatch(caseIndex, args);
        }
    }

    /**
     * Reads both applicants from DIPDataManager rather than from this screen's fields or its
     * applicant number, so the data must already be in the shared models when this runs.
     */
    private void submitPersonalDetails() {
        // The progress message is set before the service starts, so the dialog is already up when
        // the reply broadcast arrives.
        handleResponse(107743, this, getString(R.string.msg_txt_processing));
        Context _context = hostActivity;
        DIPDataManager mDipDataManager = DIPDataManager.getDIPDataManager();
        LoanTypeSelectionModel mLoanTypeSelectionModel = mDipDataManager.getLoanTypeSelectionModel();
        // Each parameter is added by a dispatch call whose Boolean result is unboxed and dropped;
        // a null result would throw NullPointerException.
        AbstractDispatchBase _req = new ApiUrlBuilder(20, true, _context);
        PersonalDetailsModel applicant1 = mDipDataManager.getPersonalDetail(0);
        ((Boolean) _req.dispatch(103049, "opCde", "OP0899")).booleanValue();
        ((Boolean) _req.dispatch(131153, "serVer", "2.0")).booleanValue();
        ((Boolean) _req.dispatch(135837, "channelInd", "S")).booleanValue();
        ((Boolean) _req.dispatch(147547, "idNumber", applicant1.getSaId())).booleanValue();
        ((Boolean) _req.dispatch(1, "surname", (String) HomeownerHelper.invoke(128830, applicant1.getSurname()))).booleanValue();
        // In a joint flow the second stored applicant's ID and surname are added under the "Sp"
        // keys, after the first applicant's values.
        if (mLoanTypeSelectionModel.isJointFlow()) {
            PersonalDetailsModel applicant2 = mDipDataManager.getPersonalDetail(1);
            ((Boolean) _req.dispatch(65577, "idNumberSp", applicant2.getSaId())).booleanValue();
            ((Boolean) _req.dispatch(192045, "surnameSp", (String) HomeownerHelper.invoke(128830, applicant2.getSurname()))).booleanValue();
        }
        Intent i = new Intent(_context, WebService.class);
        // The URL is read only after every parameter has been added, so all of them are in the
        // request.
        i.putExtra("url", (String) _req.dispatch(58552));
        // The name "20" comes back in the reply broadcast and is how ResponseReceiver picks the
        // handler for this request.
        i.putExtra("name", "20");
        _context.startService(i);
    }

    /**
     * Opens the additional details screen through HomeownerHelper with "APPLICANT" fixed at 1,
     * whichever applicant this screen shows.
     */
    private void openAdditionalDetails() {
        Bundle argBundle = new Bundle();
        argBundle.putInt("APPLICANT", 1);
        HomeownerHelper.invoke(135866, getActivity(), "DIP_ADDITIONAL_DETAILS", argBundle);
    }

    /**
     * Uses getActivity(), so it must run while the fragment is attached; onCreate meets this.
     */
    private void registerResponseReceiver() {
        IntentFilter filter = new IntentFilter("com.cyterex.absa.homeowner.intent.action.WEBSERVICE_COMPLETE");
        // Intents with no category or with only DEFAULT still match this filter.
        filter.addCategory("android.intent.category.DEFAULT");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(responseReceiver, filter);
    }

    /**
     * Checks title, first name, surname and ID in that order and stops at the first failure. Each
     * failing validator requests focus, so focus lands on the first bad field: an empty first name
     * with a 12-character ID returns only the first-name error.
     */
    protected String isValidateFields() {
        Resources res = getResources();

        // Spinner position 0 counts as no title chosen.
        if (titleSpinner.getSelectedItemPosition() == 0) {
            return res.getString(R.string.title_error);
        }
        String validation = validateFirstName(firstNameField, res);
        if (validation != null) {
            return validation;
        }

        validation = validateSurname(surnameField, res);
        if (validation != null)
            return validation;

        validation = validateSaId(saIdField, res);
        if (validation != null)
            return validation;

        return null;
    }

    private String validateFirstName(EditText editText, Resources res) {
        // Not trimmed, so a name made only of spaces passes.
        if (editText.getText().toString().length() == 0) {
            editText.requestFocus();
            return res.getString(R.string.first_name_error_text);
        }
        return null;
    }

    private String validateSaId(EditText editText, Resources res) {
        // The ID is trimmed before checking; only the length is tested, so 13 or more characters
        // of any kind pass, while "12345" fails with the validity message.
        String value = editText.getText().toString().trim();
        if (value.length() == 0) {
            editText.requestFocus();
            return res.getString(R.string.sa_id_error_text);
        }
        if (value.length() < 13) {
            editText.requestFocus();
            return res.getString(R.string.sa_id_error_valid_text);
        }
        return null;
    }

    private String validateSurname(EditText editText, Resources res) {
        // Like the first name, the surname is not trimmed, so spaces alone pass.
        if (editText.getText().toString().length() == 0) {
            editText.requestFocus();
            return res.getString(R.string.surname_name_error_text);
        }
        return null;
    }


    /**
     * Web service replies arrive here: "name" holds the service name, or "error_msg" for a
     * failure, "omsg" holds the reply text and "wsName" names the service that failed.
     */
    public class ResponseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String responseStr = intent.getStringExtra("omsg");
                String actionStr = intent.getStringExtra("name");
                String waitedWs = intent.getStringExtra("wsName");

                if (actionStr.equals("error_msg")) {
                    // Every error reply closes the progress dialog before anything else is shown.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                    // In stub mode an error reply is routed by wsName to the same handlers as a
                    // success reply; cases 7, 8 and 9 then swap in bundled sample JSON.
                    if (HomeownerHelper.stubMode) {
                        if (waitedWs != null) {
                            if (waitedWs.equalsIgnoreCase("12")) {
                                handleResponse(201419, DipPersonalDetailsInputFragment.this, responseStr);
                            } else if (waitedWs.equalsIgnoreCase("13")) {
                                handleResponse(89004, DipPersonalDetailsInputFragment.this, responseStr);
                            } else if (waitedWs.equalsIgnoreCase("20")) {
                                handleResponse(192053, DipPersonalDetailsInputFragment.this, responseStr);
                            }
                        }
                    } else if (responseStr != null) {
                        // The literal "Error" gets the generic com_error message; any other text
                        // is shown as is; a null reply also falls back to com_error.
                        if (responseStr.equalsIgnoreCase("Error")) {
                            DialogHelper.showDialog(208612, hostActivity, R.string.error_title, R.string.com_error);
                        } else {
                            Activity activity = hostActivity;
                            DialogHelper.showDialog(192219, activity, activity.getString(R.string.error_title), responseStr, -1, null);
                        }
                    } else {
                        DialogHelper.showDialog(208612, hostActivity, R.string.error_title, R.string.com_error);
                    }
                } else {
                    // "12", "13" and "20" each go to a different handleResponse index, and other
                    // names are ignored.
                    if (actionStr.equalsIgnoreCase("12")) {
                        handleResponse(201419, DipPersonalDetailsInputFragment.this, responseStr);
                    } else if (actionStr.equalsIgnoreCase("13")) {
                        handleResponse(89004, DipPersonalDetailsInputFragment.this, responseStr);
                    } else if (actionStr.equalsIgnoreCase("20")) {
                        handleResponse(192053, DipPersonalDetailsInputFragment.this, responseStr);
                    }
                }
            }
        }
    }

    /**
     * Static indexed switch with the same seed reduction as dispatch; in every case _args[0] is
     * the fragment, and it returns null on every path.
     */
    public static Object handleResponse(int _idx, Object... _args) {
        switch (_idx % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 7: {
                DipPersonalDetailsInputFragment dipPersonalDetailsInputFragment = (DipPersonalDetailsInputFragment) _args[0];
                // Case 7 expects the raw reply string as _args[1].
                String response = (String) _args[1];
                String dipmock = response;
                // In debug or stub mode a bundled sample response replaces the server reply.
                if (HomeownerHelper.sessionActive || HomeownerHelper.stubMode) {
                    dipmock = (String) HomeownerHelper.invoke(14064, "DIPValidationResponse.json", dipPersonalDetailsInputFragment.hostActivity);
                }

                // Gson returns null for null or empty input, which falls to the outer else and
                // shows the generic error.
                AuthQuestionDataModel authModel2 = new Gson().fromJson(dipmock, AuthQuestionDataModel.class);
                if (authModel2 != null) {
                    if (authModel2.getSuccessResponseModel() != null) {
                        // If the HomeownerHelper check returns false, no dialog is shown and the
                        // progress dialog stays as it is.
                        if ((Boolean) HomeownerHelper.invoke(105394, authModel2, dipPersonalDetailsInputFragment.hostActivity)) {
                            if (authModel2.getSuccessResponseModel().getPayHdr().getResCde().equalsIgnoreCase("00000")) {
                                // The progress dialog stays open on this path and on the "1" path.
                                // Only "2", the other codes, a failure or empty reply and a null
                                // model dismiss it here.
                                dipPersonalDetailsInputFragment.dispatch(187361);
                            } else if (authModel2.getSuccessResponseModel().getPayHdr().getResCde().equalsIgnoreCase("1")) {
                                FragmentActivity activity = dipPersonalDetailsInputFragment.getActivity();
                                // Code "1" shows the server message as a warning, with a
                                // WarningListener for this fragment and warningDialogListener as
                                // the button handlers.
                                DialogHelper.showDialog(70438,
                                        activity,
                                        dipPersonalDetailsInputFragment.getResources().getString(R.string.warning),
                                        authModel2.getSuccessResponseModel().getPayHdr().getResMsg(),
                                        R.string.cont,
                                        -1,
                                        new WarningListener(dipPersonalDetailsInputFragment),
                                        dipPersonalDetailsInputFragment.warningDialogListener);
                            } else if (authModel2.getSuccessResponseModel().getPayHdr().getResCde().equalsIgnoreCase("2")) {
                                if (dipPersonalDetailsInputFragment.progressDialog != null) {
                                    dipPersonalDetailsInputFragment.progressDialog.dismiss();
                                    dipPersonalDetailsInputFragment.progressDialog = null;
                                }
                                FragmentActivity activity = dipPersonalDetailsInputFragment.getActivity();
                                DialogHelper.showDialog(192219,
                                        activity,
                                        dipPersonalDetailsInputFragment.getResources().getString(R.string.warning),
                                        authModel2.getSuccessResponseModel().getPayHdr().getResMsg(),
                                        -1,
                                        dipPersonalDetailsInputFragment.warningDialogListener);
                            } else {
                                if (dipPersonalDetailsInputFragment.progressDialog != null) {
                                    dipPersonalDetailsInputFragment.progressDialog.dismiss();
                                    dipPersonalDetailsInputFragment.progressDialog = null;
                                }
                                String errString = authModel2.getSuccessResponseModel().getPayHdr().getResMsg();
                                if (errString != null) {
                                    DialogHelper.showDialog(192219,
                                            dipPersonalDetailsInputFragment.hostActivity,
                                            dipPersonalDetailsInputFragment.getResources().getString(R.string.error_title),
                                            errString, -1, null);
                                } else {
                                    DialogHelper.showDialog(208612, dipPersonalDetailsInputFragment.hostActivity, R.string.error_title, R.string.com_error);
                                }
                            }
                        }
                    } else if (authModel2.getFailureResponseModel() != null) {
                        if (dipPersonalDetailsInputFragment.progressDialog != null) {
                            dipPersonalDetailsInputFragment.progressDialog.dismiss();
                            dipPersonalDetailsInputFragment.progressDialog = null;
                        }
                        // A failure response shows its resMsg as is, with no null fallback.
                        String errString = authModel2.getFailureResponseModel().getPayHdr().getResMsg();
                        DialogHelper.showDialog(192219,
                                dipPersonalDetailsInputFragment.hostActivity,
                                dipPersonalDetailsInputFragment.getResources().getString(R.string.error_title),
                                errString, -1, null);
                    } else {
                        if (dipPersonalDetailsInputFragment.progressDialog != null) {
                            dipPersonalDetailsInputFragment.progressDialog.dismiss();
                            dipPersonalDetailsInputFragment.progressDialog = null;
                        }
                        DialogHelper.showDialog(208612, dipPersonalDetailsInputFragment.hostActivity, R.string.error_title, R.string.com_error);
                    }
                } else {
                    if (dipPersonalDetailsInputFragment.progressDialog != null) {
                        dipPersonalDetailsInputFragment.progressDialog.dismiss();
                        dipPersonalDetailsInputFragment.progressDialog = null;
                    }
                    DialogHelper.showDialog(208612, dipPersonalDetailsInputFragment.hostActivity, R.string.error_title, R.string.com_error);
                }
                break;
            }
            case 8: {
                final DipPersonalDetailsInputFragment dipPersonalDetailsInputFragment = (DipPersonalDetailsInputFragment) _args[0];
                // Case 8 dismisses the progress dialog first, so every branch below starts with it
                // closed, and it uses the bundled AuthQuestionResponse.json in session or stub
                // mode.
                String response2 = (String) _args[1];
                if (dipPersonalDetailsInputFragment.progressDialog != null) {
                    dipPersonalDetailsInputFragment.progressDialog.dismiss();
                    dipPersonalDetailsInputFragment.progressDialog = null;
                }
                String dipAuthRes = response2;
                if (HomeownerHelper.sessionActive || HomeownerHelper.stubMode || HomeownerHelper.sessionActive) {
                    dipAuthRes = (String) HomeownerHelper.invoke(14064, "AuthQuestionResponse.json", dipPersonalDetailsInputFragment.hostActivity);
                }

                final AuthQuestionDataModel authModel2 = new Gson().fromJson(dipAuthRes, AuthQuestionDataModel.class);
                if (authModel2 != null) {
                    if (authModel2.getSuccessResponseModel() != null) {
                        if ((Boolean) HomeownerHelper.invoke(105394, authModel2, dipPersonalDetailsInputFragment.hostActivity)) {
                            if (authModel2.getSuccessResponseModel().getPayHdr().getResCde().equalsIgnoreCase("00000")) {
                                // A success code passes the parsed model on to another index of
                                // this switch.
                                handleResponse(53878, dipPersonalDetailsInputFragment, authModel2);
                            } else if (authModel2.getSuccessResponseModel().getPayHdr().getResCde().equalsIgnoreCase("FTR00701_1")) {
                                // For "FTR00701_1" the server note is shown first, and the same
                                // next step runs only after the user closes it with the dialog's
                                // listener.
                                DialogInterface.OnClickListener warningListener = new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        handleResponse(53878, dipPersonalDetailsInputFragment, authModel2);
                                    }
                                };
                                AlertDialog x = (AlertDialog) DialogHelper.showDialog(131329,
                                        dipPersonalDetailsInputFragment.hostActivity,
                                        dipPersonalDetailsInputFragment.getString(R.string.dip_please_note),
                                        authModel2.getSuccessResponseModel().getPayHdr().getResMsg(),
                                        warningListener,
                                        null);
                            } else if (authModel2.getSuccessResponseModel().getPayHdr().getResCde().equalsIgnoreCase("FTR_CCP_BLOCKED")) {
                                FragmentActivity activity = dipPersonalDetailsInputFragment.getActivity();
                                // A blocked ID is reported with the first stored applicant's SA ID
                                // formatted into dip_blocked_said, and closing the warning returns
                                // to the dashboard.
                                DialogHelper.showDialog(192219,
                                        activity,
                                        dipPersonalDetailsInputFragment.getResources().getString(R.string.warning),
                                        dipPersonalDetailsInputFragment.getString(R.string.dip_blocked_said,
                                                dipPersonalDetailsInputFragment.dipDataManager.getPersonalDetail(0).getSaId()),
                                        -1,
                                        dipPersonalDetailsInputFragment.warningDialogListener);
                            } else {
                                String errString = authModel2.getSuccessResponseModel().getPayHdr().getResMsg();
                                if (errString != null) {
                                    DialogHelper.showDialog(192219,
                                            dipPersonalDetailsInputFragment.hostActivity,
                                            dipPersonalDetailsInputFragment.getResources().getString(R.string.error_title),
                                            errString, -1, null);
                                    // The error branches clear requestInFlight, so the flag no
                                    // longer marks a question request as pending.
                                    dipPersonalDetailsInputFragment.requestInFlight = false;
                                } else {
                                    DialogHelper.showDialog(208612,
                                            dipPersonalDetailsInputFragment.hostActivity,
                                            R.string.error_title,
                                            R.string.com_error);
                                    dipPersonalDetailsInputFragment.requestInFlight = false;
                                }
                            }
                        }
                    } else if (authModel2.getFailureResponseModel() != null) {
                        String errString = authModel2.getFailureResponseModel().getPayHdr().getResMsg();
                        DialogHelper.showDialog(192219,
                                dipPersonalDetailsInputFragment.hostActivity,
                                dipPersonalDetailsInputFragment.getResources().getString(R.string.error_title),
                                errString, -1, null);
                        dipPersonalDetailsInputFragment.requestInFlight = false;
                    } else {
                        DialogHelper.showDialog(208612,
                                dipPersonalDetailsInputFragment.hostActivity,
                                R.string.error_title,
                                R.string.com_error);
                        dipPersonalDetailsInputFragment.requestInFlight = false;
                    }
                } else {
                    DialogHelper.showDialog(208612,
                            dipPersonalDetailsInputFragment.hostActivity,
                            R.string.error_title,
                            R.string.com_error);
                }
                break;
            }
            case 9: {
                final DipPersonalDetailsInputFragment dipPersonalDetailsInputFragment = (DipPersonalDetailsInputFragment) _args[0];
                // Case 9 follows case 8's structure but reads the bundled
                // DIPValidationResponse.json, moves on by dispatching indices on the fragment, and
                // never changes requestInFlight.
                String request = (String) _args[1];
                if (dipPersonalDetailsInputFragment.progressDialog != null) {
                    dipPersonalDetailsInputFragment.progressDialog.dismiss();
                    dipPersonalDetailsInputFragment.progressDialog = null;
                }
                String authjson = request;
                if (HomeownerHelper.sessionActive || HomeownerHelper.stubMode || HomeownerHelper.sessionActive) {
                    authjson = (String) HomeownerHelper.invoke(14064, "DIPValidationResponse.json", dipPersonalDetailsInputFragment.hostActivity);
                }

                AuthQuestionDataModel authModel2 = new Gson().fromJson(authjson, AuthQuestionDataModel.class);
                if (authModel2 != null) {
                    if (authModel2.getSuccessResponseModel() != null) {
                        if ((Boolean) HomeownerHelper.invoke(105394, authModel2, dipPersonalDetailsInputFragment.hostActivity)) {
                            if (authModel2.getSuccessResponseModel().getPayHdr().getResCde().equalsIgnoreCase("00000")) {
                                dipPersonalDetailsInputFragment.dispatch(23422);
                            } else if (authModel2.getSuccessResponseModel().getPayHdr().getResCde().equalsIgnoreCase("FTR00701_1")) {
                                DialogInterface.OnClickListener warningListener = new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        // After the note is closed the fragment is dispatched a
                                        // different index from the "00000" path.
                                        dipPersonalDetailsInputFragment.dispatch(88998);
                                    }
                                };
                                AlertDialog x = (AlertDialog) DialogHelper.showDialog(131329,
                                        dipPersonalDetailsInputFragment.hostActivity,
                                        dipPersonalDetailsInputFragment.getString(R.string.dip_please_note),
                                        authModel2.getSuccessResponseModel().getPayHdr().getResMsg(),
                                        warningListener,
                                        null);
                            } else if (authModel2.getSuccessResponseModel().getPayHdr().getResCde().equalsIgnoreCase("FTR_CCP_BLOCKED")) {
                                FragmentActivity activity = dipPersonalDetailsInputFragment.getActivity();
                                DialogHelper.showDialog(192219,
                                        activity,
                                        dipPersonalDetailsInputFragment.getResources().getString(R.string.warning),
                                        dipPersonalDetailsInputFragment.getString(R.string.dip_blocked_said,
                                                dipPersonalDetailsInputFragment.dipDataManager.getPersonalDetail(0).getSaId()),
                                        -1,
                                        dipPersonalDetailsInputFragment.warningDialogListener);
                            } else {
                                String errString = authModel2.getSuccessResponseModel().getPayHdr().getResMsg();
                                if (errString != null) {
                                    DialogHelper.showDialog(192219,
                                            dipPersonalDetailsInputFragment.hostActivity,
                                            dipPersonalDetailsInputFragment.getResources().getString(R.string.error_title),
                                            errString, -1, null);
                                } else {
                                    DialogHelper.showDialog(208612,
                                            dipPersonalDetailsInputFragment.hostActivity,
                                            R.string.error_title,
                                            R.string.com_error);
                                }
                            }
                        }
                    } else if (authModel2.getFailureResponseModel() != null) {
                        String errString = authModel2.getFailureResponseModel().getPayHdr().getResMsg();
                        DialogHelper.showDialog(192219,
                                dipPersonalDetailsInputFragment.hostActivity,
                                dipPersonalDetailsInputFragment.getResources().getString(R.string.error_title),
                                errString, -1, null);
                    } else {
                        DialogHelper.showDialog(208612,
                                dipPersonalDetailsInputFragment.hostActivity,
                                R.string.error_title,
                                R.string.com_error);
                    }
                } else {
                    DialogHelper.showDialog(208612,
                            dipPersonalDetailsInputFragment.hostActivity,
                            R.string.error_title,
                            R.string.com_error);
                }
                break;
            }
            case 11: {
                DipPersonalDetailsInputFragment dipPersonalDetailsInputFragment = (DipPersonalDetailsInputFragment) _args[0];
                // Case 11 reuses an existing dialog and only replaces its message, so a second
                // progress request while one is showing just changes the text;
                // setCancelable(false) keeps Back from closing it.
                String message = (String) _args[1];
                if (dipPersonalDetailsInputFragment.progressDialog == null) {
                    dipPersonalDetailsInputFragment.progressDialog = new ProgressDialog(dipPersonalDetailsInputFragment.hostActivity);
                }
                dipPersonalDetailsInputFragment.progressDialog.setMessage(message);
                dipPersonalDetailsInputFragment.progressDialog.setCancelable(false);
                if (!dipPersonalDetailsInputFragment.progressDialog.isShowing()) {
                    dipPersonalDetailsInputFragment.progressDialog.show();
                }
                break;
            }
            case 12: {
                DipPersonalDetailsInputFragment dipPersonalDetailsInputFragment = (DipPersonalDetailsInputFragment) _args[0];
                // Case 12 expects an AuthQuestionDataModel whose success response is non-null; a
                // null success model would throw NullPointerException.
                AuthQuestionDataModel authModel = (AuthQuestionDataModel) _args[1];
                PayDataModel payData = authModel.getSuccessResponseModel().getPayData();
                QuestionsDTO question = payData != null ? payData.getQuestionsDTO() : null;
                if (payData == null || question == null) {
                    // With no pay data or no questions, an error is shown and closing it returns
                    // to the dashboard.
                    FragmentActivity activity = dipPersonalDetailsInputFragment.getActivity();
                    DialogHelper.showDialog(192219,
                            activity,
                            dipPersonalDetailsInputFragment.getResources().getString(R.string.error_title),
                            dipPersonalDetailsInputFragment.getResources().getString(R.string.com_error),
                            -1,
                            dipPersonalDetailsInputFragment.dashboardClickListener);
                    break;
                }
                // A blocked user gets a warning and stays on this screen.
                if (question.getIsUserBlocked()) {
                    DialogHelper.showDialog(208612, dipPersonalDetailsInputFragment.hostActivity, R.string.warning, R.string.user_block_warning_msg);
                    break;
                }
                Bundle argBundle = new Bundle();
                // The model is stored under AuthQuestionDataModel's fully qualified class name, so
                // the questions screen must read it with the same key.
                argBundle.putSerializable(AuthQuestionDataModel.class.getName(), authModel);
                if (dipPersonalDetailsInputFragment.responseReceiver != null) {
                    // The receiver is unregistered before the questions screen opens, so later
                    // replies no longer reach this fragment; the field stays non-null and
                    // onDestroy unregisters it again.
                    LocalBroadcastManager.getInstance(dipPersonalDetailsInputFragment.getActivity()).unregisterReceiver(dipPersonalDetailsInputFragment.responseReceiver);
                }
                HomeownerHelper.invoke(135866,
                        dipPersonalDetailsInputFragment.getActivity(),
                        "DIP_VERIFICATION_QUESTIONS",
                        argBundle);
                break;
            }
            default:
                return null;
        }
        return null;
    }


    /**
     * Closes the dialog and starts HomeDashboardActivity with FLAG_ACTIVITY_CLEAR_TOP, which
     * finishes any activities above an existing dashboard in the task.
     */
    public DialogInterface.OnClickListener dashboardClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
            final Intent _intent = new Intent(getActivity(), HomeDashboardActivity.class);
            _intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(_intent);
        }
    };


    /**
     * Same steps as dashboardClickListener; it is passed to the warning dialogs in handleResponse.
     */
    public DialogInterface.OnClickListener warningDialogListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
            final Intent _intent = new Intent(getActivity(), HomeDashboardActivity.class);
            _intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(_intent);
        }
    };

}
