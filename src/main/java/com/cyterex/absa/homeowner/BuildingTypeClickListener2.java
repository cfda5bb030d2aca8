/*
 * Handles clicks on the five building-type radio buttons of a PropertySearchFilterPanel. onClick
 * passes the view to dispatch. For the matching case, dispatch calls the panel's static refresh,
 * checks the clicked button and stores the matching BuildingType in panel.searchParams. It then
 * calls panel.dispatch.
 */
package com.cyterex.absa.homeowner;

import android.view.View;
import android.widget.RadioButton;

public class BuildingTypeClickListener2 implements View.OnClickListener
{
	public final PropertySearchFilterPanel panel;

	public BuildingTypeClickListener2(PropertySearchFilterPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public void onClick(final View view)
	{
		dispatch(64414, view);
	}

	public Object dispatch(final int __method_id, final Object... args) {
		// The case is the id taken modulo a key-derived divisor.
		switch (__method_id % (0xeb67ebb2 ^ DispatchKey.seed())) {
			case 1180:
				View view = (View) args[0];

				// This runs for every click in this case, before the branch that decides which
				// button was pressed.
				PropertySearchFilterPanel.refresh(140536, panel);
				// Views are compared by identity. A view that is none of the five buttons leaves
				// the selected type unchanged, but refresh and the final panel dispatch still run.
				if (view == panel.allBuildingRadio)
				{
					panel.allBuildingRadio.setChecked(true);
					panel.searchParams.selectedBuildingType = SearchFilters.BuildingType.ALL;
				}
				else if (view == panel.flatsRadio)
				{
					panel.flatsRadio.setChecked(true);
					panel.searchParams.selectedBuildingType = SearchFilters.BuildingType.FLATS;
				}
				else if (view == panel.terracedRadio)
				{
					panel.terracedRadio.setChecked(true);
					panel.searchParams.selectedBuildingType = SearchFilters.BuildingType.TERRACED;
				}
				else if (view == panel.detachedRadio)
				{
					panel.detachedRadio.setChecked(true);
					panel.searchParams.selectedBuildingType = SearchFilters.BuildingType.DETACHED;
				}
				else if (view == panel.semiDetachedRadio)
				{
					panel.semiDetachedRadio.setChecked(true);
					panel.searchParams.selectedBuildingType = SearchFilters.BuildingType.SEMI_DETACHED;
				}
				panel.dispatch(142874);
		}
		return null;
	}
}
