/*
 * Drives the calculator screens through Robolectric the way a user reaches them, and checks the
 * rand amounts they show against hand-worked figures. Before each test, startWithParams opens a
 * dashboard through ReturningUser against a StubServer, grants its permissions and runs the queued
 * requests, so the app parameters are stored before the server stops. The tests then share that
 * dashboard: fromCalculatorDashboard returns the intent that a calculator row starts, start builds
 * that activity, drag and step move FinanceSlider bars, and text and confirm read views and accept
 * dialogs. After every interaction the main looper is idled, so that posted work finishes before
 * any assertion.
 */
package com.cyterex.absa.homeowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyterex.absa.homeowner.calculator.HomeCalculatorActivity;
import com.cyterex.absa.homeowner.calculator.TransferCostsFragment;
import com.cyterex.absa.homeowner.calculator.repayment.RepaymentCalculatorActivity;
import com.cyterex.absa.homeowner.home_loan_advisor.SearchHomeLoanAdvisorActivity;

import org.achartengine.GraphicalView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;
import uk.co.cyterex.components.customviews.FinanceSlider;

/**
 * The calculator jobs as a user reaches them: Calculator tab, Continue, then My Finance, the slider
 * calculator and the transfer costs, with the app parameters that GetParams brings from the
 * stand-in server (prime 11.75 %, VAT 15 %, the fee and duty bands of stubs/server/data).
 * Every figure is worked out by hand in the comment beside it.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorJobsTest {

    /**
     * The Robolectric application, used for string resources, permissions, shared preferences and
     * the content resolver.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set again before each test by startWithParams; every test reaches its calculator from it
     * through fromCalculatorDashboard.
     */
    private HomeDashboardActivity dashboard;

    @Before
    public void startWithParams() throws Exception {
        // The base URL is built from the port the server reports, not from a fixed port.
        StubServer stub = StubServer.start(0);
        System.setProperty("homeowner.api.base", "http://127.0.0.1:" + stub.port());
        // The finally block clears the property and stops the server even if opening the dashboard
        // or a request fails, so a later test never sees a stale base URL or a server still
        // running.
        try {
            dashboard = ReturningUser.dashboard(app);
            // the permissions the dashboard asks for, granted: it fetches the app parameters (GetParams)
            ReturningUser.grant(dashboard);
            // The queued requests are handled while the server is still reachable. Afterwards the
            // tests rely only on the parameters they leave behind, such as the 11.75 % rate behind
            // every repayment below.
            ReturningUser.runRequests(app);
        } finally {
            System.clearProperty("homeowner.api.base");
            stub.stop();
        }
        // Drains the main looper so that work posted during setup is done before a test begins.
        idle();
    }

    @Test
    public void myFinanceRepaymentAndAffordability() throws Exception {
        // The repayment row opens My Finance. Its first figures combine the stored defaults with
        // the fetched prime rate.
        Activity finance = start(fromCalculatorDashboard(R.id.repayment_calculator_layout));
        assertTrue(finance instanceof RepaymentCalculatorActivity);
        // 240000 a year / 12 = 20000; 200000 at 11.75 % over 240 months: P*r/(1-(1+r)^-n) = 2167.41
        assertEquals("R 20 000", text(finance, R.id.monthlyIncomeValue));
        assertEquals("R 2 167", text(finance, R.id.mortgagePaymentsValue));
        assertEquals("R 12 833", text(finance, R.id.remainingValue)); // 20000 - 5000 - 2167.41
        assertEquals("11.75%", text(finance, R.id.interestRateValue));

        // A tap on the finance summary starts the input screen. The intent is kept so that the
        // input screen's result can be handed back with receiveResult.
        finance.findViewById(R.id.financeLayoutView).performClick();
        Intent toInputs = shadowOf(finance).getNextStartedActivity();
        Activity inputs = start(toInputs);
        assertTrue(ScreenPrinter.show(inputs).containsAll(Arrays.asList(app.getString(R.string.gross_annual_income),
                app.getString(R.string.deposit_or_equity), app.getString(R.string.monthly_credit_commitments))));
        drag(inputs.findViewById(R.id.myfinance_income_slider), 30000);
        drag(inputs.findViewById(R.id.myfinance_deposit_slider), 50000);
        drag(inputs.findViewById(R.id.myfinance_commitments_slider), 4000);
        inputs.findViewById(R.id.doneButton).performClick();
        // Robolectric does not return to the calling activity by itself. The done screen's result
        // intent is passed to the finance activity by hand, as Android would deliver it, and the
        // figures are then recalculated.
        shadowOf(finance).receiveResult(toInputs, Activity.RESULT_OK, shadowOf(inputs).getResultIntent());
        // 200000 - 50000 deposit = 150000 at 11.75 % over 240 months = 1625.56; 30000 - 4000 - 1625.56
        assertEquals("R 1 626", text(finance, R.id.mortgagePaymentsValue));
        assertEquals("R 24 374", text(finance, R.id.remainingValue));
        assertEquals("We can lend you R 200 000", text(finance, R.id.qualificationText));

        // The same round trip for the mortgage inputs: the term, the loan amount and the interest
        // rate.
        finance.findViewById(R.id.mortgageLayoutView).performClick();
        Intent toMortgage = shadowOf(finance).getNextStartedActivity();
        Activity mortgage = start(toMortgage);
        FinanceSlider term = mortgage.findViewById(R.id.myFinanceTermSlider);
        // The term spinner starts at position 20, the 20-year default. Selecting position 30 gives
        // the "30 years" checked below.
        assertEquals(20, ((Spinner) term.findViewById(R.id.spinner)).getSelectedItemPosition());
        ((Spinner) term.findViewById(R.id.spinner)).setSelection(30);
        // The 50000 deposit from the inputs screen still applies: 3000000 - 50000 = 2950000, the
        // loan in the comment below.
        drag(mortgage.findViewById(R.id.myFinanceMortgageSlider), 3000000);
        drag(mortgage.findViewById(R.id.myFinanceInterestSlider), 10.5);
        mortgage.findViewById(R.id.doneButton).performClick();
        shadowOf(finance).receiveResult(toMortgage, Activity.RESULT_OK, shadowOf(mortgage).getResultIntent());
        // 2950000 at 10.5 % over 360 months = 26985.22; 30000 - 4000 - 26985.22 = -985.22: not affordable
        assertEquals("R 26 985", text(finance, R.id.mortgagePaymentsValue));
        assertEquals("R -985", text(finance, R.id.remainingValue));
        assertEquals("10.5%", text(finance, R.id.interestRateValue));
        assertEquals("30 years", text(finance, R.id.loanTermValue));
        // A negative remainder replaces the lend amount with the unapproval text.
        assertEquals(finance.getString(R.string.finance_unapproval_text), text(finance, R.id.qualificationText));
        // The pie chart is an achartengine GraphicalView added as the first child of its layout.
        assertTrue(((ViewGroup) finance.findViewById(R.id.myfinance_piechart_layout)).getChildAt(0) instanceof GraphicalView);
        assertTrue(ScreenPrinter.show(finance).containsAll(Arrays.asList(app.getString(R.string.monthly_income),
                app.getString(R.string.mortgage_payments), app.getString(R.string.money_left), app.getString(R.string.term))));

        // CALL_PHONE is granted first, so the confirmed call can start an ACTION_CALL intent.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        finance.findViewById(R.id.callAgentButton).performClick();
        confirm();
        assertEquals(Intent.ACTION_CALL, shadowOf(finance).getNextStartedActivity().getAction());
        // Email goes through a chooser, so the started intent is ACTION_CHOOSER and not a mail
        // intent.
        finance.findViewById(R.id.emailAgentButton).performClick();
        confirm();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(finance).getNextStartedActivity().getAction());
    }

    @Test
    public void sliderCalculatorAndSearchWithinBudget() throws Exception {
        // The mortgage calculator row opens a HomeBaseActivity whose tab fragment holds the
        // sliders. Continue on that fragment passes its introduction.
        Activity calculator = start(fromCalculatorDashboard(R.id.mortgage_calculator_layout));
        View view = tabContent(calculator).getView();
        view.findViewById(R.id.buttonContinue).performClick(); // past the introduction
        assertTrue(view.findViewById(R.id.myfinance_income_slider).isShown());
        // on a 480x800 screen the lend value lies below the fold, with a height: scrolling brings it up
        assertTrue(ScreenPrinter.show(calculator).contains(app.getString(R.string.gross_annual_income)));
        View lend = view.findViewById(R.id.finance_lend_value);
        // A positive height with no visible rect shows the value is laid out but off screen.
        // Scrolling its grandparent by the view's top brings it into sight.
        assertTrue(lend.getHeight() > 0 && !lend.getGlobalVisibleRect(new Rect()));
        ((View) lend.getParent().getParent()).scrollTo(0, lend.getTop());
        assertTrue(lend.getGlobalVisibleRect(new Rect()));
        // the stored defaults: 20000 a month, 5000 commitments, 200000 at 11.75 % over 20 years
        assertEquals("R20 000", text(view, R.id.legend_monthly_income_value));
        assertEquals("R2 167", text(view, R.id.legend_mortgage_payments_value));
        drag(view.findViewById(R.id.myfinance_income_slider), 25000);
        assertEquals("R17 833", text(view, R.id.legend_money_left_value)); // 25000 - 5000 - 2167.41
        FinanceSlider income = view.findViewById(R.id.myfinance_income_slider);
        // One step up and one step down must bring the slider back to exactly 25000.
        step(income, "+");
        assertTrue(income.currentValue > 25000);
        step(income, "-");
        assertEquals(25000, income.currentValue, 1e-6);
        // The stored defaults still apply here: the 20-year term, 11.75 % and 5000 of commitments.
        drag(view.findViewById(R.id.myfinance_mortgage_slider), 1000000);
        // 1000000 at 11.75 % over 240 months = 10837.07; 25000 - 5000 - 10837.07 = 9162.93
        assertEquals("R10 837", text(view, R.id.legend_mortgage_payments_value));
        assertEquals("R9 163", text(view, R.id.legend_money_left_value));
        assertEquals("We can lend you R 1 000 000", text(view, R.id.finance_lend_value));
        drag(view.findViewById(R.id.myfinance_interest_slider), 10.5);
        drag(view.findViewById(R.id.myfinance_term_slider), 30);
        // 1000000 at 10.5 % over 360 months = 9147.39; 25000 - 5000 - 9147.39 = 10852.61
        assertEquals("R9 147", text(view, R.id.legend_mortgage_payments_value));
        assertEquals("R10 853", text(view, R.id.legend_money_left_value));
        view.findViewById(R.id.finance_borrowing_email_advisor).performClick();
        confirm();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(calculator).getNextStartedActivity().getAction());
        view.findViewById(R.id.home_loan_advisor).performClick();
        assertEquals(SearchHomeLoanAdvisorActivity.class.getName(),
                shadowOf(calculator).getNextStartedActivity().getComponent().getClassName());

        // Tapping the lend value finishes the calculator with result code 1001. Its SEARCH_DATA
        // bundle carries the lend amount as max_sale_price and "sale" as search_type.
        view.findViewById(R.id.finance_lend_value).performClick();
        assertEquals(1001, shadowOf(calculator).getResultCode());
        assertTrue(calculator.isFinishing());
        Intent result = shadowOf(calculator).getResultIntent();
        Bundle search = result.getBundleExtra("SEARCH_DATA");
        assertEquals(1000000, search.getInt("max_sale_price"));
        assertEquals("sale", search.getString("search_type"));
        // the dashboard's search within it: SearchJobsTest
    }

    @Test
    public void transferAndBondCosts() throws Exception {
        // The activity is built through an ActivityController, not through start, so that the test
        // can pause it later and make it save.
        ActivityController<HomeCalculatorActivity> screen = Robolectric.buildActivity(HomeCalculatorActivity.class,
                fromCalculatorDashboard(R.id.transfer_fee_cost_calculator_layout)).setup();
        idle();
        Activity calculator = screen.get();
        TransferCostsFragment costs = (TransferCostsFragment) tabContent(calculator);
        View view = costs.getView();
        // The shown texts must include the cost headings, and the raw label "Slider" must not
        // appear.
        List<String> shown = ScreenPrinter.show(calculator);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(app.getString(R.string.purchase_price), app.getString(R.string.transfer_fees),
                app.getString(R.string.bond_fees), app.getString(R.string.removals))) && !shown.contains("Slider"));
        // price 250000: attorney 5850 + 960 * ceil(150000 / 50000) = 8730, VAT 1310 (1309.5),
        // duty 0 (first band), deeds office 567: 10607
        assertEquals("R 10 607", text(view, R.id.movingCostsTotalTransferFeesValue));
        // loan 200000: attorney 5200 + 900 * ceil(100000 / 50000) = 7000, VAT 1050, deeds office 633: 8683
        assertEquals("R 8 683", text(view, R.id.movingCostsTotalBondFeesValue));
        assertEquals("R 6 038", text(view, R.id.initiationFeeTextView)); // 6037.50

        ((EditText) view.findViewById(R.id.movingCostsRemovalsValue)).setText("5000");
        assertEquals("R 5 000", text(view, R.id.movingCostsTotalOtherCostsValue));
        assertEquals("R 30 327", text(view, R.id.movingCostsTotalTransferCostValue)); // 10607 + 8683 + 5000 + 6037.5

        drag(view.findViewById(R.id.movingCostsPropertyPriceSlider), 1500000);
        // price 1500000: attorney 23130 + 960 * 5 = 27930, VAT 4190 (4189.5), duty 0.03 * (1500000 - 1100000)
        // = 12000, deeds office 2203: 46323; total 46323 + 8683 + 5000 + 6037.5
        assertEquals("R 46 323", text(view, R.id.movingCostsTotalTransferFeesValue));
        assertEquals("R 66 043", text(view, R.id.movingCostsTotalTransferCostValue));

        EditText removals = view.findViewById(R.id.movingCostsRemovalsValue);
        removals.setText("12a"); // not an amount: the watcher empties the box
        assertEquals("", removals.getText().toString());
        assertEquals("", text(view, R.id.movingCostsTotalOtherCostsValue)); // a blank entry counts as 0
        assertEquals("R 61 043", text(view, R.id.movingCostsTotalTransferCostValue)); // 46323 + 8683 + 6037.5
        ((EditText) view.findViewById(R.id.movingCostsFurnitureValue)).setText("2500");
        // Pausing the screen is what the test relies on to save the fields. The stored row holds
        // the removals box, emptied after 12a, as "0" and keeps the typed furniture cost of 2500.
        screen.pause();
        // try-with-resources closes the cursor even if an assertion fails.
        try (Cursor saved = app.getContentResolver().query(MovingCostsContract.contentUri, null, null, null, null)) {
            assertTrue(saved.moveToFirst());
            assertEquals("1500000", saved.getString(saved.getColumnIndex("property_price")));
            assertEquals("0", saved.getString(saved.getColumnIndex("removals_cost")));
            assertEquals("2500", saved.getString(saved.getColumnIndex("furniture_cost")));
        }
    }

    /**
     * Each call selects the Calculator tab again and presses Continue on its introduction. The
     * tapped row's activity is only recorded, and its intent is returned for start to build.
     */
    private Intent fromCalculatorDashboard(int row) {
        dashboard.mTabHost.setCurrentTabByTag("Calculator");
        idle();
        tabContent(dashboard).getView().findViewById(R.id.buttonContinue).performClick();
        idle();
        tabContent(dashboard).getView().findViewById(row).performClick();
        return shadowOf(dashboard).getNextStartedActivity();
    }

    /** A tap on the slider's step button that shows the given sign. */
    private static void step(FinanceSlider slider, String sign) {
        // The step button is found by its visible sign. The parent of the first match is clicked,
        // as a tap on the button around the sign would be.
        ArrayList<View> found = new ArrayList<>();
        slider.findViewsWithText(found, sign, View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
        idle();
    }

    /** A user drag of the slider's bar to the position of the given value. */
    private static void drag(View view, double value) {
        FinanceSlider slider = (FinanceSlider) view;
        // The slider's model converts the wanted value into a seek-bar progress. The listener is
        // then called with fromUser true, as a drag would call it, because setProgress on its own
        // reports a change with fromUser false.
        int progress = (Integer) slider.model.invoke(128745, value);
        slider.seekBar.setProgress(progress);
        shadowOf(slider.seekBar).getOnSeekBarChangeListener().onProgressChanged(slider.seekBar, progress, true);
        idle();
        // The progress must map back to the value exactly, or every hand-worked figure after it
        // would be off.
        assertEquals(value, slider.currentValue, 1e-6);
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * The fragment shown in the realtabcontent container. The dashboard and both calculator
     * screens are cast to HomeBaseActivity here.
     */
    private static Fragment tabContent(Activity activity) {
        return ((HomeBaseActivity) activity).getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        // The amounts use non-breaking spaces as thousands separators. Turning them into plain
        // spaces lets the expected strings, such as "R 20 000", be written normally.
        return ((TextView) root.findViewById(id)).getText().toString().replace('\u00a0', ' ');
    }

    /**
     * The latest dialog must be showing. Its positive button is pressed, and the looper is idled
     * so that what the button posts runs.
     */
    private static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Runs everything queued on the main looper, including posted runnables and fragment
     * transactions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
