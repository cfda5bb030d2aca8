/*
 * Handles a click on the search filter panel: it applies any pending change, clears the panel's
 * dirty flag, and dispatches to the panel with false. It also offers a long adder written with bit
 * operations.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

public class SearchClickListener2 implements View.OnClickListener {
    public final PropertySearchFilterPanel panel;

    public SearchClickListener2(PropertySearchFilterPanel propertySearchFilterPanel) {
        this.panel = propertySearchFilterPanel;
    }

    private Object handle(int i, Object... args) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.next())) {
            case 1180:
                View view = (View) args[0];
                if (this.panel.pendingChange) {
                    this.panel.dispatch(138190);
                }
                this.panel.isDirty = false;
                this.panel.dispatch(32802, false);
                break;
        }
        return null;
    }

    public static long add(long first, long second) {
        // Relies on (a & b) + (a | b) == a + b: 5 and 3 give 1 + 7 = 8. Overflow wraps just as
        // plain long addition does.
        return (first & second) + (first | second);
    }

    /** add, under the name its callers use. */
    public static long sum(long first, long second) {
        return add(first, second);
    }

    @Override
    public void onClick(View view) {
        handle(26942, view);
    }

    public Object dispatch(int i, Object... args) {
        return handle(i, args);
    }
}
