/*
 * Builds and runs a mortgage affordability screen around one shared MortgageFinanceModel. The
 * constructor finds sliders, legend texts, buttons and a chart container in a given view, gives
 * each slider a formatter and a PiecewiseLinearInterpolator built from its range and step arrays,
 * and creates listener objects for them. Later work goes through handle (per instance) and
 * handleStatic (which takes the calculator as its first argument). Each picks a case from the
 * remainder of its call id against a value derived from SeedProvider.seed(), and the cases
 * recompute the model, push its values into the sliders, detach or reattach listeners, rebuild the
 * doughnut chart and refresh the legend. Every dispatch, invoke, refresh and performAction method
 * forwards to one of these two, and four dialog click listeners handle calling, cancelling,
 * emailing and a do-nothing button.
 */
package com.cyterex.absa.homeowner;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.cyterex.absa.homeowner.calculator.repayment.MortgageFinanceModel;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Locale;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.MultipleCategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

import uk.co.cyterex.components.customviews.FinanceSlider;
import uk.co.cyterex.components.customviews.PriceTextView;
import uk.co.cyterex.components.customviews.ViewMoreTextView;

public class MortgageCalculatorView {

    /**
     * Each range array has one more entry than its steps array. That holds here and for the
     * income, deposit, lend amount, term and interest pairs set in the constructor.
     */
    static public final Double[] commitmentsRange = {0.0 , 100000.0, 500000.0};
    static public final Double[] commitmentsSteps = {1000.0, 5000.0};

    /**
     * Context, model and settings are shared by every case of handle and handleStatic and by the
     * dialog listeners. The model object is swapped out by case 2 of handle.
     */
    public Context context;
    private View view;
    private boolean joint;
    public MortgageFinanceModel model;
    public MortgageSettings settings;

    public Resources resources;

    public GraphicalView chartView;
    /**
     * One series object is kept for the life of the view, and case 11 of handle clears and refills
     * it on each update. A rebuilt chart therefore always draws from this same instance.
     */
    public MultipleCategorySeries chartSeries = new MultipleCategorySeries("");

    /**
     * Both colour sets differ only in their third entry, the remaining-money slice. The three
     * entries line up with the three values that case 11 adds: commitments, mortgage payments and
     * money left.
     */
    public int[] affordableColors;
    public int[] unaffordableColors;

    private DefaultRenderer renderer;

    /**
     * The constructor overwrites this default with the passed locale before any formatter is
     * built. Both the slider CurrencyFormatters and the currency text of case 6 use it.
     */
    private Locale locale = Locale.UK;

    public Double[] incomeRange;
    public Double[] incomeSteps;

    public Double[] depositRange;
    public Double[] depositSteps;

    public Double[] lendAmountRange;
    public Double[] lendAmountSteps;

    public Double[] termRange;
    public Double[] termSteps;

    public Double[] interestRange;
    public Double[] interestSteps;

    /**
     * Starts false. Case 11 compares the model's current affordability with it and rebuilds the
     * chart only when the two differ or no chart exists yet, so ordinary updates only replace the
     * data.
     */
    public boolean lastAffordable;

    private View jointLayout;
    public Switch jointToggle;

    private ViewMoreTextView expandableText;

    public FinanceSlider incomeSlider;
    public FinanceSlider depositSlider;
    public FinanceSlider commitmentsSlider;
    public FinanceSlider interestSlider;
    public FinanceSlider termSlider;
    public FinanceSlider mortgageSlider;

    private Button callAdvisorButton;
    private Button emailAdvisorButton;

    private TextView lendValueText;
    public View unaffordableView;
    public View borrowPriceLayout;
    public View separatorTwo;
    private View advisorView;

    private PriceTextView monthlyIncomeValue;
    private PriceTextView commitmentsValue;
    public PriceTextView moneyLeftValue;
    private PriceTextView mortgagePaymentsValue;

    public LinearLayout pieChartLayout;
    private ImageButton resetButton;

    public ImageButton pieChartButton;

