/*
 * Lets the user edit a mortgage's amount, interest rate and term, then hands the result back to
 * the caller. The MortgageFinanceModel arrives in the financeModel intent extra and fills a term
 * spinner and two sliders. When the done button is pressed, the model is updated from those
 * controls and returned with RESULT_OK. Every lifecycle, click and menu callback, plus invoke,
 * sends a numeric key to dispatch. dispatch reduces it modulo a value derived from
 * SeedProvider.seed(), runs the matching case here and passes the rest to HomeBaseActivity.invoke.
 */
package com.cyterex.absa.homeowner.calculator.repayment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.cyterex.absa.homeowner.HomeBaseActivity;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.PiecewiseLinearInterpolator;
import com.cyterex.absa.homeowner.SystemDnsResolver;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.NumberFormatter2;
import com.cyterex.absa.homeowner.CurrencyFormatter;

import java.util.Arrays;
import java.util.Locale;

import uk.co.cyterex.components.customviews.FinanceSlider;
import uk.co.cyterex.components.customviews.PriceTextView;

public class MortgageRepaymentCalculatorActivity extends HomeBaseActivity implements View.OnClickListener {

    /**
     * Each values array holds the range points and its steps array holds one entry fewer: three
     * mortgage points with two steps, two rate or term points with one step.
     */
    public Double[] mortgageValues;
    public Double[] mortgageSteps;
    public Double[] interestRateValues;
    public Double[] interestRateSteps;
    public Double[] termValues;
    public Double[] termSteps;
    private FinanceSlider loanTermSlider;
    private FinanceSlider purchaseFinanceSlider;
    private FinanceSlider interestSlider;
    private LinearLayout sliderLayout;
    private PriceTextView priceTextView;
    private Spinner loanTermSpinner;
    private ImageView bottomLineView;
    private Button doneButton;
    /**
     * Edited in place and sent back as the result extra under the same financeModel name it
     * arrived with.
     */
    private MortgageFinanceModel financeModel;

    private void initialiseUIComponents() {
        dispatch(93682);
    }

    private void setToolBar() {
        dispatch(159259);
    }

    private void setValues() {
        dispatch(86658);
    }

