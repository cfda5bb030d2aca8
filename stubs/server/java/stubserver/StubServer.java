/*
 * Stand-in for the app's two servers, for runs and tests on this machine only: the listings API
 * (/api/PropertySearchV3, AutoCompleteV3, FullListingDetailsV3, ArrangedViewingV3,
 * LoglistingViewV3, LogLeadV3, plus the listing images under /images/) and the bank data service
 * (/bmg/dataserv?, told apart by opCde). It binds 127.0.0.1 only and reads its data from
 * stubs/server/data/ (or the directory in the system property stubserver.data, or stubs.dir/server/data).
 * Every reply is HTTP 200 with JSON; a refusal uses the app's own error fields.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer
{
    private final HttpServer server;
    private final ListingsApi listings;
    private final BankApi bank;

    /** What the server was sent and recorded (leads, viewings, listing views), oldest first. */
    private final List<String> records = Collections.synchronizedList( new ArrayList<String>() );

    private StubServer( int port, File dataDir ) throws IOException
    {
        listings = new ListingsApi( this, read( new File( dataDir, "listings.json" ) ) );
        bank = new BankApi( this, read( new File( dataDir, "settings.json" ) ), read( new File( dataDir, "branches.json" ) ) );
        server = HttpServer.create( new InetSocketAddress( "127.0.0.1", port ), 0 );
        server.createContext( "/", this::handle );
        server.setExecutor( Executors.newFixedThreadPool( 4 ) );
    }

    /** Starts a server on the port (0 picks any free port) with the data in stubs/server/data/. */
    public static StubServer start( int port ) throws IOException
    {
        // The tests get stubs.dir from the pom; a start from /work/main finds the relative path.
        String stubs = System.getProperty( "stubs.dir" );
        String dir = System.getProperty( "stubserver.data", stubs != null ? stubs + "/server/data" : "stubs/server/data" );
        StubServer stub = new StubServer( port, new File( dir ) );
        stub.server.start();
        return stub;
    }

    public void stop()
    {
        server.stop( 0 );
        ( (java.util.concurrent.ExecutorService) server.getExecutor() ).shutdownNow();
    }

    public int port()
    {
        return server.getAddress().getPort();
    }

    /** The recorded requests, e.g. "LogLeadV3 listing_id=110001 leadtype=ViewAgentTel". */
    public List<String> records()
    {
        synchronized (records)
        {
            return new ArrayList<String>( records );
        }
    }

    void record( String line )
    {
        records.add( line );
        System.out.println( "[stub] " + line );
    }

    public static void main( String[] args ) throws IOException
    {
        int port = args.length > 0 ? Integer.parseInt( args[0].trim() ) : 8080;
        StubServer stub = start( port );
        System.out.println( "Stub server listening on http://127.0.0.1:" + stub.port()
                + "  (point the app at it with -Dhomeowner.api.base=http://127.0.0.1:" + stub.port() + ")" );
    }

    private static JsonObject read( File file ) throws IOException
    {
        return JsonParser.parseString( new String( Files.readAllBytes( file.toPath() ), StandardCharsets.UTF_8 ) ).getAsJsonObject();
    }

    private void handle( HttpExchange exchange ) throws IOException
    {
        try
        {
            String path = exchange.getRequestURI().getPath();
            Params params = Params.parse( exchange.getRequestURI().getRawQuery() );
            params.addAll( Params.parse( body( exchange.getRequestBody() ) ) );
            String host = exchange.getRequestHeaders().getFirst( "Host" );
            String base = "http://" + ( host != null ? host : "127.0.0.1:" + port() );

            if (path.startsWith( "/images/" ))
            {
                byte[] png = Png.forPath( path, params.getInt( "w", 320 ), params.getInt( "h", 240 ) );
                send( exchange, "image/png", png );
                return;
            }
            JsonObject reply;
            if (path.startsWith( "/bmg/dataserv" ))
            {
                reply = bank.handle( params );
            }
            else if (path.startsWith( "/api/" ))
            {
                reply = listings.handle( path.substring( "/api/".length() ), params, base );
            }
            else
            {
                reply = ListingsApi.error( "Unknown service " + path, null );
            }
            send( exchange, "application/json; charset=utf-8", reply.toString().getBytes( StandardCharsets.UTF_8 ) );
        }
        catch (RuntimeException e)
        {
            e.printStackTrace();
            JsonObject reply = ListingsApi.error( "The stand-in server failed: " + e, null );
            send( exchange, "application/json; charset=utf-8", reply.toString().getBytes( StandardCharsets.UTF_8 ) );
        }
    }

    private static void send( HttpExchange exchange, String type, byte[] bytes ) throws IOException
    {
        exchange.getResponseHeaders().set( "Content-Type", type );
        exchange.sendResponseHeaders( 200, bytes.length );
        try (OutputStream out = exchange.getResponseBody())
        {
            out.write( bytes );
        }
    }

    private static String body( InputStream in ) throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; ( n = in.read( buf ) ) > 0;)
        {
            out.write( buf, 0, n );
        }
        return out.size() == 0 ? null : new String( out.toByteArray(), StandardCharsets.UTF_8 );
    }

    /**
     * The request parameters. The app joins them as "?&k=v&k=v" without encoding most values (a
     * few are URL-encoded first), so each value is decoded when it can be and kept raw otherwise.
     * A key may repeat (the favourites refresh sends listing_id once per listing).
     */
    static final class Params
    {
        private final Map<String, List<String>> values = new LinkedHashMap<String, List<String>>();

        static Params parse( String raw )
        {
            Params params = new Params();
            if (raw == null)
            {
                return params;
            }
            for (String pair : raw.split( "&" ))
            {
                if (pair.isEmpty())
                {
                    continue;
                }
                int eq = pair.indexOf( '=' );
                String key = decode( eq < 0 ? pair : pair.substring( 0, eq ) );
                String value = eq < 0 ? "" : decode( pair.substring( eq + 1 ) );
                params.add( key, value );
            }
            return params;
        }

        private static String decode( String s )
        {
            try
            {
                return URLDecoder.decode( s, "UTF-8" );
            }
            catch (IllegalArgumentException | UnsupportedEncodingException e)
            {
                return s;
            }
        }

        void add( String key, String value )
        {
            values.computeIfAbsent( key, k -> new ArrayList<String>() ).add( value );
        }

        void addAll( Params other )
        {
            for (Map.Entry<String, List<String>> e : other.values.entrySet())
            {
                for (String v : e.getValue())
                {
                    add( e.getKey(), v );
                }
            }
        }

        /** The last value sent under the key, trimmed; null when absent or blank. */
        String get( String key )
        {
            List<String> list = values.get( key );
            if (list == null || list.isEmpty())
            {
                return null;
            }
            String v = list.get( list.size() - 1 ).trim();
            return v.isEmpty() || v.equalsIgnoreCase( "null" ) ? null : v;
        }

        List<String> all( String key )
        {
            List<String> list = values.get( key );
            return list == null ? Collections.<String>emptyList() : list;
        }

        /** The value split on "|" (one entry per applicant in a joint application). */
        String[] parts( String key )
        {
            String v = get( key );
            return v == null ? new String[0] : v.split( "\\|", -1 );
        }

        int getInt( String key, int fallback )
        {
            Double d = number( get( key ) );
            return d == null ? fallback : (int) Math.round( d );
        }

        Double getNumber( String key )
        {
            return number( get( key ) );
        }

        /** A number from text such as "1 250 000", "R5000" or "5.00"; null when there is none. */
        static Double number( String text )
        {
            if (text == null)
            {
                return null;
            }
            String digits = text.replaceAll( "[^0-9.\\-]", "" );
            if (digits.isEmpty() || digits.equals( "." ) || digits.equals( "-" ))
            {
                return null;
            }
            try
            {
                return Double.parseDouble( digits );
            }
            catch (NumberFormatException e)
            {
                return null;
            }
        }

        @Override
        public String toString()
        {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, List<String>> e : values.entrySet())
            {
                for (String v : e.getValue())
                {
                    sb.append( sb.length() == 0 ? "" : " " ).append( e.getKey() ).append( '=' ).append( v );
                }
            }
            return sb.toString();
        }
    }
}
