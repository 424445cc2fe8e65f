/*
 * Lends one ExoPlayer and one StyledPlayerView to a single row at a time. playVideo picks the row
 * and binds its controls. resetVideoView takes the surface, controls and thumbnail state back from
 * the previous row. The player listener moves the surface into the chosen row's frame once the
 * media is ready. playingHolder, playPosition and isVideoViewAdded together describe the row that
 * owns playback and are cleared together. After releasePlayer the playback methods do nothing, so
 * it must be called last.
 */
package co.ixdevia.itop.ui.main.videos;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.ixdevia.itop.ui.main.videos.model.Datum;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import java.util.ArrayList;

import app.ui.videos.actions.VolumeToggleClickListener;

/**
 * The list of the videos tab. It plays the video of the row that shows the most of itself: one
 * ExoPlayer whose surface is moved into that row's media frame, with the row's own controls,
 * volume and full screen buttons joined to it. When scrolling stops the most visible row is
 * played; a row that leaves the screen gets its thumbnail back.
 */
public class VideoPlayerRecyclerView extends RecyclerView implements VideosContractor.recycler {
    private ArrayList<Datum> mediaObjects = new ArrayList<>();
    private ExoPlayer videoPlayer;
    private StyledPlayerView videoSurfaceView;
    private VideoPlayerViewHolder playingHolder;
    /**
     * -1 means no row is playing; playVideo compares its target with this to leave the current row
     * alone.
     */
    private int playPosition = -1;
    /**
     * True once the surface sits in playingHolder's media frame; it stops a later READY state,
     * after rebuffering, from adding the surface twice.
     */
    private boolean isVideoViewAdded = false;
    /**
     * Kept on the list rather than on a row, so a muted choice carries over to every row played
     * later.
     */
    private boolean volumeOn = true;

