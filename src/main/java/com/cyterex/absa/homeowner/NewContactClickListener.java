/*
 * Click handler that opens the system screen for inserting a new contact from a contact list
 * fragment, with the notes field pre-filled from MyContactsFragment's static organisation name.
 */
package com.cyterex.absa.homeowner;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import com.cyterex.absa.homeowner.contacts.ContactListFragment;
import com.cyterex.absa.homeowner.settings.MyContactsFragment;

public class NewContactClickListener implements View.OnClickListener {

    public final ContactListFragment fragment;

    public NewContactClickListener(ContactListFragment fragment) {

        this.fragment = fragment;
    }

    /**
     * The branch is the id modulo a SeedProvider-derived value, and ids that reach no case do
     * nothing.
     */
    private Object handleClick(int NewContactClickListener_onClick_method_id, Object... args) {
        switch (NewContactClickListener_onClick_method_id % (0xeb67ebb2 ^
                SeedProvider.value())) {
            case 1180:
                View v = (View) args[0];
                // open the system screen for adding a new contact
                Intent intent = new Intent(Intent.ACTION_INSERT,
                        ContactsContract.Contacts.CONTENT_URI);

                // The static field is read at click time, so the value inserted is whatever was
                // last stored there.
                intent.putExtra(ContactsContract.Intents.Insert.NOTES,
                        MyContactsFragment.organisationName);


                fragment.startActivity(intent);
                break;
        }

        return null;
    }

    @Override
    public void onClick(View v) {
        handleClick(188540, v);
    }

    public Object dispatch(int method_id, Object... args) {
        return handleClick(method_id, args);
    }
}
