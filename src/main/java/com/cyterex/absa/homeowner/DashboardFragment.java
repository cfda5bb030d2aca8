/*
 * Builds the home dashboard. The view-creation case inflates the layout, finds the checkboxes, the
 * quick search field, the sale/rent radio buttons and the tiles, and gives each a listener that
 * holds this fragment. The resume case ticks the checkboxes from saved visit flags, shows the last
 * saved search and restores the search text. The static dispatchSearch reads this fragment's
 * search view and radio buttons, so it needs a created view. Lifecycle overrides and invoke enter
 * dispatch, and remainders it does not list pass on to BaseFragment's switch.
 */
package com.cyterex.absa.homeowner;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.HashMap;

import uk.co.cyterex.components.customviews.CustomMultiSuburbAutoCompleteTextview;

public class DashboardFragment extends BaseFragment  {

    /**
     * Name of the SharedPreferences file holding the visited flags; the resume case opens it in
     * private mode (0) once for each checkbox it updates.
     */
    private static final String PREFERENCE_KEY = "com.cyterex.absa.homeowner.dashboard_preferences";
    public CheckBox repaymentCheckBox;
    public CheckBox searchesVisitedCheckBox;
    public CheckBox advisorsCheckBox;
    public CheckBox appVideoCheckBox;
    public CheckBox homeLoanCheckBox;
    private View advisorLayout;
    private View videoTourLayout;
    private RadioGroup typeRadioGroup;
    public RadioButton forSaleRadioButton;
    public RadioButton rentRadioButton;
    private View repaymentLayout;
    public CustomMultiSuburbAutoCompleteTextview quickSearchView;
    /**
     * Text of the quick search field, captured on pause and written back on resume while no
     * suburbs are selected.
     */
    private String lastQuery;
    private ImageButton locationSearchButton;
    public ProgressBar progressBar;
    public Button searchButton;
    public View lastSearchLayout;
    /**
     * Built from the host during view creation and asked for the latest saved search on every
     * resume, so resume relies on view creation having run first.
     */
    public SearchLabelProvider savedSearchStore;
    /**
     * Null when the store has no saved search, in which case the last-search row is hidden.
     */
    public ResultHolder savedSearch;
    private ImageButton newSearchButton;
    private TextView homeLoanEstimatorText;
    private View homeLoanEstimatorLayout;
    /**
     * This private field hides BaseFragment's public hostActivity, so code in this class reads the
     * value captured during view creation rather than the one set on attach.
     */
    private FragmentActivity hostActivity;

    /**
     * Both listeners are built once per fragment instance and keep a reference to it.
     */
    private final View.OnClickListener newSearchListener = new NewSearchClickListener(this);
    private final View.OnClickListener repaymentListener = new RepaymentCalculatorClickListener(this);

    public DashboardFragment() {
        new DashboardClickListener(this);
    }

