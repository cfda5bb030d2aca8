package com.cyterex.absa.homeowner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.time.Duration;

/** The app as a returning user starts it: terms accepted, the launcher's splash, then the dashboard. */
final class ReturningUser {

    private ReturningUser() {
    }

    static HomeDashboardActivity dashboard(Context app) {
        app.getSharedPreferences(SplashScreenActivity.SAVE_TERMS_CONDITION_PREF, Context.MODE_PRIVATE).edit()
                .putBoolean(SplashScreenActivity.SAVE_TERMS_CONDITION_STATE, true).commit();
        return fromSplash();
    }

    /** The launcher's splash for a user who has accepted the terms, then the dashboard. */
    static HomeDashboardActivity fromSplash() {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreenActivity.DURATION));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeDashboardActivity.class.getName(), next.getComponent().getClassName());
        HomeDashboardActivity dashboard = Robolectric.buildActivity(HomeDashboardActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // the permission request of onCreate
        }
        return dashboard;
    }
}
