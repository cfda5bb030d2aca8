/*
 * Touch listener for the floating search dashboard: on any touch it passes the fragment's activity
 * and search box to HomeownerHelper and leaves the event unconsumed. It also holds static helpers
 * that rebuild text from an encoded string using a key and an offset.
 */
package com.cyterex.absa.homeowner;

import android.view.MotionEvent;
import android.view.View;

import com.cyterex.absa.homeowner.search.FloatingSearchDashboardFragment;

public final class SearchDashboardTouchListener implements View.OnTouchListener {

    private final FloatingSearchDashboardFragment fragment;

    public SearchDashboardTouchListener(FloatingSearchDashboardFragment fragment) {
        this.fragment = fragment;
    }

    //region Overrides

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The result is unboxed, so the id must reach a branch that returns a Boolean.
        return (Boolean) handleTouch(43577, v, event);
    }
    //endregion

    private Object handleTouch(int SearchDashboardTouchListener_onTouch_method_id, Object... args) {
        // The case is picked by the id modulo a SeedProvider-derived value.
        switch (SearchDashboardTouchListener_onTouch_method_id % (0xeb67ebb2 ^
                SeedProvider.value())) {
            case 1421:
                View v = (View) args[0];
                MotionEvent event = (MotionEvent) args[1];
                FloatingSearchDashboardFragment fragment = this.fragment;
                HomeownerHelper.lookup(60915, fragment.getActivity(), fragment.searchBox);
                // Returning false leaves the touch unconsumed, so the view's own touch handling
                // still runs.
                return false;
        }
        return null;
    }

    // the forms the application's start-up and the listeners call
    public static String get(String encoded, short key, short offset) {
        return decode(encoded, key, offset);
    }

    /**
     * Same as get; both forward to decode with identical arguments.
     */
    public static String decodeChars(String encoded, short key, short offset) {
        return decode(encoded, key, offset);
    }

    // Decodes an encoded string using the given key and offset.
    public static String decode(String encoded, short key, short offset) {
        // The buffer is sized by UTF-16 length, which is never less than the code point count, so
        // it cannot overflow; count records how many slots were filled.
        int[] codePoints = new int[encoded.length()];
        CodePointReader reader = new CodePointReader(encoded);
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharTable table = CharTable.forCodePoint(codePoint);
            // Each code point moves within its own CharTable by a position-dependent amount from
            // KeyMath.mix plus the fixed offset, and is then mapped back through the same table.
            codePoints[count] = table.fromIndex(table.toIndex(codePoint) - KeyMath.mix(key, count) - offset);
            count = IndexMath.add(count, 1);
        }
        // Only the first count slots become the string.
        return new String(codePoints, 0, count);
    }

    public Object dispatch(int SearchDashboardTouchListener_onTouch_method_id, Object... args) {
        return handleTouch(SearchDashboardTouchListener_onTouch_method_id, args);
    }
}