    // Lifecycle work is routed here by an encoded call number; unknown numbers go to the base class.
    public Object dispatch(int i, Object... objArr) {
        // The default case passes this already reduced index on, not the raw call number.
        int index = i % (0xeb67ebb2 ^ SeedProvider.getSeed());
        switch (index) {
            case 82:
                super.onCreate((Bundle) objArr[0]);
                setHasOptionsMenu(true);
                SuburbList suburbList = (SuburbList) OverlayPageListener.dispatch(163942);
                // suburbList is a static field of NewSearchClickListener, so clearing it affects
                // every instance, not only this fragment.
                NewSearchClickListener.suburbList = null;
                return null;
            case 86:
                LayoutInflater layoutInflater = (LayoutInflater) objArr[0];
                ViewGroup viewGroup = (ViewGroup) objArr[1];
                Bundle bundle = (Bundle) objArr[2];
                // The host is captured here because SearchLabelProvider is built from it on the next
                // line.
                this.hostActivity = getActivity();
                this.savedSearchStore = new SearchLabelProvider(this.hostActivity);
                // attachToRoot is false: the container only supplies layout parameters, and the
                // returned view is added by the framework.
                View inflate = layoutInflater.inflate(R.layout.dashboard_fragment, viewGroup, false);
                this.repaymentCheckBox = (CheckBox) inflate.findViewById(R.id.dashboard_checkbox_repayment_calculator);
                this.homeLoanCheckBox = (CheckBox) inflate.findViewById(R.id.home_loan_estimator_checkbox);
                this.advisorsCheckBox = (CheckBox) inflate.findViewById(R.id.dashboard_checkbox_my_advisors);
                this.appVideoCheckBox = (CheckBox) inflate.findViewById(R.id.dashboard_checkbox_my_app_video);
                this.newSearchButton = (ImageButton) inflate.findViewById(R.id.dashboard_button_new_search);
                this.newSearchButton.setOnClickListener(this.newSearchListener);
                this.searchButton = (Button) inflate.findViewById(R.id.button_search);
                // The button starts disabled, and nothing in this case enables it.
                this.searchButton.setEnabled(false);
                this.searchButton.setOnClickListener(new MortgagePaymentCalculator(this));
                this.quickSearchView = (CustomMultiSuburbAutoCompleteTextview) inflate.findViewById(R.id.dashboard_quicksearch_search);
                // Suggestions are requested only after three characters; for example "Cap" queries
                // the adapter and "Ca" does not.
                this.quickSearchView.setThreshold(3);
                SuburbListAdapter suburbListAdapter = new SuburbListAdapter(getActivity(), new DashboardSearchHandler(this));
                this.quickSearchView.setAdapter(suburbListAdapter);
                this.quickSearchView.listener = new SuburbItemClickListener(this);
                this.progressBar = (ProgressBar) inflate.findViewById(R.id.pb_loading_indicator);
                // The search view is given the same ProgressBar through its public progressBar
                // field.
                this.quickSearchView.progressBar = this.progressBar;
                this.quickSearchView.setOnEditorActionListener(new SearchEditorActionListener(this));
                this.quickSearchView.addTextChangedListener(new DashboardSearchWatcher(this));
                this.locationSearchButton = (ImageButton) inflate.findViewById(R.id.dashboard_button_quicksearch_location);
                this.locationSearchButton.setOnClickListener(new DashboardClickListener3(this));
                this.lastSearchLayout = inflate.findViewById(R.id.dashboard_lastsearch_layout_ref);
                this.repaymentLayout = inflate.findViewById(R.id.dashboard_repayment_calculator_layout);
                this.repaymentLayout.setOnClickListener(this.repaymentListener);
                this.advisorLayout = inflate.findViewById(R.id.dashboard_advisor_layout_included);
                this.advisorLayout.setOnClickListener(new AdvisorClickListener(this));
                this.homeLoanEstimatorText = (TextView) inflate.findViewById(R.id.home_loan_estimator_textview);
                this.homeLoanEstimatorLayout = inflate.findViewById(R.id.home_loan_estimator_sub_layout);
                this.homeLoanEstimatorLayout.setOnClickListener(new EducationalScreenClickListener(this));
                this.videoTourLayout = inflate.findViewById(R.id.dashboard_video_tour_layout);
                this.videoTourLayout.setOnClickListener(new VideoTourClickListener(this));
                this.typeRadioGroup = (RadioGroup) inflate.findViewById(R.id.radio_group_type);
                this.forSaleRadioButton = (RadioButton) inflate.findViewById(R.id.radio_for_sale);
                this.forSaleRadioButton.setOnClickListener(new FavouriteClickListener(this));
                this.rentRadioButton = (RadioButton) inflate.findViewById(R.id.radio_to_rent);
                this.rentRadioButton.setOnClickListener(new DashboardClickListener2(this));
                // Sale is preselected; the resume case may switch to rent when the stored search
                // type is "rent".
                this.typeRadioGroup.check(R.id.radio_for_sale);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.absa_homeowner);
                AppUpgradeHelper.dispatch(44500, this.hostActivity);
                return inflate;
            case 98:
                super.onPause();
                // Captured before the view goes away, so the resume case can write it back.
                this.lastQuery = this.quickSearchView.getText().toString();
                return null;
            case 102:
                super.onResume();
                // Each checkbox is null-checked because the view may not exist yet; a missing
                // preference key defaults to false, so a box is ticked only once its flag has been
                // stored as true.
                if (this.repaymentCheckBox != null) {
                    this.repaymentCheckBox.setChecked(this.activity.getSharedPreferences(PREFERENCE_KEY, 0).getBoolean("com.cyterex.absa.homeowner.visited_my_finance", false));
                }
                if (this.searchesVisitedCheckBox != null) {
                    this.searchesVisitedCheckBox.setChecked(this.activity.getSharedPreferences(PREFERENCE_KEY, 0).getBoolean("com.cyterex.absa.homeowner.visited_my_searches", false));
                }
                if (this.advisorsCheckBox != null) {
                    this.advisorsCheckBox.setChecked(this.activity.getSharedPreferences(PREFERENCE_KEY, 0).getBoolean("com.cyterex.absa.homeowner.visited_advisors", false));
                }
                if (this.appVideoCheckBox != null) {
                    this.appVideoCheckBox.setChecked(this.activity.getSharedPreferences(PREFERENCE_KEY, 0).getBoolean("com.cyterex.absa.homeowner.visited_app_video_tour", false));
                }
                if (this.homeLoanCheckBox != null) {
                    this.homeLoanCheckBox.setChecked(this.activity.getSharedPreferences(PREFERENCE_KEY, 0).getBoolean("com.cyterex.absa.homeowner.home_loan_estimator", false));
                }
                // The store's result is cast to ResultHolder; savedSearchStore exists only after
                // view creation.
                this.savedSearch = (ResultHolder) this.savedSearchStore.invoke(110075);
                if (this.savedSearch != null) {
                    // 0 is View.VISIBLE and 8 is View.GONE, as used throughout this class.
                    this.lastSearchLayout.setVisibility(0);
                    View view2 = this.lastSearchLayout;
                    ResultHolder resultHolder = this.savedSearch;
                    if (!(view2 == null || resultHolder == null)) {
                        // The row's tag is the saved search id boxed as an Integer, for example 42
                        // for a search with id 42.
                        view2.setTag(Integer.valueOf(resultHolder.id));
                        view2.setOnClickListener(new SavedSearchClickListener());
                        CheckBox deleteCheckBox = (CheckBox) view2.findViewById(R.id.delete_checkbox);
                        // showDelete is fixed to false here, so whenever the row has a delete
                        // checkbox it ends up GONE.
                        boolean showDelete = false;
                        if (deleteCheckBox != null) {
                            if (showDelete) {
                                deleteCheckBox.setVisibility(0);
                            } else {
                                deleteCheckBox.setVisibility(8);
                            }
                        }
                        ((TextView) view2.findViewById(R.id.saved_search_name)).setText(resultHolder.name);
                        ((TextView) view2.findViewById(R.id.saved_search_critera)).setText(resultHolder.summary);
                    }
                    ResultHolder resultHolder2 = this.savedSearch;
                    // Loads a Bundle for the saved search id and passes it with the activity to
                    // InstalledPackageEnumeration2.launch.
                    Bundle searchBundle = (Bundle) SearchTextWatcher.loadBundle(4686, getActivity(), Integer.valueOf(resultHolder2.id));
                    InstalledPackageEnumeration2.launch(getActivity(), searchBundle);
                    // Reads the application-wide SearchCriteria; the comparison ignores case, so
                    // "RENT" also selects the rent button, and any other value leaves the current
                    // choice unchanged.
                    String searchType = ((ABSAApplication) this.activity.getApplicationContext()).getSearchSpecification().searchType;
                    if (searchType != null) {
                        if (searchType.equalsIgnoreCase("rent")) {
                            this.typeRadioGroup.check(R.id.radio_to_rent);
                        }
                    }
                } else {
                    this.lastSearchLayout.setVisibility(8);
                }
                HashMap hashMap = new HashMap();
                hashMap.put("absa.pages", "home");
                hashMap.put("absa.sitesection", "home");
                hashMap.put("absa.custompages", "1");
                // An analytics event for page "home" with three fixed tags is sent on every
                // resume, not only the first.
                AnalyticsTracker.track(180338, "home", hashMap);
                // Text is restored only while the suburb list is empty; a saved query containing
                // ANY_LOCATION is cleared to "" instead of being written back.
                if (((SuburbList) OverlayPageListener.dispatch(163942)).suburbs.size() == 0) {
                    if (!(this.lastQuery == null || !this.lastQuery.contains(HomeownerHelper.ANY_LOCATION))) {
                        this.quickSearchView.setText("");
                        return null;
                    }
                    this.quickSearchView.setText(this.lastQuery);
                }
                return null;
            case 103:
                super.onSaveInstanceState((Bundle) objArr[0]);
                return null;
            default:
                // Remainders this switch does not list go to BaseFragment.invoke, which runs its
                // own switch on them.
                return super.invoke(index, objArr);
        }
    }

    // Starts a property search from the quick search text and the selected sale/rent type.
    public static Object dispatchSearch(int i, Object... objArr) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            case 2:
                DashboardFragment dashboardFragment = (DashboardFragment) objArr[0];
                String str = (String) objArr[1];
                // Needs the fragment attached, since getActivity supplies the input method
                // service.
                InputMethodManager inputMethodManager = (InputMethodManager) dashboardFragment.getActivity().getSystemService("input_method");
                inputMethodManager.hideSoftInputFromWindow(dashboardFragment.quickSearchView.getWindowToken(), 0);
                Bundle bundle = new Bundle();
                // Empty text leaves search_location and new_search out of the bundle; for example
                // "Sandton" gives search_location "Sandton" and new_search true.
                if (str.length() > 0) {
                    bundle.putString("search_location", str);
                    bundle.putBoolean("new_search", true);
                }
                // If neither radio button is checked, a null search type is written to both the
                // bundle and the criteria.
                String searchType = null;
                if (dashboardFragment.forSaleRadioButton.isChecked()) {
                    searchType = "sale";
                } else if (dashboardFragment.rentRadioButton.isChecked()) {
                    searchType = "rent";
                }
                bundle.putString("search_type", searchType);
                // This changes the application-wide SearchCriteria, so anything reading it later
                // sees this search.
                SearchCriteria searchSpecification = ((ABSAApplication) dashboardFragment.activity.getApplicationContext()).getSearchSpecification();
                searchSpecification.searchType = searchType;
                searchSpecification.location = str;
                // One IntRange instance, with min and max both -1, is assigned to both rentalPrice
                // and salePrice, so a later change to either range changes the other.
                IntRange intRange = new IntRange();
                intRange.min = -1;
                intRange.max = -1;
                searchSpecification.rentalPrice = intRange;
                searchSpecification.salePrice = intRange;
                searchSpecification.pageIndex = 0;
                // The search starts only after the criteria above are updated, so it sees the new
                // type, location and page index 0.
                HomeownerHelper.dispatch(37504, dashboardFragment.activity, bundle);
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        dispatch(16476, bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return (View) dispatch(220234, layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onPause() {
        dispatch(91436, new Object[0]);
    }

    @Override
    public void onResume() {
        dispatch(173410, new Object[0]);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        dispatch(133597, bundle);
    }

    /**
     * Overriding invoke sends BaseFragment's entries that call invoke, and outside callers,
     * through this class's switch first.
     */
    @Override
    public Object invoke(int i, Object... objArr) {
        return dispatch(i, objArr);
    }
}
