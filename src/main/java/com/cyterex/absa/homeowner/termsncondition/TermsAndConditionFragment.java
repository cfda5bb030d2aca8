/*
 * Shows the terms and conditions in a WebView with an accept checkbox and a continue button, and
 * records acceptance. Creating the view only inflates rootView; the activity-created step looks up
 * the widgets inside it, so it must run afterwards. The terms come from the activity's intent,
 * else from saved preferences, else from the bundled HTML asset, whose text also becomes the
 * WebView's content description. Ticking the box enables continue, and continue stores acceptance
 * and opens the feature overview or the dashboard depending on startupMode. Every callback goes
 * through dispatch, which picks a case by the call ID's remainder against a value derived from the
 * SeedProvider seed.
 */
package com.cyterex.absa.homeowner.termsncondition;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.HomeDashboardActivity;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.ResolverUpdateTask;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.OptionsPanelCallback;
import com.cyterex.absa.homeowner.demo.FeatureOverViewActivity;
import com.cyterex.absa.homeowner.EducationalScreenClickListener2;
import com.cyterex.absa.homeowner.HomeownerHelper;
import com.cyterex.absa.homeowner.RatingsAdapter;

import java.io.InputStream;
import java.io.InputStreamReader;

import org.xml.sax.XMLReader;

