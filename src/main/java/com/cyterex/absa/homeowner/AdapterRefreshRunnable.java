/*
 * Runnable that, when run, makes the observer's overlay adapter redraw its data. Both run and
 * dispatch go through one switch, and which case runs depends on the remainder against
 * SeedProvider.seed().
 */
package com.cyterex.absa.homeowner;

public class AdapterRefreshRunnable implements Runnable {
    public final PropertyMapObserver observer;

    public AdapterRefreshRunnable(PropertyMapObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        notifyAdapter(167897);
    }

    /**
     * Returns null on every path; any remainder other than the listed case leaves the adapter
     * untouched.
     */
    private Object notifyAdapter(int seedSwitch, Object... args) {
        switch (seedSwitch % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 1615:
                observer.overlay.adapter.notifyDataSetChanged();
                break;
        }
        return null;
    }

    public Object dispatch(int seedSwitch, Object... args) {
        return notifyAdapter(seedSwitch, args);
    }
}
