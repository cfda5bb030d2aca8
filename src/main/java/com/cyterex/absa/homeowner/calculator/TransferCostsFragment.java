/*
 * Shows a moving-cost calculator: two finance sliders set the property price and the loan amount,
 * and four text inputs take removals, home improvement, furniture and miscellaneous costs.
 * Transfer fees, bond fees, other costs, an initiation fee and a grand total are written into text
 * views as formatted currency strings. Every lifecycle override forwards to dispatch, which
 * reduces the code it gets modulo a seed-derived divisor and switches on the remainder. The case
 * that calls super.onCreate builds calculator and the band arrays, and the view-building case
 * reads them, so it must run after. The shared calculator.params is written to a content provider
 * on pause and read back on resume.
 */
package com.cyterex.absa.homeowner.calculator;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.BinaryAdder;
import com.cyterex.absa.homeowner.CostCalculator;
import com.cyterex.absa.homeowner.CsvColumnEnumeration;
import com.cyterex.absa.homeowner.HomeownerHelper;
import com.cyterex.absa.homeowner.HostRef;
import com.cyterex.absa.homeowner.LoanAmountSeekListener;
import com.cyterex.absa.homeowner.MovingCostsContract;
import com.cyterex.absa.homeowner.PiecewiseLinearInterpolator;
import com.cyterex.absa.homeowner.PropertyPriceSeekListener;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.RatingAdapter;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.TransferCostsFormatter;
import com.cyterex.absa.homeowner.TransferCostsTextWatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;

import uk.co.cyterex.components.customviews.FinanceSlider;

/**
 * Every view, slider and table field is public and is filled in by the lifecycle cases of
 * dispatch; the listener, watcher and formatter objects declared below all receive this fragment
 * in their constructors.
 */
public class TransferCostsFragment extends BaseFragment
{
    /**
     * Used only when cleaning amount strings, to find the currency symbol that must be stripped
     * before parsing.
     */
    public Locale locale;
    /**
     * The result views below stay null until the layout is inflated, which is why the fee cases
     * check them for null before writing.
     */
    public TextView transferFeesView;
    public TextView totalBondFeesView;
    public TextView totalOtherCostsView;
    public TextView totalTransferCostView;
    public TextView initiationFeeView;

    public FinanceSlider propertyPriceSlider;
    public EditText removalsInput;
    public EditText homeImprovementInput;
    public EditText furnitureInput;
    public EditText miscInput;
    public FinanceSlider loanAmountSlider;
    /**
     * Built in the case that calls super.onCreate; its params object carries slider values, extra
     * costs and the initiation fee between the pause, resume and total cases.
     */
    public CostCalculator calculator;
    /**
     * Three band bounds, paired with two step sizes in purchasePriceSteps, are given together to a
     * PiecewiseLinearInterpolator for the property price slider.
     */
    public Double[] purchasePriceBands;
    public Double[] purchasePriceSteps;
    /**
     * The same three-bounds, two-steps layout as the purchase price arrays, used for the loan
     * amount slider.
     */
    public Double[] loanAmountBands;
    public Double[] loanAmountSteps;

    public TransferCostsFragment()
    {
        // Setting en-ZA here fixes which currency symbol is stripped from amounts, whatever the
        // device locale is.
        locale = new Locale("en", "ZA");
    }

    /**
     * Both slider listeners exist from construction but are attached to their sliders only when
     * the view is built.
     */
    public final SeekBar.OnSeekBarChangeListener propertySliderListener = new PropertyPriceSeekListener(this);

    public final SeekBar.OnSeekBarChangeListener loanAmountListener = new LoanAmountSeekListener(this);

    /**
     * All four watchers are the same class; each learns which input it serves when the
     * view-building case assigns its editText field after adding it as a listener.
     */
    public final TransferCostsTextWatcher removalsWatcher = new TransferCostsTextWatcher(this);

    public final TransferCostsTextWatcher homeImprovementWatcher = new TransferCostsTextWatcher(this);

    public final TransferCostsTextWatcher furnitureWatcher = new TransferCostsTextWatcher(this);

    public final TransferCostsTextWatcher miscWatcher = new TransferCostsTextWatcher(this);

    /**
     * Forwards unchanged to staticDispatch, so a caller without a view reference can still
     * recompute the other-costs total on a given fragment.
     */
    public static Object recalculate(int code, Object... args)
    {
        return staticDispatch(code, args);
    }

