/*
 * Runs the monthly living expenses step of the decision-in-principle calculator as a fragment.
 * onCreate takes the applicant's MonthlyLivingExpensesCalculatorModel from the shared
 * DIPDataManager, and reads the APPLICANT argument only in a joint flow. onCreateView inflates the
 * form, attaches watchers to the inputs and listeners to the calculate and continue buttons, then
 * refills the fields from the model once it has been calculated. The lifecycle overrides and
 * public dispatch methods pass integer codes to private switch methods, which reduce each code
 * modulo a seed-derived value before picking a case. One case shows a leave warning whose message
 * depends on the button states.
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
import com.cyterex.absa.homeowner.ExpensesTextWatcher;
import com.cyterex.absa.homeowner.HomeownerHelper;
import com.cyterex.absa.homeowner.MonthlyExpensesSaveListener;
import com.cyterex.absa.homeowner.OtherSpecifyTextWatcher;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.ApplicantTypes;
import com.cyterex.absa.homeowner.DipCalculateClickListener2;
import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.dip.models.DIPDataManager;
import com.cyterex.absa.homeowner.dip.models.LoanTypeSelectionModel;
import com.cyterex.absa.homeowner.dip.models.MonthlyLivingExpensesCalculatorModel;

/**
 * Views and models are public fields, and each watcher and button listener is built with a
 * reference to this fragment.
 */
public class DipCalculatorMonthlyLivingExpenses extends BaseFragment {

    /**
     * Assigned in onCreate; onCreateView reads it to choose button states and prefill values, so
     * it must be set before the view is built.
     */
    public MonthlyLivingExpensesCalculatorModel calculatorModel;
    // The same model under the name its watchers and save listener use.
    public MonthlyLivingExpensesCalculatorModel model;
    /**
     * When true, the warning case of handleProcess shows a dialog and returns true; when false it
     * shows nothing and returns false.
     */
    public boolean showWarnings;
    /**
     * Read from the APPLICANT argument only in a joint flow; in a single flow it keeps its default
     * of 0.
     */
    private int applicantIndex;
    /**
     * Plain EditText that receives the model's formatted total; no watcher is attached to it here.
     */
    public EditText totalExpensesInput;
    /**
     * Its text is part of the warning logic: the warning case compares it with Re-Calculate,
     * ignoring case.
     */
    public Button calculateButton;
    /**
     * Enabled at view creation only if the model is already calculated; the warning case also
     * branches on its enabled state.
     */
    public Button continueButton;
    public TextView groceriesLabel, teleLabel, rentAgreementLabel, transportLabel, entertainmentLabel, maintenanceLabel;
    public TextView ratesLabel, wagesLabel, policiesLabel, educationalFeesLabel, securityLabel, otherLabel, otherSpecifyLabel, rentCancelledLabel;
    /**
     * Each expense input below gets its own ExpensesTextWatcher, bound to that same field, in
     * onCreateView.
     */
    public CustomET groceriesInput;
    public CustomET telephoneInput;
    public CustomET rentInput;
    public CustomET transportInput;
    public CustomET entertainmentInput;
    public CustomET maintenanceInput;
    public CustomET taxesInput;
    public CustomET wagesInput;
    public CustomET policiesInput;
    public CustomET educationalFeeInput;
    public CustomET securityInput;
    public CustomET otherExpensesInput;
    /**
     * Taken from the AppCompatActivity host in onCreate and used by onCreateView to set the title
     * and up navigation.
     */
    private ActionBar actionBar;
    private DIPDataManager dipDataManager;
    /**
     * Gets an OtherSpecifyTextWatcher, not an ExpensesTextWatcher, and is prefilled with the
     * model's free-text description without amount formatting.
     */
    public EditText otherSpecifyInput;
    public CustomET rentCancelledInput;
    /**
     * Its joint-flow flag decides which model index onCreate uses.
     */
    private LoanTypeSelectionModel loanTypeSelectionModel;
    /**
     * Passed to every warning dialog together with a new WarningListener; a click on it can only
     * cancel the dialog, so the fragment stays in place.
     */
    public DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {

        private Object handleClick(int code, Object... args) {
            // Which incoming codes reach 1179 depends on SeedProvider.seed(), so changing the seed
            // or this constant changes which calls cancel the dialog.
            switch (code % (0xeb67ebb2 ^ SeedProvider.seed())) {
                case 1179:
                    ((DialogInterface) args[0]).cancel();
                    return null;
                // Any other reduced code is ignored and the dialog stays open.
                default:
                    return null;
            }
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The which value is boxed into args but no case reads it.
            handleClick(223669, dialog, Integer.valueOf(which));
        }

        // Lets code outside onClick run the same switch; for the cancel case args[0] must be a
        // DialogInterface or the cast fails.
        public Object dispatch(int code, Object... args) {
            return handleClick(code, args);
        }
    };

