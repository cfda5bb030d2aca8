/*
 * Lists mortgage advisors from a MortgageAdvisors parcel and holds the dialog callbacks used to
 * call an advisor or get directions to one. The list arrives through setArguments, or from the
 * saved state when the view is recreated, and showAdvisors either fills a count header and
 * attaches an adapter built around this fragment or reveals the empty-state view. The directions
 * listeners read the advisor at advisorIndex, so that field must point at a valid entry before
 * those dialogs are answered. CallHomeLoansListener carries its own number, so each call dialog
 * can dial a different one.
 */
package com.cyterex.absa.homeowner.home_loan_advisor;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyterex.absa.homeowner.AdvisorListAdapter;
import com.cyterex.absa.homeowner.AnalyticsTracker;
import com.cyterex.absa.homeowner.DipCalculateClickListener2;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.AdvisoryConstants;
import com.cyterex.absa.homeowner.service.MortgageAdvisors;

public class AbsaAdvisorFragment extends Fragment {

    /**
     * Position in advisors.mAdvisors read by both directions listeners at click time; an
     * out-of-range value throws there.
     */
    public int advisorIndex;
    public MortgageAdvisors advisors;
    private RecyclerView advisorsRecycler;
    private TextView resultsText;
    private TextView noAdvisorsView;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_absa_advisors, container, false);
        resultsText = rootView.findViewById(R.id.resultsTextView);
        advisorsRecycler = rootView.findViewById(R.id.recyclerView);
        noAdvisorsView = rootView.findViewById(R.id.noAdvisors);
        // A saved copy replaces whatever setArguments put in the field; a bundle without the key,
        // or holding null, leaves the field unchanged.
        if (savedInstanceState != null) {
            if (savedInstanceState.getParcelable("savedAbsaAdvisors") != null) {
                advisors = savedInstanceState.getParcelable("savedAbsaAdvisors");
            }
        }
        // When arguments arrived before the view existed, this is where the list is first shown.
        if (advisors != null) {
            showAdvisors(advisors);
        }
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        advisorsRecycler.setLayoutManager(layoutManager);

        return rootView;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // args must be non-null, since getParcelable is called on it directly.
        advisors = args.getParcelable(AdvisoryConstants.ADVISORS_KEY);
        // Before onCreateView there is no view to fill, so display is left to onCreateView, which
        // reads the field set above.
        if (getView() != null) {
            showAdvisors(advisors);
        }
    }

    /**
     * With no entries it only makes the empty-state view visible and leaves the header and adapter
     * untouched.
     */
    public void showAdvisors(@NonNull MortgageAdvisors advisors) {
        if (advisors.mAdvisors.size() > 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder();

            // The count is passed as a string, so the placeholder receives, for example, "3" for
            // three advisors.
            String text = String.format(getContext().getString(R.string.number_of_results), String.valueOf(advisors.mAdvisors.size()));
            SpannableString str2 = new SpannableString(text);
            // Colours from the first occurrence of the start_index string to the end of the
            // header; the formatted text must contain that string, because indexOf would return -1
            // and setSpan would then throw.
            str2.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.widget_text_normal_color)), text.indexOf(getContext().getResources().getString(R.string.start_index)), text.length(), 0);
            builder.append(str2);

            resultsText.setText(builder, TextView.BufferType.SPANNABLE);

            // The adapter is built from the fragment itself, not from the advisors argument.
            AdvisorListAdapter adapter = new AdvisorListAdapter(AbsaAdvisorFragment.this);
            advisorsRecycler.setAdapter(adapter);
        } else {
            noAdvisorsView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored even when null; onCreateView checks for null before restoring, so a null entry
        // leaves the field as setArguments left it.
        outState.putParcelable("savedAbsaAdvisors", advisors);
    }

    public DialogInterface.OnClickListener callCancelListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            AnalyticsTracker.trackEvent(86657
                                        , "cancel call acme homeloans"
                                        , "find an advisor"
                                        , "find an advisor : cancel call acme homeloans"
                                        , "find an advisor: cancel call acme homeloans");
            dialog.cancel();
        }
    };

    /**
     * Inner class, so each instance belongs to a fragment and uses its activity at click time; the
     * number is fixed when the listener is built.
     */
    public class CallHomeLoansListener implements DialogInterface.OnClickListener {
        public String phoneNumber;

        public CallHomeLoansListener(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            AnalyticsTracker.trackEvent(86657
                                        , "call acme homeloans"
                                        , "find an advisor"
                                        , "find an advisor : call acme homeloans"
                                        , "find an advisor: call acme homeloans");
            final Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            // Without CALL_PHONE it requests the permission with request code 1 and does not start
            // the call on this tap.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
            } else {
                getActivity().startActivity(intent);
            }
        }
    }

    public final DialogInterface.OnClickListener directionsOkListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            DipCalculateClickListener2.trackAdvisorEvent(117102
                                                  , advisors.mAdvisors.get(advisorIndex).mCompanyName
                                                  , "find an advisor -ok"
                                                  , "home"
                                                  , "home: find an advisor - ok"
                                                  , "find an advisor: direction to advisor - ok");
            // Builds a maps query from the chosen advisor's coordinates; for example, a latitude
            // of -26.1 and a longitude of 28.0 give the query "-26.1,28.0".
            String map = "http://maps.google.com/maps?q=" + advisors.mAdvisors.get(advisorIndex).mLatitude + "," + advisors.mAdvisors.get(advisorIndex).mLongitude;

            final Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse(map));
            // The intent is started only when some installed activity can handle it; otherwise the
            // tap does nothing, rather than startActivity throwing ActivityNotFoundException.
            if (intent.resolveActivity(getActivity().getPackageManager()) != null)
                AbsaAdvisorFragment.this.startActivity(intent);
        }
    };

    /**
     * Logs the cancel using the same advisor lookup as the OK listener, so advisorIndex must be
     * valid here too, then dismisses the dialog.
     */
    public final DialogInterface.OnClickListener directionsCancelListener = (dialog, which) -> {
        DipCalculateClickListener2.trackAdvisorEvent(117102
                                              , advisors.mAdvisors.get(advisorIndex).mCompanyName
                                              , "find an advisor - cancel"
                                              , "home"
                                              , "home: find an advisor - cancel"
                                              , "find an advisor: direction to advisor - cancel");
        dialog.cancel();
    };
}
