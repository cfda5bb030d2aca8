/*
 * Opens the add-notes dialog fragment over the notes fragment's activity when the add button is
 * clicked, then hides that button. onClick forwards to a private dispatch that reduces an integer
 * code modulo a value derived from SeedProvider.seed() and runs the matching case; invoke exposes
 * the same dispatch for any code.
 */
package com.cyterex.absa.homeowner;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.cyterex.absa.homeowner.search.details.AddNotesDialogFragment;
import com.cyterex.absa.homeowner.search.details.PropertyNotesFragment;

public class AddNotesClickListener implements View.OnClickListener {
    public final PropertyNotesFragment notesFragment;

    public AddNotesClickListener(PropertyNotesFragment notesFragment){
        this.notesFragment = notesFragment;
    }

    @Override
    public void onClick(View v) {
        dispatch(118280, v);
    }

    public Object invoke(int method, Object... args) {
        return dispatch(method, args);
    }

    private Object dispatch(int method, Object... args) {
        switch (method % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 1180: {
                AddNotesDialogFragment fragment = new AddNotesDialogFragment();

                // notesFragment must be attached to an activity here; a detached fragment's
                // getActivity() returns null and this line would throw.
                FragmentTransaction transaction = notesFragment.getActivity().getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.animator.slide_up, R.animator.slide_up, R.animator.slide_down, R.animator.slide_down);
                // Because the transaction is on the back stack, pressing back pops the dialog and
                // plays the slide_down pop animations given as the last two arguments above.
                transaction.addToBackStack("AddNotesDialogFragment");
                transaction.add(R.id.addNotesFragmentView, fragment, "AddNotesDialogFragment");
                transaction.commit();

                // Nothing in this listener shows the button again.
                notesFragment.addNotesButton.hide();
                return null;
            }
            default:
                return null;
        }
    }
}
