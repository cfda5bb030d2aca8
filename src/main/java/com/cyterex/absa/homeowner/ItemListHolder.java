/*
 * Holds a contact list; bitOr(a, b) equals a | b, e.g. bitOr(5, 3) = 8 − 1 = 7.
 */
package com.cyterex.absa.homeowner;

import java.util.ArrayList;

public class ItemListHolder {
    public ArrayList<ContactDetails> items = new ArrayList<>();

    public static int bitOr(int a, int b) {
        return a + b - (a & b);
    }
}
