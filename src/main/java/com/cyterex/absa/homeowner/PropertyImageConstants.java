package com.cyterex.absa.homeowner;

/**
 * Markers in stored image paths and urls.
 */
public class PropertyImageConstants {
    /**
     * Part of the placeholder image name the listings service sends for a listing with no photo.
     */
    public static final String NO_IMAGE_MARKER = "NoImage";
}
