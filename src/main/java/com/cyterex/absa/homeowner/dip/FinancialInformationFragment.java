/*
 * Builds the financial information screen of the home loan decision flow for one applicant. On
 * creation it reads the shared DIPDataManager and picks that applicant's financial and calculator
 * models. On view creation it inflates the layout, fills the title and income fields, and attaches
 * the click and radio listeners. On resume it shows each calculator total that reports itself as
 * calculated. Every lifecycle override and the public dispatch pass through handleCall, which
 * reduces its integer key and runs the matching case or hands the key to the base class. The
 * creation work has to run first, because view creation and resume use the actionBar and models it
 * sets.
 */
package com.cyterex.absa.homeowner.dip;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cyterex.absa.homeowner.AppMainBaseActivity;
import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.FixedExpensesClickListener;
import com.cyterex.absa.homeowner.FinancialInformationClickListener;
import com.cyterex.absa.homeowner.FinancialInformationRadioListener;
import com.cyterex.absa.homeowner.DefaultResourceLoader;
import com.cyterex.absa.homeowner.FinancialInfoNextClickListener;
import com.cyterex.absa.homeowner.DisclaimerClickListener2;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.ApplicantTypes;
import com.cyterex.absa.homeowner.dip.models.DIPDataManager;
import com.cyterex.absa.homeowner.dip.models.FinancialInformationModel;
import com.cyterex.absa.homeowner.dip.models.FixedMonthlyExpensesCalculatorModel;
import com.cyterex.absa.homeowner.dip.models.LoanTypeSelectionModel;
import com.cyterex.absa.homeowner.dip.models.MonthlyLivingExpensesCalculatorModel;
import com.cyterex.absa.homeowner.dip.models.MonthlySalaryDeductionCalculatorModel;
import com.cyterex.absa.homeowner.TransferCostsFormatter;
import com.cyterex.absa.homeowner.HomeownerHelper;
import com.cyterex.absa.homeowner.FinancialCalcClickListener;

import uk.co.cyterex.components.customviews.StatusSeekBar;

public class FinancialInformationFragment extends BaseFragment {
    /**
     * Read from the data manager during creation; its isJointFlow result decides how applicant is
     * chosen and which model index is used.
     */
    public LoanTypeSelectionModel loanTypeSelectionModel;
    public DIPDataManager dipDataManager;

    /**
     * The model index is this value minus the JOINT ordinal. For example, applicant equal to the
     * JOINT ordinal gives index 0, and one more gives index 1.
     */
    public int applicant;
    /**
     * Per-applicant model that validate reads for the expense totals and the home loan to be
     * cancelled.
     */
    public FinancialInformationModel financialInformationModel;
    // The same model under the name the continue listener uses.
    public FinancialInformationModel financialData;
    public TextView grossSalaryView;
    public TextView otherIncomeView;
    public TextView titleView;
    public TextView salaryDeductionsAmountView;
    public Button continueButton;
    public StatusSeekBar progressSeekBar;
    public LinearLayout salaryDeductionsLayout;
    public LinearLayout fixedDebtLayout;
    public LinearLayout livingExpenseLayout;
    public TextView fixedDebtAmountView;
    public TextView livingExpenseAmountView;
    public TextView payRentLabel;
    /**
     * validate requires text here while the yes repayment option is checked.
     */
    public CustomET payRentEditText;
    public FrameLayout payRentLayout;
    /**
     * Set to the yes option during view creation, and read by validate to decide whether the
     * pay-rent field is required.
     */
    public RadioGroup repaymentRadioGroup;
    /**
     * These three calculator models are fetched per applicant at creation; resume shows their
     * totals only when isCalculated is true.
     */
    private MonthlySalaryDeductionCalculatorModel salaryDeductionCalculatorModel;
    private FixedMonthlyExpensesCalculatorModel fixedExpensesCalculatorModel;
    private MonthlyLivingExpensesCalculatorModel livingExpensesCalculatorModel;
    /**
     * Stays null until the creation case runs, so view creation depends on creation having run
     * first.
     */
    private ActionBar actionBar;

