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
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class HttpFetcher {

    public static String httpGet(Context context, String userMessage, URI uri, boolean allowSelfSignedCert) {
        String result = null;

        String info = "*** URI = " + uri.toString() + " ***";

        HttpURLConnection connection;
        try {
            SSLContext sslContext = null;
            if (allowSelfSignedCert) {
                SslUtil.ignoreSsl(21080);
            } else {
                sslContext = (SSLContext) SslContextProvider.createSslContext(175652, uri);
            }

            URL url = new URL(uri.toString());
            connection = (HttpURLConnection) url.openConnection();

            connection.setRequestMethod("GET");
            connection.setDoInput(true);
            connection.setConnectTimeout(180000);
            connection.setReadTimeout(120000);

            if (connection instanceof HttpsURLConnection && sslContext != null) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(sslContext.getSocketFactory());
            }

            byte[] byteCredentials = "".getBytes();
            char[] base64Credentials = (char[]) Base64Encoder.encodeChars(187362, new Object[]{byteCredentials});
            connection.setRequestProperty("Authorization", "Basic " + new String(base64Credentials));

            InputStream inputStream = connection.getInputStream();
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
            BufferedReader reader = new BufferedReader(inputStreamReader);

            StringBuffer buffer = new StringBuffer();
            String line;
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }

            connection.disconnect();
            buffer.toString();
            result = buffer.toString();

        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            result = "The request has timed out.";
        } catch (MalformedURLException urlEx) {
            urlEx.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            result = "Error";
        }
        return result;
    }
}
