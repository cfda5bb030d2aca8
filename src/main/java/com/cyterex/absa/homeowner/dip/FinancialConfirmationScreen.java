/*
 * Shows the confirmation screen of the home loan decision-in-principle flow for one applicant,
 * pre-filled from the shared DIPDataManager, and checks the editable contact and loan fields.
 * onCreate stores the action bar, the data manager, the loan type model and the applicant type
 * from the arguments, and onCreateView relies on all of them, so it must run first. onCreateView
 * inflates the layout, binds every view to a public field, and attaches the continue, deposit,
 * finance confirmation and contact method listeners, each given this fragment. isValidInput runs
 * the private validators in a fixed order and returns the first error message. onClick handles a
 * dialog button by clearing the deposit.
 */
package com.cyterex.absa.homeowner.dip;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyterex.absa.homeowner.AmountUtils;
import com.cyterex.absa.homeowner.AppMainBaseActivity;
import com.cyterex.absa.homeowner.ApplicantTypes;
import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.ContactMethodListener;
import com.cyterex.absa.homeowner.ContinueClickListener;
import com.cyterex.absa.homeowner.DepositAmountWatcher;
import com.cyterex.absa.homeowner.FinancialConfirmationListener;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.dip.models.DIPDataManager;
import com.cyterex.absa.homeowner.dip.models.LoanTypeSelectionModel;

import uk.co.cyterex.components.customviews.StatusSeekBar;

public class FinancialConfirmationScreen extends BaseFragment implements DialogInterface.OnClickListener {
    /**
     * Position in loanTermArray of the stored loan term, found in onCreateView. It is only
     * assigned on a match, so with no match it keeps its earlier value, which is 0 the first time.
     */
    public int loanTermIndex;
    public RadioGroup contactMethodGroup;
    public CheckBox financeConfirmationCheck;
    public StatusSeekBar seekBar;
    public TextView maxPurchasePriceText;
    public TextView propertyTypeText;
    public CustomET monthlySalaryDeduction;
    public CustomET monthlyFixedDebts;
    public CustomET monthlyLivingExpense;
    public CustomET homeLoanRepayment;
    public CustomET maximumPurchasePrice;
    public Button continueButton;
    public TextView titleView;
    public TextView firstNameView;
    public TextView surnameView;
    public TextView saId;
    public TextView empStatus;
    public TextView empSince;
    public TextView grossMonthlySalary;
    public Spinner loanTermSpinner;
    public TextView loanAmountRequired;

    public EditText cellPhone;
    public EditText email;
    public CustomET otherMonthlyIncome;

    public CustomET depositAmount;
    public DIPDataManager dipDataManager;
    public LoanTypeSelectionModel loanTypeModel;
    private ActionBar actionBar;
    /**
     * Read from the APPLICANT argument. Every per-applicant lookup uses applicantType - 1, so a
     * value of 1 reads index 0.
     */
    public int applicantType;
    public BaseFragment fragment;
    public TextView titleText;
    /**
     * Filled from R.array.loan_term_array in onCreateView before the search that sets
     * loanTermIndex.
     */
    public String[] loanTermArray;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept here because onCreateView sets the title and home button on it before anything
        // else.
        actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        dipDataManager = DIPDataManager.getDIPDataManager();
        loanTypeModel = dipDataManager.getLoanTypeSelectionModel();
        // The argument must be present, because applicantType - 1 indexes the personal, additional
        // and financial detail lookups.
        applicantType = getArguments().getInt("APPLICANT");
        fragment = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        actionBar.setTitle(getString(R.string.home_loan_decision_in_principle));

        // In a joint flow, an applicant type other than JOINT gets back touch disabled and the up
        // caret shown. Every other case gets back touch enabled and no caret. isBackTouchEnabled
        // returns the inverse of this same condition.
        if (loanTypeModel.isJointFlow() && applicantType != ApplicantTypes.HLE_APPLICANT_TYPE.JOINT.ordinal()) {
            ((AppMainBaseActivity) activity).setBackTouchEnabled(false);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        } else {
            ((AppMainBaseActivity) activity).setBackTouchEnabled(true);
            actionBar.setHomeButtonEnabled(false); // disable the button
            actionBar.setDisplayHomeAsUpEnabled(false); // remove the left caret
        }

        View view = inflater.inflate(R.layout.confirmation_financial_screen, container, false);

        seekBar = (StatusSeekBar) view.findViewById(R.id.seek_bar);
        // The seek bar shows progress equal to the CONFIRMATION step's ordinal in the progress
        // tracker enum.
        seekBar.setProgress(ApplicantTypes.HLE_PROGRESS_TRACKER.CONFIRMATION.ordinal());

