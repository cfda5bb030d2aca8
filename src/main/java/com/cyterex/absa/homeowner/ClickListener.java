/*
 * Marks a property search filter panel as changed when a view is clicked, routing the click
 * through the same seed-reduced dispatch as the other listeners.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

public class ClickListener implements View.OnClickListener{
    public final PropertySearchFilterPanel panel;
    public ClickListener(PropertySearchFilterPanel panel) {this.panel=panel;}

    @Override
    public void onClick(View v) {
        dispatch(29284, v);
    }

    public Object invoke(int method, Object... args){
        return dispatch(method, args);
    }

    private Object dispatch(int method, Object... args){
        Object r = null;

        switch (method%(0xeb67ebb2^SeedProvider.seed())) {
            case 1180:
                // The panel's code 32800 runs only while isFilterDirty is still false; later
                // clicks skip it unless something resets that flag.
                if (!panel.isFilterDirty){
                    panel.invoke(32800);
                }

                // isDirty, a separate flag, is set on every click, and the panel is then invoked
                // with true.
                panel.isDirty = true;
                panel.invoke(98378, true);
                break;

            default:
                break;
        }
        return r;
    }
}
