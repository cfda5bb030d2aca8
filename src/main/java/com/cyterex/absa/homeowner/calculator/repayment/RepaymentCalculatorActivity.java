/*
 * Drives a repayment screen that draws a doughnut chart of monthly credit commitments, mortgage
 * payment and money left, next to text panels that summarise the inputs held in one
 * MortgageFinanceModel. onCreate restores or loads that model, builds the chart, fills a listing's
 * price from the content provider in property mode, and fills both panels; each resume
 * recalculates the model and redraws the chart. Tapping a panel opens a sub-calculator with the
 * model as a parcel extra, and onActivityResult takes the edited model back, refreshes the screen
 * and stores it unless in property mode. A collapsible bottom sheet holds the email and call
 * buttons, which open confirmation dialogs.
 */
package com.cyterex.absa.homeowner.calculator.repayment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyterex.absa.homeowner.AnalyticsTracker;
import com.cyterex.absa.homeowner.CurrencyTextWatcher;
import com.cyterex.absa.homeowner.DipCalculatorCalculateListener;
import com.cyterex.absa.homeowner.HomeBaseActivity;
import com.cyterex.absa.homeowner.HomeownerHelper;
import com.cyterex.absa.homeowner.MortgageSettings;
import com.cyterex.absa.homeowner.PropertyListingContract;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.RepaymentSheetCallback;
import com.cyterex.absa.homeowner.RepaymentEmailClickListener;
import com.cyterex.absa.homeowner.SystemDnsResolver;
import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.data.HomeOwnerProvider;
import com.cyterex.absa.homeowner.search.details.PropertyDetailsActivity;

import java.util.Locale;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.MultipleCategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

/**
 * Principal activity for the repayment calculator, also known as My Finance.
 * Manages all of the model/view dependencies, as well as receives model input from the finance/mortgage activities
 * and updates the {@link MortgageFinanceModel} respectively.
 *
 */
public class RepaymentCalculatorActivity extends HomeBaseActivity implements View.OnClickListener {

    /**
     * Intent extra key read in onCreate; when true the screen runs in property mode, where a
     * listing's price prefills the model and onPause skips storing the model.
     */
    public static final String IS_PROPERTY = "isProperty";

    private GraphicalView graphicalView;
    private LinearLayout graphLayout;
    private View mortgageLayoutView;
    private View financeLayoutView;
    /**
     * The one model that the chart, both panels and the qualification text read from;
     * onResume(model) and onActivityResult replace it as a whole object.
     */
    private MortgageFinanceModel financeModel;
    private boolean propertyMode;
    private Button callAgentButton;
    private Button emailAgentButton;
    private BottomSheetBehavior bottomSheetBehavior;
    private ImageView directionArrowView;
    private ImageView greenTick;
    private TextView monthlyIncomeValue;
    private TextView mortgagePayments;
    private TextView creditCommitments;
    private TextView remaining;
    private TextView qualificationText;
    private TextView monthlyNetIncome;
    private TextView deposit;
    private TextView jointApplication;
    private TextView financeCreditCommitments;
    private TextView mortgagePurchasePrice;
    private TextView interestRate;
    private TextView loanTerm;
    private TextView bottomSheetHeaderText;
    private MortgageSettings financeCalculator;

