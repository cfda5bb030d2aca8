/*
 * Runs a property search from the filter panel when clicked. It hides the keyboard, builds search
 * parameters, passes them with the typed text to the panel's search handler, and then signals the
 * panel. A static helper reports whether a listing id is stored in a named property list.
 */
package com.cyterex.absa.homeowner;

import android.content.ContentResolver;
import android.database.Cursor;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SearchClickListener implements View.OnClickListener
{
	public final PropertySearchFilterPanel panel;

	public SearchClickListener(PropertySearchFilterPanel panel) {
		this.panel = panel;
	}

	/**
	 * Returns true when a row links the list's details id to the listing id. A list name that
	 * resolves to -1 gives false without running a query. Unmatched opcodes return null.
	 */
	public static Object isListingFavourite(int opcode, Object ... args) {
		opcode %= 0xeb67ebb2 ^ DispatchKey.get();
		boolean found = false;
		boolean result;
		switch(opcode) {
			case 2:
				ContentResolver resolver = (ContentResolver)args[0];
				String listName = (String)args[1];
				int listingId = (Integer)args[2];
				// Locking on IdLookup.class serializes this check with other code that
				// locks the same class.
				synchronized(IdLookup.class) {
					int listDetailsId = (Integer) IdLookup.lookupId(100708, resolver, listName);
					if(listDetailsId != -1) {
						Cursor cursor = resolver.query(PropertyListContract.LISTING_URI, new String[]{"property_list_details_id", "listing_id", "_id"}, "property_list_details_id = ? AND listing_id = ?", new String[]{Integer.toString(listDetailsId), Integer.toString(listingId)}, (String)null);
						// moveToFirst is true when at least one matching row exists, so duplicate
						// rows still give a single true.
						found = cursor.moveToFirst();
						cursor.close();
					}

					result = found;
				}

				return Boolean.valueOf(result);
			default:
				return null;
		}
	}

	private Object handleClick(int opcode, Object ... args) {
		opcode %= 0xeb67ebb2 ^ DispatchKey.get();
		switch(opcode) {
			case 1180:
				View view = (View)args[0];
                InputMethodManager imm = (InputMethodManager) panel.activity.getSystemService("input_method");
				if(imm != null) {
					// 603 - 603 is a flags value of 0.
					imm.hideSoftInputFromWindow(this.panel.searchInput.getWindowToken(), 603 - 603);
				}

                SearchParams searchParams;
				// Which parameter builder runs depends on whether the panel has a saved filter.
				// Both paths return SearchParams.
				if(this.panel.hasSavedFilter) {
					searchParams = (SearchParams)PropertySearchFilterPanel.buildSearchParams(11728, this.panel);
				} else {
					searchParams = (SearchParams)PropertySearchFilterPanel.buildSearchParams(119459, this.panel);
				}

				String searchText = this.panel.searchInput.getText().toString();
				this.panel.searchHandler.dispatch(163828, searchParams, searchText);
				// The panel is signalled only after the search handler has received the parameters
				// and the text.
				this.panel.dispatch(103050);
		}

		return null;
	}

	@Override
	public void onClick(View view) {
		this.handleClick(85492, view);
	}

	public Object dispatch(int opcode, Object ... args) {
		return this.handleClick(opcode, args);
	}
}
