/*
 * Handles a click by asking the user to confirm before going on, and also carries a static Base64
 * encoder. The listener itself holds no state other than its owning adapter. That adapter supplies
 * the fragment used to reach the activity and resources, and the two listeners that handle
 * continue and cancel. Both dispatch and encodeBase64 reduce the incoming id modulo a divisor
 * derived from KeyProvider.key(), so only the matching remainder does any work.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.customviews.DialogHelper;

import java.io.UnsupportedEncodingException;

// Click listener that confirms the user's intent before continuing.
public final class ConfirmClickListener implements View.OnClickListener {

    /**
     * Source of the fragment and of the confirm and cancel listeners that onClick passes to the
     * dialog.
     */
    private final AdvisorListAdapter2 owner;

    public ConfirmClickListener(AdvisorListAdapter2 owner) {
        this.owner = owner;
    }

    // Encodes os[0] as Base64 with the alphabet given in os[1], padding with '='.
    public static Object encodeBase64(int i, Object... os) {
        switch (i % (0xeb67ebb2 ^ KeyProvider.key())) {
            case 2: {
                byte[] data = (byte[]) os[0];
                byte[] alphabet = (byte[]) os[1];
                // Rounds the output up to whole four-character groups. For example, 4 input bytes
                // give (4 + 2) / 3 * 4 = 8 characters.
                byte[] out = new byte[(data.length + 2) / 3 * 4];
                // Largest multiple of 3 not above the length. For 4 bytes this is 3, which leaves
                // one trailing byte for the remainder branch.
                int fullLength = data.length - data.length % 3;
                int pos = 0;
                for (int j = 0; j < fullLength; j += 3) {
                    // Splits 24 bits into four 6-bit alphabet indexes; the & 0xff keeps negative
                    // bytes from sign-extending before the shift.
                    out[pos++] = alphabet[(data[j] & 0xff) >> 2];
                    out[pos++] = alphabet[((data[j] & 3) << 4) | ((data[j + 1] & 0xff) >> 4)];
                    out[pos++] = alphabet[((data[j + 1] & 0xf) << 2) | ((data[j + 2] & 0xff) >> 6)];
                    out[pos++] = alphabet[data[j + 2] & 0x3f];
                }
                int remainder = data.length % 3;
                // One leftover byte yields two characters, and two '=' fill the group.
                if (remainder == 1) {
                    out[pos++] = alphabet[(data[fullLength] & 0xff) >> 2];
                    out[pos++] = alphabet[(data[fullLength] & 3) << 4];
                    out[pos++] = '=';
                    out[pos] = '=';
                } else if (remainder == 2) {
                    // Two leftover bytes yield three characters followed by a single '='.
                    out[pos++] = alphabet[(data[fullLength] & 0xff) >> 2];
                    out[pos++] = alphabet[((data[fullLength] & 3) << 4) | ((data[fullLength + 1] & 0xff) >> 4)];
                    out[pos] = alphabet[(data[fullLength + 1] & 0xf) << 2];
                    // pos was not advanced on the previous write, so the last slot of the group is
                    // pos + 1.
                    out[pos + 1] = '=';
                }
                try {
                    // US-ASCII is a charset every Java platform must support, so the
                    // AssertionError is not expected in practice.
                    return new String(out, "US-ASCII");
                } catch (UnsupportedEncodingException e) {
                    throw new AssertionError(e);
                }
            }
            default:
                return null;
        }
    }

    @Override
    public final void onClick(View v) {
        // The dialog only collects the decision; what happens on continue or cancel is up to the
        // owner's listeners.
        DialogHelper.showConfirmDialog(
                70438,
                this.owner.fragment.getActivity(),
                owner.fragment.getActivity().getResources().getString(R.string.email_absa_mortgage_title),
                owner.fragment.getString(R.string.email_confirmation),
                R.string.cont,
                -1,
                owner.confirmListener,
                owner.cancelListener);
    }

    /**
     * Only the remainder 1180 reaches onClick, which needs a View in os[0]; every other remainder
     * returns null.
     */
    public Object dispatch(int i, Object... os) {
        switch (i % (0xeb67ebb2 ^ KeyProvider.key())) {
            case 1180:
                onClick((View) os[0]);
                return null;
            default:
                return null;
        }
    }
}