        titleText = ((TextView) view.findViewById(R.id.confirmation_title));

        String personalDetailTitle = "";
        // Only a joint flow names the applicant in the title. For a first name of Sam, the title
        // becomes the confirmation string followed by " for Sam".
        if (loanTypeModel.isJointFlow()) {
            personalDetailTitle = " for " + dipDataManager.getPersonalDetail(applicantType - 1).getFirstName();
        }

        titleText.setText(getResources().getString(R.string.confirmation) + personalDetailTitle);
        continueButton = (Button) view.findViewById(R.id.continue_btn);
        continueButton.setOnClickListener(new ContinueClickListener(this));

        cellPhone = (EditText) view.findViewById(R.id.etCellPhone);
        email = (EditText) view.findViewById(R.id.etEmail);
        otherMonthlyIncome = (CustomET) view.findViewById(R.id.confirm_other_monthly_income);
        monthlySalaryDeduction = (CustomET) view.findViewById(R.id.monthly_salary_deduction);
        monthlyFixedDebts = (CustomET) view.findViewById(R.id.monthly_fixed_debts);
        monthlyLivingExpense = (CustomET) view.findViewById(R.id.monthly_living_expense);
        homeLoanRepayment = (CustomET) view.findViewById(R.id.rent_home_loan_repayment);
        maximumPurchasePrice = (CustomET) view.findViewById(R.id.maximum_purchase_price);
        depositAmount = (CustomET) view.findViewById(R.id.deposit_amount);
        // Both amount fields share the DepositAmountWatcher type, but each gets its own instance
        // bound to the field it watches.
        maximumPurchasePrice.addTextChangedListener(new DepositAmountWatcher(this, maximumPurchasePrice));
        depositAmount.addTextChangedListener(new DepositAmountWatcher(this, depositAmount));

        titleView = (TextView) view.findViewById(R.id.tvTitle);
        firstNameView = (TextView) view.findViewById(R.id.tvFirstName);
        surnameView = (TextView) view.findViewById(R.id.tvSurname);
        saId = (TextView) view.findViewById(R.id.tvSaId);
        empStatus = (TextView) view.findViewById(R.id.tvEmpStatus);
        empSince = (TextView) view.findViewById(R.id.tvEmpSince);
        grossMonthlySalary = (TextView) view.findViewById(R.id.tvGrossMonthlySalary);
        loanTermSpinner = (Spinner) view.findViewById(R.id.spLoanTerm);
        loanAmountRequired = (TextView) view.findViewById(R.id.tvLoanAmountRequired);

        maxPurchasePriceText = (TextView) view.findViewById(R.id.max_purchase_price);
        propertyTypeText = (TextView) view.findViewById(R.id.selected_property_type);

        // if joint pre-selected user can be allowed to edit the details on confirmation screen
        if (applicantType == ApplicantTypes.HLE_APPLICANT_TYPE.JOINT.ordinal()) {
            maximumPurchasePrice.setEnabled(true);
            depositAmount.setEnabled(true);
            loanTermSpinner.setEnabled(true);
        }

        // The label uses the market value wording when switching to Absa and the purchase price
        // wording otherwise. validatePurchasePrice makes the same choice for its error messages.
        if (loanTypeModel.isSwitchToAbsa()) {
            maxPurchasePriceText.setText(Html.fromHtml(
                    getString(R.string.dip_maximum_purchase_price_custom, getString(R.string.dip_market_value_small))));
        } else {
            maxPurchasePriceText.setText(Html.fromHtml(
                    getString(R.string.dip_maximum_purchase_price_custom, getString(R.string.dip_purchase_price_small))));
        }

        financeConfirmationCheck = (CheckBox) view.findViewById(R.id.finance_confirmation_check);
        financeConfirmationCheck.setOnCheckedChangeListener(new FinancialConfirmationListener(this));
        loanTermArray = getResources().getStringArray(R.array.loan_term_array);
        contactMethodGroup = (RadioGroup) view.findViewById(R.id.preferredContactMethodRadioGroup);
        contactMethodGroup.setOnCheckedChangeListener(new ContactMethodListener(this));

        titleView.setText(dipDataManager.getPersonalDetail(applicantType - 1).getTitle());
        firstNameView.setText(dipDataManager.getPersonalDetail(applicantType - 1).getFirstName());
        surnameView.setText(dipDataManager.getPersonalDetail(applicantType - 1).getSurname());
        saId.setText(dipDataManager.getPersonalDetail(applicantType - 1).getSaId());

        StringBuilder propertyTypeStringBuilder = new StringBuilder();
        String selectedPropertyType = dipDataManager.getLoanInformationModel().getPropertyType();