    /**
     * Call order matters here: the model and settings must exist before the first handleStatic
     * call and the setting lookups, and each slider is found in the view before its formatter and
     * interpolator are set. The parameter named isoCountryCode is a Locale and becomes the
     * formatting locale.
     */
    public MortgageCalculatorView(View calculatorView, Context calculatorContext, boolean isJointHomeLoanApplication, Locale isoCountryCode) {
        this.context = calculatorContext;
        resources = context.getResources();
        this.view = calculatorView;
        this.joint = isJointHomeLoanApplication;
        this.locale = isoCountryCode;
        this.model = new MortgageFinanceModel();
        this.settings = new MortgageSettings(context);
        // Runs while only context, resources, view, joint, locale, model and settings are
        // assigned; no slider, listener or chart field is set yet.
        handleStatic(126481, this);

        affordableColors = new int[]{resources.getColor(R.color.graph_commitments), resources.getColor(R.color.graph_mortgage_payments), resources.getColor(R.color.graph_remaining_affordable)};
        unaffordableColors = new int[]{resources.getColor(R.color.graph_commitments), resources.getColor(R.color.graph_mortgage_payments), resources.getColor(R.color.graph_remaining_unaffordable)};

        // The outer lend-amount bounds and the first step come from SystemDnsResolver.getSetting
        // under named keys, with the shown literals passed alongside. The middle breakpoint,
        // 3000000, and the second step, 100000, are fixed.
        lendAmountRange = new Double[]{(Double) SystemDnsResolver.getSetting(142864, context, "MortgageAmountMin", 50000.0), 3000000.0, (Double) SystemDnsResolver.getSetting(142864, context, "MortgageAmountMax", 20000000.0)};
        lendAmountSteps = new Double[]{(Double) SystemDnsResolver.getSetting(142864, context, "MortgageAmountIncrement", 5000.0), 100000.0};

        termRange = new Double[]{(Double) SystemDnsResolver.getSetting(142864, context, "TermMin", 1.0), (Double) SystemDnsResolver.getSetting(142864, context, "TermMax", 30.0)};
        termSteps = new Double[]{(Double) SystemDnsResolver.getSetting(142864, context, "TermIncrement", 1.0)};

        interestRange = new Double[]{(Double) SystemDnsResolver.getSetting(142864, context, "InterestRateMin", 0.0), (Double) SystemDnsResolver.getSetting(142864, context, "InterestRateMax", 20.0)};
        // Casting the float literal 0.05f to double gives 0.05000000074505806, not exactly 0.05,
        // and that is the value handed to getSetting.
        interestSteps = new Double[]{(Double) SystemDnsResolver.getSetting(142864, context, "InterestRateIncrement", (double) 0.05f)};

        jointLayout = view.findViewById(R.id.myfinance_joint_layout);
        jointToggle = (Switch) view.findViewById(R.id.myfinance_joint_mortgage_toggle);

        // Listener objects are only stored here, not attached. Case 8 of handleStatic assigns them
        // to the sliders and the joint toggle, and case 7 removes them.
        jointCheckedListener = new JointMortgageListener(this);

        expandableText = (ViewMoreTextView) view.findViewById(R.id.expandableTextLayout);
        expandableText.dispatch(60895, context.getResources().getString(R.string.joint_mortgage_info), true);

        // Unlike the lend amount, term and interest arrays, the income and deposit ranges and
        // steps are fixed literals and are not read from settings.
        incomeRange = new Double[]{3000.0, 100000.0, 500000.0};
        incomeSteps = new Double[]{1000.0, 5000.0};

        this.incomeSlider = (FinanceSlider) view.findViewById(R.id.myfinance_income_slider);
        this.incomeSlider.formatter = new CurrencyFormatter(locale);
        this.incomeSlider.dispatch(89004, new PiecewiseLinearInterpolator(Arrays.asList(incomeRange), Arrays.asList(incomeSteps)));

        this.incomeSeekListener = new IncomeSeekBarListener(this);

        depositRange = new Double[]{0.0, 1000000.0, 5000000.0};
        depositSteps = new Double[]{5000.0, 50000.0};

        this.depositSlider = (FinanceSlider) view.findViewById(R.id.myfinance_deposit_slider);
        this.depositSlider.formatter = new CurrencyFormatter(locale);
        this.depositSlider.dispatch(133502, new PiecewiseLinearInterpolator(Arrays.asList(depositRange), Arrays.asList(depositSteps)));

        this.depositSeekListener = new DepositSeekBarListener(this);
        this.commitmentsSlider = (FinanceSlider) view.findViewById(R.id.myfinance_commitments_slider);
        this.commitmentsSlider.formatter = new CurrencyFormatter(locale);
        this.commitmentsSlider.dispatch(199078, new PiecewiseLinearInterpolator(Arrays.asList(commitmentsRange), Arrays.asList(commitmentsSteps)));

        this.commitmentsSeekListener = new CommitmentsSeekListener(this);
        this.interestSlider = (FinanceSlider) view.findViewById(R.id.myfinance_interest_slider);
        // Interest and term get their own formatters. The income, deposit, commitments and
        // mortgage sliders all use a CurrencyFormatter bound to the constructor's locale.
        this.interestSlider.formatter = new NumberFormatter2();
        this.interestSlider.dispatch(25770, new PiecewiseLinearInterpolator(Arrays.asList(interestRange), Arrays.asList(interestSteps)));

        this.interestSeekListener = new InterestSeekBarListener(this);
        this.termSlider = (FinanceSlider) view.findViewById(R.id.myfinance_term_slider);
        this.termSlider.formatter = new TermFormatter();
        this.termSlider.dispatch(220156, new PiecewiseLinearInterpolator(Arrays.asList(termRange), Arrays.asList(termSteps)));

        this.termSeekListener = new SeekBarChangeHandler(this);
        this.callAdvisorButton = (Button) view.findViewById(R.id.finance_borrowing_call_advisor);
        this.callAdvisorButton.setOnClickListener(new CallAdvisorClickListener(this));

        this.emailAdvisorButton = (Button) view.findViewById(R.id.finance_borrowing_email_advisor);
        this.emailAdvisorButton.setOnClickListener(new EmailAdvisorClickListener(this));

        this.lendValueText = (TextView) view.findViewById(R.id.finance_lend_value);
        this.unaffordableView = view.findViewById(R.id.finance_unaffordable);
        this.borrowPriceLayout = view.findViewById(R.id.finance_borrow_price_layout);

        this.separatorTwo = view.findViewById(R.id.separator_two);
        // Cast to TextView but stored in a View field, so only View methods such as
        // setOnClickListener are used on it.
        this.advisorView = (TextView) view.findViewById(R.id.home_loan_advisor);

        this.monthlyIncomeValue = (PriceTextView) view.findViewById(R.id.legend_monthly_income_value);
        this.commitmentsValue = (PriceTextView) view.findViewById(R.id.legend_commitments_value);
        this.moneyLeftValue = (PriceTextView) view.findViewById(R.id.legend_money_left_value);
        this.mortgagePaymentsValue = (PriceTextView) view.findViewById(R.id.legend_mortgage_payments_value);
        this.pieChartLayout = (LinearLayout) view.findViewById(R.id.myfinance_piechart_layout);

        this.mortgageSlider = (FinanceSlider) view.findViewById(R.id.myfinance_mortgage_slider);
        this.mortgageSlider.formatter = new CurrencyFormatter(locale);
        this.mortgageSlider.dispatch(187368, new PiecewiseLinearInterpolator(Arrays.asList(lendAmountRange), Arrays.asList(lendAmountSteps)));

        this.mortgageSeekListener = new MortgageSeekBarListener(this);

        // Only a non-joint calculator shows the reset button and wires the reset, lend-text and
        // advisor click listeners. In joint mode these views are left as the layout defines them.
        if (!joint) {
            resetButton = (ImageButton) view.findViewById(R.id.finance_reset_button);
            resetButton.setVisibility(View.VISIBLE);
            resetButton.setOnClickListener(new BatchActionClickListener(this));

            lendValueText.setOnClickListener(new CalculatorSearchClickListener(this));
            advisorView.setOnClickListener(new HomeLoanAdvisorClickListener(this));
        }

    }

