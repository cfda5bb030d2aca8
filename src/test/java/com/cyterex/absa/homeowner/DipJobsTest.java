package com.cyterex.absa.homeowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyterex.absa.homeowner.calculator.HomeCalculatorActivity;
import com.cyterex.absa.homeowner.calculator.repayment.RepaymentCalculatorFragment;
import com.cyterex.absa.homeowner.dip.DipAdditionalDetailsFragment;
import com.cyterex.absa.homeowner.dip.DipLoanInformationFragment;
import com.cyterex.absa.homeowner.dip.DipNonSaIDHomeFragment;
import com.cyterex.absa.homeowner.dip.DipPersonalDetailsInputFragment;
import com.cyterex.absa.homeowner.service.WebService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/**
 * The home loan estimator jobs as a user reaches them (Home tab or calculator tab), against the stand-in
 * server: the decision in principle up to its loan step, the non-SA-ID path and EasyCheck. The
 * WebService requests a screen starts are run in place (serve), so their replies reach the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DipJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer stub;
    private HomeCalculatorActivity calc;
    private ActivityController<HomeCalculatorActivity> calculatorController;

    @Before
    public void startServer() throws Exception {
        stub = StubServer.start(0);
        System.setProperty("homeowner.api.base", "http://127.0.0.1:" + stub.port());
    }

    @After
    public void stopServer() {
        if (calculatorController != null) {
            calculatorController.pause().stop().destroy(); // the user leaves: the screens' receivers go
        }
        System.clearProperty("homeowner.api.base");
        stub.stop();
    }

    @Test
    public void decisionInPrincipleStopsAtTheLoanInformationStep() throws Exception {
        toLoanInformation();
        assertTrue(show().contains("R 1,000,000")); // price less deposit
        click(R.id.dip_loan_info_cont_btn);
        // the Continue names its next step by a hidden string; that unknown tool name opens the
        // slider calculator in its place, and no credit bureau request is sent
        assertEquals(0, serve());
        assertTrue(screen() instanceof RepaymentCalculatorFragment);
    }

    @Test
    public void jointApplicantsAreBothAskedForAndSent() throws Exception {
        chooseLoanType(R.id.joint_radio_btn);
        // the first applicant's Continue asks for the second; both are then sent together
        String[][] applicants = {{"first", "Thabo", "Nkosi", "9001015009086"}, {"second", "Lerato", "Mokoena", "9205120001082"}};
        for (String[] applicant : applicants) {
            assertTrue(show().contains("Personal details for " + applicant[0] + " applicant"));
            ((Spinner) find(R.id.dip_title_spinner)).setSelection(1);
            fill(new int[]{R.id.dip_pd_first_name, R.id.dip_pd_surname, R.id.dip_sa_id_number}, applicant[1], applicant[2], applicant[3]);
            ((CheckBox) find(R.id.dip_pd_acceptCheckbox)).setChecked(true);
            click(R.id.dip_personal_details_continue_btn);
        }
        assertEquals(3, serve()); // 12 both IDs, 20 both surnames, 13 questions (about the first)
        assertTrue(stub.records().contains("OP0700 id=9001015009086|9205120001082 resCde=00000"));
        answerQuestions();
        // additional details for each applicant, then the loan (whose Continue stops the flow)
        String[][] details = {{"0821234567", "2015-03-01", "30000"}, {"0831234567", "2018-06-01", "25000"}};
        for (String[] applicant : details) {
            text(R.id.dip_cellphone_no, applicant[0]);
            check(R.id.cellphoneRadiobutton);
            check(R.id.employmentStatusPermanentRadiobutton);
            fill(new int[]{R.id.dip_employed_since, R.id.dip_gross_monthly_salary}, applicant[1], applicant[2]);
            check(R.id.no_radiobutton);
            click(R.id.dip_additional_details_continue_btn);
        }
        loanInformation();
    }

    @Test
    public void nonSaIdHoldersCallOrEmail() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        chooseLoanType(R.id.non_sa_id_radio_btn);
        assertTrue(screen() instanceof DipNonSaIDHomeFragment);
        click(R.id.nonSAIdCallAbsaButton);
        positive();
        assertEquals(Intent.ACTION_CALL, shadowOf(calc).getNextStartedActivity().getAction());
        click(R.id.nonSAIdEmailAbsaButton);
        positive();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(calc).getNextStartedActivity().getAction());
    }

    @Test
    public void anSaIdWithAWrongCheckDigitIsRefused() throws Exception {
        chooseLoanType(R.id.individual_radio_btn);
        ((Spinner) find(R.id.dip_title_spinner)).setSelection(1);
        fill(new int[]{R.id.dip_pd_first_name, R.id.dip_pd_surname, R.id.dip_sa_id_number}, "Thabo", "Nkosi", "9001015009087");
        ((CheckBox) find(R.id.dip_pd_acceptCheckbox)).setChecked(true);
        click(R.id.dip_personal_details_continue_btn);
        // the screen checks only the length; the bank side applies the check digit rule and refuses it
        assertEquals(1, serve());
        assertTrue(dialog().toString(), dialog().contains("The ID number 9001015009087 is not a valid South African ID number."));
        assertTrue(screen() instanceof DipPersonalDetailsInputFragment);
        // only the refusal is left: the progress dialog that can't be cancelled no longer covers the screen
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertTrue(!(shown instanceof ProgressDialog) || !shown.isShowing());
        }
    }

    private static List<String> dialog() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<String>());
    }

    @Test
    public void easyCheckFromTheCalculatorTab() throws Exception {
        easyCheckUpToSubmit("2000000", "9001015009086");
        assertEquals(1, serve()); // OP0969 with the loan and the applicant
        // R 2,000,000 is within what the bracket affords: the stand-in qualifies it (any code but 01),
        // and the screen offers a call back
        assertTrue(show().containsAll(Arrays.asList(app.getString(R.string.easy_check_success_msg), app.getString(R.string.easy_check_call_absa))));
        click(R.id.easy_cehck_call_absa_yes_btn);
        assertEquals(1, serve()); // OP0968 lead
        assertTrue(show().contains(app.getString(R.string.lead_generated_yes_msg)));
    }

    /** From the calculator tab through the loan and applicant steps to the confirmation's submit. */
    private void easyCheckUpToSubmit(String loan, String id) throws Exception {
        easyCheckUpToSubmit(loan, id, "Nkosi");
    }

    private void easyCheckUpToSubmit(String loan, String id, String surname) throws Exception {
        HomeDashboardActivity dashboard = ReturningUser.dashboard(app);
        dashboard.mTabHost.setCurrentTabByTag("Calculator");
        idle(0);
        tab(dashboard).findViewById(R.id.buttonContinue).performClick();
        idle(0);
        tab(dashboard).findViewById(R.id.see_if_you_qualify_layout).performClick();
        calc = (calculatorController = Robolectric.buildActivity(HomeCalculatorActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup()).get();
        idle(0);
        // the introduction, then the loan screen: neither holds rating widgets or placeholders
        List<String> introduction = show();
        assertTrue(introduction.toString(), introduction.contains(app.getString(R.string.borrowing_message_top))
                && !introduction.contains("Intro message") && find(R.id.ratings_overall_ratings_bar) == null);
        click(R.id.buttonContinue);
        ((Spinner) find(R.id.loan_type_spinner)).setSelection(1); // buying
        ((Spinner) find(R.id.province_spinner)).setSelection(3); // Gauteng
        text(R.id.loan_amt_value, loan);
        assertTrue(!show().contains("Rate title"));
        click(R.id.continue_btn);
        show();
        ((Spinner) find(R.id.income_group_spinner)).setSelection(4); // above R40 000
        ((Spinner) find(R.id.easy_check_title_spinner)).setSelection(1);
        fill(new int[]{R.id.name_value, R.id.lastname_value, R.id.email_value, R.id.mobile_value, R.id.id_value},
                "Thabo", surname, "thabo@example.com", "0821234567", id);
        check(R.id.radio_salary);
        ((CheckBox) find(R.id.easy_check_email_consent)).setChecked(true);
        click(R.id.confirm_btn);
        show();
        click(R.id.easy_chk_submit_btn);
    }

    @Test
    public void easyCheckRefusesABadIdThenALoanAboveTheIncome() throws Exception {
        easyCheckUpToSubmit("9000000", "9001015009087"); // wrong check digit
        assertEquals(1, serve());
        // 05: the invalid ID note; Continue goes back to the loan step, the entries kept
        assertTrue(dialog().contains(app.getString(R.string.invalid_sa_id_msg)));
        positive();
        idle(0);
        click(R.id.continue_btn);
        text(R.id.id_value, "9001015009086");
        click(R.id.confirm_btn);
        click(R.id.easy_chk_submit_btn);
        assertEquals(1, serve());
        // 01: R 9,000,000 is above what the bracket affords: no call-back question, but call or email
        List<String> screen = show();
        assertTrue(screen.toString(), screen.contains(app.getString(R.string.easy_check_failure_msg))
                && screen.contains(app.getString(R.string.email_absa_homeloan)) && !screen.contains(app.getString(R.string.yes)));
        click(R.id.easy_cehck_email_agent_btn);
        positive();
        Intent email = shadowOf(calc).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app.getString(R.string.email_subject_easy_check_fail), email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void easyCheckTakesASurnameOfSeveralWords() throws Exception {
        easyCheckUpToSubmit("2000000", "9001015009086", "van der Merwe");
        assertEquals(1, serve()); // OP0969, its surname holding spaces
        assertTrue(show().contains(app.getString(R.string.easy_check_success_msg)));
        click(R.id.easy_cehck_call_absa_yes_btn);
        assertEquals(1, serve()); // OP0968 lead, the same surname
        assertTrue(show().contains(app.getString(R.string.lead_generated_yes_msg)));
    }

    private static View tab(HomeDashboardActivity dashboard) {
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.realtabcontent).getView();
    }

    private void positive() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    /** Home tab → estimator → … → the loan information screen, filled in, for a single applicant. */
    private void toLoanInformation() throws Exception {
        toAdditionalDetails();
        text(R.id.dip_email_address, "thabo@example.com");
        check(R.id.cellphoneRadiobutton);
        check(R.id.employmentStatusPermanentRadiobutton);
        text(R.id.dip_employed_since, "2015-03-01");
        text(R.id.dip_gross_monthly_salary, "45000");
        check(R.id.no_radiobutton);
        click(R.id.dip_additional_details_continue_btn);
        loanInformation();
    }

    /** Home tab → estimator → personal details → questions → the additional details, a single applicant whose cellphone is given. */
    private void toAdditionalDetails() throws Exception {
        chooseLoanType(R.id.individual_radio_btn);
        assertTrue(screen() instanceof DipPersonalDetailsInputFragment);
        ((Spinner) find(R.id.dip_title_spinner)).setSelection(1);
        text(R.id.dip_pd_first_name, "Thabo");
        text(R.id.dip_pd_surname, "Nkosi");
        text(R.id.dip_sa_id_number, "9001015009086");
        ((CheckBox) find(R.id.dip_pd_acceptCheckbox)).setChecked(true);
        click(R.id.dip_personal_details_continue_btn);
        assertEquals(3, serve()); // 12 ID check, 20 surname check, 13 questions
        assertTrue(show().contains("Question 1 of 4"));
        answerQuestions();
        text(R.id.dip_cellphone_no, "0821234567");
    }

    @Test
    public void otherIncomeCalculatorLabelsItsFieldsAndItsTotalStaysOnTheDetails() throws Exception {
        toAdditionalDetails();
        check(R.id.cellphoneRadiobutton);
        check(R.id.employmentStatusPermanentRadiobutton);
        fill(new int[]{R.id.dip_employed_since, R.id.dip_gross_monthly_salary}, "2015-03-01", "45000");
        assertTrue(!show().contains("Dip employer details"));
        check(R.id.yes_radiobutton);
        click(R.id.dip_other_income_calculator);
        List<String> calculator = show();
        assertTrue(calculator.toString(), calculator.containsAll(Arrays.asList(app.getString(R.string.omi_commission),
                app.getString(R.string.omi_maintenance), app.getString(R.string.omi_overtime), app.getString(R.string.omi_other_rental_income))));
        assertEquals(app.getString(R.string.r), find(R.id.dip_calc_omi_overtime).getTag()); // drawn before the amount
        text(R.id.dip_calc_omi_overtime, "1500");
        click(R.id.dip_calc_omi_calculate); // the maintenance left blank is named in its error
        assertEquals("Please enter a valid value for " + app.getString(R.string.omi_maintenance),
                ((EditText) find(R.id.dip_calc_omi_maintenance)).getError().toString());
        fill(new int[]{R.id.dip_calc_omi_maintenance, R.id.dip_calc_omi_other_rental_income, R.id.dip_calc_omi_commission,
                R.id.dip_calc_omi_other_other_income}, "0", "2000", "500", "0");
        click(R.id.dip_calc_omi_calculate);
        click(R.id.dip_calc_omi_continue);
        // back on the details, the total 1500 + 2000 + 500 is in its field, so Continue goes on
        assertEquals("R 4,000", ((EditText) find(R.id.dip_other_monthly_income)).getText().toString());
        click(R.id.dip_additional_details_continue_btn);
        assertTrue(screen() instanceof DipLoanInformationFragment);
        assertEquals(app.getString(R.string.r), find(R.id.dip_deposit_amount).getTag());
    }

    /** The first applicant's verification questions, all answered right, then the additional details screen. */
    private void answerQuestions() {
        // born 1 January 1990, male, a citizen: the answers the stand-in expects
        String[] right = {"1990", "January", "Male", "South African citizen"};
        for (int q = 0; q < 4; q++) {
            RadioGroup options = (RadioGroup) find(R.id.quest_options_radio_grp);
            for (int i = 0; i < options.getChildCount(); i++) {
                RadioButton option = (RadioButton) options.getChildAt(i);
                if (option.getText().toString().equals(right[q])) {
                    option.setChecked(true);
                }
            }
            click(R.id.btn_next);
        }
        assertEquals(1, serve()); // 16 answers: 4 of 4 right
        assertTrue(screen() instanceof DipAdditionalDetailsFragment);
    }

    /** R 1,200,000 less R 200,000 deposit over 20 years, a house, on the loan information screen. */
    private void loanInformation() {
        assertTrue(screen() instanceof DipLoanInformationFragment);
        text(R.id.dip_maximum_loan_amount, "1200000");
        text(R.id.dip_deposit_amount, "200000");
        ((Spinner) find(R.id.dip_loan_term_spinner)).setSelection(3); // 20 years
        check(R.id.property_type_house);
    }

    /** Home tab → estimator → educational screen → loan type: a purchase by the given applicants, disclaimer accepted, Continue. */
    private void chooseLoanType(int applicants) throws Exception {
        estimator();
        click(R.id.buttonContinue);
        click(R.id.dip_educational_continue_btn);
        check(R.id.buy_radio_btn);
        check(applicants);
        ((CheckBox) find(R.id.acceptCheckbox)).setChecked(true);
        click(R.id.continue_btn);
    }

    /** Home tab → home loan estimator: the calculator activity on its introduction screen. */
    private void estimator() throws Exception {
        HomeDashboardActivity dashboard = ReturningUser.dashboard(app);
        dashboard.mTabHost.setCurrentTabByTag("Home");
        idle(0);
        dashboard.getSupportFragmentManager().findFragmentById(R.id.realtabcontent).getView()
                .findViewById(R.id.homeLoanEstimatorTextView).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        calc = (calculatorController = Robolectric.buildActivity(HomeCalculatorActivity.class, next).setup()).get();
        idle(0);
        show();
    }

    /** Runs the WebService requests the screen started, so their broadcasts reach it. */
    private int serve() {
        int n = 0;
        Intent request;
        while ((request = shadowOf(app).getNextStartedService()) != null) {
            if (!WebService.class.getName().equals(request.getComponent().getClassName())) {
                continue;
            }
            System.out.println("-> service " + request.getStringExtra("name"));
            Robolectric.buildIntentService(WebService.class, request).create().get().onHandleIntent(request);
            idle(0);
            n++;
        }
        return n;
    }

    private Fragment screen() {
        return calc.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
    }

    private View find(int id) {
        return screen().getView().findViewById(id);
    }

    private void click(int id) {
        assertTrue(find(id).isEnabled());
        find(id).performClick();
        idle(0);
    }

    private void fill(int[] ids, String... values) {
        for (int i = 0; i < ids.length; i++) {
            text(ids[i], values[i]);
        }
    }

    private void check(int id) {
        ((RadioButton) find(id)).setChecked(true);
    }

    private void text(int id, String value) {
        ((EditText) find(id)).setText(value);
    }

    private List<String> show() throws Exception {
        System.out.println("## " + screen().getClass().getSimpleName());
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            System.out.println("dialog: " + texts(d.getWindow().getDecorView(), new ArrayList<String>()));
        }
        return ScreenPrinter.show(calc);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
