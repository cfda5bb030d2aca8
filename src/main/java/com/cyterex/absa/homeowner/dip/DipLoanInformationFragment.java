/*
 * Runs the loan-details step of a home loan flow. Each lifecycle callback passes a code to
 * dispatchFragment, which reduces it modulo a seed-derived value and runs the matching case. The
 * creation case stores the action bar and the shared loan information model. The view case needs
 * that action bar; it inflates the layout, wires the amount fields, tooltips, property-type radio
 * group and continue button, and loads the loan type model. dispatchValidation chains three field
 * checks that rely on the widgets and loan type model set up in the view case.
 */
package com.cyterex.absa.homeowner.dip;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.DipLoanAmountWatcher;
import com.cyterex.absa.homeowner.DipLoanClickListener;
import com.cyterex.absa.homeowner.HomeownerHelper;
import com.cyterex.absa.homeowner.LoanInfoClickListener;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.RadioGroupHelper;
import com.cyterex.absa.homeowner.ApplicantTypes;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.dip.models.DIPDataManager;
import com.cyterex.absa.homeowner.dip.models.LoanInformationModel;
import com.cyterex.absa.homeowner.dip.models.LoanTypeSelectionModel;

import uk.co.cyterex.components.customviews.StatusSeekBar;
import uk.co.cyterex.components.customviews.ViewMoreTextView;

public class DipLoanInformationFragment extends BaseFragment implements DialogInterface.OnClickListener {
    /**
     * Set to the loan-details position of the progress tracker when the view is built.
     */
    public StatusSeekBar seekBar;
    public DialogHelper dialogHelper;
    /**
     * Comes from the data manager in the creation case and stays null until that case runs.
     */
    public LoanInformationModel loanInformationModel;
    // The same model under the name the continue listener uses.
    public LoanInformationModel loanInformation;
    /**
     * Loaded in the view case, not the creation case. The price check and the property value label
     * both read isSwitchToAbsa from it, so they need the view to exist first.
     */
    public LoanTypeSelectionModel loanTypeModel;
    public Button continueButton;
    public RadioGroupHelper propertyTypeHelper;
    public ViewMoreTextView houseInfo;
    public ViewMoreTextView vacantLandInfo;
    public ViewMoreTextView depositBenefitsInfo;
    public ViewMoreTextView propertyTypeSectionalInfo;
    public ViewMoreTextView smallHoldingsInfo;
    public ViewMoreTextView duetSectionalInfo;
    /**
     * CustomET is used here as an EditText: the view case attaches watchers to it and the
     * validation cases read its text.
     */
    public CustomET maximumLoanAmountField;
    public CustomET depositAmountField;
    public Spinner loanTermSpinner;
    public ImageView loanAmountInfoButton;
    public TextView loanAmountText;
    public TextView propertyValueText;
    /**
     * Holds a reference to this fragment, assigned in the creation case.
     */
    public BaseFragment baseFragment;
    private ActionBar actionBar;
    /**
     * Both manager fields are filled by the same static getDIPDataManager call, one in the
     * creation case and one in the view case.
     */
    private DIPDataManager dataManager;
    private DIPDataManager typeDataManager;

    /**
     * Public entry point that hands the raw code to dispatchFragment, where it is reduced.
     */
    @Override
    public Object dispatch(int code, Object... args) {
        return dispatchFragment(code, args);
    }

    // Runs the field validations in turn and returns the first error message, or null.
    public static Object dispatchValidation(int code, Object... args) {
        // Only a code whose remainder under the seed-derived modulus is 2 runs the checks. Every
        // other remainder also returns null.
        switch (code % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 2:
                DipLoanInformationFragment fragment = (DipLoanInformationFragment) args[0];
                Resources fragmentResources = fragment.getResources();
                // Each later check runs only when the one before it returned null. So at most one
                // widget asks for focus, and only the first message is returned.
                String error = (String) fragment.dispatchFragment(142868, fragment.maximumLoanAmountField, fragmentResources);
                if (error == null) {
                    error = (String) fragment.dispatchFragment(140525, fragment.depositAmountField, fragmentResources);
                    if (error == null) {
                        error = (String) fragment.dispatchFragment(145211, fragment.loanTermSpinner, fragmentResources);
                    }
                }
                return error;
            default:
                return null;
        }
    }

