/*
 * Builds the loan type selection screen. Creation fetches the action bar and the shared loan type
 * model, which FinancialInformationFragment also reads from the same DIPDataManager getter. View
 * creation inflates the layout, sets the progress bar and attaches listeners to the accept
 * checkbox and the continue button. It also turns the disclaimer phrase inside the checkbox text
 * into an underlined, coloured, tappable span. The radio groups and checkbox are public fields, so
 * the listeners built with this fragment can read them. As in the sibling screens, lifecycle calls
 * and dispatch route through handleCall's reduced key.
 */
package com.cyterex.absa.homeowner.dip;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.LoanTypeContinueClickListener;
import com.cyterex.absa.homeowner.DisclaimerClickListener;
import com.cyterex.absa.homeowner.LoanTypeCheckListener;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.ApplicantTypes;
import com.cyterex.absa.homeowner.dip.models.DIPDataManager;
import com.cyterex.absa.homeowner.dip.models.LoanTypeSelectionModel;

import uk.co.cyterex.components.customviews.StatusSeekBar;

public class LoanTypeSelectionFragment extends BaseFragment {
    private DIPDataManager dipDataManager;
    /**
     * Public so that listeners built with this fragment can reach the model whose isJointFlow
     * drives the later screens.
     */
    public LoanTypeSelectionModel loanTypeSelectionModel;
    public StatusSeekBar progressSeekBar;
    public RadioGroup loanTypeRadioGroup;
    public RadioGroup jointIndRadioGroup;
    public CheckBox acceptCheckBox;
    public Button continueButton;
    public TextView disclaimerTextView;
    private ActionBar actionBar;

    private Object handleCall(int i, Object... objects) {
        // Calls are routed by a key reduced with a runtime modulus
        int key = i % (0xeb67ebb2 ^ SeedProvider.seed());
        switch (key) {
            case 82:

                super.onCreate((Bundle) objects[0]);
                actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
                dipDataManager = DIPDataManager.getDIPDataManager();
                loanTypeSelectionModel = dipDataManager.getLoanTypeSelectionModel();
                break;
            case 86: {
                LayoutInflater inflater = (LayoutInflater) objects[0];
                ViewGroup container = (ViewGroup) objects[1];
                Bundle savedInstanceState = (Bundle) objects[2];
                actionBar.setTitle(R.string.home_loan_decision_in_principle);
                actionBar.setHomeButtonEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
                View inflate = inflater.inflate(R.layout.loan_type_selection_fragment, container, false);
                progressSeekBar = (StatusSeekBar) inflate.findViewById(R.id.seek_bar);
                // Marks this step with the LOAN_TYPE_SELECTION ordinal; the financial screen uses
                // the FINANCIAL_DETAILS ordinal on the same kind of bar.
                progressSeekBar.setProgress(ApplicantTypes.HLE_PROGRESS_TRACKER.LOAN_TYPE_SELECTION.ordinal());
                continueButton = (Button) inflate.findViewById(R.id.continue_btn);
                acceptCheckBox = (CheckBox) inflate.findViewById(R.id.acceptCheckbox);
                disclaimerTextView = (TextView) inflate.findViewById(R.id.disclaimerTextView);
                acceptCheckBox.setOnCheckedChangeListener(new LoanTypeCheckListener(this));
                loanTypeRadioGroup = (RadioGroup) inflate.findViewById(R.id.loan_type_radio_grp);
                jointIndRadioGroup = (RadioGroup) inflate.findViewById(R.id.joint_ind_radio_grp);
                continueButton.setOnClickListener(new LoanTypeContinueClickListener(this));
                String disclaimerText = getString(R.string.loan_type_disclaimer_check);
                // The disclaimer phrase has to occur in the full text. If indexOf returns -1,
                // setSpan gets a negative start and throws IndexOutOfBoundsException.
                int indexOfClickableSpan = disclaimerText.indexOf(getResources().getString(R.string.text_disclaimer));
                // For example, a phrase found at index 13 that is 10 characters long gives a span
                // from 13 to 23, and all four spans share that range.
                int endOfClickableSpan = indexOfClickableSpan + getResources().getString(R.string.text_disclaimer).length();
                SpannableString ss = new SpannableString(disclaimerText);
                ss.setSpan(new UnderlineSpan(), indexOfClickableSpan, endOfClickableSpan, 0);
                ss.setSpan(new DisclaimerClickListener(this), indexOfClickableSpan, endOfClickableSpan, 0);
                // Without LinkMovementMethod, taps on the text would not reach the
                // DisclaimerClickListener span.
                disclaimerTextView.setMovementMethod(LinkMovementMethod.getInstance());
                ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.heading_text)), indexOfClickableSpan, endOfClickableSpan, 0);
                ss.setSpan(new StyleSpan(Typeface.NORMAL), indexOfClickableSpan, endOfClickableSpan, 0);
                // The text is set only after every span is attached, so the view gets the finished
                // styling.
                disclaimerTextView.setText(ss);
                return inflate;
            }
            default:
                return super.dispatch(key, objects);
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sends the saved state through handleCall as objects[0].
        handleCall(112498, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The result is cast to View, so the case reached must return the inflated layout.
        return (View) handleCall(173394, inflater, container, savedInstanceState);
    }

    @Override
    public Object dispatch(int i, Object... objects) {
        // Gives callers holding this fragment access to handleCall's cases, with unmatched keys
        // going to the base class.
        return handleCall(i, objects);
    }
}
