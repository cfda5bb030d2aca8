/*
 * Opens the tapped contact in whatever app handles its URI. onItemClick packs the click into an
 * argument array, and handle looks up the entry at the tapped position in the fragment's contacts
 * list.
 */
package com.cyterex.absa.homeowner;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cyterex.absa.homeowner.contacts.ContactListFragment;

public class ContactItemClickListener3 implements AdapterView.OnItemClickListener {

    public final ContactListFragment fragment;

    public ContactItemClickListener3(ContactListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.handle(216731, new Object[]{parent, view, Integer.valueOf(position), Long.valueOf(id)});
    }

    public Object dispatch(int key, Object... args) {
        return this.handle(key, args);
    }

    private Object handle(int key, Object... args) {
        switch (key % (SeedProvider.seed() ^ 0xEB67EBB2)) {
            case 1267: {
                // args[2] is the boxed position, and it must be a valid index into
                // fragment.contacts or get throws IndexOutOfBoundsException.
                TipVideo video = this.fragment.contacts.get(((Integer) args[2]).intValue());
                Intent intent = new Intent("android.intent.action.VIEW");

                intent.setData(video.lookupUri);
                // If no installed activity accepts ACTION_VIEW for this URI, startActivity throws
                // ActivityNotFoundException to the caller.
                this.fragment.startActivity(intent);
            }
        }
        return null;
    }
}
