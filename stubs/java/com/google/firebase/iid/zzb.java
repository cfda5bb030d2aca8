/*
 * Stand-in for com.google.firebase.iid.zzb (the obfuscated EnhancedIntentService base) of
 * firebase-iid 11.8.0, which no registry serves. Compile-only: the app holds vendored pieces of
 * it (IntentDispatchTask, RequestBinder, IntentTaskRunnable) that no job starts. Kept: the
 * executor intents run on, the hook that may handle an intent at once (zzo, false here: none
 * is), the work itself (handleIntent), and zza, which ends the work on an intent.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class zzb extends Service {

    public final ExecutorService zzbrV = Executors.newSingleThreadExecutor();

    public abstract void handleIntent(Intent intent);

    public boolean zzo(Intent intent) {
        return false;
    }

    /** The work on an intent is done: the service stops. */
    public static void zza(zzb service, Intent intent) {
        service.stopSelf();
    }
}