    /**
     * Uses the same seed-derived modulus as dispatch; only one remainder does work, and every
     * other code returns null with no effect.
     */
    public static Object staticDispatch(int code, Object... args)
    {
        // If the XOR ever came out as zero, the modulo would throw ArithmeticException; a negative
        // code would give a negative remainder and fall to the default.
        switch (code % (0xeb67ebb2 ^ SeedProvider.seed()))
        {
            // args[0] must be the fragment, and all four input fields must already be assigned, so
            // this may only run after the view has been built.
            case 9:
            {
                TransferCostsFragment fragment = (TransferCostsFragment) args[0];
                // Each input is read through the same dispatch(156921, view) call used elsewhere
                // for inputs, which yields an Integer per field, in the order removals, home
                // improvement, furniture, miscellaneous.
                ArrayList<Integer> totalGoodsPurchase = new ArrayList<Integer>();

                // Add the total cost of goods purchased
                totalGoodsPurchase.add((Integer) fragment.dispatch(156921, fragment.removalsInput));
                totalGoodsPurchase.add((Integer) fragment.dispatch(156921, fragment.homeImprovementInput));
                totalGoodsPurchase.add((Integer) fragment.dispatch(156921, fragment.furnitureInput));
                totalGoodsPurchase.add((Integer) fragment.dispatch(156921, fragment.miscInput));

                // The first calculator call serves only as a test for a positive amount; the text
                // shown comes from a second call on the same list.
                double otherCost = ((Double) fragment.calculator.invoke(119448, totalGoodsPurchase)).doubleValue();

                // A zero or negative result blanks the view rather than showing a zero amount, so
                // an all-empty form shows nothing here.
                if (otherCost > 0.0)
                {
                    // Double.toString gives text such as "12500.0", which
                    // HomeownerHelper.invoke(147555, …, 0) turns into the display string, the same
                    // call used for every currency text in this class.
                    String toFormat = Double.toString(((Double) fragment.calculator.invoke(89002, totalGoodsPurchase)).doubleValue());
                    Object currencyValue = HomeownerHelper.invoke(147555, toFormat, 0);
                    fragment.totalOtherCostsView.setText((String) currencyValue);
                }
                else
                {
                    // Clearing the text also matters for the grand total, because the total case
                    // reads this view back and counts an empty text as 0.
                    fragment.totalOtherCostsView.setText("");
                }
                return null;
            }

            default:
                return null;
        }
    }

