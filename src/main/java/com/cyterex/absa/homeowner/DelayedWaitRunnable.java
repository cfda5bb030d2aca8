package com.cyterex.absa.homeowner;

/**
 * A Runnable that repeatedly asks its TimerQueue how long to wait and waits on it, until the queue returns -1.
 */
public class DelayedWaitRunnable implements Runnable {
	public final TimerQueue queue;

	/**
	 * Create a new instance.
	 *
	 * @param queue
	 *            the timer queue to manage
	 */
	public DelayedWaitRunnable(TimerQueue queue) {
		this.queue = queue;
	}

	/**
	 * Returns null, without throwing, when no application instance exists yet.
	 */
	public static Object getAppString(int i, Object... args) {
		switch (i % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
		case 2:
			int i0 = (Integer) args[0];
			String string = null;
			if (ABSAApplication.getApplication() != null)
				string = ABSAApplication.getApplication().getResources().getString(i0);
			return string;
		}
		return null;
	}

	// The names the callers use for getAppString.
	public static Object resolve(int i, Object... args) {
		return getAppString(i, args);
	}

	public static Object lookup(int i, Object... args) {
		return getAppString(i, args);
	}

	public static Object resolveKey(int i, Object... args) {
		return getAppString(i, args);
	}

	@Override
	public void run() {
		dispatch(74217);
	}

	public Object dispatch(int i, Object... args) {
		switch (i % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
		case 1615:
			// Each pass gives the queue the current nanoTime. A result of -1 stops, a positive
			// value is waited out, and 0 or other negatives loop again at once.
			while (true) {
				long nanoTime = System.nanoTime();
				Object[] arr0 = new Object[] { nanoTime };
				Object obj = arr0;
				final Long res = (Long) queue.dispatch(98365, arr0);

				if (res == -1L) { // -1 ends the loop
					break;
				} else if (res > 0) { // a positive value is the time to wait in nanoseconds
					// Object.wait takes milliseconds plus a nanosecond part below 1,000,000. For
					// example, 2,500,000 ns becomes 2 ms and 500,000 ns.
					final long millisToNextTimeout = res / 1_000_000L;

					final long remainingNanos = res - millisToNextTimeout * 1_000_000L;

					obj = queue;
					// wait needs the queue's monitor, and a notify on the queue ends the wait
					// early.
					synchronized (obj) {
						try {
							queue.wait(millisToNextTimeout, (int) remainingNanos);
						} catch (final InterruptedException f) {
							// interrupts are ignored
						}
					}
				}
			}
			break;
		}
		return null;
	}
}
