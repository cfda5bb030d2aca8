package com.cyterex.absa.homeowner;

import android.net.Uri;
import android.provider.ContactsContract;

import com.cyterex.absa.homeowner.settings.MyContactsFragment;

/**
 * The contact queries of the contacts tabs. uri, projection and selection: every contact with a
 * phone number (All tab). PROJECTION and SELECTION_ARGS: the data rows whose data1 is one of the
 * organisation names this app saves contacts under (Homeowner tab), as MyContactsFragment asks
 * for them. Both projections give the contact id, lookup key, name and a detail, in that order.
 */
public final class ContactQuery {
    public static final Uri uri = ContactsContract.Contacts.CONTENT_URI;
    public static final String[] projection = {"_id", "lookup", "display_name", "photo_thumb_uri"};
    public static final String selection = "has_phone_number=1";

    public static final String[] PROJECTION = {"contact_id", "lookup", "display_name", "data1"};
    public static final String[] SELECTION_ARGS = {MyContactsFragment.alternateOrganisationName,
            MyContactsFragment.organisationName, "%"};

    private ContactQuery() {
    }
}
