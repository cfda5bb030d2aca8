/*
 * Shows the loan details form (loan type, province, amount and joint option) and, until a stored
 * preference says the intro was seen, puts a three-message intro page in front of it inside a
 * ViewFlipper. onCreate fetches the action bar and onCreateView takes the shared EasyCheckDetail.
 * The private overload then inflates the form, binds its views to the public fields and prefills
 * them from that object. The Continue and info buttons hand the fragment to listeners, and
 * checkInputs reads the same public fields to return the first validation message or null.
 */
package com.cyterex.absa.homeowner.easycheck;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.ViewFlipper;

import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.EasyCheckDialogClickListener;
import com.cyterex.absa.homeowner.EasyCheckNextClickListener;
import com.cyterex.absa.homeowner.FlipperHolder;
import com.cyterex.absa.homeowner.NextButtonClickListener;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.customviews.DialogHelper;

import java.util.Arrays;

public class EasyCheckInputFragment extends BaseFragment {

    public Spinner loanTypeSpinner;
    public Spinner provinceSpinner;
    public EditText loanAmountField;
    public RadioButton jointAppRadio;

    public boolean introShown = false;
    // Set once the intro's Next has been tapped (NextButtonClickListener).
    public boolean nextClicked;
    public EasyCheckDetail easyCheckDetail;

    private ActionBar actionBar;
    private ImageButton loanTypeInfoButton;
    private Button continueButton;
    public DialogHelper dialogHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Fetched here so onCreateView can set the title. The cast requires the host activity to
        // be an AppCompatActivity.
        actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Taken before either branch below, because the form overload prefills from this field.
        easyCheckDetail = EasyCheckDetail.getInstance();


        actionBar.setTitle(R.string.loan_details);
        //enable back button
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Mode 0 is MODE_PRIVATE. The file and the key share one name, and a missing key counts as
        // intro not yet shown.
        SharedPreferences prefManager = getActivity().getSharedPreferences("borrowing_emessage", 0);
        introShown = prefManager.getBoolean("borrowing_emessage",false);

        if (introShown) {
            // Intro already seen: the bare form is the whole view, with no flipper around it.
            return onCreateView(inflater);
        }
        else {
            View rootView = inflater.inflate(R.layout.introduction_message_view_switcher, null);

            final ViewFlipper flipper = (ViewFlipper) rootView.findViewById(R.id.flipper_view);

            // One intro page built from the three message strings, with its own Next button that
            // receives the listener below.
            FlipperHolder holder1 = new FlipperHolder(getActivity(), new int[]{R.string.borrowing_message_top, R.string.borrowing_message_middle, R.string.borrowing_message_bottom}, flipper);

            NextButtonClickListener listener = new NextButtonClickListener(this, holder1);
            holder1.button.setOnClickListener(listener);
            // Added first so it is child 0, the page a ViewFlipper shows initially. The form added
            // next is reached only when the flipper moves on.
            flipper.addView(holder1.view);

            // Building the form here also assigns the spinner and field members, so checkInputs
            // works the same on both branches.
            flipper.addView(onCreateView(inflater));
            return rootView;
        }
    }

    // Builds the loan details input form
    private View onCreateView(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.easy_check_input_fragment, null);

        continueButton = (Button) rootView.findViewById(R.id.continue_btn);
        // The listener gets the whole fragment so it can reach the public form fields.
        continueButton.setOnClickListener(new EasyCheckNextClickListener(this));

        loanTypeSpinner = (Spinner) rootView.findViewById(R.id.loan_type_spinner);
        provinceSpinner = (Spinner) rootView.findViewById(R.id.province_spinner);
        loanAmountField = (EditText) rootView.findViewById(R.id.loan_amt_value);
        jointAppRadio = (RadioButton) rootView.findViewById(R.id.joint_app_opt);

        loanTypeInfoButton = (ImageButton) rootView.findViewById(R.id.loan_type_info_button);
        loanTypeInfoButton.setOnClickListener(new EasyCheckDialogClickListener(this, R.string.loan_type_info_title, R.string.loan_type_info, getResources().getString(R.string.loan_type_info_title)));

        // Entries come from a resource array. Position 0 counts as no choice in checkInputs, so
        // the array has to start with a placeholder entry.
        final String[] loanTypeNames = getResources().getStringArray(R.array.loan_type_key_array);
        ArrayAdapter<String> adapterLoan = new ArrayAdapter<>(getActivity(),
                R.layout.multiline_spinner_dropdown_item, R.id.multiline_spinner_text_view,
                Arrays.asList(loanTypeNames));

        if(loanTypeSpinner != null){
            loanTypeSpinner.setAdapter(adapterLoan);
        }

        final String[] provinceNames = getResources().getStringArray(R.array.province_keys_array);
        ArrayAdapter<String> adapterProvince = new ArrayAdapter<>(getActivity(),
                R.layout.multiline_spinner_dropdown_item, R.id.multiline_spinner_text_view,
                Arrays.asList(provinceNames));
        if(provinceSpinner != null){
            provinceSpinner.setAdapter(adapterProvince);
        }

        // Restores earlier answers. On a fresh shared object both positions are 0, so the
        // placeholder entries show.
        if(easyCheckDetail != null) {
            loanTypeSpinner.setSelection(easyCheckDetail.getmLoanType());
            provinceSpinner.setSelection(easyCheckDetail.getmProvince());
            loanAmountField.setText(easyCheckDetail.getmLoanAmount());
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Checks loan type, then province, then amount, and returns the message for the first failure
     * or null when all pass. An amount of only spaces counts as empty after trim, and the amount
     * is not otherwise checked here. Example: loan type at position 2, province at 0 and an empty
     * amount give province_error only.
     */
    public static String checkInputs(EasyCheckInputFragment fragment){
        if(fragment.loanTypeSpinner.getSelectedItemPosition() == 0)
            return fragment.getString(R.string.loan_type_error);
        else if(fragment.provinceSpinner.getSelectedItemPosition() == 0)
            return fragment.getString(R.string.province_error);
        else if(fragment.loanAmountField.getText().toString().trim().length() <= 0)
            return fragment.getString(R.string.loan_amt_error_txt);
        else
            return null;
    }
}
