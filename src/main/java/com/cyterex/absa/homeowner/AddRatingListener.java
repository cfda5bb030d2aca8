/*
 * Handles the confirm button of an add-rating dialog. A non-blank entry becomes a new
 * RatingCategory appended to the fragment's ratings list. The adapter is then told to redraw, the
 * fragment is called through its invoke method, and the dialog closes.
 */
package com.cyterex.absa.homeowner;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.cyterex.absa.homeowner.settings.SettingsRatingsFragment;

public class AddRatingListener implements View.OnClickListener {
    public final Dialog dialog;
    public final EditText input;
    public final SettingsRatingsFragment fragment;

    public AddRatingListener(SettingsRatingsFragment fragment, EditText input, Dialog dialog) {
        this.fragment = fragment;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The text is trimmed both for this check and for the new category, so an entry of only
        // spaces is ignored and the dialog stays open.
        if (!input.getText().toString().trim().isEmpty()) {
            fragment.ratings.add(new RatingCategory(input.getText().toString().trim()));
            fragment.ratingsAdapter.notifyDataSetChanged();
            fragment.invoke(133501);
            dialog.dismiss();
        }
    }

    // Routes a call by its key to the matching handler.
    public Object invoke(int i, Object... args) {
        // Only the remainder 1180 reaches onClick; any other key returns null.
        switch (i % (0xeb67ebb2 ^ DispatchKey.value())) {
            case 1180:
                onClick((View) args[0]);
                return null;
            default:
                return null;
        }
    }
}
