/*
 * Base for runnables that carry a name formatted with Locale.US at construction, so the name does
 * not depend on the device locale. run renames the current thread to that name, does the
 * dispatched work, then restores the previous name. run is final, so subclasses cannot skip the
 * rename.
 */
package com.cyterex.absa.homeowner;

import java.util.Locale;

public abstract class NamedRunnable implements Runnable {
    public final String name;

    public NamedRunnable(String format, Object... args) {
        this.name = String.format(Locale.US, format, args);
    }

	private Object execute(final int seedId, Object... actionParams) {
		switch (seedId % (0xeb67ebb2 ^ SeedProvider.current())) {
		case 1615: {
			final String oldName = Thread.currentThread().getName();
			Thread.currentThread().setName(name);
			try {
				dispatch(189703);
			} finally {
				// In finally, so the thread gets its old name back even when the work throws.
				Thread.currentThread().setName(oldName);
			}
		}
		}
		return null;
	}

	@Override
	public final void run() {
		execute(102321);
	}

	public Object dispatch(int seedId, Object... actionParams) {
		return execute(seedId, actionParams);
	}
}
