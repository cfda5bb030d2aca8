/*
 * Callback for list item clicks, plus a selector-based dispatch entry that takes variable
 * arguments.
 */
package com.cyterex.absa.homeowner;

import android.view.View;
import android.widget.AdapterView;

public interface ItemClickHandler {
    void onItemClick(AdapterView<?> parent, View view, int position, long id);

    Object dispatch(int n, Object ... objectArray);
}