    /**
     * Instance command switch. Case 1 saves the model (non-joint only) and then calls
     * handleStatic. Case 2 installs a new model and refreshes the screen. Case 6 formats a number
     * string as currency. Case 9 rebuilds the chart renderer and view from a colour array. Case 11
     * updates the chart and legend. Any other remainder returns null without doing anything.
     */
    private Object handle(int call_id, Object... args) {
        switch (call_id % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 1:
                if (!this.joint) {
                    // The visited flag is set whenever the model differs from its defaults and
                    // cleared when it matches them. It is written before store so the saved copy
                    // carries it.
                    this.model.setVisitedMyFinance(!this.model.isAllDefaults());
                    this.model.store(this.context);
                }
                handleStatic(177999, this);
                break;
            case 2:
                ((Boolean) args[0]).booleanValue();
                this.model = (MortgageFinanceModel) args[1];

                // Dropping the old chart leaves chartView null, which forces case 11 to rebuild
                // the chart for the new model even if affordability has not changed.
                if (this.chartView != null) {
                    this.pieChartLayout.removeView(this.chartView);
                    this.chartView = null;
                }
                // In joint mode the new model is recalculated from settings before any values are
                // shown. In non-joint mode it is shown as passed in.
                if (this.joint) {
                    this.model.calculateValuesAndLendAmount(this.settings);
                }

                handleStatic(229521, this);

                handleStatic(159268, this);

                // A joint calculator loads a separate stored model and copies its income,
                // commitments, deposit, interest and term into the sliders. The mortgage slider is
                // not copied. The joint info layout is hidden once that stored model records a
                // visit.
                if (this.joint) {
                    MortgageFinanceModel sharedModel = new MortgageFinanceModel();
                    sharedModel.load(this.context);
                    this.incomeSlider.dispatch(103052, sharedModel.getMonthlyIncome());
                    // Multiplying by 1.0d turns the getter's result into a double, so the slider
                    // receives a Double argument like the others.
                    this.commitmentsSlider.dispatch(147550, sharedModel.getCommitments() * 1.0d);
                    this.depositSlider.dispatch(53870, sharedModel.getDeposit() * 1.0d);
                    this.interestSlider.dispatch(39818, sharedModel.getInterest());
                    this.termSlider.dispatch(215468, sharedModel.getTerm() * 1.0d);
                    if (sharedModel.getVisitedMyFinance()) {
                        this.jointLayout.setVisibility(View.GONE);
                    } else {
                        this.jointLayout.setVisibility(View.VISIBLE);
                    }
                }
                handleStatic(11718, this);
                return null;
            case 6:
                // Expects a numeric string and an Integer digit count; Double.valueOf throws
                // NumberFormatException for text that is not a number. Example: "1234.567" with 0
                // digits rounds to 1235.0 and formats as £1,235 under Locale.UK, while 2 digits
                // gives 123456.7, rounded to 123457, divided back to 1234.57, giving £1,234.57.
                String x = (String) args[0];
                int digits = (Integer) args[1];
                Double value = Double.valueOf(x);
                NumberFormat format = NumberFormat.getCurrencyInstance(this.locale);
                // Rounding with Math.round first means halves go up: 2.5 with 0 digits becomes 3.
                // NumberFormat's own default half-even rounding would give 2.
                value = Double.valueOf(((double) Math.round(value.doubleValue() * Math.pow(10.0d, (double) digits))) / Math.pow(10.0d, (double) digits));
                format.setMaximumFractionDigits(digits);
                format.setMinimumFractionDigits(digits);
                return format.format(value);
            case 9:
                int[] colors = (int[]) args[0];
                // A fresh renderer is built on every call, so the series renderers from an earlier
                // colour set are never reused.
                this.renderer = null;
                this.renderer = new DefaultRenderer();
                this.renderer.setLabelsTextSize(15.0f);
                this.renderer.setLegendTextSize(15.0f);
                this.renderer.setMargins(new int[]{20, 30, 15, 0});
                // One SimpleSeriesRenderer is added per colour, in array order. That order must
                // match the order of the values added to chartSeries in case 11.
                int length = colors.length;
                for (int i = 0; i < length; i = ArithmeticHelper2.add(i, 1)) {
                    int color = colors[i];
                    SimpleSeriesRenderer r = new SimpleSeriesRenderer();
                    r.setColor(color);
                    this.renderer.addSeriesRenderer(r);
                }
                this.renderer.setShowLabels(false);
                this.renderer.setShowLegend(false);
                this.renderer.setClickEnabled(false);
                this.renderer.setPanEnabled(false);
                this.renderer.setInScroll(true);
                this.renderer.setBackgroundColor(this.resources.getColor(R.color.light_gray));
                // The previous chart view is removed first so the layout never holds two charts.
                if (this.chartView != null) {
                    this.pieChartLayout.removeView(this.chartView);
                    this.chartView = null;
                }
                this.chartView = ChartFactory.getDoughnutChartView(this.context, this.chartSeries, this.renderer);
                // -1 and -2 are LayoutParams.MATCH_PARENT and WRAP_CONTENT: full width, height
                // from content.
                this.pieChartLayout.addView(this.chartView, new LinearLayout.LayoutParams(-1, -2));
                return null;
            case 11:
                // args must be three non-null Doubles, unboxed in the order commitments, mortgage
                // payment, money left.
                double commitments = (Double) args[0];
                double mortgage = (Double) args[1];
                double moneyLeft = (Double) args[2];
                // The affordability flag comes from DipCalculatorCalculateListener.resolve applied
                // to the model's value. The panels, text colour, pie-chart button and colour set
                // below change only when this flag differs from lastAffordable or no chart exists.
                boolean affordable = DipCalculatorCalculateListener.resolve(this.model.getAffordable(), true);
                if (affordable != this.lastAffordable || this.chartView == null) {
                    this.lastAffordable = affordable;
                    if (affordable) {
                        this.borrowPriceLayout.setVisibility(View.GONE);
                        if (this.separatorTwo != null) {
                            this.separatorTwo.setVisibility(View.GONE);
                        }
                        this.unaffordableView.setVisibility(View.VISIBLE);
                        this.moneyLeftValue.setTextColor(this.resources.getColor(R.color.black));
                        if (this.pieChartButton != null) {
                            this.pieChartButton.setEnabled(false);
                        }
                        // Hands the chosen colour array to handle under a fixed call id. Each
                        // branch passes a different array, so the chart's last slice changes
                        // colour with the branch.
                        handle(133503, unaffordableColors);
                    } else {
                        this.borrowPriceLayout.setVisibility(View.VISIBLE);
                        if (this.separatorTwo != null) {
                            this.separatorTwo.setVisibility(View.VISIBLE);
                        }
                        this.unaffordableView.setVisibility(View.GONE);
                        this.moneyLeftValue.setTextColor(this.resources.getColor(R.color.description_text));
                        this.moneyLeftValue.setTextColor(this.resources.getColor(R.color.graph_remaining_affordable));
                        if (this.pieChartButton != null) {
                            this.pieChartButton.setEnabled(true);
                        }
                        handle(133503,affordableColors);
                    }
                }
                // The series is cleared and refilled each time rather than replaced, so the chart
                // view built from it only needs a repaint.
                String[] chart_array = this.resources.getStringArray(R.array.finance_chart_array);
                this.chartSeries.clear();
                // Only the chart clamps a negative money-left value to zero, because a slice
                // cannot be negative. For example, moneyLeft -250 draws an empty third slice,
                // while the legend below still formats -250.
                double[] values = new double[]{commitments, mortgage, moneyLeft > 0.0 ? moneyLeft : 0.0};
                this.chartSeries.add(chart_array, values);
                this.chartView.repaint();
                // All four legend values go through the currency formatter with 0 digits, so pence
                // are rounded away.
                this.monthlyIncomeValue.setText((String) handle(199076, Double.toString(this.model.getMonthlyIncome()), 0));
                this.mortgagePaymentsValue.setText((String) handle(199076, Double.toString(mortgage), 0));
                // Commitments are truncated to an int before formatting, so 1234.9 becomes "1234"
                // and shows as £1,234, not £1,235.
                this.commitmentsValue.setText((String) handle(199076, Integer.toString((int) commitments), 0));
                this.moneyLeftValue.setText((String) handle(199076, Double.toString(moneyLeft), 0));
                return null;

        }
        return null;
    }

