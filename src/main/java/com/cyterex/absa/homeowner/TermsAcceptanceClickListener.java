/*
 * Handles clicks on the terms-and-conditions acceptance screen. One view opens the full text. The
 * continue button stores acceptance in shared preferences and sends an acceptance event to
 * EventTracker. In startup mode it then opens the feature overview. Otherwise it passes
 * "updated_tandc" and "0" to OptionsPanelCallback.updatePreference and hands the accepted text and
 * value to HomeownerHelper.recordAcceptance before opening the home dashboard. In both cases the
 * hosting activity is finished, so Back does not return to this screen.
 */
package com.cyterex.absa.homeowner;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.cyterex.absa.homeowner.demo.FeatureOverViewActivity;
import com.cyterex.absa.homeowner.termsncondition.TermsAndConditionAcceptanceFragment;
import com.cyterex.absa.homeowner.termsncondition.TermsAndConditionsFullTextActivity;

public class TermsAcceptanceClickListener implements View.OnClickListener {

    public final TermsAndConditionAcceptanceFragment termsAndConditinsAcceptanceFragment;

    public TermsAcceptanceClickListener(TermsAndConditionAcceptanceFragment fragment) {
        this.termsAndConditinsAcceptanceFragment = fragment;
    }

    /**
     * The loop body never runs when value % 10 is zero or negative (for example 0, 10 or -3), so
     * those values return false whatever the text length is. Otherwise it returns true as soon as
     * an iteration finds value equal to the length of PredicateSeed.text, or equal to step.
     */
    public static boolean hasMatchingStep(int value) {
        boolean matched;
        for (int step = 0; step < value % 10; step = MathOps.add(step, 4)) {
            if (step == value || value == PredicateSeed.text.length()) {
                matched = true;
                return matched;
            }
        }
        matched = false;
        return matched;
    }

    // Routes a selector to the matching handler branch.
    private Object handle(int selector, Object... args) {
        switch (selector % (0xeb67ebb2 ^ DispatchKey.value())) {
        case 1180: {
            View view = (View) args[0];
            // The clicked view's id chooses the action. Ids other than the two handled here fall
            // through and do nothing.
            switch (view.getId()) {
            case R.id.layoutFullTermsConditions:
                Intent intent = new Intent(termsAndConditinsAcceptanceFragment.getActivity(), TermsAndConditionsFullTextActivity.class);
                intent.putExtra("TandC", termsAndConditinsAcceptanceFragment.tandcText);
                // CLEAR_TOP together with SINGLE_TOP reuses a full-text activity already in the
                // task instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                termsAndConditinsAcceptanceFragment.startActivity(intent);
                break;
            case R.id.buttonContinue:
                SharedPreferences preferences = termsAndConditinsAcceptanceFragment.getActivity().getSharedPreferences("terms_condition_pref", 0);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("terms_condition_state", true);
                // commit writes synchronously, so the accepted flag is stored before the next
                // screen starts and this activity finishes.
                editor.commit();
                EventTracker.trackEvent(177994, "terms and conditions accepted", "app start up",
                        "app start up: terms and conditions accepted", "terms and conditions accepted");
                if (termsAndConditinsAcceptanceFragment.startupMode) {
                    intent = new Intent(termsAndConditinsAcceptanceFragment.getActivity(), FeatureOverViewActivity.class);
                } else {
                    OptionsPanelCallback.updatePreference(4686, termsAndConditinsAcceptanceFragment.getActivity(), "updated_tandc", "0");
                    HomeownerHelper.recordAcceptance(70294, termsAndConditinsAcceptanceFragment.getActivity(),
                            termsAndConditinsAcceptanceFragment.tandcText, termsAndConditinsAcceptanceFragment.tandcValue);
                    intent = new Intent(termsAndConditinsAcceptanceFragment.getActivity(), HomeDashboardActivity.class);
                }
                termsAndConditinsAcceptanceFragment.startActivity(intent);
                termsAndConditinsAcceptanceFragment.getActivity().finish();
                break;
            default:
                break;
            }
            return null;
        }
        default:
            return null;
        }
    }

    @Override
    public void onClick(View view) {
        handle(78466, view);
    }

    public Object dispatch(int selector, Object... args) {
        return handle(selector, args);
    }

    // hasMatchingStep under the name its callers use.
    public static boolean accepts(int value) {
        return hasMatchingStep(value);
    }
}
