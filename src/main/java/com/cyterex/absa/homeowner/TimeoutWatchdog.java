package com.cyterex.absa.homeowner;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

/** A timeout that is scheduled in a queue checked by a watchdog thread. */
public class TimeoutWatchdog extends BaseTimeout {

/**
 * The watchdog thread ends after 60 s (60,000 ms, 60,000,000,000 ns) with nothing queued.
 */
private static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60);
private static final long TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(TIMEOUT_MILLIS);

  /** Guarded by TimeoutWatchdog.class. */
  public static @Nullable TimeoutWatchdog head;

  /** Guarded by TimeoutWatchdog.class. */
  public @Nullable TimeoutWatchdog next;

  /** If scheduled, this watchdog fires at or before this {@code System.nanoTime()}. */
  public long timeoutAt;

  /**
   * head is a sentinel with no timeout. The queued nodes follow it, ordered soonest first.
   */
  public Object dispatch(int _methodId, java.lang.Object... args) {
    try {
      int id = _methodId % (SeedProvider.seed() ^ (0xeb67ebb2));
			switch(id){
      case 10:
      {
        // A second enter without exit is rejected.
        if (entered) throw new IllegalStateException("Unbalanced enter/exit");
          long timeoutNanos = (Long) this.invoke(21087);
          boolean hasDeadline = (Boolean) this.invoke(42162);
          // With neither a timeout nor a deadline, nothing is queued. entered stays false, so exit
          // reports no timeout.
          if (timeoutNanos == 0 && !hasDeadline)
          {
              return null;
          }
          entered = true;

          synchronized (TimeoutWatchdog.class)
          {
              // Start the watchdog thread and create the head node when the first timeout is scheduled.
              if (head == null)
              {
                  // The sentinel and the watchdog thread are created together, under the class
                  // lock.
                  head = new TimeoutWatchdog();
                  new WatchdogThread().start();
              }

              // Compute when the timeout will expire.
              final long nowNanos = System.nanoTime();
              if (timeoutNanos != 0 && hasDeadline)
              {
                  // If the timeout and the deadline are both set, we'll use whichever is sooner.
                  final long remainingAtDeadline = ((Long) this.invoke(35134)) - nowNanos;
                  // Uses the sooner of the two. A 5 s timeout with a deadline 3 s away fires in 3
                  // s.
                  timeoutAt = SearchClickListener2.add(Math.min(timeoutNanos,
                          remainingAtDeadline), nowNanos);
              }
              else if (timeoutNanos != 0)
              {
                  // If this call has a timeout, schedule it that many nanos into the future.
                  timeoutAt = PropertySearchController.add(timeoutNanos, nowNanos);
              }
              else if (hasDeadline)
              {
                  // If this call has a deadline, schedule it to the deadline.
                  timeoutAt = (Long) this.invoke(112420);
              }
              else
              {
                  // We don't make this call unless we have a deadline or a timeout to schedule.
                  throw new AssertionError();
              }

              // Insert the node in the queue, waking the watchdog thread if it became the first node.
              long remainingNanos = timeoutAt - nowNanos;
              // Compares times relative to now, because System.nanoTime values may wrap and only
              // their differences are meaningful. Equal times go after existing nodes because of
              // the strict less-than.
              for (TimeoutWatchdog prev = head; true; prev = prev.next)
              {
                  if (prev.next == null || remainingNanos < prev.next.timeoutAt - nowNanos)
                  {
                      next = prev.next;
                      prev.next = this;
                      if (prev == head)
                      {
                          // Only a new first node changes how long the watchdog must wait, so only
                          // then is it woken.
                          TimeoutWatchdog.class.notify();
                      }
                      break;
                  }
              }
          }
          return null;
      }

      case 11:
      {
        IOException cause = (IOException) args[0];
        // The cause is returned unchanged unless exit reports a timeout. Then it is wrapped in the
        // timeout exception.
        if (!(Boolean) invoke(180347))
        {
            return cause;
        }
        return (IOException) invoke(84326, cause);
      }

			case 12:
  {
        boolean throwOnTimeout = (Boolean) args[0];
        // Throws only when the timeout occurred and the caller asked for a throw.
        if ((Boolean) invoke(131165) && throwOnTimeout)
        {
            throw (IOException) invoke(168638, new Object[]{null});
        }

        return null;
}

      // Returns true if the timeout occurred.
      case 13:
      {
        // Exit without a scheduling enter returns false. Clearing entered allows the next enter.
        if (entered)
        {
            entered = false;

            // Removal returns true when the node was no longer queued, meaning the watchdog
            // already took it out because it timed out.
            return (Boolean) TimeoutWatchdog.dispatchStatic(
                    213144,
                    this);
        }
    
  
        return false;
    
  }

			case 14:
      {
        IOException cause = (IOException) args[0];
        // Always an InterruptedIOException with message "timeout". A cause is chained only when
        // given.
        InterruptedIOException e = new InterruptedIOException("timeout");
        if (cause != null)
        {
            e.initCause(cause);
        }
        return e;
      }

            case 15:
            {
                return null;
            }

            default:
                // Any other id goes to BaseTimeout.
                return super.invoke(id, args);
            }
    } catch (Throwable throwable) {
      // Lets checked exceptions such as IOException pass out unwrapped.
      throw rethrow(throwable);
    }
	}

    public static Object dispatchStatic(int _methodId, java.lang.Object... args) {
    try {
    			switch(_methodId % (SeedProvider.seed() ^ (0xeb67ebb2))){
    case 22:
    {
        // Returns false if the node was found and unlinked, and true if it was not in the queue.
        TimeoutWatchdog toRemove = (TimeoutWatchdog)args[0];
        synchronized (TimeoutWatchdog.class)
        {
            TimeoutWatchdog prev = head;
            // Remove this node from a node -> this -> node chain.
            while (prev != null)
            {
                if (prev.next == toRemove)
                {
                    prev.next = toRemove.next;
                    // Clearing next lets the node be queued again by a later enter.
                    toRemove.next = null;
                    return false;
                }
                prev = prev.next;
            }
            return true;
        }
    }
    case 21:
    {
            // Remove the next scheduled node, if it has come due.
            TimeoutWatchdog removed = null;
            // The caller must hold the TimeoutWatchdog.class lock, since wait requires the
            // monitor. It returns null after waiting, so the caller must loop.
            if (head.next == null)
            {
                // Wait until there's a node scheduled.
                long startNanos = System.nanoTime();
                TimeoutWatchdog.class.wait(TIMEOUT_MILLIS);
                if (head.next == null && (System.nanoTime() - startNanos) >= TIMEOUT_NANOS)
                {
                    // The sentinel itself is returned only when the queue stayed empty for a full
                    // 60 s, telling the thread to exit.
                    return head; // The idle timeout elapsed.
                }
            }
            else
            {
                // Wait until the first scheduled node fires.
                long nowNanos = System.nanoTime();
                long waitNanos = head.next.timeoutAt - nowNanos;
                if (waitNanos > 0)
                {
                    // The head of the queue hasn't timed out yet. Await that.
                    long waitMillis = waitNanos / 1000000L;
                    // Splits the wait for Object.wait, whose nanos must be 0 to 999,999. 2,500,000
                    // ns becomes 2 ms plus 500,000 ns.
                    waitNanos -= (waitMillis * 1000000L);
                    TimeoutWatchdog.class.wait(waitMillis, (int) waitNanos);
                }
                else
                {
                    // The head of the queue has timed out. Remove it.
                    removed = head.next;
                    head.next = removed.next;
                    removed.next = null;
                }
            }
            // Null after a wait. Otherwise the expired node, already unlinked.
            return removed;
        }
		}
	return null;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
}

	@Override
	public Object invoke(int _methodId, java.lang.Object... args) {
		return dispatch(_methodId, args);
	}
    /**
     * True from a scheduling enter until the matching exit.
     */
    private boolean entered;


    /**
     * The generic cast is erased, so any Throwable is rethrown as-is without being declared.
     */
    private static  <T extends Throwable> RuntimeException rethrow(java.lang.Throwable throwable)
    throws T
{
    throw (T)throwable;
}
}