    /**
     * Static command switch; every case expects the calculator as args[0]. Case 5 redraws or
     * recalculates. Case 13 resets the model. Case 7 detaches listeners and case 8 reattaches
     * them. Case 10 refreshes the lend text and chart. Case 12 pushes model values and labels into
     * the sliders. Any other remainder returns null.
     */
    public static Object handleStatic(int call_id, Object... args) {
        switch (call_id % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 5:
                MortgageCalculatorView calculator = (MortgageCalculatorView) args[0];
                double defaultMortgage = (Double) SystemDnsResolver.getSetting(142864, calculator.context, "MortgageAmountInitial", 200000.0d);
                // Shortcut for an untouched model: if everything is at its defaults and the lend
                // amount exactly equals the configured initial amount (fallback 200000.0), the
                // stored figures are drawn without recalculating. Any difference, even a tiny one,
                // takes the recalculating branch.
                if (calculator.model.isAllDefaults() && calculator.model.getLendAmount() == defaultMortgage) {
                    double commitments = calculator.model.getCommitments();
                    double mortgage = calculator.model.getMonthlyPayment();
                    calculator.handle(142873, commitments, mortgage, calculator.model.getMoneyLeft());
                } else {
                    calculator.model.calculateValuesAndLendAmount(calculator.settings);
                    handleStatic(201422, calculator);
                }
                break;
            case 13:
                MortgageCalculatorView resetCalculator = (MortgageCalculatorView) args[0];
                // The reset order is: apply settings-driven values, reset the model, restore the
                // initial lend amount, then recalculate so the derived figures match. No view is
                // touched; the caller has to redraw afterwards.
                resetCalculator.model.setDynamicValues(resetCalculator.settings);
                resetCalculator.model.reset();
                resetCalculator.model.setLendAmount((Double) SystemDnsResolver.getSetting(142864, resetCalculator.context, "MortgageAmountInitial", 200000.0d));
                resetCalculator.model.calculateValuesAndLendAmount(resetCalculator.settings);
                break;
            case 7:
                calculator = (MortgageCalculatorView) args[0];
                // Every listener field and the toggle's change listener are cleared together.
                // While they are null, slider changes made from code reach none of the listeners
                // created in the constructor.
                calculator.incomeSlider.seekListener = null;
                calculator.jointToggle.setOnCheckedChangeListener(null);
                calculator.commitmentsSlider.seekListener = null;
                calculator.depositSlider.seekListener = null;
                calculator.interestSlider.seekListener = null;
                calculator.termSlider.seekListener = null;
                // The mortgage slider is the only control checked for null before use, both here
                // and in case 8.
                if (calculator.mortgageSlider != null) {
                    calculator.mortgageSlider.seekListener = null;
                }
                break;
            case 8:
                calculator = (MortgageCalculatorView) args[0];
                calculator.incomeSlider.seekListener = calculator.incomeSeekListener;
                calculator.jointToggle.setOnCheckedChangeListener(calculator.jointCheckedListener);
                calculator.commitmentsSlider.seekListener = calculator.commitmentsSeekListener;
                calculator.depositSlider.seekListener = calculator.depositSeekListener;
                calculator.interestSlider.seekListener = calculator.interestSeekListener;
                calculator.termSlider.seekListener = calculator.termSeekListener;
                if (calculator.mortgageSlider != null) {
                    calculator.mortgageSlider.seekListener = calculator.mortgageSeekListener;
                }
                break;
            case 10:
                calculator = (MortgageCalculatorView) args[0];

                // The formatted amount and the colour of R.color.finance_amount are passed to
                // HomeownerHelper. Its string result is appended to the lead-in text and parsed
                // with Html.fromHtml, so any markup in either part is rendered.
                String amount = (String) HomeownerHelper.invoke(161611, calculator.model.getLendAmountString(calculator.settings), Integer.valueOf(calculator.context.getResources().getColor(R.color.finance_amount)));

                calculator.lendValueText.setText(Html.fromHtml(calculator.context.getString(R.string.finance_we_can_lend_you) + amount));
                // Only a joint calculator moves the mortgage slider to the model's lend amount
                // here.
                if (calculator.joint) {
                    calculator.mortgageSlider.dispatch(135846, calculator.model.getLendAmount());
                }
                double commitments = calculator.model.getCommitments();
                double mortgage = calculator.model.getMonthlyPayment();
                calculator.handle(142873, commitments, mortgage, calculator.model.getMoneyLeft());
                break;
            case 12:
                calculator = (MortgageCalculatorView) args[0];
                // Values are pushed before the labels and units are set below. The multiplications
                // by 1.0d give the integer-valued getters the same double form as the others.
                calculator.depositSlider.dispatch(126478, calculator.model.getDeposit() * 1.0d);
                calculator.interestSlider.dispatch(229526, calculator.model.getInterest());
                calculator.termSlider.dispatch(63244, calculator.model.getTerm() * 1.0d);
                calculator.incomeSlider.dispatch(117110, calculator.model.getMonthlyIncome());
                calculator.commitmentsSlider.dispatch(30456, calculator.model.getCommitments() * 1.0d);
                // setChecked notifies the toggle's OnCheckedChangeListener when the state changes.
                // Whether jointCheckedListener runs here therefore depends on whether it is
                // attached at that moment.
                calculator.jointToggle.setChecked(calculator.model.getJointApplication());
                if (calculator.mortgageSlider != null) {
                    calculator.mortgageSlider.dispatch(2352, calculator.model.getLendAmount());
                    // A joint calculator sends the lend amount to the mortgage slider a second
                    // time, under a different call id.
                    if (calculator.joint) {
                        calculator.mortgageSlider.dispatch(103052, calculator.model.getLendAmount());
                    }
                }
                // Each slider gets the context, a label string and a unit string; the income
                // slider is labelled as gross annual income in pounds.
                calculator.interestSlider.dispatch(140522, calculator.context, calculator.context.getResources().getString(R.string.estimated_interest_rate), calculator.context.getResources().getString(R.string.percent));
                calculator.commitmentsSlider.dispatch(9370, calculator.context, calculator.context.getResources().getString(R.string.monthly_credit_commitments), calculator.context.getResources().getString(R.string.pounds));
                calculator.depositSlider.dispatch(88998, calculator.context, calculator.context.getResources().getString(R.string.deposit_or_equity), calculator.context.getResources().getString(R.string.pounds));
                calculator.incomeSlider.dispatch(2, calculator.context, calculator.context.getResources().getString(R.string.gross_annual_income), calculator.context.getResources().getString(R.string.pounds));
                calculator.termSlider.dispatch(126470, calculator.context, calculator.context.getResources().getString(R.string.term), calculator.context.getResources().getString(R.string.years));
                if (calculator.mortgageSlider != null) {
                    calculator.mortgageSlider.dispatch(192046, calculator.context, calculator.context.getResources().getString(R.string.mortgage_amount), calculator.context.getResources().getString(R.string.pounds));
                }
                break;
            default:
                return null;
        }
        return null;
    }

