/*
 * Hosts a sequence of calculator and loan-application screens in a single container, choosing
 * which fragment to show from a tool-name string. On a first launch, onCreate reads that name from
 * the intent and passes it to setFragment. setFragment maps the name to a new fragment and swaps
 * it into R.id.realtabcontent. Most screens are pushed onto the back stack under their tool name,
 * while the entry screens are not, so pressing back from an entry screen closes the activity. Back
 * presses let the visible BaseFragment intercept them first. The close menu item asks for
 * confirmation before finishing the whole flow.
 */
package com.cyterex.absa.homeowner.calculator;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.HomeBaseActivity;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.calculator.repayment.RepaymentCalculatorFragment;
import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.dashboard.CalculatorIntroductionFragment;
import com.cyterex.absa.homeowner.dip.DipAdditionalDetailsFragment;
import com.cyterex.absa.homeowner.dip.DipCalculatorMonthlyFixedExpenses;
import com.cyterex.absa.homeowner.dip.DipCalculatorMonthlyLivingExpenses;
import com.cyterex.absa.homeowner.dip.DipCalculatorMonthlySalaryDeduction;
import com.cyterex.absa.homeowner.dip.DipCalculatorOtherMonthlyIncom;
import com.cyterex.absa.homeowner.dip.DipCallMeBackFragment;
import com.cyterex.absa.homeowner.dip.DipCreditRatingTipsFragment;
import com.cyterex.absa.homeowner.dip.DipEducationalFragment;
import com.cyterex.absa.homeowner.dip.DipLoanApprovalWaiting;
import com.cyterex.absa.homeowner.dip.DipLoanInformationFragment;
import com.cyterex.absa.homeowner.dip.DipNonSaIDHomeFragment;
import com.cyterex.absa.homeowner.dip.DipPersonalDetailsInputFragment;
import com.cyterex.absa.homeowner.dip.DipRatingLoadingFragment;
import com.cyterex.absa.homeowner.dip.DipReferenceFragment;
import com.cyterex.absa.homeowner.dip.DipVerificationQuestionsFragment;
import com.cyterex.absa.homeowner.dip.DisclaimerFragment;
import com.cyterex.absa.homeowner.dip.DisplayCreditRatingFragment;
import com.cyterex.absa.homeowner.dip.FinancialConfirmationScreen;
import com.cyterex.absa.homeowner.dip.FinancialInformationFragment;
import com.cyterex.absa.homeowner.dip.HLEIntroductionMessageFragment;
import com.cyterex.absa.homeowner.dip.LoanTypeSelectionFragment;
import com.cyterex.absa.homeowner.dip.SuccessScreen;
import com.cyterex.absa.homeowner.easycheck.EasyCheckDetail;
import com.cyterex.absa.homeowner.easycheck.EasyCheckInputFragment;

/**
 * Relies on its base class for setBottomTabVisibility and getVisibleFragment, and shows every
 * screen in the shared R.id.realtabcontent container.
 */
public class HomeCalculatorActivity extends HomeBaseActivity {

