/*
 * Holds a video's title, description and URL, parsed from a JSON string whose key names come from
 * string resources through DelayedWaitRunnable.lookup. The static md5 method turns a ParsedUrl's
 * text into the Okio MD5 hex digest, which is 32 lowercase hex characters for the 16-byte hash.
 * The two parts do not call each other.
 */
package com.cyterex.absa.homeowner;

import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoInfo {
    public String title;
    public String description;
    public String url;

    // Case 2: hex MD5 of the UTF-8 text of the given URL
    public static Object md5(int selector, Object... args) 
        { 
        switch (selector % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 2: {
                ByteString bs = ByteString.encodeUtf8(((ParsedUrl) args[0]).toString());
                ByteString hash = bs.md5();
                String hex = hash.hex();
                return hex;
            }
            default:
                return null;
        }
    }

    public VideoInfo(String jsonVideoData) {
		      try {
		          JSONObject json = new JSONObject(jsonVideoData);
		          String keyTitle = (String) DelayedWaitRunnable.lookup(88998, R.string.video_title_key);
		          // A key that is missing or holds JSON null leaves the field null, so a JSON null
		          // never becomes text.
		          if (json.has(keyTitle) && !json.isNull(keyTitle)) {
		              title = json.getString(keyTitle);
		          }
		          String keyDescription = (String) DelayedWaitRunnable.lookup(88998, R.string.video_desription_key);
		          if (json.has(keyDescription) && !json.isNull(keyDescription)) {
		              description = json.getString(keyDescription);
		          }
		          String keyUrl = (String) DelayedWaitRunnable.lookup(88998, R.string.video_url_key);
		          if (json.has(keyUrl) && !json.isNull(keyUrl)) {
		              url = json.getString(keyUrl);
		          }
		      } catch (JSONException e) {
		          // Malformed JSON is printed and swallowed, and the constructor still completes;
		          // fields set before the failure keep their values, and the rest stay null.
		          e.printStackTrace();
		      }
		  }
}
