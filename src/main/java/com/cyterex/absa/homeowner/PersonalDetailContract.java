package com.cyterex.absa.homeowner;

import android.net.Uri;
import android.provider.BaseColumns;

public final class PersonalDetailContract implements BaseColumns {
    public static final Uri personalDetailUri = Uri.parse("content://com.cyterex.provider.absa/personal_detail");
    public static final Uri personalDetailIdUri = Uri.parse("content://com.cyterex.provider.absa/personal_detail//#");
    public static final Uri personalDetailPathUri = Uri.parse("content://com.cyterex.provider.absa/personal_detail/");
    public static final String[] columns = new String[]{"", "title", "first_name", "last_name", "mobile", "email", "photo"};
    public static final String[] defaultArgs = new String[]{null};
}
