/*
 * Turns a loaded contacts cursor into the fragment's sorted contact list and shows it. Each row
 * becomes one TipVideo, read by column position: 0 contact id, 1 lookup key, 2 name, 3 detail. The
 * list is then sorted by NameComparator and handed to a new ContactListAdapter, which is styled
 * and attached to the list view before loader 0 is destroyed.
 */
package com.cyterex.absa.homeowner;

import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.v4.content.ContextCompat;

import com.cyterex.absa.homeowner.contacts.AppContacts;

import java.util.Collections;

/**
 * Fills the Homeowner contacts tab from a loaded ContactQuery cursor (contact id, lookup key,
 * name, detail), sorted by name, the way ContactListLoader fills the All tab.
 */
public class CursorUpdateRunnable implements Runnable {
    public final AppContacts fragment;
    public final Cursor cursor;

    public CursorUpdateRunnable(AppContacts fragment, Cursor cursor) {
        this.fragment = fragment;
        this.cursor = cursor;
    }

    @Override
    public void run() {
        // Clearing first stops a second run from appending duplicate rows.
        fragment.tipVideos.clear();
        // Rows are read from the cursor's current position onward, so a fresh cursor yields every
        // row.
        while (cursor.moveToNext()) {
            TipVideo contact = new TipVideo();
            // The id and lookup key together make the contact's lookup URI.
            contact.lookupUri = ContactsContract.Contacts.getLookupUri(cursor.getLong(0), cursor.getString(1));
            contact.title = cursor.getString(2);
            contact.detail = cursor.getString(3);
            fragment.tipVideos.add(contact);
        }
        // The list is sorted before the adapter is built, so the adapter shows it in name order.
        Collections.sort(fragment.tipVideos, new NameComparator(this));
        fragment.adapter = new ContactListAdapter(fragment.getActivity(), fragment.getLayoutInflater(), fragment.tipVideos);
        ((SectionedListAdapter) fragment.adapter).backgroundColor = ContextCompat.getColor(fragment.getActivity(), R.color.white);
        ((SectionedListAdapter) fragment.adapter).textColor = ContextCompat.getColor(fragment.getActivity(), R.color.black);
        fragment.adapter.dividerColor = ContextCompat.getColor(fragment.getActivity(), android.R.color.darker_gray);
        fragment.listView.setAdapter(fragment.adapter);
        // The adapter is also the list's scroll listener.
        fragment.listView.setOnScrollListener(fragment.adapter);
        fragment.getLoaderManager().destroyLoader(0);
    }
}
