/*
 * Fixed content URIs for notes held by the app's content provider: the collection, the same
 * address with a trailing slash, and an item pattern in which '#' matches a numeric id under
 * UriMatcher.
 */
package com.cyterex.absa.homeowner;

import android.net.Uri;
import android.provider.BaseColumns;

public final class NoteContract implements BaseColumns {
   public static final Uri CONTENT_URI;
   public static final Uri CONTENT_URI_SLASH;
   public static final Uri ID_URI_PATTERN;
   // The names the callers use for the collection and the insert base.
   public static final Uri contentUri;
   public static final Uri BASE_URI;

   static {
      CONTENT_URI = Uri.parse("content://com.cyterex.provider.absa/note");
      CONTENT_URI_SLASH = Uri.parse("content://com.cyterex.provider.absa/note/");
      ID_URI_PATTERN = Uri.parse("content://com.cyterex.provider.absa/note//#");
      contentUri = CONTENT_URI;
      BASE_URI = CONTENT_URI_SLASH;
   }
}
