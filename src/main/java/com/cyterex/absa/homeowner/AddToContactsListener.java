/*
 * When the view is clicked, this opens the system contact-insert screen filled in with the agent
 * from the owning property-details fragment. It passes the agent's name, phone, address joined
 * with postcode, and the organisation name as notes. Clicks and dispatch calls both go through
 * handle, which picks a branch from the remainder of the selector. Any selector that matches no
 * branch does nothing and returns null.
 */
package com.cyterex.absa.homeowner;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cyterex.absa.homeowner.search.details.PropertyDetailsFragment;
import com.cyterex.absa.homeowner.settings.MyContactsFragment;

import java.util.ArrayList;

public final class AddToContactsListener implements View.OnClickListener {
    private final PropertyDetailsFragment owner;

    public AddToContactsListener(PropertyDetailsFragment propertyDetailsFragment) {
        this.owner = propertyDetailsFragment;
    }

    public Object dispatch(int n, Object ... objectArray) {
        return this.handle(n, objectArray);
    }

    private Object handle(int n, Object ... objectArray) {
        switch (n % (0xeb67ebb2 ^ SeedProvider.value())) {
            case 1180: {
                View view = (View)objectArray[0];
                PropertyDetailsFragment propertyDetailsFragment = this.owner;
                // A null address or postcode becomes an empty string, so the joined value is never
                // null. For example, "12 Main Rd" and "2000" give "12 Main Rd2000" with no
                // separator, and both null give "".
                String string6 = new StringBuilder()
                        .append(propertyDetailsFragment.details.agentAddress == null ? "" : propertyDetailsFragment.details.agentAddress)
                        .append(propertyDetailsFragment.details.agentPostcode != null ? propertyDetailsFragment.details.agentPostcode : "")
                        .toString();
                Context context = propertyDetailsFragment.context;
                String string7 = propertyDetailsFragment.details.agentName;
                String string9 = propertyDetailsFragment.details.agentPhone;
                // Email and website are fixed at null, so the email extra and the website data row
                // below are never added.
                String string8 = null;
                String website = null;
                // A missing agent name is shown as "(Unknown)" instead of being left blank.
                Intent intent = new Intent("android.intent.action.INSERT").setType("vnd.android.cursor.dir/contact")
                        .putExtra("notes", MyContactsFragment.organisationName)
                        .putExtra("name", string7 == null ? "(Unknown)" : string7);
                if (string9 != null) {
                    intent.putExtra("phone", string9);
                }
                // string6 comes from a StringBuilder and so is never null, which means the postal
                // extra is always set, possibly to "".
                if (string6 != null) {
                    intent.putExtra("postal", string6);
                }
                if (string8 != null) {
                    intent.putExtra("email", string8);
                }
                ArrayList<ContentValues> arrayList = new ArrayList<ContentValues>();
                if (website != null) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("mimetype", "vnd.android.cursor.item/website");
                    contentValues.put("data1", website);
                    arrayList.add(contentValues);
                }
                // The data extra is attached only when at least one extra row was built.
                if (arrayList.size() > 0) {
                    intent.putExtra("data", arrayList);
                }
                // The activity is started from the fragment's context, and startActivity throws if
                // no app handles the insert intent.
                context.startActivity(intent);
                return null;
            }
            default:
                return null;
        }
    }

    @Override
    public final void onClick(View view) {
        this.handle(40994, view);
    }
}
