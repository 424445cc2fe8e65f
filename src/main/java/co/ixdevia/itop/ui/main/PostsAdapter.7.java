package co.ixdevia.itop.ui.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import app.posts.listeners.CommentMenuClickListener;
import app.posts.listeners.ReplayProfileClickListener;
import app.posts.listeners.CommentEditMenuClickListener;
import app.posts.listeners.ReplayProfileClickListenerB;
import app.posts.listeners.ViewHolder1ProfileClick;
import app.posts.listeners.ViewHolder1CommentProfileClick;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.Posts.Comment;
import co.ixdevia.itop.data.Remote.Models.Posts.Datum;
import co.ixdevia.itop.data.Remote.Models.Posts.Replay;
import co.ixdevia.itop.utilities.Utilities;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.ocpsoft.prettytime.PrettyTime;

public class PostsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public class ViewHolder1 extends RecyclerView.ViewHolder implements ActivityCompat.OnRequestPermissionsResultCallback {
        @BindView(R.id.comment_card)
        public LinearLayout comment_view_group;
        @BindView(R.id.promotion)
        public ImageView promotion;
        @BindView(R.id.trusted)
        public ImageView trusted;
        @BindView(R.id.call)
        public ImageView call;
        @BindView(R.id.chat)
        public ImageView chat;
        @BindView(R.id.communicate_lyt)
        public RelativeLayout communicate_lyt;
        @BindView(R.id.comment_edt)
        public EditText comment_edt;
        @BindView(R.id.progress_bar)
        public ProgressBar progress_bar;
        @BindView(R.id.more)
        public View more;
        @BindView(R.id.showmore)
        public TextView showmore;

        @BindView(R.id.btnPlayPost)
        public ImageButton btnPlayPost;
        @BindView(R.id.edite_btn)
        public ImageButton edite_btn;
        @BindView(R.id.send_btn)
        public ImageButton send_btn;
        @BindView(R.id.edite_progress_bar)
        public ProgressBar edite_progress_bar;

        @BindView(R.id.promotionads)
        public TextView promotionads;

        private boolean minepost=false;
        private Datum data;
        private ImageButton playbtn;
        private MediaPlayer mPlayer;
        private boolean isPlaying=false;
        private int oTime =0, sTime =0, eTime =0;
        private Handler hdlr = new Handler();

        private ImageButton playReplybtn;
        private MediaPlayer replyPlayer;
        private boolean isPlayingReply=false;
        private int oTimeReply =0, sTimeReply =0, eTimeReply=0;
        private Handler hdlrReply = new Handler();

        private boolean isPlayingPost=false;
        private MediaPlayer postPlayer;



        /**
         * Shows the ads label only when getPromotionPost is true. Null is treated the same as
         * false.
         */
        public void checkPromotion() {
            if(data.getPromotionPost()!=null && data.getPromotionPost()){
                promotionads.setVisibility(View.VISIBLE);
            }
            else{
                promotionads.setVisibility(View.GONE);
            }
        }

        /**
         * Hides the edit button and shows its spinner before handing the post to the communication
         * callback, along with the adapter position and false.
         */
        @OnClick(R.id.edite_btn)
        public void edite_btn(){
            edite_btn.setVisibility(View.GONE);
            edite_progress_bar.setVisibility(View.VISIBLE);
            getCommunication(PostsAdapter.this).editePost(getPosition(),data,false);
        }

