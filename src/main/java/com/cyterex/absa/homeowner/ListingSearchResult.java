/*
 * Parses a listing search response into public fields: result count, country, longitude, area name
 * and an array of PropertyListing objects. Each JSON key is resolved through
 * DelayedWaitRunnable.resolve from a string resource id. A field is set only when its key is
 * present, so absent keys leave it null. A JSONException is printed and swallowed, keeping
 * whatever fields were set before it.
 */
package com.cyterex.absa.homeowner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ListingSearchResult
{
	/**
	 * The number of property listings.
	 */
	public String resultCount;

	/**
	 * The country.
	 */
	public String country;

	/**
	 * The longitude.
	 */
	public String longitude;

	/**
	 * The area name.
	 */
	public String areaName;

	/**
	 * The property listings.
	 */
	public PropertyListing[] listings;

	/**
	 * @param json
	 *            JSON search result.
	 */
	public ListingSearchResult( final String json )
	{
		try
		{
			final String jStatus = (String) DelayedWaitRunnable.resolve( 88998, R.string.result_count );
			final JSONObject result = new JSONObject( json );

			if ( result.has( jStatus ) )
			{
				this.resultCount = result.getString( jStatus );
			}

			final String jMessage = (String) DelayedWaitRunnable.resolve( 88998, R.string.country );
			if ( result.has( jMessage ) )
			{
				this.country = result.getString( jMessage );
			}

			final String jlongitude = (String) DelayedWaitRunnable.resolve( 88998, R.string.longitude );
			if ( result.has( jlongitude ) )
			{
				this.longitude = result.getString( jlongitude );
			}

			final String jareaName = (String) DelayedWaitRunnable.resolve( 88998, R.string.area_name );
			if ( result.has( jareaName ) )
			{
				this.areaName = result.getString( jareaName );
			}

			// The country key is read a second time with the same resource, so this read
			// overwrites the earlier one.
			final String jcountry = (String) DelayedWaitRunnable.resolve( 88998, R.string.country );
			if ( result.has( jcountry ) )
			{
				this.country = result.getString( jcountry );
			}

			final String jlisting = (String) DelayedWaitRunnable.resolve( 88998, R.string.listing );
			if ( result.has( jlisting ) )
			{
				final JSONArray values = result.getJSONArray( jlisting );
				// The array is sized to the JSON array, so an empty listing array gives a
				// zero-length array rather than null.
				this.listings = new PropertyListing[ values.length() ];
				// (i & 1) + (i | 1) equals i + 1; for i = 2 it gives 0 + 3 = 3, so every index is
				// visited.
				for ( int i = 0; i < values.length(); i = (i & 1) + (i | 1) )
				{
					this.listings[ i ] = new PropertyListing( values.getJSONObject( i ) );
				}
			}

		}
		catch ( final JSONException e )
		{
			e.printStackTrace();
		}

	}

}