    private Object dispatchFragment(int code, Object... args) {
        Object result = null;
        // Every case label below is matched against this remainder, not against the raw code.
        int reducedCode = code % (0xeb67ebb2 ^ SeedProvider.seed());
        switch (reducedCode) {
            // Empty-field check. When the field is empty it takes focus, and the message always
            // names the deposit amount label, whatever EditText is passed.
            case 5:
                EditText depositText = (EditText) args[0];
                Resources resources = (Resources) args[1];
                if (TextUtils.isEmpty(depositText.getText())) {
                    depositText.requestFocus();
                    result = resources.getString(R.string.calc_field_error_txt, getString(R.string.dip_deposit_amount));
                } else {
                    result = null;
                }

                break;
            // Two-stage price check: first an empty field, then a value that comes out as zero.
            // Each stage has its own message template.
            case 6:
                EditText priceText = (EditText) args[0];
                resources = (Resources) args[1];
                // The zero check below works on this trimmed text, after it passes through
                // HomeownerHelper and before it is parsed as a long.
                String marketValue = priceText.getText().toString().trim();
                if (TextUtils.isEmpty(priceText.getText())) {
                    priceText.requestFocus();
                    // The label depends on the loan type. Switching loans are described by market
                    // value, all others by purchase price.
                    if (loanTypeModel.isSwitchToAbsa()) {
                        result = getString(R.string.dip_market_value_small1);
                    } else {
                        result = getString(R.string.dip_purchase_price_small1);
                    }

                    // The chosen label is replaced by the full error sentence that wraps it, so
                    // the returned value is the formatted message.
                    result = resources.getString(R.string.purchace_price_error, result);
                } else if (!TextUtils.isEmpty(marketValue) && Long.parseLong((String) HomeownerHelper.invoke(224878, marketValue)) == 0) {
                    priceText.requestFocus();
                    if (loanTypeModel.isSwitchToAbsa()) {
                        result = getString(R.string.dip_market_value_small);
                    } else {
                        result = getString(R.string.dip_purchase_price_small);
                    }

                    result = resources.getString(R.string.purchace_price_error_1, result);
                } else {
                    result = null;
                }

                break;
            // Position 0 of the loan term spinner counts as no selection, so the user must pick a
            // later entry to pass.
            case 7:
                Spinner loanTermSpinner = (Spinner) args[0];
                resources = (Resources) args[1];
                if (loanTermSpinner.getSelectedItemPosition() == 0) {
                    loanTermSpinner.requestFocus();
                    result = resources.getString(R.string.select_loan_term);
                } else {
                    result = null;
                }

                break;
            // Creation case. The parent onCreate runs first, then the fields that the view case
            // and the listeners read are stored.
            case 82:
                super.onCreate((Bundle) args[0]);
                actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
                dataManager = DIPDataManager.getDIPDataManager();
                loanInformationModel = dataManager.getLoanInformationModel();
                // Both fields point to the same model object, so a change made through either
                // field shows up through the other.
                loanInformation = loanInformationModel;
                baseFragment = this;
                break;
            // View case. It uses the actionBar stored by the creation case, so that case must have
            // run first or these calls fail on null.
            case 86:
                LayoutInflater inflater = (LayoutInflater) args[0];
                ViewGroup container = (ViewGroup) args[1];
                Bundle savedInstanceState = (Bundle) args[2];
                actionBar.setTitle(getString(R.string.home_loan_decision_in_principle));
                actionBar.setHomeButtonEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
                typeDataManager = DIPDataManager.getDIPDataManager();
                loanTypeModel = typeDataManager.getLoanTypeSelectionModel();
                View view = inflater.inflate(R.layout.dip_loan_information_fragment, container, false);
                result = view;
                seekBar = (StatusSeekBar) view.findViewById(R.id.seek_bar);
                // The seek bar position is the ordinal of LOAN_DETAILS in the progress tracker
                // enum.
                seekBar.setProgress(ApplicantTypes.HLE_PROGRESS_TRACKER.LOAN_DETAILS.ordinal());
                maximumLoanAmountField = (CustomET) view.findViewById(R.id.dip_maximum_loan_amount);
                depositBenefitsInfo = (ViewMoreTextView) view.findViewById(R.id.benefits_to_paying_a_deposit);
                // Each info view gets its tooltip text from resources through its own dispatch
                // call, with a true flag.
                depositBenefitsInfo.dispatch(72605, getResources().getString(R.string.benefits_dialog_message), true);
                houseInfo = (ViewMoreTextView) view.findViewById(R.id.info_property_type_house);
                houseInfo.dispatch(128813,
                        getResources().getString(R.string.dip_property_type_house_tool_tip_text), true);
                propertyTypeSectionalInfo = (ViewMoreTextView) view.findViewById(R.id.info_property_type_sectional_title_unit);
                propertyTypeSectionalInfo.dispatch(156917,
                        getResources().getString(R.string.dip_property_type_sectional_title_unit_tool_tip_text), true);
                vacantLandInfo = (ViewMoreTextView) view.findViewById(R.id.info_property_type_vacant_land);
                vacantLandInfo.dispatch(147549,
                        getResources().getString(R.string.dip_property_type_vacant_land_tool_tip_text), true);
                duetSectionalInfo = (ViewMoreTextView) view.findViewById(R.id.info_property_type_duet_sectional_title);
                duetSectionalInfo.dispatch(185021,
                        getResources().getString(R.string.dip_property_type_duet_sectional_title_tool_tip_text), true);
                smallHoldingsInfo = (ViewMoreTextView) view.findViewById(R.id.info_property_type_residential_small_holdings);
                smallHoldingsInfo.dispatch(100709,
                        getResources().getString(R.string.dip_property_type_residential_small_holdings_tool_tip_text), true);
                depositAmountField = (CustomET) view.findViewById(R.id.dip_deposit_amount);
                EditText maximumLoanText = maximumLoanAmountField;
                // Each amount field gets its own watcher, bound to this fragment and to that
                // field.
                maximumLoanText.addTextChangedListener(new DipLoanAmountWatcher(this, maximumLoanText));
                EditText depositAmountText = depositAmountField;
                depositAmountText.addTextChangedListener(new DipLoanAmountWatcher(this, depositAmountText));
                this.loanTermSpinner = (Spinner) view.findViewById(R.id.dip_loan_term_spinner);
                loanAmountInfoButton = (ImageView) view.findViewById(R.id.dip_loan_amt_info_button);
                loanAmountText = (TextView) view.findViewById(R.id.dip_loan_amount);
                propertyValueText = (TextView) view.findViewById(R.id.dip_property_value);
                // Picks the label with the same loan-type rule as the price check, so the
                // on-screen label and the error wording match.
                if (loanTypeModel.isSwitchToAbsa()) {
                    propertyValueText.setText(Html.fromHtml(getString(R.string.dip_maximum_purchase_price_custom,
                            getString(R.string.dip_market_value_small))));
                } else {
                    propertyValueText.setText(Html.fromHtml(getString(R.string.dip_maximum_purchase_price_custom,
                            getString(R.string.dip_purchase_price_small))));
                }
                continueButton = (Button) view.findViewById(R.id.dip_loan_info_cont_btn);
                // The continue listener gets this fragment, which gives it access to the public
                // fields set above.
                continueButton.setOnClickListener(new LoanInfoClickListener(this));
                String loanAmountTitle = getResources().getString(R.string.dip_loan_amount);
                loanAmountInfoButton.setOnClickListener(new DipLoanClickListener(this, R.string.dip_loan_amount,
                        R.string.dip_loan_amount_info, loanAmountTitle));
                // Groups the five property-type radio buttons into one helper, so they act as a
                // single choice.
                propertyTypeHelper = new RadioGroupHelper(view, R.id.property_type_house, R.id.property_type_duet_sectional_title,
                        R.id.property_type_residential_small_holdings, R.id.property_type_sectional_title_unit,
                        R.id.property_type_vacant_land);
                break;
            // Dialog click case. The button index is read but not used. Any button clears the
            // deposit field and gives it focus.
            case 1179:
                DialogInterface dialog = (DialogInterface) args[0];
                ((Integer) args[1]).intValue();
                depositAmountField.requestFocus();
                depositAmountField.setText("");
                break;
            default:
                // Codes that match no case go to BaseFragment.dispatch with the reduced code, not
                // the original.
                return super.dispatch(reducedCode, args);
        }

        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The Bundle is passed on as the single argument that the creation case reads.
        dispatchFragment(114840, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Whatever dispatchFragment returns is cast to View. Only the view case sets result to the
        // inflated layout.
        return (View) dispatchFragment(142948, inflater, container, savedInstanceState);
    }

    @Override
    public void onClick(DialogInterface dialog, int variable) {
        // The dialog and the button index are boxed into the argument array that the dialog click
        // case unpacks.
        dispatchFragment(38651, dialog, variable);
    }
}
