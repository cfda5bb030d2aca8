package com.cyterex.absa.homeowner;

import android.view.View;
import android.widget.AdapterView;

import com.cyterex.absa.homeowner.dip.DipCallMeBackFragment;

public class DipCallMeBackSpinnerListener implements AdapterView.OnItemSelectedListener {

    private static final int ADAPTER_OPTION_FROM_CELLPHONE_NUMBER = 1;

    private static final int ADAPTER_OPTION_FROM_ALTERNATE_CALL_NUMBER = 2;

    public final DipCallMeBackFragment fragment;

    public DipCallMeBackSpinnerListener(DipCallMeBackFragment fragment) {
        this.fragment = fragment;
    }

    // True if the text starts with a vertical tab and one of its separated segments is longer than the base length plus two.
    public static boolean hasLongSegment(String text) {
        boolean result = false;
        if (text.length() != 0 && text.charAt(0) == '\u000b') {
            String[] segments = text.split(SegmentSeparators.separator.toUpperCase());
            for (String segment : segments) {
                int length = segment.length();
                int limit = SegmentLimits.baseLength;
                // Adds 2 to the limit bit by bit.
                int carry = 2;
                while (carry != 0) {
                    int sum = limit ^ carry;
                    carry = (limit & carry) << 1;
                    limit = sum;
                }
                if (length > limit) {
                    return true;
                }
            }
            return result;
        }
        return result;
    }

    private Object handleEvent(int a, Object... b) {
        switch (a % (0xeb67ebb2 ^ DispatchSeed.value())) {
            case 1270: {
                AdapterView<?> parent = (AdapterView<?>) b[0];
                View view = (View) b[1];
                int index = (int) b[2];
                long id = (long) b[3];

                int selectedValue = index;
                if (selectedValue == ADAPTER_OPTION_FROM_CELLPHONE_NUMBER) {
                    fragment.cellphoneNumberInput.setVisibility(View.VISIBLE);
                    fragment.cellphoneNumberInput.setFocusableInTouchMode(true);
                    fragment.cellphoneNumberInput.requestFocus();
                    fragment.emailInput.setVisibility(View.GONE);
                } else if (selectedValue == ADAPTER_OPTION_FROM_ALTERNATE_CALL_NUMBER) {
                    fragment.emailInput.setVisibility(View.VISIBLE);
                    fragment.emailInput.setFocusableInTouchMode(true);
                    fragment.emailInput.requestFocus();
                    fragment.cellphoneNumberInput.setVisibility(View.GONE);
                } else if (selectedValue == 0) {
                    fragment.emailInput.setVisibility(View.GONE);
                    fragment.cellphoneNumberInput.setVisibility(View.GONE);
                }
                return null;

            }
            case 1328: {
                AdapterView<?> parent = (AdapterView<?>) b[0];

                return null;

            }
            default:
                return null;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        handleEvent(113686, parent, view, position, id);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        handleEvent(111402, parent);
    }


    public Object invoke(int i, Object... j) {
        return handleEvent(i, j);
    }
}
