/*
 * Shows a waiting screen while a home-loan decision-in-principle request is sent and its reply is
 * handled, then opens a result screen. On creation the fragment reads the captured models for the
 * first applicant and, for joint applications, the second one from the DIPDataManager singleton,
 * and registers ResponseReceiver for local broadcasts. If a network is present it calls
 * dispatchWaiting, which builds a POST request through ApiUrlBuilder and starts WebService.
 * ResponseReceiver hands replies named "15" back to dispatchWaiting, which parses them with Gson
 * into FinalResultResponse and either records the decision and deal figures on the fragment's
 * fields or shows a dialog whose buttons use retryListener or dashboardListener. Each entry point
 * forwards to a dispatcher that picks a branch from an integer code, so fields set in one branch
 * are read by later ones.
 */
package com.cyterex.absa.homeowner.dip;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.cyterex.absa.homeowner.ABSAApplication;
import com.cyterex.absa.homeowner.AppMainBaseActivity;
import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.HomeDashboardActivity;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.DipLoanApprovalTask;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.AbstractDispatchBase;
import com.cyterex.absa.homeowner.ApiUrlBuilder;
import com.cyterex.absa.homeowner.HomeownerHelper;
import com.cyterex.absa.homeowner.NetworkUtils;
import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.dip.models.AdditionalDetailsModel;
import com.cyterex.absa.homeowner.dip.models.DIPDataManager;
import com.cyterex.absa.homeowner.dip.models.FinancialInformationModel;
import com.cyterex.absa.homeowner.dip.models.FixedMonthlyExpensesCalculatorModel;
import com.cyterex.absa.homeowner.dip.models.LoanInformationModel;
import com.cyterex.absa.homeowner.dip.models.LoanTypeSelectionModel;
import com.cyterex.absa.homeowner.dip.models.MonthlyLivingExpensesCalculatorModel;
import com.cyterex.absa.homeowner.dip.models.MonthlySalaryDeductionCalculatorModel;
import com.cyterex.absa.homeowner.dip.models.OtherMonthalyIncomeCalculatorModel;
import com.cyterex.absa.homeowner.dip.models.PersonalDetailsModel;
import com.cyterex.absa.homeowner.dip.models.serverdata.creditbureau.FinalResultResponse;
import com.cyterex.absa.homeowner.dip.models.serverdata.creditbureau.PayDataFinalResultModel;
import com.cyterex.absa.homeowner.service.WebService;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Loan approval screen, shown until the service result is returned
 *
 */
public class DipLoanApprovalWaiting extends BaseFragment implements DialogInterface.OnClickListener
{

    /**
     * Set in the creation branch and used by the view branch, so the view branch depends on the
     * creation branch having run first.
     */
    private ActionBar actionBar;
    /**
     * Registered in the creation branch and unregistered in the destroy branch, which skips the
     * unregister while this is still null.
     */
    public ResponseReceiver responseReceiver;
    /**
     * Replaced with a new Handler each time a request is sent. It runs a DipLoanApprovalTask 20
     * seconds after the send.
     */
    private Handler retryHandler;
    /**
     * Copied from the data manager during creation and sent as the "refKey" request parameter.
     */
    public String refKey = "";
    /**
     * Starts empty. It is overwritten from the reply's payData after a timeout code or another
     * non-success code, so a retry sends the updated value as "serviceIndicator".
     */
    public String serviceIndicator = "";
    // loan deal details
    public String decision = null;
    /**
     * This field and the next three stay as empty strings unless an "A" decision fills them. All
     * four are copied into the result screen's bundle whatever the decision.
     */
    public String interestRate = "";
    public String termInYears = "";
    public String amount = "";
    public String instalment = "";
    /**
     * Filled only for a "D" decision and passed on as "declined_reason".
     */
    public String declineReason = "";
    // captured application data
    public DIPDataManager dipDataManager;
    public LoanTypeSelectionModel loanTypeSelection;
    public PersonalDetailsModel personalDetails;
    public PersonalDetailsModel secondPersonalDetails;
    public AdditionalDetailsModel additionalDetails;
    public AdditionalDetailsModel secondAdditionalDetails;
    public LoanInformationModel loanInformation;
    public FinancialInformationModel financialInformation;
    public FinancialInformationModel secondFinancialInformation;
    public FixedMonthlyExpensesCalculatorModel fixedExpenses;
    public FixedMonthlyExpensesCalculatorModel secondFixedExpenses;
    public MonthlyLivingExpensesCalculatorModel livingExpenses;
    public MonthlyLivingExpensesCalculatorModel secondLivingExpenses;
    public MonthlySalaryDeductionCalculatorModel salaryDeductions;
    public MonthlySalaryDeductionCalculatorModel secondSalaryDeductions;
    public OtherMonthalyIncomeCalculatorModel otherIncome;
    public OtherMonthalyIncomeCalculatorModel secondOtherIncome;
    // services result handler
    public boolean resultPending, resultReady;

