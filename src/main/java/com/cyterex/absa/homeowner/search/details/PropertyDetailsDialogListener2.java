/*
 * Handles a click on a property details dialog by passing code 112418, the stored description and
 * title, the dialog and the clicked button index to the fragment's top method. dispatch runs the
 * same call when its integer code, reduced modulo a seed-derived value, leaves 1179.
 */
package com.cyterex.absa.homeowner.search.details;

import android.content.DialogInterface;

import com.cyterex.absa.homeowner.SeedProvider;

    public final class PropertyDetailsDialogListener2
            implements DialogInterface.OnClickListener {

        private final PropertyDetailsFragment fragment;
        private final String description;
        private final String title;

        public PropertyDetailsDialogListener2(final PropertyDetailsFragment fragment, final String description, final String title) {
            this.fragment = fragment;

            this.description = description;

            this.title = title;
        }

        @Override
        public final void onClick(final DialogInterface dialogInterface, final int n) {
            // Unlike the other details dialog listener, this one forwards the button index, so the
            // fragment can tell which button was pressed.
            fragment.top(112418, description, title, dialogInterface, n);

        }

        public Object dispatch(int i, Object... arg) {
            switch (i % (0xeb67ebb2 ^ SeedProvider.seed())) {
                case 1179: {
                    // The arguments must be a DialogInterface and an Integer, in that order;
                    // unboxing a null second argument throws NullPointerException.
                    DialogInterface dialogInterface = (DialogInterface) arg[0];
                    int which = (Integer) arg[1];
                    fragment.top(112418, description, title, dialogInterface, which);
                    return null;
                }
                default:
                    return null;
            }
        }
    }
