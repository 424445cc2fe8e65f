package co.ixdevia.itop.ui.main;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.Posts.Datum;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class PostsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public class ViewHolder1 extends RecyclerView.ViewHolder implements ActivityCompat.OnRequestPermissionsResultCallback {

        @BindView(R.id.views_txt)
        public TextView viewsText;
        @BindView(R.id.views_lyt)
        public LinearLayout viewsLayout;
        @BindView(R.id.post_image5_lyt)
        public View post_image5_lyt;
        @BindView(R.id.post_image6_lyt)
        public View post_image6_lyt;
        @BindView(R.id.post_image4_lyt)
        public View post_image4_lyt;
        @BindView(R.id.post_image3_lyt)
        public View post_image3_lyt;
        @BindView(R.id.post_image2_lyt)
        public View post_image2_lyt;
        @BindView(R.id.post_image1_lyt)
        public View post_image1_lyt;
        @BindView(R.id.post_templete6_image5)
        public ImageView post_templete6_image5;
        @BindView(R.id.post_templete6_image4)
        public ImageView post_templete6_image4;
        @BindView(R.id.post_templete6_image3)
        public ImageView post_templete6_image3;
        @BindView(R.id.post_templete6_image2)
        public ImageView post_templete6_image2;
        @BindView(R.id.post_templete6_image1)
        public ImageView post_templete6_image1;
        @BindView(R.id.image_counter_txt)
        public TextView image_counter_txt;
        @BindView(R.id.post_templete5_image5)
        public ImageView post_templete5_image5;
        @BindView(R.id.post_templete5_image4)
        public ImageView post_templete5_image4;
        @BindView(R.id.post_templete5_image3)
        public ImageView post_templete5_image3;
        @BindView(R.id.post_templete5_image2)
        public ImageView post_templete5_image2;
        @BindView(R.id.post_templete5_image1)
        public ImageView post_templete5_image1;
        @BindView(R.id.video_play4_img3)
        public View video_play4_img3;
        @BindView(R.id.post_templete4_image4)
        public ImageView post_templete4_image4;
        @BindView(R.id.video_play4_img2)
        public View video_play4_img2;
        @BindView(R.id.post_templete4_image3)
        public ImageView post_templete4_image3;
        @BindView(R.id.video_play4_img1)
        public View video_play4_img1;
        @BindView(R.id.post_templete4_image2)
        public ImageView post_templete4_image2;
        @BindView(R.id.video_play4_img)
        public View video_play4_img;
        @BindView(R.id.post_templete4_image1)
        public ImageView post_templete4_image1;
        @BindView(R.id.video_play6_img4)
        public View video_play6_img4;
        @BindView(R.id.video_play6_img3)
        public View video_play6_img3;
        @BindView(R.id.video_play6_img2)
        public View video_play6_img2;
        @BindView(R.id.video_play6_img1)
        public View video_play6_img1;
        @BindView(R.id.video_play6_img)
        public View video_play6_img;
        @BindView(R.id.video_play5_img4)
        public View video_play5_img4;
        @BindView(R.id.video_play5_img3)
        public View video_play5_img3;
        @BindView(R.id.video_play5_img2)
        public View video_play5_img2;
        @BindView(R.id.video_play5_img1)
        public View video_play5_img1;
        @BindView(R.id.video_play5_img)
        public View video_play5_img;
        @BindView(R.id.video_play3_img2)
        public View video_play3_img2;
        @BindView(R.id.post_templete3_image3)
        public ImageView post_templete3_image3;
        @BindView(R.id.video_play3_img1)
        public View video_play3_img1;
        @BindView(R.id.post_templete3_image2)
        public ImageView post_templete3_image2;
        @BindView(R.id.video_play3_img)
        public View video_play3_img;
        @BindView(R.id.post_templete3_image1)
        public ImageView post_templete3_image1;
        @BindView(R.id.video_play1_img)
        public View video_play1_img;
        @BindView(R.id.sBarPost)
        public SeekBar sBarPost;
        @BindView(R.id.txtSongTimePost)
        public TextView txtSongTimePost;
        @BindView(R.id.post_templete2_image2)
        public ImageView post_templete2_image2;
        @BindView(R.id.video_play2_img1)
        public View video_play2_img1;
        @BindView(R.id.video_play2_img)
        public View video_play2_img;
        @BindView(R.id.post_templete2_image1)
        public ImageView post_templete2_image1;
        @BindView(R.id.post_templete1_image1)
        public ImageView post_templete1_image1;
        @BindView(R.id.audio_lyt)
        public View audio_lyt;
        @BindView(R.id.btnPlayPost)
        public ImageButton btnPlayPost;

        @BindView(R.id.progressPlayerPost)
        public ProgressBar progressPlayerPost;

        private ImageButton playbtn;
        private ImageButton playReplybtn;
        private MediaPlayer mPlayer;
        private MediaPlayer replyPlayer;
        private MediaPlayer postPlayer;
        private Datum data;


        @SuppressLint("DefaultLocale")
        public void handleImageTempletes() {
            // Reset first because the holder may be recycled. Only the single-video branch shows
            // the view count again, so every other post must start with it hidden.
            viewsLayout.setVisibility(View.GONE);

            // The audio controls are only made visible by the single "voice" branch, so they are
            // hidden here for every other case.
            audio_lyt.setVisibility(View.GONE);
            // The single-layout play button is hidden here and shown again only for a single
            // video. A recycled holder would otherwise keep an old play button over an image.
            video_play1_img.setVisibility(View.GONE);
            Log.d("MAS", "handleImageTempletes: " + data.getImages());
            // Both the empty and non-empty paths hide every layout they don't use, so nothing from
            // a previous binding stays on screen.
            if (!data.getImages().isEmpty()) {
                // The size alone picks the layout. The items' types only decide what each slot
                // shows.
                switch (data.getImages().size()) {
                    case 1:
                        // One item: only the single-item layout is shown.
                        this.post_image1_lyt.setVisibility(View.VISIBLE);
                        // hide templete 2
                        this.post_image2_lyt.setVisibility(View.GONE);
                        // hide templete 3
                        this.post_image3_lyt.setVisibility(View.GONE);

                        //hide templete 4
                        this.post_image4_lyt.setVisibility(View.GONE);

                        //hide templete 5
                        this.post_image5_lyt.setVisibility(View.GONE);
                        // hide templete 6
                        this.post_image6_lyt.setVisibility(View.GONE);

                        // Each slot is filled by the item's type. A type other than "image",
                        // "video" or "voice" matches no case, so that slot keeps whatever it
                        // showed before.
                        switch (data.getImages().get(0).getType()) {
                            // Images load from the "thumbs" path. Videos load from the full posts
                            // path, so the two URL prefixes are not interchangeable.
                            case "image":
                                Log.d("MAS", "handleImageTempletes: " + data.getImages().get(0).getImage());
                                // Glide shows the loader drawable while the request runs and
                                // thumb_not_available if it fails. So a bad name or a network
                                // error still leaves a placeholder in the slot.
                                Glide.with(getContext(PostsAdapter.this))
                                        .load("https://media.example/api/uploads/posts/thumbs/" + data.getImages().get(0).getImage())
                                        .thumbnail(Glide.with(getContext(PostsAdapter.this)).load(R.drawable.loader))
                                        .error(R.drawable.thumb_not_available)
                                        .into(this.post_templete1_image1);

                                break;
                            // A single video also gets a play overlay and the view count. The
                            // multi-item layouts show only the overlay.
                            case "video":
                                Glide.with(getContext(PostsAdapter.this))
                                        .load("https://media.example/api/uploads/posts/" + data.getImages().get(0).getImage())
                                        .thumbnail(Glide.with(getContext(PostsAdapter.this)).load(R.drawable.loader))
                                        .error(R.drawable.thumb_not_available)
                                        .into(this.post_templete1_image1);
                                // show the play button
                                this.video_play1_img.setVisibility(View.VISIBLE);

                                // Shown only in this branch; the reset at the top hides it for
                                // every other post.
                                this.viewsLayout.setVisibility(View.VISIBLE);

                                // Any exception while setting the count is printed and ignored, so
                                // the rest of the binding still runs.
                                try {
                                    if (data.getImages() != null) {
                                        this.viewsText.setText(data.getImages().get(0).getViews());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                break;
                            // A single voice item gets a static image plus inline audio controls
                            // backed by its own MediaPlayer. Voice items in the multi-item layouts
                            // get only the static image and play overlay.
                            case "voice":
                                this.post_templete1_image1.setImageResource(R.drawable.voice_img);
                                this.audio_lyt.setVisibility(View.VISIBLE);

                                // A new player is created each time this branch binds, and it
                                // replaces any previous reference held in postPlayer.
                                postPlayer = new MediaPlayer();
                                try {
                                    // setDataSource can throw IOException. When it does,
                                    // prepareAsync and both listeners are skipped, so the progress
                                    // bar stays up and no duration is set.
                                    postPlayer.setDataSource(
                                            "https://media.example/api/uploads/posts/" + data.getImages().get(0).getImage());
                                    // Preparing is asynchronous, so the duration is only known
                                    // inside the prepared callback. Code that needs eTimePost must
                                    // run after that callback.
                                    postPlayer.prepareAsync();

                                    // Runs once preparation finishes. It swaps the progress bar
                                    // for the time label and records the total length used by the
                                    // seek bar and the countdown.
                                    postPlayer.setOnPreparedListener(mp -> {
                                        // Hide the progress bar
                                        this.progressPlayerPost.setVisibility(View.GONE);
                                        // Show the media controls
                                        this.txtSongTimePost.setVisibility(View.VISIBLE);
                                        // Get the total time of the track
                                        eTimePost = postPlayer.getDuration();
                                        // Shown as minutes and leftover seconds with no zero
                                        // padding. For example, 125000 ms gives 2 minutes and 125
                                        // − 120 = 5 seconds, shown as "2:5".
                                        this.txtSongTimePost.setText(String.format("%d:%d",
                                                TimeUnit.MILLISECONDS.toMinutes(eTimePost),
                                                TimeUnit.MILLISECONDS.toSeconds(eTimePost) -
                                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(eTimePost))
                                        ));
                                    });

                                    // When playback ends, the state flag goes back to "not
                                    // playing", the button shows play again and the position
                                    // returns to 0. The next tap then plays from the start.
                                    postPlayer.setOnCompletionListener(mp -> {
                                                isPlayingPost = false;
                                                // Keeps the icon matching isPlayingPost, which the
                                                // click handler reads to choose between pause and
                                                // start.
                                                btnPlayPost.setImageResource(android.R.drawable.ic_media_play);
                                                // Stop music and seek to beginning
                                                postPlayer.seekTo(0);
                                                // Reset the text
                                                this.txtSongTimePost.setText(String.format("%d:%d",
                                                        TimeUnit.MILLISECONDS.toMinutes(eTimePost),
                                                        TimeUnit.MILLISECONDS.toSeconds(eTimePost) -
                                                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(eTimePost))
                                                ));
                                            }
                                    );
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                // The same button toggles between pause and start, driven by
                                // isPlayingPost.
                                btnPlayPost.setOnClickListener(v -> {

                                    // handle play and pause
                                    if (isPlayingPost) {
                                        // Pause keeps the current position, so the next tap
                                        // resumes from there.
                                        postPlayer.pause();
                                        isPlayingPost = false;
                                        btnPlayPost.setImageResource(android.R.drawable.ic_media_play);
                                    } else {
                                        // pause any other currently playing track
                                        if (isPlaying) {
                                            // mPlayer and playbtn are only dereferenced when
                                            // isPlaying is true, so they must be set whenever that
                                            // flag is.
                                            mPlayer.pause();
                                            isPlaying = false;
                                            playbtn.setImageResource(android.R.drawable.ic_media_play);
                                        }

                                        // Same rule for the reply player: replyPlayer and
                                        // playReplybtn must be set whenever isPlayingReply is
                                        // true.
                                        if (isPlayingReply) {
                                            replyPlayer.pause();
                                            isPlayingReply = false;
                                            playReplybtn.setImageResource(android.R.drawable.ic_media_play);
                                        }

                                        btnPlayPost.setImageResource(android.R.drawable.ic_media_pause);
                                        // The play button is enabled before preparation completes,
                                        // and start is called without checking that the player is
                                        // prepared.
                                        postPlayer.start();
                                        isPlayingPost = true;
                                        // Read right after start, so the seek bar begins at the
                                        // resumed position rather than 0.
                                        sTimePost = postPlayer.getCurrentPosition();

                                        // The seek bar's maximum is set only on the first start;
                                        // oTimePost is the one-shot flag. It uses eTimePost, which
                                        // holds the duration only once the prepared callback has
                                        // run.
                                        if (oTimePost == 0) {
                                            this.sBarPost.setMax(eTimePost);
                                            oTimePost = 1;
                                        }
                                        this.sBarPost.setProgress(sTimePost);
                                        // keep the seek bar and remaining time up to date while playing
                                        hdlrPost.postDelayed(
                                                new Runnable() {
                                                    @SuppressLint("DefaultLocale")
                                                    public void run() {
                                                        // Position and duration are both in milliseconds,
                                                        // matching the seek bar's max set from eTimePost.
                                                        sTimePost = postPlayer.getCurrentPosition();
                                                        sBarPost.setProgress(sTimePost);
                                                        // Counts down rather than up. For example, eTimePost
                                                        // 125000 and position 65000 leave 60000 ms, shown as
                                                        // "1:0".
                                                        int remaining = eTimePost - sTimePost;
                                                        txtSongTimePost.setText(String.format("%d:%d",
                                                                TimeUnit.MILLISECONDS.toMinutes(remaining),
                                                                TimeUnit.MILLISECONDS.toSeconds(remaining) -
                                                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(remaining))
                                                        ));
                                                        // Reschedules the same instance, so the update keeps
                                                        // running after this run returns.
                                                        hdlrPost.postDelayed(this, 100);

                                                    }
                                                }, 100);
                                    }

                                });
                                break;
                        }
                        break;
                    // Two items: item 0 goes to the first slot and item 1 to the second. Each
                    // slot's play overlay is set in every type branch, so a recycled holder never
                    // keeps a stale overlay.
                    case 2:
                        this.post_image1_lyt.setVisibility(View.GONE);
                        // show templete 2
                        this.post_image2_lyt.setVisibility(View.VISIBLE);
                        // hide templete 3
                        this.post_image3_lyt.setVisibility(View.GONE);

                        this.post_image4_lyt.setVisibility(View.GONE);

                        this.post_image5_lyt.setVisibility(View.GONE);

                        this.post_image6_lyt.setVisibility(View.GONE);
                        // setup the proper image based on type
                        // and show the play button if there is media
                        switch (data.getImages().get(0).getType()) {
                            case "image":
                                Glide.with(getContext(PostsAdapter.this))
                                        .load("https://media.example/api/uploads/posts/thumbs/" + data.getImages().get(0).getImage())
                                        .thumbnail(Glide.with(getContext(PostsAdapter.this)).load(R.drawable.loader))
                                        .error(R.drawable.thumb_not_available)
                                        .into(this.post_templete2_image1);
                                // hide the play button
                                this.video_play2_img.setVisibility(View.GONE);
                                break;
                            case "video":
                                Glide.with(getContext(PostsAdapter.this))
                                        .load("https://media.example/api/uploads/posts/" + data.getImages().get(0).getImage())
                                        .thumbnail(Glide.with(getContext(PostsAdapter.this)).load(R.drawable.loader))
                                        .error(R.drawable.thumb_not_available)
                                        .into(this.post_templete2_image1);
                                // show the play button
                                this.video_play2_img.setVisibility(View.VISIBLE);

                                break;
                            case "voice":
                                // Voice items in a grid get only the static voice image and the
                                // overlay. No player is created for them here.
                                this.post_templete2_image1.setImageResource(R.drawable.voice_img);
                                // show the play button
                                this.video_play2_img.setVisibility(View.VISIBLE);
                                break;
                        }

                        // Reads index 1 without a guard, which holds because this case runs only
                        // when the size is exactly 2.
                        switch (data.getImages().get(1).getType()) {
                            case "image":
                                Glide.with(getContext(PostsAdapter.this))
                                        .load("https://media.example/api/uploads/posts/thumbs/" + data.getImages().get(1).getImage())
                                        .thumbnail(Glide.with(getContext(PostsAdapter.this)).load(R.drawable.loader))
                                        .error(R.drawable.thumb_not_available)
                                        .into(this.post_templete2_image2);
                                // hide the play button
                                this.video_play2_img1.setVisibility(View.GONE);
                                break;
                            case "video":
                                Glide.with(getContext(PostsAdapter.this))
                                        .load("https://media.example/api/uploads/posts/" + data.getImages().get(1).getImage())
                                        .thumbnail(Glide.with(getContext(PostsAdapter.this)).load(R.drawable.loader))
                                        .error(R.drawable.thumb_not_available)
                                        .into(this.post_templete2_image2);
                                // show the play button
                                this.video_play2_img1.setVisibility(View.VISIBLE);
                                break;
                            case "voice":
                                this.post_templete2_image2.setImageResource(R.drawable.voice_img);
                                // show the play button
                                this.video_play2_img1.setVisibility(View.VISIBLE);
                                break;
                        }
                        break;
                    // Three items: items 0 to 2 fill the three slots in order, with the same type
                    // rules as the two-item layout.
                    case 3:
                        this.post_image1_lyt.setVisibility(View.GONE);
                        // hide templete 2
                        this.post_image2_lyt.setVisibility(View.GONE);
                        // show templete 3
                        this.post_image3_lyt.setVisibility(View.VISIBLE);

                        this.post_image4_lyt.setVisibility(View.GONE);

                        this.post_image5_lyt.setVisibility(View.GONE);

                        this.post_image6_lyt.setVisibility(View.GONE);
                        // setup the proper image based on type
                        // and show the play button if there is media
                        switch (data.getImages().get(0).getType()) {
                            case "image":
                                Glide.with(getContext(PostsAdapter.this))
                                        .load("https://media.example/api/uploads/posts/thumbs/" + data.getImages().get(0).getImage())
                                        .thumbnail(Glide.with(getContext(PostsAdapter.this)).load(R.drawable.loader))
                                        .error(R.drawable.thumb_not_available)
                                        .into(this.post_templete3_image1);
                                // hide the play button
                                this.video_play3_img.setVisibility(View.GONE);
                                break;
                            case "video":
                                Glide.with(getContext(PostsAdapter.this))
                                        .load("https://media.example/api/uploads/posts/" + data.getImages().get(0).getImage())
                                        .thumbnail(Glide.with(getContext(PostsAdapter.this)).load(R.drawable.loader))
                                        .error(R.drawable.thumb_not_available)
                                        .into(this.post_templete3_image1);
                                // show the play button
                                this.video_play3_img.setVisibility(View.VISIBLE);

                                break;
                            case "voice":
                                this.post_templete3_image1.setImageResource(R.drawable.voice_img);
                                // show the play button
                                this.video_play3_img.setVisibility(View.VISIBLE);
                                break;
                        }

                        switch (data.getImages().get(1).getType()) {
                            case "image":
                                Glide.with(getContext(PostsAdapter.this))
                                        .load("https://media.example/api/uploads/posts/thumbs/" + data.getImages().get(1).getImage())
                                        .thumbnail(Glide.with(getContext(PostsAdapter.this)).load(R.drawable.loader))
                                        .error(R.drawable.thumb_not_available)
                                        .into(this.post_templete3_image2);
                                // hide the play button
                                this.video_play3_img1.setVisibility(View.GONE);
                                break;
                            case "video":
                                Glide.with(getContext(PostsAdapter.this))
                                        .load("https://media.example/api/uploads/posts/" + data.getImages().get(1).getImage())
                                        .thumbnail(Glide.with(getContext(PostsAdapter.this)).load(R.drawable.loader))
                                        .error(R.drawable.thumb_not_available)
                                        .into(this.post_templete3_image2);
                                // show the play button
                                this.video_play3_img1.setVisibility(View.VISIBLE);
                                break;
                            case "voice":
                                this.post_templete3_image2.setImageResource(R.drawable.voice_img);
                                // show the play button
                                this.video_play3_img1.setVisibility(View.VISIBLE);
                                break;
                        }

                        // Index 2 is safe here because this case runs only when the size is 3.
                        switch (data.getImages().get(2).getType()) {
                            case "image":
                                Glide.with(getContext(PostsAdapter.this))
                                        .load("https://media.example/api/uploads/posts/thumbs/" + data.getImages().get(2).getImage())
                                        .thumbnail(Glide.with(getContext(PostsAdapter.this)).load(R.drawable.loader))
                                        .error(R.drawable.thumb_not_available)
                                        .into(this.post_templete3_image3);
                                // hide the play button
                                this.video_play3_img2.setVisibility(View.GONE);
                                break;
                            case "video":
                                Glide.with(getContext(PostsAdapter.this))
                                        .load("https://media.example/api/uploads/posts/" + data.getImages().get(2).getImage())
                                        .thumbnail(Glide.with(getContext(PostsAdapter.this)).load(R.drawable.loader))
                                        .error(R.drawable.thumb_not_available)
                                        .into(this.post_templete3_image3);
                                // show the play button
                                this.video_play3_img2.setVisibility(View.VISIBLE);
                                break;
                            case "voice":
                                this.post_templete3_image3.setImageResource(R.drawable.voice_img);
                                // show the play button
                                this.video_play3_img2.setVisibility(View.VISIBLE);
                                break;
                        }
                        break;
                    // Four items: items 0 to 3 map to post_templete4_image1 through image4.
                    // Overlays video_play4_img through img3 are offset by one from the image
                    // names.
                    case 4:
                        this.post_image1_lyt.setVisibility(View.GONE);
                        // hide templete 2
                        this.post_image2_lyt.setVisibility(View.GONE);
                        // hide templete 3
                        this.post_image3_lyt.setVisibility(View.GONE);

                        this.post_image4_lyt.setVisibility(View.VISIBLE);

                        this.post_image5_lyt.setVisibility(View.GONE);

                        this.post_image6_lyt.setVisibility(View.GONE);
                        // setup the proper image based on type
                        // and show the play button if there is media
                        switch (data.getImages().get(0).getType()) {
                            case "image":
                                Glide.with(getContext(PostsAdapter.this))
                                        .load("https://media.example/api/uploads/posts/thumbs/" + data.getImages().get(0).getImage())
                                        .thumbnail(Glide.with(getContext(PostsAdapter.this)).load(R.drawable.loader))
                                        .error(R.drawable.thumb_not_available)
                                        .into(this.post_templete4_image1);
                                // hide the play button
                                this.video_play4_img.setVisibility(View.GONE);
                                break;
                            case "video":
                                Glide.with(getContext(PostsAdapter.this))
                                        .load("https://media.example/api/uploads/posts/" + data.getImages().get(0).getImage())
                                        .thumbnail(Glide.with(getContext(PostsAdapter.this)).load(R.drawable.loader))
                                        .error(R.drawable.thumb_not_available)
                                        .into(this.post_templete4_image1);
                                // show the play button
                                this.video_play4_img.setVisibility(View.VISIBLE);

                                break;
                            case "voice":
                                this.post_templete4_image1.setImageResource(R.drawable.voice_img);
                                // show the play button
                                this.video_play4_img.setVisibility(View.VISIBLE);
                                break;
                        }

                        switch (data.getImages().get(1).getType()) {
                            case "image":
                                Glide.with(getContext(PostsAdapter.this))
                                        .load("https://media.example/api/uploads/posts/thumbs/" + data.getImages().get(1).getImage())
                                        .thumbnail(Glide.with(getContext(PostsAdapter.this)).load(R.drawable.loader))
                                        .error(R.drawable.thumb_not_available)
                                        .into(this.post_templete4_image2);
                                // hide the play button
                                this.video_play4_img1.setVisibility(View.GONE);
                                break;
                            case "video":
                                Glide.with(getContext(PostsAdapter.this))
                                        .load("https://media.example/api/uploads/posts/" + data.getImages().get(1).getImage())
                                        .thumbnail(Glide.with(getContext(PostsAdapter.this)).load(R.drawable.loader))
                                        .error(R.drawable.thumb_not_available)
                                        .into(this.post_templete4_image2);
                                // show the play button
                                this.video_play4_img1.setVisibility(View.VISIBLE);
                                break;
                            case "voice":
                                this.post_templete4_image2.setImageResource(R.drawable.voice_img);
                                // show the play button
                                this.video_play4_img1.setVisibility(View.VISIBLE);
                                break;
                        }

                        switch (data.getImages().get(2).getType()) {
                            case "image":
                                Glide.with(getContext(PostsAdapter.this))
                                        .load("https://media.example/api/uploads/posts/thumbs/" + data.getImages().get(2).getImage())
                                        .thumbnail(Glide.with(getContext(PostsAdapter.this)).load(R.drawable.loader))
                                        .error(R.drawable.thumb_not_available)
                                        .into(this.post_templete4_image3);
                                // hide the play button
                                this.video_play4_img2.setVisibility(View.GONE);
                                break;
                            case "video":
                                Glide.with(getContext(PostsAdapter.this))
                                        .load("https://media.example/api/uploads/posts/" + data.getImages().get(2).getImage())
                                        .thumbnail(Glide.with(getContext(PostsAdapter.this)).load(R.drawable.loader))
                                        .error(R.drawable.thumb_not_available)
                                        .into(this.post_templete4_image3);
                                // show the play button
                                this.video_play4_img2.setVisibility(View.VISIBLE);
                                break;
                            case "voice":
                                this.post_templete4_image3.setImageResource(R.drawable.voice_img);
                                // show the play button
                                this.video_play4_img2.setVisibility(View.VISIBLE);
                                break;
                        }

                        // Index 3 exists because this case runs only when the size is 4.
                        switch (data.getImages().get(3).getType()) {
                            case "image":
                                Glide.with(getContext(PostsAdapter.this))
                                        .load("https://media.example/api/uploads/posts/thumbs/" + data.getImages().get(3).getImage())
                                        .thumbnail(Glide.with(getContext(PostsAdapter.this)).load(R.drawable.loader))
                                        .error(R.drawable.thumb_not_available)
                                        .into(this.post_templete4_image4);
                                // hide the play button
                                this.video_play4_img3.setVisibility(View.GONE);
                                break;
                            case "video":
                                Glide.with(getContext(PostsAdapter.this))
                                        .load("https://media.example/api/uploads/posts/" + data.getImages().get(3).getImage())
                                        .thumbnail(Glide.with(getContext(PostsAdapter.this)).load(R.drawable.loader))
                                        .error(R.drawable.thumb_not_available)
                                        .into(this.post_templete4_image4);
                                // show the play button
                                this.video_play4_img3.setVisibility(View.VISIBLE);
                                break;
                            case "voice":
                                this.post_templete4_image4.setImageResource(R.drawable.voice_img);
                                // show the play button
                                this.video_play4_img3.setVisibility(View.VISIBLE);
                                break;
                        }
                        break;
                    // Five items: items 0 to 4 fill the five slots. Overlay names again run one
                    // behind the image names (video_play5_img belongs to image1).
                    case 5:
                        this.post_image1_lyt.setVisibility(View.GONE);
                        // hide templete 2
                        this.post_image2_lyt.setVisibility(View.GONE);
                        // hide templete 3
                        this.post_image3_lyt.setVisibility(View.GONE);

                        this.post_image4_lyt.setVisibility(View.GONE);

                        this.post_image5_lyt.setVisibility(View.VISIBLE);

                        this.post_image6_lyt.setVisibility(View.GONE);
                        // setup the proper image based on type
                        // and show the play button if there is media
                        switch (data.getImages().get(0).getType()) {
                            case "image":
                                Glide.with(getContext(PostsAdapter.this))
                                        .load("https://media.example/api/uploads/posts/thumbs/" + data.getImages().get(0).getImage())
                                        .thumbnail(Glide.with(getContext(PostsAdapter.this)).load(R.drawable.loader))
                                        .error(R.drawable.thumb_not_available)
                                        .into(this.post_templete5_image1);
                                // hide the play button
                                this.video_play5_img.setVisibility(View.GONE);
                                break;
                            case "video":
                                Glide.with(getContext(PostsAdapter.this))
                                        .load("https://media.example/api/uploads/posts/" + data.getImages().get(0).getImage())
                                        .thumbnail(Glide.with(getContext(PostsAdapter.this)).load(R.drawable.loader))
                                        .error(R.drawable.thumb_not_available)
                                        .into(this.post_templete5_image1);
                                // show the play button
                                this.video_play5_img.setVisibility(View.VISIBLE);

                                break;
                            case "voice":
                                this.post_templete5_image1.setImageResource(R.drawable.voice_img);
                                // show the play button
                                this.video_play5_img.setVisibility(View.VISIBLE);
                                break;
                        }

                        switch (data.getImages().get(1).getType()) {
                            case "image":
                                Glide.with(getContext(PostsAdapter.this))
                                        .load("https://media.example/api/uploads/posts/thumbs/" + data.getImages().get(1).getImage())
                                        .thumbnail(Glide.with(getContext(PostsAdapter.this)).load(R.drawable.loader))
                                        .error(R.drawable.thumb_not_available)
                                        .into(this.post_templete5_image2);
                                // hide the play button
                                this.video_play5_img1.setVisibility(View.GONE);
                                break;
                            case "video":
                                Glide.with(getContext(PostsAdapter.this))
                                        .load("https://media.example/api/uploads/posts/" + data.getImages().get(1).getImage())
                                        .thumbnail(Glide.with(getContext(PostsAdapter.this)).load(R.drawable.loader))
                                        .error(R.drawable.thumb_not_available)
                                        .into(this.post_templete5_image2);
                                // show the play button
                                this.video_play5_img1.setVisibility(View.VISIBLE);
                                break;
                            case "voice":
                                this.post_templete5_image2.setImageResource(R.drawable.voice_img);
                                // show the play button
                                this.video_play5_img1.setVisibility(View.VISIBLE);
                                break;
                        }

                        switch (data.getImages().get(2).getType()) {
                            case "image":
                                Glide.with(getContext(PostsAdapter.this))
                                        .load("https://media.example/api/uploads/posts/thumbs/" + data.getImages().get(2).getImage())
                                        .thumbnail(Glide.with(getContext(PostsAdapter.this)).load(R.drawable.loader))
                                        .error(R.drawable.thumb_not_available)
                                        .into(this.post_templete5_image3);
                                // hide the play button
                                this.video_play5_img2.setVisibility(View.GONE);
                                break;
                            case "video":
                                Glide.with(getContext(PostsAdapter.this))
                                        .load("https://media.example/api/uploads/posts/" + data.getImages().get(2).getImage())
                                        .thumbnail(Glide.with(getContext(PostsAdapter.this)).load(R.drawable.loader))
                                        .error(R.drawable.thumb_not_available)
                                        .into(this.post_templete5_image3);
                                // show the play button
                                this.video_play5_img2.setVisibility(View.VISIBLE);
                                break;
                            case "voice":
                                this.post_templete5_image3.setImageResource(R.drawable.voice_img);
                                // show the play button
                                this.video_play5_img2.setVisibility(View.VISIBLE);
                                break;
                        }

                        switch (data.getImages().get(3).getType()) {
                            case "image":
                                Glide.with(getContext(PostsAdapter.this))
                                        .load("https://media.example/api/uploads/posts/thumbs/" + data.getImages().get(3).getImage())
                                        .thumbnail(Glide.with(getContext(PostsAdapter.this)).load(R.drawable.loader))
                                        .error(R.drawable.thumb_not_available)
                                        .into(this.post_templete5_image4);
                                // hide the play button
                                this.video_play5_img3.setVisibility(View.GONE);
                                break;
                            case "video":
                                Glide.with(getContext(PostsAdapter.this))
                                        .load("https://media.example/api/uploads/posts/" + data.getImages().get(3).getImage())
                                        .thumbnail(Glide.with(getContext(PostsAdapter.this)).load(R.drawable.loader))
                                        .error(R.drawable.thumb_not_available)
                                        .into(this.post_templete5_image4);
                                // show the play button
                                this.video_play5_img3.setVisibility(View.VISIBLE);
                                break;
                            case "voice":
                                this.post_templete5_image4.setImageResource(R.drawable.voice_img);
                                // show the play button
                                this.video_play5_img3.setVisibility(View.VISIBLE);
                                break;
                        }

                        // Index 4 is the last item, because this case runs only when the size is
                        // 5.
                        switch (data.getImages().get(4).getType()) {
                            case "image":
                                Glide.with(getContext(PostsAdapter.this))
                                        .load("https://media.example/api/uploads/posts/thumbs/" + data.getImages().get(4).getImage())
                                        .thumbnail(Glide.with(getContext(PostsAdapter.this)).load(R.drawable.loader))
                                        .error(R.drawable.thumb_not_available)
                                        .into(this.post_templete5_image5);
                                // hide the play button
                                this.video_play5_img4.setVisibility(View.GONE);
                                break;
                            case "video":
                                Glide.with(getContext(PostsAdapter.this))
                                        .load("https://media.example/api/uploads/posts/" + data.getImages().get(4).getImage())
                                        .thumbnail(Glide.with(getContext(PostsAdapter.this)).load(R.drawable.loader))
                                        .error(R.drawable.thumb_not_available)
                                        .into(this.post_templete5_image5);
                                // show the play button
                                this.video_play5_img4.setVisibility(View.VISIBLE);
                                break;
                            case "voice":
                                this.post_templete5_image5.setImageResource(R.drawable.voice_img);
                                // show the play button
                                this.video_play5_img4.setVisibility(View.VISIBLE);
                                break;
                        }
                        break;
                    // Six or more items: only the first five are shown, and the counter shows how
                    // many more there are. Zero and negative sizes can't reach here, because the
                    // empty case is handled by the outer if.
                    default:
                        this.post_image1_lyt.setVisibility(View.GONE);
                        this.post_image2_lyt.setVisibility(View.GONE);
                        this.post_image3_lyt.setVisibility(View.GONE);
                        this.post_image4_lyt.setVisibility(View.GONE);
                        this.post_image5_lyt.setVisibility(View.GONE);
                        this.post_image6_lyt.setVisibility(View.VISIBLE);
                        // how many items there are beyond the five shown
                        int count = data.getImages().size() - 5;
                        // Plain string concatenation, so the count is shown as-is with a leading
                        // plus sign.
                        this.image_counter_txt.setText("+" + count);

                        // repeat for images in six grid
                        switch (data.getImages().get(0).getType()) {
                            case "image":
                                Glide.with(getContext(PostsAdapter.this))
                                        .load("https://media.example/api/uploads/posts/thumbs/" + data.getImages().get(0).getImage())
                                        .thumbnail(Glide.with(getContext(PostsAdapter.this)).load(R.drawable.loader))
                                        .error(R.drawable.thumb_not_available)
                                        .into(this.post_templete6_image1);
                                // hide the play button
                                this.video_play6_img.setVisibility(View.GONE);
                                break;
                            case "video":
                                Glide.with(getContext(PostsAdapter.this))
                                        .load("https://media.example/api/uploads/posts/" + data.getImages().get(0).getImage())
                                        .thumbnail(Glide.with(getContext(PostsAdapter.this)).load(R.drawable.loader))
                                        .error(R.drawable.thumb_not_available)
                                        .into(this.post_templete6_image1);
                                // show the play button
                                this.video_play6_img.setVisibility(View.VISIBLE);

                                break;
                            case "voice":
                                this.post_templete6_image1.setImageResource(R.drawable.voice_img);
                                // show the play button
                                this.video_play6_img.setVisibility(View.VISIBLE);
                                break;
                        }

                        switch (data.getImages().get(1).getType()) {
                            case "image":
                                Glide.with(getContext(PostsAdapter.this))
                                        .load("https://media.example/api/uploads/posts/thumbs/" + data.getImages().get(1).getImage())
                                        .thumbnail(Glide.with(getContext(PostsAdapter.this)).load(R.drawable.loader))
                                        .error(R.drawable.thumb_not_available)
                                        .into(this.post_templete6_image2);
                                // hide the play button
                                this.video_play6_img1.setVisibility(View.GONE);
                                break;
                            case "video":
                                Glide.with(getContext(PostsAdapter.this))
                                        .load("https://media.example/api/uploads/posts/" + data.getImages().get(1).getImage())
                                        .thumbnail(Glide.with(getContext(PostsAdapter.this)).load(R.drawable.loader))
                                        .error(R.drawable.thumb_not_available)
                                        .into(this.post_templete6_image2);
                                // show the play button
                                this.video_play6_img1.setVisibility(View.VISIBLE);
                                break;
                            case "voice":
                                this.post_templete6_image2.setImageResource(R.drawable.voice_img);
                                // show the play button
                                this.video_play6_img1.setVisibility(View.VISIBLE);
                                break;
                        }

                        switch (data.getImages().get(2).getType()) {
                            case "image":
                                Glide.with(getContext(PostsAdapter.this))
                                        .load("https://media.example/api/uploads/posts/thumbs/" + data.getImages().get(2).getImage())
                                        .thumbnail(Glide.with(getContext(PostsAdapter.this)).load(R.drawable.loader))
                                        .error(R.drawable.thumb_not_available)
                                        .into(this.post_templete6_image3);
                                // hide the play button
                                this.video_play6_img2.setVisibility(View.GONE);
                                break;
                            case "video":
                                Glide.with(getContext(PostsAdapter.this))
                                        .load("https://media.example/api/uploads/posts/" + data.getImages().get(2).getImage())
                                        .thumbnail(Glide.with(getContext(PostsAdapter.this)).load(R.drawable.loader))
                                        .error(R.drawable.thumb_not_available)
                                        .error(R.drawable.thumb_not_available)
                                        .into(this.post_templete6_image3);
                                // show the play button
                                this.video_play6_img2.setVisibility(View.VISIBLE);
                                break;
                            case "voice":
                                this.post_templete6_image3.setImageResource(R.drawable.voice_img);
                                // show the play button
                                this.video_play6_img2.setVisibility(View.VISIBLE);
                                break;
                        }

                        switch (data.getImages().get(3).getType()) {
                            case "image":
                                Glide.with(getContext(PostsAdapter.this))
                                        .load("https://media.example/api/uploads/posts/thumbs/" + data.getImages().get(3).getImage())
                                        .thumbnail(Glide.with(getContext(PostsAdapter.this)).load(R.drawable.loader))
                                        .error(R.drawable.thumb_not_available)
                                        .into(this.post_templete6_image4);
                                // hide the play button
                                this.video_play6_img3.setVisibility(View.GONE);
                                break;
                            case "video":
                                Glide.with(getContext(PostsAdapter.this))
                                        .load("https://media.example/api/uploads/posts/" + data.getImages().get(3).getImage())
                                        .thumbnail(Glide.with(getContext(PostsAdapter.this)).load(R.drawable.loader))
                                        .error(R.drawable.thumb_not_available)
                                        .into(this.post_templete6_image4);
                                // show the play button
                                this.video_play6_img3.setVisibility(View.VISIBLE);
                                break;
                            case "voice":
                                this.post_templete6_image4.setImageResource(R.drawable.voice_img);
                                // show the play button
                                this.video_play6_img3.setVisibility(View.VISIBLE);
                                break;
                        }

                        switch (data.getImages().get(4).getType()) {
                            case "image":
                                Glide.with(getContext(PostsAdapter.this))
                                        .load("https://media.example/api/uploads/posts/thumbs/" + data.getImages().get(4).getImage())
                                        .thumbnail(Glide.with(getContext(PostsAdapter.this)).load(R.drawable.loader))
                                        .error(R.drawable.thumb_not_available)
                                        .into(this.post_templete6_image5);
                                // hide the play button
                                this.video_play6_img4.setVisibility(View.GONE);
                                break;
                            case "video":
                                Glide.with(getContext(PostsAdapter.this))
                                        .load("https://media.example/api/uploads/posts/" + data.getImages().get(4).getImage())
                                        .thumbnail(Glide.with(getContext(PostsAdapter.this)).load(R.drawable.loader))
                                        .error(R.drawable.thumb_not_available)
                                        .into(this.post_templete6_image5);
                                // show the play button
                                this.video_play6_img4.setVisibility(View.VISIBLE);
                                break;
                            case "voice":
                                this.post_templete6_image5.setImageResource(R.drawable.voice_img);
                                // show the play button
                                this.video_play6_img4.setVisibility(View.VISIBLE);
                                break;
                        }
                        break;
                }
            } else {
                // Empty media list: every layout is hidden so a recycled holder shows no stale
                // media. The views layout, audio controls and single play button were already
                // hidden at the top.
                this.post_image1_lyt.setVisibility(View.GONE);
                this.post_image2_lyt.setVisibility(View.GONE);
                this.post_image3_lyt.setVisibility(View.GONE);
                this.post_image4_lyt.setVisibility(View.GONE);
                this.post_image5_lyt.setVisibility(View.GONE);
                this.post_image6_lyt.setVisibility(View.GONE);
            }


        }

    }

}