    /**
     * The fragment's lifecycle and click entry points hand their arguments to dispatchFragment
     * with a fixed code, and the remainder of that code picks the branch that does the work.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return (View) dispatchFragment(180420, inflater,
            container, savedInstanceState);
    }
    
    /**
     * Returns the branch's result as Object. Lifecycle branches return null, the view branch
     * returns the inflated View, and codes with no matching case go to the base class's dispatch.
     */
    private Object dispatchFragment(int i, Object... objects)
    {
        Object obj = null;
        // The incoming code is reduced modulo a value derived from SeedProvider.seed(), and the
        // remainder selects the case below. The same expression appears in every dispatcher in
        // this class.
        int key = i % (0xeb67ebb2 ^ SeedProvider.seed());
        
        switch(key)
        {
        default:
            return super.dispatch(key, objects);

        // Click branch for the fragment's own dialog listener. A which value of 0, 1 or 2 opens
        // "SUCCESS_SCREEN" with the source "Congratulations", "underprocess" or "decline", and any
        // other value does nothing.
        case 1179: 
            DialogInterface dialog = (DialogInterface)objects[0];
            int which = ((Integer)objects[1]).intValue();
            if(which == 0)
            {
                Bundle bundle = new Bundle();
                bundle.putString("source", "Congratulations");
                HomeownerHelper.dispatch(135866, getActivity(), "SUCCESS_SCREEN", bundle);
            } else
            if(which == 1)
            {
                Bundle bundle = new Bundle();
                bundle.putString("source", "underprocess");
                HomeownerHelper.dispatch(135866, getActivity(), "SUCCESS_SCREEN", bundle);
            } else
            if(which == 2)
            {
                Bundle bundle = new Bundle();
                bundle.putString("source", "decline");
                HomeownerHelper.dispatch(135866, getActivity(), "SUCCESS_SCREEN", bundle);
                return null;
            }
            break;

        // Returns Boolean true for this key and does nothing else.
        case 3: 
            obj = Boolean.valueOf(true);
            break;

        // Creation branch. super.onCreate runs first, and only then are the action bar and stored
        // application data read.
        case 82: 
            Bundle savedInstanceState = (Bundle)objects[0];
            super.onCreate(savedInstanceState);
            // The cast requires the host activity to be an AppCompatActivity, otherwise a
            // ClassCastException is thrown.
            actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

            dipDataManager = DIPDataManager.getDIPDataManager();

            loanTypeSelection = dipDataManager.getLoanTypeSelectionModel();

            // personal details
            personalDetails = dipDataManager.getPersonalDetail(0);
            // Index 1 returns the second applicant's data. Here it is only stored; the request
            // builder reads it only for joint applications.
            secondPersonalDetails = dipDataManager.getPersonalDetail(1);

            // additional details
            additionalDetails = dipDataManager.getAdditionalDetailsObject(0);
            secondAdditionalDetails = dipDataManager.getAdditionalDetailsObject(1);

            // loan information
            loanInformation = dipDataManager.getLoanInformationModel();

            // financial information
            financialInformation = dipDataManager.getFinancialInformationModel(0);
            secondFinancialInformation = dipDataManager.getFinancialInformationModel(1);

            fixedExpenses = dipDataManager.getFixedMonthlyExpensesCalculatorModel(0);
            secondFixedExpenses = dipDataManager.getFixedMonthlyExpensesCalculatorModel(1);

            livingExpenses = dipDataManager.getMonthlyLivingExpensesCalculatorModel(0);
            secondLivingExpenses = dipDataManager.getMonthlyLivingExpensesCalculatorModel(1);

            salaryDeductions = dipDataManager.getMonthlySalaryDeductinCalculatorObject(0);
            secondSalaryDeductions = dipDataManager.getMonthlySalaryDeductinCalculatorObject(1);

            otherIncome = dipDataManager.getOtherMothlyInconmeCalculatorObject(0);
            secondOtherIncome = dipDataManager.getOtherMothlyInconmeCalculatorObject(1);

            // The reference key captured earlier in the flow goes into every request this screen
            // sends, including retries.
            refKey = dipDataManager.getRefKey();

            // The receiver listens on LocalBroadcastManager, so it only receives broadcasts sent
            // within this app's process through that manager.
            responseReceiver = new ResponseReceiver();
            IntentFilter filter = new IntentFilter(
                "com.cyterex.absa.homeowner.intent.action.WEBSERVICE_COMPLETE");
            // A filter matches an intent only if every category on the intent is in the filter.
            // Adding DEFAULT lets broadcasts that carry that category match, and broadcasts with
            // no category still match.
            filter.addCategory("android.intent.category.DEFAULT");
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(responseReceiver,
                filter);

            // Without a network no request is sent, and a long toast (duration 1 is
            // Toast.LENGTH_LONG) and a retry dialog are shown instead.
            if(!NetworkUtils.isNetworkAvailable(hostActivity))
            {
                Toast.makeText(hostActivity, "No network connection found", 1).show();
                DialogHelper.showDialog(131329, new Object[] {
                    hostActivity, getString(R.string.error_title), getString(R.string.com_error),
                    retryListener, dashboardListener
                });
            } else
            {
                // With a network, the request-building branch of dispatchWaiting runs with this
                // fragment as the screen whose fields it reads.
                dispatchWaiting(77291, this);
            }
            ((AppMainBaseActivity) hostActivity).setBackTouchEnabled(false);
            break;

        // View branch. It uses actionBar from the creation branch to set the title and to turn off
        // the home and up affordances while the result is pending.
        case 86: 
            LayoutInflater inflater = (LayoutInflater)objects[0];
            ViewGroup container = (ViewGroup)objects[1];
            Bundle viewState = (Bundle)objects[2];
            actionBar.setTitle(getString(R.string.home_loan_decision_in_principle));
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            View view = inflater.inflate(R.layout.dip_loan_approval_waiting, container, false);
            return view;

        // Destroy branch. super.onDestroy runs before the receiver is removed.
        case 87: 
            super.onDestroy();
            // Guards against a destroy that happens before the creation branch created the
            // receiver.
            if(responseReceiver != null)
            {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(responseReceiver);
                return null;
            }
            break;

        // Resume branch; it adds nothing beyond the base class behaviour.
        case 102: 
            super.onResume();
            break;

        }
        return obj;
    }

