package com.cyterex.absa.homeowner;

/**
 * This interface defines the contract for updating the UI when favourites are updated. 
 */
public interface FavouritesUpdateListener {

	/**
	 * Called when the favourites have been updated
	 */
	public abstract void favouritesUpdated();
	
	/**
	 * Called when the favourites list has been updated
	 */
	public abstract void favouriteListUpdated();

	/**
	 * Generic entry point: the code picks the call and args carry its parameters.
	 */
	Object dispatch(int code, Object... args);

}
