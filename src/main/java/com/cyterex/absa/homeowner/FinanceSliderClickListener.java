/*
 * Holds a click handler that passes a tap on a FinanceSlider to the slider's static dispatch, plus
 * a static helper that queries the property search content provider while holding DatabaseLock.
 * Both send their arguments through a switch that depends on SeedProvider.seed().
 */
package com.cyterex.absa.homeowner;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import uk.co.cyterex.components.customviews.FinanceSlider;

public class FinanceSliderClickListener implements View.OnClickListener {

  public final FinanceSlider slider;

  public FinanceSliderClickListener(FinanceSlider slider) {
    this.slider = slider;
  }

  @Override
  public void onClick(View v) {
    handleClick(214302, v);
  }

  private Object handleClick(int seedSwitch, Object... args) {
    switch (seedSwitch % (0xeb67ebb2 ^ SeedProvider.seed())) {
      case 1180:
        View v = (View) args[0];
        FinanceSlider.dispatchStatic(91351, slider);
        break;
    }
    return null;
  }

  public Object dispatch(int seedSwitch, Object... args) {
    return handleClick(seedSwitch, args);
  }

  public static Object queryRows(int seedSwitch, Object... args) {
    switch (seedSwitch % (0xeb67ebb2 ^ SeedProvider.seed())) {
      case 2:
        // Expects a ContentResolver, a path segment to append to CONTENT_ITEM_URI, and a String
        // array. That array is passed in the projection position of the query.
        ContentResolver contentResolver = (ContentResolver) args[0];String scope = (String) args[1];String[] selectionArgs = (String[]) args[2];
        Cursor cursor;
        // Locking on DatabaseLock.class keeps this query from overlapping other code that locks
        // the same class. The returned cursor is read after the lock is released, and the caller
        // must close it.
        synchronized (DatabaseLock.class) {
          Uri uri = Uri.withAppendedPath(PropertySearchContract.CONTENT_ITEM_URI, scope);
          cursor = contentResolver.query(uri, selectionArgs, null, null, null);
        }
        return cursor;
    }
    return null;
  }

  // the form the favourites readers call
  public static Object query(int seedSwitch, Object... args) {
    return queryRows(seedSwitch, args);
  }
}
