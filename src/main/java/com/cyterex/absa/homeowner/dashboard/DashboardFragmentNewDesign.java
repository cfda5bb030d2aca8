/*
 * Runs the home dashboard screen. It inflates the layout once, binds the header, estimator and
 * search views, restores the rent/sale choice and reacts to taps. A tap on the search box opens a
 * floating search fragment, the three listing headers offer a current-location search dialog, and
 * the estimator views open the introduction screen. Every callback and dispatch call funnels into
 * route, which switches on the seed's remainder. The view-created case fills shared fields that
 * the resume and click cases rely on, so it must run before them.
 */
package com.cyterex.absa.homeowner.dashboard;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cyterex.absa.homeowner.ConnectivityChecker;
import com.cyterex.absa.homeowner.CurrentLocationSearchListener;
import com.cyterex.absa.homeowner.DialogClickListener3;
import com.cyterex.absa.homeowner.DialogClickListener4;
import com.cyterex.absa.homeowner.HomeDashboardActivity;
import com.cyterex.absa.homeowner.HomeownerHelper;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.ResourceIds;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.search.FloatingSearchDashboardFragment;

public class DashboardFragmentNewDesign extends Fragment implements View.OnClickListener {

    public TextView homeLoanEstimatorTextView;
    public TextView homeLoanEstimatorDescription;
    public TextView searchBoxView;
    public TextView auctionsHeader;
    public TextView repossessedHeader;
    public TextView helpUsSellHeader;
    public CardView searchContainer;
    public RadioGroup rentSaleTypeGroup;
    public View rootView;

    /**
     * Each case reads its arguments from params by position. Every path returns null except the
     * inflating case, which returns the root view.
     */
    private Object route(int seed, Object ... params){


        switch (seed % (0xeb67ebb2 ^ SeedProvider.getSeed())) {

            case 86: {


                final LayoutInflater inflater = (LayoutInflater) params [0];
                final ViewGroup container = (ViewGroup) params [1];
                final Bundle savedInstanceState = (Bundle) params [2];

                // The inflated root view is kept in the field and reused, so a second onCreateView
                // on the same instance returns the same view instead of inflating again.
                if(rootView == null) {
                    rootView = inflater.inflate(R.layout.fragment_dashboard_new_design, container, false);
                }
                ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.absa_homeowner));
                return rootView;
            }

            case 106: {


                final View view = (View) params [0];
                final Bundle savedInstanceState = (Bundle) params [1];

                super.onViewCreated(view, savedInstanceState);

                // Views are looked up on the cached rootView rather than the view argument; the
                // two are the same object when onCreateView returned rootView.
                auctionsHeader = (TextView) rootView.findViewById(R.id.tvHeaderAuctions);
                helpUsSellHeader = (TextView) rootView.findViewById(R.id.tvHeaderHelpUsSell);
                repossessedHeader = (TextView) rootView.findViewById(R.id.tvHeaderRepossessed);
                homeLoanEstimatorTextView = (TextView) rootView.findViewById(R.id.homeLoanEstimatorTextView);
                homeLoanEstimatorDescription = (TextView) rootView.findViewById(R.id.homeLoanEstimatorDescription);
                searchBoxView = (TextView) rootView.findViewById(R.id.searchBoxView);
                searchContainer = (CardView) rootView.findViewById(R.id.searchContainer);
                rentSaleTypeGroup = (RadioGroup) rootView.findViewById(R.id.radioGroupType);
                // The bundle comes from the host activity, so this cast requires the fragment to
                // sit in HomeDashboardActivity. When the bundle is null, the radio group keeps its
                // layout default.
                Bundle searchTypeBundle = ((HomeDashboardActivity)getActivity()).getPersistentSearchTypeBundle();
                if(searchTypeBundle != null) {
                    String rentSaleType = searchTypeBundle.getString("rent_sale_type");
                    // The comparison ignores case, so "Rent" or "RENT" also selects rent. Any
                    // other value, including a missing key, selects sale.
                    if (rentSaleType != null && rentSaleType.equalsIgnoreCase("rent"))
                        rentSaleTypeGroup.check(R.id.rentRadioButton);
                    else
                        rentSaleTypeGroup.check(R.id.saleRadioButton);
                }
                // The fragment itself is the click listener; onClick routes the tapped view into
                // the click case below.
                auctionsHeader.setOnClickListener(this);
                repossessedHeader.setOnClickListener(this);
                helpUsSellHeader.setOnClickListener(this);
                homeLoanEstimatorTextView.setOnClickListener(this);
                homeLoanEstimatorDescription.setOnClickListener(this);
                searchBoxView.setOnClickListener(this);
                break;
            }

