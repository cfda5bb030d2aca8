/*
 * Runs the floating suburb search overlay: the user picks up to five suburbs, chooses sale or
 * rent, and starts a search or reopens the last or saved searches. Every lifecycle callback and
 * click is forwarded with an integer code to dispatchInternal, which reduces the code against a
 * seed-derived divisor and switches on the remainder; codes it does not handle fall through to
 * BaseFragment.dispatch. Selected suburbs live in a shared SuburbList from
 * OverlayPageListener.getSuburbList, which the selected-chips adapter mirrors, while the
 * search-results adapter holds the live lookup matches. The view must be inflated, which sets
 * rootView and the label provider, before view setup binds the widgets that the resume, result and
 * selection cases then read. runSearch writes the choice into the application's SearchCriteria and
 * hands a parameter Bundle to HomeownerHelper.
 */
package com.cyterex.absa.homeowner.search;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cyterex.absa.homeowner.ABSAApplication;
import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.CurrentLocationListener;
import com.cyterex.absa.homeowner.Dispatchable10;
import com.cyterex.absa.homeowner.Dispatcher6;
import com.cyterex.absa.homeowner.FloatingSearchEditorListener;
import com.cyterex.absa.homeowner.FloatingSearchSuburbProvider;
import com.cyterex.absa.homeowner.HomeDashboardActivity;
import com.cyterex.absa.homeowner.HomeownerHelper;
import com.cyterex.absa.homeowner.IntRange;
import com.cyterex.absa.homeowner.OverlayPageListener;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.RatingsListAdapter;
import com.cyterex.absa.homeowner.ResultHolder;
import com.cyterex.absa.homeowner.SearchCriteria;
import com.cyterex.absa.homeowner.SearchDashboardTouchListener;
import com.cyterex.absa.homeowner.SearchFocusListener2;
import com.cyterex.absa.homeowner.SearchLabelProvider;
import com.cyterex.absa.homeowner.SearchLauncher;
import com.cyterex.absa.homeowner.SearchTypeCheckListener;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.SliderAutoRepeat;
import com.cyterex.absa.homeowner.SpacingItemDecoration;
import com.cyterex.absa.homeowner.SuburbAdapter;
import com.cyterex.absa.homeowner.SuburbAddedListener;
import com.cyterex.absa.homeowner.SuburbList;
import com.cyterex.absa.homeowner.SuburbSearchAdapter;
import com.cyterex.absa.homeowner.SearchTextWatcher;

import java.util.ArrayList;

import uk.co.cyterex.components.customviews.CustomMultiSuburbEditText;
import uk.co.cyterex.components.search.SuburbInformation;

/**
 * Also acts as a Dispatcher6 for its own widgets: the view-setup case stores this fragment as
 * searchBox.dispatcher, and passes it to the listeners and adapters it creates.
 */
public class FloatingSearchDashboardFragment extends BaseFragment implements View.OnClickListener, Dispatchable10, Dispatcher6 {
    /**
     * Custom multi-suburb input; view setup gives it the results adapter, the loading bar and this
     * fragment as dispatcher, so the lookup-finished case can hide its progressBar.
     */
    public CustomMultiSuburbEditText searchBox;
    public ImageView closeSearchView;
    public TextView useMyCurrentLocationView;
    public TextView lastSearchLabel;
    public TextView savedSearchView;
    public TextView lastSearchResult;
    /**
     * Chip adapter for the chosen suburbs; after a pick it shares its suburbs list with the shared
     * SuburbList, and resume clears that list in place.
     */
    public SuburbAdapter selectedSuburbsAdapter;
    /**
     * Created in the inflate case because it needs the activity; resume asks it for the last
     * search.
     */
    public SearchLabelProvider searchLabelProvider;
    public RadioButton saleRadioButton;
    public RadioButton rentRadioButton;
    public Button searchButton;
    public FrameLayout searchFieldContainer;
    public LinearLayout expandedSectionView;
    /**
     * Lookup results; its state field is read in the lookup-finished case, and after a pick its
     * suburbs are nulled to empty the dropdown.
     */
    public SuburbSearchAdapter suburbSearchAdapter;
    public RadioGroup typeGroup;
    public TextView searchLimitMessageView;
    /**
     * Taken from the "rent_sale_type" argument at inflate time; only a case-insensitive "rent"
     * preselects rent, while null or any other value preselects sale.
     */
    public String rentSaleType;
    public RecyclerView suburbResults;
    public ProgressBar loadingIndicator;
    /**
     * Last search from the label provider, refreshed on each resume; the last-search click reads
     * its id, and that view is shown only when this is non-null.
     */
    public ResultHolder lastSearch;
    /**
     * Inflated layout; set before view setup, which finds every widget through it rather than the
     * view argument.
     */
    public View rootView;

