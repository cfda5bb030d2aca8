package com.cyterex.absa.homeowner;

/**
 * Told when the favourites panel has been closed.
 */
public interface OnClosedListener {
    void onClosed();
}
