/*
 * Keeps a ratings list's selection state in step with each row's checkbox and switches the owning
 * fragment's menu to delete mode. Each row gets its own listener holding the adapter and that
 * row's position.
 */
package com.cyterex.absa.homeowner;

import android.widget.CompoundButton;

public class PositionCheckedListener implements CompoundButton.OnCheckedChangeListener{
    public final RatingsListAdapter adapter;
    public final int position;

    public PositionCheckedListener(RatingsListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        dispatch(55038, buttonView, isChecked);
    }

    public Object invoke(int method, Object... args){
        return dispatch(method, args);
    }

    private Object dispatch(int method, Object... args){
        Object r = null;

        switch (method%(0xeb67ebb2^SeedProvider.seed())) {
            case 1172:
                // args[1] is the isChecked flag from onCheckedChanged; args[0], the button, is not
                // used.
                boolean isChecked = (Boolean) args[1];
                // position must be in range for ratings or get throws.
                adapter.fragment.ratings.get(position).selected=isChecked;

                // The menu switches this way whether the box was checked or unchecked.
                adapter.fragment.deleteMenuItem.setVisible(true);
                adapter.fragment.editMenuItem.setVisible(false);
                break;

            default:
                break;
        }
        return r;
    }
}