    @Override
    public void onClick(View v) {
        // The view travels as r35[0], which the click case reads to switch on its id.
        dispatchInternal(190882, v);
    }

    // Routes lifecycle and listener callbacks by their reduced id.
    private Object dispatchInternal(int d, Object... r35) {
        Object result = null;
        // Only the remainder picks a case, so many call-site codes can map to one case; the same
        // reduced value, not the original code, is passed on to super.dispatch.
        int reduced = d % (SeedProvider.seed() ^ 0xEB67EBB2);
        switch (reduced) {
            case 1: {
                // Search action from the keyboard
                int actionId = (Integer) r35[1];
                boolean handled;
                // 3 is the IME search action; the keyboard only starts a search when the button is
                // enabled, which the pick and selection cases allow only when at least one suburb
                // is chosen.
                if (actionId == 3 && this.searchButton.isEnabled()) {
                    runSearch(14058, this,
                            (String) ((SuburbList) OverlayPageListener.getSuburbList(163942)).
                                    dispatch(98366)
                    );
                    // Returning true tells the editor listener the action was consumed, so the
                    // keyboard does not also apply its default handling.
                    handled = true;
                } else {
                    handled = false;
                }
                result = handled;
                break;
            }
            case 5: {
                // A permission is requested only when neither fine nor coarse location is granted;
                // if either is granted the location dialog opens at once.
                if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 0; the break means the dialog is not shown in this pass, so the
                    // user must tap again after granting.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION}, 0);
                    break;
                }
                // The dialog is themed through a ContextThemeWrapper, and the
                // CurrentLocationListener receives this fragment for its callbacks.
                SliderAutoRepeat.showDialog(201414, new ContextThemeWrapper(getActivity(), R.style.CalenderDialogTheme), new CurrentLocationListener(this));
                break;
            }
            case 86: {
                LayoutInflater layoutInflater = (LayoutInflater) r35[0];
                ViewGroup container = (ViewGroup) r35[1];
                // attachToRoot is false because the fragment framework adds the returned view to
                // the container itself.
                this.rootView = layoutInflater.inflate(R.layout.fragment_floating_search, container, false);
                this.searchLabelProvider = new SearchLabelProvider(getActivity());
                // getArguments() must not be null here, so the fragment has to be created with an
                // arguments Bundle.
                this.rentSaleType = getArguments().getString("rent_sale_type");
                result = this.rootView;
                break;
            }
            case 102: {
                super.onResume();
                // Runs after super.onResume so the base class has resumed before the labels are
                // updated.
                this.lastSearch = (ResultHolder) this.searchLabelProvider.dispatch(142863);
                if (this.lastSearch != null) {
                    this.lastSearchLabel.setVisibility(View.VISIBLE);
                    this.lastSearchResult.setVisibility(View.VISIBLE);
                    this.lastSearchResult.setText(this.lastSearch.summary);
                } else {
                    this.lastSearchLabel.setVisibility(View.GONE);
                    this.lastSearchResult.setVisibility(View.GONE);
                }
                // An empty shared list means no selection survived, so the query, chips, dropdown
                // and search button are reset to the initial state.
                SuburbList list = (SuburbList) OverlayPageListener.getSuburbList(163942);
                if (list.suburbs.size() == 0) {
                    this.searchBox.setText("");
                    SuburbAdapter adapter = this.selectedSuburbsAdapter;
                    ArrayList<SuburbInformation> selected = adapter.suburbs;
                    // Cleared in place so that the same list object, which may also be the shared
                    // SuburbList after a pick, stays empty.
                    if (selected != null) {
                        selected.clear();
                        adapter.notifyDataSetChanged();
                    }
                    this.expandedSectionView.setVisibility(View.VISIBLE);
                    this.suburbResults.setVisibility(View.GONE);
                    this.searchButton.setVisibility(View.GONE);
                    // Disabled as well as hidden, which also blocks the keyboard search path that
                    // checks isEnabled.
                    this.searchButton.setEnabled(false);
                }
                break;
            }
            case 106: {
                // The base class handles the view first; widgets are then read from rootView,
                // which the inflate case must already have set.
                super.onViewCreated((View) r35[0], (Bundle) r35[1]);
                this.searchBox = this.rootView.findViewById(R.id.searchBoxEditView);
                this.suburbResults = this.rootView.findViewById(R.id.searchResultDropDownList);
                this.searchFieldContainer = this.rootView.findViewById(R.id.searchFieldContainer);
                CardView cardView = this.rootView.findViewById(R.id.searchContainer);
                this.expandedSectionView = this.rootView.findViewById(R.id.searchBoxExpandedSectionView);
                this.closeSearchView = this.rootView.findViewById(R.id.closeSearch);
                this.useMyCurrentLocationView = this.rootView.findViewById(R.id.useMyCurrentLocationView);
                this.lastSearchLabel = this.rootView.findViewById(R.id.lastSearchLabel);
                this.lastSearchResult = this.rootView.findViewById(R.id.lastSearchResult);
                this.savedSearchView = this.rootView.findViewById(R.id.savedSearchView);
                this.loadingIndicator = this.rootView.findViewById(R.id.pb_loading_indicator);
                RecyclerView selectedChipsView = this.rootView.findViewById(R.id.selectedChipsView);
                this.typeGroup = this.rootView.findViewById(R.id.radio_group_type);
                this.saleRadioButton = this.rootView.findViewById(R.id.saleRadioButton);
                this.rentRadioButton = this.rootView.findViewById(R.id.rentRadioButton);
                this.searchButton = this.rootView.findViewById(R.id.searchButtonView);
                this.searchLimitMessageView = this.rootView.findViewById(R.id.searchLimitMessage);
                // A null type falls to sale because of the short-circuit, so equalsIgnoreCase is
                // never called on null.
                if (this.rentSaleType == null || !this.rentSaleType.equalsIgnoreCase("rent"))
                    this.typeGroup.check(R.id.saleRadioButton);
                else this.typeGroup.check(R.id.rentRadioButton);
                this.typeGroup.setOnCheckedChangeListener(
                        new SearchTypeCheckListener(this));
                this.suburbResults.setLayoutManager(new LinearLayoutManager(getActivity()));
                this.suburbResults.setHasFixedSize(true);
                selectedChipsView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                selectedChipsView.setHasFixedSize(true);
                // The results adapter gets this fragment and a suburb provider bound to it, and
                // view setup also assigns it to searchBox.adapter, so the box and dropdown list
                // share one adapter.
                this.suburbSearchAdapter = new SuburbSearchAdapter(this, new FloatingSearchSuburbProvider(this));
                this.selectedSuburbsAdapter = new SuburbAdapter(new SuburbAddedListener(this));
                selectedChipsView.addItemDecoration(new SpacingItemDecoration(this, getActivity(), R.dimen.margin_value_4));
                selectedChipsView.setAdapter(this.selectedSuburbsAdapter);
                // Direct field wiring on the custom edit text; it uses this adapter, loading bar
                // and dispatcher while searching.
                this.searchBox.adapter = this.suburbSearchAdapter;
                this.suburbResults.setAdapter(this.suburbSearchAdapter);
                this.searchBox.progressBar = this.loadingIndicator;
                this.searchBox.dispatcher = this;
                this.searchBox.setOnEditorActionListener(
                        new FloatingSearchEditorListener(this));
                this.suburbResults.setOnTouchListener(
                        new SearchDashboardTouchListener(this));
                this.closeSearchView.setOnClickListener(this);
                this.useMyCurrentLocationView.setOnClickListener(this);
                this.savedSearchView.setOnClickListener(this);
                this.lastSearchResult.setOnClickListener(this);
                this.searchButton.setOnClickListener(this);
                // The host must be a HomeDashboardActivity; any other activity makes this cast
                // throw.
                HomeDashboardActivity homeDashboardActivity = (HomeDashboardActivity) getActivity();
                ActionBar actionBar = homeDashboardActivity.getSupportActionBar();
                actionBar.hide();
                homeDashboardActivity.setBottomTabVisibility(View.GONE);
                homeDashboardActivity.setFloatingSearchOn(true);
                this.searchFieldContainer.setVisibility(View.VISIBLE);
                this.expandedSectionView.setVisibility(View.VISIBLE);
                // The expanded section fades in after a 200 ms delay over 400 ms, and
                // SearchFocusListener2 receives the animation callbacks.
                this.expandedSectionView.animate().setStartDelay(200).alpha(1.0f).setDuration(400).setListener(
                        new SearchFocusListener2(this));
                break;
            }
            case 1180:
                // Ids without a branch return null straight away; the other branches break and
                // return the initial null result.
                switch (((View) r35[0]).getId()) {
                    case R.id.closeSearch:
                        // Closing goes through the activity's back handling, so popping the back
                        // stack also undoes the overlay's entry.
                        getActivity().onBackPressed();
                        break;
                    case R.id.useMyCurrentLocationView:
                        // Re-enters the dispatcher with another code, whose remainder is expected
                        // to select the location-permission case.
                        dispatchInternal(35135);
                        break;
                    case R.id.savedSearchView: {
                        AppCompatActivity dashboardActivity = (HomeDashboardActivity) getActivity();
                        // Called with the activity and search box before leaving, as on the search
                        // path, and the action bar is shown again because view setup hid it.
                        HomeownerHelper.invoke(60915, getActivity(), this.searchBox);
                        ActionBar actionBar = dashboardActivity.getSupportActionBar();
                        actionBar.show();
                        FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                        // Replaces the tab content with the quick-search dashboard and adds it to
                        // the back stack, so Back returns to this overlay.
                        transaction.replace(R.id.realtabcontent, new QuickSearchDashboardFragment());
                        transaction.addToBackStack(null);
                        transaction.commit();
                        break;
                    }
                    case R.id.searchButtonView:
                        // Uses a different SuburbList code from the keyboard path to produce the
                        // location string passed to runSearch.
                        runSearch(14058, this, (String) ((SuburbList) OverlayPageListener.getSuburbList(163942)).dispatch(192046));
                        break;
                    case R.id.lastSearchResult: {
                        // Needs a non-null lastSearch; that view is only visible when resume found
                        // one.
                        int e = this.lastSearch.id;
                        Bundle bundle1 = (Bundle) SearchTextWatcher.loadBundle(4686, this.savedSearchView.getContext(), e);
                        SearchLauncher.launch(this.savedSearchView.getContext(), bundle1);
                        // The same Bundle, loaded for the saved search id, is passed both to
                        // SearchLauncher and to the ratings opener with false.
                        RatingsListAdapter.open(180336, getActivity(), bundle1, false);
                        break;
                    }
                    default:
                        return null;
                }
                break;
            case 2289: {
                // Suburb lookup finished with the given number of results
                int resultCount = (Integer) r35[0];
                // Visibility is only recomputed when the adapter state is 0 and the box has text;
                // otherwise only the loading bar is hidden below.
                if (this.suburbSearchAdapter.state == 0 && this.searchBox.getText().length() > 0) {
                    int size = ((SuburbList) OverlayPageListener.getSuburbList(163942)).suburbs.size();
                    boolean searchExpectsMoreTokens;
                    // Example: no matches (resultCount 0) with 2 suburbs chosen shows the search
                    // button and limit message so the chosen suburbs can still be searched.
                    if (resultCount <= 0 && size > 0) {
                        searchExpectsMoreTokens = true;
                    } else searchExpectsMoreTokens = false;
                    boolean nextSearchTokenExists;
                    // True whenever text is typed and at least one suburb is chosen; in the
                    // example above it is true, so the expanded section hides despite zero
                    // results.
                    if (this.searchBox.getText().length() <= 0 || size <= 0) {
                        nextSearchTokenExists = false;
                    } else nextSearchTokenExists = true;
                    // Example: 4 results with none chosen hides the expanded section; 0 results
                    // with none chosen shows it again.
                    this.expandedSectionView.setVisibility((resultCount > 0 || nextSearchTokenExists) ? View.GONE : View.VISIBLE);
                    this.suburbResults.setVisibility(this.searchBox.getText().length() > 0 ? View.VISIBLE : View.GONE);
                    this.searchButton.setVisibility(searchExpectsMoreTokens ? View.VISIBLE : View.GONE);
                    this.searchLimitMessageView.setVisibility(searchExpectsMoreTokens ? View.VISIBLE : View.GONE);
                }
                // The progress bar is hidden on every completed lookup, including when the
                // visibility block was skipped.
                ProgressBar progressBar = this.searchBox.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                break;
            }
            case 2302: {
                this.suburbResults.setVisibility(View.GONE);
                // Closing the dropdown shows the search button and limit message only if suburbs
                // are chosen; otherwise the expanded section returns.
                boolean hasSuburbs = ((SuburbList) OverlayPageListener.getSuburbList(163942)).suburbs.size() > 0;
                this.searchButton.setVisibility(hasSuburbs ? View.VISIBLE : View.GONE);
                this.searchButton.setEnabled(hasSuburbs);
                this.searchLimitMessageView.setVisibility(hasSuburbs ? View.VISIBLE : View.GONE);
                this.expandedSectionView.setVisibility(hasSuburbs ? View.GONE : View.VISIBLE);
                break;
            }
            case 2325: {
                // A suburb was picked from the results
                SuburbInformation suburbInformation = (SuburbInformation) r35[0];
                // The placeholder row for no matches is ignored, so it can never be added as a
                // suburb.
                if (suburbInformation.getSuburbName().equalsIgnoreCase(getString(R.string.no_matching_suburb)))
                    break;
                ((SuburbList) OverlayPageListener.getSuburbList(163942)).dispatch(88997, suburbInformation);
                // Assigning the shared list makes the chips show exactly what the search will use.
                this.selectedSuburbsAdapter.suburbs = ((SuburbList) OverlayPageListener.getSuburbList(163942)).suburbs;
                this.selectedSuburbsAdapter.notifyDataSetChanged();
                this.searchBox.setText("");
                // Nulling the matches and the query text empties the dropdown after each pick.
                this.suburbSearchAdapter.suburbs = null;
                this.suburbSearchAdapter.notifyDataSetChanged();
                int length = ((SuburbList) OverlayPageListener.getSuburbList(163942)).suburbs.size();
                boolean empty = ((SuburbList) OverlayPageListener.getSuburbList(163942)).suburbs.isEmpty();
                this.searchButton.setVisibility(empty ? View.GONE : View.VISIBLE);
                this.searchButton.setEnabled(!empty);
                this.expandedSectionView.setVisibility(empty ? View.VISIBLE : View.GONE);
                // At five suburbs the input hides, which is the cap on selections.
                this.searchBox.setVisibility(length == 5 ? View.GONE : View.VISIBLE);
                this.searchLimitMessageView.setVisibility(length != 0 ? View.VISIBLE : View.GONE);
                // Example: with 2 chosen the text reads the prefix, 3, then the suffix; at 5 the
                // limit message replaces it, and at 0 the view is hidden.
                this.searchLimitMessageView.setText(length == 5 ? getString(R.string.location_message_limit) : String.format("%s %d %s", getString(R.string.you_can_add_up_to), (5 - length), getString(R.string.more_locations)));
                break;
            }
            default:
                // Unknown remainders go to BaseFragment, whose result is returned as is.
                return super.dispatch(reduced, r35);
        }
        return result;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // The case that inflates the layout returns rootView as its result, which is cast back to
        // the View the framework needs.
        return (View) dispatchInternal(192130, layoutInflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        dispatchInternal(53972, view, savedInstanceState);
    }

