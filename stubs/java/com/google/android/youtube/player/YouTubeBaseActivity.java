/*
 * Stand-in for com.google.android.youtube.player.YouTubeBaseActivity of the YouTube Android
 * Player API (on no registry): an Activity that hosts YouTubePlayerView. The stand-in view
 * needs no lifecycle forwarding, so this adds nothing to Activity.
 */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
