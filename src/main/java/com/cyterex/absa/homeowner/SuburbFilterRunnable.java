/*
 * Starts filtering of a multi-suburb search field's adapter with the captured text when run,
 * showing the field's progress bar first.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

import uk.co.cyterex.components.customviews.CustomMultiSuburbEditText;

public class SuburbFilterRunnable implements Runnable {
    public final CustomMultiSuburbEditText owner;
    public final CharSequence sequence;

    public SuburbFilterRunnable(CustomMultiSuburbEditText controlSuburbSearch, CharSequence s) {
        owner = controlSuburbSearch;
        sequence = s;
    }

    // Runs the filtering only when the selector resolves to its case
    private Object handleRun(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.baseSeed())) {
            case 1615:
                // triggers the adapter's getFilter().performFiltering() with the entered text
                owner.progressBar.setVisibility(View.VISIBLE);
                // The adapter's state counter is increased before each filter request, so every
                // request made through this runnable sees a new value.
                ++owner.adapter.state;
                owner.adapter.getFilter().filter(sequence);
                return null;
            default:
                return null;
        }
    }

    @Override
    public void run()
    {
        // No arguments are passed; the filtering case reads only the captured owner and sequence.
        handleRun(153845);
    }

    public Object dispatch(int code, Object... args) {
        return handleRun(code, args);
    }
}
