package com.cyterex.absa.homeowner;

import android.net.Uri;
import android.provider.BaseColumns;

public final class RatingContract implements BaseColumns{
	public static final Uri ratingUri = Uri.parse("content://com.cyterex.provider.absa/rating");
	public static final Uri ratingPathUri = Uri.parse("content://com.cyterex.provider.absa/rating/");

	public static final Uri ratingItemUri = Uri.parse("content://com.cyterex.provider.absa/rating//#");

}