    /**
     * Single entry point for lifecycle work and view updates; each case reads its inputs from args
     * by position and a few set result, while the rest leave it null.
     */
    public Object dispatch(int code, Object... args)
    {
        Object result = null;
        // The reduced value, not the original code, is what the default branch passes on to
        // BaseFragment.invoke.
        int reduced = code % (0xeb67ebb2 ^ SeedProvider.seed());
        switch (reduced)
        {
            case 1:
            {
                // args[0] must be a boxed Long; any other type fails the cast with
                // ClassCastException.
                long value = (Long) args[0];
                TextView view = this.totalBondFeesView;
                if (view != null)
                {
                    // The calculator converts the long amount into a bond fee returned as a Long,
                    // which is turned into text and then formatted for display.
                    view.setText((String) HomeownerHelper.invoke(147555, Long.toString(((Long) this.calculator.invoke(93681, value)).longValue()), 0));
                }
                break;
            }

            case 2:
            {
                // Builds the grand total text from the string returned by dispatch(105401);
                // nothing is computed when the view is not inflated yet.
                TextView view = this.totalTransferCostView;
                if (view != null)
                {
                    view.setText((String) HomeownerHelper.invoke(147555, (String) dispatch(105401), 0));
                }
                break;
            }

            case 5:
            {
                // Same shape as the bond fee case: a Long argument, a null check, one calculator
                // call and formatting, but it writes transferFeesView.
                long value = (Long) args[0];
                TextView view = this.transferFeesView;
                if (view != null)
                {
                    view.setText((String) HomeownerHelper.invoke(147555, Long.toString(((Long) this.calculator.invoke(70264, value)).longValue()), 0));
                }
                break;
            }

            case 7:
            {
                // Whole amount shown in a text view, 0 when it is empty
                String text = ((TextView) args[0]).getText().toString();
                // An empty field counts as 0; any other text is cleaned by dispatch(133502) and
                // must then be a plain integer, since Integer.parseInt throws
                // NumberFormatException on leftover characters or values above 2147483647.
                result = text.length() == 0 ? 0 : Integer.parseInt((String) dispatch(133502, text));
                break;
            }

            case 8:
            {
                // substring(1) drops only the first character, so this branch assumes the symbol
                // is one character at the start of the text; for example "R12,500" becomes
                // "12,500" and then "12500".
                String amount = (String) args[0];
                // Strip the currency symbol, thousands separators and whitespace (en-ZA groups
                // with a no-break space, which only Android's regex counts as \s)
                result = amount.contains(Currency.getInstance(locale).getSymbol(locale).toString()) ?
                        amount.substring(1).replace(",", "").replaceAll("[\\s\\u00a0]+", "") :
                        amount.replace(",", "").replaceAll("[\\s\\u00a0]+", "");
                break;
            }

            case 11:
            {
                // Reads back the three displayed fee views, so the total reflects whatever text
                // they hold at this moment, not a fresh calculation.
                ArrayList<Integer> totalTransferCost = new ArrayList<Integer>();

                // Add the total transfer fee values
                totalTransferCost.add((Integer) dispatch(156921, transferFeesView));
                totalTransferCost.add((Integer) dispatch(156921, totalBondFeesView));
                // totalOtherCostsView may be blank after the other-costs update; that reads as 0
                // here.
                totalTransferCost.add((Integer) dispatch(156921, totalOtherCostsView));

                // The sum is kept as a double so a fractional initiation fee survives until the
                // final cast.
                double total = 0.0;
                for (int i = 0; i < totalTransferCost.size(); i++)
                {
                    total += totalTransferCost.get(i).intValue();
                }
                // The initiation fee comes from settings on resume, not from any view; with views
                // reading 10505, 8806 and 0 and a fee of 6037.5, the total is 25348.5.
                total += calculator.params.initiationFee;
                // The cast truncates toward zero, so 25348.5 becomes "25348"; the result is
                // unformatted digits, formatted later by the caller.
                result = Long.toString((long) total);
                break;
            }

            case 82:
            {
                // The superclass onCreate runs first, before any fragment state is set up.
                super.onCreate((Bundle) args[0]);
                // Needed so onPrepareOptionsMenu is called, where the close item is hidden.
                setHasOptionsMenu(true);

                // 2 is WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN, so the keyboard does
                // not open on its own while this screen shows; the destroy case resets the mode.
                getActivity().getWindow().setSoftInputMode(2);

                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.cost_transfer_calculator_title);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                // Must exist before the view-building and resume cases run, since both read and
                // write calculator.params.
                calculator = new CostCalculator(activity);

                // Only the lowest bound, the highest bound and the first step come from settings,
                // with defaults 50,000, 20,000,000 and 5,000; the 3,000,000 middle bound and the
                // 100,000 step are fixed.
                purchasePriceBands = new Double[]
                        {
                                ((Double) RatingAdapter.get(74966, getActivity(), "PurchasePriceMin", 50000.0d)).doubleValue(),
                                3000000.0d,
                                ((Double) RatingAdapter.get(74966, getActivity(), "PurchasePriceMax", 20000000.0d)).doubleValue()
                        };
                purchasePriceSteps = new Double[]
                        {
                                ((Double) RatingAdapter.get(74966, getActivity(), "PurchasePriceIncrement", 5000.0d)).doubleValue(),
                                100000.0d
                        };

                // Built the same way as the purchase price arrays, with keys for the loan amount
                // and identical defaults.
                loanAmountBands = new Double[]
                        {
                                ((Double) RatingAdapter.get(74966, getActivity(), "LoanAmountMin", 50000.0d)).doubleValue(),
                                3000000.0d,
                                ((Double) RatingAdapter.get(74966, getActivity(), "LoanAmountMax", 20000000.0d)).doubleValue()
                        };
                loanAmountSteps = new Double[]
                        {
                                ((Double) RatingAdapter.get(74966, getActivity(), "LoanAmountIncrement", 5000.0d)).doubleValue(),
                                100000.0d
                        };
                break;
            }

            // Only args[0], the inflater, is read; the container and saved state passed by
            // onCreateView are not used.
            case 86:
            {
                LayoutInflater inflater = (LayoutInflater) args[0];

                // Inflating with a null parent means the root view's layout parameters from the
                // XML are not resolved against a container.
                View view = inflater.inflate(R.layout.moving_costs, null);
                result = view;

                propertyPriceSlider = (FinanceSlider) view.findViewById(R.id.movingCostsPropertyPriceSlider);
                // The formatter, the interpolator built from the band arrays and the seek listener
                // are set in that order on each slider; the band arrays must already be filled by
                // the create case.
                propertyPriceSlider.formatter = sliderCallback;
                propertyPriceSlider.invoke(100714, new PiecewiseLinearInterpolator(Arrays.asList(purchasePriceBands), Arrays.asList(purchasePriceSteps)));
                propertyPriceSlider.seekListener = propertySliderListener;

                transferFeesView = (TextView) view.findViewById(R.id.movingCostsTotalTransferFeesValue);
                totalBondFeesView = (TextView) view.findViewById(R.id.movingCostsTotalBondFeesValue);
                totalTransferCostView = (TextView) view.findViewById(R.id.movingCostsTotalTransferCostValue);

                initiationFeeView = (TextView) view.findViewById(R.id.initiationFeeTextView);

                loanAmountSlider = (FinanceSlider) view.findViewById(R.id.movingCostsLoanAmountSlider);
                loanAmountSlider.formatter = sliderCallback;
                loanAmountSlider.invoke(105398, new PiecewiseLinearInterpolator(Arrays.asList(loanAmountBands), Arrays.asList(loanAmountSteps)));
                loanAmountSlider.seekListener = loanAmountListener;

                removalsInput = (EditText) view.findViewById(R.id.movingCostsRemovalsValue);
                removalsInput.addTextChangedListener(removalsWatcher);
                // The watcher is attached before its editText is set, so the field must be
                // assigned before any text change reaches it.
                removalsWatcher.editText = removalsInput;

                homeImprovementInput = (EditText) view.findViewById(R.id.movingCostsHomeImprovmentValue);
                homeImprovementInput.addTextChangedListener(homeImprovementWatcher);
                homeImprovementWatcher.editText = homeImprovementInput;

                furnitureInput = (EditText) view.findViewById(R.id.movingCostsFurnitureValue);
                furnitureInput.addTextChangedListener(furnitureWatcher);
                furnitureWatcher.editText = furnitureInput;

                miscInput = (EditText) view.findViewById(R.id.movingCostsMiscellaneousValue);
                miscInput.addTextChangedListener(miscWatcher);
                miscWatcher.editText = miscInput;

                totalOtherCostsView = (TextView) view.findViewById(R.id.movingCostsTotalOtherCostsValue);

                // staticDispatch's only working case reads all four inputs and writes
                // totalOtherCostsView, so it is called only after every one of those fields is
                // looked up.
                staticDispatch(147555, this);

                // Self-check of the transfer and bond cost tables; the results are only kept in local strings
                CostCalculator costCalculator = calculator;
                // HostRef wraps the same calculator the fragment uses, so this check exercises the
                // live fee tables.
                HostRef ref = new HostRef(costCalculator);
                HashMap<Double, Long> actualResults = new HashMap<Double, Long>();
                HashMap<Double, Long> expectedMap = new HashMap<Double, Long>();

                // populate the expected values
                expectedMap.put(new Double("60000.00"), Math.round(new Double("4538.00")));
                // Keys are purchase prices and values are whole expected fees; Math.round rounds
                // halves up, so 5062.50 is stored as 5063.
                expectedMap.put(new Double("70000.00"), Math.round(new Double("4538.00")));
                expectedMap.put(new Double("75000.00"), Math.round(new Double("4538.00")));
                expectedMap.put(new Double("80000.00"), Math.round(new Double("4538.00")));
                expectedMap.put(new Double("85000.00"), Math.round(new Double("4538.00")));
                expectedMap.put(new Double("90000.00"), Math.round(new Double("4538.00")));
                expectedMap.put(new Double("95000.00"), Math.round(new Double("4538.00")));
                expectedMap.put(new Double("100000.00"), Math.round(new Double("4538.00")));
                expectedMap.put(new Double("105000.00"), Math.round(new Double("5062.50")));
                expectedMap.put(new Double("125000.00"), Math.round(new Double("5062.50")));
                expectedMap.put(new Double("130000.00"), Math.round(new Double("5262.00")));
                expectedMap.put(new Double("150000.00"), Math.round(new Double("5262.00")));
                expectedMap.put(new Double("155000.00"), Math.round(new Double("6016.00")));
                expectedMap.put(new Double("175000.00"), Math.round(new Double("6016.00")));
                expectedMap.put(new Double("180000.00"), Math.round(new Double("6278.20")));
                expectedMap.put(new Double("200000.00"), Math.round(new Double("6278.20")));
                expectedMap.put(new Double("205000.00"), Math.round(new Double("6814.00")));
                expectedMap.put(new Double("250000.00"), Math.round(new Double("6814.00")));
                expectedMap.put(new Double("255000.00"), Math.round(new Double("7737.40")));
                expectedMap.put(new Double("300000.00"), Math.round(new Double("7737.40")));
                expectedMap.put(new Double("305000.00"), Math.round(new Double("8373.20")));
                expectedMap.put(new Double("350000.00"), Math.round(new Double("8373.20")));
                expectedMap.put(new Double("355000.00"), Math.round(new Double("9034.40")));
                expectedMap.put(new Double("400000.00"), Math.round(new Double("9034.40")));
                expectedMap.put(new Double("410000.00"), Math.round(new Double("9707.00")));
                expectedMap.put(new Double("450000.00"), Math.round(new Double("9707.00")));
                expectedMap.put(new Double("460000.00"), Math.round(new Double("10505.00")));
                expectedMap.put(new Double("500000.00"), Math.round(new Double("10505.00")));
                expectedMap.put(new Double("510000.00"), Math.round(new Double("11827.40")));
                expectedMap.put(new Double("600000.00"), Math.round(new Double("11827.40")));
                expectedMap.put(new Double("610000.00"), Math.round(new Double("13359.80")));
                expectedMap.put(new Double("700000.00"), Math.round(new Double("13359.80")));
                expectedMap.put(new Double("710000.00"), Math.round(new Double("14682.20")));
                expectedMap.put(new Double("800000.00"), Math.round(new Double("16182.20")));
                expectedMap.put(new Double("810000.00"), Math.round(new Double("17914.60")));
                expectedMap.put(new Double("900000.00"), Math.round(new Double("20614.60")));
                expectedMap.put(new Double("910000.00"), Math.round(new Double("22237.00")));
                expectedMap.put(new Double("1000000.00"), Math.round(new Double("24937.00")));
                expectedMap.put(new Double("1100000.00"), Math.round(new Double("28698.20")));
                expectedMap.put(new Double("1200000.00"), Math.round(new Double("32359.40")));
                expectedMap.put(new Double("1300000.00"), Math.round(new Double("37520.60")));
                expectedMap.put(new Double("1400000.00"), Math.round(new Double("44181.80")));
                expectedMap.put(new Double("1500000.00"), Math.round(new Double("50843.00")));
                expectedMap.put(new Double("1600000.00"), Math.round(new Double("57504.20")));
                expectedMap.put(new Double("1700000.00"), Math.round(new Double("64165.40")));
                expectedMap.put(new Double("1800000.00"), Math.round(new Double("71826.60")));
                expectedMap.put(new Double("1900000.00"), Math.round(new Double("80487.80")));
                expectedMap.put(new Double("2000000.00"), Math.round(new Double("89149.00")));
                expectedMap.put(new Double("2100000.00"), Math.round(new Double("98020.20")));
                expectedMap.put(new Double("2200000.00"), Math.round(new Double("106681.40")));
                expectedMap.put(new Double("2300000.00"), Math.round(new Double("116842.60")));
                expectedMap.put(new Double("2400000.00"), Math.round(new Double("128503.80")));
                expectedMap.put(new Double("2500000.00"), Math.round(new Double("140165.00")));
                expectedMap.put(new Double("2600000.00"), Math.round(new Double("151826.20")));
                expectedMap.put(new Double("2700000.00"), Math.round(new Double("163487.40")));
                expectedMap.put(new Double("2800000.00"), Math.round(new Double("175148.60")));
                expectedMap.put(new Double("2900000.00"), Math.round(new Double("186809.80")));
                expectedMap.put(new Double("3000000.00"), Math.round(new Double("198471.00")));
                expectedMap.put(new Double("3100000.00"), Math.round(new Double("210132.20")));
                expectedMap.put(new Double("3200000.00"), Math.round(new Double("221793.40")));
                expectedMap.put(new Double("3300000.00"), Math.round(new Double("233454.60")));
                expectedMap.put(new Double("3400000.00"), Math.round(new Double("245115.80")));
                expectedMap.put(new Double("3500000.00"), Math.round(new Double("256777.00")));
                expectedMap.put(new Double("3600000.00"), Math.round(new Double("268438.20")));
                expectedMap.put(new Double("3700000.00"), Math.round(new Double("280099.40")));
                expectedMap.put(new Double("3800000.00"), Math.round(new Double("291760.60")));
                expectedMap.put(new Double("3900000.00"), Math.round(new Double("303421.80")));
                expectedMap.put(new Double("4000000.00"), Math.round(new Double("315083.00")));
                expectedMap.put(new Double("4100000.00"), Math.round(new Double("327174.20")));
                expectedMap.put(new Double("4200000.00"), Math.round(new Double("338835.40")));
                expectedMap.put(new Double("4300000.00"), Math.round(new Double("350496.60")));
                expectedMap.put(new Double("4400000.00"), Math.round(new Double("362157.80")));
                expectedMap.put(new Double("4500000.00"), Math.round(new Double("373819.00")));
                expectedMap.put(new Double("4600000.00"), Math.round(new Double("385480.20")));
                expectedMap.put(new Double("4700000.00"), Math.round(new Double("397141.40")));
                expectedMap.put(new Double("4800000.00"), Math.round(new Double("408802.60")));
                expectedMap.put(new Double("4900000.00"), Math.round(new Double("420463.80")));
                expectedMap.put(new Double("5000000.00"), Math.round(new Double("432125.00")));

                int mismatchCount = 0;

                //Populate test and actual results
                for (Double req : expectedMap.keySet())
                {
                    // HashMap key order is unspecified, which is harmless because each price is
                    // checked on its own.
                    double ac = (double) req;
                    // longValue truncates the price, for example 60000.0 to 60000, before asking
                    // the calculator for the fee.
                    long actual = ((Long) ref.calculator.invoke(131156, ((Double) ac).longValue())).longValue();
                    actualResults.put(req, actual);
                    long expected = expectedMap.get(req).longValue();
                    // expected is already a whole number, so rounding it again leaves it
                    // unchanged.
                    long roundExpected = Math.round(expected);
                    if (roundExpected != actual)
                    {
                        String outOutput = "Key:" + req +
                                ":Expected Values:" + expectedMap.get(req) +
                                ":Actual Val:" + actual;
                        mismatchCount = TransferCostsFormatter.add(mismatchCount, 1);
                    }
                }

                // HashMap.equals compares every key and value; since both maps hold the same price
                // keys, it is true only when no price mismatched.
                final String s1 = "TransferCost: *****Maps are equal ?" + actualResults.equals(expectedMap);
                final String s2 = "Mismatch count:" + mismatchCount +
                        ":Expected count:" + expectedMap.size();


                //Bond Test
                costCalculator = calculator;
                // The bond table check repeats the same steps with fresh maps and a different
                // calculator code.
                ref = new HostRef(costCalculator);
                actualResults = new HashMap<Double, Long>();
                expectedMap = new HashMap<Double, Long>();

                // populate the expected values
                expectedMap.put(new Double("60000.00"), Math.round(new Double("4160.40")));
                expectedMap.put(new Double("70000.00"), Math.round(new Double("4160.40")));
                expectedMap.put(new Double("75000.00"), Math.round(new Double("4160.40")));
                expectedMap.put(new Double("80000.00"), Math.round(new Double("4160.40")));
                expectedMap.put(new Double("85000.00"), Math.round(new Double("4160.40")));
                expectedMap.put(new Double("90000.00"), Math.round(new Double("4160.40")));
                expectedMap.put(new Double("95000.00"), Math.round(new Double("4160.40")));
                expectedMap.put(new Double("100000.00"), Math.round(new Double("4160.00")));
                expectedMap.put(new Double("105000.00"), Math.round(new Double("4320.00")));
                expectedMap.put(new Double("125000.00"), Math.round(new Double("4320.00")));
                expectedMap.put(new Double("130000.00"), Math.round(new Double("4462.50")));
                expectedMap.put(new Double("150000.00"), Math.round(new Double("4462.50")));
                expectedMap.put(new Double("155000.00"), Math.round(new Double("4816.00")));
                expectedMap.put(new Double("175000.00"), Math.round(new Double("4816.00")));
                expectedMap.put(new Double("180000.00"), Math.round(new Double("4964.20")));
                expectedMap.put(new Double("200000.00"), Math.round(new Double("4964.20")));
                expectedMap.put(new Double("205000.00"), Math.round(new Double("5425.90")));
                expectedMap.put(new Double("250000.00"), Math.round(new Double("5425.90")));
                expectedMap.put(new Double("255000.00"), Math.round(new Double("6035.80")));
                expectedMap.put(new Double("300000.00"), Math.round(new Double("6035.80")));
                expectedMap.put(new Double("305000.00"), Math.round(new Double("6811.40")));
                expectedMap.put(new Double("350000.00"), Math.round(new Double("6811.40")));
                expectedMap.put(new Double("355000.00"), Math.round(new Double("7575.20")));
                expectedMap.put(new Double("400000.00"), Math.round(new Double("7575.20")));
                expectedMap.put(new Double("410000.00"), Math.round(new Double("8190.80")));
                expectedMap.put(new Double("450000.00"), Math.round(new Double("8190.80")));
                expectedMap.put(new Double("460000.00"), Math.round(new Double("8806.40")));
                expectedMap.put(new Double("500000.00"), Math.round(new Double("8806.40")));
                expectedMap.put(new Double("510000.00"), Math.round(new Double("10151.60")));
                expectedMap.put(new Double("600000.00"), Math.round(new Double("10151.60")));
                expectedMap.put(new Double("610000.00"), Math.round(new Double("11706.80")));
                expectedMap.put(new Double("700000.00"), Math.round(new Double("11706.80")));
                expectedMap.put(new Double("710000.00"), Math.round(new Double("13052.00")));
                expectedMap.put(new Double("800000.00"), Math.round(new Double("13052.00")));
                expectedMap.put(new Double("810000.00"), Math.round(new Double("14507.20")));
                expectedMap.put(new Double("900000.00"), Math.round(new Double("14507.20")));
                expectedMap.put(new Double("910000.00"), Math.round(new Double("15852.40")));
                expectedMap.put(new Double("1000000.00"), Math.round(new Double("15852.40")));
                expectedMap.put(new Double("1100000.00"), Math.round(new Double("16625.00")));
                expectedMap.put(new Double("1200000.00"), Math.round(new Double("17297.60")));
                expectedMap.put(new Double("1300000.00"), Math.round(new Double("17970.20")));
                expectedMap.put(new Double("1400000.00"), Math.round(new Double("18642.80")));
                expectedMap.put(new Double("1500000.00"), Math.round(new Double("19315.40")));
                expectedMap.put(new Double("1600000.00"), Math.round(new Double("19988.00")));
                expectedMap.put(new Double("1700000.00"), Math.round(new Double("20660.60")));
                expectedMap.put(new Double("1800000.00"), Math.round(new Double("21333.20")));
                expectedMap.put(new Double("1900000.00"), Math.round(new Double("22005.80")));
                expectedMap.put(new Double("2000000.00"), Math.round(new Double("22678.40")));
                expectedMap.put(new Double("2100000.00"), Math.round(new Double("23721.00")));
                expectedMap.put(new Double("2200000.00"), Math.round(new Double("24393.60")));
                expectedMap.put(new Double("2300000.00"), Math.round(new Double("25066.20")));
                expectedMap.put(new Double("2400000.00"), Math.round(new Double("25738.80")));
                expectedMap.put(new Double("2500000.00"), Math.round(new Double("26411.40")));
                expectedMap.put(new Double("2600000.00"), Math.round(new Double("27084.00")));
                expectedMap.put(new Double("2700000.00"), Math.round(new Double("27756.60")));
                expectedMap.put(new Double("2800000.00"), Math.round(new Double("28429.20")));
                expectedMap.put(new Double("2900000.00"), Math.round(new Double("29101.80")));
                expectedMap.put(new Double("3000000.00"), Math.round(new Double("29774.40")));
                expectedMap.put(new Double("3100000.00"), Math.round(new Double("30447.00")));
                expectedMap.put(new Double("3200000.00"), Math.round(new Double("31119.60")));
                expectedMap.put(new Double("3300000.00"), Math.round(new Double("31792.20")));
                expectedMap.put(new Double("3400000.00"), Math.round(new Double("32464.80")));
                expectedMap.put(new Double("3500000.00"), Math.round(new Double("33137.40")));
                expectedMap.put(new Double("3600000.00"), Math.round(new Double("33810.00")));
                expectedMap.put(new Double("3700000.00"), Math.round(new Double("34482.60")));
                expectedMap.put(new Double("3800000.00"), Math.round(new Double("35155.20")));
                expectedMap.put(new Double("3900000.00"), Math.round(new Double("35827.80")));
                expectedMap.put(new Double("4000000.00"), Math.round(new Double("36500.40")));
                expectedMap.put(new Double("4100000.00"), Math.round(new Double("37443.00")));
                expectedMap.put(new Double("4200000.00"), Math.round(new Double("38115.60")));
                expectedMap.put(new Double("4300000.00"), Math.round(new Double("38788.20")));
                expectedMap.put(new Double("4400000.00"), Math.round(new Double("39460.80")));
                expectedMap.put(new Double("4500000.00"), Math.round(new Double("40133.40")));
                expectedMap.put(new Double("4600000.00"), Math.round(new Double("40806.00")));
                expectedMap.put(new Double("4700000.00"), Math.round(new Double("41478.60")));
                expectedMap.put(new Double("4800000.00"), Math.round(new Double("42151.20")));
                expectedMap.put(new Double("4900000.00"), Math.round(new Double("42823.80")));
                expectedMap.put(new Double("5000000.00"), Math.round(new Double("43496.40")));


                mismatchCount = 0;

                //Populate test and actual results
                for (Double req : expectedMap.keySet())
                {
                    double ac = (double) req;
                    // Each price is passed as a long to calculator code 18737 and compared with
                    // its stored whole-number expectation.
                    long actual = ((Long) ref.calculator.invoke(18737, ((Double) ac).longValue())).longValue();
                    actualResults.put(req, actual);
                    long expected = expectedMap.get(req).longValue();
                    long roundExpected = expected;
                    if (roundExpected != actual)
                    {
                        mismatchCount = BinaryAdder.add(mismatchCount, 1);
                        String outOutput = "Bond Cost: Key:" + req +
                                ":Expected Values:" + expectedMap.get(req) +
                                ":Actual Val:" + actual;
                    }
                }

                // As with the transfer check, map equality here means every bond fee matched its
                // expected value.
                final String bondFeeResult = "Bond Cost:*****Maps are equal ?" + actualResults.equals(expectedMap);
                final String bondFeeCount = "Mismatch count: " + mismatchCount + " :Expected values:" + expectedMap.size();
                break;
            }

            case 87:
                // 16 is WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE; the window belongs to
                // the activity and outlives this fragment, so the hidden-keyboard mode set at
                // create is replaced here.
                super.onDestroy();
                getActivity().getWindow().setSoftInputMode(16);
                break;

            case 98:
            {
                // The superclass onPause runs before the current values are saved.
                super.onPause();

                // The (int) casts truncate slider values; slotTwo holds the property price and
                // slotOne the loan amount, matching the column names written below.
                calculator.params.slotTwo = (int) propertyPriceSlider.currentValue;
                calculator.params.slotOne = (int) loanAmountSlider.currentValue;

                // The inputs go through the same dispatch(156921, view) call as the other-costs
                // case, so an empty field is saved as 0.
                calculator.params.removalsCost = (Integer) dispatch(156921, removalsInput);
                calculator.params.homeImprovementsCost = (Integer) dispatch(156921, homeImprovementInput);
                calculator.params.furnitureCost = (Integer) dispatch(156921, furnitureInput);
                calculator.params.otherCost = (Integer) dispatch(156921, miscInput);

                // Column names must match exactly those read back in the resume case, or
                // getColumnIndex there returns -1.
                ContentValues updatedValues = new ContentValues();
                updatedValues.put("property_price", calculator.params.slotTwo);
                updatedValues.put("loan_amount", calculator.params.slotOne);
                updatedValues.put("removals_cost", calculator.params.removalsCost);
                updatedValues.put("home_improvements_cost", calculator.params.homeImprovementsCost);
                updatedValues.put("furniture_cost", calculator.params.furnitureCost);
                updatedValues.put("other_cost", calculator.params.otherCost);

                // Deleting with no selection removes every row at the URI before inserting, so a
                // later query finds this saved set as its first row.
                calculator.context.getContentResolver().delete(MovingCostsContract.contentUri, null, null);
                calculator.context.getContentResolver().insert(MovingCostsContract.contentUri, updatedValues);
                break;
            }

            case 100:
            {
                Menu menu = (Menu) args[0];
                // Hides the close item each time the menu is prepared; findItem must find
                // menuClose in the inflated menu or setVisible is called on null.
                menu.findItem(R.id.menuClose).setVisible(false);
                break;
            }

            case 102:
            {
                super.onResume();
                // Queried before the defaults are worked out, but the cursor is only read after
                // them; it is closed once its row has been copied.
                Cursor c = calculator.context.getContentResolver().query(MovingCostsContract.contentUri, null, null, null, null);

                // The default 250,000 is overridden by the PurchasePriceInitial setting when that
                // parses as an integer, and both are overridden by a saved row.
                int loadedPurchasePrice = 250000;
                String purchasePriceSetting = CsvColumnEnumeration.getString(calculator.context,
                        "PurchasePriceInitial", String.valueOf(250000));
                try
                {
                    loadedPurchasePrice = Integer.parseInt(purchasePriceSetting);
                }
                catch (NumberFormatException e)
                {
                    // keep the default
                }

                // Same fallback order for the loan amount: 200,000, then LoanAmountInitial, then
                // the saved row.
                int loadedLoanAmount = 200000;
                String loanAmountSetting = CsvColumnEnumeration.getString(calculator.context,
                        "LoanAmountInitial", String.valueOf(200000));
                try
                {
                    loadedLoanAmount = Integer.parseInt(loanAmountSetting);
                }
                catch (NumberFormatException e)
                {
                    // keep the default
                }

                // The initiation fee is never saved with the other values, so every resume takes
                // it from settings, 6037.5 by default.
                double loadedInitiationFee = (Double) RatingAdapter.get(74966, calculator.context,
                        "InitiationFee", 6037.5d);

                // With no saved row, the four extra costs keep whatever calculator.params held
                // from an earlier pause in this instance, or their initial values.
                if (c.moveToFirst())
                {
                    // Each column is stored and read as a string; Integer.parseInt throws if a
                    // stored value is not a whole number.
                    loadedPurchasePrice = Integer.parseInt(c.getString(c.getColumnIndex("property_price")));
                    loadedLoanAmount = Integer.parseInt(c.getString(c.getColumnIndex("loan_amount")));

                    calculator.params.removalsCost = Integer.parseInt(c.getString(c.getColumnIndex("removals_cost")));
                    calculator.params.homeImprovementsCost = Integer.parseInt(c.getString(c.getColumnIndex("home_improvements_cost")));
                    calculator.params.furnitureCost = Integer.parseInt(c.getString(c.getColumnIndex("furniture_cost")));
                    calculator.params.otherCost = Integer.parseInt(c.getString(c.getColumnIndex("other_cost")));
                }

                // Then set the saved loaded values
                calculator.params.slotTwo = loadedPurchasePrice;
                // Whichever source won above, the params now hold the values the sliders and fee
                // views are about to show.
                calculator.params.slotOne = loadedLoanAmount;
                calculator.params.initiationFee = loadedInitiationFee;

                // Closed only after every needed column has been copied into locals and params.
                c.close();

                Context context = getActivity().getApplicationContext();
                // The slider labels come from application resources; they are set before the
                // slider values.
                propertyPriceSlider.invoke(58552, context, context.getResources().getString(R.string.purchase_price), context.getResources().getString(R.string.pounds));
                loanAmountSlider.invoke(121786, context, context.getResources().getString(R.string.mortgage_application_fee), context.getResources().getString(R.string.pounds));
                // Sliders receive the saved values as doubles, the same form their currentValue is
                // read in on pause.
                propertyPriceSlider.invoke(9378, (double) calculator.params.slotTwo);
                loanAmountSlider.invoke(208448, (double) calculator.params.slotOne);
                // These go through invoke and so reach dispatch with a boxed Long, the type the
                // fee cases cast args[0] to.
                invoke(154577, (long) calculator.params.slotTwo);
                invoke(88997, (long) calculator.params.slotOne);

                // A zero cost leaves its field empty instead of writing a formatted zero; empty
                // text reads back as 0, and setText fires the field's TextWatcher.
                if (calculator.params.removalsCost != 0) removalsInput.setText((String) HomeownerHelper.invoke(147555, Long.toString(calculator.params.removalsCost), 0));
                if (calculator.params.homeImprovementsCost != 0)
                    homeImprovementInput.setText((String) HomeownerHelper.invoke(147555, Long.toString(calculator.params.homeImprovementsCost), 0));
                if (calculator.params.furnitureCost != 0) furnitureInput.setText((String) HomeownerHelper.invoke(147555, Long.toString(calculator.params.furnitureCost), 0));
                if (calculator.params.otherCost != 0) miscInput.setText((String) HomeownerHelper.invoke(147555, Long.toString(calculator.params.otherCost), 0));
                // Recomputes the other-costs view once all four inputs are restored, before the
                // initiation fee view is filled.
                staticDispatch(147555, this);
                String transferCostString = (String) dispatch(105401);
                // Double.toString of the default fee gives "6037.5", which is formatted like every
                // other amount.
                if (initiationFeeView != null)
                    initiationFeeView.setText((String) HomeownerHelper.invoke(147555, Double.toString(calculator.params.initiationFee), 0));
                break;
            }

            case 103:
                // Only the superclass state is saved; the calculator values persist through the
                // content provider instead.
                super.onSaveInstanceState((Bundle) args[0]);
                break;

            case 105:
                super.onStop();
                break;

            default:
                // Codes whose remainder matches no case here go to the superclass's invoke, not
                // back into this class, so there is no loop through the override below.
                return super.invoke(reduced, args);
        }

