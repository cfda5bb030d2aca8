/*
 * Shows the sort page of the filter screen as a radio group with price low-to-high, price
 * high-to-low and posted date. The options are synced from the search screen's shared criteria.
 * Lifecycle callbacks forward message ids to handleMessage. onCreateView caches and returns the
 * view, and onActivityCreated looks up the buttons, attaches SortOptionListener to the group and
 * then dispatches a further message.
 */
package com.cyterex.absa.homeowner.filter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SearchCriteria2;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.SortOptionListener;
import com.cyterex.absa.homeowner.search.PropertySearchBaseFragment;

public class SortPropertyFragment extends Fragment {

    /**
     * Reference to the search screen's criteria, taken again on each sync; it keeps its previous
     * value (possibly null) when the search screen isn't found.
     */
    public SearchCriteria2 searchCriteria;
    public View rootView;
    public RadioButton lowToHighRadio;
    public RadioButton highToLowRadio;
    public RadioButton postedDateRadio;
    public RadioGroup sortRadioGroup;

    public SortPropertyFragment() {
    }

    /**
     * Same modulo routing as the parent screen, but an id with no matching case returns null here
     * instead of going to a base class.
     */
    private Object handleMessage(int messageId, Object... params) {

        // Map the message id onto its handler case
        switch (messageId % (0xeb67ebb2 ^ SeedProvider.getSeed()))
        {
            case 1: {
                Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("PropertySearchBaseFragment");
                if (fragment instanceof PropertySearchBaseFragment) {
                    this.searchCriteria = ((PropertySearchBaseFragment) fragment).searchCriteria;
                }

                // Low-to-high is checked first as a baseline, then the branch below sets the final
                // choice. With null criteria or showAll false, posted date is chosen; with showAll
                // true, ascending picks low-to-high, otherwise high-to-low.
                lowToHighRadio.setChecked(true);
                highToLowRadio.setChecked(false);
                postedDateRadio.setChecked(false);


                if (searchCriteria != null && searchCriteria.showAll) {
                    if (searchCriteria.ascending) {
                        lowToHighRadio.setChecked(true);
                    }else {
                        highToLowRadio.setChecked(true);
                    }
                } else {
                    postedDateRadio.setChecked(true);
                }

                return null;
            }
            case 76: {

                Bundle savedInstanceState = (Bundle) params[0];
                super.onActivityCreated(savedInstanceState);

                // The views are looked up here, after onCreateView has set rootView, so this case
                // depends on that lifecycle order.
                sortRadioGroup = (RadioGroup) rootView.findViewById(R.id.sortRadioGroup);
                lowToHighRadio = (RadioButton) rootView.findViewById(R.id.lowToHighPriceRadioButton);
                highToLowRadio = (RadioButton) rootView.findViewById(R.id.highToLowPriceRadioButton);
                postedDateRadio = (RadioButton) rootView.findViewById(R.id.postedDateSortingButton);

                // The group listener is attached before the dispatch below, so any radio checks
                // made during that call also reach SortOptionListener.
                sortRadioGroup.setOnCheckedChangeListener(new SortOptionListener(this));

                dispatch(42157);
                return null;
            }
            case 82: {

                Bundle savedInstanceState = (Bundle) params[0];

                super.onCreate(savedInstanceState);
                return null;
            }
            case 86: {

                LayoutInflater inflater = (LayoutInflater) params[0];
                ViewGroup container = (ViewGroup) params[1];
                Bundle savedInstanceState = (Bundle) params[2];

                // Inflated only once and reused afterwards; the action bar title and close icon
                // match those set by the parent filter screen.
                if (rootView == null) {
                    rootView = inflater.inflate(R.layout.fragment_sort_property, container, false);
                }

                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.title_filter_sort_fragment));
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_close);

                return rootView;
            }
        }
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        handleMessage(196804, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        handleMessage(51606, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (View) handleMessage(121870, inflater, container, savedInstanceState);
    }

    public Object dispatch(int messageId, Object... params) {
        return handleMessage(messageId, params);
    }
}
