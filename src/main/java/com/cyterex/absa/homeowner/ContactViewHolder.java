package com.cyterex.absa.homeowner;

import android.widget.TextView;

import com.cyterex.absa.homeowner.contacts.CircularContactView;

public class ContactViewHolder {
    public CircularContactView contactPhoto;
    public TextView titleView;
    public TextView subtitleView;
    public TextView headerView;

    public ContactViewHolder(ContactListAdapter adapter) {
    }

    public static long xor(long a, long b) {
        return (a | b) & (~a | ~b);
    }
}