    /**
     * The varargs array is passed straight through to handle, so callers' arguments arrive
     * unchanged.
     */
    public Object dispatch(int i, Object... a) {
        return handle(i, a);
    }

    // The call forms the listeners and screens use, joined to handle and handleStatic.
    public Object invoke(int i, Object... a) {
        return handle(i, a);
    }

    /**
     * All four static entry points forward their arguments unchanged to handleStatic.
     */
    public static Object dispatchStatic(int call_id, Object... args) {
        return handleStatic(call_id, args);
    }

    public static Object invokeStatic(int call_id, Object... args) {
        return handleStatic(call_id, args);
    }

    public static Object refresh(int call_id, Object... args) {
        return handleStatic(call_id, args);
    }

    public static Object performAction(int call_id, Object... args) {
        return handleStatic(call_id, args);
    }

    /**
     * Logs an analytics event and builds an ACTION_CALL intent to the advisor number. The call
     * starts only if CALL_PHONE is already granted. Otherwise it requests the permission with
     * request code 1 and returns without calling, so the user has to trigger it again after
     * granting.
     */
    public DialogInterface.OnClickListener callAdvisorListener = new DialogInterface.OnClickListener() {
        private Object handleCall(int i, Object... a) {
            // Each of the four dialog listeners acts only when its call id leaves remainder 1179
            // against the seed-derived value, and returns null for any other id.
            switch (i % (0xeb67ebb2 ^ SeedProvider.seed())) {
                case 1179:
                    DialogInterface dialog = (DialogInterface) a[0];
                    int arg = ((Integer) a[1]).intValue();
                    AnalyticsTracker.trackEvent(86657, "call contoso homeloans", "repayment calculator", "repayment calculator : call contoso homeloans", "repayment calculator: call contoso homeloans");
                    String phoneNumber = (String) PhoneNumberHelper.getAdvisorPhone(166284, MortgageCalculatorView.this.context);
                    Intent in = new Intent("android.intent.action.CALL");
                    in.setData(Uri.parse("tel:" + phoneNumber));
                    int permissionCheck = ContextCompat.checkSelfPermission(MortgageCalculatorView.this.context,
                            Manifest.permission.CALL_PHONE);
                    if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                        // The context is cast to Activity here, so a calculator built with a
                        // non-Activity context fails with ClassCastException on this branch.
                        ActivityCompat.requestPermissions((Activity) context,
                                new String[]{Manifest.permission.CALL_PHONE}, 1);
                    } else {
                        MortgageCalculatorView.this.context.startActivity(in);
                    }
                    return null;
            }
            return null;
        }