    public VideoPlayerRecyclerView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public VideoPlayerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        videoSurfaceView = new StyledPlayerView(context);
        // The surface only shows frames; each row's own playerControls view is bound to the player
        // in playVideo.
        videoSurfaceView.setUseController(false);
        videoPlayer = new ExoPlayer.Builder(context).build();
        videoSurfaceView.setPlayer(videoPlayer);

        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // At the bottom of the list the last row is played even when a row above it
                    // shows more of itself.
                    playVideo(!recyclerView.canScrollVertically(1));
                }
            }
        });

        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // A detach comes when the row scrolls off or is recycled; the shared surface must
                // leave its frame then, or a reused row could show the old video.
                if (playingHolder != null && playingHolder.itemView.equals(view)) {
                    resetVideoView();
                }
            }
        });

        videoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // resetVideoView clears playingHolder before it calls stop(), so the state change
                // that stop() causes arrives here with no row and is ignored.
                if (playingHolder == null)
                    return;
                if (playbackState == Player.STATE_BUFFERING) {
                    playingHolder.progressBar.setVisibility(VISIBLE);
                } else if (playbackState == Player.STATE_READY) {
                    playingHolder.progressBar.setVisibility(GONE);
                    // Adding the surface only when frames are ready keeps the thumbnail in view
                    // during the first buffering; later rebuffers find it already added.
                    if (!isVideoViewAdded)
                        addVideoView();
                } else {
                    playingHolder.progressBar.setVisibility(GONE);
                }
            }
        });
    }

    /**
     * The list is kept by reference: the adapter is given the same list, so rows it appends or
     * removes are seen here too. A new list starts playback afresh.
     */
    public void setMediaObjects(ArrayList<Datum> mediaObjects) {
        this.mediaObjects = mediaObjects;
        resetVideoView();
    }

    public void playVideo(boolean isEndOfList) {
        if (videoPlayer == null || getLayoutManager() == null)
            return;
        int targetPosition;
        if (!isEndOfList) {
            // The cast assumes a LinearLayoutManager; any other layout manager fails here with a
            // ClassCastException.
            LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
            int startPosition = layoutManager.findFirstVisibleItemPosition();
            int endPosition = layoutManager.findLastVisibleItemPosition();
            if (startPosition < 0 || endPosition < 0)
                return;
            // Only the first two visible rows are compared.
            if (endPosition - startPosition > 1)
                endPosition = startPosition + 1;
            // Example: rows 4 to 6 are visible, so endPosition becomes 5; with 300 pixels of row 4
            // and 500 of row 5 on screen, 500 > 300 and row 5 plays. On a tie the upper row wins.
            if (startPosition != endPosition && getVisibleVideoSurfaceHeight(endPosition) > getVisibleVideoSurfaceHeight(startPosition))
                targetPosition = endPosition;
            else
                targetPosition = startPosition;
        } else {
            targetPosition = mediaObjects.size() - 1;
        }

        // The row already playing keeps playing.
        if (targetPosition == playPosition)
            return;

        ViewHolder holder = findViewHolderForAdapterPosition(targetPosition);
        // The row is not laid out yet.
        if (holder == null)
            return;
        // The old row is reset first because resetVideoView clears playingHolder and playPosition;
        // doing it after the two assignments below would undo them.
        resetVideoView();
        playPosition = targetPosition;
        playingHolder = (VideoPlayerViewHolder) holder;

        // The row's controls drive the shared player until resetVideoView unbinds them.
        playingHolder.playerControls.setPlayer(videoPlayer);
        playingHolder.volumeControl.setOnClickListener(new VolumeToggleClickListener(this));
        setVolumeIcon();
        // The lambda reads playingHolder only when clicked, and resetVideoView removes this
        // listener before playingHolder becomes null.
        playingHolder.fullscreenButton.setOnClickListener(v -> playingHolder.fullScreenVideo(videoPlayer.getCurrentPosition()));

        videoPlayer.setMediaItem(MediaItem.fromUri("https://media.example/api/uploads/posts/" + mediaObjects.get(targetPosition).getVideoName()));
        videoPlayer.prepare();
        videoPlayer.setPlayWhenReady(true);
        // Counted each time a row starts, so scrolling away from a row and back to it counts a
        // second watch.
        playingHolder.increaseWatches(targetPosition);
    }

    /**
     * Measures the whole row, not just its media frame: the on-screen height of its item view in
     * pixels, or 0 when the row has no holder or none of it is on screen.
     */
    private int getVisibleVideoSurfaceHeight(int position) {
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (holder == null)
            return 0;
        Rect rect = new Rect();
        return holder.itemView.getGlobalVisibleRect(rect) ? rect.height() : 0;
    }

    private void addVideoView() {
        FrameLayout mediaContainer = playingHolder.mediaContainer;
        // Put under the other children of the frame, so the row's controls stay on top.
        mediaContainer.addView(videoSurfaceView, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        isVideoViewAdded = true;
        videoSurfaceView.setVisibility(VISIBLE);
        playingHolder.thumbnail.setVisibility(GONE);
    }

    private void removeVideoView() {
        // The parent is null when the media never reached READY, so there is nothing to remove.
        ViewGroup parent = (ViewGroup) videoSurfaceView.getParent();
        if (parent != null)
            parent.removeView(videoSurfaceView);
        isVideoViewAdded = false;
    }

    /**
     * Stops the video and gives the row that was playing its thumbnail back.
     */
    private void resetVideoView() {
        removeVideoView();
        if (playingHolder != null) {
            // Unbinding the controls and the full screen listener keeps a recycled row from
            // steering the shared player.
            playingHolder.playerControls.setPlayer(null);
            playingHolder.fullscreenButton.setOnClickListener(null);
            playingHolder.thumbnail.setVisibility(VISIBLE);
            playingHolder.progressBar.setVisibility(GONE);
            playingHolder = null;
        }
        playPosition = -1;
        if (videoPlayer != null)
            videoPlayer.stop();
    }

    public void startVideo() {
        if (videoPlayer != null)
            videoPlayer.setPlayWhenReady(true);
    }

    /**
     * Pauses without moving the surface or forgetting the row, so startVideo resumes the same
     * video at the same point.
     */
    public void pauseVideo() {
        if (videoPlayer != null)
            videoPlayer.setPlayWhenReady(false);
    }

    @Override
    public void seekVideo(long progress, boolean isPlaying) {
        if (videoPlayer != null) {
            videoPlayer.seekTo(progress);
            videoPlayer.setPlayWhenReady(isPlaying);
        }
    }

    @Override
    public boolean getIsPlaying() {
        // It reports playWhenReady, so it is also true while the video is still buffering.
        return videoPlayer != null && videoPlayer.getPlayWhenReady();
    }

    public void toggleVolume() {
        if (videoPlayer == null)
            return;
        volumeOn = !volumeOn;
        videoPlayer.setVolume(volumeOn ? 1f : 0f);
        setVolumeIcon();
    }

    private void setVolumeIcon() {
        if (playingHolder != null)
            playingHolder.volumeControl.setImageResource(volumeOn
                    ? android.R.drawable.ic_lock_silent_mode_off
                    : android.R.drawable.ic_lock_silent_mode);
    }

    /**
     * Afterwards playVideo, startVideo, pauseVideo, seekVideo and toggleVolume all return without
     * effect, and no new player is built.
     */
    public void releasePlayer() {
        if (videoPlayer != null) {
            resetVideoView();
            videoSurfaceView.setPlayer(null);
            videoPlayer.release();
            videoPlayer = null;
        }
    }
}
