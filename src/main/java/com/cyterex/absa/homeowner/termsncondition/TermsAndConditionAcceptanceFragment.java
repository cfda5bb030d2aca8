package com.cyterex.absa.homeowner.termsncondition;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.TermsCheckListener;
import com.cyterex.absa.homeowner.TermsAcceptanceClickListener;
import com.cyterex.absa.homeowner.ResolverUpdateTask;
import com.cyterex.absa.homeowner.SeedProvider;

/**
 * Acceptance screen with a checkbox, a continue button and a link to the full text. The click and
 * check handling lives in the listener classes.
 */
public class TermsAndConditionAcceptanceFragment extends BaseFragment {

    /*
     * The argument defining the startup mode receives.
     */
    public static String NON_STARTUP_LAUNCH_ARG = "NonStartUpLaunch";

    public String tandcValue;

    /*
     * Checkbox the user ticks to accept the terms
     */
    private CheckBox acceptCheckBox;

    /**
     * Layout that opens the full terms and conditions text
     */
    private LinearLayout fullTextLayout;

    /*
     * Whether the screen was opened during app startup
     */
    public boolean startupMode;

    /*
     *  Terms and condition text
     */
    public String tandcText;

    /*
     * Continue button
     */
    public Button continueButton;

    /*
     * Click listener for the continue button and the full text layout
     */
    public View.OnClickListener clickListener = new TermsAcceptanceClickListener(this);


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_terms_condition, container, false);

        // Parameter receiving from the parent activity
        Bundle bundle = getArguments();
        // With no arguments the screen is treated as a startup launch, and tandcText stays null.
        if (null != bundle) {
            boolean isNonStart = bundle.getBoolean(NON_STARTUP_LAUNCH_ARG);
            // This is equivalent to !isNonStart. A true NonStartUpLaunch argument gives
            // startupMode false, and a false or missing one gives true.
            startupMode = ((!isNonStart && false) || (isNonStart && true)) ? false : true;
            // Outside startup the stored acceptance is reset to false, so the terms must be
            // accepted again. commit writes it before the view is built.
            if (!startupMode) {
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("terms_condition_pref", Context.MODE_PRIVATE).edit();
                editor.putBoolean("terms_condition_state", false);
                editor.commit();
            }
            tandcText = bundle.getString("TandC");
        } else {
            startupMode = true;
        }

        // Renaming title of the terms and condition
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.terms_conditions_label);

        // allowing the user to navigate back to the parent activity
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        continueButton = (Button) view.findViewById(R.id.buttonContinue);

        acceptCheckBox = (CheckBox) view.findViewById(R.id.acceptCheckbox);
        acceptCheckBox.setOnCheckedChangeListener(new TermsCheckListener(this));

        fullTextLayout = (LinearLayout) view.findViewById(R.id.layoutFullTermsConditions);

        // Both views share one listener, which must tell them apart by the clicked view.
        fullTextLayout.setOnClickListener(clickListener);
        continueButton.setOnClickListener(clickListener);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        ResolverUpdateTask.trackTermsAndConditions("terms and conditions");
    }

    @Override
    public Object dispatchCall(int callId, Object... args) {
        return dispatch(callId,args);
    }

    /**
     * Same seed-based routing as the other screens. The overrides here do not call dispatch, so
     * cases 86 and 102 cannot loop back into it.
     */
    public Object dispatch(int callId, Object... args) {
        int reduced = callId % (SeedProvider.getSeed() ^ 0xeb67ebb2);
        switch (reduced) {
            case 86: {
                return onCreateView((LayoutInflater) args[0], (ViewGroup) args[1], (android.os.Bundle) args[2]);
            }

            case 102: {
                onResume();
                return null;
            }
        }
        return super.dispatchCall(reduced, args);
    }
}
