/*
 * Updates a filter fragment's search criteria when one of its building-type radio buttons is
 * checked, and separately sends a search-results tracking event. Both onCheckedChanged and
 * dispatch go through handleCheckedChange. That method matches the checked button against the
 * fragment's five radio fields and writes the matching BuildingType, and for every type except ALL
 * a label, into fragment.searchCriteria. The fragment and its criteria are shared, mutable state
 * that this listener changes in place.
 */
package com.cyterex.absa.homeowner;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cyterex.absa.homeowner.filter.FilterPropertyFragment;

import java.util.HashMap;
import java.util.Locale;

public class BuildingTypeRadioListener implements RadioGroup.OnCheckedChangeListener {

	/**
	 * The fragment's radio fields, searchCriteria and buildingTypeNames are read on every check
	 * event, so they must be set before the group can fire.
	 */
	public final FilterPropertyFragment fragment;

	public BuildingTypeRadioListener(FilterPropertyFragment fragment) {
		this.fragment = fragment;
	}

	@SuppressWarnings("unchecked")
	private Object handleCheckedChange(int callSite, Object... arguments) {
		{
			// The call-site code, reduced by the runtime seed, selects the branch.
			switch (callSite % (0xeb67ebb2 ^ SeedProvider.seed())) {
				case 1173: {

					RadioGroup group = (RadioGroup) arguments[0];
					int checkedId = (Integer) arguments[1];

					// The button is looked up inside the group and then compared by reference, so
					// a button that is none of the fragment's five fields matches no branch and
					// leaves the criteria unchanged.
					RadioButton radioButton = (RadioButton) group.findViewById(checkedId);

					if (radioButton == fragment.allTypeRadio) {
						// Choosing ALL leaves buildingType as it was; every other type overwrites
						// it.
						fragment.searchCriteria.buildingTypeFilter = SearchFilters.BuildingType.ALL;
					} else if (radioButton == fragment.flatsTypeRadio) {
						fragment.searchCriteria.buildingTypeFilter = SearchFilters.BuildingType.FLATS;
						// buildingType is the type's display label lower-cased in the device locale.
						// A type with no entry in buildingTypeNames throws NullPointerException
						// here.
						fragment.searchCriteria.buildingType = fragment.buildingTypeNames.get(SearchFilters.BuildingType.FLATS).toLowerCase(Locale.getDefault());
					} else if (radioButton == fragment.houseTypeRadio) {
						fragment.searchCriteria.buildingTypeFilter = SearchFilters.BuildingType.HOUSES;
						fragment.searchCriteria.buildingType = fragment.buildingTypeNames.get(SearchFilters.BuildingType.HOUSES).toLowerCase(Locale.getDefault());
					} else if (radioButton == fragment.townHouseTypeRadio) {
						fragment.searchCriteria.buildingTypeFilter = SearchFilters.BuildingType.TOWNHOUSE;
						fragment.searchCriteria.buildingType = fragment.buildingTypeNames.get(SearchFilters.BuildingType.TOWNHOUSE).toLowerCase(Locale.getDefault());
					} else if (radioButton == fragment.vacantLandTypeRadio) {
						fragment.searchCriteria.buildingTypeFilter = SearchFilters.BuildingType.VACANTLAND;
						fragment.searchCriteria.buildingType = fragment.buildingTypeNames.get(SearchFilters.BuildingType.VACANTLAND).toLowerCase(Locale.getDefault());
					}
				}
				break;
			}
		}
		// Always returns null; callers use this method only for its effect on the fragment's
		// criteria.
		return null;
	}

	/**
	 * Expects searchArea, searchType and linkName as Strings, in that order. Each call builds a
	 * fresh map with fixed page, section and counter values plus the two search values, then
	 * passes it with linkName to SlideOutPanel.track. Null search values are stored as null map
	 * entries.
	 */
	public static Object trackSearchResults(int callSite, Object... arguments) {
		{
			switch (callSite % (0xeb67ebb2 ^ SeedProvider.seed())) {
				case 2: {

					final String searchArea = (String) arguments[0];
					final String searchType = (String) arguments[1];
					final String linkName = (String) arguments[2];
					final HashMap<String, String> trackingData = new HashMap<String, String>();
					trackingData.put("absa.pages", "search results");
					trackingData.put("absa.sitesection", "home");
					trackingData.put("absa.custompages", "1");
					trackingData.put("absa.mysearcharea", searchArea);
					trackingData.put("absa.mysearchtype", searchType);
					trackingData.put("absa.internalsearches", "1");
					SlideOutPanel.track(180338, linkName, trackingData);
				}
				break;
			}
		}
		return null;
	}

	/**
	 * Exposes the same router to other code, which must pass a RadioGroup and an Integer id in
	 * that order for the change branch.
	 */
	public Object dispatch(int callSite, Object... arguments) {
		return handleCheckedChange(callSite, arguments);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// checkedId is boxed to Integer here, which matches the cast the branch applies to
		// arguments[1].
		handleCheckedChange(5857, group, checkedId);
	}

}
