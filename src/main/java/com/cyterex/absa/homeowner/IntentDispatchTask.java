/*
 * A Runnable that, when run, has the Firebase zzb service handle the original intent and then
 * passes the start intent to zzb.zza, in that order. run reaches that work through handle's id
 * routing. dispatchStatic's case 3, which is also reachable through closeQuietly, closes a
 * Closeable without letting any failure escape.
 */
package com.cyterex.absa.homeowner;

import android.content.Intent;

import com.google.firebase.iid.zzb;

import java.io.Closeable;

public final class IntentDispatchTask implements Runnable {
    public static double value = 0.0;
    private zzb firebaseInstanceIdService;
    private Intent originalIntent;
    private Intent startIntent;

    public IntentDispatchTask(zzb service, Intent intent, Intent intent2) {
        this.firebaseInstanceIdService = service;
        this.originalIntent = intent;
        this.startIntent = intent2;
    }

    private Object handle(int i, Object... objArr) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.current())) {
            default:
                return null;
            case 1615:
                this.firebaseInstanceIdService.handleIntent(this.originalIntent);
                zzb.zza(this.firebaseInstanceIdService, this.startIntent);
                return null;
        }
    }

    public static Object dispatchStatic(int i, Object... objArr) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.current())) {
            default:
                return null;
            case 3:
                Closeable closeable = (Closeable) objArr[0];
                // A null Closeable is skipped and the call still returns null.
                if (closeable != null) {
                    try {
                        // Any throwable from close is discarded, so the caller never sees a close
                        // failure.
                        closeable.close();
                    } catch (Throwable th) {
                    }
                }
                return null;
        }
    }

    /** dispatchStatic, under the name LengthLimitedSource calls it by (case 3 closes quietly). */
    public static Object closeQuietly(int i, Object... objArr) {
        return dispatchStatic(i, objArr);
    }

    @Override
    public final void run() {
        handle(226447, new Object[0]);
    }

    public Object dispatch(int i, Object... objArr) {
        return handle(i, objArr);
    }
}
