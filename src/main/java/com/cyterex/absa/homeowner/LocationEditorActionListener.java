/*
 * Starts a property search when the keyboard's search action is pressed in the panel's location
 * field. onEditorAction sends its arguments to handleEditorAction and casts the result to Boolean.
 * That cast needs the listed case to be taken, because the fallback path returns null.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public class LocationEditorActionListener implements TextView.OnEditorActionListener {

  public final PropertySearchFilterPanel panel;

  public LocationEditorActionListener(PropertySearchFilterPanel panel) {
    this.panel = panel;
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    return (Boolean) handleEditorAction(120673, view, actionId, event);
  }

  private Object handleEditorAction(int seedSwitch, Object... args) {
    switch (seedSwitch % (0xeb67ebb2 ^ SeedProvider.seed())) {
      case 1231:
        TextView view = (TextView) args[0];int actionId = (Integer) args[1];KeyEvent event = (KeyEvent) args[2];
        boolean handled = false;

        // Any other action returns false, so the editor's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

          // An empty location is flagged on the field instead of searching
          String locationSearch = panel.locationView.getText().toString().trim();
          // The text is trimmed first, so input of only spaces also counts as empty. Returning
          // false here shows the error without hiding the keyboard or starting a search.
          if (null == locationSearch || locationSearch.equals("")) {
            panel.locationView.setError("Enter Location");
            return handled;
          }
          InputMethodManager imm = (InputMethodManager) panel.context
              .getSystemService(Context.INPUT_METHOD_SERVICE);
          imm.hideSoftInputFromWindow(panel.locationView.getWindowToken(),
              InputMethodManager.RESULT_UNCHANGED_SHOWN);
          // The keyboard is hidden before the panel's search step is dispatched.
          panel.dispatch(49188);

          // Returning true tells the framework the action was consumed.
          handled = true;
        }
        return handled;
    }
    return null;
  }

  public Object dispatch(int seedSwitch, Object... args) {
    return handleEditorAction(seedSwitch, args);
  }
}