    /**
     * Handler for the retry button of the error dialogs. A click resends the whole request, built
     * again from the stored models and the current serviceIndicator.
     */
    public DialogInterface.OnClickListener retryListener = new DialogInterface.OnClickListener() {

        private Object dispatchRetry(int i, Object... args)
        {
            // The click code is reduced with the same seed-derived modulus. Any other remainder
            // does nothing and returns null.
            switch(i % (0xeb67ebb2 ^ SeedProvider.seed()))
            {
            default:
                break;

            case 1179: 
                DialogInterface dialog = (DialogInterface)args[0];
                ((Integer)args[1]).intValue();
                // A retry re-checks the network first. If there is none the toast and the retry
                // dialog are shown again.
                if(!NetworkUtils.isNetworkAvailable(hostActivity))
                {
                    Toast.makeText(hostActivity, "No network connection found", 1).show();
                    DialogHelper.showDialog(131329, new Object[] {
                        hostActivity, getString(R.string.error_title), getString(R.string.com_error),
                        retryListener, dashboardListener
                    });
                } else
                {
                    // The outer fragment is passed as the screen, so the resent request reuses its
                    // refKey, serviceIndicator and application models.
                    dispatchWaiting(77291, DipLoanApprovalWaiting.this);
                    return null;
                }
                break;
            }
            return null;
        }

        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            dispatchRetry(193223, new Object[] {
                dialog, Integer.valueOf(which)
            });
        }

