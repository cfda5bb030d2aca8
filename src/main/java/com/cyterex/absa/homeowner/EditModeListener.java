package com.cyterex.absa.homeowner;

/**
 * Told by a favourites tab about its edit mode, through the dispatch entry point.
 */
public interface EditModeListener extends Invocable2 {
}