    // Runs the handler selected by the reduced key; unknown keys go to the base class.
    public Object dispatch(int seed, Object... params) {
        // Because the divisor comes from SeedProvider.seed(), which case a seed reaches depends on
        // that value and not on the literal alone.
        int key = seed % (0xeb67ebb2 ^ SeedProvider.seed());
        switch (key) {
            case 5:
                super.onCreate((Bundle) params[0]);
                setContentView(R.layout.activity_mortgage_repayment_calculator);
                // getParcelableExtra returns null when the extra is missing, and case 4 would then
                // fail on financeModel.getTerm().
                financeModel = (MortgageFinanceModel) getIntent().getParcelableExtra("financeModel");
                // The order matters: case 4 calls setSelection on loanTermSpinner, which only case
                // 2 assigns.
                setToolBar();
                initialiseUIComponents();
                setValues();
                return null;
            case 2:
                // These sub-views are looked up inside the term slider, not the activity layout;
                // the term is picked with the spinner, so the slider track and its value text are
                // hidden.
                loanTermSlider = (FinanceSlider) findViewById(R.id.myFinanceTermSlider);
                sliderLayout = (LinearLayout) loanTermSlider.findViewById(R.id.sliderLayout);
                priceTextView = (PriceTextView) loanTermSlider.findViewById(R.id.finance_slider_value);
                loanTermSpinner = (Spinner) loanTermSlider.findViewById(R.id.spinner);
                bottomLineView = (ImageView) loanTermSlider.findViewById(R.id.bottomDividerLine);
                doneButton = (Button) findViewById(R.id.doneButton);
                doneButton.setOnClickListener(this);
                sliderLayout.setVisibility(View.GONE);
                priceTextView.setVisibility(View.GONE);
                loanTermSpinner.setVisibility(View.VISIBLE);
                bottomLineView.setVisibility(View.VISIBLE);
                return null;
            case 3:
                ActionBar actonBar = getSupportActionBar();
                if (actonBar != null) {
                    actonBar.setDisplayHomeAsUpEnabled(true);
                }
                return null;
            case 4:

                // The term is stored as a spinner position, and the done handler writes
                // getSelectedItemPosition() back, so the model's term round-trips as an index.
                loanTermSpinner.setSelection(financeModel.getTerm());
                purchaseFinanceSlider = (FinanceSlider) findViewById(R.id.myFinanceMortgageSlider);
                interestSlider = (FinanceSlider) findViewById(R.id.myFinanceInterestSlider);

                // The amount slider formats values with an en-ZA locale currency formatter, while
                // the interest slider below uses NumberFormatter2.
                purchaseFinanceSlider.formatter = new CurrencyFormatter(new Locale("en", "ZA"));

                // Each bound is read by name through SystemDnsResolver.resolveDouble with a
                // literal passed alongside, and the result is cast to Double; the middle mortgage
                // point of 3,000,000 and the 100,000 second step are fixed.
                mortgageValues = new Double[]{(Double) SystemDnsResolver.resolveDouble(142864, this, "MortgageAmountMin", 50000.0), 3000000.0, (Double) SystemDnsResolver.resolveDouble(142864, this, "MortgageAmountMax", 20000000.0)};
                mortgageSteps = new Double[]{(Double) SystemDnsResolver.resolveDouble(142864, this, "MortgageAmountIncrement", 5000.0), 100000.0};
                termValues = new Double[]{(Double) SystemDnsResolver.resolveDouble(142864, this, "TermMin", 1.0), (Double) SystemDnsResolver.resolveDouble(142864, this, "TermMax", 30.0)};
                termSteps = new Double[]{(Double) SystemDnsResolver.resolveDouble(142864, this, "TermIncrement", 1.0)};
                interestRateValues = new Double[]{(Double) SystemDnsResolver.resolveDouble(142864, this, "InterestRateMin", 0.0), (Double) SystemDnsResolver.resolveDouble(142864, this, "InterestRateMax", 20.0)};
                interestRateSteps = new Double[]{(Double) SystemDnsResolver.resolveDouble(142864, this, "InterestRateIncrement", 0.05000000074505806)};

                purchaseFinanceSlider.invoke(84320, new PiecewiseLinearInterpolator(Arrays.asList(mortgageValues), Arrays.asList(mortgageSteps)));
                purchaseFinanceSlider.invoke(60902, financeModel.getLendAmount());

                interestSlider.formatter = new NumberFormatter2();
                interestSlider.invoke(199078, new PiecewiseLinearInterpolator(Arrays.asList(interestRateValues), Arrays.asList(interestRateSteps)));
                interestSlider.invoke(231868, financeModel.getInterest());
                return null;

            case 6:
                MenuItem item = (MenuItem) params[0];
                // Only a menu item with this id triggers back navigation and returns true; any
                // other item is left to the base class.
                if (item.getItemId() == 16908332) {
                    onBackPressed();
                    return true;
                }
                return super.onOptionsItemSelected(item);
            case 1180:
                // Only doneButton registers this activity as a listener here, and the id check
                // still keeps clicks from any other view from committing the model.
                if (((View) params[0]).getId() != R.id.doneButton) return null;

                // Interest rate is rounded to two decimals
                double interestValue = Math.round(interestSlider.currentValue * 100.0);
                // For example, 10.456 becomes 1045.6, rounds to 1046 and is stored as 10.46.
                financeModel.setInterest(interestValue / 100.0);
                financeModel.setLendAmount(purchaseFinanceSlider.currentValue);
                financeModel.setTerm(loanTermSpinner.getSelectedItemPosition());
                Intent data = new Intent();
                data.putExtra("financeModel", financeModel);
                // RESULT_OK with the model extra tells the caller to read the edited values;
                // finish() then closes the screen.
                setResult(RESULT_OK, data);
                finish();
                return null;
            default:
                // Keys without a case here fall through to HomeBaseActivity.invoke with the
                // already reduced key.
                return super.invoke(key, params);

        }
    }

    @Override
    public void onClick(View view) {
        dispatch(80808, view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        dispatch(77291, savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The dispatch result is cast to Boolean, so the handler it reaches must return true or
        // false.
        return (Boolean) dispatch(74950, item);
    }

    @Override
    public Object invoke(int seed, Object... params) {
        return dispatch(seed, params);
    }
}