    /**
     * The same series object is handed to the chart when it is built, so refreshGraph can clear
     * and refill it and a repaint shows the new values without building a new chart view.
     */
    private MultipleCategorySeries dataSet = new MultipleCategorySeries("");
    private int[] standardColors;
    private int[] unaffordableColors;
    private DefaultRenderer defaultRenderer;
    /**
     * Holds the value refreshGraph last compared against; a change in it, or a missing chart, is
     * what forces the chart to be rebuilt.
     */
    private boolean unaffordableTheme;
    private FrameLayout bottomSheetContainer;
    private final int MONTHLY_COMMITMENTS = 0, MORTGAGE_PAYMENTS = 1, MONEY_LEFT = 2;
    /**
     * Request codes given to startActivityForResult in onClick and matched again in
     * onActivityResult to tell which panel's model came back.
     */
    private final int FINANCE_CALCULATOR_CONSTANT = 1;
    private final int MORTGAGE_CALCULATOR_CONSTANT = 2;
    private final View.OnClickListener primaryButtonClickListener = view -> showCallHomeLoansDialog(
            R.string.call_advisor_title, getString(R.string.barclays_no_barclays));
    private final View.OnClickListener secondaryButtonClickListener = new RepaymentEmailClickListener(this);
    private String propertyId;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_repayment_calculators);
        setToolBar();
        initialiseUiComponents();
        initialiseListeners();
        // Restore values on saved instance state
        if (icicle != null) {
            // Takes back the model parcelled in onSaveInstanceState; the settings object is not
            // saved and is built fresh from this context instead.
            financeModel = icicle.getParcelable("financeModel");
            financeCalculator = new MortgageSettings(this);
        } else {
            financeModel = new MortgageFinanceModel();
            // A fresh model loads its values through this context, the counterpart of store() in
            // onPause and onActivityResult.
            financeModel.load(this);
            financeCalculator = new MortgageSettings(this);
            new Locale("en",  "ZA");
        }

        propertyMode = getIntent().getBooleanExtra(IS_PROPERTY, false);

        PropertyDetailsActivity propertyDetails = new PropertyDetailsActivity();
        propertyId = propertyDetails.getPropertyId(this);

        // Must run after the model and the settings are assigned, because it reads the lend amount
        // string from both.
        setValues();

        // graphicalView is still null here, so refreshGraph builds the first chart before it fills
        // in the values.
        updateGraphAndResults(financeModel.getCommitments(), financeModel.getMonthlyPayment(),
                financeModel.getMoneyLeft());

        // Rebuilds the chart with the standard palette; removeGraph inside setGraphTheme drops the
        // view built just before, so only one chart stays in the layout.
        setGraphTheme(standardColors);

        // Runs after setValues so the listing price text replaces the qualification text that
        // setValues wrote.
        if (propertyMode) {
            setPropertyModeView();
        }

        //Populate data in finance/mortgage layouts
        populateFinanceValue(financeModel);
        populateMortgageValue(financeModel);

        initBottomSheetListener();
    }

    private void initBottomSheetListener() {
        BottomSheetBehavior.from(bottomSheetContainer).setBottomSheetCallback(new RepaymentSheetCallback(this));
    }

    private void initialiseUiComponents() {
        directionArrowView = findViewById(R.id.directionArrowView);
        monthlyIncomeValue = findViewById(R.id.monthlyIncomeValue);
        mortgagePayments = findViewById(R.id.mortgagePaymentsValue);
        creditCommitments = findViewById(R.id.creditCommitmentsValue);
        qualificationText = findViewById(R.id.qualificationText);
        monthlyNetIncome = findViewById(R.id.monthlyNetIncomeValue);
        deposit = findViewById(R.id.depositValue);
        jointApplication = findViewById(R.id.jointApplicationValue);
        financeCreditCommitments = findViewById(R.id.monthlyCreditCommitmentsValue);
        mortgagePurchasePrice = findViewById(R.id.purchasePriceValue);
        interestRate = findViewById(R.id.interestRateValue);
        loanTerm = findViewById(R.id.loanTermValue);
        graphLayout = findViewById(R.id.myfinance_piechart_layout);
        remaining = findViewById(R.id.remainingValue);
        bottomSheetHeaderText = findViewById(R.id.bottomSheetHeaderText);
        bottomSheetContainer = findViewById(R.id.bottomSheetContainer);
        emailAgentButton = findViewById(R.id.emailAgentButton);
        callAgentButton = findViewById(R.id.callAgentButton);
        // The sheet starts collapsed; changeNeedAssistanceViewState only toggles between collapsed
        // and expanded.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetContainer);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        greenTick = findViewById(R.id.greenTick);
        mortgageLayoutView = findViewById(R.id.mortgageLayoutView);
        financeLayoutView = findViewById(R.id.financeLayoutView);
    }

    /**
     * All six views share this activity's onClick, which tells them apart by view id.
     */
    private void initialiseListeners() {
        emailAgentButton.setOnClickListener(this);
        callAgentButton.setOnClickListener(this);
        directionArrowView.setOnClickListener(this);
        bottomSheetHeaderText.setOnClickListener(this);
        mortgageLayoutView.setOnClickListener(this);
        financeLayoutView.setOnClickListener(this);
    }

    /**
     * Confirmation of the email dialog: opens the email to a home loans advisor.
     */
    private final DialogInterface.OnClickListener mEmailOkClickListener = (di, i) -> onEmailAgentConfirmed(di, i);

    // The accessors and listener bodies that the sheet callback, the email listener,
    // EmailOkClickListener and CallHomeLoansCancelListener call.
    public static ImageView getDirectionArrowView(RepaymentCalculatorActivity activity) {
        // Static accessors taking the activity let the sheet callback and the email listener reach
        // private members without holding them as fields.
        return activity.directionArrowView;
    }

    public static DialogInterface.OnClickListener getEmailOkClickListener(RepaymentCalculatorActivity activity) {
        return activity.mEmailOkClickListener;
    }

    public void onEmailOkClick(DialogInterface di, int i) {
        onEmailAgentConfirmed(di, i);
    }

    /**
     * The Integer is unboxed when passed on, so a null value would throw a NullPointerException.
     */
    public static void onCallHomeLoansCancelClick(DialogInterface di, Integer i) {
        onCallCancelled(di, i);
    }

    /**
     * Both dialog arguments are ignored; the helper gets its dispatch code, this context and the
     * subject and address string resources.
     */
    private void onEmailAgentConfirmed(DialogInterface di, int i) {
        HomeownerHelper.dispatch(185053, this, R.string.email_subject_find_advisor, R.string.absa_email_id);
    }

    /**
     * Shared dialog to prompt the user to call a specific number to contact a representative.
     */
    public class CallHomeLoansListener implements DialogInterface.OnClickListener {
        /**
         * Number put into the tel: URI when the user confirms the dialog.
         */
        public final String phoneNumber;

        public CallHomeLoansListener(final String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void onClick(DialogInterface di, int i) {
            // The analytics event is logged before the permission check, so it is recorded even
            // when no call follows.
            AnalyticsTracker.track(86657, "call acme homeloans", "find an advisor",
                    "find an advisor : call acme homeloans", "find an advisor: call acme homeloans");

            final String callString = "tel:" + phoneNumber;
            final Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse(callString));
            // ACTION_CALL needs CALL_PHONE granted at run time; without it the permission is
            // requested with request code 1 and this click places no call.
            if (ContextCompat.checkSelfPermission(RepaymentCalculatorActivity.this, Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(RepaymentCalculatorActivity.this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        1);
            } else {
                startActivity(intent);
            }
        }
    }

    /**
     * Triggered when the 'Cancel' button on the call dialog is pressed.
     */
    private static void onCallCancelled(final DialogInterface di, final int i) {
        AnalyticsTracker.track(86657, "cancel call acme homeloans", "find an advisor",
                "find an advisor : cancel call acme homeloans", "find an advisor: cancel call acme homeloans");
        // Cancelling through the interface also fires any cancel listener on the dialog.
        di.cancel();
    }

    private void setValues() {
        // Slot order is commitments, mortgage payments, money left, matching the order of
        // graphValues in refreshGraph; the two palettes differ only in the money-left colour.
        standardColors = new int[]{getResources().getColor(R.color.graph_commitments),
                getResources().getColor(R.color.graph_mortgage_payments),
                getResources().getColor(R.color.graph_remaining_affordable)};

        unaffordableColors = new int[]{getResources().getColor(R.color.graph_commitments),
                getResources().getColor(R.color.graph_mortgage_payments),
                getResources().getColor(R.color.graph_remaining_unaffordable)};
        String loanAmount = financeModel.getLendAmountString(financeCalculator);
        // Default qualification text; updateGraphAndResults and setPropertyModeView overwrite it
        // later.
        qualificationText.setText(getString(R.string.finance_we_can_lend_you) + loanAmount);
    }

    /**
     * If in property mode, this data can be prepopulated on the repayment calculator activation
     */
    private void setPropertyModeView() {
        // Without a listing id nothing is prefilled and the model keeps the values it loaded.
        if (propertyId != null) {
            String[] selectionArg = new String[]{propertyId};
            // Looks up the single listing row whose listing_id equals the id; only the first row
            // is read.
            Cursor propertyCursor = getContentResolver().query(PropertyListingContract.CONTENT_URI, HomeOwnerProvider.PROJECTION, "listing_id=?", selectionArg, null);
            if (propertyCursor != null) {
                if (propertyCursor.moveToFirst()) {
                    String propertyStringPrice;
                    // A null price falls back to "0", so the model gets a price and lend amount of
                    // 0 rather than a parse of null.
                    if (propertyCursor.getString(propertyCursor.getColumnIndex("price")) != null) {
                        propertyStringPrice = propertyCursor.getString(propertyCursor.getColumnIndex("price"));
                    } else {
                        propertyStringPrice = "0";
                    }
                    // Long.parseLong accepts only whole-number digits; a value such as
                    // "1500000.50" throws NumberFormatException.
                    long propertyPrice = Long.parseLong(propertyStringPrice);
                    // Price and lend amount are both set to the listing price, for example 1500000
                    // for each, so the lend calculation starts from the full price.
                    financeModel.setPropertyPrice(propertyPrice);
                    financeModel.setLendAmount(propertyPrice);
                    // Current Property price
                    String formattedPropertyPrice = (String) HomeownerHelper.dispatch(161611,HomeownerHelper.dispatch(147555,propertyStringPrice, 0), getResources().getColor(R.color.finance_amount));
                    // Parsed as HTML so any markup in the helper's result, built with the
                    // finance_amount colour, is rendered rather than shown as text.
                    qualificationText.setText(Html.fromHtml(getString(R.string.finance_we_can_lend_you) + formattedPropertyPrice));
                }
                // The cursor is closed whether or not it held a row.
                propertyCursor.close();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // In property mode the listing's price would otherwise be saved over the user's own
        // inputs, so storing is skipped; the visited flag becomes true as soon as any value
        // differs from its default.
        if (!propertyMode) {
            financeModel.setVisitedMyFinance(!financeModel.isAllDefaults());
            financeModel.store(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        financeCalculator.dispatch(215466);
        onResume(financeModel);
    }

    /**
     * Swaps in the given model and drops the chart, so the refreshGraph call inside
     * recalculateFinances finds graphicalView null and builds a fresh chart.
     */
    public void onResume(MortgageFinanceModel financeModel) {
        this.financeModel = financeModel;
        removeGraph();
        if (propertyMode) {
            // In property mode the lend amount is recomputed here from the listing price set in
            // onCreate.
            this.financeModel.calculateValuesAndLendAmount(financeCalculator);
        }
        recalculateFinances();
        if (propertyMode) {
            new MortgageFinanceModel().load(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the getParcelable call in onCreate, so the edited model survives recreation
        // such as a rotation.
        outState.putParcelable("financeModel", financeModel);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Respond to the action bar's Up/Home button
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled sub-calculator leaves the current model and screen unchanged; on RESULT_OK
        // the returned intent is expected to hold the model extra.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case FINANCE_CALCULATOR_CONSTANT:
                    // Returns the financeModel which will update on layout!
                    financeModel = data.getParcelableExtra("financeModel");
                    // Only the panel matching the returned calculator is refilled before the whole
                    // result is recalculated.
                    populateFinanceValue(financeModel);
                    recalculateFinances();
                    if (!propertyMode) {
                        financeModel.setVisitedMyFinance(!financeModel.isAllDefaults());
                        financeModel.store(this);
                    }
                    break;
                case MORTGAGE_CALCULATOR_CONSTANT:
                    // Returns the financeModel which will update on layout!
                    financeModel = data.getParcelableExtra("financeModel");
                    populateMortgageValue(financeModel);
                    recalculateFinances();
                    if (!propertyMode) {
                        financeModel.setVisitedMyFinance(DipCalculatorCalculateListener.orDefault(financeModel.isAllDefaults(), true));
                        financeModel.store(this);
                    }
                    break;
            }
        }
    }

    private void recalculateFinances() {
        // The initial mortgage amount comes from a setting and defaults to 200000.0; the
        // comparison below is exact double equality.
        double initialMortgageAmount = (Double) SystemDnsResolver.getSetting(142864, this, "MortgageAmountInitial", 200000.0);
        // An untouched model, for example all defaults with a lend amount of 200000.0, is drawn
        // from its stored values; changing it to 250000.0 takes the recalculation branch instead.
        if (financeModel.isAllDefaults() && financeModel.getLendAmount() == initialMortgageAmount) {
            updateGraphAndResults(financeModel.getCommitments(), financeModel.getMonthlyPayment(),
                    financeModel.getMoneyLeft());
        } else {
            financeModel.calculateValuesAndLendAmount(financeCalculator);
            updateViews();
        }
    }

    private void updateViews() {
        financeModel.getLendAmountString(financeCalculator);
        updateGraphAndResults(financeModel.getCommitments(), financeModel.getMonthlyPayment(),
                financeModel.getMoneyLeft());
    }

    /**
     * Draws the chart, then fills the summary fields; the sign of moneyLeft alone decides between
     * the tick with the lend amount and the cross with the unapproval text.
     */
    private void updateGraphAndResults(double commitments, double mortgagePayment,
                                       double moneyLeft) {

        refreshGraph(commitments, mortgagePayment, moneyLeft);

        String monthlyIncomeMoneyValue = (String) HomeownerHelper.dispatch(147555,Double.toString(financeModel.getMonthlyIncome()), 0);
        monthlyIncomeValue.setText(monthlyIncomeMoneyValue);
        mortgagePayments.setText((String) HomeownerHelper.dispatch(147555,Double.toString(mortgagePayment), 0));
        // Commitments are cut to an int before display, so 1234.9 is shown from "1234".
        creditCommitments.setText((String) HomeownerHelper.dispatch(147555,Integer.toString((int) commitments), 0));

        remaining.setText((String) HomeownerHelper.dispatch(147555,Double.toString(moneyLeft), 0));

        // For moneyLeft of -1200 the cross and the unapproval text are shown, while the chart
        // slice for it is drawn as 0.
        if (moneyLeft < 0) {
            greenTick.setImageResource(R.drawable.cross_mark);
            qualificationText.setText(getString(R.string.finance_unapproval_text));
        } else {
            greenTick.setImageResource(R.drawable.green_color_right_mark);
            qualificationText.setText(getString(R.string.finance_we_can_lend_you) + financeModel.getLendAmountString(financeCalculator));
        }
    }

    private void refreshGraph(double commitments, double mortgagePayment, double moneyLeft) {
        boolean affordable = CurrencyTextWatcher.orDefault(financeModel.getAffordable(), true);

        // Rebuild the chart only when the theme changes or there is no chart yet
        if (affordable != unaffordableTheme || graphicalView == null) {
            // Records the value just compared, so the next call rebuilds the chart only when it
            // changes again.
            unaffordableTheme = affordable;
            if (affordable) {
                setGraphTheme(unaffordableColors);
            } else {
                setGraphTheme(standardColors);
            }
        }

        // Labels are paired with graphValues by position, so the array order must match
        // commitments, mortgage payments, money left.
        String[] chartArray = getResources().getStringArray(R.array.finance_chart_array);
        // Clearing first keeps each refresh to a single category set instead of adding one per
        // call.
        dataSet.clear();
        // Written as !(x > 0) so negative values and NaN both become 0 and the doughnut never gets
        // a negative slice.
        if (!(moneyLeft > 0)) {
            moneyLeft = 0;
        }

        double[] graphValues = new double[]{commitments, mortgagePayment, moneyLeft};

        dataSet.add(chartArray, graphValues);

        // The chart is never null here, because the block above builds one whenever it is missing;
        // a repaint is needed since dataSet changed in place.
        graphicalView.repaint();
    }

    private void populateMortgageValue(MortgageFinanceModel financeModel) {
        // The mortgage panel shows the lend amount as its purchase price.
        mortgagePurchasePrice.setText((String) HomeownerHelper.dispatch(147555,Double.toString(financeModel.getLendAmount()), 0));
        // Interest is shown as the raw model value with a percent sign, for example 10.5 as
        // "10.5%".
        interestRate.setText(String.valueOf((financeModel.getInterest())) + "%");
        loanTerm.setText(
                financeModel.getTerm() + " " + getString(R.string.years).toLowerCase());
    }

    private void populateFinanceValue(MortgageFinanceModel financeModel) {
        // Deposit and commitments are shown as plain integers, while income goes through the same
        // helper used for the other amounts.
        deposit.setText(Integer.toString(financeModel.getDeposit()));
        monthlyNetIncome.setText((String) HomeownerHelper.dispatch(147555,Double.toString(financeModel.getMonthlyIncome()), 0));
        financeCreditCommitments.setText(Integer.toString(financeModel.getCommitments()));
        jointApplication.setText(financeModel.getJointApplication() ? "Yes" : "No");
    }

    private void setToolBar() {
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.emailAgentButton:
                String message = getString(R.string.email_absa_dialog_title);
                String subMessage = getString(R.string.email_confirmation);
                // The dialog gets no negative button (-1) and no cancel listener; confirming runs
                // onEmailAgentConfirmed.
                DialogHelper.show(70438,RepaymentCalculatorActivity.this, message,
                        subMessage, R.string.cont, -1, mEmailOkClickListener, null);
                break;
            case R.id.callAgentButton:
                showCallHomeLoansDialog(R.string.call_advisor_title,
                        getString(R.string.barclays_no_barclays));
                break;
            case R.id.directionArrowView:
                changeNeedAssistanceViewState();
                break;
            case R.id.bottomSheetHeaderText:
                changeNeedAssistanceViewState();
                break;
            case R.id.mortgageLayoutView:
                // The model travels as a parcel extra; the edited copy returns through
                // onActivityResult under the matching request code.
                Intent mortgageCalculator = new Intent(this,
                        MortgageRepaymentCalculatorActivity.class);
                mortgageCalculator.putExtra("financeModel", financeModel);
                startActivityForResult(mortgageCalculator, MORTGAGE_CALCULATOR_CONSTANT);
                break;
            case R.id.financeLayoutView:
                // Inside this case the local Intent named financeCalculator hides the
                // MortgageSettings field of the same name.
                Intent financeCalculator = new Intent(this,
                        FinanceRepaymentCalculatorActivity.class);
                financeCalculator.putExtra("financeModel", financeModel);
                startActivityForResult(financeCalculator, FINANCE_CALCULATOR_CONSTANT);
                break;
        }
    }

    /**
     * Dragging or settling states match neither branch and leave the sheet as is; the arrow icon
     * points the way the next tap will move the sheet.
     */
    private void changeNeedAssistanceViewState() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            directionArrowView.setImageResource(R.drawable.ic_circle_arrow_down);
        } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            directionArrowView.setImageResource(R.drawable.ic_circle_arrow_up);
        }
    }

    /**
     * Builds a new renderer with one series renderer per colour, in palette order, then swaps the
     * chart view for one drawn from the shared dataSet.
     */
    private void setGraphTheme(int[] theme) {
        defaultRenderer = new DefaultRenderer();

        // Font size for default labels
        defaultRenderer.setLabelsTextSize(15);
        // Font size for legend
        defaultRenderer.setLegendTextSize(15);
        // Space away from edges
        defaultRenderer.setMargins(new int[]{20, 30, 15, 0});
        // The loop variable is a double; each int colour converts to double and back without loss.
        for (double color : theme) {
            SimpleSeriesRenderer simpleSeriesRenderer = new SimpleSeriesRenderer();
            simpleSeriesRenderer.setColor((int) color);
            defaultRenderer.addSeriesRenderer(simpleSeriesRenderer);
        }
        // Disable labels (values)
        defaultRenderer.setShowLabels(false);
        defaultRenderer.setShowLegend(false);
        defaultRenderer.setClickEnabled(false);
        defaultRenderer.setPanEnabled(false);
        defaultRenderer.setInScroll(true);
        // Set the background color of the chart
        defaultRenderer.setBackgroundColor(getResources().getColor(R.color.light_gray));

        // Drops any earlier chart view so the layout never holds two charts.
        removeGraph();

        graphicalView = ChartFactory.getDoughnutChartView(this, dataSet, defaultRenderer);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        graphLayout.addView(graphicalView, params);
    }

    /**
     * Nulling the field is what makes refreshGraph rebuild the chart on its next call.
     */
    private void removeGraph() {
        if (graphicalView != null) {
            graphLayout.removeView(graphicalView);
            graphicalView = null;
        }
    }

    private void showCallHomeLoansDialog(int titleResource, String phoneNumber) {
        // The number is put into the message text and also stored in a new confirm listener, so
        // the number dialled is the one the dialog shows.
        String message = String.format(getString(R.string.call_from_advisors), phoneNumber);
        String title = getString(titleResource);
        CallHomeLoansListener okListener = new CallHomeLoansListener(phoneNumber);
        // The field is declared below this method but set when the activity is constructed, so it
        // is non-null by the time any dialog is shown.
        DialogInterface.OnClickListener cancelListener = callHomeLoansCancelListener;
        DialogHelper.show(70438,RepaymentCalculatorActivity.this, title, message,
                R.string.cont, -1, okListener, cancelListener);
    }

    /**
     * Used by the callback from the Cancel button on the call home loans dialog UI event.
     */
    private final DialogInterface.OnClickListener callHomeLoansCancelListener = RepaymentCalculatorActivity::onCallCancelled;
}
