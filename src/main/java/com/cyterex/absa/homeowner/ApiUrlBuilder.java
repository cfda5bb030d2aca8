package com.cyterex.absa.homeowner;

import android.content.Context;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;
import java.util.TreeMap;

/**
 * ApiUrlBuilder --> Collects request parameters and builds the service URL from them.
 */
public class ApiUrlBuilder extends AbstractDispatchBase
{
    /**
     * TreeMap keeps the keys sorted, so the built URL lists parameters alphabetically whatever
     * order they were added in. Adding a name again overwrites its earlier value.
     */
    public TreeMap<String, String> params = new TreeMap<String, String>();
    public String                  baseUrl;
    // Latitude and longitude values collected by case 2.
    private String                 coordinates = "";

    /**
     * When the system property "homeowner.api.base" is set (e.g. "http://127.0.0.1:8080"), the
     * scheme and host of both the listing and the bank base are replaced by it, so every request
     * goes to a local stand-in server. Read at each use, so a test can set it after start-up.
     */
    private static String apiBase() { return System.getProperty( "homeowner.api.base" ); }

    public ApiUrlBuilder( int operation, boolean override, Context context )
    {
        // The context and the service code match case 5 of build, which picks the endpoint. An
        // unknown code leaves baseUrl null.
        String url = (String) dispatch( 44503, context, operation );

        if (override)
        {
            this.baseUrl = url;
            this.params.clear();
        }
        else
        {
            this.baseUrl = url;
        }
    }

    public ApiUrlBuilder( String url )
    {
        this.baseUrl = url;
        params.clear();
        // This constructor sets active, so case 2 lowercases the values for URLs built from a
        // literal base.
        super.active = true;
    }

    /**
     * Adds parameters, builds the URL or resolves the base URL, depending on the operation code.
     */
    private Object build( int operation, Object... args )
    {
        boolean isSuccess = false;


        switch ( operation % (0xeb67ebb2 ^ SeedProvider.seed() ))
        {
            case 1:
                    String name = ((String) args[0]);
                    String value = ((String) args[ 1 ]);

                    // A null or empty value is skipped and false is returned. Trimming happens
                    // after the check, so "  " is stored as "".
                    if (value != null && !value.equals( "" ))
                    {
                        String log = "value type: = " + name + " value: = " + value;

                        isSuccess = true;
                        value = value.trim();
                        params.put( name, value );
                    }

                    return isSuccess;

            // Appends "&key=value" for every pair straight onto the base, which ends in "?". For
            // example, ".../PropertySearchV3?" with {a=1} becomes ".../PropertySearchV3?&a=1".
            // Characters a query value may not hold are percent-encoded; escapes already in a
            // value are kept.
            case 2:
                String result = this.baseUrl;

                for (String key : params.keySet())
                {
                    if (super.active)
                    {
                        // Locale.US keeps the lowercasing independent of the device locale.
                        String val = params.get( key ).toLowerCase( Locale.US );

                        if ( key.equals( SortOptionListener.LATITUDE_KEY ) || key.equals( SortOptionListener.LONGITUDE_KEY ) )
                        {
                            // Latitude and longitude values are appended to coordinates, which
                            // keeps growing across builds.
                            coordinates = coordinates.concat( val );
                        }

                        result = result.concat( "&" + key + "=" + encodeValue( val ) );
                        continue;
                    }

                    result = result.concat( "&" + key + "=" + encodeValue( params.get( key ) ) );
                }

                URI uri = null;
                try
                {
                    uri = new URI( result.toString() );
                }
                catch (URISyntaxException e)
                {
                    e.printStackTrace();
                }

                return uri.toString();

            // Same concatenation as case 2, but with no lowercasing, no encoding and no URI check.
            case 3:
                result = this.baseUrl;

                for (String key : params.keySet())
                {
                    String val = params.get( key );
                    result = result.concat( "&" + key + "=" + val );
                }

                return result;

            case 4:
                Context context = ((Context) args[0]);
                String str = "https://bank.example/bmg/dataserv?";

                return withApiBase( str );

            case 5:
                context = ((Context) args[0]);
                int operation2 = ((int) args[1]);

                // An unlisted service code returns null.
                switch (operation2)
                {
                    case 0:
                        str = "https://listings.example/api/";
                        break;
                    case 5:
                        str = "https://listings.example/api/PropertySearchV3?";
                        break;
                    case 6:
                        str = "https://listings.example/api/ArrangedViewingV3?";
                        break;
                    case 11:
                        str = "https://listings.example/api/FullListingDetailsV3?";
                        break;
                    case 17:
                        str = "https://listings.example/api/AutoCompleteV3?";
                        break;
                    case 18:
                        str = "https://listings.example/api/LoglistingViewV3?";
                        break;
                    case 19:
                        str = "https://listings.example/api/LogLeadV3?";
                        break;
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 20:
                        str = "https://bank.example/bmg/dataserv?";
                        break;
                    default:
                        str = null;

                        break;
                }

                return withApiBase( str );

            default:
                return null;
        }
    }

    // Percent-encodes the characters a query value may not hold as they are. Most callers encode
    // their values first (HomeownerHelper.stringToUTF8), so escapes and "+" already in a value
    // are kept and nothing is encoded twice.
    private static String encodeValue( String value )
    {
        return (String) UrlEncoding.encode( 138180, value, " \"#&<=>\\^`{|}", true, true, true, false );
    }

    // Points a base URL at the stand-in server when "homeowner.api.base" is set.
    private static String withApiBase( String url )
    {
        String apiBase = apiBase();
        return apiBase == null || url == null ? url : url.replaceFirst( "^https?://[^/]+", apiBase );
    }

    @Override
    public Object dispatch( int arg0, Object... arg1 )
    {
        return build( arg0, arg1 );
    }

    // The call forms used by the builder's callers: adding a parameter (case 1), building the
    // URL (case 2), and the dispatch entry under other names.
    public boolean add( String name, String value )         { return (Boolean) build( 1, name, value ); }
    public boolean addParam( String name, String value )    { return add( name, value ); }
    public boolean addProperty( String name, String value ) { return add( name, value ); }
    public String build()                                   { return (String) build( 2 ); }
    public String getUrl()                                  { return build(); }
    public Object invoke( int id, Object... args )          { return build( id, args ); }
    public Object hasPendingAction( int id, Object... args ){ return build( id, args ); }
    public Object dispatchPublic( int id, Object... args )  { return build( id, args ); }
}
