/*
 * Edits the title and description of one stored map pin. On view creation, it looks up the pin row
 * whose pin_ID equals pinData, converts it to a MapPin and fills two text fields. The Done menu
 * item writes the trimmed text back through the pin with the content resolver. Delete removes the
 * row only for a pin marked as inserted. Both items re-enter invoke with a fixed code and then
 * return to the previous screen through the activity's back handling. Entry points route through
 * invoke by the remainder of a seed-derived modulus.
 */
package com.cyterex.absa.homeowner.search.map;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.MapAnnotationContract;
import com.cyterex.absa.homeowner.MapPin;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SearchParams;
import com.cyterex.absa.homeowner.SeedProvider;

public class EditUserPinFragment extends BaseFragment {

    // Routes each entry point to its handler by the reduced code.
    public Object invoke(int code, Object... arguments) {
        int action = code % (0xeb67ebb2 ^ SeedProvider.getSeed());
        switch (action) {
            case 2: {
                // Both references are checked, because the fields stay null if the view was never
                // created or no pin was found.
                if (inputMethodManager != null && titleEdit != null)
                    inputMethodManager.hideSoftInputFromWindow(titleEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            break;

            case 4: {
                invoke(180336);
                // The fixed-code call through invoke runs first, then the superclass's Boolean
                // result is returned.
                return (Boolean) super.dispatch(121788);
            }

            case 85: {
                Menu menu = ((Menu) arguments[0]);
                MenuInflater inflater = ((MenuInflater) arguments[1]);
                // The menu items are inflated before the superclass adds its own.
                inflater.inflate(R.menu.user_pin, menu);
                super.onCreateOptionsMenu(menu, inflater);
            }
            break;

            case 86: {
                LayoutInflater inflater = ((LayoutInflater) arguments[0]);
                ViewGroup container = ((ViewGroup) arguments[1]);
                Bundle savedInstanceState = ((Bundle) arguments[2]);
                actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
                actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setTitle(context.getString(R.string.user_pin_title));
                // Needed so the framework calls this fragment's options-menu callbacks for the
                // delete and done items.
                setHasOptionsMenu(true);
                inputMethodManager = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
                // Inflated with no parent, so layout parameters from a container are not applied.
                View view = inflater.inflate(R.layout.activity_user_pin, null);
                if (pinData != null) {
                    Cursor pinCursor = context.getContentResolver().query(MapAnnotationContract.CONTENT_URI, null, "pin_ID=?", new String[] { pinData }, null);
                    MapPin pin = null;
                    if (pinCursor != null) {
                        // Only the first matching row is used. An empty result leaves pin null,
                        // and the cursor is closed either way.
                        pin = pinCursor.moveToFirst() ? ((MapPin) SearchParams.dispatchStatic(152232, pinCursor)) : null;
                        pinCursor.close();
                    }
                    // A lookup replaces any pin set directly on the field. When pinData is null,
                    // an existing userPin is kept.
                    userPin = pin;
                }
                // Without a pin, the text fields are never looked up and remain null.
                if (userPin != null) {
                    titleEdit = ((EditText) view.findViewById(R.id.pin_details_title_edit));
                    titleEdit.setText((String) userPin.dispatch(81972));
                    descriptionEdit = ((EditText) view.findViewById(R.id.pin_details_description_edit));
                    descriptionEdit.setText((String) userPin.dispatch(142863));
                }
                return view;
            }

            case 96: {
                MenuItem item = ((MenuItem) arguments[0]);
                switch (item.getItemId()) {
                    case R.id.menuDelete: {
                        MapPin pin = userPin;
                        Context context = this.context;
                        // A pin not marked as inserted has no stored row to remove. The screen
                        // still closes.
                        if (pin != null && pin.inserted) {
                            // The pin id is joined into the where clause as text, for example
                            // "pin_ID=" + 7 gives "pin_ID=7".
                            context.getContentResolver().delete(MapAnnotationContract.CONTENT_URI, "pin_ID=" + pin.pinId, null);
                        }
                        invoke(180336);
                        activity.onBackPressed();
                    }
                    break;

                    case R.id.action_done: {
                        if (userPin != null) {
                            // Leading and trailing spaces are removed before saving, so "  Home  "
                            // is stored as "Home".
                            userPin.title = titleEdit.getText().toString().trim();
                            userPin.description = descriptionEdit.getText().toString().trim();
                            userPin.dispatch(210783, context.getContentResolver());
                        }
                        invoke(180336);
                        activity.onBackPressed();
                    }
                    break;

                    default:
                    // Items other than delete and done go to the superclass, and its result is
                    // returned. The two handled items return true.
                    return super.onOptionsItemSelected(item);
                }
                return true;
            }

            default:
                return super.dispatch(action, arguments);
        }
        return null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        invoke(65661, menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (View) invoke(131238, inflater, container, savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return (Boolean) invoke(4780, item);
    }

    /**
     * Pin key used in the pin_ID lookup. The hosting activity sets it before the fragment's view
     * is created.
     */
    public String pinData;
    public EditText titleEdit;
    public EditText descriptionEdit;
    private InputMethodManager inputMethodManager;
    /**
     * The pin being edited. It is null when no row matched, and then Done saves nothing.
     */
    public MapPin userPin;
    private ActionBar actionBar;

    @Override
    public Object dispatch(int code, Object... arguments) {
        return invoke(code, arguments);
    }
}
