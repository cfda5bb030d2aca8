package com.cyterex.absa.homeowner;

/**
 * The callbacks a listing adapter is built with: the star of a row.
 */
public interface AdapterListener extends FavoriteClickListener {
}
