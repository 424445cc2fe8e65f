package co.ixdevia.itop.ui.main;

import android.content.ContentValues;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.Posts.Comment;
import co.ixdevia.itop.data.Remote.Models.Posts.Datum;
import co.ixdevia.itop.data.Remote.Models.Posts.Replay;
import co.ixdevia.itop.utilities.URIPathHelper;
import co.ixdevia.itop.utilities.Utilities;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.ocpsoft.prettytime.PrettyTime;

public class PostsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public class ViewHolder2 extends RecyclerView.ViewHolder implements ActivityCompat.OnRequestPermissionsResultCallback {

        @BindView(R.id.call)
        public ImageView call;
        @BindView(R.id.chat)
        public ImageView chat;
        @BindView(R.id.cmTimer)
        public Chronometer chronometer;
        @BindView(R.id.comment_edt)
        public EditText comment_edt;
        @BindView(R.id.comment_card)
        public LinearLayout comment_view_group;
        @BindView(R.id.communicate_lyt)
        public RelativeLayout communicate_lyt;
        @BindView(R.id.edite_btn)
        public ImageButton edite_btn;
        @BindView(R.id.edite_progress_bar)
        public ProgressBar edite_progress_bar;
        private MediaPlayer mPlayer;
        private MediaRecorder mediaRecorder;
        @BindView(R.id.more)
        public View more;
        private ImageButton playReplybtn;
        private ImageButton playbtn;
        @BindView(R.id.progress_bar)
        public ProgressBar progress_bar;
        @BindView(R.id.promotion)
        public ImageView promotion;
        @BindView(R.id.promotionads)
        public TextView promotionads;
        public Datum post;
        private String recordPath;
        private MediaPlayer replyPlayer;
        @BindView(R.id.send_btn)
        public ImageButton send_btn;
        @BindView(R.id.showmore)
        public TextView showmore;
        @BindView(R.id.trusted)
        public ImageView trusted;
        @BindView(R.id.voice_btn)
        public ImageButton voice;
        @BindView(R.id.voiceLayout)
        public RelativeLayout voiceLayout;
        private boolean minepost = false;
        private boolean isRecording = false;
        private boolean isPlaying = false;
        private int oTime = 0;
        private int sTime = 0;
        private int eTime = 0;
        private Handler hdlr = new Handler();
        private boolean isPlayingReply = false;
        private int oTimeReply = 0;
        private int sTimeReply = 0;
        private int eTimeReply = 0;
        private Handler hdlrReply = new Handler();