    public static final int EXPLICIT_LAUNCH_CALCULATOR = 1004;
    /**
     * Tool names are matched case-insensitively in setFragment and, apart from the transfer-cost
     * and fallback cases, also become the fragment tag and back-stack entry name.
     */
    public static final String REPAYMENT_CALCULATOR = "REPAYMENT_CALCULATOR";
    public static final String TRANSFER_COST_CALCULATOR = "TRANSFER_COST_CALCULATOR";
    public static final String SEE_IF_YOU_QUALIFY_LOAN = "SEE_IF_YOU_QUALIFY_LOAN";
    public static final String SEE_IF_YOU_QUALIFY_CONFIRM = "SEE_IF_YOU_QUALIFY_CONFIRM";
    public static final String INTODUCTION_MESSAGE_SCREEN = "INTODUCTION_MESSAGE_SCREEN";
    public static final String DIP_EDUCATIONAL_SCREEN = "DIP_EDUCATIONAL_SCREEN";
    public static final String LOAN_TYPE_SELECTION = "LOAN_TYPE_SELECTION";
    public static final String DIP_NON_SA_ID_HOLDERS = "DIP_NON_SA_ID_HOLDERS";
    public static final String DIP_NON_SA_ID_CALLBACK = "DIP_NON_SA_ID_CALLBACK";
    public static final String DIP_PERSONAL_DETAILS = "DIP_PERSONAL_DETAILS";
    public static final String CREDIT_RATING_METER = "CREDIT_RATING_METER";
    public static final String DIP_ADDITIONAL_DETAILS = "DIP_ADDITIONAL_DETAILS";
    public static final String DIP_VERIFICATION_QUESTIONS = "DIP_VERIFICATION_QUESTIONS";
    public static final String DIP_LOAN_INFORMATION = "DIP_LOAN_INFORMATION";
    public static final String DIP_REFERENCE_SCREEN = "DIP_REFERENCE_SCREEN";
    public static final String DIP_DISCLAIMER_SCREEN = "DIP_DISCLAIMER_SCREEN";
    public static final String FINANCIAL_SCREEN = "FINANCIAL_SCREEN";
    public static final String FINANCIAL_CONFIRM = "FINANCIAL_CONFIRM";
    public static final String FINANCIAL_CALC_OTHER_MONTHLY_INCOM = "FINANCIAL_CALC_OTHER_MONTHLY_INCOM";
    public static final String FINANCIAL_CALC_MONTHLY_SALARY_DEDUCTION = "FINANCIAL_CALC_MONTHLY_SALARY_DEDUCTION";
    public static final String FINANCIAL_CALC_FIXED_MONTHLY_EXPENCES = "FINANCIAL_CALC_FIXED_MONTHLY_EXPENCES";
    public static final String FINANCIAL_CALC_MONTHLY_LIVING_EXPENCES = "FINANCIAL_CALC_MONTHLY_LIVING_EXPENCES";
    public static final String DIP_CREDIT_RATING_TIPS = "DIP_CREDIT_RATING_TIPS";
    public static final String DIP_LOAN_APPROVAL_WAITING = "DIP_LOAN_APPROVAL_WAITING";
    public static final String SUCCESS_SCREEN = "SUCCESS_SCREEN";
    public static final String DIP_RATING_LOADING_SCREEN = "DIP_RATING_LOADING_SCREEN";
    /**
     * The intent extra key that onCreate reads; its string value differs from the constant's name,
     * so senders must use this constant rather than a literal.
     */
    public static final String CALCULATOR_TOOL_NAME_KEY = "TOOL_NAME_KEY";

