/*
 * Shows the final home-loan decision-in-principle result screen and picks one of three layouts
 * from the "source" argument: an approval with loan figures, a referral that is still under
 * process, or a decline with its reason. Every lifecycle callback and helper routes through a
 * private handle method, which picks a case from the key's remainder against a seed-derived
 * divisor; keys it does not match go to the base fragment's dispatcher. onCreate must run before
 * onCreateView, because it stores the action bar and the source string that view creation reads.
 * The two dialog listeners report an event through RequestHeaderInterceptor.sendEvent, then either
 * place a phone call or cancel the dialog.
 */
package com.cyterex.absa.homeowner.dip;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyterex.absa.homeowner.AppMainBaseActivity;
import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.DipReferenceClickListener2;
import com.cyterex.absa.homeowner.HomeownerHelper;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.RequestHeaderInterceptor;
import com.cyterex.absa.homeowner.ReturnToDashboardListener;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.SuccessClickListener;
import com.cyterex.absa.homeowner.SuccessScreenClickListener;
import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.dip.models.DIPDataManager;

import uk.co.cyterex.components.customviews.HtmlTextView;

public class SuccessScreen extends BaseFragment {

    public Button continueButton;
    public TextView declineName, declineReasonDescription, refNumber;
    public HtmlTextView declineText3;
    public TextView callAbsaView;
    public ImageView resultImage;
    /**
     * rate, terms, amount and repaymentAmount start empty and are filled from the fragment
     * arguments only on the approval path; they stay strings because they are shown directly, with
     * a suffix appended or after passing through HomeownerHelper.
     */
    public String rate = "";
    public TextView loanAmount, rateOfInterest, loanTerm, deposit, repaymentText, approvedAmount, congratulationsName;
    public String terms = "";
    public String amount = "";
    public String repaymentAmount = "";
    /**
     * Filled only on the decline path, from the "declined_reason" argument.
     */
    public String declinedReason = "";
    public DIPDataManager dipDataManager;
    private ActionBar actionBar;
    /**
     * Set once in onCreate and read by both onCreateView and the shared view binding to choose the
     * layout and the button label.
     */
    private String source;

