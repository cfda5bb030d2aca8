/*
 * Performs a blocking HTTP GET and returns the response body as a single string. Callers reach
 * httpGet through dispatch and its four forwarding aliases. These lead to request, which turns a
 * String into a URI first. Depending on the flag, httpGet either calls
 * AdvisorsCallback.installSslContext or obtains an SSLContext for the URI. Failures come back as
 * text or null rather than as exceptions.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class HttpFetcher {

    /**
     * Returns the concatenated body on success. A timeout gives "The request has timed out.", any
     * other IOException gives "Error", and a malformed URL gives null.
     */
    public static String httpGet(Context context, String userMessage, URI uri, boolean allowSelfSignedCert) {
        String result = null;

        String info = "*** URI = " + uri.toString() + " ***";

        HttpURLConnection connection = null;
        BufferedReader reader = null;
        try {
            SSLContext sslContext = null;
            // With the flag set, sslContext stays null, so the socket factory below is not applied
            // to this connection.
            if (allowSelfSignedCert) {
                AdvisorsCallback.installSslContext(21080);
            } else {
                sslContext = (SSLContext) ItemClickListener.dispatchStatic(175652, uri);
            }

            URL url = new URL(uri.toString());
            connection = (HttpURLConnection) url.openConnection();

            connection.setRequestMethod("GET");
            connection.setDoInput(true);
            // Connect timeout is 180 s and read timeout is 120 s; when either expires, the
            // SocketTimeoutException branch below handles it.
            connection.setConnectTimeout(180000);
            connection.setReadTimeout(120000);

            // The factory is applied only to HTTPS connections and only when a context was
            // obtained.
            if (connection instanceof HttpsURLConnection && sslContext != null) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(sslContext.getSocketFactory());
            }

            byte[] byteCredentials = "".getBytes();
            char[] base64Credentials = (char[]) Base64Encoder.encodeChars(187362, new Object[]{byteCredentials});
            connection.setRequestProperty("Authorization", "Basic " + new String(base64Credentials));

            InputStream inputStream = connection.getInputStream();
            // The body is decoded as UTF-8 whatever charset the server declares.
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
            reader = new BufferedReader(inputStreamReader);

            StringBuffer buffer = new StringBuffer();
            String line;
            // readLine strips line terminators, so lines are joined with no separator; "a\nb"
            // comes back as "ab".
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }

            connection.disconnect();
            buffer.toString();
            result = buffer.toString();

        } catch (SocketTimeoutException e) {
            // This catch must stay ahead of the IOException catch, since SocketTimeoutException is
            // a subclass and would otherwise be unreachable.
            e.printStackTrace();
            result = "The request has timed out.";
        } catch (MalformedURLException urlEx) {
            // MalformedURLException is also an IOException; caught here, it leaves result as null
            // rather than "Error".
            urlEx.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            result = "Error";
        } finally {
            // Runs on every path, closing the reader and disconnecting even after an exception.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return result;
    }

    /**
     * The dispatch form of httpGet that the service callers use (WebServiceClient, ServiceHelper,
     * HttpHelper): case 2 takes the context, the user message, the URL (String or URI) and the
     * self-signed flag.
     */
    public static Object dispatch(int id, Object... args) {
        // The divisor here comes from SeedProvider.nextSeed(), not KeyProvider.key(). Only
        // remainder 2 reaches request, which unboxes args[3], so a null flag throws.
        switch (id % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 2:
                return request((Context) args[0], (String) args[1], args[2], (Boolean) args[3]);
            default:
                return null;
        }
    }

    /**
     * call, callService, invoke and request(int, ...) all forward to dispatch unchanged.
     */
    public static Object call(int id, Object... args) {
        return dispatch(id, args);
    }

    public static Object callService(int id, Object... args) {
        return dispatch(id, args);
    }

    public static Object invoke(int id, Object... args) {
        return dispatch(id, args);
    }

    public static Object request(int id, Object... args) {
        return dispatch(id, args);
    }

    // httpGet for a URL given as text; text that is no valid URI gives null, like a malformed URL.
    public static String request(Context context, String userMessage, Object url, boolean allowSelfSignedCert) {
        try {
            // A URI is used as is, and anything else is cast to String. Another type throws
            // ClassCastException, and a null string makes new URI throw NullPointerException.
            return httpGet(context, userMessage, url instanceof URI ? (URI) url : new URI((String) url), allowSelfSignedCert);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }
}
