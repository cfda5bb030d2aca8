package com.cyterex.absa.homeowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.cyterex.absa.homeowner.calculator.repayment.MortgageFinanceModel;
import com.cyterex.absa.homeowner.demo.FeatureOverViewActivity;
import com.cyterex.absa.homeowner.service.WebService;
import com.cyterex.absa.homeowner.termsncondition.TermsAndConditionsFullTextActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import stubserver.StubServer;

/**
 * The app as a user starts it: the launcher activity of the manifest, the splash, the terms on a first start,
 * the screen that accepting them leads to, and the dashboard that its Skip opens. Each screen's texts are printed and a PNG of it is written.
 * Granting the dashboard's permissions fetches the app parameters (GetParams) from the stand-in server, stored where
 * the calculators read them. They announce newer terms, which the next start asks the user to accept.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    private StubServer stub;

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
    public void firstStartShowsTermsThenFeatureOverview() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = start(launch);
        ScreenPrinter.show(splash);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreenActivity.DURATION));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(TermsAndConditionsFullTextActivity.class.getName(), next.getComponent().getClassName());

        Activity terms = start(next);
        assertTrue(ScreenPrinter.show(terms).size() > 0);
        View proceed = terms.findViewById(R.id.button_continue);
        assertFalse(proceed.isEnabled()); // Continue waits for the accept box
        terms.findViewById(R.id.accept_checkbox).performClick();
        assertTrue(proceed.isEnabled());
        proceed.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        next = shadowOf(terms).getNextStartedActivity();
        assertEquals(FeatureOverViewActivity.class.getName(), next.getComponent().getClassName());
        Activity overview = start(next);
        ScreenPrinter.show(overview);

        overview.findViewById(R.id.skipButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        next = shadowOf(overview).getNextStartedActivity();
        assertEquals(HomeDashboardActivity.class.getName(), next.getComponent().getClassName());
        HomeDashboardActivity dashboard = (HomeDashboardActivity) start(next);
        // Robolectric's shadow TabHost does not select the first tab when it is added, as Android does
        dashboard.mTabHost.setCurrentTabByTag("Home");
        shadowOf(Looper.getMainLooper()).idle();
        ScreenPrinter.show(dashboard);

        // the permissions that the dashboard asks for, granted: the app parameters come from the server
        ReturningUser.grant(dashboard);
        for (Intent service; (service = shadowOf(context).getNextStartedService()) != null; ) {
            if (WebService.class.getName().equals(service.getComponent().getClassName())) {
                assertTrue(service.getStringExtra("url").startsWith("http://127.0.0.1:" + stub.port() + "/bmg/dataserv?"));
                Robolectric.buildIntentService(WebService.class, service).create().get().onHandleIntent(service);
            }
        }
        SharedPreferences params = context.getSharedPreferences("com.cyterex.absa.homeowner.get_params", 0);
        assertEquals("0.15", params.getString("VatPercentage", null));
        assertEquals("0.0:0.03:0.06:0.08:0.11:0.13", params.getString("TransferDutyValue", null));
        MortgageFinanceModel model = new MortgageFinanceModel();
        model.dispatch(20, context); // case 20: the finance model as the calculators load it
        assertEquals(11.75, model.getInterest(), 1e-9);

        // the parameters announce newer terms: the next start asks for them, and accepting them stores their version
        while (shadowOf(context).getNextStartedActivity() != null) {
            // the permission request of the dashboard's onCreate
        }
        dashboard = ReturningUser.fromSplash();
        ReturningUser.grant(dashboard);
        AlertDialog updated = ShadowAlertDialog.getLatestAlertDialog();
        updated.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        terms = start(shadowOf(dashboard).getNextStartedActivity());
        terms.findViewById(R.id.accept_checkbox).performClick();
        terms.findViewById(R.id.button_continue).performClick();
        next = shadowOf(terms).getNextStartedActivity();
        assertEquals(HomeDashboardActivity.class.getName(), next.getComponent().getClassName());
        ReturningUser.grant(ReturningUser.fromSplash()); // the start after that: the accepted terms are current
        assertSame(updated, ShadowAlertDialog.getLatestAlertDialog());
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
