package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.search.details.AddNotesDialogFragment;
import com.cyterex.absa.homeowner.search.details.PropertyNotesActivity;

/**
 * Handles a click on the done button of the add notes dialog and tells the 
 * notes activity that the favourites were updated.
 */
public class NotesDoneClickListener implements View.OnClickListener {

	public final AddNotesDialogFragment fragment ;
	
	public NotesDoneClickListener(AddNotesDialogFragment addNotesDialogFragment) {
		this.fragment = addNotesDialogFragment;	
	}

	@Override
	public void onClick(View view) {
		dispatch(167462, view);
	}

	public Object dispatch(int code, Object... args) {
		switch (code % (0xeb67ebb2 ^ DispatchKey.value())) {
			case 1180: {
				View view = (View) args[0];

				// The note is added and the notes list stores and reloads it only when the fragment's
				// check returns false. favouritesUpdated runs on every click, and it needs the host
				// activity to be a PropertyNotesActivity.
				if(!(Boolean) fragment.dispatch(138179)) {
					AddNotesDialogFragment.dispatchStatic(14059,fragment);


					if (fragment.propertyNotesFragment != null)
						fragment.propertyNotesFragment.dispatch(49187);

					fragment.getActivity().getSupportFragmentManager().popBackStack();
				}	

				((PropertyNotesActivity)fragment.getActivity()).favouritesUpdated(); 
				return null;
			}
			default:
				return null;
		}
	}
		
}
