package com.cyterex.absa.homeowner;

/**
 * A background thread started by the decoy loops; it has no work of its own and ends at once.
 */
public class BackgroundWorker extends Thread {
}
