package com.cyterex.absa.homeowner;

import android.net.Uri;

/**
 * The listings of the favourites list in the content provider.
 */
public class ConvertSequenceTransformer {
    public static final Uri sortUri = Uri.parse("content://com.cyterex.provider.absa/propertySearchList/" + SortOptionListener.FAVOURITES);
}
