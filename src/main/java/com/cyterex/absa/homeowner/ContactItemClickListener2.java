/*
 * Opens the system contact viewer for the row tapped in the contacts list of MyContactsFragment.
 * onItemClick passes its arguments as an array into handleItemClick. That method unpacks them by
 * position and reads the row from the fragment adapter's current cursor.
 */
package com.cyterex.absa.homeowner;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;

import com.cyterex.absa.homeowner.settings.MyContactsFragment;

public class ContactItemClickListener2 implements AdapterView.OnItemClickListener {

  public final MyContactsFragment fragment;

  public ContactItemClickListener2(MyContactsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    handleItemClick(66843, parent, view, position, id);
  }

  private Object handleItemClick(int seedSwitch, Object... args) {
    switch (seedSwitch % (0xeb67ebb2 ^ SeedProvider.seed())) {
      case 1267:
        // Arguments must come in the order parent, view, position, id, with a boxed Integer and a
        // boxed Long, or the casts fail for any caller of dispatch.
        AdapterView parent = (AdapterView) args[0];View view = (View) args[1];int position = (Integer) args[2];long id = (Long) args[3];
        Cursor cursor = fragment.contactsAdapter.getCursor();

        // If the cursor cannot move to that position, for example one past its last row, no
        // activity is started.
        if (cursor.moveToPosition(position)) {
          String lookup = cursor
              .getString(cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY));
          int contactId = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts._ID));

          Intent intent = new Intent(Intent.ACTION_VIEW);
          // The URI carries both the row's _ID and its LOOKUP_KEY, so the viewer is given both
          // ways to find the contact.
          Uri uri = ContactsContract.Contacts.getLookupUri(contactId, lookup);
          intent.setData(uri);
          fragment.startActivity(intent);
        }
    }
    return null;
  }

  public Object dispatch(int seedSwitch, Object... args) {
    return handleItemClick(seedSwitch, args);
  }
}
