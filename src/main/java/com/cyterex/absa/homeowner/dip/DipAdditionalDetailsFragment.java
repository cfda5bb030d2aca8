/*
 * Builds the additional details step for one applicant, refills it from that applicant's stored
 * model, and checks the entries before they are saved. onCreate picks the applicant and fetches
 * the matching AdditionalDetailsModel from the shared DIPDataManager. onCreateView binds every
 * field, attaches the radio, date, calculator and continue listeners, and only then checks the
 * radios that match the stored values. The listeners call back into the fragment: the picked date
 * arrives through invoke, and validation and field enabling go through the static invokeStatic,
 * which takes the fragment as its first argument.
 */
package com.cyterex.absa.homeowner.dip;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.ContactPreferenceListener;
import com.cyterex.absa.homeowner.DipDatePickerClickListener;
import com.cyterex.absa.homeowner.DipDetailsClickListener;
import com.cyterex.absa.homeowner.EmploymentStatusListener;
import com.cyterex.absa.homeowner.HomeownerHelper;
import com.cyterex.absa.homeowner.InvokeHandler;
import com.cyterex.absa.homeowner.OtherIncomeClickListener;
import com.cyterex.absa.homeowner.PhoneNumberValidator;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.RadioVisibilityListener;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.dip.models.AdditionalDetailsModel;
import com.cyterex.absa.homeowner.dip.models.DIPDataManager;
import com.cyterex.absa.homeowner.dip.models.LoanTypeSelectionModel;
import com.cyterex.absa.homeowner.dip.models.OtherMonthalyIncomeCalculatorModel;

/**
 * Additional details step of the home loan estimator: contact numbers and the preferred contact
 * method, employment status, employment date and gross salary, and other monthly income (taken
 * from the other income calculator). Continue (DipDetailsClickListener) validates through
 * invokeStatic case 6 and copies the fields into dipRequest, the applicant's AdditionalDetailsModel.
 * In a joint flow each applicant gets an instance, picked by the "APPLICANT" argument (1 or 2).
 */
public class DipAdditionalDetailsFragment extends BaseFragment implements InvokeHandler {

    /**
     * Employment choices; their ordinals are what the screen stores.
     */
    public enum employeeStatusSelection {
        PERMANENT,
        PART_TIME,
        /**
         * UNEMPLOYED, ordinal 2, is the only status that skips the employed since and salary
         * fields, both when the screen is refilled and in the case 6 checks.
         */
        UNEMPLOYED
    }

    /**
     * Fetched once in onCreate at index applicant - 1, so index 0 holds the first applicant's
     * details and index 1 the second's.
     */
    public AdditionalDetailsModel dipRequest;
    public LoanTypeSelectionModel flow;
    public DIPDataManager dipDataManager;
    public int applicant;
    /**
     * After onCreate this always equals applicant.
     */
    public int applicantType;

    public EditText cellPhoneField;
    public EditText emailField;
    public RadioGroup contactMethodGroup;
    /**
     * Stays empty until a contact method is chosen. Case 6 rejects an empty value and compares it
     * case-sensitively with the email contact string.
     */
    public String preferredContact = "";

    public RadioGroup employmentStatusGroup;
    /**
     * -1 means no status has been chosen. Any other value is an employeeStatusSelection ordinal: 0
     * permanent, 1 part-time, 2 unemployed.
     */
    public int selectedEmploymentStatus = -1;
    public String employmentStatusText = "";
    public View employerDetailsView;
    public EditText employedSinceField;
    /**
     * Refers to the same EditText as employedSinceField; onCreateView assigns both.
     */
    public EditText datePickerState;
    public EditText grossSalaryField;
    public View grossSalaryLayout;

    public RadioGroup otherIncomeGroup;
    /**
     * Read by case 6: while this is set, the other monthly income field must not be blank.
     */
    public boolean yesSelected;
    public View detailsLayout;
    public EditText otherSalaryField;
    public View otherIncomeCalculatorView;