    /**
     * The case taken depends on the caller's key and also on the divisor built from SeedProvider's
     * seed. Cases that build something return it, and the rest break and yield null.
     */
    private Object handle(int RANDOM, Object... args) {
        int key = RANDOM % (0xeb67ebb2 ^ SeedProvider.seedValue());
        switch (key) {

            // shows the dialog offering a call to tech support
            case 1: {

                String mobileNumber = getActivity().getResources().getString(R.string.absa_tech_support);
                // The support number from resources is formatted into the alert message template,
                // and DialogHelper builds the dialog with callListener and cancelListener as its
                // two buttons.
                String message = String.format(getActivity().getResources().getString(R.string.call_absa_alert_msg),
                        mobileNumber);
                AlertDialog dialog = (AlertDialog) DialogHelper.dispatchStatic(131329, getActivity(),
                        getActivity().getResources().getString(R.string.call_absa_title), message, callListener,
                        cancelListener);
                break;
            }

            case 3: {
                // Answers true with no side effects, whatever arguments arrive.
                return true;
            }

            // binds the views shared by all result layouts
            case 5: {

                View view = (View) args[0];
                resultImage = (ImageView) view.findViewById(R.id.result_image);
                continueButton = (Button) view.findViewById(R.id.continue_btn);
                refNumber = (TextView) view.findViewById(R.id.ref_number);
                // Reads the reference key from the shared data manager, so dipDataManager must
                // already be assigned; onCreateView assigns it before any layout is inflated and
                // bound.
                refNumber.setText(dipDataManager.getRefKey());
                // Referral and decline screens relabel the button "done"; the approval screen
                // keeps the label from its layout.
                if (source.equalsIgnoreCase(getString(R.string.final_decession_underprocess))
                        || source.equalsIgnoreCase(getString(R.string.final_decession_decline))) {
                    continueButton.setText(R.string.done);
                }
                break;
            }

            case 82: {

                Bundle savedInstanceState = (Bundle) args[0];
                // The superclass onCreate is called from inside this case, so the base fragment's
                // setup still runs even though onCreate itself only delegates.
                super.onCreate(savedInstanceState);
                actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
                // Compared case-insensitively against three string resources in onCreateView; a
                // value matching none of them leaves that method with no view.
                source = getArguments().getString("source");
                // Enables the options-menu callbacks, so onPrepareOptionsMenu runs and hides the
                // close item.
                setHasOptionsMenu(true);
                ((AppMainBaseActivity) activity).setBackTouchEnabled(false);
                break;
            }    

            case 86: {

                LayoutInflater inflater = (LayoutInflater) args[0];
                ViewGroup container = (ViewGroup) args[1];
                Bundle savedInstanceState = (Bundle) args[2];
                actionBar.setTitle(R.string.home_loan_decision_in_principle);
                // Home and up are disabled, so the action bar offers no way back from the result.
                actionBar.setHomeButtonEnabled(false);
                actionBar.setDisplayHomeAsUpEnabled(false);
                dipDataManager = DIPDataManager.getDIPDataManager();
                if (source.equalsIgnoreCase(getString(R.string.final_decession_congratulations))) {

                    View view = inflater.inflate(R.layout.success_fragment, container, false);
                    // Binding runs right after inflation so that resultImage, continueButton and
                    // refNumber exist before this branch sets their content and listeners.
                    initialiseView(view);
                    amount = getArguments().getString("amount");
                    rate = getArguments().getString("rate");
                    repaymentAmount = getArguments().getString("repayment");
                    terms = getArguments().getString("terms");
                    deposit = (TextView) view.findViewById(R.id.deposit);
                    loanAmount = (TextView) view.findViewById(R.id.loan_amount);
                    repaymentText = (TextView) view.findViewById(R.id.repayment);
                    rateOfInterest = (TextView) view.findViewById(R.id.rate_of_interest);
                    loanTerm = (TextView) view.findViewById(R.id.loan_term);
                    congratulationsName = (TextView) view.findViewById(R.id.congratulations_name);
                    // The deposit comes from the loan information model, while the other amounts
                    // come from the arguments; each goes through HomeownerHelper.resolveValue with
                    // the same key and a 0 before it is displayed.
                    deposit.setText((String) HomeownerHelper.resolveValue(185025, dipDataManager.getLoanInformationModel().getDepositAmount(), 0));
                    loanAmount.setText((String) HomeownerHelper.resolveValue(185025, amount, 0));
                    repaymentText.setText((String) HomeownerHelper.resolveValue(185025, repaymentAmount, 0));
                    // Rate and term are shown raw with a resource suffix; a rate argument of "8.5"
                    // becomes "8.5" followed by the percent symbol.
                    rateOfInterest.setText(rate + getString(R.string.percent_symbol));
                    loanTerm.setText(terms + getString(R.string.years_text));
                    resultImage.setImageResource(R.drawable.successful);
                    continueButton.setOnClickListener(new DipReferenceClickListener2(this));
                    approvedAmount = (TextView) view.findViewById(R.id.approved_amount);
                    // The approved amount shows the same argument as the loan amount.
                    approvedAmount.setText((String) HomeownerHelper.resolveValue(185025, amount, 0));
                    // In a joint application the first names of applicants 0 and 1 are joined with
                    // " & " inside the congratulations text; otherwise only applicant 0 is named.
                    if (dipDataManager.getLoanTypeSelectionModel().isJointFlow()) {
                        congratulationsName.setText(getString(R.string.congratulations, dipDataManager.getPersonalDetail(0).getFirstName() + " & " + dipDataManager.getPersonalDetail(1).getFirstName()));
                    } else {
                        congratulationsName.setText(getString(R.string.congratulations, dipDataManager.getPersonalDetail(0).getFirstName()));
                    }
                    return view;
                } else if (source.equalsIgnoreCase(getString(R.string.final_decession_underprocess))) {
                    // The referral screen reuses the decline layout, hides the reason line and
                    // recolours the name heading.
                    View view = inflater.inflate(R.layout.decline_fragment, container, false);
                    initialiseView(view);
                    resultImage.setImageResource(R.drawable.referral);
                    declineName = (TextView) view.findViewById(R.id.decline_name);
                    declineReasonDescription = (TextView) view.findViewById(R.id.decline_reason_description);
                    declineText3 = (HtmlTextView) view.findViewById(R.id.decline_text_3);
                    refNumber = (TextView) view.findViewById(R.id.ref_number);
                    declineName.setTextColor(getResources().getColor(R.color.heading_text));
                    declineReasonDescription.setVisibility(View.GONE);
                    // The Html.fromHtml overload that takes flags exists only from API 24, so
                    // older devices use the single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        declineText3.setText(Html.fromHtml(getResources().getString(R.string.decline_sub_text_5), Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        declineText3.setText(Html.fromHtml(getResources().getString(R.string.decline_sub_text_5)));
                    }
                    // On both non-approval screens the continue button gets a
                    // ReturnToDashboardListener built with this fragment.
                    continueButton.setOnClickListener(new ReturnToDashboardListener(this));
                    callAbsaView = (TextView) view.findViewById(R.id.call_absa_view);
                    callAbsaView.setOnClickListener(new SuccessClickListener(this));
                    return view;

                } else if (source.equalsIgnoreCase(getString(R.string.final_decession_decline))) {
                    // Unlike the referral branch, the decline branch shows the reason from the
                    // arguments and gives the call view a SuccessScreenClickListener.
                    View view = inflater.inflate(R.layout.decline_fragment, container, false);
                    initialiseView(view);
                    declinedReason = getArguments().getString("declined_reason");
                    resultImage.setImageResource(R.drawable.decline_image);
                    declineName = (TextView) view.findViewById(R.id.decline_name);
                    declineReasonDescription = (TextView) view.findViewById(R.id.decline_reason_description);
                    declineText3 = (HtmlTextView) view.findViewById(R.id.decline_text_3);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        declineText3.setText(Html.fromHtml(getResources().getString(R.string.decline_sub_text_3), Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        declineText3.setText(Html.fromHtml(getResources().getString(R.string.decline_sub_text_3)));
                    }

                    callAbsaView = (TextView) view.findViewById(R.id.call_absa_view);
                    callAbsaView.setOnClickListener(new SuccessScreenClickListener(this));
                    declineReasonDescription.setText(declinedReason);
                    continueButton.setOnClickListener(new ReturnToDashboardListener(this));
                    return view;
                }
                // Reached only when source matches none of the three results.
                return null;
            }    

            case 100: {

                Menu menu = (Menu) args[0];
                MenuItem menuClose = menu.findItem(R.id.menuClose);
                // Hides the close action; together with the disabled home button and back
                // handling, the screen is left only through its own buttons.
                menuClose.setVisible(false);
                break;
            }    

            default:
                // The already-reduced key is forwarded, so the base fragment matches against the
                // remainder and not the original key.
                return super.dispatch(key, args);
        }
        return null;
    }

