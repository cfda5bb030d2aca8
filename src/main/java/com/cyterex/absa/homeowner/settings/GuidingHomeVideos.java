/*
 * Shows one YouTube video full screen, using the id passed in the launching Intent's "Id" extra.
 * onCreate sets up the YouTubePlayerView and starts initialization with this activity as listener.
 * On success the video is cued. A user-recoverable failure shows the library's error dialog and
 * initializes again when that dialog's result comes back with request code 1; any other failure
 * shows a toast. Every callback forwards to dispatch, which picks the case from a reduced selector
 * number.
 */
package com.cyterex.absa.homeowner.settings;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SeedProvider;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class GuidingHomeVideos extends YouTubeBaseActivity implements
		YouTubePlayer.OnInitializedListener {
	private YouTubePlayerView youTubePlayerView;
	/**
	 * Holds the same value as the literal 1 used as the error-dialog request code and checked in
	 * onActivityResult.
	 */
	private final int ERROR_REQUEST_CODE_VIDEO = 1;
	private String vedioId;

	private Object dispatch( int i, Object... args )
    {

        switch ( i % ( 0xeb67ebb2 ^ SeedProvider.seed() ) )
        {

            case 1262:
                final YouTubePlayer.Provider provider = (YouTubePlayer.Provider)args[0];
                final YouTubeInitializationResult result = (YouTubeInitializationResult)args[1];
                // A recoverable error, such as a player service the user can install or update, is
                // handed to the library's dialog. Only other errors reach the toast.
                if (result.isUserRecoverableError()) {
                    result.getErrorDialog(this, 1).show();
                    return             null;
                }

                Toast.makeText( this, getString( R.string.error_message_guiding_home_video ), Toast.LENGTH_LONG).show();
                break;

            case 4:
                final int requestCode = (Integer)args[0];
                final int resultCode = ( Integer )args[ 1 ] ;
                final Intent data = ( Intent )args[ 2 ] ;
                if (requestCode == 1) {
                    // Retries initialization on the same player view that getYouTubePlayerProvider
                    // returns, after the user has dealt with the error dialog.
                    this.getYouTubePlayerProvider().initialize("YOUR_YOUTUBE_API_KEY", this);
                }
                break;

            case 1263:
                final YouTubePlayer.Provider provider1 = (YouTubePlayer.Provider)args[0];
                final YouTubePlayer player = (YouTubePlayer)args[1];
                final boolean wasRestored = ((Boolean)args[2]).booleanValue();
                // A restored player keeps its own video and position; only a fresh player is cued,
                // which loads the video without starting playback.
                if (!wasRestored) {
                    player.cueVideo(this.vedioId);
                }

                break;

            case 3:
                // YouTubePlayerView implements YouTubePlayer.Provider, so the cast in
                // getYouTubePlayerProvider holds.
                return ( ( YouTubePlayerView) this.findViewById( R.id.gudingVideoYoutubeView ) ) ;

            case 5:
                final Bundle bundle = (Bundle)args[0];
                super.onCreate(bundle);
                this.setContentView(R.layout.activity_guiding_home_videos);
                // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, which hides the status bar
                // while the video plays.
                this.getWindow().setFlags(1024, 1024);
                this.youTubePlayerView = (YouTubePlayerView)this.findViewById(R.id.gudingVideoYoutubeView);
                this.youTubePlayerView.initialize("YOUR_YOUTUBE_API_KEY", this);
                // The launching Intent must carry extras, or getExtras() returns null and this
                // line throws.
                this.vedioId = this.getIntent().getExtras().getString("Id");
                break;

            default:
                return null;

        }

        return null ;
    }
 
	@Override
	public void onCreate( Bundle bundle ){

		dispatch( 63239, bundle ) ;
	}

	private YouTubePlayer.Provider getYouTubePlayerProvider(){

		return (YouTubePlayer.Provider)dispatch( 203757 ) ;
	}

	@Override
	public void onInitializationFailure(
			YouTubePlayer.Provider provider,
			YouTubeInitializationResult result){

		dispatch( 141782, provider, result ) ;
	}

	@Override
	public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player,
			boolean wasRestored){

		dispatch( 27025, provider, player, wasRestored ) ;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){

		dispatch( 37476, requestCode, resultCode, data ) ;
	}

	public Object invoke( int method, Object... args ){

        return dispatch( method, args ) ;
    }
}
