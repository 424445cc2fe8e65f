package co.ixdevia.itop.ui.main;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import app.posts.listeners.ViewHolder1CommentEditClick;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.Posts.Comment;
import co.ixdevia.itop.data.Remote.Models.Posts.Datum;
import co.ixdevia.itop.ui.report.ReportActivity;
import co.ixdevia.itop.ui.share.ShareActivity;
import co.ixdevia.itop.utilities.URIPathHelper;

import io.github.ponnamkarthik.richlinkpreview.RichLinkViewTelegram;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.UUID;

public class PostsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public class ViewHolder1 extends RecyclerView.ViewHolder implements ActivityCompat.OnRequestPermissionsResultCallback {
        @BindView(R.id.voice_btn)
        public ImageButton voice;
        @BindView(R.id.cmTimer)
        public Chronometer chronometer;
        @BindView(R.id.send_btn)
        public ImageButton send_btn;
        @BindView(R.id.user_img)
        public ImageView user_img;
        @BindView(R.id.trusted)
        public ImageView trusted;
        @BindView(R.id.user_name)
        public TextView user_name;
        @BindView(R.id.content_text)
        public TextView content_text;
        @BindView(R.id.video_play1_img)
        public View video_play1_img;
        @BindView(R.id.video_play2_img)
        public View video_play2_img;
        @BindView(R.id.video_play2_img1)
        public View video_play2_img1;
        @BindView(R.id.video_play3_img)
        public View video_play3_img;
        @BindView(R.id.video_play3_img1)
        public View video_play3_img1;
        @BindView(R.id.video_play3_img2)
        public View video_play3_img2;
        @BindView(R.id.video_play4_img)
        public View video_play4_img;
        @BindView(R.id.video_play4_img1)
        public View video_play4_img1;
        @BindView(R.id.video_play4_img2)
        public View video_play4_img2;
        @BindView(R.id.video_play4_img3)
        public View video_play4_img3;
        @BindView(R.id.video_play5_img)
        public View video_play5_img;
        @BindView(R.id.video_play5_img1)
        public View video_play5_img1;
        @BindView(R.id.video_play5_img2)
        public View video_play5_img2;
        @BindView(R.id.video_play5_img3)
        public View video_play5_img3;
        @BindView(R.id.video_play5_img4)
        public View video_play5_img4;
        @BindView(R.id.video_play6_img)
        public View video_play6_img;
        @BindView(R.id.video_play6_img1)
        public View video_play6_img1;
        @BindView(R.id.video_play6_img2)
        public View video_play6_img2;
        @BindView(R.id.video_play6_img3)
        public View video_play6_img3;
        @BindView(R.id.video_play6_img4)
        public View video_play6_img4;
        @BindView(R.id.subcribed_txt)
        public TextView subcribed_txt;
        @BindView(R.id.subscribed_img)
        public ImageView subscribed_img;
        @BindView(R.id.top)
        public LinearLayout top;
        @BindView(R.id.top_st_txt)
        public TextView top_st_txt;
        @BindView(R.id.top_txt)
        public TextView top_txt;
        @BindView(R.id.top_icon)
        public ImageView top_img;
        @BindView(R.id.upper_side_post_lyt)
        public RelativeLayout upper_side_post_lyt;
        @BindView(R.id.views_lyt)
        public LinearLayout viewsLayout;
        @BindView(R.id.views_txt)
        public TextView viewsText;
        @BindView(R.id.service_header_lyt)
        public LinearLayout service_header_lyt;
        @BindView(R.id.address_location)
        public TextView address_location;
        @BindView(R.id.payment_method)
        public TextView payment_method;
        @BindView(R.id.comment_edt)
        public EditText comment_edt;
        @BindView(R.id.service_name)
        public TextView service_name;
        @BindView(R.id.richLinkView)
        public RichLinkViewTelegram richLinkView;
        @BindView(R.id.showmore)
        public TextView showmore;


        @BindView(R.id.voiceLayout)
        public RelativeLayout voiceLayout;

        @BindView(R.id.txtSongTimePost)
        public TextView txtSongTimePost;

        @BindView(R.id.sBarPost)
        public SeekBar sBarPost;
        private String postType;

        private MediaRecorder mediaRecorder;

        private Datum data;
        private LinearLayout shareLayout;
        private MediaPlayer mPlayer, postPlayer, replyPlayer;
        private String recordPath;
        public static final int VIEW_TYPE = 0;
        private boolean minepost = false;
        private boolean isRecording = false;

