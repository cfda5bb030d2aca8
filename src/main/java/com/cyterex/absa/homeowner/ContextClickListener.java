/*
 * On any click, calls SliderAutoRepeat.show with the context captured at construction and a
 * ClassNameLookup that wraps this listener. The click is routed through dispatchLocal, where the
 * id is reduced modulo a seed-derived value to pick the branch.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.view.View;

public class ContextClickListener implements View.OnClickListener {
    public final PropertySearchFilterPanel panel;
    public final Context context;

    public ContextClickListener(PropertySearchFilterPanel propertySearchFilterPanel, Context context) {
        this.panel = propertySearchFilterPanel;
        this.context = context;
    }
    private Object dispatchLocal(int methodId, Object... params) {
        final int currentCallReference = DispatchSeed.current();
        switch(methodId % (0xeb67ebb2 ^ currentCallReference)) {
            case 1180:
                View p0 = (View) params[0];
                SliderAutoRepeat.show(201414, this.context, new ClassNameLookup(ContextClickListener.this));
                break;
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        dispatchLocal(43336, view);
    }

    public Object dispatch(int i, Object... objects) {
        return dispatchLocal(i, objects);
    }
}
