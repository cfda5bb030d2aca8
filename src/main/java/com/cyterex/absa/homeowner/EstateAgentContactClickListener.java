/*
 * Handles a tap on an estate agent's details by opening the system screen for adding a new
 * contact, prefilled from the fragment's agentInfo. onClick passes the view through dispatch, and
 * dispatch builds and starts the insert intent. The static mixBits is separate from this path: it
 * runs RadioGroupClickListener.adjust a number of times that depends on SeedHolder.value and the
 * key.
 */
package com.cyterex.absa.homeowner;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.ContactsContract;
import android.view.View;

import com.cyterex.absa.homeowner.search.details.EstateAgentDeatailsFragment;
import com.cyterex.absa.homeowner.settings.MyContactsFragment;

import java.util.ArrayList;

public class EstateAgentContactClickListener implements View.OnClickListener
{
    /**
     * amt is a remainder of 8, so it lies between -7 and 7. a grows by 4 per pass, so adjust runs
     * once for amt 1 to 4, twice for 5 to 7, and never for 0 or less.
     */
    public static void mixBits(int key) {
		int amt = TransferCostsFormatter.compute(SeedHolder.value, key) % 8;
		int a = 0;
		while (a < amt) {
			RadioGroupClickListener.adjust(key);
			// adds 4 to a using only bitwise operations
			int b = 4;
			while (b != 0) {
				int c = a ^ b;
				b = (a & b) << 1;
				a = c;
			}
		}
	}

    /**
     * The fragment supplies both the agent record and the activity that launches the insert
     * screen.
     */
    public final EstateAgentDeatailsFragment fragment;

    public EstateAgentContactClickListener(EstateAgentDeatailsFragment agentDeatailsFragment)
    {
        this.fragment = agentDeatailsFragment;
    }

    private Object dispatch(int _methodId, java.lang.Object... args) {
    			// The case that runs depends on the remainder of the id modulo a value derived
    			// from SeedProvider.seed(); any id that matches no case returns null and does
    			// nothing.
    			switch(_methodId % (SeedProvider.seed() ^ (0xeb67ebb2))){
    case 1180:
    {
        final View v = (View)args[0];
        // With no agent loaded the tap is ignored, so nothing below can read a null agentInfo.
        if (fragment.agentInfo != null)
        {
            Context context = fragment.getActivity();
            String contactName = fragment.agentInfo.name;
            String phoneNumber = fragment.agentInfo.phone;
            // String concatenation never yields null, so the postal extra below is always added.
            String postAddress = fragment.agentInfo.address + " " +
                fragment.agentInfo.postcode;
            Bitmap contactPhoto = BitmapFactory.decodeFile(fragment.agentInfo.logo);
            String emailAddress = null;
            String website = null;
            // Insert.ACTION opens the contacts app's editor prefilled with these extras; nothing
            // is saved until the user confirms there.
            Intent in = new Intent(ContactsContract.Intents.Insert.ACTION);
            in.setType(ContactsContract.Contacts.CONTENT_TYPE);
            // The organisation name is stored as the contact's note, whatever agent is shown.
            in.putExtra(ContactsContract.Intents.Insert.NOTES, MyContactsFragment.organisationName);
            if (contactName != null)
            {
                in.putExtra(ContactsContract.Intents.Insert.NAME, contactName);
            }
            else
            {
                // A contact needs some display name, so a missing agent name becomes the
                // placeholder "(Unknown)".
                in.putExtra(ContactsContract.Intents.Insert.NAME, "(Unknown)");
            }
            if (phoneNumber != null)
                in.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber);
            if (postAddress != null)
                in.putExtra(ContactsContract.Intents.Insert.POSTAL, postAddress);
            if (emailAddress != null)
                in.putExtra(ContactsContract.Intents.Insert.EMAIL, emailAddress);
            ArrayList<ContentValues> contactData = new ArrayList<ContentValues>();
            if (website != null)
            {
                ContentValues photo = new ContentValues();
                photo.put(android.provider.ContactsContract.Data.MIMETYPE,
                    android.provider.ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE);
                photo.put(android.provider.ContactsContract.CommonDataKinds.Website.URL,
                    website);
                contactData.add(photo);
            }
            // The DATA extra is attached only when there are rows, so an empty list is never sent.
            if (contactData.size() > 0)
            {
                in.putExtra(ContactsContract.Intents.Insert.DATA, contactData);
            }
            context.startActivity(in);
        }
        return null;
    }
    		}
    		return null;
	}

	/* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v)
    {
        // The clicked view is forwarded as args[0] of the dispatch case.
        dispatch(69098, v);
    }

    public Object invoke(int _methodId, java.lang.Object... args) {
		return dispatch(_methodId, args);
	}
}
