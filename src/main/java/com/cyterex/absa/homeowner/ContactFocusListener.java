/*
 * Clears the contacts fragment's search query when a watched view loses focus, then hands the
 * empty query back to the fragment via dispatch code 49184; gaining focus changes nothing.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.settings.MyContactsFragment;

public class ContactFocusListener implements View.OnFocusChangeListener {

    public final MyContactsFragment fragment;

    public ContactFocusListener(MyContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            fragment.searchQuery = "";
            fragment.dispatch(49184, fragment.searchQuery);
        }
    }

    /**
     * Only remainder 1246 acts, expecting args[0] as a View and args[1] as a Boolean.
     */
    public Object dispatch(int i, Object... args) {
        switch (i % (0xeb67ebb2 ^ Utils.sSeed())) {
            case 1246:
                onFocusChange((View) args[0], (Boolean) args[1]);
                return null;
            default:
                return null;
        }
    }

}
