/*
 * Writes the spinner choice for one row back into the adapter's item list, then has the activity
 * recompute the overall rating from the whole list. Clearing the selection changes nothing.
 */
package com.cyterex.absa.homeowner;

import android.view.View;
import android.widget.AdapterView;

public class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final RatingAdapter adapter;
    public final int position;

    public SpinnerSelectionListener(RatingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        // The spinner index itself becomes the count, so picking the third entry stores 2.
        adapter.items.get(position).count = pos;
        adapter.activity.updateOverallRating(adapter.items);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) { }

    /**
     * Both handled remainders, and every other one, return null.
     */
    public Object dispatch(int i, Object... os) {
        switch (i % (0xeb67ebb2 ^ KeyProvider.key())) {
            case 1270:
                onItemSelected((AdapterView<?>) os[0], (View) os[1], (Integer) os[2], (Long) os[3]);
                break;
            case 1328:
                onNothingSelected((AdapterView<?>) os[0]);
                break;
            default:
                return null;
        }
        return null;
    }
}
