package co.ixdevia.itop.ui.main;

import android.media.MediaPlayer;
import android.os.Handler;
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
import co.ixdevia.itop.data.Remote.Models.Posts.SharingPost;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class PostsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public class ViewHolder2 extends RecyclerView.ViewHolder implements ActivityCompat.OnRequestPermissionsResultCallback {

        @BindView(R.id.btnPlayPost)
        public ImageButton btnPlayPost;

        @BindView(R.id.progressPlayerPost)
        public ProgressBar progressPost;

        @BindView(R.id.sBarPost)
        public SeekBar sBarPost;

        @BindView(R.id.txtSongTimePost)
        public TextView txtSongTimePost;


        @BindView(R.id.views_lyt)
        public LinearLayout viewsLayout;

        @BindView(R.id.views_txt)
        public TextView viewsText;


        @BindView(R.id.post_image1_lyt)
        public View post_image1_lyt;
        @BindView(R.id.post_image2_lyt)
        public View post_image2_lyt;
        @BindView(R.id.post_image3_lyt)
        public View post_image3_lyt;
        @BindView(R.id.post_image4_lyt)
        public View post_image4_lyt;
        @BindView(R.id.post_image5_lyt)
        public View post_image5_lyt;
        @BindView(R.id.post_image6_lyt)
        public View post_image6_lyt;


        @BindView(R.id.post_templete1_image1)
        public ImageView post_templete1_image1;
        @BindView(R.id.video_play1_img)
        public View video_play1_img;


        @BindView(R.id.post_templete2_image1)
        public ImageView post_templete2_image1;
        @BindView(R.id.video_play2_img)
        public View video_play2_img;
        @BindView(R.id.post_templete2_image2)
        public ImageView post_templete2_image2;
        @BindView(R.id.video_play2_img1)
        public View video_play2_img1;


        @BindView(R.id.post_templete3_image1)
        public ImageView post_templete3_image1;
        @BindView(R.id.video_play3_img)
        public View video_play3_img;
        @BindView(R.id.post_templete3_image2)
        public ImageView post_templete3_image2;
        @BindView(R.id.video_play3_img1)
        public View video_play3_img1;
        @BindView(R.id.post_templete3_image3)
        public ImageView post_templete3_image3;
        @BindView(R.id.video_play3_img2)
        public View video_play3_img2;


        @BindView(R.id.post_templete4_image1)
        public ImageView post_templete4_image1;
        @BindView(R.id.video_play4_img)
        public View video_play4_img;
        @BindView(R.id.post_templete4_image2)
        public ImageView post_templete4_image2;
        @BindView(R.id.video_play4_img1)
        public View video_play4_img1;
        @BindView(R.id.post_templete4_image3)
        public ImageView post_templete4_image3;
        @BindView(R.id.video_play4_img2)
        public View video_play4_img2;
        @BindView(R.id.post_templete4_image4)
        public ImageView post_templete4_image4;
        @BindView(R.id.video_play4_img3)
        public View video_play4_img3;


        @BindView(R.id.post_templete5_image1)
        public ImageView post_templete5_image1;
        @BindView(R.id.video_play5_img)
        public View video_play5_img;
        @BindView(R.id.post_templete5_image2)
        public ImageView post_templete5_image2;
        @BindView(R.id.video_play5_img1)
        public View video_play5_img1;
        @BindView(R.id.post_templete5_image3)
        public ImageView post_templete5_image3;
        @BindView(R.id.video_play5_img2)
        public View video_play5_img2;
        @BindView(R.id.post_templete5_image4)
        public ImageView post_templete5_image4;
        @BindView(R.id.video_play5_img3)
        public View video_play5_img3;
        @BindView(R.id.post_templete5_image5)
        public ImageView post_templete5_image5;
        @BindView(R.id.video_play5_img4)
        public View video_play5_img4;


        @BindView(R.id.post_templete6_image1)
        public ImageView post_templete6_image1;
        @BindView(R.id.video_play6_img)
        public View video_play6_img;
        @BindView(R.id.post_templete6_image2)
        public ImageView post_templete6_image2;
        @BindView(R.id.video_play6_img1)
        public View video_play6_img1;
        @BindView(R.id.post_templete6_image3)
        public ImageView post_templete6_image3;
        @BindView(R.id.video_play6_img2)
        public View video_play6_img2;
        @BindView(R.id.post_templete6_image4)
        public ImageView post_templete6_image4;
        @BindView(R.id.video_play6_img3)
        public View video_play6_img3;
        @BindView(R.id.post_templete6_image5)
        public ImageView post_templete6_image5;
        @BindView(R.id.video_play6_img4)
        public View video_play6_img4;
        @BindView(R.id.image_counter_txt)
        public TextView image_counter_txt;


        @BindView(R.id.audio_lyt)
        public View audio_lyt;

        /**
         * The post must be set before handleImageTempletes is called; it is read without a null
         * check.
         */
        public Datum post;
        /**
         * Playback state for the single voice item; oTimePost marks whether the seek bar maximum
         * has been set.
         */
        private boolean isPlayingPost = false;
        private int oTimePost = 0, sTimePost = 0, eTimePost = 0;
        private Handler hdlrPost = new Handler();
        private MediaPlayer postPlayer;


        /**
         * Fields are annotated for view binding, but no binding call appears in this constructor,
         * so they must be bound before use.
         */
        public ViewHolder2(View itemView) {
            super(itemView);

        }

        /**
         * Shows the media grid for the shared post: picks the layout by item count and fills each
         * slot by item type.
         */
        public void handleImageTempletes() {
            // Views, audio and the single-item play icon are hidden first on every bind, so only
            // the matching case below makes them visible again.
            viewsLayout.setVisibility(View.GONE);
            audio_lyt.setVisibility(View.GONE);
            video_play1_img.setVisibility(View.GONE);
            SharingPost e = post.getSharingPost();
            // A null sharing post or an empty list hides every grid and returns, so nothing below
            // sees an empty list.
            if (e == null || e.getImages().isEmpty()) {
                post_image1_lyt.setVisibility(View.GONE);
                post_image2_lyt.setVisibility(View.GONE);
                post_image3_lyt.setVisibility(View.GONE);
                post_image4_lyt.setVisibility(View.GONE);
                post_image5_lyt.setVisibility(View.GONE);
                post_image6_lyt.setVisibility(View.GONE);
                return;
            }
            // The list size picks one of six grid layouts; exactly one layout is left visible and
            // the rest are hidden.
            switch (e.getImages().size()) {
                case 1:
                    post_image1_lyt.setVisibility(View.VISIBLE);
                    post_image2_lyt.setVisibility(View.GONE);
                    post_image3_lyt.setVisibility(View.GONE);
                    post_image4_lyt.setVisibility(View.GONE);
                    post_image5_lyt.setVisibility(View.GONE);
                    post_image6_lyt.setVisibility(View.GONE);
                    // Items whose type is not "image", "voice" or "video" match no case and leave
                    // the view showing whatever it held before.
                    switch (e.getImages().get(0).getType()) {
                        case "image":
                            // Images load from the thumbs path; videos and voice use the full
                            // upload path with the file name appended.
                            Glide.with(PostsAdapter.getContext(PostsAdapter.this)).load(new StringBuilder("https://media.example/api/uploads/posts/thumbs/").append(e.getImages().get(0).getImage()).toString()).into(post_templete1_image1);
                            break;
                        case "voice":
                            post_templete1_image1.setImageResource(R.drawable.voice_img);
                            audio_lyt.setVisibility(View.VISIBLE);
                            // A new player is created every time a single voice item is bound; the
                            // field is overwritten, and no release of an earlier player appears
                            // here.
                            postPlayer = new MediaPlayer();


                            try {
                                postPlayer.setDataSource(new StringBuilder("https://media.example/api/uploads/posts/").append(e.getImages().get(0).getImage()).toString());
                                // Preparation is asynchronous, so duration and the time label are
                                // only filled in by the prepared listener below, after the source
                                // has loaded.
                                postPlayer.prepareAsync();
                                postPlayer.setOnPreparedListener(mp -> {
                                    progressPost.setVisibility(View.GONE);
                                    txtSongTimePost.setVisibility(View.VISIBLE);
                                    // Duration is read on the prepared callback; before that
                                    // eTimePost keeps its previous value, 0 for a fresh holder.
                                    eTimePost = postPlayer.getDuration();

                                    // Formats milliseconds as minutes and leftover seconds without
                                    // zero padding, for example 125000 ms gives "2:5" rather than
                                    // "2:05".
                                    txtSongTimePost.setText(String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes(eTimePost), TimeUnit.MILLISECONDS.toSeconds(eTimePost) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(eTimePost))));

                                });
                                postPlayer.setOnCompletionListener(mp -> {
                                    isPlayingPost = false;
                                    btnPlayPost.setImageResource(android.R.drawable.ic_media_play);
                                    // Rewinds so the next tap on play starts at the beginning; the
                                    // label is reset to the full duration instead of the current
                                    // position.
                                    postPlayer.seekTo(0);
                                    txtSongTimePost.setText(String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes(eTimePost), TimeUnit.MILLISECONDS.toSeconds(eTimePost) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(eTimePost))));

                                });
                            } catch (IOException ex) {
                                // If the source cannot be set, the error is only printed; the play
                                // button listener below is still attached to the unprepared
                                // player.
                                ex.printStackTrace();
                            }
                            btnPlayPost.setOnClickListener(v -> {
                                // The flag toggles between pause and start; it is reset by the
                                // completion listener, so after playback ends the next tap starts
                                // again from position 0.
                                if (isPlayingPost) {
                                    postPlayer.pause();


                                    isPlayingPost = false;
                                    btnPlayPost.setImageResource(android.R.drawable.ic_media_play);
                                } else {
                                    btnPlayPost.setImageResource(android.R.drawable.ic_media_pause);
                                    isPlayingPost = true;


                                    // start() runs whether or not prepareAsync has finished; the
                                    // click listener does not check that the player is prepared.
                                    postPlayer.start();
                                    sTimePost = postPlayer.getCurrentPosition();
                                    // The seek bar maximum is set only on the first start, from
                                    // eTimePost, which stays 0 until the prepared listener has
                                    // run.
                                    if (oTimePost == 0) {
                                        sBarPost.setMax(eTimePost);
                                        oTimePost = 1;
                                    }
                                    sBarPost.setProgress(sTimePost);
                                    // Each tap on play posts a new self-rescheduling runnable
                                    // every 100 ms and nothing shown removes it, so pausing and
                                    // playing again adds another update loop alongside the first.
                                    hdlrPost.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            sTimePost = postPlayer.getCurrentPosition();
                                            sBarPost.setProgress(sTimePost);
                                            txtSongTimePost.setText(String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes(sTimePost), TimeUnit.MILLISECONDS.toSeconds(sTimePost) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(sTimePost))));
                                            hdlrPost.postDelayed(this, 100);
                                        }
                                    }, 100);
                                }

                            });
                            break;
                        case "video":
                            // Glide is given the video file URL itself and shows the loader while
                            // loading and the fallback drawable if no frame can be decoded.
                            Glide.with(PostsAdapter.getContext(PostsAdapter.this)).load(new StringBuilder("https://media.example/api/uploads/posts/").append(e.getImages().get(0).getImage()).toString()).placeholder(R.drawable.loader).error(R.drawable.thumb_not_available).into(post_templete1_image1);
                            video_play1_img.setVisibility(View.VISIBLE);
                            viewsLayout.setVisibility(View.VISIBLE);
                            try {
                                // Any failure while setting the view count, including a missing
                                // value, is caught and printed so binding continues.
                                if (e.getImages() != null)
                                    viewsText.setText(e.getImages().get(0).getViews());
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            break;
                    }

                    break;
                case 2:
                    post_image1_lyt.setVisibility(View.GONE);
                    post_image2_lyt.setVisibility(View.VISIBLE);
                    post_image3_lyt.setVisibility(View.GONE);
                    post_image4_lyt.setVisibility(View.GONE);
                    post_image5_lyt.setVisibility(View.GONE);
                    post_image6_lyt.setVisibility(View.GONE);
                    switch (e.getImages().get(0).getType()) {
                        case "image":
                            // For images the play overlay is hidden explicitly because recycled
                            // holders may still show it from a previous video or voice item.
                            video_play2_img.setVisibility(View.GONE);
                            Picasso.get().load(new StringBuilder("https://media.example/api/uploads/posts/thumbs/").append(e.getImages().get(0).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete2_image1);

                            break;
                        case "video":
                            Glide.with(PostsAdapter.getContext(PostsAdapter.this)).load(new StringBuilder("https://media.example/api/uploads/posts/").append(e.getImages().get(0).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete2_image1);
                            video_play2_img.setVisibility(View.VISIBLE);
                            break;
                        case "voice":
                            // Voice items reuse the video play overlay together with a fixed voice
                            // drawable; no player is set up in multi-item grids.
                            video_play2_img.setVisibility(View.VISIBLE);
                            post_templete2_image1.setImageResource(R.drawable.voice_img);
                            break;
                    }
                    switch (e.getImages().get(1).getType()) {
                        case "image":
                            video_play2_img1.setVisibility(View.GONE);
                            Picasso.get().load(new StringBuilder("https://media.example/api/uploads/posts/thumbs/").append(e.getImages().get(1).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete2_image2);

                            break;
                        case "video":
                            Glide.with(PostsAdapter.getContext(PostsAdapter.this)).load(new StringBuilder("https://media.example/api/uploads/posts/").append(e.getImages().get(1).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete2_image2);

                            video_play2_img1.setVisibility(View.VISIBLE);
                            break;
                        case "voice":
                            video_play2_img1.setVisibility(View.VISIBLE);
                            post_templete2_image2.setImageResource(R.drawable.voice_img);

                            break;
                    }
                    break;
                case 3:
                    post_image1_lyt.setVisibility(View.GONE);
                    post_image2_lyt.setVisibility(View.GONE);
                    post_image3_lyt.setVisibility(View.VISIBLE);
                    post_image4_lyt.setVisibility(View.GONE);
                    post_image5_lyt.setVisibility(View.GONE);
                    post_image6_lyt.setVisibility(View.GONE);
                    switch (e.getImages().get(0).getType()) {
                        case "image":
                            video_play3_img.setVisibility(View.GONE);
                            Picasso.get().load(new StringBuilder("https://media.example/api/uploads/posts/thumbs/").append(e.getImages().get(0).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete3_image1);

                            break;
                        case "video":
                            Glide.with(PostsAdapter.getContext(PostsAdapter.this)).load(new StringBuilder("https://media.example/api/uploads/posts/").append(e.getImages().get(0).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete3_image1);

                            video_play3_img.setVisibility(View.VISIBLE);
                            break;
                        case "voice":
                            video_play3_img.setVisibility(View.VISIBLE);
                            post_templete3_image1.setImageResource(R.drawable.voice_img);
                            break;
                    }
                    switch (e.getImages().get(1).getType()) {
                        case "image":
                            video_play3_img1.setVisibility(View.GONE);
                            Picasso.get().load(new StringBuilder("https://media.example/api/uploads/posts/thumbs/").append(e.getImages().get(1).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete3_image2);

                            break;
                        case "video":
                            Glide.with(PostsAdapter.getContext(PostsAdapter.this)).load(new StringBuilder("https://media.example/api/uploads/posts/").append(e.getImages().get(1).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete3_image2);

                            video_play3_img1.setVisibility(View.VISIBLE);
                            break;
                        case "voice":
                            video_play3_img1.setVisibility(View.VISIBLE);
                            post_templete3_image2.setImageResource(R.drawable.voice_img);
                            break;
                    }
                    switch (e.getImages().get(2).getType()) {
                        case "image":
                            video_play3_img2.setVisibility(View.GONE);
                            Picasso.get().load(new StringBuilder("https://media.example/api/uploads/posts/thumbs/").append(e.getImages().get(2).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete3_image3);

                            break;
                        case "video":
                            Glide.with(PostsAdapter.getContext(PostsAdapter.this)).load(new StringBuilder("https://media.example/api/uploads/posts/").append(e.getImages().get(2).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete3_image3);

                            video_play3_img2.setVisibility(View.VISIBLE);
                            break;
                        case "voice":
                            video_play3_img2.setVisibility(View.VISIBLE);
                            post_templete3_image3.setImageResource(R.drawable.voice_img);
                            break;
                    }
                    break;
                case 4:
                    post_image1_lyt.setVisibility(View.GONE);
                    post_image2_lyt.setVisibility(View.GONE);
                    post_image3_lyt.setVisibility(View.GONE);
                    post_image4_lyt.setVisibility(View.VISIBLE);
                    post_image5_lyt.setVisibility(View.GONE);
                    post_image6_lyt.setVisibility(View.GONE);
                    switch (e.getImages().get(0).getType()) {
                        case "image":
                            video_play4_img.setVisibility(View.GONE);
                            Picasso.get().load(new StringBuilder("https://media.example/api/uploads/posts/thumbs/").append(e.getImages().get(0).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete4_image1);

                            break;
                        case "video":
                            Glide.with(PostsAdapter.getContext(PostsAdapter.this)).load(new StringBuilder("https://media.example/api/uploads/posts/").append(e.getImages().get(0).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete4_image1);

                            video_play4_img.setVisibility(View.VISIBLE);
                            break;
                        case "voice":
                            video_play4_img.setVisibility(View.VISIBLE);
                            post_templete4_image1.setImageResource(R.drawable.voice_img);
                            break;
                    }
                    switch (e.getImages().get(1).getType()) {
                        case "image":
                            video_play4_img1.setVisibility(View.GONE);
                            Picasso.get().load(new StringBuilder("https://media.example/api/uploads/posts/thumbs/").append(e.getImages().get(1).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete4_image2);

                            break;
                        case "video":
                            Glide.with(PostsAdapter.getContext(PostsAdapter.this)).load(new StringBuilder("https://media.example/api/uploads/posts/").append(e.getImages().get(1).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete4_image2);

                            video_play4_img1.setVisibility(View.VISIBLE);
                            break;
                        case "voice":
                            video_play4_img1.setVisibility(View.VISIBLE);
                            post_templete4_image2.setImageResource(R.drawable.voice_img);
                            break;
                    }
                    switch (e.getImages().get(2).getType()) {
                        case "image":
                            video_play4_img2.setVisibility(View.GONE);
                            Picasso.get().load(new StringBuilder("https://media.example/api/uploads/posts/thumbs/").append(e.getImages().get(2).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete4_image3);

                            break;
                        case "video":
                            Glide.with(PostsAdapter.getContext(PostsAdapter.this)).load(new StringBuilder("https://media.example/api/uploads/posts/").append(e.getImages().get(2).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete4_image3);

                            video_play4_img2.setVisibility(View.VISIBLE);
                            break;
                        case "voice":
                            video_play4_img2.setVisibility(View.VISIBLE);
                            post_templete4_image3.setImageResource(R.drawable.voice_img);
                            break;
                    }
                    switch (e.getImages().get(3).getType()) {
                        case "image":
                            video_play4_img3.setVisibility(View.GONE);
                            Picasso.get().load(new StringBuilder("https://media.example/api/uploads/posts/thumbs/").append(e.getImages().get(3).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete4_image4);

                            break;
                        case "video":
                            Glide.with(PostsAdapter.getContext(PostsAdapter.this)).load(new StringBuilder("https://media.example/api/uploads/posts/").append(e.getImages().get(3).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete4_image4);

                            video_play4_img3.setVisibility(View.VISIBLE);
                            break;
                        case "voice":
                            video_play4_img3.setVisibility(View.VISIBLE);
                            post_templete4_image4.setImageResource(R.drawable.voice_img);
                            break;
                    }
                    break;
                case 5:
                    post_image1_lyt.setVisibility(View.GONE);
                    post_image2_lyt.setVisibility(View.GONE);
                    post_image3_lyt.setVisibility(View.GONE);
                    post_image4_lyt.setVisibility(View.GONE);
                    post_image5_lyt.setVisibility(View.VISIBLE);
                    post_image6_lyt.setVisibility(View.GONE);
                    switch (e.getImages().get(0).getType()) {
                        case "image":
                            video_play5_img.setVisibility(View.GONE);
                            Picasso.get().load(new StringBuilder("https://media.example/api/uploads/posts/thumbs/").append(e.getImages().get(0).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete5_image1);

                            break;
                        case "video":
                            Glide.with(PostsAdapter.getContext(PostsAdapter.this)).load(new StringBuilder("https://media.example/api/uploads/posts/").append(e.getImages().get(0).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete5_image1);

                            video_play5_img.setVisibility(View.VISIBLE);
                            break;
                        case "voice":
                            video_play5_img.setVisibility(View.VISIBLE);
                            post_templete5_image1.setImageResource(R.drawable.voice_img);
                            break;
                    }
                    switch (e.getImages().get(1).getType()) {
                        case "image":
                            video_play5_img1.setVisibility(View.GONE);
                            Picasso.get().load(new StringBuilder("https://media.example/api/uploads/posts/thumbs/").append(e.getImages().get(1).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete5_image2);

                            break;
                        case "video":
                            Glide.with(PostsAdapter.getContext(PostsAdapter.this)).load(new StringBuilder("https://media.example/api/uploads/posts/").append(e.getImages().get(1).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete5_image2);

                            video_play5_img1.setVisibility(View.VISIBLE);
                            break;
                        case "voice":
                            video_play5_img1.setVisibility(View.VISIBLE);
                            post_templete5_image2.setImageResource(R.drawable.voice_img);
                            break;
                    }
                    switch (e.getImages().get(2).getType()) {
                        case "image":
                            video_play5_img2.setVisibility(View.GONE);
                            Picasso.get().load(new StringBuilder("https://media.example/api/uploads/posts/thumbs/").append(e.getImages().get(2).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete5_image3);

                            break;
                        case "video":
                            Glide.with(PostsAdapter.getContext(PostsAdapter.this)).load(new StringBuilder("https://media.example/api/uploads/posts/").append(e.getImages().get(2).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete5_image3);

                            video_play5_img2.setVisibility(View.VISIBLE);
                            break;
                        case "voice":
                            video_play5_img2.setVisibility(View.VISIBLE);
                            post_templete5_image3.setImageResource(R.drawable.voice_img);
                            break;
                    }
                    switch (e.getImages().get(3).getType()) {
                        case "image":
                            video_play5_img3.setVisibility(View.GONE);
                            Picasso.get().load(new StringBuilder("https://media.example/api/uploads/posts/thumbs/").append(e.getImages().get(3).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete5_image4);

                            break;
                        case "video":
                            Glide.with(PostsAdapter.getContext(PostsAdapter.this)).load(new StringBuilder("https://media.example/api/uploads/posts/").append(e.getImages().get(3).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete5_image4);

                            video_play5_img3.setVisibility(View.VISIBLE);
                            break;
                        case "voice":
                            video_play5_img3.setVisibility(View.VISIBLE);
                            post_templete5_image4.setImageResource(R.drawable.voice_img);
                            break;
                    }
                    switch (e.getImages().get(4).getType()) {
                        case "image":
                            video_play5_img4.setVisibility(View.GONE);
                            Picasso.get().load(new StringBuilder("https://media.example/api/uploads/posts/thumbs/").append(e.getImages().get(4).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete5_image5);

                            break;
                        case "video":
                            Glide.with(PostsAdapter.getContext(PostsAdapter.this)).load(new StringBuilder("https://media.example/api/uploads/posts/").append(e.getImages().get(4).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete5_image5);

                            video_play5_img4.setVisibility(View.VISIBLE);
                            break;
                        case "voice":
                            video_play5_img4.setVisibility(View.VISIBLE);
                            post_templete5_image5.setImageResource(R.drawable.voice_img);
                            break;
                    }
                    break;
                // Six or more items use the last layout: the first five slots are filled and the
                // counter shows how many are left over.
                default:
                    post_image1_lyt.setVisibility(View.GONE);
                    post_image2_lyt.setVisibility(View.GONE);
                    post_image3_lyt.setVisibility(View.GONE);
                    post_image4_lyt.setVisibility(View.GONE);
                    post_image5_lyt.setVisibility(View.GONE);
                    post_image6_lyt.setVisibility(View.VISIBLE);
                    // Counts the items beyond the five shown, for example 8 items display "+3".
                    image_counter_txt.setText("+" + (e.getImages().size() - 5));
                    switch (e.getImages().get(0).getType()) {
                        case "image":
                            video_play6_img.setVisibility(View.GONE);
                            Picasso.get().load(new StringBuilder("https://media.example/api/uploads/posts/thumbs/").append(e.getImages().get(0).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete6_image1);

                            break;
                        case "video":
                            Glide.with(PostsAdapter.getContext(PostsAdapter.this)).load(new StringBuilder("https://media.example/api/uploads/posts/").append(e.getImages().get(0).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete6_image1);

                            video_play6_img.setVisibility(View.VISIBLE);
                            break;
                        case "voice":
                            video_play6_img.setVisibility(View.VISIBLE);
                            post_templete6_image1.setImageResource(R.drawable.voice_img);
                            break;
                    }
                    switch (e.getImages().get(1).getType()) {
                        case "image":
                            video_play6_img1.setVisibility(View.GONE);
                            Picasso.get().load(new StringBuilder("https://media.example/api/uploads/posts/thumbs/").append(e.getImages().get(1).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete6_image2);

                            break;
                        case "video":
                            Glide.with(PostsAdapter.getContext(PostsAdapter.this)).load(new StringBuilder("https://media.example/api/uploads/posts/").append(e.getImages().get(1).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete6_image2);

                            video_play6_img1.setVisibility(View.VISIBLE);
                            break;
                        case "voice":
                            video_play6_img1.setVisibility(View.VISIBLE);
                            post_templete6_image2.setImageResource(R.drawable.voice_img);
                            break;
                    }
                    switch (e.getImages().get(2).getType()) {
                        case "image":
                            video_play6_img2.setVisibility(View.GONE);
                            Picasso.get().load(new StringBuilder("https://media.example/api/uploads/posts/thumbs/").append(e.getImages().get(2).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete6_image3);

                            break;
                        case "video":
                            Glide.with(PostsAdapter.getContext(PostsAdapter.this)).load(new StringBuilder("https://media.example/api/uploads/posts/").append(e.getImages().get(2).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete6_image3);

                            video_play6_img2.setVisibility(View.VISIBLE);
                            break;
                        case "voice":
                            video_play6_img2.setVisibility(View.VISIBLE);
                            post_templete6_image3.setImageResource(R.drawable.voice_img);
                            break;
                    }
                    switch (e.getImages().get(3).getType()) {
                        case "image":
                            video_play6_img3.setVisibility(View.GONE);
                            Picasso.get().load(new StringBuilder("https://media.example/api/uploads/posts/thumbs/").append(e.getImages().get(3).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete6_image4);

                            break;
                        case "video":
                            Glide.with(PostsAdapter.getContext(PostsAdapter.this)).load(new StringBuilder("https://media.example/api/uploads/posts/").append(e.getImages().get(3).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete6_image4);

                            video_play6_img3.setVisibility(View.VISIBLE);
                            break;
                        case "voice":
                            video_play6_img3.setVisibility(View.VISIBLE);
                            post_templete6_image4.setImageResource(R.drawable.voice_img);
                            break;
                    }
                    switch (e.getImages().get(4).getType()) {
                        case "image":
                            video_play6_img4.setVisibility(View.GONE);
                            Picasso.get().load(new StringBuilder("https://media.example/api/uploads/posts/thumbs/").append(e.getImages().get(4).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete6_image5);

                            break;
                        case "video":
                            Glide.with(PostsAdapter.getContext(PostsAdapter.this)).load(new StringBuilder("https://media.example/api/uploads/posts/").append(e.getImages().get(4).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete6_image5);

                            video_play6_img4.setVisibility(View.VISIBLE);
                            break;
                        case "voice":
                            video_play6_img4.setVisibility(View.VISIBLE);
                            post_templete6_image5.setImageResource(R.drawable.voice_img);
                            break;
                    }
                    // This second pass repeats the five loads above with identical arguments, so
                    // each slot gets the same content twice.
                    switch (e.getImages().get(0).getType()) {
                        case "image":
                            video_play6_img.setVisibility(View.GONE);
                            Picasso.get().load(new StringBuilder("https://media.example/api/uploads/posts/thumbs/").append(e.getImages().get(0).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete6_image1);

                            break;
                        case "video":
                            Glide.with(PostsAdapter.getContext(PostsAdapter.this)).load(new StringBuilder("https://media.example/api/uploads/posts/").append(e.getImages().get(0).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete6_image1);

                            video_play6_img.setVisibility(View.VISIBLE);
                            break;
                        case "voice":
                            video_play6_img.setVisibility(View.VISIBLE);
                            post_templete6_image1.setImageResource(R.drawable.voice_img);
                            break;
                    }
                    switch (e.getImages().get(1).getType()) {
                        case "image":
                            video_play6_img1.setVisibility(View.GONE);
                            Picasso.get().load(new StringBuilder("https://media.example/api/uploads/posts/thumbs/").append(e.getImages().get(1).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete6_image2);

                            break;
                        case "video":
                            Glide.with(PostsAdapter.getContext(PostsAdapter.this)).load(new StringBuilder("https://media.example/api/uploads/posts/").append(e.getImages().get(1).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete6_image2);

                            video_play6_img1.setVisibility(View.VISIBLE);
                            break;
                        case "voice":
                            video_play6_img1.setVisibility(View.VISIBLE);
                            post_templete6_image2.setImageResource(R.drawable.voice_img);
                            break;
                    }
                    switch (e.getImages().get(2).getType()) {
                        case "image":
                            video_play6_img2.setVisibility(View.GONE);
                            Picasso.get().load(new StringBuilder("https://media.example/api/uploads/posts/thumbs/").append(e.getImages().get(2).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete6_image3);

                            break;
                        case "video":
                            Glide.with(PostsAdapter.getContext(PostsAdapter.this)).load(new StringBuilder("https://media.example/api/uploads/posts/").append(e.getImages().get(2).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete6_image3);

                            video_play6_img2.setVisibility(View.VISIBLE);
                            break;
                        case "voice":
                            video_play6_img2.setVisibility(View.VISIBLE);
                            post_templete6_image3.setImageResource(R.drawable.voice_img);
                            break;
                    }
                    switch (e.getImages().get(3).getType()) {
                        case "image":
                            video_play6_img3.setVisibility(View.GONE);
                            Picasso.get().load(new StringBuilder("https://media.example/api/uploads/posts/thumbs/").append(e.getImages().get(3).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete6_image4);

                            break;
                        case "video":
                            Glide.with(PostsAdapter.getContext(PostsAdapter.this)).load(new StringBuilder("https://media.example/api/uploads/posts/").append(e.getImages().get(3).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete6_image4);

                            video_play6_img3.setVisibility(View.VISIBLE);
                            break;
                        case "voice":
                            video_play6_img3.setVisibility(View.VISIBLE);
                            post_templete6_image4.setImageResource(R.drawable.voice_img);
                            break;
                    }
                    switch (e.getImages().get(4).getType()) {
                        case "image":
                            video_play6_img4.setVisibility(View.GONE);
                            Picasso.get().load(new StringBuilder("https://media.example/api/uploads/posts/thumbs/").append(e.getImages().get(4).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete6_image5);

                            break;
                        case "video":
                            Glide.with(PostsAdapter.getContext(PostsAdapter.this)).load(new StringBuilder("https://media.example/api/uploads/posts/").append(e.getImages().get(4).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete6_image5);

                            video_play6_img4.setVisibility(View.VISIBLE);
                            break;
                        case "voice":
                            video_play6_img4.setVisibility(View.VISIBLE);
                            post_templete6_image5.setImageResource(R.drawable.voice_img);
                            break;
                    }
                    break;
            }
        }
    }
}
