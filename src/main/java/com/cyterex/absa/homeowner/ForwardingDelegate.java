/*
 * Wraps another BaseTimeout and passes each recognised action straight to it. The local code is
 * translated into the delegate's own code, and the reply is cast to the expected type. Codes it
 * does not recognise go to the superclass dispatch.
 */
package com.cyterex.absa.homeowner;

import java.util.concurrent.TimeUnit;

/**
 * A {@link BaseTimeout} which forwards calls to a delegate.
 */
public class ForwardingDelegate extends BaseTimeout {
    public BaseTimeout delegate;

    /**
     * Construct a new ForwardingDelegate.
     *
     * @param delegate The delegate to forward calls to.
     */
    public ForwardingDelegate(BaseTimeout delegate) {
        // Rejecting null here means the constructor never leaves the delegate unset.
        if (delegate == null) {
            throw new IllegalArgumentException("delegate == null");
        }
        this.delegate = delegate;
    }

    // The action code is reduced by a runtime key before it is matched.
    private Object forward(int action, Object... args) {
        Object result = null;
        int code = action % (0xeb67ebb2 ^ DispatchSeed.seed());
        switch (code) {
            case 2:
                result = (BaseTimeout) delegate.dispatch(163942);
                break;
            case 3:
                result = (BaseTimeout) delegate.dispatch(133497);
                break;
            case 4:
                result = ((Long) delegate.dispatch(159260)).longValue();
                break;
            case 5: {
                long duration = (Long) args[0];
                result = (BaseTimeout) delegate.dispatch(168629, duration);
                break;
            }
            case 6:
                result = ((Boolean) delegate.dispatch(107738)).booleanValue();
                break;
            case 7:
                // The reply is discarded, so this action returns null.
                delegate.dispatch(32795);
                break;
            case 8: {
                long timeout = (Long) args[0];
                TimeUnit unit = (TimeUnit) args[1];
                result = (BaseTimeout) delegate.dispatch(128818, timeout, unit);
                break;
            }
            case 9:
                result = ((Long) delegate.dispatch(194395)).longValue();
                break;
            default:
                // The superclass receives the already reduced code, not the original action.
                return super.dispatch(code, args);
        }
        return result;
    }

    @Override
    public Object dispatch(int action, Object... args) {
        return forward(action, args);
    }
}
