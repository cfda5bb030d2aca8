/*
 * Handles a click on a property details dialog. Any button sends the fragment's listing id and
 * agent name, with the description and title given at construction, to
 * DipLoanClickListener.staticDispatch under one fixed code. dispatch offers the same action by
 * integer code and takes the dialog and button index as arguments.
 */
package com.cyterex.absa.homeowner.search.details;

import android.content.DialogInterface;

import com.cyterex.absa.homeowner.DipLoanClickListener;
import com.cyterex.absa.homeowner.SeedProvider;

    public final class PropertyDetailsDialogListener
            implements DialogInterface.OnClickListener {

        private final PropertyDetailsFragment fragment;
        private final String description;
        private final String title;

        public PropertyDetailsDialogListener(final PropertyDetailsFragment fragment, final String description, final String title) {
            this.fragment = fragment;

            this.description = description;

            this.title = title;
        }

        @Override
        public final void onClick(final DialogInterface dialogInterface, final int n) {
            // The button index n is not passed on, so every button of the dialog makes the same
            // call; description fills three argument positions.
            DipLoanClickListener.staticDispatch(100708, fragment.details.listingId, fragment.details.agentName, description, title, description, description);

        }


        public Object dispatch(int i, Object... arg) {
            // The code is reduced modulo a value computed from the seed. Only a remainder of 1179
            // runs the click action, and every other code returns null.
            switch (i % (0xeb67ebb2 ^ SeedProvider.seed())) {
                case 1179: {
                    // arg[0] must be a DialogInterface and arg[1] an Integer, or the casts throw
                    // ClassCastException.
                    DialogInterface dialogInterface = (DialogInterface) arg[0];
                    int which = (Integer) arg[1];
                    DipLoanClickListener.staticDispatch(100708, fragment.details.listingId, fragment.details.agentName, description, title, description, description);
                    return null;
                }
                default:
                    return null;
            }
        }
    }
