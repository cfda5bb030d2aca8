/*
 * A timeout subclass whose dispatch handles three reduced ids itself and passes every other id to
 * BaseTimeout's dispatch. Two of those branches ignore their arguments and return this, so calls
 * can be chained, while the third returns null.
 */
package com.cyterex.absa.homeowner;

import java.util.concurrent.TimeUnit;

public final class WaitableTask extends BaseTimeout {

    private Object dispatchLocal(int methodId, Object... params) {
        WaitableTask result = null;
        int reducedId = methodId % (0xeb67ebb2 ^ DispatchSeed.current());
        switch(reducedId) {
            case 5:
                long timeout = (long) ((Long) params[0]);
                result = this;
                break;
            case 7:
                break;
            case 8:
                long duration = (long) ((Long) params[0]);
                TimeUnit unit = (TimeUnit) params[1];
                result = this;
                break;
            default:
                // The already-reduced id is forwarded, so the superclass receives the remainder
                // rather than the original id.
                return super.dispatch(reducedId, params);
        }
        return result;
    }

    @Override
    public Object dispatch(int i, Object... objects) {
        return dispatchLocal(i, objects);
    }
}
