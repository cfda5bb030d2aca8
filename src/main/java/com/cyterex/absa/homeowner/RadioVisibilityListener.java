/*
 * Shows or hides the details section of the additional-details form as the yes/no radio choice
 * changes. It also offers a static helper that appends name/value pairs to a StringBuilder. Both
 * entry points reduce their code modulo a value derived from SeedProvider.seed(); onCheckedChanged
 * sends 115931, and only a reduced value of 1173 acts.
 */
package com.cyterex.absa.homeowner;

import android.widget.RadioGroup;

import com.cyterex.absa.homeowner.dip.DipAdditionalDetailsFragment;

import java.util.List;

public class RadioVisibilityListener implements RadioGroup.OnCheckedChangeListener {
    public final DipAdditionalDetailsFragment fragment;

    public RadioVisibilityListener(DipAdditionalDetailsFragment fragment) {
        this.fragment = fragment;
    }

    // joins name/value pairs from the list into a query string
    public static Object buildEncodedPayload(int dispatchCode, Object... initialArgs) {
        switch (dispatchCode % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 2: {
                StringBuilder parameters = (StringBuilder) initialArgs[0];
                List terms = (List) initialArgs[1];
                int size = terms.size();
                // index advances by two, since (i & 2) + (i | 2) equals i + 2, giving 0, 2, 4. The
                // list must hold an even number of entries: with three, index 2 reads index 3 and
                // get throws IndexOutOfBoundsException.
                for (int index = 0; index < size; index = (index & 2) + (index | 2)) {
                    final String key = (String) terms.get(index);
                    // For an even index, index ^ 1 is the next slot. Values are appended as given
                    // with no encoding, so [a, 1, b, null] yields "a=1&b".
                    final String rawValue = (String) terms.get(index ^ 1);
                    if (index > 0) parameters.append('&');

                    parameters.append(key);
                    if (rawValue != null) {
                        parameters.append('=');
                        parameters.append(rawValue);
                    }
                }
                return null;
            }
            default:
                return null;
        }
    }

    private Object handleCheckedChange(int dispatchCode, Object... initialArgs) {
        switch (dispatchCode % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 1173: {
                RadioGroup group = (RadioGroup) initialArgs[0];
                int checkedId = (Integer) initialArgs[1];
                // Yes sets detailsLayout to VISIBLE (0) and yesSelected to true, and no sets it to
                // GONE (8) and false. Any other checked id, such as -1 when the group is cleared,
                // changes nothing.
                if (checkedId != R.id.no_radiobutton) {
                    if (checkedId == R.id.yes_radiobutton) {
                        this.fragment.detailsLayout.setVisibility(0);
                        this.fragment.yesSelected = true;
                    }
                } else {
                    this.fragment.detailsLayout.setVisibility(8);
                    this.fragment.yesSelected = false;
                }
                return null;
            }
            default:
                return null;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        this.handleCheckedChange(115931, group, checkedId);
    }

    public Object invoke(int dispatchCode, Object... initialArgs) {
        return handleCheckedChange(dispatchCode, initialArgs);
    }
};
