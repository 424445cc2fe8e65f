/*
 * Creates the player in onStart and releases it in onStop, keeping the position and play state in
 * fields between the two, so leaving the screen and coming back resumes at the same point. finish
 * reads the latest values and returns them to the caller as the result.
 */
package co.ixdevia.itop.ui.videoPlayer;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import co.ixdevia.itop.R;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Plays one video or voice file full screen from the "video_url" extra. The optional extras
 * "current" (long, ms) and "isPlaying" continue from where the caller was; on finish the position
 * goes back as the int extra "current" with "isPlaying", which is what the videos tab reads.
 */
public class PlayerActivity extends AppCompatActivity {
    private StyledPlayerView playerView;
    private ExoPlayer player;
    /**
     * Position in ms: taken from the extra at first, then from the player each time it is released
     * or the screen finishes.
     */
    private long current;
    private boolean isPlaying;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        playerView = findViewById(R.id.player_view);
        current = getIntent().getLongExtra("current", 0);
        isPlaying = getIntent().getBooleanExtra("isPlaying", true);
        // A voice file has no picture, so its controls stay on screen.
        if ("voice".equals(getIntent().getStringExtra("type")))
            playerView.setControllerShowTimeoutMs(0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new player is built on every start; seekTo comes before prepare, so playback begins at
        // the saved position.
        player = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(getIntent().getStringExtra("video_url")));
        player.seekTo(current);
        // When isPlaying is false, the player is prepared paused at that position.
        player.setPlayWhenReady(isPlaying);
        player.prepare();
    }

    @Override
    protected void onStop() {
        releasePlayer();
        super.onStop();
    }

    private void releasePlayer() {
        if (player != null) {
            // Saved before the release so the next onStart can restore them.
            current = player.getCurrentPosition();
            isPlaying = player.getPlayWhenReady();
            playerView.setPlayer(null);
            player.release();
            player = null;
        }
    }

    @Override
    public void finish() {
        // After onStop the player is null, and the fields already hold what releasePlayer saved.
        if (player != null) {
            current = player.getCurrentPosition();
            isPlaying = player.getPlayWhenReady();
        }
        setResult(RESULT_OK, new Intent()
                .putExtra("current", (int) current)
                .putExtra("isPlaying", isPlaying));
        super.finish();
    }
}
