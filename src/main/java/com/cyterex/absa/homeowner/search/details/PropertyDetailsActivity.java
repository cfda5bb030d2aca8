/*
 * Shows the details of one property by placing a PropertyDetailsFragment in the content area.
 * onCreate first restores the property id from saved state, then reads the id, the favourites
 * flag, the favourites sort values and the sale type from the DETAIL_DATA bundle of the launching
 * intent, and finally builds the fragment with the id and sale type as arguments. The id is also
 * written to shared preferences, where getPropertyId can read it, and into the instance state
 * bundle. A SearchController is created in onCreate and receives a dispatch call in onDestroy.
 */
package com.cyterex.absa.homeowner.search.details;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.view.View;

import com.cyterex.absa.homeowner.HomeownerHelper;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SearchController;
import com.cyterex.absa.homeowner.ActionBarViewFactory;
import com.cyterex.absa.homeowner.search.SearchBaseActivity;

public class PropertyDetailsActivity extends SearchBaseActivity {

	public static final int EXPLICIT_LAUNCH_PROPERTY_DETAIL = 1003;

	public static final String PROPERTY_ID = "property_id";

	public static final String DETAIL_DATA = "DETAIL_DATA";

	private ActionBar actionBar;
	
	private static final String DETAILS_TAB_TAG = "details";

	private SearchController propertySearchController;

	private String selectedPropertyId;

	private boolean isFromFav;

	private String sortOrder;

	private String sortType;

	private String propSaleType;

	public static final String LISTING_STATUS = "listing_status";
	
	public static final String PROP_SALE_TYPE = "prop_sale_type";

	/**
	 * Each call builds a new fragment and replaces whatever is in contentFragmentLayout. The id
	 * goes under "property_id", the same text as PROPERTY_ID, but the sale type goes under
	 * "property_sale_type" rather than PROP_SALE_TYPE.
	 */
	private void setupPropertyDetailFragment() {
		FragmentManager fm = getSupportFragmentManager();
		String propId = selectedPropertyId;
		String propSale = propSaleType;
		
		PropertyDetailsFragment fragment = new PropertyDetailsFragment();
		Bundle b = new Bundle();
		b.putString("property_id", propId);
		b.putString("property_sale_type", propSale);
		fragment.setArguments(b);
		FragmentTransaction ft = fm.beginTransaction();
		ft.replace(R.id.contentFragmentLayout, fragment);
		ft.commit();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_property_details_new_design);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// A restored id takes priority, because the intent's id is copied only while
		// selectedPropertyId is still null. After recreation, the intent value is therefore not
		// written to preferences again.
		if (savedInstanceState != null) {
			selectedPropertyId = savedInstanceState.getString(PROPERTY_ID);
		}
		propertySearchController= new SearchController(this);

		actionBar = getSupportActionBar();
		setBottomTabVisibility(View.GONE);
		ActionBarViewFactory actionBarViewFactory = new ActionBarViewFactory(this);
		actionBar.setCustomView((View) actionBarViewFactory.dispatch(152231, getString(R.string.title_activity_property_details)));
		actionBar.setDisplayHomeAsUpEnabled(true);

		Intent intent = getIntent();
		Bundle extra = intent.getBundleExtra(DETAIL_DATA);
		if (extra != null) {
			if (extra.containsKey(PROPERTY_ID) && selectedPropertyId == null) {
				selectedPropertyId = extra.getString(PROPERTY_ID);
				savePropertyId(this, selectedPropertyId);
			}
			// isFromFav stays false when the key is absent, and the sort values are read only when
			// it is true, so otherwise they remain null.
			if (extra.containsKey("from_favourites_list")) {
				isFromFav = extra.getBoolean("from_favourites_list");
			}
			if (isFromFav) {
				if (extra.containsKey("favourite_sort_order")) {
					sortOrder = extra.getString("favourite_sort_order");
				}
				if (extra.containsKey("favourite_sort_type")) {
					sortType = extra.getString("favourite_sort_type");
				}
			}
			
			if (extra.containsKey(PROP_SALE_TYPE)) {
				propSaleType = extra.getString(PROP_SALE_TYPE);
			}
		}

		// This runs even when the intent has no DETAIL_DATA bundle, in which case the fragment
		// receives null for both the id and the sale type.
		setupPropertyDetailFragment();
	}

	public SearchController getSearchController() {
		return propertySearchController;
	}

	/**
	 * onDestroy dispatches on whichever controller was set last, not necessarily the one created
	 * in onCreate.
	 */
	public void setPropertySearchController(SearchController propertySearchController) {
		this.propertySearchController = propertySearchController;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The notes count and rating are refreshed only on RESULT_OK and only when the visible fragment is the
		// details fragment.
		if (resultCode == RESULT_OK) {
			Fragment fragment = getVisibleFragment();
			if (fragment instanceof PropertyDetailsFragment) {
				PropertyDetailsFragment detailsFragment = (PropertyDetailsFragment) fragment;
				// Refresh the notes count and the rating shown by the details fragment
				detailsFragment.detailsViews.notesCountText.setText(String.valueOf(((Integer) HomeownerHelper.staticDispatch(154586,
						detailsFragment.details.listingId, this)).intValue()));
				detailsFragment.detailsViews.ratingText.setText(String.valueOf(((Float) HomeownerHelper.staticDispatch(35132,
						detailsFragment.details.listingId, this)).floatValue()));
			}

		}
	}

	@Override
	public void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		// Stores the current id so that the restore step in onCreate picks it up and skips the
		// intent's id.
		bundle.putString(PROPERTY_ID, selectedPropertyId);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		propertySearchController.dispatch(175654);
	}

	/**
	 * Updates the field as well as preferences. commit writes synchronously and blocks until the
	 * write finishes. Both the preferences file name and the key are the PROPERTY_ID value.
	 */
	public void savePropertyId(Context context, String propId) {
		selectedPropertyId = propId;
		SharedPreferences sharedPref = context.getSharedPreferences(PROPERTY_ID, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putString(PROPERTY_ID, propId);
		editor.commit();
	}

	/**
	 * Reads from preferences rather than the field, and returns "0" when no id has ever been
	 * saved.
	 */
	public String getPropertyId(Context context) {
		SharedPreferences sharedPref = context.getSharedPreferences(PROPERTY_ID, Context.MODE_PRIVATE);
		return sharedPref.getString(PROPERTY_ID, "0");
	}
}
