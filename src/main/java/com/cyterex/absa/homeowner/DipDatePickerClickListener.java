/*
 * Opens a date picker when the view is clicked. The click first passes the activity and the
 * fragment's datePickerState to HomeownerHelper.track, then shows a new SelectDateFragment whose
 * date listener is the details fragment itself.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.dip.DipAdditionalDetailsFragment;
import com.cyterex.absa.homeowner.dip.SelectDateFragment;

public class DipDatePickerClickListener implements View.OnClickListener {

    public final DipAdditionalDetailsFragment fragment;

    public DipDatePickerClickListener(DipAdditionalDetailsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.handle(90176, new Object[]{v});
    }

    public Object dispatch(int key, Object... args) {
        return this.handle(key, args);
    }

    private Object handle(int key, Object... args) {
        switch (key % (SeedProvider.seed() ^ 0xEB67EBB2)) {
            case 1180: {
                // The fragment must be attached here, because a detached fragment's getActivity()
                // is null.
                HomeownerHelper.track(60915, this.fragment.getActivity(), this.fragment.datePickerState);
                DipAdditionalDetailsFragment listenerFragment = this.fragment;
                SelectDateFragment dateFragment = new SelectDateFragment();
                // The chosen date goes back to the details fragment, not to this listener.
                dateFragment.seDateListener(listenerFragment);
                // The tag lets the FragmentManager find this dialog by name, and each click shows
                // a new instance.
                dateFragment.show(listenerFragment.getActivity().getSupportFragmentManager(), "datePicker");

            }

        }
        return null;
    }
}
