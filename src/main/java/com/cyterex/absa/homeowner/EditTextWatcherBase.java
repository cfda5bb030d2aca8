package com.cyterex.absa.homeowner;

import android.widget.EditText;

/**
 * The amount field watcher under the name the living expenses watcher extends.
 */
public class EditTextWatcherBase extends CustomEtWatcher {

    public EditTextWatcherBase(EditText owner) {
        super(owner);
    }
}
