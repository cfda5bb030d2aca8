package com.cyterex.absa.homeowner;

/**
 * The filter kinds of the search screens and the building types a search can be narrowed to.
 */
public class SearchFilters {

    /**
     * Range filters shown on the filter panel.
     */
    public enum Filters {
        PRICE,
        BEDS,
        BATHS,
        DISTANCE
    }

    /**
     * Building types; ALL means no building type filter.
     */
    public enum BuildingType {
        ALL,
        HOUSES,
        FLATS,
        TOWNHOUSE,
        VACANTLAND,
        DETACHED,
        SEMI_DETACHED,
        TERRACED
    }
}
