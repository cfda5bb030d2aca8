/*
 * Handles a click on a PropertySearchFilterPanel by checking the suburb list obtained through
 * OverlayPageListener. An empty list sets an error on the panel's input field and invokes the
 * panel with one opcode. Otherwise the soft keyboard is hidden first and the panel is invoked with
 * another opcode. The static readStoredDouble reads a stored string through PropertyMapPresenter
 * and parses it as a double.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ValidatingClickListener implements View.OnClickListener {

    public final PropertySearchFilterPanel panel;

    public static Object readStoredDouble(int opcode, Object... args) {
        switch (opcode % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 2: {
                Context context = (Context) args[0];
                String key = (String) args[1];
                // args[2] must be a Double; an Integer there fails the cast.
                double defValue = (Double) args[2];

                // The default goes in as its text form, for example 1.5 as "1.5", so getting that
                // text back parses to the same number.
                String value = (String) PropertyMapPresenter.getStoredValue(63236, context, key, String.valueOf(defValue));
                double result = defValue;

                try {
                    result = Double.parseDouble(value);
                } catch (NumberFormatException e) {
                    // keep the default when the stored value is not a number
                }
                return result;
            }
        }
        return null;
    }

    public ValidatingClickListener(PropertySearchFilterPanel panel) {
        this.panel = panel;
    }

    private Object dispatch(int opcode, Object... args) {
        switch (opcode % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 1180: {
                View v = (View) args[0];

                // The suburb list comes from a static call, so its contents are shared rather than
                // owned by this panel.
                SuburbList suburbs = (SuburbList) OverlayPageListener.getSuburbList(163942);
                boolean isEmpty = suburbs.suburbs.isEmpty();

                if (isEmpty) {
                    panel.inputField.setError(panel.context.getString(ResourceIds.errorMessageId));
                    panel.invoke(154579);
                } else {
                    InputMethodManager imm = (InputMethodManager) panel.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The input field's window token identifies the window whose keyboard is
                    // hidden; flag 0 adds no conditions.
                    imm.hideSoftInputFromWindow(panel.inputField.getWindowToken(), 0);
                    panel.invoke(175656);
                }
                break;
            }
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        dispatch(153410, v);
    }

    public Object invoke(int opcode, Object... args) {
        return dispatch(opcode, args);
    }
}
