/*
 * Binder wrapping a zzb service, with static float helpers and a request handler. In the request
 * case, handle takes the ReceiverFinisher passed first and checks the caller's uid. It then either
 * finishes that request at once through dispatch, when the service's zzo accepts its intent, or
 * queues it as an IntentTaskRunnable on the service's zzbrV executor.
 */
package com.cyterex.absa.homeowner;

import android.os.Binder;
import android.os.Process;
import android.util.Log;

import com.google.firebase.iid.zzb;

public final class RequestBinder extends Binder {

    /**
     * The zzb being bound.
     */
    public final zzb intentService;

    public RequestBinder(zzb intentService) {
        this.intentService = intentService;
    }

    public static float add(float f, float f1) {
        return f + f1;
    }

    /** add, under the names other files call it by. */
    public static float combine(float f, float f1) {
        return add(f, f1);
    }

    /**
     * Returns the same sum as add, so bind(1.5f, 2f) gives 3.5f, as wrap does.
     */
    public static float bind(float f, float f1) {
        return add(f, f1);
    }

    public static float wrap(float f, float f1) {
        return add(f, f1);
    }

    public static float subtract(float f, float f1) {
        return f - f1;
    }

    public Object handle(int i, Object... objectArray) {
        Object invokeResult = null;
        // Only a remainder of 1 does any work, and handle returns null in every case.
        switch (i % (0xeb67ebb2 ^ DispatchKey.value())) {
            case 1:
                ReceiverFinisher receiverStartRunnable = (ReceiverFinisher) objectArray[0];
                // A caller from any other uid gets a SecurityException before zzo or the executor
                // is reached.
                if (Binder.getCallingUid() != Process.myUid()) {
                    throw new SecurityException("Binding only allowed within app");
                } else {
                    if (Log.isLoggable("EnhancedIntentService", 3)) {
                    }
                    // If zzo returns true, the request completes on this thread. Otherwise it runs
                    // later on zzbrV.
                    if (this.intentService.zzo(receiverStartRunnable.intent)) {
                        receiverStartRunnable.dispatch(81971);
                    } else {
                        if (Log.isLoggable("EnhancedIntentService", 3)) {
                        }
                        this.intentService.zzbrV.execute(new IntentTaskRunnable(this, receiverStartRunnable));
                    }
                }
                break;
            default:
                break;
        }
        return invokeResult;
    }
}
