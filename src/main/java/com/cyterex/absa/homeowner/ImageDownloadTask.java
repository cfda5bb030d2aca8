/*
 * Runs in the background. It builds a target path in the app's files directory from the listing id
 * and index 0, then streams the image URL into that file in 8192-byte chunks. After that it sets
 * file_name on the image row matching both the listing id and the URL. It returns the path, or
 * null when opening or copying fails, and in that case the row is not updated.
 */
package com.cyterex.absa.homeowner;

import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the first photo of a listing into the app's files directory and records the file
 * name on the listing's image row.
 */
public class ImageDownloadTask extends AsyncTask<String, Void, String> {
    public final AgentDetails agentDetails;
    public final String imageUrl;
    public final String listingId;

    public ImageDownloadTask(AgentDetails agentDetails, String imageUrl, String listingId) {
        this.agentDetails = agentDetails;
        this.imageUrl = imageUrl;
        this.listingId = listingId;
    }

    @Override
    protected String doInBackground(String... params) {
        Context context = agentDetails.context;
        String path = (String) FilePaths.buildPath(161600, context.getFilesDir().toString(), listingId, 0);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            // Try-with-resources closes both streams before the finally block disconnects.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(path)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            // Returning here skips the update below, so the row's file name is left unchanged.
            return null;
        }
        ContentValues values = new ContentValues();
        values.put("file_name", path);
        // Matching on both listing id and URL means only this image's row gets the path.
        context.getContentResolver().update(PropertyImageContract.CONTENT_URI, values,
                "listing_id=? AND image_url=?", new String[]{listingId, imageUrl});
        return path;
    }
}
