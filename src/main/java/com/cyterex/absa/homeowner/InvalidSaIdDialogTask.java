/*
 * Runnable that shows an error dialog with the invalid SA ID message over the confirmation
 * fragment's activity, and passes the fragment's launchScreenListener as the dialog's action.
 * dispatch lets the task be run through one opcode case.
 */
package com.cyterex.absa.homeowner;

import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.easycheck.EasyCheckConfirmationFragment;

public class InvalidSaIdDialogTask implements Runnable {
    public final EasyCheckConfirmationFragment fragment;

    public InvalidSaIdDialogTask(EasyCheckConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Reads the fragment's resources, so it must run while the fragment is attached.
        DialogHelper.showDialog(152406, fragment.activity, fragment.getResources().getString(R.string.error_title), fragment.getResources().getString(R.string.invalid_sa_id_msg), -1, fragment.launchScreenListener, false);
    }

    public Object dispatch(int opcode, Object... args) {
        // opcodes are matched modulo the runtime dispatch key
        switch (opcode % (0xeb67ebb2 ^ DispatchKey.get())) {
            case 1615:
                run();
                return null;
            default:
                return null;
        }
    }
}
