/*
 * Opens the platform's insert-contact screen when a view is clicked, and puts the organisation
 * name held statically by MyContactsFragment into the notes extra. Both onClick and dispatch go
 * through handle, which picks a branch from the selector's remainder.
 */
package com.cyterex.absa.homeowner;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import com.cyterex.absa.homeowner.contacts.AppContacts;
import com.cyterex.absa.homeowner.settings.MyContactsFragment;

public class AddContactClickListener implements View.OnClickListener {

    public final AppContacts contacts;

    public AddContactClickListener(AppContacts contacts) {
        this.contacts = contacts;
    }

    // Routes a selector to the matching handler branch.
    private Object handle(int selector, Object... args) {
        switch (selector % (0xeb67ebb2 ^ DispatchKey.value())) {
        case 1180:
            Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
            // The organisation name is read when the click happens, so whatever value the static
            // field holds at that moment is used.
            intent.putExtra("notes", MyContactsFragment.organisationName);
            contacts.startActivity(intent);
            return null;
        default:
            return null;
        }
    }

    @Override
    public void onClick(View v) {
        handle(122964, v);
    }

    public Object dispatch(int selector, Object... args) {
        return handle(selector, args);
    }

}
