package com.cyterex.absa.homeowner;

import android.net.Uri;

/**
 * One row of the contacts list: the contact's name and detail, its lookup uri and its id.
 */
public class TipVideo {
    public String title;
    public String detail;
    public Uri lookupUri;
    public String contactId;
}