    private void initialiseView(View view) {
        handle(42161, view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        handle(51606, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (View) handle(23506, inflater, container, savedInstanceState);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The key is passed as a sum, and handle reduces the total, 105490, before it matches a
        // case.
        handle(90566 + 14924, menu);
    }

    /**
     * Handles the call button of the call dialog: places a call to tech support
     */
    public DialogInterface.OnClickListener callListener = new DialogInterface.OnClickListener() {

        // Has no default branch, so any key that misses the single case does nothing and returns
        // null.
        private Object handle(int RANDOM, Object... args) {
            switch (RANDOM % (0xeb67ebb2 ^ SeedProvider.seedValue())) {


                case 28005 - 26826: {

                    DialogInterface dialog = (DialogInterface) args[0];
                    int id = (Integer) args[1];
                    // Reports the OK choice, using the same message string for three of the
                    // fields, before any call is attempted.
                    RequestHeaderInterceptor.sendEvent(2, getResources().getString(R.string.text_call_absa_support_message_ok),
                            getResources().getString(R.string.action_settings),
                            getResources().getString(R.string.text_call_absa_support_message_ok),
                            getResources().getString(R.string.text_call_absa_support_message_ok));

                    // The support number is read from the string resources
                    String mobileNumber = getActivity().getResources()
                            .getString(R.string.absa_tech_support);
                    // ACTION_CALL places the call directly instead of opening the dialer, which is
                    // why the CALL_PHONE permission is checked first.
                    Intent intentCallPhone = new Intent(Intent.ACTION_CALL);
                    intentCallPhone.setData(Uri.parse("tel:" + mobileNumber));
                    // Without the permission, this click only requests it with request code 1 and
                    // starts no call; the call starts only when the permission is already granted.
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager
                            .PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                    } else {
                        getActivity().startActivity(intentCallPhone);
                    }

                }

            }
            return null;
        }

        @Override
        public void onClick(DialogInterface dialog, int id) {
            handle(65211 + 1544, dialog, id);
        }

        public Object dispatch(int RANDOM, Object... args) {
            return handle(RANDOM, args);
        }

    };

    /**
     * Handles the cancel button of the call dialog
     */
    public DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {

        private Object handle(int RANDOM, Object... args) {
            // Follows the same one-case pattern as callListener, so keys that miss the case do
            // nothing.
            switch (RANDOM % (0xeb67ebb2 ^ SeedProvider.seedValue())) {


                case 28005 - 26826: {

                    DialogInterface dialog = (DialogInterface) args[0];
                    int id = (Integer) args[1];
                    // Reports the cancel choice before closing the dialog.
                    RequestHeaderInterceptor.sendEvent(2, getResources().getString(R.string.text_call_absa_support_message_cancel),
                            getResources().getString(R.string.action_settings),
                            getResources().getString(R.string.text_call_absa_support_message_cancel),
                            getResources().getString(R.string.text_call_absa_support_message_cancel));
                    // Cancelling also triggers any cancel listener that DialogHelper attached to
                    // the dialog.
                    dialog.cancel();

                }

            }
            return null;
        }

        @Override
        public void onClick(DialogInterface dialog, int id) {
            handle(195864 + 6727, dialog, id);
        }

        public Object dispatch(int RANDOM, Object... args) {
            return handle(RANDOM, args);
        }

    };

    @Override
    public Object dispatch(int RANDOM, Object... args) {
        return handle(RANDOM, args);
    }
}