        return result;
    }


    /**
     * Field initialisers run in text order before the constructor body, so this formatter exists
     * before any lifecycle call assigns it to the sliders.
     */
    public final TransferCostsFormatter sliderCallback = new TransferCostsFormatter(this);


    /**
     * Forwards to dispatch with the saved state as args[0]; the case that does the work calls
     * super.onCreate itself, so this method does not.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        dispatch(187442, savedInstanceState);
    }


    /**
     * Returns whatever View dispatch builds; the inflater is passed first, as the view-building
     * case reads args[0] as a LayoutInflater.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return (View)dispatch(231944, inflater, container, savedInstanceState);
    }


    /**
     * Forwards to dispatch with no arguments; the restoring work there calls super.onResume first.
     */
    @Override
    public void onResume()
    {
        dispatch(229618);
    }


    /**
     * Forwards to dispatch with no arguments, where the current slider and input values are
     * written to the content provider.
     */
    @Override
    public void onPause()
    {
        dispatch(65674);
    }


    /**
     * Forwards to dispatch, whose handling only calls the superclass onStop.
     */
    @Override
    public void onStop()
    {
        dispatch(119547);
    }


    /**
     * Forwards the outgoing bundle as args[0]; only the superclass writes into it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        dispatch(112519, outState);
    }


    /**
     * Forwards to dispatch, where the superclass onDestroy runs and the window's soft input mode
     * is reset.
     */
    @Override
    public void onDestroy()
    {
        dispatch(208525);
    }


    /**
     * Forwards the menu as args[0] so dispatch can hide the close item.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu)
    {
        dispatch(119542, menu);
    }

    /**
     * Routes BaseFragment's generic invoke calls into this class's dispatch; the unmatched codes
     * return to super.invoke, which keeps the two from calling each other endlessly.
     */
    @Override
    public Object invoke(int code, Object... args)
    {
        return dispatch(code, args);
    }


}
