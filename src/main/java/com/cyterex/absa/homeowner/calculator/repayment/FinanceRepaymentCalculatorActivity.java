/*
 * Lets the user edit the deposit, monthly income, credit commitments and joint-application flag of
 * a MortgageFinanceModel passed in the launching Intent, and returns the edited model as the
 * activity result. Every lifecycle and listener method forwards a fixed key and its arguments to
 * handle, whose switch holds the actual bodies. Keys the switch does not match go on to
 * HomeBaseActivity.dispatch. onCreate binds the views before filling them, because filling writes
 * through the slider and switch fields that binding sets. The model travels in and out under the
 * extra name "financeModel".
 */
package com.cyterex.absa.homeowner.calculator.repayment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import com.cyterex.absa.homeowner.CurrencyFormatter;
import com.cyterex.absa.homeowner.HomeBaseActivity;
import com.cyterex.absa.homeowner.MortgageCalculatorView;
import com.cyterex.absa.homeowner.PiecewiseLinearInterpolator;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SeedProvider;

import java.util.Arrays;
import java.util.Locale;

import uk.co.cyterex.components.customviews.FinanceSlider;

public class FinanceRepaymentCalculatorActivity extends HomeBaseActivity implements View.OnClickListener {
    /**
     * South African English locale, handed to each slider's CurrencyFormatter so amounts are
     * formatted for that locale.
     */
    private Locale locale = new Locale("en", "ZA");
    /**
     * Unparcelled from the Intent in onCreate, edited in place when Done is pressed, and sent
     * back. It stays null if the extra is missing, and in that case the views are never bound or
     * filled.
     */
    private MortgageFinanceModel financeModel;
    //UI Components
    private Button doneButton;
    private FinanceSlider depositSlider;
    private FinanceSlider incomeSlider;
    private FinanceSlider commitmentSlider;
    private Switch jointMortgageSwitch;
    private TextView jointApplicationTextView;

    //Steps and values
    private Double[] depositValues;
    /**
     * Range data built when values are populated. Each values array has three entries and its
     * steps array has two, one fewer. Both go to a PiecewiseLinearInterpolator for the matching
     * slider.
     */
    private Double[] depositSteps;
    private Double[] incomeValues;
    private Double[] incomeSteps;

    // Runs the body selected by the key reduced modulo the seeded divisor; unknown keys go to the base class.
    private Object handle(int switcher, Object... arguments) {
        Boolean handled = null;
        // The switcher is reduced modulo a divisor derived from SeedProvider.seed(). In the
        // default case it is this reduced key, not the raw switcher, that is passed to
        // super.dispatch.
        int key = switcher % (0xeb67ebb2 ^ SeedProvider.seed());
        switch (key) {
            case 2:
                // Binds every view this class touches. This must run before the populating case,
                // which dereferences these fields.
                doneButton = (Button) findViewById(R.id.doneButton);
                doneButton.setOnClickListener(this);
                depositSlider = (FinanceSlider) findViewById(R.id.myfinance_deposit_slider);
                incomeSlider = (FinanceSlider) findViewById(R.id.myfinance_income_slider);
                commitmentSlider = (FinanceSlider) findViewById(R.id.myfinance_commitments_slider);
                jointMortgageSwitch = (Switch) findViewById(R.id.myfinance_joint_mortgage_toggle);
                jointApplicationTextView = (TextView) findViewById(R.id.jointApplicationTextView);
                break;
            case 3:
                // Each slider gets its own CurrencyFormatter, built on the shared locale field.
                incomeSlider.formatter = new CurrencyFormatter(locale);
                depositSlider.formatter = new CurrencyFormatter(locale);
                commitmentSlider.formatter = new CurrencyFormatter(locale);
                jointMortgageSwitch.setChecked(financeModel.getJointApplication());
                depositValues = new Double[]{0.0, 1e6, 5e6};
                depositSteps = new Double[]{5000.0, 50000.0};
                incomeValues = new Double[]{3e3, 1e5, 5e5};
                incomeSteps = new Double[]{1e3, 5e3};
                // For each slider the interpolator is dispatched before the model's value, so the
                // range is in place when the value is set. Deposit and commitments are ints in the
                // model and are widened to double here. Commitments take their range from
                // MortgageCalculatorView's shared arrays instead of local ones.
                depositSlider.dispatch(100714, new PiecewiseLinearInterpolator(Arrays.asList(depositValues), Arrays.asList(depositSteps)));
                depositSlider.dispatch(89006, (double) financeModel.getDeposit());
                commitmentSlider.dispatch(107740, new PiecewiseLinearInterpolator(Arrays.asList(MortgageCalculatorView.commitmentsRange), Arrays.asList(MortgageCalculatorView.commitmentsSteps)));
                commitmentSlider.dispatch(18746, (double) financeModel.getCommitments());
                incomeSlider.dispatch(215472, new PiecewiseLinearInterpolator(Arrays.asList(incomeValues), Arrays.asList(incomeSteps)));
                incomeSlider.dispatch(170976, financeModel.getMonthlyIncome());
                break;
            case 4: {
                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                }
                break;
            }
            case 5:
                // Order matters: the base onCreate and setContentView must run before any
                // findViewById, and the model must be read before the UI is populated from it.
                super.onCreate((Bundle) arguments[0]);
                setContentView(R.layout.finance_layout);
                financeModel = (MortgageFinanceModel) getIntent().getParcelableExtra("financeModel");
                setToolBar();
                if (financeModel != null) {
                    initialiseUIComponents();
                    populateValues();
                }
                break;
            case 6: {
                MenuItem item = (MenuItem) arguments[0];
                // The action-bar up arrow behaves as Back, so the activity closes without setting
                // RESULT_OK. Other menu items go to the base class.
                if (item.getItemId() == android.R.id.home) {
                    this.onBackPressed();
                    handled = true;
                } else {
                    handled = super.onOptionsItemSelected(item);
                }
                break;
            }
            case 1180: {
                // Only the Done button is acted on, and it is the only view this class registers
                // as a listener target.
                if (((View) arguments[0]).getId() == R.id.doneButton) {
                    financeModel.setJointMortgage(jointMortgageSwitch.isChecked());
                    // This sets monthly income directly; the model keeps the yearly figure in step.
                    financeModel.setMonthlyIncome(incomeSlider.currentValue);
                    // Slider values are doubles, so the int casts drop any fraction; for example,
                    // 12345.9 becomes 12345.
                    financeModel.setCommitments((int) commitmentSlider.currentValue);
                    financeModel.setDeposit((int) depositSlider.currentValue);
                    // The edited model goes back under the same extra name it arrived with.
                    // setResult comes before finish so the caller receives RESULT_OK with the
                    // data.
                    Intent result = new Intent();
                    result.putExtra("financeModel", financeModel);
                    setResult(RESULT_OK, result);
                    finish();
                }
                break;
            }
            default:
                return super.dispatch(key, arguments);
        }
        // This is null for every case except the options-menu case, and only onOptionsItemSelected
        // unboxes it.
        return handled;
    }

    private void initialiseUIComponents() {
        handle(156916);
    }

    @Override
    public Object dispatch(int switcher, Object... arguments) {
        return handle(switcher, arguments);
    }

    @Override
    public void onClick(View v) {
        handle(101886, v);
    }

    private void setToolBar() {
        handle(98368);
    }

    private void populateValues() {
        handle(217809);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        handle(63239, savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return (Boolean) handle(173314, item);
    }
}
