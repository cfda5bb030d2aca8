/*
 * Forwards a click on the property details screen to PropertyDetailsFragment.dispatch with code
 * 100707 and the clicked view. This happens only when onClick's code 83150 reduces to 1180 under
 * the seed-derived divisor; otherwise the click is ignored.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.search.details.PropertyDetailsFragment;

public final class PropertyDetailsClickListener implements View.OnClickListener {
    private final PropertyDetailsFragment fragment;

    public PropertyDetailsClickListener(PropertyDetailsFragment fragment) {
        super();
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View v) {
        handleClick(83150,v);
    }

    private Object handleClick(int _callCode, Object... _args) {
        switch (_callCode % (0xeb67ebb2 ^ SeedProvider.current())) {
            case 1180: {
                View v = (View) _args[0];
                fragment.dispatch(100707, v);
            }
            return null;
        default:
        return null;}
    }

    /**
     * Gives callers direct access to the same switch with their own call code.
     */
    public Object dispatch(int _callCode, Object... _args) {
        return handleClick(_callCode, _args);
    }
}
