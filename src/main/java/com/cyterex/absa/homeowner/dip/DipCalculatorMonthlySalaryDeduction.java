/*
 * Shows one applicant's monthly salary deduction amounts, plus a described other deduction, and
 * hands calculating and saving to listeners that receive this fragment. onCreate takes the
 * deduction model from the shared DIPDataManager, choosing its slot from the APPLICANT argument in
 * the joint flow or the single slot otherwise. onCreateView then reads that model and the action
 * bar stored in onCreate, so it must run after onCreate. Fields are prefilled, and continue is
 * enabled, only when the model is already calculated. While showWarning is set, back presses are
 * consumed and answered with one of three warning dialogs.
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

import com.cyterex.absa.homeowner.ApplicantTypes;
import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.DeductionTextWatcher;
import com.cyterex.absa.homeowner.DipCalculateClickListener;
import com.cyterex.absa.homeowner.DipSalaryDeductionSaveListener;
import com.cyterex.absa.homeowner.HomeownerHelper;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SalaryDeductionWatcher;
import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.dip.models.DIPDataManager;
import com.cyterex.absa.homeowner.dip.models.LoanTypeSelectionModel;
import com.cyterex.absa.homeowner.dip.models.MonthlySalaryDeductionCalculatorModel;

public class DipCalculatorMonthlySalaryDeduction extends BaseFragment {

    public EditText totalField;
    public Button calculateButton;
    public Button continueButton;
    /**
     * Defaults to false, in which case onBackButtonClicked shows nothing and returns false; it is
     * public so code holding this fragment can switch the warning on.
     */
    public boolean showWarning;
    public CustomET incomeTaxField;
    public CustomET ufField;
    public CustomET pensionField;
    public CustomET medicalAidField;
    public CustomET otherDeductionField;
    public EditText otherDeductionSpecifyField;
    /**
     * Deduction model for the applicant this screen edits, set in onCreate; onCreateView reads it,
     * so it is null before onCreate has run.
     */
    public MonthlySalaryDeductionCalculatorModel calculatorModel;
    // The same model under the name its save listener uses.
    public MonthlySalaryDeductionCalculatorModel salaryCalculator;
    public TextView incomeTaxLabel;
    public TextView uifLabel;
    public TextView pensionLabel;
    public TextView medicalAidLabel;
    public TextView otherDeductionLabel;
    public TextView otherDeductionSpecifyLabel;
    private DIPDataManager dipDataManager;
    /**
     * Raw APPLICANT argument, read only in the joint flow; it stays 0 in the single flow.
     */
    private int applicant;
    private LoanTypeSelectionModel loanTypeSelectionModel;
    private ActionBar actionBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be an AppCompatActivity or this cast throws ClassCastException; the
        // support action bar is kept so that onCreateView can set its title and up button.
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        actionBar = appCompatActivity.getSupportActionBar();

        dipDataManager = DIPDataManager.getDIPDataManager();
        loanTypeSelectionModel = dipDataManager.getLoanTypeSelectionModel();
        // In the joint flow the APPLICANT argument is shifted by JOINT's ordinal to give the slot:
        // an argument equal to JOINT.ordinal() selects slot 0, and one more than that selects slot
        // 1. The fragment must then be created with arguments holding APPLICANT.
        if (loanTypeSelectionModel.isJointFlow()) {
            applicant = getArguments().getInt("APPLICANT");
            calculatorModel = dipDataManager.getMonthlySalaryDeductinCalculatorObject(applicant - ApplicantTypes.HLE_APPLICANT_TYPE.JOINT.ordinal());
        } else {
            // The single flow always uses the slot at SINGLE's ordinal and never reads the
            // arguments.
            calculatorModel = dipDataManager.getMonthlySalaryDeductinCalculatorObject(ApplicantTypes.HLE_APPLICANT_TYPE.SINGLE.ordinal());
        }
        salaryCalculator = calculatorModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.dip_financial_calc_monthly_salary_deduction, container, false);
        incomeTaxField = (CustomET) rootView.findViewById(R.id.dip_calc_msd_income_tax);
        ufField = (CustomET) rootView.findViewById(R.id.dip_calc_msd_uif);
        pensionField = (CustomET) rootView.findViewById(R.id.dip_calc_msd_pension);
        medicalAidField = (CustomET) rootView.findViewById(R.id.dip_calc_msd_medical_aid);
        otherDeductionField = (CustomET) rootView.findViewById(R.id.dip_calc_msd_other_deduction);
        otherDeductionSpecifyField = (EditText) rootView.findViewById(R.id.dip_calc_msd_other_deduction_specify);
        totalField = (EditText) rootView.findViewById(R.id.totalSalaryDeduction);

        // Each amount field gets its own SalaryDeductionWatcher bound to this fragment and that
        // field; the free-text description gets a DeductionTextWatcher instead.
        incomeTaxField.addTextChangedListener(new SalaryDeductionWatcher(DipCalculatorMonthlySalaryDeduction.this,incomeTaxField));
        ufField.addTextChangedListener(new SalaryDeductionWatcher(DipCalculatorMonthlySalaryDeduction.this,ufField));
        pensionField.addTextChangedListener(new SalaryDeductionWatcher(DipCalculatorMonthlySalaryDeduction.this,pensionField));
        medicalAidField.addTextChangedListener(new SalaryDeductionWatcher(DipCalculatorMonthlySalaryDeduction.this,medicalAidField));

        otherDeductionField.addTextChangedListener(new SalaryDeductionWatcher(DipCalculatorMonthlySalaryDeduction.this,otherDeductionField));
        otherDeductionSpecifyField.addTextChangedListener(new DeductionTextWatcher(DipCalculatorMonthlySalaryDeduction.this));

        incomeTaxLabel = (TextView)rootView.findViewById(R.id.tv_msd_income_tax);
        uifLabel = (TextView)rootView.findViewById(R.id.tv_msd_uif);
        pensionLabel = (TextView)rootView.findViewById(R.id.tv_msd_pension);
        medicalAidLabel = (TextView)rootView.findViewById(R.id.tv_msd_medical_aid);
        otherDeductionLabel = (TextView)rootView.findViewById(R.id.tv_msd_other_deduction);
        otherDeductionSpecifyLabel = (TextView)rootView.findViewById(R.id.tv_msd_other_deduction_specify);
        actionBar.setTitle(getString(R.string.home_loan_decision_in_principle));
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        calculateButton = (Button) rootView.findViewById(R.id.dip_calc_msd_calculate);
        // Both button listeners receive this fragment, so they work on the public fields and the
        // model set up here.
        calculateButton.setOnClickListener(new DipCalculateClickListener(DipCalculatorMonthlySalaryDeduction.this));
        continueButton = (Button) rootView.findViewById(R.id.dip_calc_msd_continue);
        continueButton.setOnClickListener(new DipSalaryDeductionSaveListener(DipCalculatorMonthlySalaryDeduction.this));

        // A model calculated on an earlier visit relabels calculate as re-calculate. Continue is
        // enabled only in that case, so a fresh model must be calculated before it can be saved.
        if(calculatorModel.isCalculated()){
            calculateButton.setText(getResources().getString(R.string.calc_txt_re_calculate));
        }
        continueButton.setEnabled(calculatorModel.isCalculated());

        // The watchers are attached above, so these programmatic setText calls also trigger them.
        // Amounts pass through formatAmount with 0 as the second argument; an uncalculated model
        // leaves every field and the total empty.
        incomeTaxField.setText("" + (calculatorModel.isCalculated() ? HomeownerHelper.formatAmount(String.valueOf(calculatorModel.getIncomeTax()),0) : ""));
        ufField.setText("" + (calculatorModel.isCalculated() ? HomeownerHelper.formatAmount(String.valueOf(calculatorModel.getUif()),0) : ""));
        pensionField.setText("" + (calculatorModel.isCalculated() ? HomeownerHelper.formatAmount(String.valueOf(calculatorModel.getPension()),0) : ""));
        medicalAidField.setText("" + (calculatorModel.isCalculated() ? HomeownerHelper.formatAmount(String.valueOf(calculatorModel.getMedicalAid()),0) : ""));
        otherDeductionField.setText("" + (calculatorModel.isCalculated() ? HomeownerHelper.formatAmount(String.valueOf(calculatorModel.getOtherMonthlySalaryDeduction()),0): ""));
        otherDeductionSpecifyField.setText(calculatorModel.isCalculated()?calculatorModel.getOtherMonthlySalaryDeductionSpecify():"");
        totalField.setText((calculatorModel.isCalculated()?HomeownerHelper.formatAmount(String.valueOf(calculatorModel.getTotalOtherMonthlySalaryDeduction()),0):"")+"");

        return rootView;
    }

    public class WarningListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Cancels the dialog and sets the inherited hasPendingAction flag before re-issuing
            // the back press, so the flag is already true when the activity handles that press.
            dialog.cancel();
            hasPendingAction = true;
            getActivity().onBackPressed();
        }
    }

    /**
     * Shared negative action for all three warning dialogs: it only cancels the dialog, so the
     * user stays on this screen.
     */
    public DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    };

    // Shows a warning before leaving when values are uncalculated or unsaved; returns true if handled.
    @Override
    public boolean onBackButtonClicked() {

        if(showWarning){

            // Case order decides the message: continue disabled with a re-calculate label gives
            // the third text, any enabled continue gives the second, and everything else gives the
            // first. The label test compares the button text with the literal Re-Calculate,
            // ignoring case, so it matches only if the re-calculate string resource reads that
            // way.
            if (!continueButton.isEnabled() && calculateButton.getText().toString().equalsIgnoreCase("Re-Calculate")) {
                DialogHelper.showDialog(getActivity(), getResources().getString(R.string.calc_uncalculated_data_warning_tite), getResources().getString(R.string.calc_uncalculated_data_warning_3), -1, -1, cancelListener, new WarningListener());
            } else
            if (continueButton.isEnabled()) {
                DialogHelper.showDialog(getActivity(), getResources().getString(R.string.calc_uncalculated_data_warning_tite), getResources().getString(R.string.calc_uncalculated_data_warning_2), -1, -1, cancelListener, new WarningListener());
            } else {
                DialogHelper.showDialog(getActivity(), getResources().getString(R.string.calc_uncalculated_data_warning_tite), getResources().getString(R.string.calc_uncalculated_data_warning), -1, -1, cancelListener, new WarningListener());
            }
            // True marks the press as consumed; leaving then happens only through
            // WarningListener's back press.
            return true;

        }
        return false;
    }
}
