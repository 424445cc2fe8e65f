/*
 * Wraps a VideoView with a MediaController, plus a small transparent button in the top end corner
 * that switches fullscreen mode. Going fullscreen detaches the layout from its parent and adds it
 * over the activity's android.R.id.content, with a black background and FLAG_FULLSCREEN set on the
 * window. Going back puts it into the same parent at the same index with its old layout params.
 * setActivity must be called first; without an activity the button does nothing.
 */
package co.ixdevia.itop.ui.main.videos;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * A video view with playback controls and a button that shows the video over the whole screen of
 * the activity given to setActivity, and back in its place on a second tap or the back key.
 */
public class FullscreenVideoLayout extends FrameLayout {
    private VideoView videoView;
    private Activity activity;
    private boolean isFullscreen = false;
    /**
     * parent, index and params are saved on entering fullscreen and used only on leaving it.
     */
    private ViewGroup parent;
    private int index;
    private ViewGroup.LayoutParams params;

    public FullscreenVideoLayout(Context context) {
        super(context);
        init(context);
    }

    public FullscreenVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FullscreenVideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        videoView = new VideoView(context);
        videoView.setMediaController(new MediaController(context));
        // The video is added first, so the button, added second, is drawn above it.
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        ImageButton fullscreenButton = new ImageButton(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        fullscreenButton.setBackgroundColor(Color.TRANSPARENT);
        fullscreenButton.setOnClickListener(v -> toggleFullscreen());
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // The layout only receives the back key while it has focus, which it requests on going
        // fullscreen; the key is acted on when released and is consumed only in fullscreen.
        setOnKeyListener((v, keyCode, event) -> {
            if (isFullscreen && keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                toggleFullscreen();
                return true;
            }
            return false;
        });
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setVideoURI(Uri uri) {
        videoView.setVideoURI(uri);
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        videoView.setOnPreparedListener(listener);
    }

    /**
     * Moves this layout between its place and the activity's content view. Moving it recreates the
     * video surface, so the position and play state are carried over.
     */
    private void toggleFullscreen() {
        if (activity == null)
            return;
        // Position and play state are read before the view moves. For example, a video playing at
        // 12000 ms is sought back to 12000 ms and restarted afterwards, while a paused one is only
        // sought.
        int position = videoView.getCurrentPosition();
        boolean playing = videoView.isPlaying();
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (!isFullscreen) {
            parent = (ViewGroup) getParent();
            index = parent.indexOfChild(this);
            params = getLayoutParams();
            parent.removeView(this);
            content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            setBackgroundColor(Color.BLACK);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setFocusableInTouchMode(true);
            requestFocus();
        } else {
            content.removeView(this);
            // Re-inserting at the saved index keeps the sibling order, so the video returns to the
            // same spot in its old parent.
            parent.addView(this, index, params);
            setBackgroundColor(Color.TRANSPARENT);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        isFullscreen = !isFullscreen;
        videoView.seekTo(position);
        if (playing)
            videoView.start();
    }
}