public class TermsAndConditionFragment extends BaseFragment
        implements Html.TagHandler, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public CheckBox acceptCheckBox;
    public Button continueButton;
    public WebView webView;
    public View rootView;
    /**
     * Card holding the accept controls; hidden when the arguments' fromstart is 0 or absent.
     */
    public CardView acceptOverlay;
    /**
     * Terms text from the arguments, handed on when updated terms are accepted outside startup.
     */
    public String tandcText;

    /*
     * The argument defining the startup mode receives.
     */
    public static String NON_STARTUP_LAUNCH_ARG = "NonStartUpLaunch";

    /*
     * Whether the screen was opened during app startup
     */
    public boolean startupMode;

    public Object dispatch(int callId, Object... args) {
        int reduced = callId % (SeedProvider.getSeed() ^ 0xeb67ebb2);
        switch (reduced) {
            case 5: {
                // Declared outside the try so the finally block can close the stream whether
                // reading succeeds or throws.
                InputStream is = null;
                try {

                    is = getResources().getAssets().open("FullTermsConditions.html");
                    InputStreamReader in = new InputStreamReader(is, "UTF-8");

                    // Read the contents into a buffer.
                    char[] readBuffer = new char[10 * 1024]; // 10K character buffer
                    StringBuffer sb = new StringBuffer();
                    int n;
                    // read returns -1 at end of stream and, with a non-empty buffer, never 0, so
                    // the loop ends only there; for example 25,000 characters might arrive as
                    // 10,240, 10,240 and 4,520.
                    while ((n = in.read(readBuffer)) > 0) {
                        sb.append(new String(readBuffer, 0, n));
                    }
                    return sb.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }

            case 1180: {
                View v = (View) args[0];

                switch (v.getId()) {
                    // Only the continue button is handled; clicks from any other view do nothing
                    // and return null.
                    case R.id.button_continue:
                        // Store user acceptance terms and conditions
                        SharedPreferences.Editor prefEditor = getActivity().getSharedPreferences("terms_condition_pref", Context.MODE_PRIVATE).edit();
                        prefEditor.putBoolean("terms_condition_state", true);
                        // commit is synchronous, so acceptance is saved before this activity
                        // finishes.
                        prefEditor.commit();

                        EducationalScreenClickListener2.trackAction(
                                177994,
                                getResources().getString(R.string.text_tnc_accepted),
                                getResources().getString(R.string.text_app_startup),
                                getResources().getString(R.string.text_app_startup),
                                getResources().getString(R.string.text_tnc_accepted)
                        );

                        Intent intent = null;
                        // Startup launches move on to the feature overview; other launches store
                        // updated_tandc as "0", pass the accepted text and the TandCVersion
                        // argument to HomeownerHelper, and go to the dashboard.
                        if (startupMode) {
                            intent = new Intent(getActivity(), FeatureOverViewActivity.class);
                        } else {
                            OptionsPanelCallback.store(4686,getActivity(),"updated_tandc", "0");
                            // startupMode is false only after onActivityCreated found arguments,
                            // so getArguments() is non-null in this branch.
                            HomeownerHelper.handle(70294, getActivity(), tandcText, getArguments().getString("TandCVersion"));
                            intent = new Intent(getActivity(), HomeDashboardActivity.class);
                        }
                        startActivity(intent);
                        // Finishing takes this screen off the back stack, so back does not return
                        // to the terms.
                        getActivity().finish();
                        break;
                }

                return null;
            }

            case 864: {
                boolean opening = ((Boolean) args[0]).booleanValue();
                String tag = (String) args[1];
                Editable editable = (Editable) args[2];
                XMLReader xmlReader = (XMLReader) args[3];

                // Html.fromHtml passes tags it does not handle itself to this handler; clearing at
                // head discards the text gathered so far, such as a title inside the head, so the
                // result starts with the body text.
                if (tag.equalsIgnoreCase("head")) {
                    editable.clear();
                }

                return null;
            }

            case 1172: {
                CompoundButton buttonView = (CompoundButton) args[0];
                boolean isChecked = ((Boolean) args[1]).booleanValue();

                // Continue is enabled only while the box is ticked, so acceptance cannot be stored
                // without it.
                if (isChecked) {
                    continueButton.setEnabled(true);
                } else {
                    continueButton.setEnabled(false);
                }
                return null;
            }

            case 76: {
                // The lookups below read rootView, so the view-creation case must already have
                // run.
                super.onActivityCreated((android.os.Bundle) args[0]);

                webView = (WebView) rootView.findViewById(R.id.webView);
                acceptCheckBox = (CheckBox) rootView.findViewById(R.id.accept_checkbox);
                acceptOverlay = (CardView) rootView.findViewById(R.id.accept_tnc_overlay);
                continueButton = (Button) rootView.findViewById(R.id.button_continue);

                // On API 21 and above the card's current and maximum elevation both use the
                // margin_value_20 dimension; older versions get no elevation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    acceptOverlay.setCardElevation(getResources().getDimension(R.dimen.margin_value_20));
                    acceptOverlay.setMaxCardElevation(getResources().getDimension(R.dimen.margin_value_20));
                }else{
                    acceptOverlay.setCardElevation(0.0f);
                    acceptOverlay.setMaxCardElevation(0.0f);
                }

                continueButton.setOnClickListener(this);
                acceptCheckBox.setOnCheckedChangeListener(this);

                boolean loadFullTandC = false;
                String TandC = null;

                // Hidden while the content source is chosen and loaded, then shown again once one
                // is in place.
                webView.setVisibility(View.GONE);
                webView.getSettings().setDefaultTextEncodingName("UTF-8");
                Bundle bundle = getActivity().getIntent().getExtras();

                // Check if the intent has a key "TandC" containing Terms and condition text.
                if (bundle != null && bundle.containsKey("TandC")) {
                    TandC = bundle.getString("TandC");
                } else {
                    // Without a TandC extra, the last terms saved under tandc_sp are used; a
                    // missing key gives null.
                    SharedPreferences prefs = getActivity().getSharedPreferences("tandc_sp", Context.MODE_PRIVATE);
                    TandC = prefs.getString("TandC", null);
                }

                if (TandC != null) {
                    // Load the T & C retrieved from the intent
                    webView.loadDataWithBaseURL(null, TandC, "text/html", "UTF-8",null);
                } else {
                    // Null from both the intent and preferences falls back to the bundled asset
                    // file.
                    loadFullTandC = true;
                }

                String text = null;
                if (loadFullTandC) {
                    webView.loadUrl("file:///android_asset/FullTermsConditions.html");
                    // Only the asset path produces text for the content description; terms from
                    // the intent or preferences leave text null, so no description is set.
                    text = (String) dispatch(65581);
                }

                webView.setVisibility(View.VISIBLE);

                if (text != null) {
                    Spanned htmlText;
                    // This fragment acts as the tag handler, so head content is dropped before the
                    // text becomes the description.
                    htmlText = Html.fromHtml(text, null, this);
                    webView.setContentDescription(htmlText);
                }

                // Getting data from the parent activity
                Bundle bundle1 = getArguments();

                if (null != bundle1) {
                    // getInt gives 0 for a missing key, so arguments without fromstart also hide
                    // the overlay and enable the up arrow; TermsAndConditionsFullTextActivity
                    // passes 1 to keep the overlay.
                    int fromStart = bundle1.getInt("fromstart");

                    if (fromStart == 0) {
                        acceptOverlay.setVisibility(View.GONE);
                        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    }

                    startupMode = RatingsAdapter.isAllowed(true, bundle1.getBoolean(NON_STARTUP_LAUNCH_ARG));
                    // Outside startup the stored acceptance is reset to false, so the terms count
                    // as unaccepted until continue is pressed again.
                    if (!startupMode) {
                        SharedPreferences.Editor editor = getActivity().getSharedPreferences("terms_condition_pref", Context.MODE_PRIVATE).edit();
                        editor.putBoolean("terms_condition_state", false);
                        editor.commit();
                    }
                    tandcText = bundle1.getString("TandC");
                } else {
                    // A launch without arguments is treated as startup.
                    startupMode = true;
                }

                return null;
            }

            //onCreateView
            case 86: {
                LayoutInflater layoutInflater = (LayoutInflater) args[0];
                ViewGroup viewGroup = (ViewGroup) args[1];
                android.os.Bundle bundle = (android.os.Bundle) args[2];

                // Only inflation and action-bar setup happen here; the up arrow starts off and is
                // turned on later only when fromstart is 0.
                rootView = layoutInflater.inflate(R.layout.terms_conditions_fulltext_frag, viewGroup, false);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.terms_conditions_label);

                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                return rootView;
            }

            // onResume
            case 102: {
                super.onResume();
                ResolverUpdateTask.trackTermsAndConditions(getResources().getString(R.string.terms_conditions));
                return null;
            }
        }
        // Other remainders go up as the reduced value.
        return super.dispatchCall(reduced, args);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return (View) dispatch(77372, layoutInflater, viewGroup, savedInstanceState);
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        this.dispatch(148410, opening, tag, output, xmlReader);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        this.dispatch(164016, savedInstanceState);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.dispatch(55038, compoundButton, isChecked);
    }

    @Override
    public void onClick(View view) {
        this.dispatch(209618, view);
    }

    @Override
    public void onResume() {
        this.dispatch(37574);
    }

    @Override
    public Object dispatchCall(int callId, Object... args) {
        return dispatch(callId,args);
    }
}