        // Public entry so other code can reach this listener's branch by code rather than through
        // onClick.
        public Object dispatch(int i, Object... args)
        {
            return dispatchRetry(i, args);
        }

    };

    /**
     * Handler for the dashboard button of the dialogs. It leaves this screen for the home
     * dashboard whichever button index was pressed.
     */
    public DialogInterface.OnClickListener dashboardListener = new DialogInterface.OnClickListener() {

        private Object dispatchDashboard(int i, Object... args)
        {
            switch(i % (0xeb67ebb2 ^ SeedProvider.seed()))
            {
            default:
                break;

            case 1179: 
                DialogInterface dialog = (DialogInterface)args[0];
                ((Integer)args[1]).intValue();
                Intent intent = new Intent(getActivity(), HomeDashboardActivity.class);
                // 0x4000000 is Intent.FLAG_ACTIVITY_CLEAR_TOP: if the dashboard activity is
                // already on the back stack, the activities above it are closed instead of a new
                // copy being stacked.
                intent.addFlags(0x4000000);
                startActivity(intent);
                return null;
            }
            return null;
        }

        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            dispatchDashboard(19915, new Object[] {
                dialog, Integer.valueOf(which)
            });
        }

        public Object dispatch(int i, Object... args)
        {
            return dispatchDashboard(i, args);
        }

    };

    /**
     * Static worker shared by the fragment, its listeners and the receiver. args[0] is always the
     * DipLoanApprovalWaiting screen, and the branches build and send the request, parse the reply,
     * or open the result screen. Remainders with no case return null.
     */
    public static Object dispatchWaiting(int i, Object... args)
    {
        switch(i % (0xeb67ebb2 ^ SeedProvider.seed()))
        {
        case 5:
        {
            // builds and posts the final decision request
            DipLoanApprovalWaiting screen = (DipLoanApprovalWaiting)args[0];
            // The drop-down map turns display labels such as the application type, client type,
            // title, contact method and employment status into codes. A label missing from the map
            // gives null.
            HashMap dropDownCodes = ABSAApplication.getApplication().getmDropDownCodesMap();
            AppCompatActivity activity = screen.hostActivity;
            // The 15 given here matches the "name" extra "15" put on the service intent below, and
            // the receiver uses that name to spot this request's reply.
            AbstractDispatchBase requestBuilder = new ApiUrlBuilder(15, true, activity);
            ((Boolean)requestBuilder.dispatch(126469, new Object[] { "opCde", "OP0705" })).booleanValue();
            ((Boolean)requestBuilder.dispatch(196729, new Object[] { "serVer", "2.0" })).booleanValue();
            ((Boolean)requestBuilder.dispatch(199071, new Object[] { "channelInd", "S" })).booleanValue();
            ((Boolean)requestBuilder.dispatch(51525, new Object[] { "serviceIndicator", screen.serviceIndicator })).booleanValue();
            ((Boolean)requestBuilder.dispatch(84313, new Object[] { "refKey", screen.refKey })).booleanValue();
            // The application type label chosen earlier is swapped for its drop-down code before
            // it is sent as "applType".
            String applicationType = (String)dropDownCodes.get(screen.loanTypeSelection.getApplicationType());
            ((Boolean)requestBuilder.dispatch(138179, new Object[] { "applType", applicationType })).booleanValue();
            ((Boolean)requestBuilder.dispatch(203755, new Object[] { "purchasePrice", screen.loanInformation.getMaximumPurchase() })).booleanValue();
            ((Boolean)requestBuilder.dispatch(91339, new Object[] { "propertyType", screen.loanInformation.getPropertyType() })).booleanValue();
            // Only the first whitespace-separated token of the loan term is sent. "20 years"
            // splits into ["20", "years"], so termInYears is "20". A term with leading spaces
            // gives an empty first token.
            String loanTerm = screen.loanInformation.getLoanTerm();
            String loanTermParts[] = loanTerm.split("\\s+");
            ((Boolean)requestBuilder.dispatch(152231, new Object[] { "termInYears", loanTermParts[0] })).booleanValue();
            ((Boolean)requestBuilder.dispatch(156915, new Object[] { "loanAmountReq", screen.loanInformation.getLoanAmountRequired() })).booleanValue();
            ((Boolean)requestBuilder.dispatch(131153, new Object[] { "depositAmount", screen.loanInformation.getDepositAmount() })).booleanValue();
            // The client type label depends only on isJointFlow(), and the label is then mapped to
            // its drop-down code like the other labels.
            String clientType;
            if(screen.loanTypeSelection.isJointFlow())
                clientType = "Joint";
            else
                clientType = "Individual";
            String clientTypeCode = (String)dropDownCodes.get(clientType);
            ((Boolean)requestBuilder.dispatch(60893, new Object[] { "clientType", clientTypeCode })).booleanValue();

            // Each variable starts with the first applicant's value. String concatenation with ""
            // turns each getter result into text, so a null object becomes the text "null".
            String idNumbers = screen.personalDetails.getSaId();
            // Identification type is the fixed code "01" for each applicant.
            String identificationTypes = "01";
            String monthlySalaries = screen.additionalDetails.getGrossMonthlySalary();
            String rentalIncome = "" + screen.otherIncome.getRentalIncome();
            String maintenanceIncome = "" + screen.otherIncome.getMaintebance();
            String overtime = "" + screen.otherIncome.getOvertime();
            String commission = "" + screen.otherIncome.getCommission();
            String otherMonthlyIncome = "" + screen.otherIncome.getOtherMonthlyIncome();
            // A blank "specify" description is sent as "None". Calling isEmpty() requires the
            // getter to return a non-null string.
            String otherMonthlyIncomeSpecify = "None";
            if(!screen.otherIncome.getOtherMonthlyIncomeSpecify().isEmpty())
                otherMonthlyIncomeSpecify = screen.otherIncome.getOtherMonthlyIncomeSpecify();
            String pension = "" + screen.salaryDeductions.getPension();
            String incomeTax = "" + screen.salaryDeductions.getIncomeTax();
            String medicalAid = "" + screen.salaryDeductions.getMedicalAid();
            String uif = "" + screen.salaryDeductions.getUif();
            String otherDeductions = "" + screen.salaryDeductions.getOtherMonthlySalaryDeduction();
            String otherDeductionsSpecify = "None";
            if(!screen.salaryDeductions.getOtherMonthlySalaryDeductionSpecify().isEmpty())
                otherDeductionsSpecify = screen.salaryDeductions.getOtherMonthlySalaryDeductionSpecify();
            String groceries = "" + screen.livingExpenses.getGroceries();
            String transport = "" + screen.livingExpenses.getTransport();
            String educationalFees = "" + screen.livingExpenses.getEducationalFees();
            String insurancePolicies = "" + screen.livingExpenses.getInsurancePolicies();
            String ratesTaxes = "" + screen.livingExpenses.getRatesTaxes();
            String telephone = "" + screen.livingExpenses.getTelephone();
            String domesticWages = "" + screen.livingExpenses.getDomesticWorkerWages();
            String entertainment = "" + screen.livingExpenses.getEntertainment();
            String security = "" + screen.livingExpenses.getSecurity();
            String otherExpenses = "" + screen.livingExpenses.getOtherExpenses();
            String otherExpensesSpecify = "None";
            if(!screen.livingExpenses.getOtherExpensesSpecify().isEmpty())
                otherExpensesSpecify = screen.livingExpenses.getOtherExpensesSpecify();
            String homeLoanInstalment = "" + screen.fixedExpenses.getHomeLoanInstallment();
            String creditCardInstalment = "" + screen.fixedExpenses.getCreditCardInstalment();
            String assetFinance = "" + screen.fixedExpenses.getAssetFinance();
            String otherFixedExpenses = "" + screen.fixedExpenses.getOtherFixedMonthlyExpenses();
            // The maintenance payment comes from the living-expenses model, while
            // maintenanceIncome above comes from the other-income model.
            String maintenancePayment = "" + screen.livingExpenses.getMaintenance();
            String retailAccounts = "" + screen.fixedExpenses.getRetailAccounts();
            String homeLoanToBeCancelled = "" + screen.financialInformation.getHomeLoanToBeCancelled();
            String rentAgreement = "" + screen.livingExpenses.getRentAgreement();
            // Titles, contact methods and employment statuses are sent as drop-down codes, not as
            // the labels the user picked.
            String titles = (String)dropDownCodes.get(screen.personalDetails.getTitle());
            String firstNames = screen.personalDetails.getFirstName();
            String surnames = screen.personalDetails.getSurname();
            String cellPhones = screen.additionalDetails.getCellPhone();
            String emailAddresses = screen.additionalDetails.getEmailAddress();
            String contactMethods = (String)dropDownCodes.get(screen.additionalDetails.getPreferredContactMethod());
            String employmentStatuses = (String)dropDownCodes.get(screen.additionalDetails.getEmploymentStatus());
            String employedSince = screen.additionalDetails.getEmployedSince();
            String loanAgreement = "" + screen.fixedExpenses.getLoanAgreement();
            String rentToBeCancelled = "" + screen.livingExpenses.getRentToBeCancelled();
            // joint applications send both applicants' values separated by '|'
            if(screen.loanTypeSelection.isJointFlow())
            {
                // For joint applications each field becomes "first|second". For example, an ID
                // value "A" and a second value "B" give "A|B", and groceries of 2500 and 1800 give
                // "2500|1800". The first applicant always comes first.
                idNumbers = idNumbers + "|" + screen.secondPersonalDetails.getSaId();
                identificationTypes = identificationTypes + "|" + "01";
                monthlySalaries = monthlySalaries + "|" + screen.secondAdditionalDetails.getGrossMonthlySalary();
                rentalIncome = rentalIncome + "|" + screen.secondOtherIncome.getRentalIncome();
                maintenanceIncome = maintenanceIncome + "|" + screen.secondOtherIncome.getMaintebance();
                overtime = overtime + "|" + screen.secondOtherIncome.getOvertime();
                commission = commission + "|" + screen.secondOtherIncome.getCommission();
                otherMonthlyIncome = otherMonthlyIncome + "|" + screen.secondOtherIncome.getOtherMonthlyIncome();
                // The "None" default is applied to each applicant separately. A blank first
                // description and "Car" for the second give "None|Car".
                otherMonthlyIncomeSpecify = otherMonthlyIncomeSpecify + "|" + (screen.secondOtherIncome.getOtherMonthlyIncomeSpecify().isEmpty() ? "None" : screen.secondOtherIncome.getOtherMonthlyIncomeSpecify());
                pension = pension + "|" + screen.secondSalaryDeductions.getPension();
                incomeTax = incomeTax + "|" + screen.secondSalaryDeductions.getIncomeTax();
                medicalAid = medicalAid + "|" + screen.secondSalaryDeductions.getMedicalAid();
                uif = uif + "|" + screen.secondSalaryDeductions.getUif();
                otherDeductions = otherDeductions + "|" + screen.secondSalaryDeductions.getOtherMonthlySalaryDeduction();
                otherDeductionsSpecify = otherDeductionsSpecify + "|" + (screen.secondSalaryDeductions.getOtherMonthlySalaryDeductionSpecify().isEmpty() ? "None" : screen.secondSalaryDeductions.getOtherMonthlySalaryDeductionSpecify());
                groceries = groceries + "|" + screen.secondLivingExpenses.getGroceries();
                transport = transport + "|" + screen.secondLivingExpenses.getTransport();
                educationalFees = educationalFees + "|" + screen.secondLivingExpenses.getEducationalFees();
                insurancePolicies = insurancePolicies + "|" + screen.secondLivingExpenses.getInsurancePolicies();
                ratesTaxes = ratesTaxes + "|" + screen.secondLivingExpenses.getRatesTaxes();
                telephone = telephone + "|" + screen.secondLivingExpenses.getTelephone();
                domesticWages = domesticWages + "|" + screen.secondLivingExpenses.getDomesticWorkerWages();
                entertainment = entertainment + "|" + screen.secondLivingExpenses.getEntertainment();
                security = security + "|" + screen.secondLivingExpenses.getSecurity();
                otherExpenses = otherExpenses + "|" + screen.secondLivingExpenses.getOtherExpenses();
                otherExpensesSpecify = otherExpensesSpecify + "|" + (screen.secondLivingExpenses.getOtherExpensesSpecify().isEmpty() ? "None" : screen.secondLivingExpenses.getOtherExpensesSpecify());
                homeLoanInstalment = homeLoanInstalment + "|" + screen.secondFixedExpenses.getHomeLoanInstallment();
                creditCardInstalment = creditCardInstalment + "|" + screen.secondFixedExpenses.getCreditCardInstalment();
                assetFinance = assetFinance + "|" + screen.secondFixedExpenses.getAssetFinance();
                otherFixedExpenses = otherFixedExpenses + "|" + screen.secondFixedExpenses.getOtherFixedMonthlyExpenses();
                maintenancePayment = maintenancePayment + "|" + screen.secondLivingExpenses.getMaintenance();
                retailAccounts = retailAccounts + "|" + screen.secondFixedExpenses.getRetailAccounts();
                homeLoanToBeCancelled = homeLoanToBeCancelled + "|" + screen.secondFinancialInformation.getHomeLoanToBeCancelled();
                rentAgreement = rentAgreement + "|" + screen.secondLivingExpenses.getRentAgreement();
                // A second title missing from the drop-down map is joined as the text "null",
                // because concatenating a null reference yields that text.
                titles = titles + "|" + (String)dropDownCodes.get(screen.secondPersonalDetails.getTitle());
                firstNames = firstNames + "|" + screen.secondPersonalDetails.getFirstName();
                surnames = surnames + "|" + screen.secondPersonalDetails.getSurname();
                emailAddresses = emailAddresses + "|" + screen.secondAdditionalDetails.getEmailAddress();
                cellPhones = cellPhones + "|" + screen.secondAdditionalDetails.getCellPhone();
                contactMethods = contactMethods + "|" + (String)dropDownCodes.get(screen.secondAdditionalDetails.getPreferredContactMethod());
                employmentStatuses = employmentStatuses + "|" + (String)dropDownCodes.get(screen.secondAdditionalDetails.getEmploymentStatus());
                employedSince = employedSince + "|" + screen.secondAdditionalDetails.getEmployedSince();
                loanAgreement = loanAgreement + "|" + screen.secondFixedExpenses.getLoanAgreement();
                rentToBeCancelled = rentToBeCancelled + "|" + screen.secondLivingExpenses.getRentToBeCancelled();
            }
            ((Boolean)requestBuilder.dispatch(18737, new Object[] { "idNumber", (String)HomeownerHelper.dispatch(128830, new Object[] { idNumbers }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(213123, new Object[] { "identificationType", (String)HomeownerHelper.dispatch(128830, new Object[] { identificationTypes }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(215465, new Object[] { "mntlySal", (String)HomeownerHelper.dispatch(128830, new Object[] { monthlySalaries }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(63235, new Object[] { "rentIncome", (String)HomeownerHelper.dispatch(128830, new Object[] { rentalIncome }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(9369, new Object[] { "maintenance", (String)HomeownerHelper.dispatch(128830, new Object[] { maintenanceIncome }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(196729, new Object[] { "overtime", (String)HomeownerHelper.dispatch(128830, new Object[] { overtime }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(56209, new Object[] { "commission", (String)HomeownerHelper.dispatch(128830, new Object[] { commission }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(182677, new Object[] { "othMntlyInc", (String)HomeownerHelper.dispatch(128830, new Object[] { otherMonthlyIncome }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(110075, new Object[] { "specifyOthMntlyInc", (String)HomeownerHelper.dispatch(128830, new Object[] { otherMonthlyIncomeSpecify }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(25763, new Object[] { "pension", (String)HomeownerHelper.dispatch(128830, new Object[] { pension }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(9369, new Object[] { "tax", (String)HomeownerHelper.dispatch(128830, new Object[] { incomeTax }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(86655, new Object[] { "medicalAid", (String)HomeownerHelper.dispatch(128830, new Object[] { medicalAid }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(168625, new Object[] { "uif", (String)HomeownerHelper.dispatch(128830, new Object[] { uif }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(63235, new Object[] { "instInsureDeducSal", (String)HomeownerHelper.dispatch(128830, new Object[] { otherDeductions }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(182677, new Object[] { "specifyOthDeductions", (String)HomeownerHelper.dispatch(128830, new Object[] { otherDeductionsSpecify }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(140521, new Object[] { "householdExpenses", (String)HomeownerHelper.dispatch(128830, new Object[] { groceries }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(147547, new Object[] { "transport", (String)HomeownerHelper.dispatch(128830, new Object[] { transport }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(142863, new Object[] { "schoolUnivFees", (String)HomeownerHelper.dispatch(128830, new Object[] { educationalFees }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(163941, new Object[] { "insurance", (String)HomeownerHelper.dispatch(128830, new Object[] { insurancePolicies }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(67919, new Object[] { "municipal", (String)HomeownerHelper.dispatch(128830, new Object[] { ratesTaxes }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(147547, new Object[] { "cell", (String)HomeownerHelper.dispatch(128830, new Object[] { telephone }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(39815, new Object[] { "domestic", (String)HomeownerHelper.dispatch(128830, new Object[] { domesticWages }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(201413, new Object[] { "entertainment", (String)HomeownerHelper.dispatch(128830, new Object[] { entertainment }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(105391, new Object[] { "security", (String)HomeownerHelper.dispatch(128830, new Object[] { security }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(166283, new Object[] { "otherExpenses", (String)HomeownerHelper.dispatch(128830, new Object[] { otherExpenses }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(53867, new Object[] { "specifyOthExpenses", (String)HomeownerHelper.dispatch(128830, new Object[] { otherExpensesSpecify }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(23421, new Object[] { "homeLoanInstal", (String)HomeownerHelper.dispatch(128830, new Object[] { homeLoanInstalment }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(11711, new Object[] { "ccRetailInstal", (String)HomeownerHelper.dispatch(128830, new Object[] { creditCardInstalment }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(217807, new Object[] { "isaInstal", (String)HomeownerHelper.dispatch(128830, new Object[] { assetFinance }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(56209, new Object[] { "otherInstal", (String)HomeownerHelper.dispatch(128830, new Object[] { otherFixedExpenses }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(28105, new Object[] { "maintenancePayment", (String)HomeownerHelper.dispatch(128830, new Object[] { maintenancePayment }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(110075, new Object[] { "retail", (String)HomeownerHelper.dispatch(128830, new Object[] { retailAccounts }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(119443, new Object[] { "installToSettle", (String)HomeownerHelper.dispatch(128830, new Object[] { homeLoanToBeCancelled }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(60893, new Object[] { "rental", (String)HomeownerHelper.dispatch(128830, new Object[] { rentAgreement }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(84313, new Object[] { "title", (String)HomeownerHelper.dispatch(128830, new Object[] { titles }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(72603, new Object[] { "fullNames", (String)HomeownerHelper.dispatch(128830, new Object[] { firstNames }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(180335, new Object[] { "surname", (String)HomeownerHelper.dispatch(128830, new Object[] { surnames }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(124127, new Object[] { "employStatus", (String)HomeownerHelper.dispatch(128830, new Object[] { employmentStatuses }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(79629, new Object[] { "employedSince", (String)HomeownerHelper.dispatch(128830, new Object[] { employedSince }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(74945, new Object[] { "loanAndOverdraft", (String)HomeownerHelper.dispatch(128830, new Object[] { loanAgreement }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(7027, new Object[] { "communicationMethod", (String)HomeownerHelper.dispatch(128830, new Object[] { contactMethods }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(175651, new Object[] { "emailAddress", (String)HomeownerHelper.dispatch(128830, new Object[] { emailAddresses }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(35131, new Object[] { "cellPhoneNumber", (String)HomeownerHelper.dispatch(128830, new Object[] { cellPhones }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(53867, new Object[] { "cancelOfRent", (String)HomeownerHelper.dispatch(128830, new Object[] { rentToBeCancelled }) })).booleanValue();
            ((Boolean)requestBuilder.dispatch(128811, new Object[] { "creditRating", screen.dipDataManager.getCreditRating() })).booleanValue();
            // The URL is taken from the builder after all parameters were added, and the request
            // runs in the WebService service. Its reply reaches ResponseReceiver as a local
            // broadcast.
            Intent intent = new Intent(screen.hostActivity, WebService.class);
            intent.putExtra("url",(String) requestBuilder.dispatch(79630));
            intent.putExtra("name", "15");
            intent.putExtra("request", "POST");
            screen.hostActivity.startService(intent);
            // A fresh Handler replaces the field on every send. DipLoanApprovalTask is scheduled
            // 20000 ms, that is 20 seconds, later on the thread that sent the request.
            screen.retryHandler = new Handler();
            DipLoanApprovalTask approvalTask = new DipLoanApprovalTask(screen);
            screen.retryHandler.postDelayed(approvalTask, 20000L);
            break;
        }

        // Reply-parsing branch. args[1] is the reply body from the broadcast.
        case 6:
        {
            // handles the final decision response
            String json;
            DipLoanApprovalWaiting screen = (DipLoanApprovalWaiting)args[0];
            String responseBody = (String)args[1];
            // The broadcast body is used only when neither sessionActive nor stubMode is set.
            // Otherwise the bundled "FinalResultResponse.json" is loaded through the helper and
            // the broadcast body is ignored.
            if(!HomeownerHelper.sessionActive && !HomeownerHelper.stubMode)
                json = responseBody;
            else
                json = (String)HomeownerHelper.dispatch(14064, new Object[] {
                    "FinalResultResponse.json", screen.hostActivity
                });
            Gson gson = new Gson();
            // Gson returns null for a null body, and that case falls through to the generic error
            // dialog at the end.
            FinalResultResponse response = (FinalResultResponse)gson.fromJson(json, FinalResultResponse.class);
            if(response != null)
            {
                if(response.getSuccessResponseModel() != null)
                {
                    // The helper check runs before any result code is read. When it returns false
                    // this branch shows nothing and ends.
                    if(((Boolean)HomeownerHelper.dispatch(105394, new Object[] {
                            response, screen.hostActivity
                        })).booleanValue())
                    {
                        // A result code of "00000", compared ignoring case, is the only path that
                        // can record a decision. getPayHdr() must not be null here.
                        if(response.getSuccessResponseModel().getPayHdr().getResCde().equalsIgnoreCase("00000"))
                        {
                            PayDataFinalResultModel payData = response.getSuccessResponseModel().getPayData();
                            if(payData != null)
                            {
                                // The mapping ignores case: "A" or "a" is an approval with the
                                // offer figures, "D" is a decline with its reason, and "R", "F" or
                                // "S" is under process. Any other letter leaves decision
                                // unchanged.
                                String systemDecision = payData.getInitSystemDecis();
                                if(systemDecision != null)
                                {
                                    if(systemDecision.equalsIgnoreCase("A"))
                                    {
                                        screen.decision = "congratulations";
                                        screen.interestRate = payData.getInterestRate();
                                        screen.termInYears = payData.getTermInYearsOff();
                                        screen.amount = payData.getInitMlOfferAmount();
                                        screen.instalment = payData.getInitMlOfferInst();
                                    } else
                                    if(systemDecision.equalsIgnoreCase("D"))
                                    {
                                        screen.decision = "decline";
                                        screen.declineReason = payData.getReasonDesc();
                                    } else
                                    if(systemDecision.equalsIgnoreCase("R") || systemDecision.equalsIgnoreCase("F") || systemDecision.equalsIgnoreCase("S"))
                                        screen.decision = "underprocess";
                                    // A null decision shows an error dialog whose first listener
                                    // argument is -1 and whose second is dashboardListener, and
                                    // the result is not marked ready.
                                    String decision = screen.decision;
                                    if(decision == null)
                                    {
                                        DialogHelper.showDialog(192219, new Object[] {
                                            screen.hostActivity, screen.hostActivity.getString(R.string.error_title),
                                            screen.getString(R.string.com_error), -1, screen.dashboardListener
                                        });
                                        return null;
                                    }
                                    // resultReady records that a decision has arrived. The result
                                    // screen opens right away only when resultPending is already
                                    // true; otherwise the decision stays in the fields.
                                    screen.resultReady = true;
                                    if(screen.resultPending)
                                        dispatchWaiting(163942, new Object[] {
                                            screen, decision
                                        });
                                }
                                // When systemDecision is null this returns without a dialog or a
                                // change of state.
                                return null;
                            }
                            // A success code with no payData shows the error dialog that offers
                            // only the dashboard listener.
                            DialogHelper.showDialog(192219, new Object[] {
                                screen.hostActivity, screen.hostActivity.getString(R.string.error_title),
                                screen.getString(R.string.com_error), -1, screen.dashboardListener
                            });
                            return null;
                        }
                        // Result code "2" shows the server's message under a warning title. The
                        // dialog offers only the dashboard listener and uses getActivity() as its
                        // context.
                        if(response.getSuccessResponseModel().getPayHdr().getResCde().equalsIgnoreCase("2"))
                        {
                            FragmentActivity activity = screen.getActivity();
                            String warning = screen.getResources().getString(R.string.warning);
                            String resMsg = response.getSuccessResponseModel().getPayHdr().getResMsg();
                            DialogHelper.showDialog(192219, new Object[] {
                                activity, warning, resMsg, -1, screen.dashboardListener
                            });
                            return null;
                        }
                        // On "FTR_CB_TIMEOUT" the returned serviceIndicator is kept so the retry
                        // button resends the request with it.
                        if(response.getSuccessResponseModel().getPayHdr().getResCde().equalsIgnoreCase("FTR_CB_TIMEOUT"))
                        {
                            if(response.getSuccessResponseModel().getPayData() != null)
                                screen.serviceIndicator = response.getSuccessResponseModel().getPayData().getServiceIndicator();
                            AlertDialog dialog = (AlertDialog)DialogHelper.showDialog(131329, new Object[] {
                                screen.hostActivity, screen.getString(R.string.dip_please_note),
                                screen.getString(R.string.dip_retry_message), screen.retryListener, screen.dashboardListener
                            });
                            return null;
                        } else
                        {
                            // Any other result code shows the server's message when one is
                            // present, otherwise the generic error. Both dialogs offer a retry.
                            String resMsg = response.getSuccessResponseModel().getPayHdr().getResMsg();
                            if(response.getSuccessResponseModel().getPayData() != null)
                                screen.serviceIndicator = response.getSuccessResponseModel().getPayData().getServiceIndicator();
                            if(resMsg != null)
                            {
                                AlertDialog dialog = (AlertDialog)DialogHelper.showDialog(131329, new Object[] {
                                    screen.hostActivity, screen.getString(R.string.error_title), resMsg,
                                    screen.retryListener, screen.dashboardListener
                                });
                                return null;
                            }
                            AlertDialog dialog = (AlertDialog)DialogHelper.showDialog(131329, new Object[] {
                                screen.hostActivity, screen.getString(R.string.error_title),
                                screen.getString(R.string.com_error), screen.retryListener, screen.dashboardListener
                            });
                        }
                    }
                } else
                if(response.getFailureResponseModel() != null)
                {
                    // A failure model shows its header message, or the generic error when that
                    // message is null, with retry and dashboard buttons.
                    String resMsg = response.getFailureResponseModel().getPayHdr().getResMsg();
                    if(resMsg != null)
                    {
                        AlertDialog dialog = (AlertDialog)DialogHelper.showDialog(131329, new Object[] {
                            screen.hostActivity, screen.getString(R.string.error_title), resMsg,
                            screen.retryListener, screen.dashboardListener
                        });
                    } else
                    {
                        AlertDialog dialog = (AlertDialog)DialogHelper.showDialog(131329, new Object[] {
                            screen.hostActivity, screen.getString(R.string.error_title),
                            screen.getString(R.string.com_error), screen.retryListener, screen.dashboardListener
                        });
                    }
                } else
                {
                    // A reply with neither a success nor a failure model is treated as a generic
                    // error with a retry offered.
                    AlertDialog dialog = (AlertDialog)DialogHelper.showDialog(131329, new Object[] {
                        screen.hostActivity, screen.getString(R.string.error_title),
                        screen.getString(R.string.com_error), screen.retryListener, screen.dashboardListener
                    });
                }
            } else
            {
                // A body Gson could not turn into an object ends here.
                AlertDialog dialog = (AlertDialog)DialogHelper.showDialog(131329, new Object[] {
                    screen.hostActivity, screen.getString(R.string.error_title),
                    screen.getString(R.string.com_error), screen.retryListener, screen.dashboardListener
                });
            }
            break;
        }

        // Result-screen branch. args[1] is the decision string, sent as "source", with the deal
        // figures that an "A" decision filled, or their empty defaults.
        case 2:
        {
            // opens the result screen with the loan deal details
            DipLoanApprovalWaiting screen = (DipLoanApprovalWaiting)args[0];
            String source = (String)args[1];
            Bundle bundle = new Bundle();
            bundle.putString("source", source);
            bundle.putString("rate", screen.interestRate);
            bundle.putString("amount", screen.amount);
            bundle.putString("repayment", screen.instalment);
            bundle.putString("terms", screen.termInYears);
            bundle.putString("declined_reason", screen.declineReason);
            // The helper takes the activity, the screen name "SUCCESS_SCREEN" and the bundle, the
            // same argument order the click branch uses.
            HomeownerHelper.dispatch(135866, new Object[] {
                screen.getActivity(), "SUCCESS_SCREEN", bundle
            });
            break;
        }
        }
        return null;
    }

    /**
     * The fragment is itself a dialog click listener. Its click branch opens the result screen for
     * which values 0, 1 and 2.
     */
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dispatchFragment(174487, new Object[] {
            dialog, Integer.valueOf(which)
        });
    }

    /**
     * The creation code reaches the branch that loads the models, registers the receiver and sends
     * the first request.
     */
    @Override
    public void onCreate(Bundle bundle)
    {
        dispatchFragment(159338, new Object[] {bundle
        });
    }

    /**
     * The destroy code reaches the branch that unregisters the receiver.
     */
    @Override
    public void onDestroy()
    {
        dispatchFragment(189789, new Object[0]);
    }

    @Override
    public void onResume()
    {
        dispatchFragment(208540, new Object[0]);
    }

    /**
     * Public entry that lets other code run any of this fragment's branches by code. Codes with no
     * case fall back to the base class dispatch.
     */
    @Override
    public Object dispatch(int i, Object... args)
    {
        return dispatchFragment(i, args);
    }

    // broadcast receiver for results from services
    public class ResponseReceiver extends BroadcastReceiver
    {
        /**
         * Routes broadcasts from WebService. The "name" extra decides between error handling and
         * parsing the reply.
         */
        private Object dispatchReceive(int i, Object... args)
        {
            switch(i % (0xeb67ebb2 ^ SeedProvider.seed()))
            {
            default:
                break;

            case 2:
                Context context = (Context)args[0];
                Intent intent = (Intent)args[1];
                // A null intent is ignored. The "name" extra must be present, because equals is
                // called on it.
                if(intent != null)
                {
                    String message = intent.getStringExtra("omsg");
                    String name = intent.getStringExtra("name");
                    String wsName = intent.getStringExtra("wsName");
                    // An "error_msg" broadcast shows an error dialog with retry, except in
                    // stubMode: there a wsName of "15" still goes to the parsing branch, which
                    // loads the bundled JSON and ignores the message. A name of "15" sends the
                    // message to the parsing branch.
                    if(name.equals("error_msg"))
                    {
                        if(HomeownerHelper.stubMode)
                        {
                            if(wsName != null && wsName.equalsIgnoreCase("15"))
                                dispatchWaiting(203760, new Object[] {
                                    DipLoanApprovalWaiting.this, message
                                });
                        } else
                        if(message != null)
                        {
                            // The literal text "Error", compared ignoring case, is replaced by the
                            // generic error string; any other message is shown as sent, and a null
                            // message also gets the generic string.
                            if(message.equalsIgnoreCase("Error"))
                            {
                                AlertDialog dialog = (AlertDialog)DialogHelper.showDialog(131329, new Object[] {
                                    hostActivity, getString(R.string.error_title), getString(R.string.com_error),
                                    retryListener, dashboardListener
                                });
                            } else
                            {
                                AlertDialog dialog = (AlertDialog)DialogHelper.showDialog(131329, new Object[] {
                                    hostActivity, getString(R.string.error_title), message,
                                    retryListener, dashboardListener
                                });
                            }
                        } else
                        {
                            AlertDialog dialog = (AlertDialog)DialogHelper.showDialog(131329, new Object[] {
                                hostActivity, getString(R.string.error_title), getString(R.string.com_error),
                                retryListener, dashboardListener
                            });
                        }
                    } else
                    if(name.equalsIgnoreCase("15"))
                        dispatchWaiting(203760, new Object[] {
                            DipLoanApprovalWaiting.this, message
                        });
                }
                break;
            }
            return null;
        }

        /**
         * LocalBroadcastManager delivers this callback on the main thread, so the dialogs and
         * fragment fields are touched from the UI thread.
         */
        @Override
        public void onReceive(Context context, Intent intent)
        {
            dispatchReceive(192046, new Object[] {
                context, intent
            });
        }

        /**
         * Public entry so other code can reach the receiver's branch by code rather than through
         * onReceive.
         */
        public Object dispatch(int i, Object... args)
        {
            return dispatchReceive(i, args);
        }

    }

}
