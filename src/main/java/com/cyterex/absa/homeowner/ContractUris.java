package com.cyterex.absa.homeowner;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Content URIs of the app video tour rows (table APP_VIDEO_TOUR) served by HomeOwnerProvider.
 * BASE_URI is the base that new row ids are appended to; the others all name the table.
 */
public final class ContractUris implements BaseColumns {
    public static final Uri VIDEOS_URI = Uri.parse("content://com.cyterex.provider.absa/app_video_tour");
    public static final Uri BASE_URI = Uri.parse("content://com.cyterex.provider.absa/app_video_tour/");
    public static final Uri VIDEO_TOUR_URI = VIDEOS_URI;
    public static final Uri LIST_URI = VIDEOS_URI;
    public static final Uri listings = VIDEOS_URI;
    public static final Uri contractUri = VIDEOS_URI;
}