        @Override
        public void onClick(DialogInterface dialog, int arg) {
            handleCall(141699, dialog, arg);
        }

        public Object dispatch(int i, Object... a) {
            return handleCall(i, a);
        }
    };

    /**
     * Logs a cancellation analytics event, then cancels the dialog that was clicked.
     */
    public DialogInterface.OnClickListener cancelCallListener = new DialogInterface.OnClickListener() {
        private Object handleCancel(int i, Object... a) {
            switch (i % (0xeb67ebb2 ^ SeedProvider.seed())) {
                case 1179:
                    DialogInterface dialog = (DialogInterface) a[0];
                    int arg = ((Integer) a[1]).intValue();
                    AnalyticsTracker.trackEvent(86657, "cancel call contoso homeloans", "repayment calculator", "repayment calculator : cancel call contoso homeloans", "repayment calculator: cancel call contoso homeloans");
                    dialog.cancel();
                    return null;
            }
            return null;
        }

        @Override
        public void onClick(DialogInterface dialog, int arg) {
            handleCancel(113595, dialog, arg);
        }

        public Object dispatch(int i, Object... a) {
            return handleCancel(i, a);
        }
    };


    /**
     * Passes the context and two string resource ids, for the email subject and address, to
     * HomeownerHelper. The dialog and button index are read but not used.
     */
    public DialogInterface.OnClickListener emailListener = new DialogInterface.OnClickListener() {
        private Object handleEmail(int i, Object... a) {
            switch (i % (0xeb67ebb2 ^ SeedProvider.seed())) {
                case 1179:
                    DialogInterface dialog = (DialogInterface) a[0];
                    int arg = ((Integer) a[1]).intValue();
                    HomeownerHelper.invoke(185053, MortgageCalculatorView.this.context, Integer.valueOf(R.string.email_subject_calculator),
                            Integer.valueOf(R.string.absa_email_id));
                    return null;
            }
            return null;
        }

        @Override
        public void onClick(DialogInterface dialog, int arg) {
            handleEmail(125305, dialog, arg);
        }

        public Object dispatch(int i, Object... a) {
            return handleEmail(i, a);
        }
    };

    /**
     * Unpacks the dialog and button index and returns, so a dialog button using this listener just
     * closes the dialog as it normally would.
     */
    public DialogInterface.OnClickListener noopListener = new DialogInterface.OnClickListener() {
        private Object handleNoop(int i, Object... a) {
            switch (i % (0xeb67ebb2 ^ SeedProvider.seed())) {
                case 1179:
                    DialogInterface dialog = (DialogInterface) a[0];
                    int arg = ((Integer) a[1]).intValue();
                    return null;
            }
            return null;
        }

        @Override
        public void onClick(DialogInterface dialog, int arg) {
            handleNoop(115937, dialog, arg);
        }

        public Object dispatch(int i, Object... a) {
            return handleNoop(i, a);
        }
    };

    /**
     * Set in the constructor, attached to the joint toggle by case 8 of handleStatic and removed
     * by case 7.
     */
    private CompoundButton.OnCheckedChangeListener jointCheckedListener;

    private SeekBar.OnSeekBarChangeListener incomeSeekListener;

    private SeekBar.OnSeekBarChangeListener commitmentsSeekListener;

    private SeekBar.OnSeekBarChangeListener depositSeekListener;

    private SeekBar.OnSeekBarChangeListener interestSeekListener;

    /**
     * Holds a SeekBarChangeHandler, unlike the other slider fields, whose classes are named after
     * their slider.
     */
    private SeekBar.OnSeekBarChangeListener termSeekListener;

    /**
     * Set in the constructor. Cases 7 and 8 use it only when mortgageSlider is non-null.
     */
    private SeekBar.OnSeekBarChangeListener mortgageSeekListener;
}