    @Override
    public void onResume() {
        dispatchInternal(154674);
    }

    /**
     * Entry point for collaborators given this fragment; the arguments array is passed through
     * unchanged as r35.
     */
    @Override
    public Object dispatch(int searchId, Object... arguments) {
        return dispatchInternal(searchId, arguments);
    }

    /*
     * Stores the chosen locations and type in the application's search criteria
     * and opens the results for them.
     */
    public static Object runSearch(int hashCode, Object... arguments) {
        // Uses the same seed-derived divisor as dispatchInternal; any remainder other than 6 does
        // nothing and returns null.
        switch (hashCode % (SeedProvider.seed() ^ 0xEB67EBB2)) {
            case 6: {
                FloatingSearchDashboardFragment fragment = (FloatingSearchDashboardFragment) arguments[0];
                String locations = (String) arguments[1];
                // Same helper call as the saved-search branch, with the activity and search box,
                // before the search is built.
                HomeownerHelper.invoke(60915, fragment.getActivity(), fragment.searchBox);
                String searchType;
                // If neither button is checked, searchType is null and a null "search_type" is
                // stored.
                if (fragment.saleRadioButton.isChecked()) {
                    searchType = "sale";
                } else if (fragment.rentRadioButton.isChecked()) {
                    searchType = "rent";
                } else {
                    searchType = null;
                }

                Bundle searchParameters = new Bundle();

                // An empty location string leaves out both "search_location" and "new_search",
                // though the criteria still receive the empty string.
                if (locations.length() > 0) {
                    searchParameters.putString("search_location", locations);
                    searchParameters.putBoolean("new_search", true);
                }

                // Always written, so readers of the Bundle can tell sale, rent or null apart.
                searchParameters.putString("search_type", searchType);

                SearchCriteria searchSpecification = ((ABSAApplication) fragment.getActivity().getApplicationContext())
                        .getSearchSpecification();

                searchSpecification.searchType = searchType;

                searchSpecification.location = locations;

                // One IntRange with both ends -1 is shared by the rental and sale price fields, so
                // a later change through either field shows up in both.
                IntRange priceRangeInRand = new IntRange();
                priceRangeInRand.min = -1;
                priceRangeInRand.max = -1;
                searchSpecification.rentalPrice = priceRangeInRand;
                searchSpecification.salePrice = priceRangeInRand;

                // A new search always starts from page 0, without a Home header's quick-search
                // keyword.
                searchSpecification.pageIndex = 0;
                searchSpecification.keyword = null;

                // Hands the parameters to the helper with the activity, after the application
                // criteria are already updated.
                HomeownerHelper.invoke(37504, fragment.getActivity(), searchParameters);
                return null;
            }
            default:
                return null;
        }
    }
}
