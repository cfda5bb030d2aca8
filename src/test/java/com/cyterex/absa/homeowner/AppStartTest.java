package com.cyterex.absa.homeowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.cyterex.absa.homeowner.demo.FeatureOverViewActivity;
import com.cyterex.absa.homeowner.termsncondition.TermsAndConditionsFullTextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The app as a user starts it: the launcher activity of the manifest, the splash, the terms on a first start,
 * the screen that accepting them leads to, and the dashboard that its Skip opens. Each screen's texts are printed and a PNG of it is written.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void firstStartShowsTermsThenFeatureOverview() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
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
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
