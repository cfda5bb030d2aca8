/*
 * Shows the splash layout, schedules a SplashContinuation to run after DURATION milliseconds and
 * cancels it when asked, and reads or clears values in shared preferences. Each lifecycle method
 * and private helper passes a numeric code to handle. handle reduces that code modulo a value from
 * SeedProvider.seed() and runs the matching case: setting up the layout, posting or cancelling the
 * continuation, comparing the stored app version, reading the terms flag, opening the terms
 * screen, or removing an update key. handleStatic lets other code reach the private helpers on an
 * instance, and dispatchAction forwards to handle.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.cyterex.absa.homeowner.termsncondition.TermsAndConditionsFullTextActivity;

/**
 * Splash screen shown when the application starts.
 */

public class SplashScreenActivity extends AppBaseActivity {

    private static final String DEBUG_TAG = "SplashScreenActivity";
    /**
     * Handler for the delayed continuation. It is recreated on each post and cleared when
     * cancelled.
     */
    private Handler mHandlerThird;
    /**
     * Delay in milliseconds before the posted continuation runs. It is public and not final, so it
     * can be reassigned.
     */
    public static int DURATION = 4350;
    /**
     * Preference file and boolean key for terms acceptance; a missing value counts as not
     * accepted.
     */
    public static final String SAVE_TERMS_CONDITION_PREF = "terms_condition_pref";
    public static final String SAVE_TERMS_CONDITION_STATE = "terms_condition_state";

    /**
     * Casts objects[0] to a splash instance and calls the private helper matching the reduced
     * code. Codes 3 and 4 return that helper's Boolean, and all others return null.
     */
    public static Object handleStatic(int i,Object...objects) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 3:
                return ((SplashScreenActivity)objects[0]).isTNCAccepted();
            case 4:
                return ((SplashScreenActivity)objects[0]).isAppUpdated((String)objects[1]);
            case 5:
                ((SplashScreenActivity)objects[0]).updateLUDForAppUpdates((Context) objects[1]);
                break;
            case 6:
                ((SplashScreenActivity)objects[0]).showTermsAndConditions();
                break;
        }
        return null;
    }

    /**
     * Unmatched reduced codes go to the base class's dispatchAction.
     */
    private Object handle(int i,Object...objects){
        int code = i % (0xeb67ebb2 ^ SeedProvider.seed());
        switch (code) {
            case 43:
                SharedPreferences sharedPreferences;
                sharedPreferences = getSharedPreferences("app_version_pref", 0);
                String appVersion = sharedPreferences.getString("app_version_string", null);
                // True when the given version differs from the stored one. With nothing stored,
                // equalsIgnoreCase(null) is false, so any version counts as updated.
                return !((String) objects[0]).equalsIgnoreCase(appVersion);
            case 44:
                SharedPreferences sPreferences = getSharedPreferences(SAVE_TERMS_CONDITION_PREF, 0);
                return sPreferences.getBoolean(SAVE_TERMS_CONDITION_STATE, false);
            case 45:
                Intent tcPageIntent = new Intent(this, TermsAndConditionsFullTextActivity.class);
                startActivity(tcPageIntent);
                // Finishing removes the splash from the task so it does not stay behind the terms
                // screen.
                finish();
                break;
            case 46:
                Context context1 = (Context) objects[0];
                getResources().getString(R.string.text_LUD_debug_message);
                String updateText = context1.getResources().getString(R.string.lud);
                SharedPreferences mSharedPreferences = context1
                        .getSharedPreferences("com.cyterex.absa.homeowner.get_params",
                                Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = mSharedPreferences.edit();
                // Removes the preference whose key is the text of R.string.lud from the get_params
                // file.
                editor.remove(updateText);
                editor.commit();
                break;
            case 47:
                super.onCreate((Bundle) objects[0]);
                setContentView(R.layout.splash_screen);
                break;
            case 48:
                super.onPause();
                if (mHandlerThird != null) {
                    // A null token removes every pending callback and message, including the
                    // continuation, so it cannot run after leaving.
                    mHandlerThird.removeCallbacksAndMessages(null);
                }
                break;
            case 49:
                super.onResume();
                // A string is fetched from HomeownerHelper and handed, along with this activity,
                // to the continuation.
                String lud = (String) HomeownerHelper.invoke(67928, this);
                mHandlerThird = new Handler();
                mHandlerThird.postDelayed(new SplashContinuation(this, lud, this), DURATION);
                break;
            default:
                return super.dispatchAction(code, objects);
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        handle(93727, savedInstanceState);
    }

    @Override
    public void onPause() {
        handle(124174);
    }

    @Override
    public void onResume() {
        handle(67967);
    }

    private boolean isAppUpdated(String appVersionString) {
        // These casts unbox the result, so handle must return a Boolean for the codes used here.
        return (boolean) handle(98407, appVersionString);
    }

    private boolean isTNCAccepted() {
        return (boolean) handle(156958);
    }

    private void showTermsAndConditions() { handle(117145); }

    private void updateLUDForAppUpdates(Context context){
        handle(199116, context);
    }

    @Override
    public Object dispatchAction(int i, Object... objects) {
        return handle(i, objects);
    }

}
