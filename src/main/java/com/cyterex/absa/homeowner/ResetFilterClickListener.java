/*
 * Handles a tap on the reset filter control of the sort favourite list screen by showing a warning
 * dialog through DialogHelper. Only confirming checks the fragment's sort-by-date button;
 * cancelling leaves everything as it was. The outer listener and both dialog buttons each route
 * their callback through a private handleClick. A fixed selector, taken modulo a seed-derived
 * divisor, picks the case.
 */
package com.cyterex.absa.homeowner;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.favourite.SortFavouriteListFragment;

/**
 * Listener for reset filter checkbox click
 *
 */
public class ResetFilterClickListener implements View.OnClickListener
{
    public final SortFavouriteListFragment fragment;

    public ResetFilterClickListener(SortFavouriteListFragment sortFavouriteListFragment)
    {
        fragment = sortFavouriteListFragment;
    }

    // Runs the click action only when the selector resolves to its case
    private Object handleClick(int code, Object... args)
    {
        // The tap acts only for remainder 1180; otherwise no dialog is shown and null is returned.
        switch (code % (0xeb67ebb2 ^ SeedProvider.baseSeed()))
        {
            case 1180:
            {
                View view = (View) args[0];
                DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener()
                {
                    // Inside the anonymous class this private handleClick hides the outer one, so
                    // the calls below reach this method, which acts on remainder 1179.
                    private Object handleClick(int code, Object... args)
                    {
                        switch (code % (0xeb67ebb2 ^ SeedProvider.baseSeed()))
                        {
                            case 1179:
                            {
                                DialogInterface dialog = (DialogInterface) args[0];
                                // which arrives boxed as an Integer through the varargs array and
                                // is unboxed here; the button index does not choose the action.
                                int which = (Integer) args[1];
                                // Confirming checks the sort-by-date button, the only state this
                                // reset changes here.
                                fragment.sortByDateButton.setChecked(true);
                                return null;
                            }
                            default:
                                return null;
                        }
                    }

                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        handleClick(197907, dialog, which);
                    }

                    public Object dispatch(int code, Object... args)
                    {
                        return handleClick(code, args);
                    }
                };
                DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener()
                {
                    private Object handleClick(int code, Object... args)
                    {
                        switch (code % (0xeb67ebb2 ^ SeedProvider.baseSeed()))
                        {
                            // The cancel button reads its arguments but changes nothing, so
                            // dismissing the warning keeps the current filter.
                            case 1179:
                            {
                                DialogInterface dialog = (DialogInterface) args[0];
                                int which = (Integer) args[1];
                                return null;
                            }
                            default:
                                return null;
                        }
                    }

                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        handleClick(176829, dialog, which);
                    }

                    public Object dispatch(int code, Object... args)
                    {
                        return handleClick(code, args);
                    }
                };

                //Alert Dialog warning the user about resetting the filter.
                AlertDialog warningDialog = (AlertDialog) DialogHelper.showAlertDialog(131329, fragment.getActivity(), fragment.getString(R.string.text_warning_reset_filter_title), fragment.getString(R.string.text_warning_reset_filter), positiveListener, negativeListener);
                return null;
            }
            default:
                return null;
        }
    }

    @Override
    public void onClick(View v)
    {
        // The view is passed as args[0]; the action ignores it and reads everything it needs from
        // the fragment.
        handleClick(160436, v);
    }

    public Object dispatch(int code, Object... args)
    {
        return handleClick(code, args);
    }

}
