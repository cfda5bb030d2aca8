/*
 * Marks a DipLoanApprovalWaiting screen's result as pending and, if that screen's result is
 * already marked ready, hands its stored decision to DipLoanApprovalWaiting.dispatchWaiting. run
 * goes through execute with a fixed seed id.
 */
package com.cyterex.absa.homeowner;

import com.cyterex.absa.homeowner.dip.DipLoanApprovalWaiting;

public class DipLoanApprovalTask implements Runnable {


    public final DipLoanApprovalWaiting waiting;

    public DipLoanApprovalTask(DipLoanApprovalWaiting waiting) {

        this.waiting = waiting;
    }
    
    /**
     * Divides the shared limit in place, so repeated calls compound.
     */
    public static void scaleSharedLimit() {
        ListItemHolder.sharedLimit /= ListItemHolder.scaleFactor;
    }

	private Object execute(final int seedId, Object... actionParams) {
		switch (seedId % (0xeb67ebb2 ^ SeedProvider.current())) {
		case 1615:
			waiting.resultPending = true;
			if (waiting.resultReady)
				DipLoanApprovalWaiting.dispatchWaiting(163942, waiting, waiting.decision);
			break;
		}
		return null;
	}

	@Override
	public void run() {
		execute(219421);
	}

	public Object dispatch(int seedId, Object... actionParams) {
		return execute(seedId, actionParams);
	}
}
