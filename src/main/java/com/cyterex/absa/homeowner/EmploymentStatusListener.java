/*
 * Reacts to the employment-status radio group on a DipAdditionalDetailsFragment by writing the
 * chosen status into the fragment's fields and showing or hiding its employer-details section.
 * onCheckedChanged hands a fixed key, the group and the checked id to handleEvent. handleEvent
 * picks a case from the key's remainder against a divisor computed from DispatchSeed. The matching
 * branch stores an enum ordinal and a resource string on the fragment, then calls two static
 * fragment routines with a boolean and an int.
 */
package com.cyterex.absa.homeowner;

import android.view.View;
import android.widget.RadioGroup;

import com.cyterex.absa.homeowner.dip.DipAdditionalDetailsFragment;

public class EmploymentStatusListener implements RadioGroup.OnCheckedChangeListener {
    public final DipAdditionalDetailsFragment fragment;

    public EmploymentStatusListener(DipAdditionalDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Plain bitwise OR of two longs; it reads and changes no listener or fragment state.
     */
    public static long bitwiseOr(long first, long second) {
        return first | second;
    }

    private Object handleEvent(int a, Object... b) {
        switch (a % (0xeb67ebb2 ^ DispatchSeed.value())) {
            case 1173: {
                RadioGroup group = (RadioGroup) b[0];
                // The checked id picks the branch; any id not listed, including -1 when the group
                // is cleared, leaves the fragment unchanged.
                switch ((Integer) b[1]) {
                    case R.id.employmentStatusPartTimeRadiobutton: {
                        // The enum's ordinal is stored rather than the enum itself, so reordering
                        // employeeStatusSelection changes the stored values.
                        fragment.selectedEmploymentStatus = DipAdditionalDetailsFragment.employeeStatusSelection.PART_TIME.ordinal();
                        fragment.employmentStatusText = fragment.getResources().getString(R.string.employment_status_parttime);
                        fragment.employerDetailsView.setVisibility(View.VISIBLE);
                        DipAdditionalDetailsFragment.invokeStatic(182678, fragment, true);
                        DipAdditionalDetailsFragment.invokeStatic(119447, fragment, 0);
                        break;
                    }
                    case R.id.employmentStatusPermanentRadiobutton: {
                        fragment.selectedEmploymentStatus = DipAdditionalDetailsFragment.employeeStatusSelection.PERMANENT.ordinal();
                        fragment.employmentStatusText = fragment.getResources().getString(R.string.employment_status_permanent);
                        fragment.employerDetailsView.setVisibility(View.VISIBLE);
                        DipAdditionalDetailsFragment.invokeStatic(182678, fragment, true);
                        DipAdditionalDetailsFragment.invokeStatic(119447, fragment, 0);
                        break;
                    }
                    // Unemployed is the only branch that hides employer details, and it passes
                    // false and 8 instead of true and 0 to the same two fragment calls.
                    case R.id.employmentStatusUnemployedRadiobutton: {
                        fragment.selectedEmploymentStatus = DipAdditionalDetailsFragment.employeeStatusSelection.UNEMPLOYED.ordinal();
                        fragment.employmentStatusText = fragment.getResources().getString(R.string.employment_status_unemployed);
                        fragment.employerDetailsView.setVisibility(View.GONE);
                        DipAdditionalDetailsFragment.invokeStatic(182678, fragment, false);
                        DipAdditionalDetailsFragment.invokeStatic(119447, fragment, 8);
                        break;
                    }
                    default:
                        break;
                }
                return null;
            }
            default:
                return null;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        handleEvent(169797, group, checkedId);
    }

    public Object invoke(int i, Object... j) {
        return handleEvent(i, j);
    }
}
