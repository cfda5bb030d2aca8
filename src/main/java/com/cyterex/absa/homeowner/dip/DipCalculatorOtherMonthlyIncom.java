/*
 * Shows one applicant's other monthly income amounts, plus a described other income, and hands
 * calculating and saving to listeners that receive this fragment. onCreate takes the income model
 * from the shared DIPDataManager, choosing the slot from the APPLICANT argument in the joint flow
 * or the single slot otherwise. onCreateView depends on both that model and the action bar stored
 * in onCreate. Fields are prefilled, and continue is enabled, only when the model has already been
 * calculated. While showWarning is set, back presses are consumed and answered with one of three
 * warning dialogs whose confirm action re-issues the back press.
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
import com.cyterex.absa.homeowner.CalculateClickListener;
import com.cyterex.absa.homeowner.CalculateClickListener3;
import com.cyterex.absa.homeowner.HomeownerHelper;
import com.cyterex.absa.homeowner.IncomeTextWatcher;
import com.cyterex.absa.homeowner.OtherIncomeEditorActionListener;
import com.cyterex.absa.homeowner.OtherIncomeTextWatcher;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.dip.models.DIPDataManager;
import com.cyterex.absa.homeowner.dip.models.LoanTypeSelectionModel;
import com.cyterex.absa.homeowner.dip.models.OtherMonthalyIncomeCalculatorModel;

public class DipCalculatorOtherMonthlyIncom extends BaseFragment {
    public EditText totalField;
    public Button calculateButton;
    public Button continueButton;
    /**
     * False by default, which lets onBackButtonClicked return false without a dialog; being
     * public, it can be switched on by whatever holds this fragment.
     */
    public boolean showWarning;
    public CustomET commissionField;
    public CustomET maintenanceField;
    public CustomET overtimeField;
    public CustomET rentalIncomeField;
    public CustomET otherOtherIncomeField;
    public EditText otherIncomeSpecifyField;
    public EditText patchField;
    /**
     * Income model for the edited applicant, set in onCreate and read throughout onCreateView.
     */
    public OtherMonthalyIncomeCalculatorModel calculatorModel;
    // The same model under the name its save listener uses.
    public OtherMonthalyIncomeCalculatorModel model;
    public TextView commissionLabel;
    public TextView maintenanceLabel;
    public TextView overtimeLabel;
    public TextView rentalIncomeLabel;
    public TextView otherIncomeLabel;
    public TextView otherIncomeSpecifyLabel;
    private DIPDataManager dipDataManager;
    /**
     * APPLICANT argument as given, read only in the joint flow; it is left at 0 in the single
     * flow.
     */
    private int applicant;
    private ActionBar actionBar;
    private LoanTypeSelectionModel loanTypeSelectionModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A host that is not an AppCompatActivity makes this cast throw ClassCastException; the
        // support action bar is stored for onCreateView.
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        actionBar = appCompatActivity.getSupportActionBar();

        dipDataManager = DIPDataManager.getDIPDataManager();
        loanTypeSelectionModel = dipDataManager.getLoanTypeSelectionModel();
        // The joint slot is the APPLICANT argument minus JOINT's ordinal: JOINT.ordinal() maps to
        // slot 0 and JOINT.ordinal() + 2 maps to slot 2. Joint-flow creation therefore needs
        // arguments holding APPLICANT.
        if (loanTypeSelectionModel.isJointFlow()) {
            applicant = getArguments().getInt("APPLICANT");
            calculatorModel = dipDataManager.getOtherMothlyInconmeCalculatorObject(applicant - ApplicantTypes.HLE_APPLICANT_TYPE.JOINT.ordinal());
        } else {
            // Outside the joint flow the slot is fixed at SINGLE's ordinal, and no arguments are
            // needed.
            calculatorModel = dipDataManager.getOtherMothlyInconmeCalculatorObject(ApplicantTypes.HLE_APPLICANT_TYPE.SINGLE.ordinal());
        }
        model = calculatorModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The action bar is configured before inflation; this relies on onCreate having stored it,
        // which the fragment lifecycle guarantees by calling onCreate first.
        actionBar.setTitle(getString(R.string.home_loan_decision_in_principle));
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        View rootView = inflater.inflate(R.layout.dip_financial_calc_other_monthly_incom_fragment, container, false);
        commissionField = (CustomET) rootView.findViewById(R.id.dip_calc_omi_commission);
        maintenanceField = (CustomET) rootView.findViewById(R.id.dip_calc_omi_maintenance);
        overtimeField = (CustomET) rootView.findViewById(R.id.dip_calc_omi_overtime);
        rentalIncomeField = (CustomET) rootView.findViewById(R.id.dip_calc_omi_other_rental_income);
        otherOtherIncomeField = (CustomET) rootView.findViewById(R.id.dip_calc_omi_other_other_income);
        otherIncomeSpecifyField = (EditText) rootView.findViewById(R.id.dip_calc_omi_other_other_income_specify);
        totalField = (EditText) rootView.findViewById(R.id.totalOtherMonthlyIncome);

        // Every amount field gets its own IncomeTextWatcher, holding this fragment and that field,
        // so each watcher knows which field changed.
        commissionField.addTextChangedListener(new IncomeTextWatcher(DipCalculatorOtherMonthlyIncom.this,commissionField));

        maintenanceField.addTextChangedListener(new IncomeTextWatcher(DipCalculatorOtherMonthlyIncom.this,maintenanceField));
        overtimeField.addTextChangedListener(new IncomeTextWatcher(DipCalculatorOtherMonthlyIncom.this,overtimeField));
        rentalIncomeField.addTextChangedListener(new IncomeTextWatcher(DipCalculatorOtherMonthlyIncom.this,rentalIncomeField));
        otherOtherIncomeField.addTextChangedListener(new IncomeTextWatcher(DipCalculatorOtherMonthlyIncom.this,otherOtherIncomeField));
        // Found from the patch_2 view and kept public; this class only assigns it.
        patchField = (EditText) rootView.findViewById(R.id.patch_2);
        // Besides its text watcher, the last amount field also reacts to keyboard editor actions
        // through OtherIncomeEditorActionListener; the description field has its own
        // OtherIncomeTextWatcher.
        otherOtherIncomeField.setOnEditorActionListener(new OtherIncomeEditorActionListener(DipCalculatorOtherMonthlyIncom.this));
        otherIncomeSpecifyField.addTextChangedListener(new OtherIncomeTextWatcher(DipCalculatorOtherMonthlyIncom.this));

        commissionLabel = (TextView)rootView.findViewById(R.id.tv_omi_commission);
        maintenanceLabel = (TextView)rootView.findViewById(R.id.tv_omi_maintenance);
        overtimeLabel = (TextView)rootView.findViewById(R.id.tv_omi_overtime);
        rentalIncomeLabel = (TextView)rootView.findViewById(R.id.tv_omi_other_rental_income);
        otherIncomeLabel = (TextView)rootView.findViewById(R.id.tv_omi_other_income);
        otherIncomeSpecifyLabel = (TextView)rootView.findViewById(R.id.tv_omi_other_income_specify);

        calculateButton = (Button) rootView.findViewById(R.id.dip_calc_omi_calculate);
        // Calculate uses CalculateClickListener3 and continue uses CalculateClickListener; both
        // get this fragment and work through its public fields.
        calculateButton.setOnClickListener(new CalculateClickListener3(DipCalculatorOtherMonthlyIncom.this));
        continueButton = (Button) rootView.findViewById(R.id.dip_calc_omi_continue);
        continueButton.setOnClickListener(new CalculateClickListener(DipCalculatorOtherMonthlyIncom.this));

        // A model calculated on an earlier visit relabels calculate as re-calculate and, below,
        // enables continue; an uncalculated model keeps continue disabled until calculation.
        if(calculatorModel.isCalculated()){
            calculateButton.setText(getResources().getString(R.string.calc_txt_re_calculate));
        }

        continueButton.setEnabled(calculatorModel.isCalculated());

        // Because the watchers are already attached, these setText calls also trigger them.
        // Calculated amounts are formatted with formatAmount and 0 as the second argument;
        // otherwise every field and the total are blanked.
        commissionField.setText(calculatorModel.isCalculated() ? "" + HomeownerHelper.formatAmount(String.valueOf(calculatorModel.getCommission()),0) : "");
        maintenanceField.setText(calculatorModel.isCalculated() ? "" + HomeownerHelper.formatAmount(String.valueOf(calculatorModel.getMaintebance()),0) : "");
        overtimeField.setText(calculatorModel.isCalculated() ? "" + HomeownerHelper.formatAmount(String.valueOf(calculatorModel.getOvertime()),0) : "");
        rentalIncomeField.setText(calculatorModel.isCalculated() ? "" + HomeownerHelper.formatAmount(String.valueOf(calculatorModel.getRentalIncome()),0) : "");
        otherOtherIncomeField.setText(calculatorModel.isCalculated() ? "" + HomeownerHelper.formatAmount(String.valueOf(calculatorModel.getOtherMonthlyIncome()),0) : "");
        otherIncomeSpecifyField.setText(calculatorModel.isCalculated()?calculatorModel.getOtherMonthlyIncomeSpecify():"");
        totalField.setText(calculatorModel.isCalculated()?"" + HomeownerHelper.formatAmount(String.valueOf(calculatorModel.getTotalOtherMonthlyIncome()),0):"");

        return rootView;
    }

    public class WarningListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Cancels the dialog and sets the inherited hasPendingAction flag first, so it is
            // already true when the re-issued back press reaches the activity.
            dialog.cancel();
            hasPendingAction = true;
            getActivity().onBackPressed();
        }
    }

    /**
     * Negative action shared by all three warning dialogs; it only cancels the dialog, leaving the
     * user on this screen.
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

            // The first matching case picks the message: continue disabled with a re-calculate
            // label gives the third text, an enabled continue gives the second, and anything else
            // gives the first. The label is matched against the literal Re-Calculate, ignoring
            // case, not against the string resource set in onCreateView.
            if (!continueButton.isEnabled() && calculateButton.getText().toString().equalsIgnoreCase("Re-Calculate")) {
                DialogHelper.showDialog(getActivity(), getResources().getString(R.string.calc_uncalculated_data_warning_tite), getResources().getString(R.string.calc_uncalculated_data_warning_3), -1, -1, cancelListener, new WarningListener());
            } else
            if (continueButton.isEnabled()) {
                DialogHelper.showDialog(getActivity(), getResources().getString(R.string.calc_uncalculated_data_warning_tite), getResources().getString(R.string.calc_uncalculated_data_warning_2), -1, -1, cancelListener, new WarningListener());
            } else {
                DialogHelper.showDialog(getActivity(), getResources().getString(R.string.calc_uncalculated_data_warning_tite), getResources().getString(R.string.calc_uncalculated_data_warning), -1, -1, cancelListener, new WarningListener());
            }
            // Returning true consumes the press; navigation then depends on the dialog's confirm
            // action.
            return true;

        }
        return false;
    }
}
