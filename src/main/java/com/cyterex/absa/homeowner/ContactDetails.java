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
    // a bank app entry of the menu: its package, message name and store links
    public String packageName;
    public String messageName;
    public String marketUrl;
    public String storeUrl;

    // case 2 is the bank's own advisor number, as PhoneNumberHelper gives it
    public static Object dispatch(int code, Object... args) {
        return PhoneNumberHelper.dispatchInternal(code, args);
    }
}
