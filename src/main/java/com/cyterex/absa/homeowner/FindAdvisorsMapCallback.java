/*
 * Reacts to map events for the advisors map fragment: dispatch turns a numeric request code into
 * one handler, passes params[0] as the point, marker or holder, and returns null in every case.
 * Map clicks and pin closes hide the fragment's property overlay. An info window click fills the
 * overlay with the marker's entries and the fragment's advisors, then positions it.
 */
package com.cyterex.absa.homeowner;

import android.util.DisplayMetrics;
import android.view.View;

import com.cyterex.absa.homeowner.advisors.FindAdvisorsMapFragment;
import com.google.android.gms.maps.model.LatLng;

public class FindAdvisorsMapCallback implements MapPinCallback
{
	public final FindAdvisorsMapFragment fragment;
	
	public FindAdvisorsMapCallback(FindAdvisorsMapFragment fragment)
	{
		this.fragment = fragment;
	}

	/**
	 * Compares the Float text form, e.g. 1.0f gives "1.0", with FloatMarker.text.
	 */
	public static boolean isMarkerFloat(float value)
	{
		return new Float(value).toString().equals(FloatMarker.text);
	}

	private void onMapPinClose()
	{
		fragment.propertyOverlay.setVisibility(View.GONE);
	}

	private void onMapClicked(LatLng point)
	{
		fragment.propertyOverlay.setVisibility(View.GONE);
	}

	private void onMarkerDragStart(LatLng point)
	{

	}

	private void onMarkerDragEnd(LatLng point)
	{

	}

	private void onMarkerDrag(MarkerHolder markerHolder)
	{

	}

	private void onInfoWindowClick(final PropertyMarker markerData)
	{	
		fragment.propertyOverlay.setVisibility(View.VISIBLE);

		fragment.propertyOverlay.markers = markerData.markers;

		fragment.propertyOverlay.advisors = fragment.advisors;

		if (fragment.propertyOverlay.markers.size() > 0)
			fragment.propertyOverlay.adapter.notifyDataSetChanged();

		// Half the map height (integer division) minus the minimum overlay height minus 40 units
		// scaled by xdpi / 160; e.g. a 1000 px map, minimum 200 and xdpi 320 give 500 - 200 - 80 =
		// 220.
		float height = fragment.mapController.mapView.getHeight() / 2 - fragment.overlayMinimumHeight - Math.round(40 * (fragment.getContext().getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
		
		fragment.propertyOverlay.setY(height);
	}

	@Override
	public Object dispatch(int request, Object... params)
	{
		switch (request % (0xeb67ebb2 ^ DispatchKey.value()))
		{
		case 2220:
		{
			LatLng point = (LatLng) params[0];

			onMapClicked(point);
			break;
		}
		case 2222:
		{
			PropertyMarker marker = (PropertyMarker) params[0];

			onInfoWindowClick(marker);
			break;
		}
		case 2244:
		{
			onMapPinClose();
			break;
		}
		case 2247:
		{
			LatLng point = (LatLng) params[0];

			onMarkerDragStart(point);
			break;
		}
		case 2314:
		{
			MarkerHolder markerHolder = (MarkerHolder) params[0];

			onMarkerDrag(markerHolder);
			break;
		}
		case 2337:
		{
			LatLng point = (LatLng) params[0];

			onMarkerDragEnd(point);
			break;
		}
		default:
			break;
		}

		return null;
	}
}