    public Button continueButton;
    private ActionBar actionBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateView calls methods on this bar, so the host must be an AppCompatActivity that
        // supplies one.
        actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        dipDataManager = DIPDataManager.getDIPDataManager();
        flow = dipDataManager.getLoanTypeSelectionModel();
        // A single applicant is applicant 1; in a joint flow the argument says which one.
        applicant = 1;
        // Outside a joint flow the argument is ignored. In a joint flow a missing key also falls
        // back to 1. For example, APPLICANT 2 selects index 1 on the next lines.
        if (flow.isJointFlow() && getArguments() != null) {
            applicant = getArguments().getInt("APPLICANT", 1);
        }
        applicantType = applicant;
        dipRequest = dipDataManager.getAdditionalDetailsObject(applicant - 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        actionBar.setTitle(R.string.home_loan_decision_in_principle);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        View view = inflater.inflate(R.layout.dip_additional_details_fragment, container, false);

        cellPhoneField = (EditText) view.findViewById(R.id.dip_cellphone_no);
        emailField = (EditText) view.findViewById(R.id.dip_email_address);
        contactMethodGroup = (RadioGroup) view.findViewById(R.id.dip_contact_method_radio_grp);
        contactMethodGroup.setOnCheckedChangeListener(new ContactPreferenceListener(this));

        employmentStatusGroup = (RadioGroup) view.findViewById(R.id.dip_employment_status_radio_grp);
        employerDetailsView = view.findViewById(R.id.dip_employer_details_layout);
        employedSinceField = (EditText) view.findViewById(R.id.dip_employed_since);
        datePickerState = employedSinceField;
        // The date chosen in the picker is written back through invoke case 2257.
        employedSinceField.setOnClickListener(new DipDatePickerClickListener(this));
        grossSalaryField = (EditText) view.findViewById(R.id.dip_gross_monthly_salary);
        grossSalaryLayout = view.findViewById(R.id.dip_gross_monthly_salary_layout);
        employmentStatusGroup.setOnCheckedChangeListener(new EmploymentStatusListener(this));

        otherIncomeGroup = (RadioGroup) view.findViewById(R.id.dip_other_income_radio_grp);
        detailsLayout = view.findViewById(R.id.dip_other_income_details_layout);
        otherSalaryField = (EditText) view.findViewById(R.id.dip_other_monthly_income);
        otherIncomeCalculatorView = view.findViewById(R.id.dip_other_income_calculator);
        otherIncomeCalculatorView.setOnClickListener(new OtherIncomeClickListener(this));
        otherIncomeGroup.setOnCheckedChangeListener(new RadioVisibilityListener(this));

        continueButton = (Button) view.findViewById(R.id.dip_additional_details_continue_btn);
        continueButton.setOnClickListener(new DipDetailsClickListener(this));

        // Refill from the stored details; the radio listeners above set the matching state.
        cellPhoneField.setText(dipRequest.getCellPhone());
        emailField.setText(dipRequest.getEmailAddress());
        // A new model holds empty strings, so on a first visit none of these match and no radio is
        // checked. The comparisons ignore case.
        if (dipRequest.getPreferredContactMethod().equalsIgnoreCase(getString(R.string.preffered_contact_cellphone))) {
            contactMethodGroup.check(R.id.cellphoneRadiobutton);
        } else if (dipRequest.getPreferredContactMethod().equalsIgnoreCase(getString(R.string.preffered_contact_email))) {
            contactMethodGroup.check(R.id.emailRadiobutton);
        }
        if (dipRequest.getEmploymentStatus().equalsIgnoreCase(getString(R.string.employment_status_permanent))) {
            employmentStatusGroup.check(R.id.employmentStatusPermanentRadiobutton);
        } else if (dipRequest.getEmploymentStatus().equalsIgnoreCase(getString(R.string.employment_status_parttime))) {
            employmentStatusGroup.check(R.id.employmentStatusPartTimeRadiobutton);
        } else if (dipRequest.getEmploymentStatus().equalsIgnoreCase(getString(R.string.employment_status_unemployed))) {
            employmentStatusGroup.check(R.id.employmentStatusUnemployedRadiobutton);
        }
        // If no status was stored, selectedEmploymentStatus is still -1. That is not ordinal 2, so
        // the stored empty values are written into the fields.
        if (selectedEmploymentStatus != employeeStatusSelection.UNEMPLOYED.ordinal()) {
            employedSinceField.setText(dipRequest.getEmployedSince());
            grossSalaryField.setText(dipRequest.getGrossMonthlySalary());
        }
        // The other income comes from its calculator once that has been used.
        OtherMonthalyIncomeCalculatorModel otherIncome = dipDataManager.getOtherMothlyInconmeCalculatorObject(applicant - 1);
        // A calculator result takes priority over the typed amount. Its total replaces what the
        // model held, and Yes is checked.
        if (otherIncome.isCalculated()) {
            otherIncomeGroup.check(R.id.yes_radiobutton);
            otherSalaryField.setText((String) HomeownerHelper.invoke(185025, String.valueOf(otherIncome.getTotalOtherMonthlyIncome()), 0));
        } else if (!dipRequest.getOtherMonthlySalary().isEmpty() && !"0".equals(dipRequest.getOtherMonthlySalary())) {
            otherIncomeGroup.check(R.id.yes_radiobutton);
            otherSalaryField.setText(dipRequest.getOtherMonthlySalary());
        } else {
            otherIncomeGroup.check(R.id.no_radiobutton);
        }
        return view;
    }

