/*
 * Handles a click on the additional-details section of a property details screen by replacing the
 * content area with an AdditionalPropertyDeatailsFragment, which is given the listing id and the
 * shown address. onClick and dispatch both lead into handleClick. handleClick divides the case
 * number by a divisor built from SeedProvider.next() and acts only when the remainder is 1180; any
 * other remainder returns null and does nothing. A separate static buildAttributes creates an
 * audio attributes object and sets its usage, content type, flags and legacy stream from values
 * returned by an AttributeSource.
 */
package com.cyterex.absa.homeowner;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.media.AudioAttributesAccess;
import android.view.View;

import com.cyterex.absa.homeowner.search.details.AdditionalPropertyDeatailsFragment;
import com.cyterex.absa.homeowner.search.details.PropertyDetailsFragment;

import androidx.versionedparcelable.VersionedParcelable;

/**
 * Represents listener for additional details section click event
 *
 */

public final class AdditionalDetailsClickListener implements View.OnClickListener {

    /**
     * Host screen; its details, detailsViews and fragmentManager are read on every click, so they
     * must be set before the first click.
     */
    private final PropertyDetailsFragment fragment;

    public AdditionalDetailsClickListener(PropertyDetailsFragment fragment) {
        this.fragment = fragment;
    }

    private Object handleClick(int switchCase, Object... args) {
        // The divisor comes from SeedProvider.next() on each call, so the branch taken depends on
        // that value as well as on switchCase.
        switch (switchCase % (0xeb67ebb2 ^ SeedProvider.next())) {
            case 1180: {
                View view = (View) args[0];
                Fragment additionalPropertyDetailsFragment = new AdditionalPropertyDeatailsFragment();
                Bundle args2 = new Bundle();
                // Both values are read at click time: the id from details and the address as
                // currently shown in addressView.
                args2.putString("property_id", this.fragment.details.listingId);
                args2.putString("property_addr", this.fragment.detailsViews.addressView.getText()
                        .toString());
                additionalPropertyDetailsFragment.setArguments(args2);
                FragmentTransaction fragmentTransaction = this.fragment.fragmentManager.beginTransaction();
                // replace removes the fragments currently in contentFragmentLayout and shows the
                // new one in their place.
                fragmentTransaction.replace(R.id.contentFragmentLayout, additionalPropertyDetailsFragment);
                // Because the transaction is on the back stack, pressing back restores the details
                // screen instead of leaving it.
                fragmentTransaction.addToBackStack(PropertyDetailsFragment.class.toString());
                // commit schedules the transaction rather than running it at once, so the new
                // fragment is not attached when this method returns.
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
            case 2: {
                AttributeSource source = (AttributeSource) args[0];
                VersionedParcelable audioAttributesImplBase = AudioAttributesAccess.newImplBase();
                // Each setter receives source.dispatch(case, current value, index 1 to 4), so the
                // source can keep the default or supply its own; the int cast means dispatch must
                // return an Integer.
                AudioAttributesAccess.setUsage(audioAttributesImplBase, (int) source.dispatch(56215,
                        AudioAttributesAccess.getUsage(audioAttributesImplBase),
                        1));
                AudioAttributesAccess.setContentType(audioAttributesImplBase, (int) source.dispatch(84319,
                        AudioAttributesAccess.getContentType(audioAttributesImplBase),
                        2));
                AudioAttributesAccess.setFlags(audioAttributesImplBase, (int) source.dispatch(14059,
                        AudioAttributesAccess.getFlags(audioAttributesImplBase),
                        3));
                AudioAttributesAccess.setLegacyStream(audioAttributesImplBase, (int) source.dispatch(124133,
                        AudioAttributesAccess.getLegacyStream(audioAttributesImplBase),
                        4));
                return audioAttributesImplBase;
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public final void onClick(View view) {
        // The view is passed on only to fill args[0]; case 1180 casts it but does not use it.
        this.handleClick(10548, view);
    }

    public Object dispatch(int switchCase, Object... args) {
        return handleClick(switchCase, args);
    }
}
