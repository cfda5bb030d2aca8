/*
 * Builds and checks a call-me-back form: the view setup fills the public input fields, and
 * validateForm reads them back to produce the first error message or null. The lifecycle overrides
 * and dispatch all pass an integer code to handle, which reduces it modulo a value derived from
 * SeedProvider's seed and runs the matching case. Any reduced index with no case goes to
 * BaseFragment.dispatch. The view case uses actionBar, which only the case calling super.onCreate
 * assigns, so creation must come first or the title calls throw NullPointerException.
 */
package com.cyterex.absa.homeowner.dip;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.CallMeBackClickListener;
import com.cyterex.absa.homeowner.DipCallMeBackSpinnerListener;
import com.cyterex.absa.homeowner.PhoneNumberValidator;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SeedProvider;

public class DipCallMeBackFragment extends BaseFragment {

    /**
     * Public so the listeners and the static validateForm can read them; every one stays null
     * until the view case inflates the layout and looks it up.
     */
    public EditText nameInput;
    public EditText surnameInput;
    public EditText commentsInput;

    public Spinner contactOptionsSpinner;
    public EditText cellphoneNumberInput;
    public EditText emailInput;

    public Button submitButton;
    private ActionBar actionBar;

    /**
     * Static and given the fragment as objects[0], so it only works once the view case has
     * assigned the fields. Any reduced code other than the one matched here returns null. Checks
     * run in the order name, surname, contact choice, then the field that choice needs, and stop
     * at the first failure.
     */
    public static Object validateForm(int n, Object... objects) {
        switch(n % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            case 8:
                DipCallMeBackFragment fragment = (DipCallMeBackFragment) objects[0];
                Resources res = fragment.getResources();
                // Each handle call gets a field and Resources and returns an error string or null;
                // the next check runs only when the previous one returned null.
                String errorMessage = (String) fragment.handle(7031, fragment.nameInput, res);
                if (errorMessage == null) {
                    errorMessage = (String) fragment.handle(135843, fragment.surnameInput, res);
                    if (errorMessage == null) {
                        // Position 0 is reported with contact_options_error, position 1 needs a
                        // valid cellphone number, position 2 needs a valid email, and any other
                        // position adds no further check.
                        if (fragment.contactOptionsSpinner.getSelectedItemPosition() == 0) {
                            errorMessage = res.getString(R.string.contact_options_error);
                        } else if (fragment.contactOptionsSpinner.getSelectedItemPosition() == 1) {
                            errorMessage = (String) fragment.handle(37478, fragment.cellphoneNumberInput, res);
                            if (errorMessage != null) {
                                // Only the contact-field failures move focus to the offending
                                // field; name, surname and spinner errors return without a focus
                                // change.
                                fragment.cellphoneNumberInput.requestFocus();
                                return errorMessage;
                            }
                        } else if (fragment.contactOptionsSpinner.getSelectedItemPosition() == 2) {
                            errorMessage = (String) fragment.handle(166284, fragment.emailInput, res);
                            if (errorMessage != null) {
                                fragment.emailInput.requestFocus();
                                return errorMessage;
                            }
                        }
                    }
                }
                // Null here means every check that applied passed.
                return errorMessage;
        }
        return null;
    }

