/*
 * Handles clicks on the panel's five building-type radio buttons: the clicked view is matched by
 * identity against each button, that button alone is set checked, and the matching BuildingType is
 * stored in the panel's searchParams. onClick passes 52704 to invoke, and 52704 % 2342 is 1180,
 * the only case handled.
 */
package com.cyterex.absa.homeowner;

import android.view.View;
import android.widget.RadioButton;

public class BuildingTypeClickListener implements View.OnClickListener {
    public final PropertySearchFilterPanel panel;

    public BuildingTypeClickListener(PropertySearchFilterPanel panel) {
        this.panel = panel;
    }

    private Object invoke(int i, Object... parameters) {
        int paramCaseSelector = i % 2342;
        switch (paramCaseSelector) {
            case 1180:
                View v = (View) parameters[0];
                // uncheckAll runs before the match and the panel's dispatch(84324) runs after it,
                // even when the view matches none of the buttons; in that case no button is set
                // checked and selectedBuildingType keeps its previous value.
                PropertySearchFilterPanel.uncheckAll(81998, panel);
                if (v == panel.allRadio) {
                    panel.allRadio.setChecked(true);
                    panel.searchParams.selectedBuildingType = SearchFilters.BuildingType.ALL;
                } else if (v == panel.flatsRadio) {
                    panel.flatsRadio.setChecked(true);
                    panel.searchParams.selectedBuildingType = SearchFilters.BuildingType.FLATS;
                } else if (v == panel.housesRadio) {
                    panel.housesRadio.setChecked(true);
                    panel.searchParams.selectedBuildingType = SearchFilters.BuildingType.HOUSES;
                } else if (v == panel.townhouseRadio) {
                    panel.townhouseRadio.setChecked(true);
                    panel.searchParams.selectedBuildingType = SearchFilters.BuildingType.TOWNHOUSE;
                } else if (v == panel.vacantLandRadio) {
                    panel.vacantLandRadio.setChecked(true);
                    panel.searchParams.selectedBuildingType = SearchFilters.BuildingType.VACANTLAND;
                }
                panel.dispatch(84324);
                break;
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        invoke(52704, v);
    }

    public Object dispatch(int fieldId, Object... parameters) {
        return invoke(fieldId, parameters);
    }
}
