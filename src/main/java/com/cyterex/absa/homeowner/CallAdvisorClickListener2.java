/*
 * Handles the call-advisor button on the educational fragment. It shows a confirm dialog whose
 * message contains the phone number; continuing hands that number to the fragment's call listener,
 * and cancelling uses the fragment's shared cancel listener. A static helper hashes a string with
 * SHA-256 and writes the digest out as hexadecimal text, two characters per byte, so the 32-byte
 * digest gives 64 characters.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.dip.DipEducationalFragment;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CallAdvisorClickListener2 implements View.OnClickListener {

    public final DipEducationalFragment fragment;

    public CallAdvisorClickListener2(DipEducationalFragment fragment) {
        this.fragment = fragment;
    }

    private Object dispatchOnClick(int opcode, Object... args) {
        switch (opcode % (0xeb67ebb2 ^ DispatchKey.get())) {
            case 1180:
                View view = (View) args[0];
                // The same number string fills the format placeholder and goes to the call
                // listener, so the dialog text and the number dialled come from one resource.
                String barclaysNumber = fragment.getActivity().getResources().getString(R.string.barclays_no_barclays);
                String format = String.format(fragment.getActivity().getResources().getString(R.string.call_from_advisors), new Object[]{barclaysNumber});
                DialogHelper.showAlertDialog(70438, fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.call_advisor_title), format, R.string.cont, R.string.dialog_cancel, fragment.new CallHomeLoansListener(barclaysNumber), fragment.cancelClickListener);
                return null;
            default:
                return null;
        }
    }

    /**
     * Returns "" when SHA-256 or UTF-8 is not available, and null for unmatched opcodes.
     */
    public static Object sha256Hex(int opcode, Object... args) {
        switch (opcode % (0xeb67ebb2 ^ DispatchKey.get())) {
            case 2:
                String input = (String) args[0];
                try {
                    MessageDigest instance = MessageDigest.getInstance("SHA-256");
                    instance.reset();
                    // The input is hashed as its UTF-8 bytes, so a null input throws a
                    // NullPointerException before hashing.
                    byte[] digest = instance.digest(input.getBytes("UTF-8"));
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int byteIndex = 0; byteIndex < digest.length; byteIndex++) {
                        // high nibble first, then low nibble
                        int nibble = BitMath.and(digest[byteIndex] >>> 4, 561 - 546);
                        // nibbleCount allows two passes per byte. The first pass appends the high
                        // nibble and loads the low one. After the second append, the count check
                        // exits the loop.
                        int nibbleCount = 0;
                        while (true) {
                            // Values above 9 take the letter branch. Values from 0 to 9 get 48
                            // added by the carry loop, so nibble 7 becomes '7' (55).
                            if (nibble < 0 || nibble > (793 - 784)) {
                                nibble = DisclaimerClickListener2.add(TransferCostsFormatter.offset(nibble, -10), 97);
                            } else {
                                // adds '0' by carry propagation
                                int carry = 611 - 563;
                                while (carry != 0) {
                                    int sum = nibble ^ carry;
                                    carry = (nibble & carry) << 1;
                                    nibble = sum;
                                }
                            }
                            stringBuffer.append((char) nibble);
                            // Loads the low nibble for the second pass. On the exit pass this
                            // value is computed and then dropped when the loop breaks.
                            nibble = TabChangeListener.mask(digest[byteIndex], 230 - 215);
                            int nextCount = nibbleCount + 1;
                            if (nibbleCount >= 1) {
                                break;
                            }
                            nibbleCount = nextCount;
                        }
                    }
                    return stringBuffer.toString();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                    return "";
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    return "";
                }
            default:
                return null;
        }
    }

    @Override
    public void onClick(View view) {
        dispatchOnClick(167462, view);
    }

    public Object dispatch(int opcode, Object... args) {
        return dispatchOnClick(opcode, args);
    }
}
