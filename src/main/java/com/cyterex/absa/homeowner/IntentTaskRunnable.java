/*
 * Hands the finisher's intent to the service's intent handler and then signals the finisher. run
 * routes through dispatchLocal, where the id reduced modulo a seed-derived value picks the branch.
 */
package com.cyterex.absa.homeowner;

import android.util.Log;

public final class IntentTaskRunnable implements Runnable {
    private RequestBinder service;
    private ReceiverFinisher finisher;

    @Override
    public final void run() {
        dispatchLocal(203027);
    }
    private Object dispatchLocal(int methodId, Object... params) {
        switch (methodId % (0xeb67ebb2 ^ DispatchSeed.current())) {
            case 1615:
                Log.isLoggable("EnhancedIntentService", 3);
                // Handling comes before the finisher dispatch, so the finisher is signalled only
                // after handleIntent returns. An exception from handleIntent skips the signal.
                this.service.intentService.handleIntent(this.finisher.intent);
                this.finisher.dispatch(98365);
                break;
        }
        return null;
    }

    public Object dispatch(int i, Object... objects) {
        return dispatchLocal(i, objects);
    }

    public IntentTaskRunnable(RequestBinder service, ReceiverFinisher signalReceiver) {
        this.service = service;
        this.finisher = signalReceiver;
    }
}
