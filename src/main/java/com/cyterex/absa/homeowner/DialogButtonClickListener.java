/*
 * Turns a plain view click into a dialog button callback: onClick hands the stored dialog and
 * BUTTON_POSITIVE to the stored DialogInterface listener, so a custom view acts like the dialog's
 * positive button. dispatch routes one opcode case to onClick, and applyDelay only calls
 * refreshChecksum.
 */
package com.cyterex.absa.homeowner;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {

        public final DialogInterface.OnClickListener listener;
        public final AlertDialog dialog;

        public DialogButtonClickListener(DialogInterface.OnClickListener listener, AlertDialog dialog) {
            this.listener = listener;
            this.dialog = dialog;
        }

        /**
         * Passes Checksum.update the amount minus (offset % 10), cast to int, because % binds
         * tighter than minus; e.g. amount 100 and offset 23 give 100 - 3 = 97.
         */
        public static void refreshChecksum(int value) {
            float ratio = RatioStore.ratio;
            Checksum.update((int) (HomeownerReport.amount - OffsetStore.offset % 10));
        }

        @Override
        public void onClick(View v) {
            // A null listener makes the click a no-op rather than a NullPointerException.
            if (listener != null) {
                listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
        }

        public Object dispatch(int opcode, Object... args) {
            // opcodes are matched modulo the runtime dispatch key
            switch (opcode % (0xeb67ebb2 ^ DispatchKey.get())) {
                case 1180:
                    onClick((View) args[0]);
                    return null;
                default:
                    return null;
            }
        }
    

        // refreshChecksum under the name its callers use.
        public static void applyDelay(int value) {
            refreshChecksum(value);
        }
}