        // Each one-letter code from the loan information model picks a property type label. Both
        // "D" and any unmatched code show the house label.
        if (selectedPropertyType.equals("D")) {
            propertyTypeStringBuilder.append(getActivity().getString(R.string.dip_property_type_house));
        }
        else if (selectedPropertyType.equals("S")) {
            propertyTypeStringBuilder.append(getActivity().getString(R.string.dip_property_type_sectional_title_unit));
        }
        else if (selectedPropertyType.equals("V")) {
            propertyTypeStringBuilder.append(getActivity().getString(R.string.dip_property_type_vacant_land));
        }
        else if (selectedPropertyType.equals("U")) {
            propertyTypeStringBuilder.append(getActivity().getString(R.string.dip_property_type_duet_sectional_title));
        }
        else if (selectedPropertyType.equals("R")) {
            propertyTypeStringBuilder.append(getActivity().getString(R.string.dip_property_type_residential_small_holdings));
        }
        else {
            propertyTypeStringBuilder.append(getActivity().getString(R.string.dip_property_type_house));
        }

        propertyTypeText.setText(propertyTypeStringBuilder.toString());

        // This is a case-insensitive match against the cellphone resource string. Any other stored
        // value, including an empty one, selects the email radio button.
        if (dipDataManager.getAdditionalDetailsObject(applicantType - 1).getPreferredContactMethod().equalsIgnoreCase(getResources().getString(R.string.preffered_contact_cellphone))) {
            contactMethodGroup.check(R.id.cellphoneRadiobutton);
        } else {
            contactMethodGroup.check(R.id.emailRadiobutton);
        }

        empStatus.setText(dipDataManager.getAdditionalDetailsObject(applicantType - 1).getEmploymentStatus());
        empSince.setText(dipDataManager.getAdditionalDetailsObject(applicantType - 1).getEmployedSince());
        // An empty salary string is shown as the literal "R0". Any other value is formatted by
        // AmountUtils.amountWithCurrencyAndFormat with 0 as its second argument.
        grossMonthlySalary.setText((dipDataManager.getAdditionalDetailsObject(applicantType - 1)
                .getGrossMonthlySalary().equals("")) ? "R0" :
                AmountUtils.amountWithCurrencyAndFormat(dipDataManager.getAdditionalDetailsObject(applicantType - 1)
                        .getGrossMonthlySalary(), 0));

        // This is a linear, case-insensitive search, and the first equal entry wins. For example,
        // if the stored term matches entry 3, loanTermIndex becomes 3.
        for (int i = 0; i < loanTermArray.length; i++) {
            if (loanTermArray[i].equalsIgnoreCase(dipDataManager.getLoanInformationModel().getLoanTerm())) {
                loanTermIndex = i;
                break;
            }
        }

        loanTermSpinner.setSelection(loanTermIndex);

        // This follows the same "R0" rule as the gross monthly salary.
        loanAmountRequired.setText((dipDataManager.getLoanInformationModel().getLoanAmountRequired().equals("")) ? "R0" :
                AmountUtils.amountWithCurrencyAndFormat(dipDataManager.getLoanInformationModel().getLoanAmountRequired(), 0));

        cellPhone.setText(dipDataManager.getAdditionalDetailsObject(applicantType - 1).getCellPhone());
        email.setText(dipDataManager.getAdditionalDetailsObject(applicantType - 1).getEmailAddress());
        otherMonthlyIncome.setText(dipDataManager.getAdditionalDetailsObject(applicantType - 1).getOtherMonthlySalary());
        monthlySalaryDeduction.setText(dipDataManager.getFinancialInformationModel(applicantType - 1).getMonthlySalaryDeductions());
        monthlyFixedDebts.setText(dipDataManager.getFinancialInformationModel(applicantType - 1).getMonthlyFixedDebExpenses());
        monthlyLivingExpense.setText(dipDataManager.getFinancialInformationModel(applicantType - 1).getMonthlyLivingExpenses());
        homeLoanRepayment.setText(dipDataManager.getFinancialInformationModel(applicantType - 1).getHomeLoanToBeCancelled());
        // The DepositAmountWatchers were attached earlier, and setText triggers a TextWatcher, so
        // loading these two stored values already runs the watchers.
        maximumPurchasePrice.setText(dipDataManager.getLoanInformationModel().getMaximumPurchase());
        depositAmount.setText(dipDataManager.getLoanInformationModel().getDepositAmount());

