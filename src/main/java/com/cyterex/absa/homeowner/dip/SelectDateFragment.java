package com.cyterex.absa.homeowner.dip;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import com.cyterex.absa.homeowner.InvokeHandler;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SeedProvider;

import java.util.Calendar;

/**
 * Date picker dialog that allows only today or earlier and passes the chosen date to an
 * InvokeHandler. Each entry point goes through handle, which branches on the remainder of the
 * selector modulo a value mixed with SeedProvider.seedValue(), so the selector constants only work
 * together with that seed.
 */
public class SelectDateFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private InvokeHandler listener;

    private Object handle(int RANDOM, Object... args) {
        switch (RANDOM % (0xeb67ebb2 ^ SeedProvider.seedValue())) {

            case 172: {

                DatePickerDialog datePickerDialog = (DatePickerDialog) args[0];
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    // Caps the picker at the current instant so no future date can be chosen.
                    // getDatePicker() exists only from HONEYCOMB, so older devices get no cap.
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                }
                return null;
            }    

            case 1: {

                int year = (Integer) args[0];
                int month = (Integer) args[1];
                int day = (Integer) args[2];
                // With no listener set, the chosen date is silently dropped.
                if (listener != null) {
                    // The order is day, month, year, the reverse of the parameters. The month here
                    // is already 1-based.
                    listener.invoke(46755, day, month, year);
                }
                return null;
            }    

            case 2: {

                // Replaces any earlier listener. Passing null clears it.
                listener = (InvokeHandler) args[0];
                return null;
            }    

            case 10: {

                Bundle savedInstanceState = (Bundle) args[0];
                // Use the current date as the default date in the dialog
                final Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                // Create a new instance of DatePicker Dialog with the calendar dialog theme
                DatePickerDialog dialog = new DatePickerDialog(getActivity(),
                        R.style.CalenderDialogTheme, this, year, month, day);
                // the dialog itself handles the click on the ok button
                dialog.setButton(DatePickerDialog.BUTTON_POSITIVE, getString(R.string.ok), dialog);
                // The cap is applied before the dialog is returned, so the first display is
                // already limited.
                setMaxDate(dialog);
                // Return the DatePickerDialog created
                return dialog;
            }    

            case 1217: {

                DatePicker view = (DatePicker) args[0];
                int year = (Integer) args[1];
                int month = (Integer) args[2];
                int day = (Integer) args[3];
                // DatePicker months are zero-based
                populateSetDate(year, month + 1, day);
                return null;
            }    

        }
        return null;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void setMaxDate(DatePickerDialog dialog) {
        handle(86826, dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return (Dialog) handle(44508, savedInstanceState);
    }

    /**
     * To update the selected Year, Month and Date values to the corresponding listener
     *
     * @param view - date picker view
     * @param year - selected year
     * @param month - selected month
     * @param day - selected day
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        handle(64451, view, year, month, day);
    }

    /**
     * To pass the date values to the listener
     *
     * @param year - selected year
     * @param month - selected month
     * @param day - selected day
     */
    public void populateSetDate(int year, int month, int day) {
        handle(37473, year, month, day);
    }

    /**
     * To set the listener for this fragment
     *
     * @param listener - date listener
     */
    public void seDateListener(InvokeHandler listener) {
        handle(196730, listener);
    }

    public Object dispatch(int RANDOM, Object... args) {
        return handle(RANDOM, args);
    }

}
