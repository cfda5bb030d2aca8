/*
 * Reacts to map clicks on a property details screen by swapping in a map fragment for the same
 * listing. It also offers a static helper that opens an InputStream for a URI and follows HTTP
 * redirects by hand. onMapClick and dispatch both feed handleClick, which, like openStream,
 * chooses its case by the code modulo a value from Seeds.get(). The listener reads the details and
 * the fragment manager from the PropertyDetailsFragment it was built with, so that fragment must
 * have both set before a click arrives.
 */
package com.cyterex.absa.homeowner;

import android.net.Uri;
import android.support.v4.app.FragmentTransaction;

import com.cyterex.absa.homeowner.search.details.PropertyDetailsFragment;
import com.cyterex.absa.homeowner.search.map.BasePropertyMapFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class PropertyMapClickListener implements GoogleMap.OnMapClickListener
{
    private final PropertyDetailsFragment fragment;

    public PropertyMapClickListener(final PropertyDetailsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onMapClick(final LatLng position)
    {
        handleClick(36430, position);
    }

    private Object handleClick(int arg0, Object... params)
    {
        switch (arg0 % (0xeb67ebb2 ^ Seeds.get()))
        {
            case 1300:
            {
                LatLng position = (LatLng) params[0];
                final BasePropertyMapFragment mapFragment = new BasePropertyMapFragment();
                String address = fragment.details.address;
                // The new fragment is configured before the transaction below attaches it.
                mapFragment.selected = true;
                // The map fragment looks the listing up by its id.
                mapFragment.listingId = fragment.details.listingId;
                FragmentTransaction fragmentTransaction = fragment.fragmentManager.beginTransaction();
                // Adding the transaction to the back stack under the details class name lets Back
                // undo the swap and return to the details screen.
                fragmentTransaction.addToBackStack(PropertyDetailsFragment.class.toString());
                // replace removes whatever fragment occupies contentFragmentLayout and puts the
                // map fragment there.
                fragmentTransaction.replace(R.id.contentFragmentLayout, mapFragment);
                fragmentTransaction.commit();
                return null;
            }
            default:
                return null;
        }
    }

    /**
     * Returns null when the URI is not a valid URL or the connection cannot be opened or read. For
     * a 301, 302 or 303 it reads the Location header and calls openStream again on that target, so
     * a chain of redirects is followed until some other response code is returned.
     */
    public static Object openStream(int arg0, Object... params)
    {
        switch (arg0 % (0xeb67ebb2 ^ Seeds.get()))
        {
            case 2:
            {
                Uri uri = (Uri) params[0];
                InputStream stream = null;
                URL url;
                try
                {
                    url = new URL(uri.toString());
                }
                catch (MalformedURLException e)
                {
                    // Each failure path prints the stack trace and returns null instead of
                    // throwing.
                    e.printStackTrace();
                    return stream;
                }
                HttpURLConnection connection;
                try
                {
                    connection = (HttpURLConnection) url.openConnection();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                    return stream;
                }
                // Redirects are followed manually through the Location header
                connection.setInstanceFollowRedirects(false);
                try
                {
                    // getResponseCode sends the request; an IOException here closes the connection
                    // and yields null.
                    int responseCode = connection.getResponseCode();
                    if (responseCode != 301 && responseCode != 302 && responseCode != 303)
                    {
                        connection.disconnect();
                        // For a non-redirect answer the probing connection is closed, and the body
                        // is fetched through URL.getContent, which opens a fresh connection of its
                        // own.
                        return (InputStream) url.getContent();
                    }
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                    connection.disconnect();
                    return stream;
                }
                // Only the three redirect codes reach this point.
                String location = connection.getHeaderField("Location");
                connection.disconnect();
                stream = (InputStream) openStream(105392, Uri.parse(location));
                return stream;
            }
            default:
                return null;
        }
    }

    /**
     * Exposes handleClick to callers that hold only a code and its arguments.
     */
    public Object dispatch(int arg0, Object... params)
    {
        return handleClick(arg0, params);
    }
}
