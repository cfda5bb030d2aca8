package com.cyterex.absa.homeowner;

/**
 * Handles the "Current location" choice on the dashboard. It clears NewSearchClickListener.suburbList
 * before passing that label to DashboardFragment.
 */
public class CurrentLocationAction implements ActionDispatchable {
    public final DashboardClickListener3 listener;

    public CurrentLocationAction(DashboardClickListener3 listener) {
        this.listener = listener;
    }

    // The action code is reduced by a runtime key before it is matched.
    private Object onAction(int action, Object... args) {
        switch (action % (0xeb67ebb2 ^ DispatchSeed.seed())) {
            case 2231: {
                SuburbList suburbList = (SuburbList) OverlayPageListener.fetch(163942);
                NewSearchClickListener.suburbList = null;
                DashboardFragment.dispatchSearch(79630, listener.fragment, "Current location");
                break;
            }
            // Accepted but does nothing; every path returns null.
            case 2266:
                break;
            default:
                return null;
        }
        return null;
    }

    @Override
    public Object dispatch(int action, Object... args) {
        return onAction(action, args);
    }
}
