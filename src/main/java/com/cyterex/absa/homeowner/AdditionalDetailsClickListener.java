package com.cyterex.absa.homeowner;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.media.AudioAttributesImplBase;
import android.view.View;

import com.cyterex.absa.homeowner.search.details.AdditionalPropertyDeatailsFragment;
import com.cyterex.absa.homeowner.search.details.PropertyDetailsFragment;

/**
 * Represents listener for additional details section click event
 *
 */

public final class AdditionalDetailsClickListener implements View.OnClickListener {

    private final PropertyDetailsFragment fragment;

    public AdditionalDetailsClickListener(PropertyDetailsFragment fragment) {
        this.fragment = fragment;
    }

    private Object handleClick(int switchCase, Object... args) {
        switch (switchCase % (0xeb67ebb2 ^ SeedProvider.next())) {
            case 1180: {
                View view = (View) args[0];
                Fragment additionalPropertyDetailsFragment = new AdditionalPropertyDeatailsFragment();
                Bundle args2 = new Bundle();
                // Both values are read at click time: the id from propertyInfo and the address as
                // currently shown in addressView.
                args2.putString("property_id", this.fragment.propertyInfo.propertyId);
                args2.putString("property_addr", this.fragment.detailsViews.addressView.getText()
                        .toString());
                additionalPropertyDetailsFragment.setArguments(args2);
                FragmentTransaction fragmentTransaction = this.fragment.fragmentManager.beginTransaction();
                // Replaces whatever fragment fills contentFragmentLayout. With the back-stack
                // entry below, Back restores the details screen.
                fragmentTransaction.replace(R.id.contentFragmentLayout, additionalPropertyDetailsFragment);
                // Class.toString() gives "class " plus the fully qualified name, so any
                // popBackStack lookup by name must use that exact string.
                fragmentTransaction.addToBackStack(PropertyDetailsFragment.class.toString());
                // commit() throws IllegalStateException if the activity has already saved its
                // state.
                fragmentTransaction.commit();
                return null;
            }
            default: {
                return null;
            }
        }
    }

    public static Object buildAttributes(int switchCase, Object... args) {
        switch (switchCase % (0xeb67ebb2 ^ SeedProvider.next())) {
            // Each attribute field starts at its default and is replaced by source.dispatch, given
            // that default and a position from 1 to 4. A null result throws NullPointerException
            // when unboxed to int.
            case 2: {
                AttributeSource source = (AttributeSource) args[0];
                AudioAttributesImplBase audioAttributesImplBase = new AudioAttributesImplBase();
                audioAttributesImplBase.mUsage = (int) source.dispatch(56215,
                        audioAttributesImplBase.mUsage,
                        1);
                audioAttributesImplBase.mContentType = (int) source.dispatch(84319,
                        audioAttributesImplBase.mContentType,
                        2);
                audioAttributesImplBase.mFlags = (int) source.dispatch(14059,
                        audioAttributesImplBase.mFlags,
                        3);
                audioAttributesImplBase.mLegacyStream = (int) source.dispatch(124133,
                        audioAttributesImplBase.mLegacyStream,
                        4);
                return audioAttributesImplBase;
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public final void onClick(View view) {
        // Which case 10548 reaches is set by the remainder in handleClick.
        this.handleClick(10548, view);
    }

    public Object dispatch(int switchCase, Object... args) {
        return handleClick(switchCase, args);
    }
}