    /**
     * Holds the fragment most recently handed to a transaction; it is assigned before commit, so
     * it names the requested screen even before the transaction runs, and back presses do not
     * update it.
     */
    private BaseFragment currentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is chosen from the intent extra on a first launch; a recreated activity keeps its restored screens.
        if (savedInstanceState == null) {
            setFragment(getIntent().getStringExtra(CALCULATOR_TOOL_NAME_KEY), savedInstanceState);
        }
        // Runs on every creation, including recreation, so the bottom tabs stay hidden whichever
        // screen is restored.
        setBottomTabVisibility(View.GONE);
    }

    /**
     * Builds a fresh fragment for the given tool name and replaces the container's content with
     * it. Several screens receive savedInstanceState as their arguments, so that bundle is really
     * the data the next screen starts from. onCreate only calls this with a null bundle, so those
     * arguments come only from other callers.
     */
    public void setFragment(String toolName, Bundle savedInstanceState) {
        BaseFragment calculatorFragment;
        // Both a null name and an unknown name end in the final else branch and show the repayment
        // calculator.
        if (toolName == null) {
            toolName = REPAYMENT_CALCULATOR;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();

        String fragmentTag = toolName;
        fragmentManager.findFragmentByTag(toolName);
        // A null tag means this screen cannot be looked up by tag, and since it is an entry screen
        // it also gets no back-stack entry.
        if (toolName.equalsIgnoreCase(TRANSFER_COST_CALCULATOR)) {
            fragmentTag = null;
            calculatorFragment = new TransferCostsFragment();
        } else if (toolName.equalsIgnoreCase(SEE_IF_YOU_QUALIFY_LOAN)) {
            fragmentTag = SEE_IF_YOU_QUALIFY_LOAN;
            // Clears the shared EasyCheckDetail instance so a new qualification check starts from
            // empty fields rather than a previous run's values.
            if (EasyCheckDetail.getInstance() != null) {
                EasyCheckDetail.getInstance().resetAllField();
            }
            calculatorFragment = new EasyCheckInputFragment();
        } else if (toolName.equalsIgnoreCase(INTODUCTION_MESSAGE_SCREEN)) {
            fragmentTag = INTODUCTION_MESSAGE_SCREEN;
            calculatorFragment = new HLEIntroductionMessageFragment();
        } else if (toolName.equalsIgnoreCase(DIP_EDUCATIONAL_SCREEN)) {
            fragmentTag = DIP_EDUCATIONAL_SCREEN;
            calculatorFragment = new DipEducationalFragment();
        } else if (toolName.equalsIgnoreCase(LOAN_TYPE_SELECTION)) {
            fragmentTag = LOAN_TYPE_SELECTION;
            calculatorFragment = new LoanTypeSelectionFragment();
        } else if (toolName.equalsIgnoreCase(DIP_NON_SA_ID_HOLDERS)) {
            fragmentTag = DIP_NON_SA_ID_HOLDERS;
            calculatorFragment = new DipNonSaIDHomeFragment();
        } else if (toolName.equalsIgnoreCase(DIP_NON_SA_ID_CALLBACK)) {
            fragmentTag = DIP_NON_SA_ID_CALLBACK;
            calculatorFragment = new DipCallMeBackFragment();
        } else if (toolName.equalsIgnoreCase(DIP_PERSONAL_DETAILS)) {
            fragmentTag = DIP_PERSONAL_DETAILS;
            calculatorFragment = new DipPersonalDetailsInputFragment();
            // The same bundle object becomes the new fragment's arguments, so whatever the caller
            // put in it is what DipPersonalDetailsInputFragment reads.
            if (savedInstanceState != null) {
                calculatorFragment.setArguments(savedInstanceState);
            }
        } else if (toolName.equalsIgnoreCase(CREDIT_RATING_METER)) {
            fragmentTag = CREDIT_RATING_METER;
            calculatorFragment = new DisplayCreditRatingFragment();
            if (savedInstanceState != null) {
                calculatorFragment.setArguments(savedInstanceState);
            }
        } else if (toolName.equalsIgnoreCase(DIP_ADDITIONAL_DETAILS)) {
            fragmentTag = DIP_ADDITIONAL_DETAILS;

            calculatorFragment = new DipAdditionalDetailsFragment();
            if (savedInstanceState != null) {
                calculatorFragment.setArguments(savedInstanceState);
            }
        } else if (toolName.equalsIgnoreCase(DIP_VERIFICATION_QUESTIONS)) {
            fragmentTag = DIP_VERIFICATION_QUESTIONS;
            calculatorFragment = new DipVerificationQuestionsFragment();
            if (savedInstanceState != null) {
                calculatorFragment.setArguments(savedInstanceState);
            }
        } else if (toolName.equalsIgnoreCase(DIP_LOAN_INFORMATION)) {
            fragmentTag = DIP_LOAN_INFORMATION;
            calculatorFragment = new DipLoanInformationFragment();
            if (savedInstanceState != null) {
                calculatorFragment.setArguments(savedInstanceState);
            }
        } else if (toolName.equalsIgnoreCase(DIP_DISCLAIMER_SCREEN)) {
            fragmentTag = DIP_DISCLAIMER_SCREEN;
            calculatorFragment = new DisclaimerFragment();
        } else if (toolName.equalsIgnoreCase(FINANCIAL_SCREEN)) {
            fragmentTag = FINANCIAL_SCREEN;
            calculatorFragment = new FinancialInformationFragment();
            if (savedInstanceState != null) {
                calculatorFragment.setArguments(savedInstanceState);
            }
        } else if (toolName.equalsIgnoreCase(FINANCIAL_CALC_OTHER_MONTHLY_INCOM)) {
            fragmentTag = FINANCIAL_CALC_OTHER_MONTHLY_INCOM;
            calculatorFragment = new DipCalculatorOtherMonthlyIncom();
            if (savedInstanceState != null) {
                calculatorFragment.setArguments(savedInstanceState);
            }
        } else if (toolName.equalsIgnoreCase(FINANCIAL_CALC_MONTHLY_SALARY_DEDUCTION)) {
            fragmentTag = FINANCIAL_CALC_MONTHLY_SALARY_DEDUCTION;
            calculatorFragment = new DipCalculatorMonthlySalaryDeduction();
            if (savedInstanceState != null) {
                calculatorFragment.setArguments(savedInstanceState);
            }
        } else if (toolName.equalsIgnoreCase(FINANCIAL_CALC_FIXED_MONTHLY_EXPENCES)) {
            fragmentTag = FINANCIAL_CALC_FIXED_MONTHLY_EXPENCES;
            calculatorFragment = new DipCalculatorMonthlyFixedExpenses();
            if (savedInstanceState != null) {
                calculatorFragment.setArguments(savedInstanceState);
            }
        } else if (toolName.equalsIgnoreCase(FINANCIAL_CALC_MONTHLY_LIVING_EXPENCES)) {
            fragmentTag = FINANCIAL_CALC_MONTHLY_LIVING_EXPENCES;
            calculatorFragment = new DipCalculatorMonthlyLivingExpenses();
            if (savedInstanceState != null) {
                calculatorFragment.setArguments(savedInstanceState);
            }
        } else if (toolName.equalsIgnoreCase(DIP_DISCLAIMER_SCREEN)) {
            fragmentTag = DIP_DISCLAIMER_SCREEN;
            calculatorFragment = new DisclaimerFragment();
        } else if (toolName.equalsIgnoreCase(DIP_CREDIT_RATING_TIPS)) {
            fragmentTag = DIP_CREDIT_RATING_TIPS;
            calculatorFragment = new DipCreditRatingTipsFragment();
        } else if (toolName.equalsIgnoreCase(FINANCIAL_CONFIRM)) {
            fragmentTag = FINANCIAL_CONFIRM;
            calculatorFragment = new FinancialConfirmationScreen();
            if (savedInstanceState != null) {
                calculatorFragment.setArguments(savedInstanceState);
            }
        } else if (toolName.equalsIgnoreCase(DIP_LOAN_APPROVAL_WAITING)) {
            fragmentTag = DIP_LOAN_APPROVAL_WAITING;
            calculatorFragment = new DipLoanApprovalWaiting();
        } else if (toolName.equalsIgnoreCase(DIP_RATING_LOADING_SCREEN)) {
            fragmentTag = DIP_RATING_LOADING_SCREEN;
            calculatorFragment = new DipRatingLoadingFragment();
        } else if (toolName.equalsIgnoreCase(SUCCESS_SCREEN)) {
            fragmentTag = SUCCESS_SCREEN;
            calculatorFragment = new SuccessScreen();
            if (savedInstanceState != null) {
                calculatorFragment.setArguments(savedInstanceState);
            }
        } else if (toolName.equalsIgnoreCase(DIP_REFERENCE_SCREEN)) {
            fragmentTag = DIP_REFERENCE_SCREEN;
            calculatorFragment = new DipReferenceFragment();
        } else {
            calculatorFragment = new RepaymentCalculatorFragment();
        }

        FragmentTransaction ft = fragmentManager.beginTransaction();
        // The introduction screen appears without animation; every other screen slides in from the
        // right, and popping it slides back from the left.
        if (!(calculatorFragment instanceof HLEIntroductionMessageFragment))
            ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        // replace removes whatever fragment currently fills the container, so only one screen is
        // attached at a time.
        ft.replace(R.id.realtabcontent, calculatorFragment, fragmentTag);
        // Entry screens are not kept on the back stack
        if (calculatorFragment instanceof DipEducationalFragment || calculatorFragment instanceof HLEIntroductionMessageFragment
                || calculatorFragment instanceof RepaymentCalculatorFragment || calculatorFragment instanceof TransferCostsFragment
                || calculatorFragment instanceof CalculatorIntroductionFragment) {

        } else {
            // Each non-entry screen adds one back-stack entry named by its tag;
            // launchEasyCheckScreen and launchConfirmEasyCheckScreen count on these entries when
            // popping.
            ft.addToBackStack(fragmentTag);
        }
        // Stored before commit; the commit itself is asynchronous, so the new fragment is not yet
        // attached when this method returns.
        currentFragment = calculatorFragment;
        ft.commit();

    }

    /**
     * Goes back two screens by popping the two most recent back-stack entries; with a stack of
     * input, X, Y it returns to input. Both pops are scheduled asynchronously and run in order.
     */
    public void launchEasyCheckScreen() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.popBackStack();
        fragmentManager.popBackStack();
    }


    /**
     * Undoes only the last added screen, returning one step back.
     */
    public void launchConfirmEasyCheckScreen() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Adds the close item that onOptionsItemSelected handles through R.id.menuClose.
        inflater.inflate(R.menu.menu_close, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // A count of zero means the visible screen was shown without a back-stack entry, as entry
        // screens are, so finishing the activity avoids leaving an empty container.
        int fragmentSize = getSupportFragmentManager().getBackStackEntryCount();
        Fragment fragment = getVisibleFragment();
        if (fragmentSize == 0) {
            finish();
        } else {

            // When the fragment reports a pending action, its own back handling is skipped and the
            // default pop runs at once.
            if (((BaseFragment) fragment).hasPendingAction)
                super.onBackPressed();
            else {
                // The fragment's dispatch result is cast to Boolean; true means the fragment
                // handled the back press itself and nothing is popped, while false falls through
                // to the default pop.
                if ((Boolean) ((BaseFragment) fragment).dispatch(128813)) {

                } else {
                    super.onBackPressed();
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow goes through the same back logic as the hardware back key,
            // including the fragment's chance to intercept it.
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.menuClose) {
            // Asks for confirmation before leaving instead of closing straight away; the two
            // listeners below decide the outcome.
            DialogHelper.showWarningDialog(44679, this, getString(R.string.warning),
                    getString(R.string.hle_flow_quit_warning), positiveButtonListener, cancelButtonListener);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Confirming ends the activity, discarding every screen and back-stack entry in this flow at
     * once.
     */
    public DialogInterface.OnClickListener positiveButtonListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int id) {
            finish();
        }
    };

    /**
     * Takes no action, so declining the warning leaves the user on the current screen with the
     * back stack unchanged.
     */
    public DialogInterface.OnClickListener cancelButtonListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int id) {

        }
    };
}