        return view;
    }

    // Back is allowed unless this is the first applicant of a joint application
    public boolean isBackTouchEnabled() {
        // Back is disabled only when a joint flow is active and the applicant type is not JOINT.
        return !loanTypeModel.isJointFlow() || applicantType == ApplicantTypes.HLE_APPLICANT_TYPE.JOINT.ordinal();
    }

    // Returns the first validation error, or null when all inputs are valid
    public String isValidInput() {
        // The checks run in this order: cell phone, email, purchase price, deposit, then loan
        // term. Each later check runs only if the earlier ones returned null, so only the first
        // failing field requests focus.
        Resources resources = getResources();
        String errorStr = validateCellPhone(cellPhone, resources);

        if (errorStr == null) {
            errorStr = validateEmail(email, resources);

            if (errorStr == null) {
                errorStr = validatePurchasePrice(maximumPurchasePrice, resources);

                if (errorStr == null) {
                    errorStr = validateDepositAmount(depositAmount, resources);

                    if (errorStr == null) {
                        errorStr = validateLoanTerm(loanTermSpinner, resources);
                    }
                }
            }
        }
        return errorStr;
    }

    /**
     * This returns true only when minimumSecuredLoan is positive and the price reaches it. With a
     * minimum of 50000, a price of 60000 gives true and 40000 gives false. A minimum of 0 gives
     * false for any price.
     */
    public boolean isLoanAmountLessThanFiftyThousand(long maxPurchasePrice, long minimumSecuredLoan) {
        return minimumSecuredLoan > 0 && maxPurchasePrice >= minimumSecuredLoan;
    }

    private String validateCellPhone(EditText view, Resources r) {
        // After trimming, a number passes only if it is exactly 10 characters long and starts with
        // "0", such as "0123456789". Empty input gets the enter-number message, and anything else
        // gets the invalid-number message.
        String contactNum = view.getText().toString().trim();
        if (contactNum.isEmpty()) {
            view.requestFocus();
            return r.getString(R.string.lead_res_enter_ph);
        }
        if (contactNum.length() == 10 && contactNum.startsWith("0")) {
            return null;
        }
        view.requestFocus();
        return r.getString(R.string.lead_res_invalid_ph);
    }

    private String validateEmail(EditText view, Resources r) {
        // Empty and malformed addresses return the same message. Non-empty text is matched against
        // Android's Patterns.EMAIL_ADDRESS.
        String emailStr = view.getText().toString().trim();
        if (emailStr.length() == 0) {
            view.requestFocus();
            return r.getString(R.string.settings_personal_details_fragment_invalid_email);
        }
        if (emailStr.length() > 0 && !Patterns.EMAIL_ADDRESS.matcher(emailStr).matches()) {
            view.requestFocus();
            return r.getString(R.string.settings_personal_details_fragment_invalid_email);
        }
        return null;
    }

    private String validatePurchasePrice(EditText view, Resources r) {
        // Empty text gets purchace_price_error. Text whose AmountUtils.getStrippedNumbers result
        // parses to 0 gets purchace_price_error_1. Both messages use the same market value or
        // purchase price wording as the screen label.
        String maxPrice = view.getText().toString().trim();

        if (TextUtils.isEmpty(maxPrice)) {
            view.requestFocus();
            return r.getString(R.string.purchace_price_error, loanTypeModel.isSwitchToAbsa() ? getString(R.string.dip_market_value_small) : getString(R.string.dip_purchase_price_small));
        }
        if (maxPrice.length() > 0 && Long.parseLong(AmountUtils.getStrippedNumbers(maxPrice)) == 0L) {
            view.requestFocus();
            return r.getString(R.string.purchace_price_error_1, loanTypeModel.isSwitchToAbsa() ? getString(R.string.dip_market_value_small) : getString(R.string.dip_purchase_price_small));
        }
        return null;
    }

    private String validateDepositAmount(EditText view, Resources r) {
        // Only emptiness is checked here, so any non-empty deposit passes, including a zero
        // amount.
        String dep = view.getText().toString().trim();
        if (TextUtils.isEmpty(dep)) {
            view.requestFocus();
            return r.getString(R.string.calc_field_error_txt, getString(R.string.dip_deposit_amount));
        }
        return null;
    }

    private String validateLoanTerm(Spinner spinner, Resources r) {
        // Spinner position 0 counts as no selection and is rejected. This includes the case where
        // no stored loan term matched and loanTermIndex stayed 0.
        if (spinner.getSelectedItemPosition() == 0) {
            spinner.requestFocus();
            return r.getString(R.string.select_loan_term);
        }
        return null;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so any dialog button focuses the deposit field and clears
        // it. Clearing it also runs its DepositAmountWatcher.
        depositAmount.requestFocus();
        depositAmount.setText("");
    }
}
