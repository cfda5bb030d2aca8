/*
 * Lists the device's contacts in two modes chosen by action-bar tabs: all contacts that have a
 * phone number, or only data rows whose data1 equals one of two organisation strings. A
 * CursorLoader with id 0 supplies the rows, filtered by a display-name prefix that the search view
 * updates through dispatch and filterContacts. Each tab change or search restarts that loader.
 * When a load finishes, the lookup keys of organisation-tagged rows are re-queried into contactIds
 * before the cursor goes to ContactsCursorAdapter. The add menu item opens the system contact
 * editor, and onDetach removes the tabs it added.
 */
package com.cyterex.absa.homeowner.settings;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.ContactsCursorAdapter;
import com.cyterex.absa.homeowner.ContactFocusListener;
import com.cyterex.absa.homeowner.ContactItemClickListener2;
import com.cyterex.absa.homeowner.ContactSearchQueryListener;
import com.cyterex.absa.homeowner.HomeownerHelper;
import com.cyterex.absa.homeowner.SeedProvider;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class MyContactsFragment extends BaseFragment implements
		LoaderManager.LoaderCallbacks, ActionBar.TabListener {
	private ListView contactList;
	public ContactsCursorAdapter contactsAdapter;
	/**
	 * Rebuilt on every finished load from a separate query, independent of the selected tab and
	 * search text.
	 */
	public ArrayList<String> contactIds = new ArrayList<String>();
	/**
	 * SQL LIKE pattern for display_name. The initial % matches every name, and filterContacts
	 * appends % so typed text matches as a prefix: typing Jo gives Jo%.
	 */
	public String searchQuery = "%";
	public static String organisationName = "Acme Property";
	public static String alternateOrganisationName = "Acme Proprety";
	/**
	 * Static, so the chosen tab carries over to new instances; it is also written to the saved
	 * state under ALL_SELECTED.
	 */
	public static boolean allSelected = true;
	private ActionBar actionBar;
	public ActionBar.Tab allTab, homeownerTab;
	/**
	 * Picks the query in onCreateLoader and is set only by onTabSelected.
	 */
	private boolean homeownerOnly;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View contactFrameLayout = inflater.inflate(R.layout.contacts_layout,
				container, false);
		actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		Drawable backgroundColor = new ColorDrawable(Color.parseColor("#E6E6E6"));
		actionBar.setStackedBackgroundDrawable(backgroundColor);

		// Tabs are built only when the action bar has none; onDetach removes them, so a recreated
		// fragment builds fresh ones.
		if(actionBar.getTabCount() == 0) {

			allTab = actionBar.newTab();
			allTab.setCustomView(HomeownerHelper.createTabView(getActivity(),
					R.string.all));
			allTab.setTabListener(this);

			homeownerTab = actionBar.newTab();
			homeownerTab.setCustomView(HomeownerHelper.createTabView(
					getActivity(), R.string.Homeowner));
			homeownerTab.setTabListener(this);

			if (savedInstanceState != null) {
				allSelected = savedInstanceState.getBoolean("ALL_SELECTED");
			}

			// allSelected decides which of the two tabs is added as the selected one.
			actionBar.addTab(allTab, allSelected);
			actionBar.addTab(homeownerTab, !allSelected);
		}
		
		setHasOptionsMenu(true);

		contactList = (ListView) contactFrameLayout
				.findViewById(R.id.contactList);
		String[] uiBindFrom = { ContactsContract.Data.DISPLAY_NAME };
		int[] uiBindTo = { R.id.contactEntryText };

		// Created with a null cursor; rows arrive through swapCursor in onLoadFinished.
		contactsAdapter = new ContactsCursorAdapter(this, getActivity(),
				R.layout.contact_entry, null, uiBindFrom, uiBindTo, 0);
		contactList.setAdapter(contactsAdapter);

		contactList.setScrollingCacheEnabled(false);

		contactList.setOnItemClickListener(new ContactItemClickListener2(this));

		// Id 0 is the only loader used, and filterContacts and onTabSelected restart that same id
		// with the current settings.
		getLoaderManager().initLoader(0, null, this);
		((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.contact);
		((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		return contactFrameLayout;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDetach() {
		// The tabs belong to the activity's action bar, so they are removed and standard
		// navigation restored as the fragment leaves.
		actionBar.removeAllTabs();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		super.onDetach();
	}

	// Filters the contact list by names starting with the given text.
	public void filterContacts(String query) {
		searchQuery = query + "%";
		getLoaderManager().restartLoader(0, null, this);
	}

	// The search field's listeners call case 2 with its text (as typed, or emptied on losing focus).
	@Override
	public Object dispatch(int i, Object... objArr) {
		// Codes that do not match this check are passed on to the base class.
		if (i % (0xeb67ebb2 ^ SeedProvider.getSeed()) == 2) {
			filterContacts((String) objArr[0]);
			return null;
		}
		return super.dispatch(i, objArr);
	}

	@Override
	public Object invoke(int i, Object... objArr) {
		return dispatch(i, objArr);
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		Loader<Cursor> cursorLoader = null;

		// Homeowner mode queries data rows and matches data1 against both organisation strings,
		// while all mode queries aggregate contacts with has_phone_number equal to 1. Both modes
		// apply the searchQuery prefix and sort by localized display name.
		if (homeownerOnly) {
			String[] projection = { "_id", "lookup", "contact_id",
					"display_name", "data1", "photo_id" };

			String[] selectionArgs = { alternateOrganisationName,
					organisationName, searchQuery };
			cursorLoader = new CursorLoader(getActivity(),
					ContactsContract.Data.CONTENT_URI, projection,
					"data1 IN(?,?) AND display_name LIKE ?", selectionArgs,
					"display_name COLLATE LOCALIZED ASC");
		} else {
			String[] projection = { "_id", "display_name", "photo_id",
					"lookup" };

			String[] selectionArgs = { "1", searchQuery };
			cursorLoader = new CursorLoader(getActivity(),
					ContactsContract.Contacts.CONTENT_URI, projection,
					"has_phone_number= ? AND display_name LIKE ?",
					selectionArgs, "display_name COLLATE LOCALIZED ASC");
		}

		return cursorLoader;
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		contactIds.clear();

		// Collect the lookup keys of the contacts saved by this app
		ArrayList<String> phonesList = new ArrayList<String>();

		ContentResolver contentResolver = getActivity().getContentResolver();
		// A separate synchronous query on the main thread, outside the loader, that lists the
		// lookup key of each data row tagged with either organisation string. A contact with
		// several matching rows appears once per row.
		Cursor cursor = contentResolver
				.query(ContactsContract.Data.CONTENT_URI,
						new String[] { "lookup", "data1" },
						"data1 IN(?,?)", new String[] {
								organisationName, alternateOrganisationName },
						null);

		for (int i = 0; i < cursor.getCount(); i = i + 1) {
			cursor.moveToPosition(i);
			phonesList.add(cursor.getString(cursor
					.getColumnIndex("lookup")));
		}
		cursor.close();

		contactIds = phonesList;
		// The loader's cursor becomes the adapter's data only after contactIds has been rebuilt.
		contactsAdapter.swapCursor((Cursor) data);
	}

	@Override
	public void onLoaderReset(Loader loader) {
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.activity_contacts, menu);
          
        MenuItem searchItem = menu.findItem(R.id.menu_search);

		// Both version branches attach the same two listeners, which report query text changes and
		// focus changes back to this fragment.
		if (Build.VERSION.SDK_INT < 11) {
			SearchView searchView = (SearchView) searchItem.getActionView();
			searchView.setOnQueryTextListener(new ContactSearchQueryListener(
					this));

			searchView
					.setOnQueryTextFocusChangeListener(new ContactFocusListener(
							this));
		} else if (Build.VERSION.SDK_INT >= 11) {
			SearchView searchView = (SearchView) searchItem.getActionView();

			searchView.setOnQueryTextListener(new ContactSearchQueryListener(this));

			searchView
					.setOnQueryTextFocusChangeListener(new ContactFocusListener(
							this));
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_add_contact:
			Context context = this.getActivity();
			// The local values below start as null, so only the note (the organisation name) and
			// the placeholder name (Unknown) reach the editor. Each optional extra or data row is
			// added only when its value is non-null.
			String companyName = organisationName;
			String malePlus = null;
			String phoneNumber = null;
			String websiteUrl = null;
			String imageStreamPath = null;
			String streetPO = null;
			String city = null;
			
			Intent contactIntent = new Intent(ContactsContract.Intents.Insert.ACTION);
			contactIntent.setType(ContactsContract.Contacts.CONTENT_TYPE);
			contactIntent.putExtra(ContactsContract.Intents.Insert.NOTES, companyName);

			if (malePlus != null) {
				contactIntent.putExtra(ContactsContract.Intents.Insert.NAME,
						malePlus);
			} else {
				contactIntent.putExtra(ContactsContract.Intents.Insert.NAME,
						"(Unknown)");
			}
			if (phoneNumber != null) {
				contactIntent.putExtra(ContactsContract.Intents.Insert.PHONE,
						phoneNumber);
			}
			if (streetPO != null) {
				contactIntent.putExtra(ContactsContract.Intents.Insert.POSTAL,
						streetPO);
			}
			if (city != null) {
				contactIntent.putExtra(ContactsContract.Intents.Insert.EMAIL,
						city);
			}
		
			ArrayList<ContentValues> contactData = new ArrayList<ContentValues>();
			
			if (websiteUrl != null) {
                ContentValues websiteRow = new ContentValues();
                websiteRow.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE);
                websiteRow.put(ContactsContract.CommonDataKinds.Website.URL, websiteUrl);
                contactData.add(websiteRow);
            }
		
			if (imageStreamPath != null) {
				// A decodable image file is re-encoded as PNG at quality 100 and passed as a photo
				// data row; if decoding fails, no row is added.
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				Bitmap imageBitmap = BitmapFactory.decodeFile(imageStreamPath);
				if (imageBitmap != null) {
					imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
					byte[] b = stream.toByteArray();
					ContentValues row5 = new ContentValues();
					row5.put(ContactsContract.Data.MIMETYPE,
							ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
					row5.put(ContactsContract.CommonDataKinds.Photo.PHOTO, b);
					contactData.add(row5);
				}
			}
			// The DATA extra is attached only when at least one extra row was built.
			if (contactData.size() > 0) {
				contactIntent.putExtra(ContactsContract.Intents.Insert.DATA,
						contactData);
			}

			// The activity is used as the context to open the system insert screen, and returning
			// true marks the item as handled.
			context.startActivity(contactIntent);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stored so that onCreateView can restore which tab starts selected.
		outState.putBoolean("ALL_SELECTED", allSelected);
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction transaction) {
		
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction transaction) {
		// Any tab other than allTab counts as the homeowner tab.
		if (tab.equals(allTab)) {
			allSelected = true;
			homeownerOnly = false;
		} else {
			allSelected = false;
			homeownerOnly = true;
		}
		// Restarts only while the fragment is added to its activity; the new flag takes effect
		// when onCreateLoader builds the next query.
		if (isAdded()) {
			getLoaderManager().restartLoader(0, null, this);
		}
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction transaction) {
		
	}
	
}
