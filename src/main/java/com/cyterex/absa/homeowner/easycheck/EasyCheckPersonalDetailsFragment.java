/*
 * Collects one applicant's personal details for the loan check: title, names, ID number, email,
 * mobile, income source and income group. onCreate takes the EasyCheckDetail passed in the
 * arguments, or the shared instance when none is given. onCreateView binds the views to public
 * fields and wires the info, applicant type and confirm listeners. It prefills the form from the
 * first stored applicant record or, when there is none, from the first row of the personal details
 * content provider. getApplicantInfoVo copies the form into a new ItemRecord, and checkDetails
 * validates the same fields in a fixed order through the static helpers.
 */
package com.cyterex.absa.homeowner.easycheck;

import android.app.Activity;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.cyterex.absa.homeowner.EasyCheckConfirmClickListener;
import com.cyterex.absa.homeowner.ApplicantTypeCheckListener;
import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.HomeownerHelper;
import com.cyterex.absa.homeowner.InfoDialogClickListener;
import com.cyterex.absa.homeowner.ItemRecord;
import com.cyterex.absa.homeowner.PersonalDetailContract;
import com.cyterex.absa.homeowner.PhoneNumberValidator;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.customviews.DialogHelper;

import java.util.ArrayList;
import java.util.Arrays;

public class EasyCheckPersonalDetailsFragment extends BaseFragment {

    /**
     * Public so the click listeners, which receive this fragment, can read the form directly.
     */
    public EditText nameField, surnameField, emailField, mobileField, idField;
    public Spinner incomeGroupSpinner;
    public Spinner titleSpinner;
    public RadioButton salaryRadio, selfEmployedRadio;
    public RadioGroup applicantTypeGroup;
    public RadioButton applicant1Radio;

    /**
     * Chosen in onCreate: the object from the arguments when present, otherwise the shared
     * instance.
     */
    public EasyCheckDetail easyCheckDetail;

    private ActionBar actionBar;

    public ImageButton incomeSourceInfoButton;
    public ImageButton saIdInfoButton;
    public Button confirmButton;
    /**
     * Created in onCreate only when not already set, with initial room for two records.
     */
    public ArrayList<ItemRecord> applicantInfos;
    // The salaried and the self-employed form of the applicant being edited (ApplicantTypeCheckListener).
    public ArrayList<ItemRecord> records = new ArrayList<>();
    public CheckBox emailConsent;
    public DialogHelper dialogHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        // getArguments must be non-null, so the fragment has to be created with an arguments
        // bundle even when that bundle carries no detail object.
        if (getArguments().getParcelable("easy_check_final_data") != null) {
            easyCheckDetail=getArguments().getParcelable("easy_check_final_data");
        } else {
            easyCheckDetail = EasyCheckDetail.getInstance();
        }

        final InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
                .getSystemService(Activity.INPUT_METHOD_SERVICE);

        if (applicantInfos == null) {
            applicantInfos = new ArrayList<>(2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.easy_check_personal_detail_input_frag, null);

        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.ec_personal_details_title);

        confirmButton = (Button) rootView.findViewById(R.id.confirm_btn);
        incomeGroupSpinner = (Spinner) rootView.findViewById(R.id.income_group_spinner);
        titleSpinner = (Spinner) rootView.findViewById(R.id.easy_check_title_spinner);
        nameField = (EditText) rootView.findViewById(R.id.name_value);
        surnameField = (EditText) rootView.findViewById(R.id.lastname_value);
        emailField = (EditText) rootView.findViewById(R.id.email_value);
        mobileField = (EditText) rootView.findViewById(R.id.mobile_value);
        idField = (EditText) rootView.findViewById(R.id.id_value);
        emailConsent = (CheckBox) rootView.findViewById(R.id.easy_check_email_consent);

        selfEmployedRadio = (RadioButton) rootView.findViewById(R.id.radio_self_emp);
        salaryRadio = (RadioButton) rootView.findViewById(R.id.radio_salary);
        applicantTypeGroup = (RadioGroup) rootView.findViewById(R.id.applicant_type_layout);
        applicant1Radio = (RadioButton) rootView.findViewById(R.id.applicant_1_radio_btn);
        incomeSourceInfoButton = (ImageButton) rootView.findViewById(R.id.income_source_info_button);
        saIdInfoButton = (ImageButton) rootView.findViewById(R.id.sa_id_info_button);

        incomeSourceInfoButton.setOnClickListener(new InfoDialogClickListener(this, R.string.source_of_income_info_title,
                R.string.source_of_income_info_msg, getResources().getString(R.string.source_of_income_info_title)));
        saIdInfoButton.setOnClickListener(new InfoDialogClickListener(this, R.string.sa_id_num_info_title,
                R.string.sa_id_num_info_msg, getResources().getString(R.string.sa_id_num_info_title)));

