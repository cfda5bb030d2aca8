package com.cyterex.absa.homeowner;

import android.widget.EditText;

/**
 * Holds the input field that the decoded slider label is put into.
 */
public class InputFieldHolder {
    public static EditText inputField;
}
