/*
 * Tracks a pending broadcast result and its timeout so that finishing happens at most once, and
 * also holds a static digit check that is reached through check. The finishing case locks on this
 * instance, so concurrent callers cannot both call finish. pendingResult and timeout must be set
 * before that case runs.
 */
package com.cyterex.absa.homeowner;

import android.content.BroadcastReceiver;
import android.content.Intent;

import java.util.concurrent.ScheduledFuture;

/**
 * Finishes a pending broadcast result at most once and cancels its timeout.
 */
public final class ReceiverFinisher
{
    private boolean finished;
    private BroadcastReceiver.PendingResult pendingResult;
    private ScheduledFuture<?> timeout;
    public Intent intent;

    private Object handleEvent(int arg0, Object... arg1)
    {
        switch (arg0 % (0xeb67ebb2 ^ Seeds.get()))
        {
            case 1:
                synchronized (this)
                {
                    if (!finished)
                    {
                        // finish runs before cancel(false), and passing false lets a timeout task
                        // that has already started complete instead of interrupting it.
                        pendingResult.finish();
                        timeout.cancel(false);
                        finished = true;
                    }
                }
                return null;

            default:
                return null;
        }
    }

    public static Object checkSecondDigit(int arg0, Object... arg1)
    {
        switch (arg0 % (0xeb67ebb2 ^ Seeds.get()))
        {
            case 2:
                // Reads the character at index 1 as a digit and returns whether it is below 9, so
                // "082" gives true and "092" gives false. A string shorter than two characters, or
                // a non-digit at that position, throws.
                return Integer.parseInt("" + ((String) arg1[0]).charAt(1)) < 9;

            default:
                return null;
        }
    }

    /** checkSecondDigit, under the name PhoneNumberValidator calls it by. */
    public static Object check(int arg0, Object... arg1)
    {
        return checkSecondDigit(arg0, arg1);
    }

    public Object dispatch(int arg0, Object... arg1)
    {
        return handleEvent(arg0, arg1);
    }
}
