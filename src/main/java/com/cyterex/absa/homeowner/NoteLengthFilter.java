/*
 * Limits note input for an AddNotesDialogFragment. filter hands its arguments to dispatch, which
 * works out the note's length after the edit and sets an error on the note field once that length
 * passes 250. The edit is then handed to the base LengthFilter, which trims it to the maximum
 * given to the constructor.
 */
package com.cyterex.absa.homeowner;

import android.text.InputFilter;
import android.text.Spanned;

import com.cyterex.absa.homeowner.search.details.AddNotesDialogFragment;

public class NoteLengthFilter extends InputFilter.LengthFilter {
	public final AddNotesDialogFragment fragment;
	public NoteLengthFilter(AddNotesDialogFragment fragment, int max) {
		super(max);
		this.fragment = fragment;
	}

	private Object dispatchImpl(int opcod, Object ... arg) {int baseseed = 0xEB67EBB2;int seed = SeedProvider.seed()^baseseed;int oper = opcod%seed;
	switch(oper){
		case /*filter*/ 486 : {
			CharSequence source = (CharSequence)arg[0];
			int sourceStart = (Integer)arg[1];
			int sourceEnd = (Integer)arg[2];
			Spanned dest = (Spanned)arg[3];
			int destinationStart = (Integer)arg[4];
			int destinationEnd = (Integer)arg[5];
			// The net change in length is inserted characters minus replaced ones, e.g. typing two
			// characters over one selected character gives 2 - 1 = 1.
			int delta = sourceEnd - sourceStart - (destinationEnd - destinationStart);
			int nb = fragment.noteEditText.getText().length();
			// adds delta to nb without the + operator
			while (delta != 0) {
			    // Example 5 + 3: the loop gives 6 carry 2, then 4 carry 4, then 0 carry 8, then 8
			    // carry 0, ending at 8. A negative delta works the same way in two's complement.
			    int nb2 = nb ^ delta;
			    delta = (nb & delta) << 1;
			    nb = nb2;
			}
			// Above 250 the field only shows an error; the edit is not blocked here.
			if(nb>250){
				fragment.noteEditText.setError(fragment.getActivity().getString(R.string.max_note_length_message));
			}
			
			return super.filter(source, sourceStart, sourceEnd, dest, destinationStart, destinationEnd);
		}
		default: return null;
	}}

	@Override
	public CharSequence filter(CharSequence source, int sourceStart,
			int sourceEnd, Spanned dest, int destinationStart, int destinationEnd) {
		// Returns whatever dispatch gives, so the default branch's null tells the framework to
		// accept the edit unchanged.
		return (CharSequence) dispatch(77772, source, sourceStart, sourceEnd, dest, destinationStart, destinationEnd);
	}

	public Object dispatch(int opcod, Object ... arg) {return dispatchImpl(opcod, arg);}

}
