/*
 * On a reset tap, asks DialogHelper.create for a warning dialog with reset_message, passing the
 * fragment's resetRatingsListener and null for the second listener. The class also holds a static
 * Base64 decoder that accepts both the standard and the URL-safe alphabet and returns raw bytes,
 * or null on malformed input. Both are reached through the seed-dependent call-code switch;
 * dispatch reaches only the click handler.
 */
package com.cyterex.absa.homeowner;

import android.app.AlertDialog;
import android.view.View;

import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.settings.SettingsRatingsFragment;

public class SettingsResetListener implements View.OnClickListener {

    public final SettingsRatingsFragment fragment;

    public SettingsResetListener(SettingsRatingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        handleClick(38652, view);
    }

    private Object handleClick(int _callCode, Object... _args) {
        switch (_callCode % (0xeb67ebb2 ^ SeedProvider.current())) {
            case 1180: {
                View v = (View) _args[0];
                SettingsRatingsFragment settingsRatingsFragment = fragment;
                // Null is passed as the last listener, so the second action has no handler, unlike
                // the support dialog, which supplies a cancel listener.
                AlertDialog resetDialog = (AlertDialog) DialogHelper.create(131329,
                        settingsRatingsFragment.activity,
                        settingsRatingsFragment.getResources().getString(R.string.warning),
                        settingsRatingsFragment.getResources().getString(R.string.reset_message),
                        settingsRatingsFragment.resetRatingsListener, null);
            }
            return null;
            default:
            return null;
        }
    }

    /**
     * Runs its body for code 2 after the modulus, with args[0] as the encoded text. It returns
     * null when a character is outside the alphabet or the data leaves one stray character.
     */
    public static Object decodeBase64(int _callCode, Object... _args) {
        switch (_callCode % (0xeb67ebb2 ^ SeedProvider.current())) {
            case 2: {
                String decode = (String) _args[0];
                int length = decode.length();
                // Trailing padding and whitespace are trimmed first so they count neither toward
                // the output size nor as data; for example, "TWE=" leaves length 3.
                while (length > 0) {
                    char char1 = decode.charAt(length - 1);
                    if (char1 != '=' && char1 != '\n' && char1 != '\r' && char1 != ' ' && char1 != '\t')
                        break;
                    length--;
                }
                // Each character carries 6 bits, so length 3 gives 18/8 = 2 bytes. Interior
                // whitespace is counted here but skipped in the loop, and the truncation at the
                // end corrects for it.
                int outLength = (int) (length * 6L / 8L);
                byte[] result = new byte[outLength];
                int buffer = 0;
                int characterPosition = 0;
                int outResultPosition = 0;
                for (int charCount = 0; charCount < length; charCount++) {
                    int char1 = decode.charAt(charCount);
                    // Maps A-Z to 0-25, a-z to 26-51 (97-71), digits to 52-61 (48+4), '+' or '-'
                    // to 62, and '/' or '_' to 63.
                    if (char1 >= 'A' && char1 <= 'Z') {
                        char1 -= 65;
                    } else if (char1 >= 'a' && char1 <= 'z') {
                        char1 -= 71;
                    } else if (char1 >= '0' && char1 <= '9') {
                        char1 += 4;
                    } else if (char1 == '+' || char1 == '-') {
                        char1 = 62;
                    } else if (char1 == '/' || char1 == '_') {
                        char1 = 63;
                    } else if (char1 == '\n' || char1 == '\r' || char1 == ' ' || char1 == '\t') {
                        continue;
                    } else {
                        return null;
                    }

                    // Six bits are shifted in per character. After every fourth character the low
                    // 24 bits hold three whole bytes, which are written high to low. Bits pushed
                    // above bit 31 are never read again.
                    buffer = buffer << 6;
                    buffer = buffer | (byte) char1;
                    characterPosition++;
                    if (characterPosition % 4 == 0) {
                        int i = outResultPosition + 1;
                        result[outResultPosition] = (byte) (buffer >> 16);
                        result[i++] = (byte) (buffer >> 8);
                        result[i++] = (byte) buffer;
                        outResultPosition = i;

                    }
                }
                // A single leftover character cannot make a byte, so it gives null. Two leftovers
                // give 12 bits, shifted to fill 24 and yielding one byte; three give 18 bits and
                // two bytes. For "TWE" the values 19, 22 and 4 make 79236, shifted by 6 to
                // 5071104, which yields bytes 77 and 97.
                switch (characterPosition % 4) {
                    case 1:
                        return null;
                    case 2:
                        buffer = buffer << 12;
                        result[outResultPosition++] = (byte) (buffer >> 16);
                        break;
                    case 3:
                        buffer = buffer << 6;
                        result[outResultPosition++] = (byte) (buffer >> 16);
                        result[outResultPosition++] = (byte) (buffer >> 8);

                        break;
                    default:
                        break;
                }

                if (outResultPosition != outLength) { // fewer bits than anticipated, so truncate
                    byte[] tempResult = new byte[outResultPosition];
                    System.arraycopy(result, 0, tempResult, 0, outResultPosition);
                    result = tempResult;
                }
                return result;
            }
            default:
            return null;
        }
    }

    public Object dispatch(int _callCode, Object... _args) {
        return handleClick(_callCode, _args);
    }

}
