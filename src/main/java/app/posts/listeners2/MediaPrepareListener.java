/*
 * A single shared prepared-listener with no state that starts any MediaPlayer as soon as that
 * player finishes preparing.
 */
package app.posts.listeners2;

import android.media.MediaPlayer;

public final class MediaPrepareListener implements MediaPlayer.OnPreparedListener {
   public static final MediaPrepareListener instance= new MediaPrepareListener();

  @Override
  public final void onPrepared(MediaPlayer mediaPlayer){
        // Playback starts only after preparation completes; starting earlier is not done here.
        mediaPlayer.start();
    }
}
