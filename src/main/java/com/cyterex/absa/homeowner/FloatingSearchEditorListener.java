/*
 * Forwards the search field's editor actions to the floating search dashboard fragment. The
 * fragment's answer is returned as whether the action was consumed.
 */
package com.cyterex.absa.homeowner;

import android.view.KeyEvent;
import android.widget.TextView;

import com.cyterex.absa.homeowner.search.FloatingSearchDashboardFragment;

public final class FloatingSearchEditorListener implements TextView.OnEditorActionListener {
    private final FloatingSearchDashboardFragment fragment;

    public FloatingSearchEditorListener(FloatingSearchDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return (Boolean) handle(190933, textView, actionId, keyEvent);
    }

    // Bitwise OR of the two values.
    public static int combine(int n, int n2) {
        // By De Morgan, -1 - x is ~x, so this is ~(~n & ~n2), which equals n | n2. For example, 5
        // and 3 give -1 - (-6 & -4) = -1 - (-8) = 7.
        return -1 - (-1 - n & -1 - n2);
    }

    private Object handle(int selector, Object ... args) {
        switch (selector % (0xeb67ebb2 ^ SeedProvider.value())) {
            case 1231: {
                TextView textView = (TextView)args[0];
                int n = (Integer)args[1];
                KeyEvent keyEvent = (KeyEvent)args[2];
                // The fragment's result must be a Boolean, because it is unboxed here and boxed
                // again as the handled flag.
                return ((Boolean)fragment.dispatch(91339, textView, n, keyEvent)).booleanValue();
            }
            default:
                return null;
        }
    }

    public Object dispatch(int selector, Object ... args) {
        return handle(selector, args);
    }
}