    // Selects the handler case from the reduced call code; unknown codes go to the base fragment.
    private Object handle(int n, Object... objects) {
        Object varorExchange;
        // The divisor comes from the seed, so which case a given code reaches depends on
        // SeedProvider; every handle in these files uses the same expression.
        int index = n % (0xeb67ebb2 ^ SeedProvider.getSeed());
        switch(index) {
            case 2:
                EditText emailField = (EditText) objects[0];
                Resources resources2 = (Resources) objects[1];
                // Trimming makes a field holding only spaces count as empty.
                String email = emailField.getText().toString().trim();
                varorExchange = email.length() == 0 ? resources2.getString(R.string.settings_personal_details_fragment_invalid_email)
                        : email.length() > 0 && !Patterns.EMAIL_ADDRESS.matcher(email).matches()
                        ? resources2.getString(R.string.settings_personal_details_fragment_invalid_email) : null;
                break;
            case 5:
                EditText inputText = (EditText) objects[0];
                Resources resources = (Resources) objects[1];
                // A value that is blank after trimming gives the first-name error; anything else
                // gives null.
                varorExchange = inputText.getText().toString().trim().length() == 0 ? resources.getString(R.string.first_name_error_txt) : null;
                break;
            case 6:
                EditText phoneNumberField = (EditText) objects[0];
                Resources resources6 = (Resources) objects[1];
                String phoneNumber6 = phoneNumberField.getText().toString().trim();
                // Empty input fails at once; otherwise the trimmed number goes to
                // PhoneNumberValidator and its boxed Boolean result is unboxed, with false also
                // giving the invalid-phone string.
                varorExchange = (phoneNumber6.length() == 0 || phoneNumber6.length() > 0 && !(boolean) PhoneNumberValidator.validate(185020, phoneNumber6)) ? resources6.getString(R.string.lead_res_invalid_ph) : null;
                break;
            case 7:
                EditText surnameField = (EditText) objects[0];
                Resources resources7 = (Resources) objects[1];
                varorExchange = surnameField.getText().toString().trim().length() == 0 ? resources7.getString(R.string.surname_name_error_txt) : null;
                break;
            case 82:
                // Runs the framework onCreate first, then caches the host's support action bar;
                // the cast requires the host to be an AppCompatActivity.
                super.onCreate((Bundle) objects[0]);
                AppCompatActivity activity = (AppCompatActivity) getActivity();
                actionBar = activity.getSupportActionBar();
                varorExchange = null;
                break;
            case 86:
                LayoutInflater inflater = (LayoutInflater) objects[0];
                ViewGroup container = (ViewGroup) objects[1];
                Bundle savedInstanceState = (Bundle) objects[2];
                actionBar.setTitle(R.string.home_loan_decision_in_principle);
                actionBar.setHomeButtonEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
                // attachToRoot is false because the fragment manager adds the returned view to the
                // container itself.
                View dipCallMeBackFragment = inflater.inflate(R.layout.dip_callmeback_fragment, container, false);
                nameInput = (EditText) dipCallMeBackFragment.findViewById(R.id.dip_name_value);
                surnameInput = (EditText) dipCallMeBackFragment.findViewById(R.id.dip_surname_value);
                commentsInput = (EditText) dipCallMeBackFragment.findViewById(R.id.dip_comments_value);

                contactOptionsSpinner = (Spinner) dipCallMeBackFragment.findViewById(R.id.dip_contact_options_spinner);
                cellphoneNumberInput = (EditText) dipCallMeBackFragment.findViewById(R.id.dip_cellphone_no);
                emailInput = (EditText) dipCallMeBackFragment.findViewById(R.id.dip_email_address);

                submitButton = (Button) dipCallMeBackFragment.findViewById(R.id.dip_callmeback_btn_submit);
                // Both listeners receive this fragment, which gives them access to the public
                // fields above.
                submitButton.setOnClickListener(new CallMeBackClickListener(this));
                contactOptionsSpinner.setOnItemSelectedListener(new DipCallMeBackSpinnerListener(this));

                // The inflated root is returned so onCreateView can cast it to View.
                varorExchange = dipCallMeBackFragment;
                break;
            default:
                // The already reduced index, not the original code, is what the base class
                // receives.
                varorExchange = super.dispatch(index, objects);
                break;
        }
        return varorExchange;
    }

    @Override
    public Object dispatch(int n, Object... objects) {
        // External callers reach this class's cases first and fall through to the base cases only
        // when none match.
        return handle(n, objects);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        handle(201494, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (View) handle(79714, inflater, container, savedInstanceState);
    }
}