        private void recordFunc() {
            voiceLayout.setVisibility(View.VISIBLE);
            comment_edt.setVisibility(View.INVISIBLE);
            voice.setVisibility(View.INVISIBLE);
            send_btn.setVisibility(View.VISIBLE);
            // Resetting the base to now makes the timer count from 0:00 for this recording.
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.start();
            // Marks the holder as recording before the recorder starts, so the flag is already set
            // even if start fails.
            isRecording = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // scoped storage: create the recording entry through the media store
                ContentValues values = new ContentValues(4);
                // A random UUID keeps each recording's title unique, so repeated recordings never
                // share an entry.
                values.put("title", UUID.randomUUID().toString() + "_audio_record.mpeg");
                // The media store expects date_added in seconds, not milliseconds. For example,
                // 1700000000123 ms becomes 1700000000.
                values.put("date_added", (int) (System.currentTimeMillis() / 1000L));
                values.put("mime_type", "audio/mpeg");
                // Relative path under shared storage. From Q on, the file goes into
                // Music/Recordings instead of the storage root.
                values.put("relative_path", "Music/Recordings/");
                Uri uri = getContext(PostsAdapter.this).getContentResolver()
                        .insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                // MediaRecorder is given a file path rather than the content Uri, so the inserted
                // entry is turned back into a path here.
                recordPath = new URIPathHelper(getContext(PostsAdapter.this)).getPath(uri);
                try {
                    // Opening the new media store entry for writing must happen before the
                    // recorder writes to recordPath. A FileNotFoundException is only printed, and
                    // recording still goes ahead with whatever path was resolved.
                    getContext(PostsAdapter.this).getContentResolver().openFileDescriptor(uri, "w");
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                // Before Q, the file is written straight to the root of external storage with a
                // .3gp name.
                recordPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                        + UUID.randomUUID().toString() + "_audio_record.3gp";
            }
            setupMediaRecorder();
            try {
                // prepare has to succeed before start. An IOException is only printed, and the UI
                // stays in recording mode anyway.
                mediaRecorder.prepare();
                mediaRecorder.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Toast.makeText(getContext(PostsAdapter.this), R.string.recording, Toast.LENGTH_LONG).show();
            chronometer.start();
        }

        private void setupMediaRecorder() {
            // A new recorder is built for every recording. The source must be set before the
            // format, and the encoder and output file after it, or the calls throw
            // IllegalStateException.
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // The container is always 3GPP with AAC audio, whatever extension or mime type the
            // file name carries.
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // recordPath must already be set by recordFunc before this runs.
            mediaRecorder.setOutputFile(recordPath);
        }

        // static accessors to the recording and reply playback state
        public static boolean setRecording(ViewHolder2 holder, boolean isRecording) {
            holder.isRecording = isRecording;
            return isRecording;
        }

        public static int getSTimeReply(ViewHolder2 holder) {
            return holder.sTimeReply;
        }

        public static int setSTimeReply(ViewHolder2 holder, int sTimeReply) {
            holder.sTimeReply = sTimeReply;
            return sTimeReply;
        }

        public static MediaPlayer getReplyPlayer(ViewHolder2 holder) {
            return holder.replyPlayer;
        }

        public static Handler getReplyHandler(ViewHolder2 holder) {
            return holder.hdlrReply;
        }

        @OnClick(2131296694)
        public void addPhotoComment() {
            getCommunication(PostsAdapter.this).addPhotoComment(post.getId(), getPosition());
        }

        /**
         * Rebuilds the comment list from scratch. removeAllViews stops comments from stacking up
         * when the holder is bound again.
         */
        public void addingComments() {
            showmore.setVisibility(View.GONE);
            comment_view_group.removeAllViews();
            send_btn.setVisibility(View.VISIBLE);
            progress_bar.setVisibility(View.GONE);
            // Clears any draft so text typed for a previous post does not carry over.
            comment_edt.setText("");
            if (post.getComments() != null) {
                for (int i = 0; i < post.getComments().size(); i++) {
                    Comment comment = (Comment) post.getComments().get(i);
                    // Inflated without a parent, so the layout params from the item's root are not
                    // applied until addView.
                    View view = ((LayoutInflater) getContext(PostsAdapter.this).getSystemService("layout_inflater"))
                            .inflate(R.layout.comment_layout_item, null);
                    TextView commentContent = (TextView) view.findViewById(R.id.comment_content);
                    ImageView commentUserImg = (ImageView) view.findViewById(R.id.comment_user_img);
                    ImageView commentTrusted = (ImageView) view.findViewById(R.id.trusted);
                    ImageView commentMore = (ImageView) view.findViewById(R.id.more);
                    View voiceComment = view.findViewById(R.id.voice_comment);
                    playbtn = (ImageButton) voiceComment.findViewById(R.id.btnPlay);
                    TextView commentTime = (TextView) voiceComment.findViewById(R.id.txtSongTime);
                    SeekBar commentSeekBar = (SeekBar) voiceComment.findViewById(R.id.sBar);
                    ProgressBar commentProgress = (ProgressBar) voiceComment.findViewById(R.id.progressPlayer);
                    View editLayout = view.findViewById(R.id.edit_lyt);
                    EditText editText = (EditText) view.findViewById(R.id.edit_edt);
                    ImageButton editButton = (ImageButton) view.findViewById(R.id.edit_btn);
                    ImageView commentPhoto = (ImageView) view.findViewById(R.id.photo_comment);
                    // An empty or null image name hides the photo, so no request is made for an
                    // empty file name.
                    if (comment.getImage() != null && !comment.getImage().equals("")) {
                        commentPhoto.setVisibility(View.VISIBLE);
                        Glide.with(getContext(PostsAdapter.this))
                                .load("https://media.example/api/uploads/comments/" + comment.getImage())
                                .placeholder(R.drawable.thumb_not_available)
                                .into(commentPhoto);
                    } else {
                        commentPhoto.setVisibility(View.GONE);
                    }
                    // For voice comments, the description holds the uploaded file name, not text,
                    // so the text view is hidden.
                    if (comment.getType() != null && comment.getType().equals("voice")) {
                        mPlayer = new MediaPlayer();
                        commentContent.setVisibility(View.GONE);
                        voiceComment.setVisibility(View.VISIBLE);
                        try {
                            mPlayer.setDataSource("https://media.example/api/uploads/comments/" + comment.getDescription());
                            // Preparing asynchronously keeps the network fetch off the main
                            // thread. Duration is only valid once the prepared listener fires.
                            mPlayer.prepareAsync();
                            mPlayer.setOnPreparedListener(player -> {
                                commentProgress.setVisibility(View.GONE);
                                commentTime.setVisibility(View.VISIBLE);
                                eTime = mPlayer.getDuration();
                                // Splits milliseconds into minutes and leftover seconds. For
                                // example, 125000 ms gives 2 minutes and 125 - 120 = 5 seconds,
                                // shown as "2:5" with no zero padding.
                                long minutes = TimeUnit.MILLISECONDS.toMinutes(eTime);
                                long seconds = TimeUnit.MILLISECONDS.toSeconds(eTime)
                                        - TimeUnit.MINUTES.toSeconds(minutes);
                                commentTime.setText(String.format("%d:%d", minutes, seconds));
                            });
                            // On completion, playback rewinds to 0 and the label goes back to the
                            // full length, so the next tap starts from the beginning.
                            mPlayer.setOnCompletionListener(player -> {
                                isPlaying = false;
                                playbtn.setImageResource(android.R.drawable.ic_media_play);
                                mPlayer.seekTo(0);
                                eTime = mPlayer.getDuration();
                                long minutes = TimeUnit.MILLISECONDS.toMinutes(eTime);
                                long seconds = TimeUnit.MILLISECONDS.toSeconds(eTime)
                                        - TimeUnit.MINUTES.toSeconds(minutes);
                                commentTime.setText(String.format("%d:%d", minutes, seconds));
                            });
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // The listener reads the holder fields mPlayer, isPlaying and playbtn when it
                    // runs, not the values they had when it was attached.
                    playbtn.setOnClickListener(v -> {
                        if (isPlaying) {
                            mPlayer.pause();
                            isPlaying = false;
                            playbtn.setImageResource(android.R.drawable.ic_media_play);
                        } else {
                            playbtn.setImageResource(android.R.drawable.ic_media_pause);
                            isPlaying = true;
                            mPlayer.start();
                            sTime = mPlayer.getCurrentPosition();
                            // oTime acts as a once-per-holder flag, so the seek bar maximum is set
                            // from eTime only on the first play.
                            if (oTime == 0) {
                                commentSeekBar.setMax(eTime);
                                oTime = 1;
                            }
                            commentSeekBar.setProgress(sTime);
                            // keeps the elapsed time and seek bar in step with playback
                            hdlr.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    sTime = mPlayer.getCurrentPosition();
                                    long minutes = TimeUnit.MILLISECONDS.toMinutes(sTime);
                                    long seconds = TimeUnit.MILLISECONDS.toSeconds(sTime)
                                            - TimeUnit.MINUTES.toSeconds(minutes);
                                    commentTime.setText(String.format("%d:%d", minutes, seconds));
                                    commentSeekBar.setProgress(sTime);
                                    // Reposts itself every 100 ms. Nothing in this listener
                                    // removes the callback, including pause.
                                    hdlr.postDelayed(this, 100L);
                                }
                            }, 100L);
                        }
                    });
                    commentMore.setOnClickListener(v -> {
                        PopupMenu menu = new PopupMenu(getContext(PostsAdapter.this), commentMore);
                        MenuInflater menuInflater = menu.getMenuInflater();
                        // Menu rules: on a user's own comment, voice comments can only be deleted
                        // and text comments can be edited or deleted. On your own post, other
                        // people's comments can be deleted. Everywhere else, other people's
                        // comments can only be reported.
                        if (minepost) {
                            String userId = comment.getUserId();
                            if (getUserData(PostsAdapter.this).getId().equals(userId)) {
                                if (comment.getType() != null && comment.getType().equals("voice")) {
                                    menuInflater.inflate(R.menu.delete, menu.getMenu());
                                } else {
                                    menuInflater.inflate(R.menu.edite_delete, menu.getMenu());
                                }
                            } else {
                                menuInflater.inflate(R.menu.delete, menu.getMenu());
                            }
                        } else {
                            String userId = comment.getUserId();
                            if (getUserData(PostsAdapter.this).getId().equals(userId)) {
                                if (comment.getType() != null && comment.getType().equals("voice")) {
                                    menuInflater.inflate(R.menu.delete, menu.getMenu());
                                } else {
                                    menuInflater.inflate(R.menu.edite_delete, menu.getMenu());
                                }
                            } else {
                                menuInflater.inflate(R.menu.report, menu.getMenu());
                            }
                        }
                        menu.setOnMenuItemClickListener(item -> {
                            int itemId = item.getItemId();
                            if (itemId == R.id.edite) {
                                editLayout.setVisibility(View.VISIBLE);
                                commentContent.setVisibility(View.GONE);
                                editText.setText(commentContent.getText());
                                // The edit request is sent only when the edit button is pressed.
                                // The shown text is not changed here.
                                editButton.setOnClickListener(clicked -> getCommunication(PostsAdapter.this)
                                        .editeComment(comment.getId(), editText.getText().toString()));
                            } else if (itemId == R.id.delete) {
                                getCommunication(PostsAdapter.this).deleteComment(comment.getId());
                                // The view is removed as soon as the delete request is made,
                                // without waiting for its result.
                                comment_view_group.removeView(view);
                            } else if (itemId == R.id.report) {
                                getCommunication(PostsAdapter.this).reportComment(comment.getId());
                            }
                            return true;
                        });
                        menu.show();
                    });
                    // Trusted is compared as the string "true". A null value would throw here.
                    if (comment.getTrusted().equals("true")) {
                        commentTrusted.setVisibility(View.VISIBLE);
                    } else {
                        commentTrusted.setVisibility(View.GONE);
                    }
                    commentUserImg.setOnClickListener(v -> getCommunication(PostsAdapter.this)
                            .goToProfile(comment.getUserId()));
                    TextView commentUserName = (TextView) view.findViewById(R.id.comment_user_name);
                    commentUserName.setOnClickListener(v -> getCommunication(PostsAdapter.this)
                            .goToProfile(comment.getUserId()));
                    TextView commentDate = (TextView) view.findViewById(R.id.comment_date_added);
                    RelativeLayout replyLayout = (RelativeLayout) view.findViewById(R.id.reply_lyt);
                    if (comment.getAvatar() != null && !TextUtils.isEmpty(comment.getAvatar())) {
                        Picasso.get()
                                .load("https://media.example/api/uploads/avatars/thumbs/" + comment.getAvatar())
                                .into(commentUserImg);
                    } else {
                        Picasso.get().load(R.drawable.noavatar).into(commentUserImg);
                    }
                    commentUserName.setText(comment.getUserName());
                    // Relative times are shown in the app language returned by Utilities.getLang.
                    PrettyTime time = new PrettyTime(new Locale(Utilities.getLang(getContext(PostsAdapter.this))));
                    try {
                        // "kk" reads hours in the range 1 to 24, and the date is parsed in the
                        // device's default time zone. If parsing fails, the date field keeps its
                        // previous text.
                        commentDate.setText(time.format(new SimpleDateFormat("yyyy-MM-dd kk:mm:ss")
                                .parse(comment.getDateAdded())));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Descriptions are rendered as HTML, so markup in a comment is shown
                    // formatted.
                    commentContent.setText(Html.fromHtml(comment.getDescription()));
                    if (comment.getReplays() != null && !comment.getReplays().isEmpty()) {
                        // only the first reply is shown under the comment
                        Replay replay = (Replay) comment.getReplays().get(0);
                        ImageView moreReply = (ImageView) view.findViewById(R.id.moreReply);
                        ImageView replyUserImg = (ImageView) view.findViewById(R.id.reply_user_img);
                        ImageView replyTrusted = (ImageView) view.findViewById(R.id.trusted_reply);
                        replyUserImg.setOnClickListener(v -> getCommunication(PostsAdapter.this)
                                .goToProfile(replay.getUserId()));
                        TextView replyUserName = (TextView) view.findViewById(R.id.reply_user_name);
                        replyUserName.setOnClickListener(v -> getCommunication(PostsAdapter.this)
                                .goToProfile(replay.getUserId()));
                        TextView replyDate = (TextView) view.findViewById(R.id.reply_date_added);
                        TextView replyContent = (TextView) view.findViewById(R.id.reply_content);
                        View voiceReply = replyLayout.findViewById(R.id.voice_reply);
                        // playReplybtn and replyPlayer are single holder fields, so they are
                        // reassigned for each comment that has a reply.
                        playReplybtn = (ImageButton) voiceReply.findViewById(R.id.btnPlay);
                        TextView replyTime = (TextView) voiceReply.findViewById(R.id.txtSongTime);
                        SeekBar replySeekBar = (SeekBar) voiceReply.findViewById(R.id.sBar);
                        ProgressBar replyProgress = (ProgressBar) voiceReply.findViewById(R.id.progressPlayer);
                        LinearLayout replyEditLayout = (LinearLayout) view.findViewById(R.id.edit_reply_lyt);
                        EditText replyEditText = (EditText) view.findViewById(R.id.edit_reply_edt);
                        ImageButton replyEditButton = (ImageButton) view.findViewById(R.id.edit_reply_btn);
                        ImageView replyPhoto = (ImageView) view.findViewById(R.id.photo_reply);
                        if (replay.getImage() != null && !replay.getImage().equals("")) {
                            replyPhoto.setVisibility(View.VISIBLE);
                            Glide.with(getContext(PostsAdapter.this))
                                    .load("https://media.example/api/uploads/comments/" + replay.getImage())
                                    .into(replyPhoto);
                        } else {
                            replyPhoto.setVisibility(View.GONE);
                        }
                        if (replay.getType() != null && replay.getType().equals("voice")) {
                            replyPlayer = new MediaPlayer();
                            replyContent.setVisibility(View.GONE);
                            voiceReply.setVisibility(View.VISIBLE);
                            try {
                                replyPlayer.setDataSource("https://media.example/api/uploads/comments/"
                                        + replay.getDescription());
                                replyPlayer.prepareAsync();
                                replyPlayer.setOnPreparedListener(player -> {
                                    replyProgress.setVisibility(View.GONE);
                                    replyTime.setVisibility(View.VISIBLE);
                                    eTimeReply = replyPlayer.getDuration();
                                    long minutes = TimeUnit.MILLISECONDS.toMinutes(eTimeReply);
                                    long seconds = TimeUnit.MILLISECONDS.toSeconds(eTimeReply)
                                            - TimeUnit.MINUTES.toSeconds(minutes);
                                    replyTime.setText(String.format("%d:%d", minutes, seconds));
                                });
                                replyPlayer.setOnCompletionListener(player -> {
                                    isPlayingReply = false;
                                    playReplybtn.setImageResource(android.R.drawable.ic_media_play);
                                    replyPlayer.seekTo(0);
                                    eTimeReply = replyPlayer.getDuration();
                                    long minutes = TimeUnit.MILLISECONDS.toMinutes(eTimeReply);
                                    long seconds = TimeUnit.MILLISECONDS.toSeconds(eTimeReply)
                                            - TimeUnit.MINUTES.toSeconds(minutes);
                                    replyTime.setText(String.format("%d:%d", minutes, seconds));
                                });
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        playReplybtn.setOnClickListener(v -> {
                            if (isPlayingReply) {
                                replyPlayer.pause();
                                isPlayingReply = false;
                                playReplybtn.setImageResource(android.R.drawable.ic_media_play);
                            } else {
                                playReplybtn.setImageResource(android.R.drawable.ic_media_pause);
                                isPlayingReply = true;
                                replyPlayer.start();
                                sTimeReply = replyPlayer.getCurrentPosition();
                                // oTimeReply sets the reply seek bar maximum only on the first
                                // reply play for this holder.
                                if (oTimeReply == 0) {
                                    replySeekBar.setMax(eTimeReply);
                                    oTimeReply = 1;
                                }
                                replySeekBar.setProgress(sTimeReply);
                                // keeps the elapsed time and seek bar in step with reply playback
                                hdlrReply.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        sTimeReply = replyPlayer.getCurrentPosition();
                                        long minutes = TimeUnit.MILLISECONDS.toMinutes(sTimeReply);
                                        long seconds = TimeUnit.MILLISECONDS.toSeconds(sTimeReply)
                                                - TimeUnit.MINUTES.toSeconds(minutes);
                                        replyTime.setText(String.format("%d:%d", minutes, seconds));
                                        replySeekBar.setProgress(sTimeReply);
                                        // Reposts every 100 ms in the same way as the comment
                                        // timer, and pausing does not remove it.
                                        hdlrReply.postDelayed(this, 100L);
                                    }
                                }, 100L);
                            }
                        });
                        if (replay.getAvatar() != null && !TextUtils.isEmpty(replay.getAvatar())) {
                            Picasso.get()
                                    .load("https://media.example/api/uploads/avatars/thumbs/" + replay.getAvatar())
                                    .into(replyUserImg);
                        } else {
                            Picasso.get().load(R.drawable.noavatar).into(replyUserImg);
                        }
                        if (replay.getTrusted().equals("true")) {
                            replyTrusted.setVisibility(View.VISIBLE);
                        } else {
                            replyTrusted.setVisibility(View.GONE);
                        }
                        replyUserName.setText(replay.getUserName());
                        PrettyTime replyPrettyTime = new PrettyTime(new Locale(Utilities.getLang(getContext(PostsAdapter.this))));
                        try {
                            replyDate.setText(replyPrettyTime.format(new SimpleDateFormat("yyyy-MM-dd kk:mm:ss")
                                    .parse(replay.getDateAdded())));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        replyContent.setText(Html.fromHtml(replay.getDescription()));
                        replyLayout.setVisibility(View.VISIBLE);
                        moreReply.setOnClickListener(v -> {
                            PopupMenu replyMenu = new PopupMenu(getContext(PostsAdapter.this), moreReply);
                            MenuInflater replyMenuInflater = replyMenu.getMenuInflater();
                            // The reply author check comes first. Your own reply gets edit/delete,
                            // or delete only if it is a voice reply, even on your own post.
                            if (getUserData(PostsAdapter.this).getId().equals(replay.getUserId())) {
                                if (replay.getType() != null && replay.getType().equals("voice")) {
                                    replyMenuInflater.inflate(R.menu.delete, replyMenu.getMenu());
                                } else {
                                    replyMenuInflater.inflate(R.menu.edite_delete, replyMenu.getMenu());
                                }
                            } else if (minepost) {
                                replyMenuInflater.inflate(R.menu.delete, replyMenu.getMenu());
                            } else {
                                replyMenuInflater.inflate(R.menu.report, replyMenu.getMenu());
                            }
                            replyMenu.setOnMenuItemClickListener(item -> {
                                int itemId = item.getItemId();
                                if (itemId == R.id.edite) {
                                    replyEditLayout.setVisibility(View.VISIBLE);
                                    replyContent.setVisibility(View.GONE);
                                    replyEditText.setText(replyContent.getText());
                                    // Editing a reply needs both the parent comment id and the
                                    // reply id.
                                    replyEditButton.setOnClickListener(clicked -> getCommunication(PostsAdapter.this)
                                            .editeReply(comment.getId(), replay.getId(),
                                                    replyEditText.getText().toString()));
                                } else if (itemId == R.id.delete) {
                                    getCommunication(PostsAdapter.this).deleteReply(comment.getId(), replay.getId());
                                    // The reply row is hidden as soon as the delete request is
                                    // made.
                                    replyLayout.setVisibility(View.GONE);
                                } else if (itemId == R.id.report) {
                                    getCommunication(PostsAdapter.this).reportReply(replay.getId());
                                }
                                return true;
                            });
                            replyMenu.show();
                        });
                    } else {
                        replyLayout.setVisibility(View.GONE);
                    }
                    // Show more appears when the post has more than one comment or this comment
                    // has several replies. Integer.parseInt throws if the count is not numeric.
                    if (Integer.parseInt(post.getStatistics().getCommentCount()) > 1
                            || comment.getReplays() != null && comment.getReplays().size() > 1) {
                        showmore.setVisibility(View.VISIBLE);
                    }
                    comment_view_group.addView(view);
                }
            }
        }

        /**
         * The post owner sees promotion and no contact row. Other users see chat and call only
         * where the post allows them.
         */
        public void checkMinePostAndOpenedComunication() {
            // Comparing against the current user's id throws if that id is null.
            if (getUserData(PostsAdapter.this).getId().equals(post.getUserId())) {
                minepost = true;
                promotion.setVisibility(View.VISIBLE);
                communicate_lyt.setVisibility(View.GONE);
            } else {
                minepost = false;
                promotion.setVisibility(View.GONE);
                communicate_lyt.setVisibility(View.VISIBLE);
                // The post flags are strings compared with "true". A null flag throws here.
                if (post.getOpenChat().equals("true")) {
                    chat.setVisibility(View.VISIBLE);
                } else {
                    chat.setVisibility(View.GONE);
                }
                if (post.getOpenMobile().equals("true")) {
                    call.setVisibility(View.VISIBLE);
                } else {
                    call.setVisibility(View.GONE);
                }
            }
        }

        public void checkPromotion() {
            // The null check comes before unboxing, so a missing flag hides the badge instead of
            // throwing.
            if (post.getPromotionPost() != null && post.getPromotionPost()) {
                promotionads.setVisibility(View.VISIBLE);
            } else {
                promotionads.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.edit_btn)
        public void edite_btn() {
            // The button swaps for a progress bar until the edit request comes back through the
            // communication callback.
            edite_btn.setVisibility(View.GONE);
            edite_progress_bar.setVisibility(View.VISIBLE);
            getCommunication(PostsAdapter.this).editePost(getPosition(), post, true);
        }

        @OnClick({R.id.user_name, R.id.avatar})
        public void goToProfile() {
            // Voice playback is stopped before leaving for the profile screen, so audio does not
            // keep playing.
            stopVoicePost();
            getCommunication(PostsAdapter.this).goToProfile(post.getUserId());
        }
    }
}
