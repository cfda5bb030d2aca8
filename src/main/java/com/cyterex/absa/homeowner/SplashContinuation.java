package com.cyterex.absa.homeowner;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Runs once the splash delay is over: after an app update it clears the LUD entry and records the
 * new version, then shows the terms screen until they are accepted, else opens the dashboard.
 */
public class SplashContinuation implements Runnable {

    private final SplashScreenActivity activity;
    private final String lud;
    private final Context context;

    public SplashContinuation(SplashScreenActivity activity, String lud, Context context) {
        this.activity = activity;
        this.lud = lud;
        this.context = context;
    }

    @Override
    public void run() {
        if ((Boolean) SplashScreenActivity.handleStatic(70264, activity, lud)) {
            SplashScreenActivity.handleStatic(70265, activity, context);
            // the version is stored where the update check reads it, so the next start is no update
            SharedPreferences.Editor editor = context.getSharedPreferences("app_version_pref", 0).edit();
            editor.putString("app_version_string", lud);
            editor.commit();
        }
        if (!(Boolean) SplashScreenActivity.handleStatic(70263, activity)) {
            SplashScreenActivity.handleStatic(70266, activity);
        } else {
            context.startActivity(new Intent(context, HomeDashboardActivity.class));
            activity.finish();
        }
    }
}
