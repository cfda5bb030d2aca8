/*
 * Routes list clicks and query text from a DashboardFragment's suburb search into a SuburbList
 * obtained from OverlayPageListener.instance, and keeps the fragment's search button in step with
 * that list. Both onItemClick and the ItemClickHandler dispatch entry feed handleEvent, which
 * picks a case from the key's remainder against a divisor computed from DispatchSeed.
 */
package com.cyterex.absa.homeowner;

import android.view.View;
import android.widget.AdapterView;

import uk.co.cyterex.components.search.SuburbInformation;

/**
 * When a suburb is clicked, records it in the shared SuburbList and enables the
 * fragment's search button.
 */
public class SuburbItemClickListener implements ItemClickHandler {

    public final DashboardFragment fragment;

    public SuburbItemClickListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    private Object handleEvent(int i, Object... j) {
        switch (i % (0xeb67ebb2 ^ DispatchSeed.value())) {
            case 2334: {
                String query = (String) j[0];
                ((SuburbList) OverlayPageListener.instance(163942)).dispatch(23425, query);
                // The button's enabled state comes from passing whether the shared suburb list is
                // empty, together with true, to DipCalculatorCalculateListener.combine. This runs
                // only after the query has been dispatched to that list.
                fragment.searchButton.setEnabled(DipCalculatorCalculateListener.combine(
                        ((SuburbList) OverlayPageListener.instance(163942)).suburbs.isEmpty(), true));
                return null;
            }
            case 1267: {
                AdapterView<?> parent = (AdapterView<?>) j[0];
                View view = (View) j[1];
                int selectedPosition = (int) j[2];
                long selectedId = (long) j[3];

                // The parent's adapter must be a SuburbListAdapter, and the click position indexes
                // its suburbs array directly, so a position outside that array throws.
                SuburbListAdapter adapter = (SuburbListAdapter) parent.getAdapter();
                SuburbInformation selectedSuburb = adapter.suburbs[selectedPosition];

                SuburbList selectedSuburbCriteria = ((SuburbList) OverlayPageListener.instance(163942));
                selectedSuburbCriteria.dispatch(18737, selectedSuburb);

                if (!fragment.searchButton.isEnabled()) {
                    fragment.searchButton.setEnabled(true);
                }

                return null;
            }
            default:
                return null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        handleEvent(139445, parent, view, position, id);
    }


    // also reached as dispatch, the ItemClickHandler entry
    public Object invoke(int i, Object... j) {
        return handleEvent(i, j);
    }

    @Override
    public Object dispatch(int i, Object... j) {
        return handleEvent(i, j);
    }
}
