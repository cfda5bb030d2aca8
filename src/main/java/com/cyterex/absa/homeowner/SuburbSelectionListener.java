/*
 * Handles suburb picks and typed search text for PropertySearchFilterPanel, working against a
 * SuburbList obtained from OverlayPageListener. A tapped row's suburb is read from the list
 * adapter's suburbs array and handed to that SuburbList, and then the panel is called. Typed text
 * is passed to the SuburbList, and the panel call that follows depends on whether the list's
 * suburbs are then empty.
 */
package com.cyterex.absa.homeowner;

import android.view.View;
import android.widget.AdapterView;

import uk.co.cyterex.components.search.SuburbInformation;

public class SuburbSelectionListener implements ItemClickHandler {

    public final PropertySearchFilterPanel panel;

    public SuburbSelectionListener(PropertySearchFilterPanel propertySearchFilterPanel) {
        this.panel = propertySearchFilterPanel;
    }

    private Object handle(int seed, Object... args) {
        switch (seed % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            case 1267: {
                AdapterView adapterView = (AdapterView) args[0];
                View view1 = (View) args[1];
                int position1 = (Integer) args[2];
                ((Long) args[3]).longValue();
                // The adapter view must hold a SuburbListAdapter, and the position is used
                // directly as an index into its suburbs array.
                SuburbListAdapter adapter = (SuburbListAdapter) adapterView.getAdapter();
                SuburbInformation item = adapter.suburbs[position1];
                ((SuburbList) OverlayPageListener.dispatch(163942)).dispatch(138179, item);
                this.panel.dispatch(110086);
                return null;
            }
            case 2334: {
                String str = (String) args[0];
                ((SuburbList) OverlayPageListener.dispatch(163942)).dispatch(156919, str);
                // The SuburbList is fetched again after the text update, and whether its suburbs
                // are empty decides which panel call follows. The empty branch passes the panel's
                // pendingState.
                if (((SuburbList) OverlayPageListener.dispatch(163942)).suburbs.isEmpty()) {
                    ((Boolean) this.panel.dispatch(121789, this.panel.pendingState)).booleanValue();
                } else {
                    this.panel.dispatch(131164);
                }
                return null;
            }
            default:
                return null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        handle(3609, parent, view, position, id);
    }

    @Override
    public Object dispatch(int seed, Object... args) {
        return handle(seed, args);
    }
}
