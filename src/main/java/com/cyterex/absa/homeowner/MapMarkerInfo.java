/*
 * Holds one map marker's title, position and associated ColumnPair.
 */
package com.cyterex.absa.homeowner;

import com.google.android.gms.maps.model.LatLng;

public class MapMarkerInfo {
    public ColumnPair pair;
    public String title;
    public LatLng position;
}
