/*
 * Fragment screen where the user enters fixed monthly expenses for the decision-in-principle
 * calculator. onCreate picks a FixedMonthlyExpensesCalculatorModel from the DIPDataManager: by
 * applicant index in the joint flow, or the single-applicant index otherwise. onCreateView must
 * run after that, because it uses the action bar and model cached there. It wires one watcher to
 * each input and the listeners to the calculate and continue buttons, each given this fragment,
 * and refills the fields if the model is already calculated. When showWarning is set,
 * onBackButtonClicked uses a dialog to hold back navigation, and WarningListener replays the back
 * press.
 */
package com.cyterex.absa.homeowner.dip;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.HomeownerHelper;
import com.cyterex.absa.homeowner.MonthlyFixedExpensesTextWatcher;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.ApplicantTypes;
import com.cyterex.absa.homeowner.CalculateClickListener2;
import com.cyterex.absa.homeowner.DipCalculatorCalculateListener;
import com.cyterex.absa.homeowner.ExpenseFieldWatcher;
import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.dip.models.DIPDataManager;
import com.cyterex.absa.homeowner.dip.models.FixedMonthlyExpensesCalculatorModel;
import com.cyterex.absa.homeowner.dip.models.LoanTypeSelectionModel;

public class DipCalculatorMonthlyFixedExpenses extends BaseFragment {
    /**
     * Null until onCreateView runs. The casts there require these layout ids to be declared as
     * CustomET.
     */
    public CustomET bondField;
    public CustomET loanField;
    public CustomET creditField;
    public CustomET assetField;
    public CustomET retailAccountsField;
    public EditText totalExpensesField;
    public CustomET otherExpensesField;
    public TextView bondLabel;
    public TextView loanLabel;
    public TextView creditLabel;
    public TextView assetLabel;
    public TextView retailAccountsLabel;
    public TextView otherExpensesLabel;
    /**
     * Taken from DIPDataManager rather than created here, so onCreateView shows whatever values
     * that manager holds for this applicant.
     */
    public FixedMonthlyExpensesCalculatorModel calculatorModel;
    // The same model under the name its continue listener uses.
    public FixedMonthlyExpensesCalculatorModel calculator;
    public EditText otherExpensesSpecifyField;
    public TextView otherSpecifyLabel;
    /**
     * Gate for the back warning. While it is false, onBackButtonClicked shows no dialog and
     * returns false.
     */
    public boolean showWarning;
    public Button calculateButton;
    public Button continueButton;
    private ActionBar actionBar;
    private DIPDataManager dipDataManager;
    private LoanTypeSelectionModel loanTypeSelectionModel;
    /**
     * The APPLICANT argument, read only in the joint flow; it stays 0 for a single applicant.
     */
    private int applicant;
    /**
     * Negative action of every warning dialog. It only closes the dialog, so the fragment stays on
     * screen.
     */
    public DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be an AppCompatActivity; otherwise it throws
        // ClassCastException.
        actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        dipDataManager = DIPDataManager.getDIPDataManager();
        loanTypeSelectionModel = dipDataManager.getLoanTypeSelectionModel();
        if (loanTypeSelectionModel.isJointFlow()) {
            // In the joint flow the arguments must be present, or getArguments() returns null
            // here.
            applicant = getArguments().getInt("APPLICANT");
            // The model index is the argument minus the JOINT ordinal. For example, if JOINT had
            // ordinal 1 and APPLICANT were 2, index 1 would be used.
            calculatorModel = dipDataManager.getFixedMonthlyExpensesCalculatorModel(applicant - ApplicantTypes.HLE_APPLICANT_TYPE.JOINT.ordinal());
        } else {
            // The single flow always uses the SINGLE ordinal as its index and ignores any
            // arguments.
            calculatorModel = dipDataManager.getFixedMonthlyExpensesCalculatorModel(ApplicantTypes.HLE_APPLICANT_TYPE.SINGLE.ordinal());
        }
        calculator = calculatorModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        actionBar.setTitle(getString(R.string.home_loan_decision_in_principle));
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // With attachToRoot false, the returned view is not added to the container here.
        View view = inflater.inflate(R.layout.dip_financial_calc_monthly_expaences, container, false);
        bondField = (CustomET) view.findViewById(R.id.dip_calc_mse_bond);
        loanField = (CustomET) view.findViewById(R.id.dip_calc_mse_loan);
        creditField = (CustomET) view.findViewById(R.id.dip_calc_mse_credit);
        assetField = (CustomET) view.findViewById(R.id.dip_calc_me_asset);
        otherExpensesField = (CustomET) view.findViewById(R.id.dip_calc_mse_other_expences);
        retailAccountsField = (CustomET) view.findViewById(R.id.dip_calc_retail_accounts);
        totalExpensesField = (EditText) view.findViewById(R.id.totalMonthlyExpences);
        otherExpensesSpecifyField = (EditText) view.findViewById(R.id.dip_calc_mse_other_expences_specify);
        // Each CustomET now carries two watchers: its own CustomEtWatcher from its constructor,
        // plus this one, which is given the fragment.
        bondField.addTextChangedListener(new ExpenseFieldWatcher(DipCalculatorMonthlyFixedExpenses.this, bondField));
        loanField.addTextChangedListener(new ExpenseFieldWatcher(DipCalculatorMonthlyFixedExpenses.this, loanField));
        creditField.addTextChangedListener(new ExpenseFieldWatcher(DipCalculatorMonthlyFixedExpenses.this, creditField));
        assetField.addTextChangedListener(new ExpenseFieldWatcher(DipCalculatorMonthlyFixedExpenses.this, assetField));
        otherExpensesField.addTextChangedListener(new ExpenseFieldWatcher(DipCalculatorMonthlyFixedExpenses.this, otherExpensesField));
        retailAccountsField.addTextChangedListener(new ExpenseFieldWatcher(DipCalculatorMonthlyFixedExpenses.this, retailAccountsField));
        // The plain specify field gets its own watcher type rather than ExpenseFieldWatcher.
        otherExpensesSpecifyField.addTextChangedListener(new MonthlyFixedExpensesTextWatcher(DipCalculatorMonthlyFixedExpenses.this));
        bondLabel = (TextView) view.findViewById(R.id.tv_mfde_bond);
        loanLabel = (TextView) view.findViewById(R.id.tv_mfde_loan);
        creditLabel = (TextView) view.findViewById(R.id.tv_mfde_credit);
        assetLabel = (TextView) view.findViewById(R.id.tv_mfde_asset);
        otherExpensesLabel = (TextView) view.findViewById(R.id.tv_mfde_other);
        retailAccountsLabel = (TextView) view.findViewById(R.id.tv_mfde_retail);
        otherSpecifyLabel = (TextView) view.findViewById(R.id.tv_mfde_other_specify);
        calculateButton = (Button) view.findViewById(R.id.dip_calc_msd_calculate);
        calculateButton.setOnClickListener(new DipCalculatorCalculateListener(DipCalculatorMonthlyFixedExpenses.this));
        continueButton = (Button) view.findViewById(R.id.dip_calc_msd_continue);
        continueButton.setOnClickListener(new CalculateClickListener2(DipCalculatorMonthlyFixedExpenses.this));
        // After an earlier calculation, the calculate button is relabelled as a re-calculate
        // action.
        if (calculatorModel.isCalculated()) {
            calculateButton.setText(getResources().getString(R.string.calc_txt_re_calculate));
        }
        // Continue can be used only once the model holds a calculated result.
        continueButton.setEnabled(calculatorModel.isCalculated());
        // Because the watchers are already attached, each setText below also fires them. Amounts
        // are turned into strings and formatted with 0 as the second argument. An uncalculated
        // model clears every field.
        bondField.setText(calculatorModel.isCalculated() ? "" + HomeownerHelper.formatAmount(String.valueOf(calculatorModel.getHomeLoanInstallment()), 0) : "");
        loanField.setText(calculatorModel.isCalculated() ? "" + HomeownerHelper.formatAmount(String.valueOf(calculatorModel.getLoanAgreement()), 0) : "");
        creditField.setText(calculatorModel.isCalculated() ? "" + HomeownerHelper.formatAmount(String.valueOf(calculatorModel.getCreditCardInstalment()), 0) : "");
        assetField.setText(calculatorModel.isCalculated() ? "" + HomeownerHelper.formatAmount(String.valueOf(calculatorModel.getAssetFinance()), 0) : "");
        otherExpensesField.setText(calculatorModel.isCalculated() ? "" + HomeownerHelper.formatAmount(String.valueOf(calculatorModel.getOtherFixedMonthlyExpenses()), 0) : "");
        // The specify text is restored as stored, without amount formatting.
        otherExpensesSpecifyField.setText(calculatorModel.isCalculated() ? calculatorModel.getTotalMonthlyFixedExpensesSpecify() : "");
        retailAccountsField.setText(calculatorModel.isCalculated() ? "" + HomeownerHelper.formatAmount(String.valueOf(calculatorModel.getRetailAccounts()), 0) : "");
        // The total is read back from the model rather than summed from the fields above.
        totalExpensesField.setText(calculatorModel.isCalculated() ? "" + HomeownerHelper.formatAmount(String.valueOf(calculatorModel.getTotalMonthlyFixedExpenses()), 0) : "");
        return view;
    }

    @Override
    public boolean onBackButtonClicked() {
        // The return value tells the caller whether this fragment consumed the back press.
        boolean showDialog = false;
        if (showWarning) {
            // There are three messages. If continue is disabled and the button text matches
            // "Re-Calculate" ignoring case, warning 3 is shown; if continue is enabled, warning 2;
            // otherwise the plain warning. The first test compares the button's current text with
            // a literal, not with the resource string.
            if (!continueButton.isEnabled() && calculateButton.getText().toString().equalsIgnoreCase("Re-Calculate"))
                DialogHelper.showDialog(getActivity(), getResources().getString(R.string.calc_uncalculated_data_warning_tite), getResources().getString(R.string.calc_uncalculated_data_warning_3), -1, -1, cancelListener, new WarningListener());
            else if (continueButton.isEnabled()) {
                DialogHelper.showDialog(getActivity(), getResources().getString(R.string.calc_uncalculated_data_warning_tite), getResources().getString(R.string.calc_uncalculated_data_warning_2), -1, -1, cancelListener, new WarningListener());
            } else {
                DialogHelper.showDialog(getActivity(), getResources().getString(R.string.calc_uncalculated_data_warning_tite), getResources().getString(R.string.calc_uncalculated_data_warning), -1, -1, cancelListener, new WarningListener());
            }

            // All three branches consume the back press.
            showDialog = true;
        }
        return showDialog;
    }

    /**
     * Positive action of the warning dialogs, which lets the user leave after all.
     */
    public class WarningListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
            // This BaseFragment flag is set before the back press is replayed, so it is already
            // true when that press is handled.
            hasPendingAction = true;
            // Replays back through the activity instead of popping the fragment directly.
            getActivity().onBackPressed();
        }
    }
}