    /**
     * Keys that no case handles go to super.dispatch as the reduced key, not as the original
     * argument.
     */
    private Object handleCall(int i, Object... objects) {
        // Calls are routed by a key reduced with a runtime modulus
        int key = i % (0xeb67ebb2 ^ SeedProvider.seed());
        switch (key) {
            case 3:
                // Returns false only for a joint flow where applicant is not the JOINT ordinal, as
                // on a later applicant; a single flow gets true.
                return !loanTypeSelectionModel.isJointFlow() || applicant == ApplicantTypes.HLE_APPLICANT_TYPE.JOINT.ordinal();
            case 6: {
                // Shows a calculated amount in red
                TextView textView = (TextView) objects[0];
                SpannableString spannableString;

                spannableString = new SpannableString(textView.getText().toString());
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)),
                        0,
                        spannableString.length(),
                        0);
                textView.setText(spannableString);
                break;
            }
            case 82:

                // The base creation runs first; the host activity must be an AppCompatActivity for
                // the action bar cast.
                super.onCreate((Bundle) objects[0]);
                actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
                dipDataManager = DIPDataManager.getDIPDataManager();
                loanTypeSelectionModel = dipDataManager.getLoanTypeSelectionModel();
                if (loanTypeSelectionModel.isJointFlow()) {
                    // Bundle.getInt returns 0 when the "APPLICANT" key is absent, so the arguments
                    // decide which applicant's models load.
                    applicant = getArguments().getInt("APPLICANT");
                    financialInformationModel = dipDataManager.getFinancialInformationModel(applicant - ApplicantTypes.HLE_APPLICANT_TYPE.JOINT.ordinal());
                    salaryDeductionCalculatorModel = dipDataManager.getMonthlySalaryDeductinCalculatorObject(applicant - ApplicantTypes.HLE_APPLICANT_TYPE.JOINT.ordinal());
                    fixedExpensesCalculatorModel = dipDataManager.getFixedMonthlyExpensesCalculatorModel(applicant - ApplicantTypes.HLE_APPLICANT_TYPE.JOINT.ordinal());
                    livingExpensesCalculatorModel = dipDataManager.getMonthlyLivingExpensesCalculatorModel(applicant - ApplicantTypes.HLE_APPLICANT_TYPE.JOINT.ordinal());
                } else {
                    // A single flow stores the JOINT ordinal so that later lookups, which subtract
                    // that ordinal, use index 0, while these models are fetched by the SINGLE
                    // ordinal.
                    applicant = ApplicantTypes.HLE_APPLICANT_TYPE.JOINT.ordinal();
                    financialInformationModel = dipDataManager.getFinancialInformationModel(ApplicantTypes.HLE_APPLICANT_TYPE.SINGLE.ordinal());
                    salaryDeductionCalculatorModel = dipDataManager.getMonthlySalaryDeductinCalculatorObject(ApplicantTypes.HLE_APPLICANT_TYPE.SINGLE.ordinal());
                    fixedExpensesCalculatorModel = dipDataManager.getFixedMonthlyExpensesCalculatorModel(ApplicantTypes.HLE_APPLICANT_TYPE.SINGLE.ordinal());
                    livingExpensesCalculatorModel = dipDataManager.getMonthlyLivingExpensesCalculatorModel(ApplicantTypes.HLE_APPLICANT_TYPE.SINGLE.ordinal());
                }
                // Both fields point to one object, so a change made through either name is seen
                // through the other.
                financialData = financialInformationModel;
                break;
            case 86: {
                LayoutInflater inflater = (LayoutInflater) objects[0];
                ViewGroup container = (ViewGroup) objects[1];
                Bundle savedInstanceState = (Bundle) objects[2];
                actionBar.setTitle(R.string.home_loan_decision_in_principle);
                // A joint flow on a later applicant disables back touch and shows the Up arrow;
                // every other case enables back touch and hides Up.
                if (loanTypeSelectionModel.isJointFlow() && applicant != ApplicantTypes.HLE_APPLICANT_TYPE.JOINT.ordinal()) {
                    ((AppMainBaseActivity) activity).setBackTouchEnabled(false);
                    actionBar.setHomeButtonEnabled(true);
                    actionBar.setDisplayHomeAsUpEnabled(true);
                } else {
                    ((AppMainBaseActivity) activity).setBackTouchEnabled(true);
                    actionBar.setHomeButtonEnabled(false);
                    actionBar.setDisplayHomeAsUpEnabled(false);
                }
                View inflate = inflater.inflate(R.layout.financial_information_fragment, container, false);
                grossSalaryView = (TextView) inflate.findViewById(R.id.tvGrossMonthlySalary);
                otherIncomeView = (TextView) inflate.findViewById(R.id.tvOtherIncome);
                salaryDeductionsLayout = (LinearLayout) inflate.findViewById(R.id.monthlySalaryDeductionsAmount);
                salaryDeductionsAmountView = (TextView) inflate.findViewById(R.id.textviewMonthlySalaryDeductionsAmount);
                fixedDebtAmountView = (TextView) inflate.findViewById(R.id.monthlyFixedDebtAmount);
                livingExpenseAmountView = (TextView) inflate.findViewById(R.id.monthly_living_expense_desc_amount);
                payRentLabel = (TextView) inflate.findViewById(R.id.tv_pay_rent);
                payRentEditText = (CustomET) inflate.findViewById(R.id.et_pay_rent);
                payRentLayout = (FrameLayout) inflate.findViewById(R.id.if_pay_rent_layout);

                progressSeekBar = (StatusSeekBar) inflate.findViewById(R.id.seek_bar);
                progressSeekBar.setProgress(ApplicantTypes.HLE_PROGRESS_TRACKER.FINANCIAL_DETAILS.ordinal());
                continueButton = (Button) inflate.findViewById(R.id.continue_btn);
                fixedDebtLayout = (LinearLayout) inflate.findViewById(R.id.monthlyFixedDebtLayout);
                livingExpenseLayout = (LinearLayout) inflate.findViewById(R.id.monthlyLivingExpenseLayout);
                titleView = (TextView) inflate.findViewById(R.id.finacial_information_title);
                String jointOrSingleString = "";
                // In a single flow the title suffix stays empty; a joint flow appends a "for"
                // string and the first name from the personal detail at the applicant's index.
                if (loanTypeSelectionModel.isJointFlow()) {
                    jointOrSingleString = getContext().getResources().getString(R.string.loan_type_selection_for_string) + dipDataManager.getPersonalDetail(applicant - ApplicantTypes.HLE_APPLICANT_TYPE.JOINT.ordinal()).getFirstName();
                }
                titleView.setText(getResources().getString(R.string.financial_information) + jointOrSingleString);
                // An empty salary string shows "R 0"; any other value is passed to
                // HomeownerHelper.dispatch and the result is cast to String for display.
                grossSalaryView.setText(dipDataManager.getAdditionalDetailsObject(applicant - ApplicantTypes.HLE_APPLICANT_TYPE.JOINT.ordinal()).getGrossMonthlySalary().equals("") ? "R 0" : (String) HomeownerHelper.dispatch(185025, dipDataManager.getAdditionalDetailsObject(TransferCostsFormatter.offset(applicant, -1)).getGrossMonthlySalary(), 0));
                otherIncomeView.setText(dipDataManager.getAdditionalDetailsObject(applicant - ApplicantTypes.HLE_APPLICANT_TYPE.JOINT.ordinal()).getOtherMonthlySalary().equals("") ? "R 0" : (String) HomeownerHelper.dispatch(185025, dipDataManager.getAdditionalDetailsObject(TransferCostsFormatter.offset(applicant, -1)).getOtherMonthlySalary(), 0));
                // Each listener holds this fragment and works with its public fields.
                continueButton.setOnClickListener(new FinancialInfoNextClickListener(this));
                salaryDeductionsLayout.setOnClickListener(new FinancialInformationClickListener(this));
                fixedDebtLayout.setOnClickListener(new FixedExpensesClickListener(this));
                livingExpenseLayout.setOnClickListener(new FinancialCalcClickListener(this));
                repaymentRadioGroup = (RadioGroup) inflate.findViewById(R.id.radioGroupHomeLoanRepayment);
                // The yes option is checked before the listener is attached, so this initial check
                // is not reported to FinancialInformationRadioListener.
                repaymentRadioGroup.check(R.id.yes_radiobutton);
                repaymentRadioGroup.setOnCheckedChangeListener(new FinancialInformationRadioListener(this));
                return inflate;
            }
            case 102:
                // Each total is turned into a string, formatted through HomeownerHelper.dispatch,
                // and then recoloured through handleCall with its view.
                if (salaryDeductionCalculatorModel.isCalculated()) {
                    salaryDeductionsAmountView.setText((String) HomeownerHelper.dispatch(185025, String.valueOf(salaryDeductionCalculatorModel.getTotalOtherMonthlySalaryDeduction()), 2));
                    handleCall(58556, salaryDeductionsAmountView);
                }
                if (fixedExpensesCalculatorModel.isCalculated()) {
                    fixedDebtAmountView.setText((String) HomeownerHelper.dispatch(185025, String.valueOf(fixedExpensesCalculatorModel.getTotalMonthlyFixedExpenses()), 2));
                    handleCall(58556, fixedDebtAmountView);
                }
                if (livingExpensesCalculatorModel.isCalculated()) {
                    livingExpenseAmountView.setText((String) HomeownerHelper.dispatch(185025, String.valueOf(livingExpensesCalculatorModel.getTotalMonthlyLivingExpences()), 2));
                    handleCall(58556, livingExpenseAmountView);
                }
                // The base resume runs after the amounts are refreshed.
                super.onResume();
                break;
            default:
                return super.dispatch(key, objects);
        }
        return null;
    }

    /**
     * Static checks that take the fragment as objects[0] and use the same key reduction. They
     * return a message string, or null when nothing is wrong or the key is unmatched.
     */
    public static Object validate(int i, Object... objects) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.seed())) {
            // Checks run in a fixed order: salary deductions, living expenses, pay rent (only when
            // yes is checked), then fixed debt. Only the first empty field's message is returned.
            case 2: {
                FinancialInformationFragment self = (FinancialInformationFragment) objects[0];
                if (self.salaryDeductionsAmountView.getText().toString().isEmpty()) {
                    return self.getString(R.string.please_enter) + self.getString(R.string.calc_monthly_salary_deductions);
                } else if (self.livingExpenseAmountView.getText().toString().isEmpty()) {
                    return self.getString(R.string.please_enter) + self.getString(R.string.calc_monthly_living_expenses);
                } else if ((self.repaymentRadioGroup.getCheckedRadioButtonId() == R.id.yes_radiobutton)
                        && (TextUtils.isEmpty(self.payRentEditText.getText()))) {
                    return self.getString(R.string.please_enter_calc_pay_rent_label);
                } else if (self.fixedDebtAmountView.getText().toString().isEmpty()) {
                    return self.getString(R.string.please_enter) + self.getString(R.string.calc_monthly_fixed_debt_expenses);
                }
                return null;
            }
            case 5: {
                FinancialInformationFragment self = (FinancialInformationFragment) objects[0];
                // Warns when the home loan instalment is below the converted pay-rent value.
                // Long.valueOf throws NumberFormatException on a non-numeric string such as an
                // empty one.
                if (Long.valueOf(self.dipDataManager.getFixedMonthlyExpensesCalculatorModel(DisclaimerClickListener2.offset(self.applicant, -1)).getHomeLoanInstallment()) < Long.valueOf((String) HomeownerHelper.dispatch(224878, self.payRentEditText.getText().toString()))) {
                    return self.getString(R.string.warning_greater_than_instalment);
                } else if (Long.valueOf(self.financialInformationModel.getMonthlyFixedDebExpenses()) +
                        Long.valueOf(self.financialInformationModel.getMonthlySalaryDeductions()) +
                        Long.valueOf(self.financialInformationModel.getMonthlyLivingExpenses()) -
                        Long.valueOf(self.financialInformationModel.getHomeLoanToBeCancelled()) >
                        DefaultResourceLoader.threshold(Long.valueOf(self.dipDataManager.getAdditionalDetailsObject(self.applicant - 1).getGrossMonthlySalary()),
                                Long.valueOf(self.dipDataManager.getAdditionalDetailsObject(DisclaimerClickListener2.offset(self.applicant, -1)).getOtherMonthlySalary()))) {
                    return self.getString(R.string.warning_income_less_than_expenses);
                }
                return null;
            }
            default:
                return null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sends the saved state through handleCall as objects[0].
        handleCall(147628, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The result is cast to View, so the case reached must return the inflated layout.
        return (View) handleCall(180420, inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        // Forwards with no arguments; the matching case reads only fields.
        handleCall(175752);
    }

    @Override
    public Object dispatch(int i, Object... objects) {
        // Public entry point through which other classes holding the fragment can reach
        // handleCall's cases.
        return handleCall(i, objects);
    }
}
