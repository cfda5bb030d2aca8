/*
 * Shows how many mortgage advisors were found and lists them in the shared advisors layout, or
 * reveals a no-advisors message when the list is empty. The view-creation, state-saving and
 * setArguments overrides forward numeric codes to handle, which picks a branch by the code modulo
 * a value built from SeedProvider.seed(). The view-creation and argument branches both re-enter
 * handle with a fixed code to draw the results. Advisors arrive as arguments under
 * "mortgageAdvisors" or from saved state under "savedMortgageAdvisors", and saving writes them
 * back under the second key.
 */
package com.cyterex.absa.homeowner.home_loan_advisor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyterex.absa.homeowner.AdvisorListAdapter2;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.service.MortgageAdvisors;

public class MortgageAdvisorFragment extends Fragment {

    public int position;
    /**
     * Set from arguments or restored state, and written back when state is saved.
     */
    public MortgageAdvisors mortgageAdvisors;
    private TextView resultsView;
    private RecyclerView recyclerView;
    private TextView noAdvisorsView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (View) handle(112502, inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        handle(213225, outState);
    }

    @Override
    public void setArguments(Bundle args) {
        handle(220291, args);
    }

    // Routes each call by its code taken modulo the shared seed.
    private Object handle(int switchingFactor, Object... parameters) {
        Object result;
        int seed = switchingFactor % (0xEB67EBB2 ^ SeedProvider.seed());
        if (seed == 86) {
            LayoutInflater layoutInflater = (LayoutInflater) parameters[0];
            ViewGroup container = (ViewGroup) parameters[1];
            Bundle savedInstanceState = (Bundle) parameters[2];

            View view = layoutInflater.inflate(R.layout.fragment_absa_advisors, container, false);
            resultsView = (TextView) view.findViewById(R.id.resultsTextView);
            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            noAdvisorsView = (TextView) view.findViewById(R.id.noAdvisors);
            // Saved state wins over advisors set earlier through arguments; with neither, the
            // views stay empty until setArguments supplies data.
            if ((savedInstanceState != null) &&
                    (savedInstanceState.getParcelable("savedMortgageAdvisors") != null)) {
                mortgageAdvisors = ((MortgageAdvisors) savedInstanceState.getParcelable("savedMortgageAdvisors"));
                handle(112418, mortgageAdvisors);
            } else if (mortgageAdvisors != null) {
                handle(112418, mortgageAdvisors);
            }
            // The layout manager is vertical (1 is LinearLayoutManager.VERTICAL) and not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
            result = view;
        } else if (seed == 2) {
            MortgageAdvisors mortgageAdvisors = (MortgageAdvisors) parameters[0];
            if (mortgageAdvisors.mAdvisors.size() > 0) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // With three advisors, "3" is formatted into number_of_results; the colour span
                // then runs from the first occurrence of start_index to the end of that text.
                String resultText = String.format(getContext().getString(R.string.number_of_results), String.valueOf(mortgageAdvisors.mAdvisors.size()));
                SpannableString spannableStr = new SpannableString(resultText);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.widget_text_normal_color));
                spannableStr.setSpan(foregroundColorSpan, resultText.indexOf(getContext().getResources().getString(R.string.start_index)), resultText.length(), 0);
                builder.append(spannableStr);
                resultsView.setText(builder, TextView.BufferType.SPANNABLE);
                AdvisorListAdapter2 adapter = new AdvisorListAdapter2(this, null);
                recyclerView.setAdapter(adapter);
            } else {
                // An empty list only shows the no-advisors view and leaves the results text as it
                // was.
                noAdvisorsView.setVisibility(View.VISIBLE);
            }
            result = null;
        } else if (seed == 143) {
            Bundle args = (Bundle) parameters[0];
            // Stores the arguments through the base class first, then draws right away only if
            // onCreateView has already found the views; otherwise drawing waits for view creation.
            super.setArguments(args);
            mortgageAdvisors = ((MortgageAdvisors) args.getParcelable("mortgageAdvisors"));
            if (resultsView != null) {
                handle(112418, mortgageAdvisors);
            }
            result = null;
        } else if (seed == 103) {
            Bundle savedInstanceState = (Bundle) parameters[0];

            super.onSaveInstanceState(savedInstanceState);
            // Saved under a key different from the argument key, so view creation can tell
            // restored data from data passed in.
            savedInstanceState.putParcelable("savedMortgageAdvisors", mortgageAdvisors);
            result = null;
        } else
            result = null;
        return result;
    }

    public Object dispatch(int i, Object... objects) {
        return handle(i, objects);
    }
}
