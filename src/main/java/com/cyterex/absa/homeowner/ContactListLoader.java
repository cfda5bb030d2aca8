/*
 * Fills a contact fragment's list from a cursor, sorts it, installs a freshly coloured sectioned
 * adapter on the fragment's list view, then drops loader 0. A separate static helper converts a
 * photo's EXIF orientation tag into a rotation in degrees.
 */
package com.cyterex.absa.homeowner;

import android.database.Cursor;
import android.media.ExifInterface;
import android.provider.ContactsContract;
import android.support.v4.content.ContextCompat;

import com.cyterex.absa.homeowner.contacts.ContactListFragment;

import java.io.IOException;
import java.util.Collections;

public class ContactListLoader implements Runnable
{
	public final ContactListFragment fragment;
	 
    public final Cursor cursor;
 
    public ContactListLoader(ContactListFragment fragment, Cursor cursor)
    {
        this.fragment = fragment;
        this.cursor = cursor;
    }
    
    @Override
    public void run()
    {
        // Clearing first keeps a repeated run from duplicating entries.
        fragment.contacts.clear();
         
        // Reads from the cursor's current position to its end and leaves it open; columns are
        // taken by position as id, lookup key, title and detail.
        while(cursor.moveToNext())
        {
            TipVideo contact = new TipVideo();
             
            long id = cursor.getLong(0);
            String key = cursor.getString(1);
            contact.lookupUri = ContactsContract.Contacts.getLookupUri(id, key);
     
            contact.title = cursor.getString(2);
            contact.detail = cursor.getString(3);
     
        
            fragment.contacts.add(contact);
        }
 
        // Sorting happens before the adapter is built, so the adapter receives the list already in
        // comparator order.
        Collections.sort(fragment.contacts, new ContactComparator(this));
        fragment.adapter = new ContactListAdapter(fragment.getActivity(), fragment.getLayoutInflater(), fragment.contacts);
 
        int sectionTextColor = ContextCompat.getColor(fragment.getActivity(), R.color.white);
        ((SectionedListAdapter) fragment.adapter).backgroundColor = sectionTextColor;
        ((SectionedListAdapter) fragment.adapter).textColor = ContextCompat.getColor(fragment.getActivity(), R.color.black);
        
        fragment.adapter.dividerColor = ContextCompat.getColor(fragment.getActivity(), android.R.color.darker_gray);
 
        fragment.listView.setAdapter(fragment.adapter);
        // The adapter also serves as the scroll listener.
        fragment.listView.setOnScrollListener(fragment.adapter);
 
        fragment.getLoaderManager().destroyLoader(0);
    }

    // Routes a request code to the matching member
    public Object dispatch(int request, Object... params)
    {
        switch (request % (0xeb67ebb2 ^ DispatchKey.value()))
        {
            case 1615:
                run();
                return null;

            default:
                return null;
        }
    }

	/**
	 * Returns 0 for a null path, an unreadable file, a missing orientation tag (read as -1) or any
	 * orientation other than the three rotations; e.g. ORIENTATION_ROTATE_90 gives 90.
	 */
	public static int getRotationDegrees(String photo) 
	{
		int degrees = 0;
		
		if (photo == null)
			return degrees;
		
		ExifInterface exif;
		
		try
		{
			exif = new ExifInterface(photo);
		}
		catch (IOException E)
		{
			return degrees;
		}
		
		if (exif == null) 
			return degrees;
		
		int attr = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);

		if (attr != -1) 
		{
			switch (attr) 
			{
				case ExifInterface.ORIENTATION_ROTATE_180:
					degrees = 180;
					break;
					
				case ExifInterface.ORIENTATION_ROTATE_90:
					degrees = 90;
					break;
					
				case ExifInterface.ORIENTATION_ROTATE_270:
					degrees = 270;
					break;
			}
		}

		return degrees;
	}
}
