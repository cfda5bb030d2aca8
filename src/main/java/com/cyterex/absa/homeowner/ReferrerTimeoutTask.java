/*
 * A TimerTask that, when run and the computed case is 1615, sets the shared
 * CallAdvisorClickListener.timedOut flag to true. It then logs that the referrer wait expired and
 * passes the callback the timedOut value given at construction.
 */
package com.cyterex.absa.homeowner;

import java.util.TimerTask;

public class ReferrerTimeoutTask extends TimerTask
{
	public final ReferrerCallback callback;
    /**
     * The constructor replaces the false default with its argument, which, being a boxed Boolean,
     * may be null.
     */
    private Boolean timedOut = false;
    public ReferrerTimeoutTask(ReferrerCallback callback, Boolean timedOut)
    {
        this.callback = callback;
        this.timedOut = timedOut;
    }

    private Object handle(int id, Object... args)
    {
        switch (id % (0xeb67ebb2 ^ SeedProvider.currentSeed()))
        {
            case 1615:
                CallAdvisorClickListener.timedOut = true;
                AnalyticsLogger.log(9383, "Analytics - Referrer timeout has expired without referrer data", new Object[0]);
                callback.dispatch(135837,timedOut);
                return null;
        }

        return null;
    }

    @Override
    public void run()
    {
        // run passes no arguments, so this case must not read args.
        handle(60165);
    }

    public Object dispatch(int id, Object... args) {
        return handle(id, args);
    }
}
