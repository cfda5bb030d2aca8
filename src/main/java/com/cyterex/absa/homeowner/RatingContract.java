/*
 * Content URIs for the rating table of the app's provider. Several alias names point at the same
 * collection URI and at the trailing-slash path URI.
 */
package com.cyterex.absa.homeowner;

import android.net.Uri;
import android.provider.BaseColumns;

public final class RatingContract implements BaseColumns{
	public static final Uri ratingUri = Uri.parse("content://com.cyterex.provider.absa/rating");
	public static final Uri ratingPathUri = Uri.parse("content://com.cyterex.provider.absa/rating/");

	public static final Uri ratingItemUri = Uri.parse("content://com.cyterex.provider.absa/rating//#");
	// The names the callers use for the collection and the insert base.
	public static final Uri CONTENT_URI = ratingUri;
	public static final Uri contentUri = ratingUri;
	public static final Uri ratingsUri = ratingUri;
	/**
	 * BASE_URI is the only alias with the trailing slash; the other three share the bare
	 * collection URI.
	 */
	public static final Uri BASE_URI = ratingPathUri;

}