            case 102: {


                super.onResume();
                // searchContainer is assigned in the view-created case, so that case must already
                // have run. Each resume makes the search card visible again.
                searchContainer.setVisibility(View.VISIBLE);
                break;
            }

            case 1180: {


                final View v = (View) params [0];

                // Branches on the tapped view's resource id; ids without a case are ignored.
                switch (v.getId()) {
                    case R.id.searchBoxView:
                    // Nothing happens offline. Online, the keyboard pans the window instead of
                    // resizing it, and the new search fragment receives the chosen listing type.
                    if((Boolean) ConnectivityChecker.isOnline(21080, getActivity())) {
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                        Fragment newFragment = new FloatingSearchDashboardFragment();
                        Bundle bundle1 = new Bundle();
                        // With sale checked the bundle holds "sale". With rent checked, or no
                        // button checked, it holds "rent".
                        if(rentSaleTypeGroup.getCheckedRadioButtonId() == R.id.saleRadioButton)
                            bundle1.putString("rent_sale_type", "sale");
                        else
                            bundle1.putString("rent_sale_type", "rent");
                        newFragment.setArguments(bundle1);
                        ((HomeDashboardActivity) getActivity()).openFloatingSearch(searchContainer, newFragment, bundle1);
                    }
                        break;

                    case R.id.tvHeaderAuctions:
                        // The three headers share one flow and differ only in the search-type
                        // string passed back into route.
                        route(217808, "auction");
                        break;

                    case R.id.tvHeaderHelpUsSell:
                        route(217808, "help_u_sell");
                        break;

                    case R.id.tvHeaderRepossessed:
                        route(217808, "repossessed");
                        break;


                    case R.id.homeLoanEstimatorTextView:
                    case R.id.homeLoanEstimatorDescription:
                    case R.id.home_loan_estimator_text_layout:
                        // Both estimator views lead to the same screen, named by this key.
                        HomeownerHelper.openScreen(32816, this.getActivity(), "INTODUCTION_MESSAGE_SCREEN");
                        break;

                    default:
                        break;
                }
                break;
            }

            case 2: {


                final String searchType = (String) params [0];

                if ((Boolean) ConnectivityChecker.isOnline(21080, getActivity())) {
                    String message = null;

                    // A search type other than the three known strings leaves message null, so the
                    // dialog shows only its title.
                    switch (searchType) {
                        case "auction":
                            message = getString(R.string.user_messsage_search_current_location_auctions);
                            break;
                        case "repossessed":
                            message = getString(R.string.user_messsage_search_current_location_repossessed);
                            break;
                        case "help_u_sell":
                            message = getString(R.string.user_messsage_search_current_location_helpusell);
                            break;
                        default:
                            break;
                    }

                    // The themed wrapper gives the dialog CalenderDialogTheme styling without
                    // changing the activity's own theme.
                    Context context = new ContextThemeWrapper(getActivity(), R.style.CalenderDialogTheme);

                    // One listener instance backs both buttons, so either answer reaches the same
                    // object with the same search type.
                    CurrentLocationSearchListener searchListener = new CurrentLocationSearchListener(DashboardFragmentNewDesign.this, searchType);
                    String title = getString(R.string.title_search_current_location_dialog);
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(title);
                    builder.setMessage(message);
                    builder.setPositiveButton(ResourceIds.POSITIVE_BUTTON_TEXT, new DialogClickListener3(searchListener));
                    builder.setNegativeButton(ResourceIds.NEGATIVE_BUTTON_TEXT, new DialogClickListener4(searchListener));
                    builder.show();
                }
                break;
            }
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        route(151068, v);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        route(187466, view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        return (View) route(175736, inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        route(159358);
    }

    public Object dispatch(int Id, Object ... params){
        return route(Id, params);
    }
}
