/*
 * Stands in for the listings API (https://listings.example/api/...V3): property search with the
 * app's filter, order and paging parameters, area suggestions for typed text, the additional
 * details of a listing, and the contact-agent, listing-view and agent-phone leads, which are
 * recorded and answered. Listings come from stubs/server/data/listings.json; their images point
 * back at this server (under the host that the setting stubs.image.host names, when set). Key names are the values of the app's string resources.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

final class ListingsApi
{
    private final StubServer server;
    private final String country;
    private final Map<String, JsonObject> areas = new HashMap<String, JsonObject>();
    private final List<JsonObject> areaList = new ArrayList<JsonObject>();
    private final Map<String, JsonObject> agents = new HashMap<String, JsonObject>();
    private final List<JsonObject> listings = new ArrayList<JsonObject>();
    private final Map<String, Integer> views = new HashMap<String, Integer>();
    private final AtomicInteger viewingNo = new AtomicInteger();

    ListingsApi( StubServer server, JsonObject data )
    {
        this.server = server;
        this.country = data.get( "country" ).getAsString();
        for (JsonElement e : data.getAsJsonArray( "areas" ))
        {
            areas.put( e.getAsJsonObject().get( "id" ).getAsString(), e.getAsJsonObject() );
            areaList.add( e.getAsJsonObject() );
        }
        for (JsonElement e : data.getAsJsonArray( "agents" ))
        {
            agents.put( e.getAsJsonObject().get( "id" ).getAsString(), e.getAsJsonObject() );
        }
        for (JsonElement e : data.getAsJsonArray( "listings" ))
        {
            listings.add( e.getAsJsonObject() );
        }
    }

    JsonObject handle( String service, StubServer.Params q, String base )
    {
        switch (service)
        {
            case "PropertySearchV3":
                return search( q, base );
            case "AutoCompleteV3":
                return suggest( q.get( "area_search_text" ) );
            case "FullListingDetailsV3":
                return details( q.get( "listing_id" ) );
            case "ArrangedViewingV3":
                return viewing( q );
            case "LoglistingViewV3":
                return logView( q );
            case "LogLeadV3":
                return logLead( q );
            default:
                return error( "Unknown service " + service, null );
        }
    }

    /** The app's refusal: a non-empty error_string, with error_code ("0" none found, "3" unknown location). */
    static JsonObject error( String message, String code )
    {
        JsonObject o = new JsonObject();
        o.addProperty( "error_string", message );
        if (code != null)
        {
            o.addProperty( "error_code", code );
        }
        return o;
    }

    // ---- search ----

    private JsonObject search( StubServer.Params q, String base )
    {
        List<JsonObject> found = new ArrayList<JsonObject>();
        List<String> ids = q.all( "listing_id" );
        String areaName = null;
        JsonObject centre = null;

        if (!ids.isEmpty())
        {
            // The favourites refresh: the listings asked for by id that still exist.
            for (JsonObject l : listings)
            {
                if (ids.contains( str( l, "id" ) ))
                {
                    found.add( l );
                }
            }
        }
        else
        {
            Double lat = q.getNumber( "latitude" );
            Double lng = q.getNumber( "longitude" );
            String area = q.get( "area" );
            Set<String> areaIds = null;
            if (lat != null && lng != null)
            {
                double radius = q.getNumber( "radius" ) != null ? q.getNumber( "radius" ) : 5.0;
                centre = nearestArea( lat, lng );
                areaName = centre != null ? str( centre, "name" ) : null;
                for (JsonObject l : listings)
                {
                    if (km( lat, lng, num( l, "lat" ), num( l, "lng" ) ) <= radius)
                    {
                        found.add( l );
                    }
                }
            }
            else
            {
                if (area != null)
                {
                    areaIds = resolveAreas( area );
                    if (areaIds.isEmpty())
                    {
                        return error( "We could not find the location \"" + area + "\".", "3" );
                    }
                    StringBuilder names = new StringBuilder();
                    for (String id : areaIds)
                    {
                        names.append( names.length() == 0 ? "" : ", " ).append( str( areas.get( id ), "name" ) );
                    }
                    areaName = names.toString();
                    centre = areas.get( areaIds.iterator().next() );
                }
                for (JsonObject l : listings)
                {
                    if (areaIds == null || areaIds.contains( str( l, "area" ) ) || areaIds.contains( cityOf( l ) ))
                    {
                        found.add( l );
                    }
                }
            }
            found.removeIf( l -> !matches( l, q ) );
            sort( found, q.get( "order_by" ), q.get( "ordering" ) );
        }

        int total = found.size();
        int pageSize = Math.max( 1, Math.min( 100, q.getInt( "page_size", 25 ) ) );
        int page = Math.max( 1, q.getInt( "page_number", 1 ) );
        int from = Math.min( total, ( page - 1 ) * pageSize );
        int to = Math.min( total, from + pageSize );

        JsonObject result = total == 0 ? error( "No properties match your search.", "0" ) : new JsonObject();
        result.addProperty( "result_count", String.valueOf( total ) );
        result.addProperty( "country", country );
        if (centre != null)
        {
            result.addProperty( "longitude", String.valueOf( num( centre, "lng" ) ) );
        }
        if (areaName != null)
        {
            result.addProperty( "area_name", areaName );
        }
        JsonArray page_ = new JsonArray();
        for (JsonObject l : found.subList( from, to ))
        {
            page_.add( listingJson( l, base ) );
        }
        result.add( "listing", page_ );
        return result;
    }

    /** The filters: sale or rent, type, price, beds, baths, agency type and furnishing. */
    private boolean matches( JsonObject l, StubServer.Params q )
    {
        String status = q.get( "listing_status" );
        if (status != null)
        {
            String s = status.toLowerCase( Locale.ROOT );
            boolean rent = s.contains( "rent" ) || s.contains( "let" );
            if (rent != str( l, "status" ).equals( "rent" ))
            {
                return false;
            }
        }
        String types = q.get( "property_type" );
        if (types != null && !isAll( types ))
        {
            boolean any = false;
            for (String t : types.split( "[,|;+]" ))
            {
                any |= !t.trim().isEmpty() && singular( t ).equals( singular( str( l, "type" ) ) );
            }
            if (!any)
            {
                return false;
            }
        }
        double price = num( l, "price" );
        Double min = q.getNumber( "minimum_price" ), max = q.getNumber( "maximum_price" );
        if (min != null && price < min || max != null && max > 0 && price > max)
        {
            return false;
        }
        Double minBeds = q.getNumber( "minimum_beds" ), maxBeds = q.getNumber( "maximum_beds" );
        Double minBaths = q.getNumber( "minimum_baths" );
        if (minBeds != null && num( l, "beds" ) < minBeds || maxBeds != null && maxBeds > 0 && num( l, "beds" ) > maxBeds
                || minBaths != null && num( l, "baths" ) < minBaths)
        {
            return false;
        }
        String agency = q.get( "agency_types" );
        if (agency != null && !isAll( agency ))
        {
            String a = agency.toLowerCase( Locale.ROOT );
            boolean wantRepo = a.contains( "reposs" ), wantAuction = a.contains( "auction" ), wantHelp = a.contains( "help_u_sell" );
            if (( wantRepo || wantAuction || wantHelp )
                    && !( wantRepo && flag( l, "repossessed" ) || wantAuction && flag( l, "auction" ) || wantHelp && flag( l, "helpUSell" ) ))
            {
                return false;
            }
        }
        String furnished = q.get( "furnished" );
        if (furnished != null && !isAll( furnished ))
        {
            String f = furnished.toLowerCase( Locale.ROOT ).replaceAll( "[^a-z]", "" );
            String has = l.has( "furnished" ) ? str( l, "furnished" ) : "unfurnished";
            if (!f.endsWith( has ) && !has.endsWith( f ))
            {
                return false;
            }
        }
        return true;
    }

    private static boolean isAll( String v )
    {
        String s = v.trim().toLowerCase( Locale.ROOT );
        return s.equals( "all" ) || s.equals( "any" ) || s.equals( "-1" );
    }

    private static String singular( String t )
    {
        String s = t.trim().toLowerCase( Locale.ROOT ).replaceAll( "[^a-z]", "" );
        if (s.equals( "apartment" ) || s.equals( "apartments" ))
        {
            return "flat";
        }
        return s.endsWith( "s" ) ? s.substring( 0, s.length() - 1 ) : s;
    }

    /** order_by price or age (date listed); ordering ascending or descending. */
    private static void sort( List<JsonObject> found, String orderBy, String ordering )
    {
        boolean byPrice = orderBy != null && orderBy.toLowerCase( Locale.ROOT ).startsWith( "price" );
        Comparator<JsonObject> c = byPrice
                ? Comparator.comparingDouble( l -> num( l, "price" ) )
                : Comparator.comparing( ( JsonObject l ) -> str( l, "published" ) ).reversed(); // newest first
        boolean descending = ordering != null && ordering.toLowerCase( Locale.ROOT ).startsWith( "desc" );
        if (descending)
        {
            c = c.reversed();
        }
        found.sort( c.thenComparing( l -> str( l, "id" ) ) );
    }

    /** "id:type,id:type" from chosen suggestions, or typed text matched against the area names. */
    private Set<String> resolveAreas( String area )
    {
        Set<String> ids = new LinkedHashSet<String>();
        for (String token : area.split( "," ))
        {
            String[] idType = token.trim().split( ":" );
            if (idType.length == 2 && areas.containsKey( idType[0] ))
            {
                ids.add( idType[0] );
            }
        }
        if (!ids.isEmpty())
        {
            return ids;
        }
        String text = area.split( "," )[0].trim().toLowerCase( Locale.ROOT );
        for (JsonObject a : areaList)
        {
            if (str( a, "name" ).toLowerCase( Locale.ROOT ).equals( text ))
            {
                ids.add( str( a, "id" ) );
            }
        }
        if (ids.isEmpty() && text.length() >= 3)
        {
            for (JsonObject a : areaList)
            {
                if (str( a, "name" ).toLowerCase( Locale.ROOT ).contains( text ))
                {
                    ids.add( str( a, "id" ) );
                }
            }
        }
        return ids;
    }

    private JsonObject nearestArea( double lat, double lng )
    {
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonObject a : areaList)
        {
            double d = km( lat, lng, num( a, "lat" ), num( a, "lng" ) );
            if (a.has( "city" ) && d < bestKm)
            {
                best = a;
                bestKm = d;
            }
        }
        return best;
    }

    private String cityOf( JsonObject listing )
    {
        JsonObject suburb = areas.get( str( listing, "area" ) );
        return suburb != null && suburb.has( "city" ) ? str( suburb, "city" ) : null;
    }

    /** One listing in the keys PropertyListing reads. */
    private JsonObject listingJson( JsonObject l, String base )
    {
        String id = str( l, "id" );
        JsonObject suburb = areas.get( str( l, "area" ) );
        JsonObject city = areas.get( cityOf( l ) );
        JsonObject agent = agents.get( str( l, "agent" ) );
        boolean rent = str( l, "status" ).equals( "rent" );
        String banner = l.has( "banner" ) ? str( l, "banner" ) : null;
        // the app keeps only images on a host ending in ".prop24.com" (HomeownerHelper.getProp24Url): the
        // setting stubs.image.host names one, which the tests' hosts file (stubs/server/hosts) maps to this machine
        String imageHost = System.getProperty( "stubs.image.host" );
        String imageBase = imageHost == null ? base : base.replaceFirst( "//[^:/]+", "//" + imageHost );
        String images = imageBase + "/images/listing/" + id + "/";

        JsonObject o = new JsonObject();
        o.addProperty( "listing_id", id );
        o.addProperty( "outcode", str( suburb, "postcode" ) );
        if (l.has( "incode" ))
        {
            o.addProperty( "incode", str( l, "incode" ) );
        }
        o.addProperty( "post_town", str( city, "name" ) );
        o.addProperty( "displayable_address", str( l, "street" ) + ", " + str( suburb, "name" ) );
        o.addProperty( "county", str( city, "province" ) );
        o.addProperty( "country", country );
        o.addProperty( "num_bathrooms", String.valueOf( (int) num( l, "baths" ) ) );
        o.addProperty( "num_bedrooms", String.valueOf( (int) num( l, "beds" ) ) );
        o.addProperty( "num_floors", String.valueOf( (int) num( l, "floors" ) ) );
        if (l.has( "receptions" ))
        {
            o.addProperty( "num_recepts", String.valueOf( (int) num( l, "receptions" ) ) );
        }
        o.addProperty( "listing_status", rent ? "rent" : "sale" );
        o.addProperty( "status", "Sold".equals( banner ) ? "sold" : "Reserved".equals( banner ) ? ( rent ? "let_agreed" : "under_offer" )
                : rent ? "to_rent" : "for_sale" );
        o.addProperty( "price_modifier", "" );
        JsonArray changes = new JsonArray();
        if (l.has( "previousPrice" ))
        {
            JsonObject change = new JsonObject();
            change.addProperty( "price", String.valueOf( (long) num( l, "previousPrice" ) ) );
            change.addProperty( "date", str( l, "published" ) );
            changes.add( change );
        }
        o.add( "price_change", changes );
        if (rent)
        {
            JsonObject rental = new JsonObject();
            rental.addProperty( "per_month", String.valueOf( (long) num( l, "price" ) ) );
            o.add( "rental_prices", rental );
        }
        else
        {
            o.addProperty( "property_price", String.valueOf( (long) num( l, "price" ) ) );
        }
        o.addProperty( "property_type", str( l, "type" ) );
        o.addProperty( "street_name", str( l, "street" ).replaceFirst( "^\\d+\\s+", "" ) );
        o.addProperty( "thumbnail_url", images + "0.png?w=160&h=120" );
        o.addProperty( "image_url", images + "0.png" );
        o.addProperty( "image_caption", str( l, "type" ) + " in " + str( suburb, "name" ) );
        String description = str( l, "description" );
        o.addProperty( "description", description );
        int stop = description.indexOf( ". " );
        o.addProperty( "short_description", stop > 0 ? description.substring( 0, stop + 1 ) : description );
        o.addProperty( "details_url", base + "/api/FullListingDetailsV3?&listing_id=" + id );
        o.addProperty( "latitude", String.valueOf( num( l, "lat" ) ) );
        o.addProperty( "longitude", String.valueOf( num( l, "lng" ) ) );
        o.addProperty( "first_published_date", str( l, "published" ) );
        o.addProperty( "agent_name", str( agent, "name" ) );
        o.addProperty( "agent_logo", imageBase + "/images/agent/" + str( agent, "id" ) + ".png?w=96&h=96" );
        o.addProperty( "agent_phone", str( agent, "phone" ) );
        o.addProperty( "agent_address", str( agent, "address" ) );
        o.addProperty( "agent_postcode", str( agent, "postcode" ) );
        JsonArray others = new JsonArray();
        JsonArray originals = new JsonArray();
        JsonArray captions = l.has( "photos" ) ? l.getAsJsonArray( "photos" ) : new JsonArray();
        for (int i = 0; i < captions.size(); i++)
        {
            JsonObject image = new JsonObject();
            image.addProperty( "url", images + i + ".png" );
            image.addProperty( "description", captions.get( i ).getAsString() );
            others.add( image );
            originals.add( images + i + ".png?w=1024&h=768" );
        }
        o.add( "other_image", others );
        o.add( "original_image", originals );
        JsonArray bullets = new JsonArray();
        bullets.add( (int) num( l, "beds" ) + " bedrooms" );
        bullets.add( (int) num( l, "baths" ) + " bathrooms" );
        if (num( l, "garages" ) > 0)
        {
            bullets.add( (int) num( l, "garages" ) + " garages" );
        }
        if (flag( l, "pool" ))
        {
            bullets.add( "Pool" );
        }
        if (flag( l, "garden" ))
        {
            bullets.add( "Garden" );
        }
        o.add( "bullet", bullets );
        o.addProperty( "actual_location", flag( l, "approximate" ) ? "0" : "1" );
        o.addProperty( "garages", String.valueOf( (int) num( l, "garages" ) ) );
        if (banner != null)
        {
            o.addProperty( "overlay_banner", banner );
        }
        else if (flag( l, "onShow" ))
        {
            o.addProperty( "overlay_banner", "OnShow" );
        }
        o.addProperty( "on_show", flag( l, "onShow" ) );
        o.addProperty( "repossessed", flag( l, "repossessed" ) );
        o.addProperty( "auction", flag( l, "auction" ) );
        boolean stand = num( l, "erf" ) > 0;
        o.addProperty( "erf_size_key", String.valueOf( (int) num( l, stand ? "erf" : "floor" ) ) );
        o.addProperty( "erf_size_unit", "m\u00b2" );
        o.addProperty( "pool_key", flag( l, "pool" ) );
        o.addProperty( "garden_key", flag( l, "garden" ) );
        return o;
    }

    // ---- suggestions ----

    /** {"areas":[{suburbId, suburbName, suburbType}]}: names starting with the text first, then containing it. */
    private JsonObject suggest( String text )
    {
        JsonArray found = new JsonArray();
        if (text != null)
        {
            String t = text.trim().toLowerCase( Locale.ROOT );
            List<JsonObject> starts = new ArrayList<JsonObject>(), contains = new ArrayList<JsonObject>();
            for (JsonObject a : areaList)
            {
                String name = str( a, "name" ).toLowerCase( Locale.ROOT );
                if (name.startsWith( t ))
                {
                    starts.add( a );
                }
                else if (t.length() >= 2 && name.contains( t ))
                {
                    contains.add( a );
                }
            }
            starts.addAll( contains );
            for (JsonObject a : starts.subList( 0, Math.min( 10, starts.size() ) ))
            {
                JsonObject s = new JsonObject();
                s.addProperty( "suburbId", str( a, "id" ) );
                JsonObject city = a.has( "city" ) ? areas.get( str( a, "city" ) ) : null;
                s.addProperty( "suburbName", str( a, "name" ) + ", " + ( city != null ? str( city, "name" ) : str( a, "province" ) ) );
                s.addProperty( "suburbType", str( a, "type" ) );
                found.add( s );
            }
        }
        JsonObject o = new JsonObject();
        o.add( "areas", found );
        return o;
    }

    // ---- details ----

    private JsonObject details( String id )
    {
        JsonObject l = find( id );
        if (l == null)
        {
            return error( "The listing " + id + " is no longer available.", null );
        }
        JsonArray cats = new JsonArray();
        JsonArray property = new JsonArray();
        if (num( l, "erf" ) > 0)
        {
            property.add( item( "erf_size", (int) num( l, "erf" ) + " m\u00b2" ) );
        }
        property.add( item( "floor_size", (int) num( l, "floor" ) + " m\u00b2" ) );
        if (num( l, "rates" ) > 0)
        {
            property.add( item( "rates", "R " + (long) num( l, "rates" ) ) );
        }
        if (num( l, "levy" ) > 0)
        {
            property.add( item( "levy", "R " + (long) num( l, "levy" ) ) );
        }
        property.add( item( "pets_allowed", flag( l, "pets" ) ? "Yes" : "No" ) );
        if (str( l, "status" ).equals( "rent" ))
        {
            // dd/MM/yyyy, which the details screen reformats.
            java.time.LocalDate date = java.time.LocalDate.parse( str( l, "published" ).substring( 0, 10 ) ).plusMonths( 1 ).withDayOfMonth( 1 );
            property.add( item( "add_details_item_occupationdate", String.format( "%02d/%02d/%d", date.getDayOfMonth(), date.getMonthValue(), date.getYear() ) ) );
        }
        cats.add( category( "Property details", property ) );
        JsonArray rooms = new JsonArray();
        rooms.add( item( "Bedrooms", String.valueOf( (int) num( l, "beds" ) ) ) );
        rooms.add( item( "Bathrooms", String.valueOf( (int) num( l, "baths" ) ) ) );
        rooms.add( item( "Garages", String.valueOf( (int) num( l, "garages" ) ) ) );
        cats.add( category( "Rooms", rooms ) );
        JsonArray features = new JsonArray();
        List<String> values = new ArrayList<String>();
        if (flag( l, "pool" ))
        {
            values.add( "Pool" );
        }
        if (flag( l, "garden" ))
        {
            values.add( "Garden" );
        }
        if (l.has( "furnished" ))
        {
            values.add( str( l, "furnished" ).equals( "partfurnished" ) ? "Part furnished" : str( l, "furnished" ).equals( "furnished" ) ? "Furnished" : "Unfurnished" );
        }
        if (values.size() > 0)
        {
            // one value, as the app shows only the first of an item's values
            features.add( item( "Features", String.join( ", ", values ) ) );
            cats.add( category( "Features", features ) );
        }

        JsonObject o = new JsonObject();
        o.addProperty( "listing_id", id );
        o.add( "add_details_cat", cats );
        boolean onShow = flag( l, "onShow" );
        o.addProperty( "add_details_item_onshow", onShow );
        if (onShow)
        {
            o.addProperty( "add_details_item_onshowstart", str( l, "onShowStart" ) );
            o.addProperty( "add_details_item_onshowend", str( l, "onShowEnd" ) );
        }
        return o;
    }

    private static JsonObject item( String name, String value )
    {
        JsonObject it = new JsonObject();
        it.addProperty( "add_details_item_name", name );
        JsonArray values = new JsonArray();
        values.add( value );
        it.add( "add_details_item_values", values );
        return it;
    }

    private static JsonObject category( String name, JsonArray items )
    {
        JsonObject c = new JsonObject();
        c.addProperty( "add_details_category_name", name );
        c.add( "add_details_category_items", items );
        return c;
    }

    // ---- leads, recorded ----

    /** Contact agent: needs a listing, a name and an e-mail address or phone number. */
    private JsonObject viewing( StubServer.Params q )
    {
        JsonObject l = find( q.get( "listing_id" ) );
        if (l == null)
        {
            return error( "The listing is no longer available.", null );
        }
        String email = q.get( "email" ), phone = q.get( "phone" );
        if (q.get( "name" ) == null)
        {
            return error( "Please enter your name.", null );
        }
        if (( email == null || !email.matches( "[^@\\s]+@[^@\\s]+\\.[^@\\s]+" ) ) && ( phone == null || phone.replaceAll( "\\D", "" ).length() < 10 ))
        {
            return error( "Please enter a valid e-mail address or phone number.", null );
        }
        String reference = String.format( "AV%06d", viewingNo.incrementAndGet() );
        server.record( "ArrangedViewingV3 " + reference + " " + q );
        JsonObject o = new JsonObject();
        o.addProperty( "error_string", "" );
        o.addProperty( "reference", reference );
        o.addProperty( "message", "Your message was sent to " + str( agents.get( str( l, "agent" ) ), "name" ) + "." );
        return o;
    }

    private JsonObject logView( StubServer.Params q )
    {
        String id = q.get( "listing_id" );
        if (find( id ) == null)
        {
            return error( "Unknown listing " + id, null );
        }
        int count;
        synchronized (views)
        {
            count = views.merge( id, 1, Integer::sum );
        }
        server.record( "LoglistingViewV3 " + q );
        JsonObject o = new JsonObject();
        o.addProperty( "error_string", "" );
        o.addProperty( "listing_id", id );
        o.addProperty( "views", count );
        return o;
    }

    private JsonObject logLead( StubServer.Params q )
    {
        String id = q.get( "listing_id" );
        if (find( id ) == null)
        {
            return error( "Unknown listing " + id, null );
        }
        if (q.get( "leadtype" ) == null)
        {
            return error( "The lead type is missing.", null );
        }
        server.record( "LogLeadV3 " + q );
        JsonObject o = new JsonObject();
        o.addProperty( "error_string", "" );
        o.addProperty( "listing_id", id );
        o.addProperty( "leadtype", q.get( "leadtype" ) );
        return o;
    }

    // ---- helpers ----

    private JsonObject find( String id )
    {
        for (JsonObject l : listings)
        {
            if (str( l, "id" ).equals( id ))
            {
                return l;
            }
        }
        return null;
    }

    static String str( JsonObject o, String key )
    {
        return o != null && o.has( key ) && !o.get( key ).isJsonNull() ? o.get( key ).getAsString() : "";
    }

    static double num( JsonObject o, String key )
    {
        return o != null && o.has( key ) && !o.get( key ).isJsonNull() ? o.get( key ).getAsDouble() : 0;
    }

    static boolean flag( JsonObject o, String key )
    {
        return o.has( key ) && o.get( key ).getAsBoolean();
    }

    /** Great-circle distance in km. */
    static double km( double lat1, double lng1, double lat2, double lng2 )
    {
        double dLat = Math.toRadians( lat2 - lat1 ), dLng = Math.toRadians( lng2 - lng1 );
        double a = Math.sin( dLat / 2 ) * Math.sin( dLat / 2 )
                + Math.cos( Math.toRadians( lat1 ) ) * Math.cos( Math.toRadians( lat2 ) ) * Math.sin( dLng / 2 ) * Math.sin( dLng / 2 );
        return 6371.0 * 2 * Math.atan2( Math.sqrt( a ), Math.sqrt( 1 - a ) );
    }
}
