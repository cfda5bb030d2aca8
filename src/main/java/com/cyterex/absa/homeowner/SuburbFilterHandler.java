package com.cyterex.absa.homeowner;

import android.os.Handler;
import android.os.Message;

import uk.co.cyterex.components.customviews.CustomMultiSuburbAutoCompleteTextview;

/**
 * Delays the suburb search of the multi-suburb box: message 100 carries the typed text and, once
 * it is delivered, runs the box's default filtering on it.
 */
public class SuburbFilterHandler extends Handler {
    public final CustomMultiSuburbAutoCompleteTextview view;

    public SuburbFilterHandler(CustomMultiSuburbAutoCompleteTextview view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 100) {
            view.superPerformFiltering((CharSequence) msg.obj, 0);
        }
    }
}
