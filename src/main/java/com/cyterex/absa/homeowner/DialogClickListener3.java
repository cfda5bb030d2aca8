/*
 * Relays a dialog button click to its owner: onClick sends code 43335 through handle, which
 * ignores the dialog and button index and calls owner.dispatch(56097).
 */
package com.cyterex.absa.homeowner;

import android.content.DialogInterface;

public final class DialogClickListener3 implements DialogInterface.OnClickListener {
    public final Dispatchable12 owner;

    public DialogClickListener3(final Dispatchable12 owner) {
        this.owner = owner;
    }

    /**
     * Acts only when the code's remainder against the seed-derived divisor is 1179; every other
     * code returns null, so the owner is reached only if onClick's code lands there.
     */
    private Object handle(final int i, Object... args) {
        switch (i % (0xeb67ebb2 ^ Utils.sSeed())) {
            case 1179:
                final DialogInterface dialogInterface = (DialogInterface) args[0];
                final int n = ((Integer) args[1]).intValue();
                this.owner.dispatch(56097);
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        this.handle(43335, dialogInterface, n);
    }

    public Object dispatch(int i, Object... args) {
        return this.handle(i, args);
    }
}
