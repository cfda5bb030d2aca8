/*
 * Extends the currency watcher so that each edit also triggers the transfer-costs fragment's
 * recalculation. afterTextChanged and dispatch both reach handle, which handles one reduced key
 * itself and passes the rest to the parent.
 */
package com.cyterex.absa.homeowner;

import android.text.Editable;

import com.cyterex.absa.homeowner.calculator.TransferCostsFragment;

public class TransferCostsTextWatcher extends CurrencyTextWatcher {

    public final TransferCostsFragment fragment;

    public TransferCostsTextWatcher(TransferCostsFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        this.handle(7267, new Object[]{s});
    }

    @Override
    public Object dispatch(int key, Object... args) {
        return this.handle(key, args);
    }

    private Object handle(int key, Object... args) {
        // Reduced once here, so the same value both picks the local case and is what the parent
        // receives.
        int reducedKey = key % (SeedProvider.seed() ^ 0xEB67EBB2);
        switch (reducedKey) {
            case 241: {
                // The parent's text handling runs first, so the recalculation and invoke(2) see
                // the edit only after the parent has dealt with it.
                super.afterTextChanged((Editable) args[0]);
                TransferCostsFragment.recalculate(147555, this.fragment);
                this.fragment.invoke(2, new Object[0]);
                return null;
            }
        }

        // Other keys go to the parent watcher, already reduced.
        return super.dispatch(reducedKey, args);
    }
}
