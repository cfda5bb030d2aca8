package com.cyterex.absa.homeowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.CheckBox;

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

import java.time.Duration;

import stubserver.StubServer;

/**
 * The app as a user starts it: the launcher activity of the manifest, the splash, the terms on a first start,
 * the screen that accepting them leads to, and the dashboard that its Skip opens. Each screen's texts are printed and a PNG of it is written.
 * Granting the dashboard's permissions fetches the app parameters (GetParams) from the stand-in server, stored where
 * the calculators read them.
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
        ((CheckBox) terms.findViewById(R.id.accept_checkbox)).setChecked(true);
        terms.findViewById(R.id.button_continue).performClick();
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
        dashboard.onRequestPermissionsResult(5, new String[] {"android.permission.READ_PHONE_STATE"},
                new int[] {PackageManager.PERMISSION_GRANTED});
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
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