    /**
     * Listener that leaves the screen: after cancelling the dialog it sets a pending-action flag
     * on the base fragment and starts the activity's back handling. A new instance is created each
     * time a warning is shown.
     */
    public class WarningListener implements DialogInterface.OnClickListener {
        private Object handleClick(int code, Object... args) {
            switch (code % (0xeb67ebb2 ^ SeedProvider.seed())) {
                case 1179:
                    ((DialogInterface) args[0]).cancel();
                    // Set before onBackPressed, so the flag is already true while the activity
                    // handles that back press.
                    DipCalculatorMonthlyLivingExpenses.super.hasPendingAction = true;
                    // getActivity() returns null once the fragment is detached, so this click must
                    // happen while the fragment is still attached.
                    DipCalculatorMonthlyLivingExpenses.this.getActivity().onBackPressed();
                    return null;
                default:
                    return null;
            }
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Same code scheme as dialogClickListener, with its own fixed code.
            handleClick(230695, dialog, Integer.valueOf(which));
        }

        public Object dispatch(int code, Object... args) {
            return handleClick(code, args);
        }
    }

    // Routes dispatch codes to the warning check, onCreate and onCreateView; other codes go to the base class.
    private Object handleProcess(int code, Object... args) {
        // Reduced once and reused, including in the base-class fallback at the end.
        int reduced = code % (0xeb67ebb2 ^ SeedProvider.seed());
        switch (reduced) {
            case 3:
                // Shows the uncalculated data warning when enabled and reports whether it was shown.
                boolean isModified = false;
                if (showWarnings) {
                    isModified = true;
                    // One of three messages: warning_3 when continue is disabled and the button
                    // text equals Re-Calculate ignoring case; warning_2 when continue is enabled;
                    // otherwise the plain warning, as on a fresh form with continue disabled and
                    // the button still showing its layout text.
                    if (!continueButton.isEnabled() && calculateButton.getText().toString().equalsIgnoreCase("Re-Calculate")) {
                        // All branches pass the same title, dialog code, dialogClickListener and a
                        // fresh WarningListener; only the message string differs.
                        DialogHelper.showWarning(70438, getActivity(), getResources().getString(R.string.calc_uncalculated_data_warning_tite), getResources().getString(R.string.calc_uncalculated_data_warning_3), -1, -1, dialogClickListener, new WarningListener());
                    } else if (continueButton.isEnabled()) {
                        DialogHelper.showWarning(70438, getActivity(), getResources().getString(R.string.calc_uncalculated_data_warning_tite), getResources().getString(R.string.calc_uncalculated_data_warning_2), -1, -1, dialogClickListener, new WarningListener());
                    } else {
                        DialogHelper.showWarning(70438, getActivity(), getResources().getString(R.string.calc_uncalculated_data_warning_tite), getResources().getString(R.string.calc_uncalculated_data_warning), -1, -1, dialogClickListener, new WarningListener());
                    }
                }
                // True means a warning dialog was shown.
                return Boolean.valueOf(isModified);
            case 82:
                // The base class onCreate runs before any of this fragment's own setup.
                super.onCreate((Bundle) args[0]);
                // The cast requires the hosting activity to be an AppCompatActivity.
                actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
                dipDataManager = DIPDataManager.getDIPDataManager();
                loanTypeSelectionModel = dipDataManager.getLoanTypeSelectionModel();
                // In a joint flow the model index is the APPLICANT argument minus the JOINT
                // ordinal, so an argument of JOINT.ordinal() + 1 selects model 1; getArguments()
                // must not be null here.
                if (loanTypeSelectionModel.isJointFlow()) {
                    Bundle arguments = getArguments();
                    applicantIndex = arguments.getInt("APPLICANT");
                    calculatorModel = dipDataManager.getMonthlyLivingExpensesCalculatorModel(applicantIndex - ApplicantTypes.HLE_APPLICANT_TYPE.JOINT.ordinal());
                    // Both fields refer to one object, so changes made through either are seen
                    // through the other.
                    model = calculatorModel;
                    return null;
                }
                // Single flow: uses the SINGLE ordinal as the index and ignores the fragment
                // arguments.
                calculatorModel = dipDataManager.getMonthlyLivingExpensesCalculatorModel(ApplicantTypes.HLE_APPLICANT_TYPE.SINGLE.ordinal());
                model = calculatorModel;
                return null;
            case 86:
                LayoutInflater inflater = (LayoutInflater) args[0];
                ViewGroup container = (ViewGroup) args[1];
                // Relies on actionBar from onCreate, which the fragment lifecycle runs before
                // onCreateView.
                actionBar.setTitle(getString(R.string.home_loan_decision_in_principle));
                actionBar.setHomeButtonEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
                // attachToRoot is false because the view is returned, and the framework adds it to
                // the container.
                View view = inflater.inflate(R.layout.dip_financial_calc_monthly_living_expaences, container, false);
                // Each cast assumes the layout declares that id as a CustomET; a different view
                // type fails here with a ClassCastException.
                groceriesInput = (CustomET) view.findViewById(R.id.dip_calc_mle_groceries);
                telephoneInput = (CustomET) view.findViewById(R.id.dip_calc_mle_tele);
                rentInput = (CustomET) view.findViewById(R.id.dip_calc_mle_rent);
                transportInput = (CustomET) view.findViewById(R.id.dip_calc_mle_transport);
                entertainmentInput = (CustomET) view.findViewById(R.id.dip_calc_mle_entertainment);
                maintenanceInput = (CustomET) view.findViewById(R.id.dip_calc_mle_maintenance);
                taxesInput = (CustomET) view.findViewById(R.id.dip_calc_mle_taxes);
                wagesInput = (CustomET) view.findViewById(R.id.dip_calc_mle_wages);
                policiesInput = (CustomET) view.findViewById(R.id.dip_calc_mle_policies);
                educationalFeeInput = (CustomET) view.findViewById(R.id.dip_calc_mle_educational_fee);
                securityInput = (CustomET) view.findViewById(R.id.dip_calc_mle_security);
                otherExpensesInput = (CustomET) view.findViewById(R.id.dip_calc_other_expences);
                rentCancelledInput = (CustomET) view.findViewById(R.id.dip_rent_cancelled);
                otherSpecifyInput = (EditText) view.findViewById(R.id.dip_calc_mle_specify);
                totalExpensesInput = (EditText) view.findViewById(R.id.totalMonthlyExpences);
                // Watchers are attached before the prefill below, so each setText there also fires
                // that field's watcher.
                groceriesInput.addTextChangedListener(new ExpensesTextWatcher(this, groceriesInput));
                telephoneInput.addTextChangedListener(new ExpensesTextWatcher(this, telephoneInput));
                rentInput.addTextChangedListener(new ExpensesTextWatcher(this, rentInput));
                transportInput.addTextChangedListener(new ExpensesTextWatcher(this, transportInput));
                entertainmentInput.addTextChangedListener(new ExpensesTextWatcher(this, entertainmentInput));
                maintenanceInput.addTextChangedListener(new ExpensesTextWatcher(this, maintenanceInput));
                taxesInput.addTextChangedListener(new ExpensesTextWatcher(this, taxesInput));
                wagesInput.addTextChangedListener(new ExpensesTextWatcher(this, wagesInput));
                policiesInput.addTextChangedListener(new ExpensesTextWatcher(this, policiesInput));
                educationalFeeInput.addTextChangedListener(new ExpensesTextWatcher(this, educationalFeeInput));
                securityInput.addTextChangedListener(new ExpensesTextWatcher(this, securityInput));
                otherExpensesInput.addTextChangedListener(new ExpensesTextWatcher(this, otherExpensesInput));
                rentCancelledInput.addTextChangedListener(new ExpensesTextWatcher(this, rentCancelledInput));
                otherSpecifyInput.addTextChangedListener(new OtherSpecifyTextWatcher(this));
                groceriesLabel = (TextView) view.findViewById(R.id.tv_mle_groceries);
                teleLabel = (TextView) view.findViewById(R.id.tv_mle_tele);
                rentAgreementLabel = (TextView) view.findViewById(R.id.tv_mle_rent_agreement);
                transportLabel = (TextView) view.findViewById(R.id.tv_mle_transport);
                entertainmentLabel = (TextView) view.findViewById(R.id.tv_mle_entertainment);
                maintenanceLabel = (TextView) view.findViewById(R.id.tv_mle_maintenance);
                ratesLabel = (TextView) view.findViewById(R.id.tv_mle_rates);
                wagesLabel = (TextView) view.findViewById(R.id.tv_mle_wages);
                policiesLabel = (TextView) view.findViewById(R.id.tv_mle_policies);
                educationalFeesLabel = (TextView) view.findViewById(R.id.tv_mle_educational_fees);
                securityLabel = (TextView) view.findViewById(R.id.tv_mle_security);
                otherLabel = (TextView) view.findViewById(R.id.tv_mle_other);
                otherSpecifyLabel = (TextView) view.findViewById(R.id.tv_mle_other_specify);
                rentCancelledLabel = (TextView) view.findViewById(R.id.tv_rent_cancelled);
                calculateButton = (Button) view.findViewById(R.id.dip_calc_msd_calculate);
                // Calculate and continue each get a listener built with this fragment; continue
                // goes through MonthlyExpensesSaveListener.
                calculateButton.setOnClickListener(new DipCalculateClickListener2(this));
                continueButton = (Button) view.findViewById(R.id.dip_calc_msd_continue);
                continueButton.setOnClickListener(new MonthlyExpensesSaveListener(this));
                // The re-calculate label is set only for a calculated model; otherwise the button
                // keeps its text from the layout.
                if (calculatorModel.isCalculated()) {
                    calculateButton.setText(getResources().getString(R.string.calc_txt_re_calculate));
                }
                continueButton.setEnabled(calculatorModel.isCalculated());
                // A calculated model fills each amount with HomeownerHelper.formatAmount applied
                // to its String.valueOf text; an uncalculated one clears every field, so a new
                // form starts blank.
                groceriesInput.setText(calculatorModel.isCalculated()
                        ? "" + (String) HomeownerHelper.formatAmount(185025, String.valueOf(calculatorModel.getGroceries()), Integer.valueOf(0)) : "");
                telephoneInput.setText(calculatorModel.isCalculated()
                        ? "" + (String) HomeownerHelper.formatAmount(185025, String.valueOf(calculatorModel.getTelephone()), Integer.valueOf(0)) : "");
                rentInput.setText(calculatorModel.isCalculated()
                        ? "" + (String) HomeownerHelper.formatAmount(185025, String.valueOf(calculatorModel.getRentAgreement()), Integer.valueOf(0)) : "");
                rentCancelledInput.setText(calculatorModel.isCalculated()
                        ? "" + (String) HomeownerHelper.formatAmount(185025, String.valueOf(calculatorModel.getRentToBeCancelled()), Integer.valueOf(0)) : "");
                transportInput.setText(calculatorModel.isCalculated()
                        ? "" + (String) HomeownerHelper.formatAmount(185025, String.valueOf(calculatorModel.getTransport()), Integer.valueOf(0)) : "");
                entertainmentInput.setText(calculatorModel.isCalculated()
                        ? "" + (String) HomeownerHelper.formatAmount(185025, String.valueOf(calculatorModel.getEntertainment()), Integer.valueOf(0)) : "");
                maintenanceInput.setText(calculatorModel.isCalculated()
                        ? "" + (String) HomeownerHelper.formatAmount(185025, String.valueOf(calculatorModel.getMaintenance()), Integer.valueOf(0)) : "");
                taxesInput.setText(calculatorModel.isCalculated()
                        ? "" + (String) HomeownerHelper.formatAmount(185025, String.valueOf(calculatorModel.getRatesTaxes()), Integer.valueOf(0)) : "");
                wagesInput.setText(calculatorModel.isCalculated()
                        ? "" + (String) HomeownerHelper.formatAmount(185025, String.valueOf(calculatorModel.getDomesticWorkerWages()), Integer.valueOf(0)) : "");
                policiesInput.setText(calculatorModel.isCalculated()
                        ? "" + (String) HomeownerHelper.formatAmount(185025, String.valueOf(calculatorModel.getInsurancePolicies()), Integer.valueOf(0)) : "");
                educationalFeeInput.setText(calculatorModel.isCalculated()
                        ? "" + (String) HomeownerHelper.formatAmount(185025, String.valueOf(calculatorModel.getEducationalFees()), Integer.valueOf(0)) : "");
                securityInput.setText(calculatorModel.isCalculated()
                        ? "" + (String) HomeownerHelper.formatAmount(185025, String.valueOf(calculatorModel.getSecurity()), Integer.valueOf(0)) : "");
                otherExpensesInput.setText(calculatorModel.isCalculated()
                        ? "" + (String) HomeownerHelper.formatAmount(185025, String.valueOf(calculatorModel.getOtherExpenses()), Integer.valueOf(0)) : "");
                otherSpecifyInput.setText(calculatorModel.isCalculated() ? String.valueOf(calculatorModel.getOtherExpensesSpecify()) : "");
                // The total is shown in the same formatted style as the individual amounts.
                totalExpensesInput.setText(calculatorModel.isCalculated()
                        ? "" + (String) HomeownerHelper.formatAmount(185025, String.valueOf(calculatorModel.getTotalMonthlyLivingExpences()), Integer.valueOf(0)) : "");
                // Returned to onCreateView, which casts it back to View.
                return view;
            default:
                // Unmatched codes go to BaseFragment.dispatch with the reduced code, not the
                // original one.
                return super.dispatch(reduced, args);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The bundle travels as args[0], and the onCreate case casts it back to Bundle.
        handleProcess(199152, bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The inflater and container arrive as args[0] and args[1]; the bundle in args[2] is not
        // read by the view case.
        return (View) handleProcess(224918, layoutInflater, viewGroup, bundle);
    }

    @Override
    public Object dispatch(int code, Object... args) {
        // Public entry point, so outside callers can reach the same cases as the lifecycle
        // methods.
        return handleProcess(code, args);
    }
}
