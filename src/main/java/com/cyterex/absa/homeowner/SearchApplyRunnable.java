package com.cyterex.absa.homeowner;

import android.support.v4.app.Fragment;

import com.cyterex.absa.homeowner.filter.FilterSortFragment;
import com.cyterex.absa.homeowner.search.PropertyListFragment;
import com.cyterex.absa.homeowner.search.PropertySearchBaseFragment;

/**
 * Copies the current search criteria into the search specification, tracks the search, 
 * clears the stale list results and starts the search
 */
public class SearchApplyRunnable implements Runnable {
	
	public final PropertySearchBaseFragment target;

	public SearchApplyRunnable(FilterSortFragment filterSortFragment, PropertySearchBaseFragment target) {
		
		this.target = target;		
	}

	@Override
	public void run() {
		dispatch(10983);
	}

	public Object dispatch(int code, Object... args) {
		switch (code % (0xeb67ebb2 ^ DispatchKey.value())) {
			case 1615: {
				PropertySearchBaseFragment target = this.target;
				SearchCriteria2 criteria = target.searchCriteria;
				// The specification is fetched from the application again on every run, before the
				// criteria are copied into it.
				target.searchSpecification = ((ABSAApplication) target.context.getApplicationContext()).getSearchSpecification();

				// saleType must be non-null inside this block, because equalsIgnoreCase is
				// called on it.
				if (criteria != null) {
					// track search
					BuildingTypeRadioListener.trackSearchResults(152232, criteria.location,
							criteria.saleType.equalsIgnoreCase("sale") ? "For Sale" : "For Rent",
							"search results");

					target.searchSpecification.location = criteria.location;
					target.searchSpecification.keyword = criteria.keyword;

					// -1 marks a missing bound. parseInt throws NumberFormatException on text that
					// is not an integer.
					if (criteria.saleFilter != null) {
						target.searchSpecification.salePrice.min = Integer
								.parseInt(criteria.saleFilter);
					} else {
						target.searchSpecification.salePrice.min = -1;
					}

					if (criteria.maxPrice != null) {
						target.searchSpecification.salePrice.max = Integer
								.parseInt(criteria.maxPrice);
					} else {
						target.searchSpecification.salePrice.max = -1;
					}

					// The bedroom bounds are set only when present; otherwise the specification keeps
					// its earlier values.
					if (criteria.bedroomsText != null) {
						target.searchSpecification.saleRentalNumberOfBeds.min = Integer
								.parseInt(criteria.bedroomsText);
					}

					if (criteria.maxSize != null) {
						target.searchSpecification.saleRentalNumberOfBeds.max = Integer
								.parseInt(criteria.maxSize);
					}

					target.searchSpecification.showAll = criteria.showAll;
					target.searchSpecification.furnished = criteria.furnished;
					target.searchSpecification.rentalFurnished = criteria.rentalFurnished;

					new IntRange();
					// Only the price matching the listing type is copied, ignoring case. Any other
					// type copies neither price.
					if (criteria.saleType.equalsIgnoreCase("rent")) {
						target.searchSpecification.rentalPrice = criteria.rentPriceRange;
					} else if (criteria.saleType.equalsIgnoreCase("sale")) {
						target.searchSpecification.salePrice = criteria.salePriceRange;
					}

					target.searchSpecification.searchType = criteria.saleType;

					target.searchSpecification.sortField = criteria.sortField;

					// Building type filter
					target.searchSpecification.saleRentalBuildingType = criteria.buildingTypeFilter;
				}

				// Immediately remove stale data from adapter
				Fragment frag = target.getActivity().getSupportFragmentManager()
						.findFragmentByTag("list");
				// The rows are cleared and the adapter notified, so old results leave the list
				// before the new search returns.
				if (frag != null && frag instanceof PropertyListFragment) {
					PropertyListFragment listFrag = (PropertyListFragment) frag;
					if (listFrag.adapter != null && listFrag.properties != null) {
						listFrag.properties.clear();
						listFrag.adapter.notifyDataSetChanged();
					}
				}

				// The search starts only when criteria is present, and its location must be
				// non-null here. The location is trimmed first.
				// The sort direction the sort tab chose travels beside the filters.
				if (criteria != null) {
					target.searchController.preferences.ascending = criteria.ascending;
					target.searchController.dispatch(65585, criteria.location.trim(), criteria.bedroomsText, criteria.saleFilter, criteria.maxPrice, criteria.saleType,
									criteria.bathrooms, criteria.buildingType, criteria.keyword, criteria.showAll, criteria.furnished,
									criteria.features, criteria.rentalFurnished, criteria.sortField);
				}
				return null;
			}
			default:
				return null;
		}
	}

}