        // Only a joint application makes the applicant type choice visible. For a single
        // application the group keeps the visibility the layout gives it.
        if(easyCheckDetail != null && easyCheckDetail.isJointApplication()){
            boolean applicant1 = true;
            if(applicant1) {
                applicantTypeGroup.setVisibility(View.VISIBLE);
            } else {
                applicantTypeGroup.setVisibility(View.GONE);
            }
        }

        applicant1Radio.setOnCheckedChangeListener(new ApplicantTypeCheckListener(this));

        confirmButton.setOnClickListener(new EasyCheckConfirmClickListener(this));

        final String[] titleNames = getResources().getStringArray(R.array.title_array);
        ArrayAdapter<String> titleAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.multiline_spinner_dropdown_item, R.id.multiline_spinner_text_view,
                Arrays.asList(titleNames));

        if(titleSpinner != null){
            titleSpinner.setAdapter(titleAdapter);
        }

        final String[] incomeGrpNames = getResources().getStringArray(R.array.income_grp_keys_array);
        ArrayAdapter<String> incomeGrpAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.multiline_spinner_dropdown_item, R.id.multiline_spinner_text_view,
                Arrays.asList(incomeGrpNames));

        if(incomeGroupSpinner != null){
            incomeGroupSpinner.setAdapter(incomeGrpAdapter);
        }
        // When answers were already saved, only the first record fills the form. The profile
        // lookup below runs only when the list is null or empty.
        if(easyCheckDetail.getApplicantInfoVos() != null && easyCheckDetail.getApplicantInfoVos().size() > 0){
            if(easyCheckDetail.getApplicantInfoVos() != null) {
                ItemRecord applicant = easyCheckDetail.getApplicantInfoVos().get(0);
                incomeGroupSpinner.setSelection(applicant.incomeGroup);
                titleSpinner.setSelection(applicant.titleIndex);
                // The record's title field carries the first name, matching getApplicantInfoVo.
                // The chosen title is kept as titleIndex.
                nameField.setText(applicant.title);
                surnameField.setText(applicant.surname);
                emailField.setText(applicant.email);
                mobileField.setText(applicant.mobile);
                idField.setText(applicant.idNumber);
                // isNew true means self-employed, the same mapping getApplicantInfoVo uses when
                // building a record.
                if(applicant.isNew){
                    selfEmployedRadio.setChecked(true);
                } else {
                    salaryRadio.setChecked(true);
                }
            }
        } else {
            String selection = null;
            String[] selectionArgs = null;
            // Queries every column of every row with no filter or sort order. Only the first row
            // is read.
            Cursor personalDetailCursor = getActivity().getContentResolver().query(PersonalDetailContract.contentUri, null, selection, selectionArgs, null);
            if (personalDetailCursor != null) {
                if (personalDetailCursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws IllegalArgumentException if the provider lacks
                    // one of these columns.
                    String title = personalDetailCursor.getString(personalDetailCursor.getColumnIndexOrThrow("title"));
                    String firstName = personalDetailCursor.getString(personalDetailCursor.getColumnIndexOrThrow("first_name"));
                    String surname = personalDetailCursor.getString(personalDetailCursor.getColumnIndexOrThrow("last_name"));
                    String emailAddress = personalDetailCursor.getString(personalDetailCursor.getColumnIndexOrThrow("email"));

                    if (!isValueEmpty(title)) {
                        ArrayList<String> titleNamesList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.title_array)));
                        // The stored title is lowercased and passed through the helper, then given
                        // a trailing dot unless it already has one or equals the ec_miss_title
                        // string, so that it can match an entry of title_array. For example, a
                        // helper result of Mr becomes Mr. and is selected only if Mr. is in that
                        // array.
                        String loginngTitle = (String) HomeownerHelper.ucwords(37475, title.toLowerCase());
                        if (!loginngTitle.endsWith(".") && !loginngTitle.equalsIgnoreCase(getResources().getString(R.string.ec_miss_title))) {
                            loginngTitle = loginngTitle.concat(".");
                        }
                        // An unmatched title leaves the spinner at position 0, which checkDetails
                        // rejects until the user picks one.
                        if (titleNamesList.contains(loginngTitle)) {
                            titleSpinner.setSelection(titleNamesList.indexOf(loginngTitle));
                        }
                    }

                    // Null or empty profile values clear the field rather than leave whatever text
                    // it held.
                    if(isValueEmpty(firstName)){
                        nameField.setText("");
                    } else {
                        nameField.setText(firstName);
                    }

                    if(isValueEmpty(surname)){
                        surnameField.setText("");
                    } else {
                        surnameField.setText(surname);
                    }

                    if(isValueEmpty(emailAddress)){
                        emailField.setText("");
                    } else {
                        emailField.setText(emailAddress);
                    }
                }
                // Reached whether or not the cursor had a row, so an empty result is also closed.
                personalDetailCursor.close();
            }
        }
        return rootView;
    }

    /**
     * Builds a fresh record on each call from the raw, untrimmed field text. The first name goes
     * into title, self-employed is stored as isNew, and both spinners are saved as positions.
     */
    public ItemRecord getApplicantInfoVo() {
        ItemRecord applicantInfo=new ItemRecord();
        applicantInfo.title=nameField.getText().toString();
        applicantInfo.surname=surnameField.getText().toString();
        applicantInfo.email=emailField.getText().toString();
        applicantInfo.mobile=mobileField.getText().toString();
        applicantInfo.incomeGroup=incomeGroupSpinner.getSelectedItemPosition();
        applicantInfo.idNumber=idField.getText().toString();
        applicantInfo.isNew=selfEmployedRadio.isChecked();
        applicantInfo.titleIndex=titleSpinner.getSelectedItemPosition();

        return applicantInfo;
    }

    /**
     * Runs the checks in form order (title, first name, surname, ID number, email, mobile, income
     * group) and returns the first failure's message or null. A failing helper is called a second
     * time to fetch the message it returns. Example: a chosen title, a blank first name and a bad
     * email give first_name_error_txt.
     */
    public static String checkDetails(EasyCheckPersonalDetailsFragment fragment) {
        Resources resources = fragment.getResources();
        if (fragment.titleSpinner.getSelectedItemPosition() == 0) {
            return resources.getString(R.string.title_error);
        } else if (checkFirstName(fragment.nameField, resources) != null) {
            return checkFirstName(fragment.nameField, resources);
        } else if (checkSurname(fragment.surnameField, resources) != null) {
            return checkSurname(fragment.surnameField, resources);
        } else if (checkIdNumber(fragment.idField, resources) != null) {
            return checkIdNumber(fragment.idField, resources);
        } else if (checkEmail(fragment.emailField, resources) != null) {
            return checkEmail(fragment.emailField, resources);
        } else if (checkMobile(fragment.mobileField, resources) != null) {
            return checkMobile(fragment.mobileField, resources);
        } else if (fragment.incomeGroupSpinner.getSelectedItemPosition() == 0) {
            return resources.getString(R.string.income_grp_error);
        } else
            return null;
    }

    /**
     * Blank and malformed addresses give the same message. The trimmed text must fully match
     * Android's Patterns.EMAIL_ADDRESS.
     */
    public static String checkEmail(EditText reference, Resources res) {
        String email = reference.getText().toString().trim();
        if (email.length() == 0) {
            return res.getString(R.string.settings_personal_details_fragment_invalid_email);
        }
        if (email.length() > 0 && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return res.getString(R.string.settings_personal_details_fragment_invalid_email);
        }
        return null;
    }

    /**
     * Whitespace-only input counts as blank because the text is trimmed first; checkSurname
     * applies the same rule.
     */
    public static String checkFirstName(EditText reference, Resources res) {
        if (reference.getText().toString().trim().length() == 0) {
            return res.getString(R.string.first_name_error_txt);
        }
        return null;
    }

    /**
     * Blank input and a validator rejection share one message. The validator's result is cast to
     * Boolean, so it must return a non-null Boolean.
     */
    public static String checkMobile(EditText reference, Resources res) {
        String mobile = reference.getText().toString().trim();
        if (mobile.length() == 0) {
            return res.getString(R.string.lead_res_invalid_ph);
        }
        if (mobile.length() > 0 && !(Boolean) PhoneNumberValidator.validate(185020, mobile)) {
            return res.getString(R.string.lead_res_invalid_ph);
        }
        return null;
    }

    /**
     * Only the trimmed length is checked. For example, 850101 (6 characters) fails, while any text
     * of 13 or more characters passes.
     */
    public static String checkIdNumber(EditText reference, Resources res) {
        if (reference.getText().toString().trim().length() < 13) {
            return res.getString(R.string.sa_id_error_txt);
        }
        return null;
    }

    public static String checkSurname(EditText reference, Resources res) {
        if (reference.getText().toString().trim().length() == 0) {
            return res.getString(R.string.surname_name_error_txt);
        }
        return null;
    }

    /**
     * True only for null or the empty string. A string of spaces counts as a value and is placed
     * in the field as it is.
     */
    public static boolean isValueEmpty(String str){
        return (str == null || str.equalsIgnoreCase(""));
    }
}
