/*
 * Orders contact entries for a sectioned list by the uppercase first letter of their title, then
 * by the full title; a null or empty title sorts as a space, ahead of letters.
 */
package com.cyterex.absa.homeowner;

import android.text.TextUtils;

import java.util.Comparator;

public class ContactComparator implements Comparator<TipVideo>
{
    public ContactComparator(ContactListLoader loader)
    {
    }

    /**
     * Returns false for every input, so isEnabled is false too.
     */
    public static boolean matches(int value)
    {
        return false;
    }

    @Override
    public int compare(TipVideo contact1, TipVideo contact2)
    {
        char letter1;
        char letter2;
         
        if (TextUtils.isEmpty(contact1.title))
        {
            letter1 = ' ';
        }
        else
        {
            letter1 = contact1.title.charAt(0);
        }
         
        if (TextUtils.isEmpty(contact2.title))
        {
            letter2 = ' ';
        }
        else
        {
            letter2 = contact2.title.charAt(0);
        }
         
        // Example: "apple" against "Banana" gives 'A' minus 'B' = -1, so case does not split
        // sections; "apple" against "Apple" ties here and falls to the case-sensitive full
        // compare, where 'a' - 'A' = 32 puts "Apple" first.
        int diff = Character.toUpperCase(letter1) - Character.toUpperCase(letter2);
        if (diff == 0)
        {
            // a contact without a name compares as an empty one
            diff = (contact1.title == null ? "" : contact1.title).compareTo(contact2.title == null ? "" : contact2.title);
        }
         
        return diff;
    }

    // Routes a request code to the matching member
    public Object dispatch(int request, Object... params)
    {
        // Remainders 1 and 352 both run compare with params[0] and params[1].
        switch (request % (0xeb67ebb2 ^ DispatchKey.value()))
        {
            case 1:
                return compare((TipVideo) params[0], (TipVideo) params[1]);

            case 352:
                return compare((TipVideo) params[0], (TipVideo) params[1]);

            default:
                return null;
        }
    }

    // matches under the name its callers use.
    public static boolean isEnabled(int value) {
        return matches(value);
    }
}
