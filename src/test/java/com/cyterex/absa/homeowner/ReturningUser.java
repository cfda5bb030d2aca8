package com.cyterex.absa.homeowner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.cyterex.absa.homeowner.service.WebService;
import com.cyterex.absa.homeowner.termsncondition.TermsAndConditionsFullTextActivity;

import org.robolectric.Robolectric;

import java.time.Duration;

/** The app as a user starts it: the launcher's splash, on the first start the terms accepted and the overview's Skip, the dashboard. */
final class ReturningUser {

    private ReturningUser() {
    }

    static HomeDashboardActivity dashboard(Context app) {
        Activity next = next(Robolectric.buildActivity(SplashScreenActivity.class).setup().get(), SplashScreenActivity.DURATION);
        if (next instanceof TermsAndConditionsFullTextActivity) { // the first start of this test's app
            next.findViewById(R.id.accept_checkbox).performClick();
            next.findViewById(R.id.button_continue).performClick();
            Activity overview = next(next, 0);
            overview.findViewById(R.id.skipButton).performClick();
            next = next(overview, 0);
        }
        return settled((HomeDashboardActivity) next);
    }

    /** The launcher's splash for a user who has accepted the terms, then the dashboard. */
    static HomeDashboardActivity fromSplash() {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreenActivity.DURATION));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeDashboardActivity.class.getName(), next.getComponent().getClassName());
        return settled(Robolectric.buildActivity(HomeDashboardActivity.class, next).setup().get());
    }

    /** The user grants the phone-state permission that the dashboard asks for at each start. */
    static void grant(HomeDashboardActivity dashboard) {
        shadowOf(dashboard.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        dashboard.onRequestPermissionsResult(5, new String[] {Manifest.permission.READ_PHONE_STATE},
                new int[] {PackageManager.PERMISSION_GRANTED});
    }

    /** Runs the WebService requests that the app started, as the system would. */
    static void runRequests(Context app) {
        for (Intent started; (started = shadowOf((Application) app).getNextStartedService()) != null; ) {
            if (WebService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildIntentService(WebService.class, started).create().get().onHandleIntent(started);
            }
        }
    }

    /** The screen that the given one started after the given time. */
    private static Activity next(Activity from, long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static HomeDashboardActivity settled(HomeDashboardActivity dashboard) {
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // the permission request of onCreate
        }
        return dashboard;
    }
}