        //seekbar
        private boolean isPlaying = false;
        /**
         * Playback position and duration for the plain player; the reply and post players below
         * keep their own copies and their own Handlers, so updating one seek bar does not move the
         * others.
         */
        private int oTime = 0, sTime = 0, eTime = 0;
        private Handler hdlr = new Handler();

        //seekbar reply
        private boolean isPlayingReply = false;
        private int oTimeReply = 0, sTimeReply = 0, eTimeReply = 0;
        private Handler hdlrReply = new Handler();

        //seekbar post
        private boolean isPlayingPost = false;
        private int oTimePost = 0, sTimePost = 0, eTimePost = 0;
        private Handler hdlrPost = new Handler();


        public ViewHolder1(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            shareLayout = itemView.findViewById(R.id.share);
            // The shared post is passed as the "media_object" extra together with isPost=true; any
            // voice playback is stopped before leaving for ShareActivity.
            shareLayout.setOnClickListener(v -> {
                stopVoicePost();
                Intent shareToIntent = new Intent(context, ShareActivity.class);
                shareToIntent.putExtra("media_object", data);
                shareToIntent.putExtra("isPost", true);
                stopVoicePost();
                context.startActivity(shareToIntent);
            });


            comment_edt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String txt_com = editable.toString();
                    // The send button stays visible while a photo comment is attached even if the
                    // text is empty, so a photo alone can be sent; only with no text and no photo
                    // does the voice button come back.
                    if (txt_com.isEmpty() && data.getPhotoComment() == null) {
                        send_btn.setVisibility(View.INVISIBLE);
                        voice.setVisibility(View.VISIBLE);
                    } else {
                        send_btn.setVisibility(View.VISIBLE);
                        voice.setVisibility(View.INVISIBLE);
                        // Typing text clears isRecording, so the send button then refers to a text
                        // or photo comment rather than a recording.
                        isRecording = false;
                    }
                }
            });

            // Both the whole item and its text open the post details; each stops voice playback
            // first so audio does not keep playing on the list.
            itemView.setOnClickListener(v -> {
                stopVoicePost();
                communication.showPostDetails(data);
            });
            content_text.setOnClickListener(v -> {
                stopVoicePost();
                communication.showPostDetails(data);
            });

        }

        @OnClick(R.id.send_btn)
        public void addPhotoComment() {

            // getPosition is the adapter position at click time, so the comment is tied to the row
            // as it is now, not as it was when bound.
            communication.addPhotoComment(data.getId(), getPosition());
        }

    /*
    |--------------------------------------------------------------------------
    | handle menu
    |--------------------------------------------------------------------------
    */

        public boolean handlePostMenu(MenuItem item) {
            // Every menu item is reported as handled by returning true, including ids not listed
            // here.
            switch (item.getItemId()) {
                case R.id.edit:
                    communication.editePost(getPosition(), data, false);
                    break;

                case R.id.report:
                    stopVoicePost();
                    context.startActivity(new Intent(context, ReportActivity.class).putExtra("post_id", data.getId()));
                    break;

                case R.id.delete:
                    communication.deletePost(data, getPosition());
                    break;
            }
            return true;
        }

        /**
         * Edit swaps the comment text for an editable field filled from the shown text, and the OK
         * button listener receives the views it needs to swap them back.
         */
        public boolean handleCommentMenu(Comment com, View comment_lyt, View more_lyt, EditText edt, TextView text, ImageButton ok_btn, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.edit:
                    more_lyt.setVisibility(View.VISIBLE);
                    // The shown text is parsed as HTML again before it is placed in the editor.
                    edt.setText(Html.fromHtml(text.getText().toString()));
                    text.setVisibility(View.GONE);
                    ok_btn.setOnClickListener(new ViewHolder1CommentEditClick(this, com, edt, more_lyt, text));
                    break;

                case R.id.report:
                    stopVoicePost();
                    context.startActivity(new Intent(context, ReportActivity.class).putExtra("comment_id", com.getId()));
                    break;

                case R.id.delete:
                    // Delete hides the comment row and removes it from the post's comment list
                    // right away, without waiting for the server call to finish.
                    communication.deleteComment(com.getId(), getPosition());
                    comment_lyt.setVisibility(View.GONE);
                    data.getComments().remove(com);
                    break;
            }
            return true;
        }

    /*
    |--------------------------------------------------------------------------
    |  Setups && checks
    |--------------------------------------------------------------------------
    */

        private void checkServicePost() {
            // Service headers are shown only for posts with a service id; address, price and
            // service name are each hidden when null.
            if (data.getServiceId() != null) {
                service_header_lyt.setVisibility(View.VISIBLE);
                if (data.getPostAddress() != null) {
                    address_location.setVisibility(View.VISIBLE);
                    address_location.setText(data.getPostAddress());
                } else {
                    address_location.setVisibility(View.GONE);
                }
                if (data.getPrice() != null) {
                    payment_method.setVisibility(View.VISIBLE);
                    // A price of exactly "0" is shown as the free label; any other value is shown
                    // as the amount followed by the currency string.
                    if (!data.getPrice().equals("0"))
                        payment_method.setText(data.getPrice() + " "
                                + context.getString(R.string.le));
                    else payment_method.setText(resource.getString(R.string.free));
                } else {
                    payment_method.setVisibility(View.GONE);
                }
                if (data.getSer_name() != null) {
                    // postType is set to "shop" when a service name exists and to "public"
                    // otherwise; it is set only for service posts and otherwise keeps its previous
                    // value.
                    postType = "shop";
                    service_name.setVisibility(View.VISIBLE);
                    service_name.setText(data.getSer_name());
                } else {
                    postType = "public";
                    service_name.setVisibility(View.GONE);
                }
            } else {
                service_header_lyt.setVisibility(View.GONE);
            }
        }

        private boolean isLink(String input) {
            return URLUtil.isValidUrl(input);
        }

    /*
    |--------------------------------------------------------------------------
    |  start record voice
    |--------------------------------------------------------------------------
    */

        private void recordFunc() {
            // Recording hides the comment field and the voice button and shows the send button, so
            // the recording is sent with the same button as a comment.
            voiceLayout.setVisibility(View.VISIBLE);
            comment_edt.setVisibility(View.INVISIBLE);
            voice.setVisibility(View.INVISIBLE);
            send_btn.setVisibility(View.VISIBLE);
            // The chronometer base is reset to now so the timer counts from zero for each new
            // recording.
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.start();
            isRecording = true;
            // On Q and later the file is created through MediaStore under Music/Recordings/ and
            // recordPath is resolved back from the returned Uri; before Q the path is built
            // directly on external storage. Either way recordPath must be set before
            // setupMediaRecorder, which hands it to the recorder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues(4);
                long current = System.currentTimeMillis();
                values.put(MediaStore.Audio.Media.TITLE, UUID.randomUUID().toString() + "_audio_record" + ".mpeg");
                // DATE_ADDED is in seconds, so the millisecond clock is divided by 1000, e.g.
                // 1700000000123 ms becomes 1700000000.
                values.put(MediaStore.Audio.Media.DATE_ADDED, (int) (current / 1000));
                values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg");
                values.put(MediaStore.Audio.Media.RELATIVE_PATH, "Music/Recordings/");
                // insert can return null; getPath and openFileDescriptor below both receive that
                // Uri as is.
                Uri audioUri = context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                URIPathHelper helper = new URIPathHelper(context);
                recordPath = helper.getPath(audioUri);
                Log.d("MAS", "recordFunc: pathhhh" + recordPath);
                try {
                    context.getContentResolver().openFileDescriptor(audioUri, "w");
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                recordPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + UUID.randomUUID().toString() + "_audio_record" + ".3gp";
                Log.d("MAS", "recordFunc: path  " + recordPath);


            }

            // The recorder is created fresh on every call and replaces the previous mediaRecorder
            // reference.
            setupMediaRecorder();
            try {
                // prepare must come before start; if prepare throws IOException, start is skipped,
                // yet the chronometer, the recording toast and isRecording still show a recording
                // in progress.
                mediaRecorder.prepare();
                mediaRecorder.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Toast.makeText(context, R.string.recording, Toast.LENGTH_LONG).show();
            chronometer.start();
        }

        /**
         * MediaRecorder requires this order: audio source, then output format, then encoder, then
         * output file, all before prepare. Reordering these calls makes the recorder throw
         * IllegalStateException.
         */
        private void setupMediaRecorder() {
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // The container is always THREE_GPP with AAC audio, whatever extension or MIME type
            // the target file was given in recordFunc.
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            Log.d("MAS", "setupMediaRecorder: path from setup " + recordPath);
            mediaRecorder.setOutputFile(recordPath);

        }

    }
}
