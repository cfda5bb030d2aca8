/*
 * Stand-in for com.google.android.youtube.player.YouTubePlayerView of the YouTube Android
 * Player API (on no registry): a plain View that plays nothing. initialize() reports success
 * on the main looper, as the real view does after its service connects, with a player that
 * records the video id it was given, so a test can read it (getCuedVideoId).
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String cuedVideoId;

    private final YouTubePlayer player = new YouTubePlayer() {
        @Override
        public void cueVideo(String videoId) {
            cuedVideoId = videoId;
        }
    };

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerView.this, player, false);
            }
        });
    }

    /** Stand-in only: the id last cued on this view's player, or null. */
    public String getCuedVideoId() {
        return cuedVideoId;
    }
}
