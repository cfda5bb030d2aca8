package com.cyterex.absa.homeowner;

/**
 * Keys under which list rows keep objects in their view tags.
 */
public class ViewTags {
    public static final int VIEW_HOLDER = R.id.view_holder;
}