        /**
         * Without CALL_PHONE permission this only requests it with request code 1052 and does not
         * place the call. Otherwise it stops voice playback before dialing.
         */
        public void callIntent(){
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + data.getMobile()));
            if (ContextCompat.checkSelfPermission(getContext(PostsAdapter.this), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED){
                // Casts the context to Activity, so the adapter must be created with an Activity
                // context for the permission request.
                ActivityCompat.requestPermissions((Activity) getContext(PostsAdapter.this), new String[]{Manifest.permission.CALL_PHONE},1052);
            }
            else{
                stopVoicePost();
                getContext(PostsAdapter.this).startActivity(intent);
            }
        }

        /**
         * The owner sees the promotion control and no contact row. Other users see chat and call
         * only when the post's "true" string flags allow them.
         */
        public void checkMinePostAndOpenedComunication() {
            // minepost is stored here and later read by the comment menus. This method must run
            // before addingComments for those menus to be correct.
            if(getUserData(PostsAdapter.this).getId().equals(data.getUserId())){

                minepost=true;
                promotion.setVisibility(View.VISIBLE);
                communicate_lyt.setVisibility(View.GONE);
            }
            else{
                minepost=false;
                promotion.setVisibility(View.GONE);
                communicate_lyt.setVisibility(View.VISIBLE);
                // The flags are compared as the string "true". Any other value, including "TRUE",
                // hides the control.
                if(data.getOpenChat().equals("true")){
                    chat.setVisibility(View.VISIBLE);
                }
                else{
                    chat.setVisibility(View.GONE);
                }
                if(data.getOpenMobile().equals("true")){
                    call.setVisibility(View.VISIBLE);
                }
                else{
                    call.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Stops voice playback before leaving for the profile screen.
         */
        @OnClick({R.id.userAvatar, R.id.post_user_name})
        public void goToProfile(){
            stopVoicePost();
            getCommunication(PostsAdapter.this).goToProfile(data.getUserId());
        }

        /**
         * Rebuilds the inline comment list from data on every bind. Old views are removed first so
         * recycled holders do not accumulate comments from earlier posts.
         */
        public void addingComments() {
            // Resets the composer state: send button shown, spinner hidden, input emptied. This
            // way a recycled holder starts clean.
            showmore.setVisibility(View.GONE);
            comment_view_group.removeAllViews();
            send_btn.setVisibility(View.VISIBLE);
            progress_bar.setVisibility(View.GONE);
            comment_edt.setText("");
            // A null comment list leaves the container empty. An empty list produces the same
            // result through the loop.
            if(data.getComments()!=null){
                for (int i=0;i<data.getComments().size();i++) {
                    final Comment comment = data.getComments().get(i);
                    LayoutInflater inflater = (LayoutInflater) getContext(PostsAdapter.this).
                            getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Inflated with a null parent, so layout params come from addView at the end
                    // of each iteration.
                    final View comment_view = inflater.inflate(R.layout.comment_layout_item, null);
                    TextView comment_content = comment_view.findViewById(R.id.comment_content);
                    ImageView comment_user_img = (ImageView) comment_view.findViewById(R.id.comment_user_img);
                    ImageView comment_user_trusted = (ImageView) comment_view.findViewById(R.id.trusted);
                    ImageView more = (ImageView) comment_view.findViewById(R.id.more);

                    View voice_comment= comment_view.findViewById(R.id.voice_comment);
                    playbtn = voice_comment.findViewById(R.id.btnPlay);
                    TextView txtSongTime = voice_comment.findViewById(R.id.txtSongTime);
                    SeekBar sBar= voice_comment.findViewById(R.id.sBar);
                    ProgressBar progressPlayer=voice_comment.findViewById(R.id.progressPlayer);


                    View comment_edit_lyt =comment_view.findViewById(R.id.edit_lyt);
                    EditText comment_edit_edt=comment_view.findViewById(R.id.edit_edt);
                    ImageButton comment_edit_btn=comment_view.findViewById(R.id.edit_btn);

                    ImageView photoImg= comment_view.findViewById(R.id.photo_comment);
                    // Both null and empty image names hide the photo view. Any other value is
                    // appended to the comments upload path.
                    if (comment.getImage()!=null && !comment.getImage().equals("")){
                        photoImg.setVisibility(View.VISIBLE);
                        Log.e("DEBUGLOG", "https://media.example/api/uploads/comments/" + comment.getImage());
                        Glide.with(getContext(PostsAdapter.this))
                                .load("https://media.example/api/uploads/comments/" + comment.getImage())
                                .placeholder(R.drawable.voice_img)
                                .into(photoImg);
                    }
                    else{
                        Log.d("DEBUGLOG", "addingComments:!!!!! ");
                        photoImg.setVisibility(View.GONE);
                    }
                    // For voice comments the description holds the audio file name, not text. The
                    // text view is hidden and the player streams from the uploads path.
                    if (comment.getType()!=null && comment.getType().equals("voice")){
                        mPlayer = new MediaPlayer();
                        comment_content.setVisibility(View.GONE);
                        voice_comment.setVisibility(View.VISIBLE);
                        try {
                            mPlayer.setDataSource("https://media.example/api/uploads/comments/"+comment.getDescription());
                            mPlayer.prepareAsync();
                            // The duration is read only once preparation finishes, because
                            // prepareAsync returns before the player knows its length. Until then
                            // the spinner stays visible and the time label stays hidden.
                            mPlayer.setOnPreparedListener(mediaPlayer -> {
                                progressPlayer.setVisibility(View.GONE);
                                txtSongTime.setVisibility(View.VISIBLE);
                                eTime = mPlayer.getDuration();
                                // Formats the duration as minutes and leftover seconds, with no
                                // zero padding: 125000 ms gives 2 minutes and 125 - 120 = 5
                                // seconds, shown as "2:5".
                                txtSongTime.setText(String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes((long) eTime), TimeUnit.MILLISECONDS.toSeconds((long) eTime) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) eTime))));

                            });
                            // On completion the player rewinds to 0 and the label returns to the
                            // full duration, so the next tap replays from the start.
                            mPlayer.setOnCompletionListener(mediaPlayer ->{
                                isPlaying =false;
                                playbtn.setImageResource(android.R.drawable.ic_media_play);
                                mPlayer.seekTo(0);
                                eTime = mPlayer.getDuration();
                                txtSongTime.setText(String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes((long) eTime), TimeUnit.MILLISECONDS.toSeconds((long) eTime) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) eTime))));
                            });
                        }catch (IOException e){
                            e.printStackTrace();
                        }
                    }
                    // The listener reads the holder fields mPlayer, playbtn and isPlaying, not
                    // locals of this iteration. Its effect depends on which comment last assigned
                    // those fields.
                    playbtn.setOnClickListener(v->{
                        if(isPlaying){
                            mPlayer.pause();
                            isPlaying =false;
                            playbtn.setImageResource(android.R.drawable.ic_media_play);
                        }
                        else{
                            // Before starting this comment's audio, any playing post or reply
                            // audio is paused and its button reset. This keeps at most one of the
                            // three players sounding from this holder.
                            if(isPlayingPost){
                                postPlayer.pause();
                                isPlayingPost=false;
                                btnPlayPost.setImageResource(android.R.drawable.ic_media_play);
                            }
                            if(isPlayingReply){
                                replyPlayer.pause();
                                isPlayingReply=false;
                                playReplybtn.setImageResource(android.R.drawable.ic_media_play);
                            }
                            playbtn.setImageResource(android.R.drawable.ic_media_pause);
                            isPlaying =true;
                            mPlayer.start();
                            sTime = mPlayer.getCurrentPosition();
                            // oTime acts as a one-time flag. The seek bar maximum is set from
                            // eTime on the first start only and is not reset when later starts
                            // occur.
                            if (oTime == 0) {
                                sBar.setMax(eTime);
                                oTime = 1;
                            }
                            sBar.setProgress(sTime);
                            // Refreshes the label and seek bar every 100 ms from the player
                            // position. The runnable reposts itself on each run, so it keeps
                            // ticking after a pause too.
                            hdlr.postDelayed(new Runnable() {
                                public void run() {
                                    sTime = mPlayer.getCurrentPosition();
                                    long minutes = TimeUnit.MILLISECONDS.toMinutes((long) sTime);
                                    // Seconds within the current minute: total seconds minus whole
                                    // minutes in seconds. For example, 61500 ms gives 61 - 60 = 1.
                                    long secondes = TimeUnit.MILLISECONDS.toSeconds((long) sTime) -
                                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) sTime));
                                    txtSongTime.setText(String.format("%d:%d", minutes, secondes));
                                    sBar.setProgress(sTime);
                                    hdlr.postDelayed(this, 100);
                                }
                            }, 100);
                        }
                    });

                    more.setOnClickListener(v -> {
                        PopupMenu popup = new PopupMenu(getContext(PostsAdapter.this), more);
                        MenuInflater inflater1 = popup.getMenuInflater();
                        // The menu depends on two facts: whether the viewer owns the post, and
                        // whether the viewer wrote the comment. Voice comments never get an edit
                        // entry, only delete.
                        if(minepost){
                            // If current user, inflate menu with delete
                            String userId=comment.getUserId();
                            if(getUserData(PostsAdapter.this).getId().equals(userId)){
                                if (comment.getType()!=null && comment.getType().equals("voice")){
                                    inflater1.inflate(R.menu.delete, popup.getMenu());
                                }
                                else{
                                    inflater1.inflate(R.menu.edite_delete, popup.getMenu());
                                }
                            }
                            else{
                                // Else, the post owner may only delete
                                inflater1.inflate(R.menu.delete, popup.getMenu());
                            }
                        }
                        else{
                            // On someone else's post, the comment author gets edit/delete (delete
                            // only for voice), and everyone else gets report.
                            String userId=comment.getUserId();
                            if(getUserData(PostsAdapter.this).getId().equals(userId)){
                                if (comment.getType()!=null && comment.getType().equals("voice")){
                                    inflater1.inflate(R.menu.delete, popup.getMenu());
                                }
                                else{
                                    inflater1.inflate(R.menu.edite_delete, popup.getMenu());
                                }
                            }
                            else{
                                // Else, inflate report
                                inflater1.inflate(R.menu.report, popup.getMenu());
                            }
                        }
                        popup.setOnMenuItemClickListener(new CommentEditMenuClickListener(this,comment,comment_view,comment_edit_lyt,comment_edit_edt,comment_content,comment_edit_btn));
                        popup.show();
                    });
                    comment_user_img.setOnClickListener(new ViewHolder1CommentProfileClick(this,comment));
                    TextView comment_user_name = (TextView) comment_view.findViewById(R.id.comment_user_name);
                    comment_user_name.setOnClickListener(new ViewHolder1ProfileClick(this,comment));
                    TextView comment_date_added = (TextView) comment_view.findViewById(R.id.comment_date_added);
                    RelativeLayout reply_lyt = (RelativeLayout) comment_view.findViewById(R.id.reply_lyt);
                    // An empty or missing avatar name falls back to the bundled placeholder image.
                    if (comment.getAvatar() != null && !TextUtils.isEmpty(comment.getAvatar())) {
                        Picasso.get()
                                .load("https://media.example/api/uploads/avatars/thumbs/" + comment.getAvatar())
                                .into(comment_user_img);
                    }
                    else {
                        Picasso.get().load(R.drawable.noavatar).into(comment_user_img);
                    }
                    // A null trusted value leaves the badge visibility as it was in the inflated
                    // layout.
                    if(comment.getTrusted()!=null){
                        if(comment.getTrusted().equals("true")){
                            comment_user_trusted.setVisibility(View.VISIBLE);
                        }
                        else{
                            comment_user_trusted.setVisibility(View.GONE);
                        }
                    }
                    comment_user_name.setText(comment.getUserName());

                    // The relative-time wording follows the app language setting from Utilities,
                    // not the device locale.
                    Locale locale = new Locale(Utilities.getLang(getContext(PostsAdapter.this)));
                    PrettyTime p = new PrettyTime(locale);
                    // "kk" is the hour in the 1-24 range. A date string that does not match this
                    // pattern leaves the date label unchanged, because the exception is only
                    // printed.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
                    try {
                        Date d = sdf.parse(comment.getDateAdded());
                        comment_date_added.setText(p.format(d));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // The description is rendered as HTML. For voice comments this still runs, but
                    // the text view is already hidden.
                    comment_content.setText(Html.fromHtml(comment.getDescription()));
                    Log.e("DEBUGLOG", String.valueOf(Html.fromHtml(comment.getDescription())));
                    // Only the first reply is rendered inline. Any further replies are reached
                    // through "show more".
                    if(comment.getReplays()!=null && !comment.getReplays().isEmpty()){
                        Replay reply=comment.getReplays().get(0);
                        ImageView menuReply = (ImageView) comment_view.findViewById(R.id.moreReply);
                        ImageView reply_user_img = (ImageView) comment_view.findViewById(R.id.reply_user_img);
                        ImageView reply_user_trusted = (ImageView) comment_view.findViewById(R.id.trusted_reply);

                        reply_user_img.setOnClickListener(new ReplayProfileClickListener(this,reply));
                        TextView reply_user_name = (TextView) comment_view.findViewById(R.id.reply_user_name);
                        reply_user_name.setOnClickListener(new ReplayProfileClickListenerB(this,reply));
                        TextView reply_date_added = (TextView) comment_view.findViewById(R.id.reply_date_added);
                        TextView reply_content = (TextView) comment_view.findViewById(R.id.reply_content);


                        // The reply player widgets are looked up inside reply_lyt. They share
                        // their ids with the comment's voice widgets, so the lookup must be scoped
                        // to this layout.
                        View voice_reply= reply_lyt.findViewById(R.id.voice_reply);
                        playReplybtn = voice_reply.findViewById(R.id.btnPlay);
                        TextView txtSongTimeReply = voice_reply.findViewById(R.id.txtSongTime);
                        SeekBar sBarReply= voice_reply.findViewById(R.id.sBar);
                        ProgressBar progressPlayerReply=voice_reply.findViewById(R.id.progressPlayer);


                        LinearLayout edit_reply_lyt =comment_view.findViewById(R.id.edit_reply_lyt);
                        EditText reply_edit_edt=comment_view.findViewById(R.id.edit_reply_edt);
                        ImageButton reply_edit_btn=comment_view.findViewById(R.id.edit_reply_btn);

                        ImageView photoImgReply= comment_view.findViewById(R.id.photo_reply);
                        // Both null and empty image names hide the reply photo view.
                        if (reply.getImage()!=null && !reply.getImage().equals("")){
                            photoImgReply.setVisibility(View.VISIBLE);
                            Glide.with(getContext(PostsAdapter.this))
                                    .load("https://media.example/api/uploads/comments/" + reply.getImage())
                                    .into(photoImgReply);
                        }
                        else{
                            photoImgReply.setVisibility(View.GONE);
                        }
                        // Voice replies store the audio file name in the description and stream
                        // from the comments uploads path.
                        if (reply.getType()!=null && reply.getType().equals("voice")){
                            replyPlayer = new MediaPlayer();
                            reply_content.setVisibility(View.GONE);
                            voice_reply.setVisibility(View.VISIBLE);
                            try {
                                replyPlayer.setDataSource("https://media.example/api/uploads/comments/"+reply.getDescription());
                                replyPlayer.prepareAsync();
                                replyPlayer.setOnPreparedListener(mediaPlayer -> {
                                    progressPlayerReply.setVisibility(View.GONE);
                                    txtSongTimeReply.setVisibility(View.VISIBLE);
                                    eTimeReply = replyPlayer.getDuration();
                                    txtSongTimeReply.setText(String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes((long) eTimeReply), TimeUnit.MILLISECONDS.toSeconds((long) eTimeReply) -
                                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) eTimeReply))));

                                });
                                replyPlayer.setOnCompletionListener(mediaPlayer ->{
                                    isPlayingReply =false;
                                    playReplybtn.setImageResource(android.R.drawable.ic_media_play);
                                    replyPlayer.seekTo(0);
                                    eTimeReply = replyPlayer.getDuration();
                                    txtSongTimeReply.setText(String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes((long) eTimeReply), TimeUnit.MILLISECONDS.toSeconds((long) eTimeReply) -
                                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) eTimeReply))));
                                });
                            }catch (IOException e){
                                e.printStackTrace();
                            }
                        }
                        // Mirrors the comment play logic. Starting a reply pauses any playing post
                        // or comment audio first, so only one plays at a time.
                        playReplybtn.setOnClickListener(v->{
                            if(isPlayingReply){
                                replyPlayer.pause();
                                isPlayingReply =false;
                                playReplybtn.setImageResource(android.R.drawable.ic_media_play);
                            }
                            else{
                                if(isPlayingPost){
                                    postPlayer.pause();
                                    isPlayingPost=false;
                                    btnPlayPost.setImageResource(android.R.drawable.ic_media_play);
                                }
                                if(isPlaying){
                                    mPlayer.pause();
                                    isPlaying =false;
                                    playbtn.setImageResource(android.R.drawable.ic_media_play);
                                }
                                playReplybtn.setImageResource(android.R.drawable.ic_media_pause);
                                isPlayingReply =true;
                                replyPlayer.start();
                                sTimeReply = replyPlayer.getCurrentPosition();
                                // oTimeReply sets the reply seek bar maximum once, on the first
                                // start, from eTimeReply.
                                if (oTimeReply == 0) {
                                    sBarReply.setMax(eTimeReply);
                                    oTimeReply = 1;
                                }
                                sBarReply.setProgress(sTimeReply);
                                hdlrReply.postDelayed(new Runnable() {
                                    public void run() {
                                        sTimeReply = replyPlayer.getCurrentPosition();
                                        long minutes = TimeUnit.MILLISECONDS.toMinutes((long) sTimeReply);
                                        long secondes = TimeUnit.MILLISECONDS.toSeconds((long) sTimeReply) -
                                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) sTimeReply));
                                        txtSongTimeReply.setText(String.format("%d:%d", minutes, secondes));
                                        sBarReply.setProgress(sTimeReply);
                                        hdlrReply.postDelayed(this, 100);
                                    }
                                }, 100);
                            }
                        });

                        if (reply.getAvatar() != null && !TextUtils.isEmpty(reply.getAvatar())) {
                            Picasso.get()
                                    .load("https://media.example/api/uploads/avatars/thumbs/" + reply.getAvatar())
                                    .into(reply_user_img);
                        }
                        else {
                            Picasso.get().load(R.drawable.noavatar).into(reply_user_img);
                        }
                        // Unlike the comment branch, getTrusted is not null-checked here before
                        // equals is called.
                        if(reply.getTrusted().equals("true")){
                            reply_user_trusted.setVisibility(View.VISIBLE);
                        }
                        else{
                            reply_user_trusted.setVisibility(View.GONE);
                        }
                        reply_user_name.setText(reply.getUserName());

                        Locale locale2 = new Locale(Utilities.getLang(getContext(PostsAdapter.this)));
                        PrettyTime p2 = new PrettyTime(locale2);
                        // Uses the same "yyyy-MM-dd kk:mm:ss" pattern as comments. Parse failures
                        // leave the reply date label unchanged.
                        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
                        try {
                            Date d2 = sdf2.parse(reply.getDateAdded());
                            reply_date_added.setText(p2.format(d2));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        reply_content.setText(Html.fromHtml(reply.getDescription()));
                        reply_lyt.setVisibility(View.VISIBLE);
                        // The reply menu listener receives the edit widgets so it can switch this
                        // reply into in-place editing.
                        menuReply.setOnClickListener(new CommentMenuClickListener(this,menuReply,comment,reply,reply_lyt,edit_reply_lyt,reply_edit_edt,reply_content,reply_edit_btn));

                    }
                    else {
                        reply_lyt.setVisibility(View.GONE);
                    }
                    // getCommentCount is parsed as an int on every pass of the loop. A non-numeric
                    // count throws NumberFormatException out of addingComments.
                    int numberBucket = Integer.parseInt(data.getStatistics().getCommentCount());
                    // "Show more" appears when the post has more than one comment or this comment
                    // has more than one reply. Once made visible, it stays visible for the rest of
                    // the loop.
                    if((numberBucket>1) || (comment.getReplays()!=null && comment.getReplays().size()>1)){
                        showmore.setVisibility(View.VISIBLE);
                    }
                    // Each comment view is added only after all its parts are bound, so the order
                    // in the group matches the order of getComments.
                    comment_view_group.addView(comment_view);
                }
            }

        }
    }
}