    // Case 2257: the date chosen in the picker (day, 1-based month, year) as yyyy-mm-dd.
    @Override
    public Object invoke(int code, Object... args) {
        // The switch key is code modulo the constant XOR the seed. Any key not handled here goes
        // to BaseFragment's invoke with the original code.
        switch (code % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 2257: {
                int day = (Integer) args[0];
                int month = (Integer) args[1];
                int year = (Integer) args[2];
                // Locale.US keeps the digits ASCII whatever the device locale. %02d pads month 3
                // and day 5 to 03 and 05, and %04d pads the year to four digits.
                employedSinceField.setText(String.format(java.util.Locale.US, "%04d-%02d-%02d", year, month, day));
                // Clears any error marker left on the field, since it now holds a date.
                employedSinceField.setError(null);
                return null;
            }
            default:
                return super.invoke(code, args);
        }
    }

    /**
     * Case 6: the first problem with the entered details as a message, or null when they pass.
     * Case 2: employment date and salary fields enabled (employed) or not. Case 5: visibility of
     * the salary row.
     */
    public static Object invokeStatic(int code, Object... args) {
        // The cast happens before the switch, so every call, whatever its code, must pass the
        // fragment as args[0].
        DipAdditionalDetailsFragment fragment = (DipAdditionalDetailsFragment) args[0];
        switch (code % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 6: {
                // Both values are trimmed, so input made only of spaces counts as empty.
                String cell = fragment.cellPhoneField.getText().toString().trim();
                String email = fragment.emailField.getText().toString().trim();
                // The checks run in screen order and the first failure returns its message, so
                // only one problem is reported at a time.
                if (cell.isEmpty() || !PhoneNumberValidator.isValid(cell)) {
                    return fragment.getString(R.string.valid_phonenum_message);
                }
                // Email is optional. Only a non-empty address has to match Patterns.EMAIL_ADDRESS.
                if (!email.isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    return fragment.getString(R.string.valid_email_message);
                }
                // Example: with the email blank and email chosen as the preferred contact, this
                // returns the contact options message even though the phone number is valid.
                if (fragment.preferredContact.isEmpty()
                        || (email.isEmpty() && fragment.preferredContact.equals(fragment.getString(R.string.preffered_contact_email)))) {
                    return fragment.getString(R.string.contact_options_error);
                }
                if (fragment.selectedEmploymentStatus == -1) {
                    return fragment.getString(R.string.dip_employment_status_error);
                }
                // Permanent (0) and part-time (1) need both a start date and a salary. Unemployed
                // (2) needs neither.
                if (fragment.selectedEmploymentStatus != employeeStatusSelection.UNEMPLOYED.ordinal()) {
                    if (fragment.employedSinceField.getText().toString().trim().isEmpty()) {
                        return fragment.getString(R.string.dip_employed_since_error);
                    }
                    if (fragment.grossSalaryField.getText().toString().trim().isEmpty()) {
                        return fragment.getString(R.string.dip_gross_salary_error);
                    }
                }
                if (fragment.yesSelected && fragment.otherSalaryField.getText().toString().trim().isEmpty()) {
                    return fragment.getString(R.string.dip_other_income_error);
                }
                return null;
            }
            case 2: {
                // args[1] must be a non-null Boolean. Unboxing null would throw.
                boolean employed = (Boolean) args[1];
                fragment.employedSinceField.setEnabled(employed);
                fragment.grossSalaryField.setEnabled(employed);
                return null;
            }
            case 5:
                // args[1] must be a View visibility constant such as View.VISIBLE or View.GONE.
                fragment.grossSalaryLayout.setVisibility((Integer) args[1]);
                return null;
            default:
                return null;
        }
    }
}
