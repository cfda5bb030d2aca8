package com.cyterex.absa.homeowner;

import android.graphics.Bitmap;

/**
 * Copied into the insert-contact screen; name and phone may be null.
 */
public class ContactDetails
{
    public String name;
    public String phone;
    public String addressLine1;
    public String addressLine2;
    public Bitmap photo;
}
