/*
 * Swaps the personal-details form between two applicant records when the salary/self-employed
 * toggle changes. The fragment's records list holds the salaried record at index 0 and the
 * self-employed one at index 1. The values now on screen are saved into the slot being left. The
 * other slot's record, or a fresh one, is then loaded into the fields.
 */
package com.cyterex.absa.homeowner;

import android.widget.CompoundButton;

import com.cyterex.absa.homeowner.easycheck.EasyCheckPersonalDetailsFragment;

public class ApplicantTypeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final EasyCheckPersonalDetailsFragment fragment;

    public ApplicantTypeCheckListener(EasyCheckPersonalDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        final ItemRecord currentType = fragment.getApplicantInfoVo();
        final ItemRecord newType;
        // An unchecked button means self-employed.
        boolean isSelfEmployed = !isChecked;
        // The first switch to self-employed happens while the list is empty. The current form is
        // stored at 0 and a blank record marked isNew is shown, so the records become [current]
        // and the fields are cleared.
        if (isSelfEmployed && fragment.records.size() == 0) {
            fragment.records.add(0, currentType);
            newType = new ItemRecord();
            newType.isNew = true;
        } else if (!isSelfEmployed && fragment.records.size() == 1) {
            fragment.records.add(1, currentType);
            newType = fragment.records.get(0);
        } else if (isSelfEmployed && fragment.records.get(1) != null) {
            fragment.records.set(0, currentType);
            newType = fragment.records.get(1);
        } else if (!isSelfEmployed && fragment.records.get(0) != null) {
            fragment.records.set(1, currentType);
            newType = fragment.records.get(0);
        } else {
            newType = currentType;
        }
        fragment.nameField.setText(newType.title);
        fragment.surnameField.setText(newType.surname);
        fragment.emailField.setText(newType.email);
        fragment.mobileField.setText(newType.mobile);
        fragment.incomeGroupSpinner.setSelection(newType.incomeGroup);
        fragment.idField.setText(newType.idNumber);
        // isNew picks the radio, so the blank record created by the first branch keeps the
        // self-employed option selected.
        if (newType.isNew) {
            fragment.selfEmployedRadio.setChecked(true);
        } else {
            fragment.salaryRadio.setChecked(true);
        }
    }

    // Routes a call by its key to the matching handler.
    public Object invoke(int i, Object... args) {
        switch (i % (0xeb67ebb2 ^ DispatchKey.value())) {
            case 1172:
                onCheckedChanged((CompoundButton) args[0], (Boolean) args[1]);
                return null;
            default:
                return null;
        }
    }
}
