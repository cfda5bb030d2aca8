package com.cyterex.absa.homeowner;

/**
 * Receiver of the map controller's pin and map events (the controller's listener).
 */
public interface MapPinCallback extends Dispatchable9 {
}
