/*
 * Sort panel shown within the favourites list, offering price low to high, price high to low,
 * posted date or rating. Each lifecycle override forwards its arguments to one dispatch method.
 * The view is inflated once and kept in rootView; when the activity is created, the widgets are
 * found in it, the option stored on the application object is preselected, and this fragment is
 * handed to the radio-group and button listeners. While the panel is shown, the action bar carries
 * its title and a close icon and the parent's options menu is hidden; destroying the panel
 * restores that menu.
 */
package com.cyterex.absa.homeowner.favourite;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cyterex.absa.homeowner.ABSAApplication;
import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.DispatchSeed;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.ResetFilterClickListener;
import com.cyterex.absa.homeowner.SortFavouriteClickListener;
import com.cyterex.absa.homeowner.SortFavouriteListener;

public class SortFavouriteListFragment extends BaseFragment {
    public View rootView;
    public CardView filterSortBottomView;
    public RadioGroup radioGroup;
    public Button applyButton, resetButton;
    public RadioButton sortByLowToHighButton, sortByHighToLowPriceButton, sortByDateButton, sortByRatingButton;
    /**
     * sortDirection is set to "DESC" unless the stored choice is price ascending.
     */
    public String sortKey, sortDirection;
    public FavouritiesFragmentTab.FavouriteSortType sortType;
    public FavouritiesFragmentTab.FavouriteSortOrder sortOrder;

    // Every lifecycle member routes here; the key modulo the seed selects the case
    public Object dispatch(int i, Object... objArr) {
        int key = i % (0xeb67ebb2 ^ DispatchSeed.seed());
        switch (key) {
            // Runs after the view exists, since every findViewById call goes through rootView,
            // which the inflate case sets.
            case 76:
                super.onActivityCreated((Bundle) objArr[0]);
                // The parent list is passed to the apply listener so the chosen sort can be
                // applied to it.
                FavouritePropertyListFragment fragment = (FavouritePropertyListFragment) getParentFragment();

                filterSortBottomView = (CardView) rootView.findViewById(R.id.filterSortBottomView);
                radioGroup = (RadioGroup) rootView.findViewById(R.id.radioGroupType);
                applyButton = (Button) rootView.findViewById(R.id.applyFilterButton);
                resetButton = (Button) rootView.findViewById(R.id.resetFilterButton);
                sortByLowToHighButton = (RadioButton) rootView.findViewById(R.id.sortByLowToHighButton);
                sortByHighToLowPriceButton = (RadioButton) rootView.findViewById(R.id.sortByHighToLowPriceButton);
                sortByDateButton = (RadioButton) rootView.findViewById(R.id.sortyByPostedDateButton);
                sortByRatingButton = (RadioButton) rootView.findViewById(R.id.sortByRatingButton);

                // The starting selection comes from the sort type and order kept on the
                // application object, so it persists across panel openings.
                sortType = ((ABSAApplication) getActivity().getApplicationContext()).getFavoriateSortType();
                sortOrder = ((ABSAApplication) getActivity().getApplicationContext()).getFavoriateSortOrder();

                // Elevation is applied only on Lollipop and later; older versions get zero.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    filterSortBottomView.setCardElevation(getResources().getDimension(R.dimen.margin_value_20));
                    filterSortBottomView.setMaxCardElevation(getResources().getDimension(R.dimen.margin_value_20));
                } else {
                    filterSortBottomView.setCardElevation(0);
                    filterSortBottomView.setMaxCardElevation(0);
                }

                // Date and rating keep DESC; only price uses the stored order to choose between
                // the two price buttons.
                sortDirection = "DESC";
                switch (sortType) {
                    case PRICE:
                        if (sortOrder == FavouritiesFragmentTab.FavouriteSortOrder.ASCENDING) {
                            sortByLowToHighButton.setChecked(true);
                            sortDirection = "ASC";
                        } else {
                            sortByHighToLowPriceButton.setChecked(true);
                        }
                        break;
                    case DATE:
                        sortByDateButton.setChecked(true);
                        break;
                    case RATING:
                        sortByRatingButton.setChecked(true);
                        break;
                }

                radioGroup.setOnCheckedChangeListener(new SortFavouriteListener(this));

                applyButton.setOnClickListener(new SortFavouriteClickListener(this, fragment));

                resetButton.setOnClickListener(new ResetFilterClickListener(this));
                return null;

            // Replaces the action bar title and up icon with the sort header and a close icon, and
            // turns off the parent's options menu while the panel is open.
            case 82:
                super.onCreate((Bundle) objArr[0]);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.text_property_sort_header));
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_close);
                getParentFragment().setHasOptionsMenu(false);
                return null;

            case 86:
                LayoutInflater inflater = (LayoutInflater) objArr[0];
                ViewGroup container = (ViewGroup) objArr[1];
                Bundle savedInstanceState = (Bundle) objArr[2];
                // Reuses the inflated view when the fragment is recreated, so the widgets found
                // later stay bound to the same views.
                if (rootView == null) {
                    rootView = inflater.inflate(R.layout.fragment_sort_favourite_list, container, false);
                }
                return rootView;

            // The parent's options menu is turned back on before the super call, and only if the
            // fragment still has a parent.
            case 87:
                if (getParentFragment() != null)
                    getParentFragment().setHasOptionsMenu(true);
                super.onDestroy();
                return null;
        }
        // Keys that match no case are passed to the base fragment's hasPendingAction.
        return super.hasPendingAction(key, objArr);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        dispatch(58626, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        dispatch(224914, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (View) dispatch(72688, inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        dispatch(49269);
    }

    @Override
    public Object hasPendingAction(int i, Object... objArr) {
        return dispatch(i, objArr);
    }
}
