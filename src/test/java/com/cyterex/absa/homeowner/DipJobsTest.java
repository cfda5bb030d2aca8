package com.cyterex.absa.homeowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.cyterex.absa.homeowner.calculator.HomeCalculatorActivity;
import com.cyterex.absa.homeowner.service.WebService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.StubServer;

/**
 * The home loan estimator jobs as a user reaches them from the Home tab, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class DipJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer stub;
    private HomeCalculatorActivity calc;

    @Before
    public void startServer() throws Exception {
        stub = StubServer.start(0);
        System.setProperty("homeowner.api.base", "http://127.0.0.1:" + stub.port());
    }

    @After
    public void stopServer() {
        System.clearProperty("homeowner.api.base");
        stub.stop();
    }

    @Test
    public void decisionInPrinciple() throws Exception {
        estimator();
        click(R.id.buttonContinue);
        show();
        click(R.id.dip_educational_continue_btn);
        show();
        check(R.id.buy_radio_btn);
        check(R.id.individual_radio_btn);
        ((CheckBox) find(R.id.acceptCheckbox)).setChecked(true);
        click(R.id.continue_btn);
        show();
        ((android.widget.Spinner) find(R.id.dip_title_spinner)).setSelection(1);
        text(R.id.dip_pd_first_name, "Thabo");
        text(R.id.dip_pd_surname, "Nkosi");
        text(R.id.dip_sa_id_number, "9001015009086");
        ((CheckBox) find(R.id.dip_pd_acceptCheckbox)).setChecked(true);
        click(R.id.dip_personal_details_continue_btn);
        assertEquals(3, serve()); // 12 ID check, 20 surname check, 13 questions
        show();
        // born 1 January 1990, male, a citizen: the answers the stand-in expects
        String[] right = {"1990", "January", "Male", "South African citizen"};
        for (int q = 0; q < 4; q++) {
            android.widget.RadioGroup options = (android.widget.RadioGroup) find(R.id.quest_options_radio_grp);
            for (int i = 0; i < options.getChildCount(); i++) {
                RadioButton option = (RadioButton) options.getChildAt(i);
                if (option.getText().toString().equals(right[q])) {
                    option.setChecked(true);
                }
            }
            click(R.id.btn_next);
        }
        serve();
        show();
    }

    /** Home tab → home loan estimator: the calculator activity on its introduction screen. */
    private void estimator() throws Exception {
        app.getSharedPreferences(SplashScreenActivity.SAVE_TERMS_CONDITION_PREF, Context.MODE_PRIVATE).edit()
                .putBoolean(SplashScreenActivity.SAVE_TERMS_CONDITION_STATE, true).commit();
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        idle(SplashScreenActivity.DURATION);
        HomeDashboardActivity dashboard = Robolectric.buildActivity(HomeDashboardActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        idle(0);
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // the permission request of onCreate
        }
        dashboard.mTabHost.setCurrentTabByTag("Home");
        idle(0);
        dashboard.getSupportFragmentManager().findFragmentById(R.id.realtabcontent).getView()
                .findViewById(R.id.homeLoanEstimatorTextView).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        calc = Robolectric.buildActivity(HomeCalculatorActivity.class, next).setup().get();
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
            System.out.println("-> " + request.getStringExtra("name") + " " + request.getStringExtra("url"));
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
        find(id).performClick();
        idle(0);
    }

    private void check(int id) {
        ((RadioButton) find(id)).setChecked(true);
    }

    private void text(int id, String value) {
        ((EditText) find(id)).setText(value);
    }

    private void show() throws Exception {
        System.out.println("## " + screen().getClass().getSimpleName());
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            System.out.println("dialog: " + texts(d.getWindow().getDecorView(), new java.util.ArrayList<String>()));
        }
        ScreenPrinter.show(calc);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static java.util.List<String> texts(View view, java.util.List<String> out) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
            out.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
