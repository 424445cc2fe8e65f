/*
 * Shows the replies under one comment in a RecyclerView and handles what the user does on each
 * reply row. onCreateViewHolder inflates a row, and onBindViewHolder passes the reply at that
 * position to viewHolder.setData. setData resets any voice playback left over from the row's
 * previous use, fills the row, and sets its colours and counts. Like, dislike and edit change the
 * shared Replay objects at once and then report the action through communicator. The constructor
 * that built the adapter fixes current and one matching host reference, which together decide
 * where statistic clicks are sent.
 */
package co.ixdevia.itop.ui.postDetails;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.posts.listeners2.ReplyImageClickListener;
import app.posts.listeners2.ReplyPopupMenuListener;
import app.posts.listeners2.ReplyProfileClickListener;
import app.posts.listeners2.ReplyUserClickListener;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.data.Remote.Models.Posts.Replay;
import co.ixdevia.itop.ui.chat.ChatsFragment;
import co.ixdevia.itop.ui.main.home.HomePostsFragment;
import co.ixdevia.itop.ui.main.profile.ProfileContractor;
import co.ixdevia.itop.ui.main.services.ServicesViewFragment;
import co.ixdevia.itop.ui.main.settings.settings_view;
import co.ixdevia.itop.ui.main.shop.ShopPosts.ShopPostsFragment;
import co.ixdevia.itop.ui.main.videos.VideosContractor;
import co.ixdevia.itop.utilities.Utilities;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.ocpsoft.prettytime.PrettyTime;

public class RecyclerView_Reply_Adapter extends RecyclerView.Adapter<RecyclerView_Reply_Adapter.viewHolder> {

    /**
     * context is used for colour resources, image loading and the popup menu. currentUser supplies
     * the acting user's id to every server call. isOwner only changes which menu more() shows for
     * other users' replies.
     */
    public Context context;
    public Data currentUser;
    public boolean isOwner;
    public RecyclerView_Comment_Adapter.Communicator communicator;
    public post_details.Communicator postDetailsCommunicator;
    /**
     * This is the caller's list object itself, not a copy, so addCommentToList and the edit
     * handler change the caller's data.
     */
    private List<Replay> comments;
    // Hosting screen; decides who receives the member list reports
    private String current;
    /**
     * Both ids are passed unchanged to editComment; postId can also be read through getPostId.
     */
    private final String commentId, postId;
    /**
     * Each constructor sets exactly one of these seven host references, together with current; the
     * other six stay null.
     */
    private VideosContractor.view view;
    private HomePostsFragment.Communicator hCommunicator;
    private ProfileContractor pCommunicator;
    private ShopPostsFragment.Communicator shopCommunicator;
    private ServicesViewFragment servicesViewFragment;
    private settings_view settingsView;
    private ChatsFragment messagesFragment;

    /**
     * These static accessors read the given adapter's fields directly. getReplies returns the same
     * list the adapter shows, so changes made through it appear after the next notify.
     */
    public static String getCurrent(RecyclerView_Reply_Adapter adapter) {
        return adapter.current;
    }

    public static ChatsFragment getMessagesFragment(RecyclerView_Reply_Adapter adapter) {
        return adapter.messagesFragment;
    }

    public static ShopPostsFragment.Communicator getShopCommunicator(RecyclerView_Reply_Adapter adapter) {
        return adapter.shopCommunicator;
    }

    public static VideosContractor.view getVideoCommunicator(RecyclerView_Reply_Adapter adapter) {
        return adapter.view;
    }

    public static settings_view getSettingsCommunicator(RecyclerView_Reply_Adapter adapter) {
        return adapter.settingsView;
    }

    public static HomePostsFragment.Communicator getHomeCommunicator(RecyclerView_Reply_Adapter adapter) {
        return adapter.hCommunicator;
    }

    public static ProfileContractor getProfileCommunicator(RecyclerView_Reply_Adapter adapter) {
        return adapter.pCommunicator;
    }

    public static ServicesViewFragment getServicesCommunicator(RecyclerView_Reply_Adapter adapter) {
        return adapter.servicesViewFragment;
    }

    public static String getPostId(RecyclerView_Reply_Adapter adapter) {
        return adapter.postId;
    }

    public static List<Replay> getReplies(RecyclerView_Reply_Adapter adapter) {
        return adapter.comments;
    }


    /**
     * The seven constructors differ only in the type of their seventh parameter and the current
     * key they set; this one serves the home host and sets "home". All of them copy the same
     * shared fields.
     */
    public RecyclerView_Reply_Adapter(Context context, post_details.Communicator postDetailsCommunicator,
                                      RecyclerView_Comment_Adapter.Communicator communicator, List<Replay> comments,
                                      Data data, boolean isOwner, HomePostsFragment.Communicator communicator1,
                                      String commentId, String postId) {

        this.comments = comments;
        this.currentUser = data;
        this.context = context;
        this.isOwner = isOwner;
        this.communicator = communicator;
        this.postDetailsCommunicator = postDetailsCommunicator;
        this.hCommunicator = communicator1;
        this.current = "home";
        this.commentId = commentId;
        this.postId = postId;
    }


    /**
     * Appends to the shared list and calls notifyDataSetChanged, so every visible row rebinds, not
     * only the new one.
     */
    public void addCommentToList(Replay replay){
        this.comments.add(replay);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, final int i) {

        // Binding goes through setData, which also clears any playback state left on the recycled
        // holder.
        holder.setData(comments.get(i));

    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params are resolved against it.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.reply_txt_item_list_lyt,viewGroup,false);
        return new viewHolder(v);
    }

    /**
     * Video host variant. The following constructors set current to "settings", "profile", "shop",
     * "service" and "messages" in the same way, and those strings must match the switch cases in
     * the statistic handlers.
     */
    public RecyclerView_Reply_Adapter(Context context, post_details.Communicator postDetailsCommunicator,
                                      RecyclerView_Comment_Adapter.Communicator communicator, List<Replay> comments,
                                      Data data, boolean isOwner, VideosContractor.view view,
                                      String commentId, String postId) {

        this.comments = comments;
        this.currentUser = data;
        this.context = context;
        this.isOwner = isOwner;
        this.communicator = communicator;
        this.postDetailsCommunicator = postDetailsCommunicator;
        this.view = view;
        this.current = "video";
        this.commentId = commentId;
        this.postId = postId;
    }

    public RecyclerView_Reply_Adapter(Context context, post_details.Communicator postDetailsCommunicator,
                                      RecyclerView_Comment_Adapter.Communicator communicator, List<Replay> comments,
                                      Data data, boolean isOwner, settings_view settingsView,
                                      String commentId, String postId) {

        this.comments = comments;
        this.currentUser = data;
        this.context = context;
        this.isOwner = isOwner;
        this.communicator = communicator;
        this.postDetailsCommunicator = postDetailsCommunicator;
        this.settingsView = settingsView;
        this.current = "settings";
        this.commentId = commentId;
        this.postId = postId;
    }

    public RecyclerView_Reply_Adapter(Context context, post_details.Communicator postDetailsCommunicator,
                                      RecyclerView_Comment_Adapter.Communicator communicator, List<Replay> comments,
                                      Data data, boolean isOwner, ProfileContractor communicator1,
                                      String commentId, String postId) {

        this.comments = comments;
        this.currentUser = data;
        this.context = context;
        this.isOwner = isOwner;
        this.communicator = communicator;
        this.postDetailsCommunicator = postDetailsCommunicator;
        this.pCommunicator = communicator1;
        this.current = "profile";
        this.commentId = commentId;
        this.postId = postId;
    }

    public RecyclerView_Reply_Adapter(Context context, post_details.Communicator postDetailsCommunicator,
                                      RecyclerView_Comment_Adapter.Communicator communicator, List<Replay> comments,
                                      Data data, boolean isOwner, ShopPostsFragment.Communicator communicator1,
                                      String commentId, String postId) {

        this.comments = comments;
        this.currentUser = data;
        this.context = context;
        this.isOwner = isOwner;
        this.communicator = communicator;
        this.postDetailsCommunicator = postDetailsCommunicator;
        this.shopCommunicator = communicator1;
        this.current = "shop";
        this.commentId = commentId;
        this.postId = postId;
    }

    public RecyclerView_Reply_Adapter(Context context, post_details.Communicator postDetailsCommunicator,
                                      RecyclerView_Comment_Adapter.Communicator communicator, List<Replay> comments,
                                      Data data, boolean isOwner, ServicesViewFragment servicesViewFragment,
                                      String commentId, String postId) {

        this.comments = comments;
        this.currentUser = data;
        this.context = context;
        this.isOwner = isOwner;
        this.communicator = communicator;
        this.postDetailsCommunicator = postDetailsCommunicator;
        this.servicesViewFragment = servicesViewFragment;
        this.current = "service";
        this.commentId = commentId;
        this.postId = postId;
    }

    public RecyclerView_Reply_Adapter(Context context, post_details.Communicator postDetailsCommunicator,
                                      RecyclerView_Comment_Adapter.Communicator communicator, List<Replay> comments,
                                      Data data, boolean isOwner, ChatsFragment messagesFragment,
                                      String commentId, String postId) {

        this.comments = comments;
        this.currentUser = data;
        this.context = context;
        this.isOwner = isOwner;
        this.communicator = communicator;
        this.postDetailsCommunicator = postDetailsCommunicator;
        this.messagesFragment = messagesFragment;
        this.current = "messages";
        this.commentId = commentId;
        this.postId = postId;
    }

    public class viewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets code that receives the holder reach the enclosing adapter, for example to call the
         * static getters above.
         */
        public final RecyclerView_Reply_Adapter adapter = RecyclerView_Reply_Adapter.this;

        /**
         * The reply last bound by setData. Every click handler acts on this object, which is the
         * same instance held in comments, so changes to it show up in the list.
         */
        public Replay reply;

        public @BindView(R.id.edite_lyt)
        LinearLayout edite_lyt;

        public @BindView(R.id.edite_edt)
        EditText edite_edt;

        public @BindView(R.id.edite_btn)
        ImageButton edite_btn;

        public @BindView(R.id.edite_progress_bar)
        ProgressBar edite_progress_bar;

        public @BindView(R.id.reply)
        TextView reply_txt;

        public @BindView(R.id.like_comment_txt)
        TextView like_comment_txt;

        public @BindView(R.id.dislike_comment_txt)
        TextView dislike_comment_txt;

        public @BindView(R.id.like_count_txt)
        TextView like_count_txt;

        public @BindView(R.id.dislike_count_txt)
        TextView dislike_count_txt;

        public @BindView(R.id.statistic_comment_like_lyt)
        LinearLayout statistic_comment_like_lyt;

        public @BindView(R.id.statistic_comment_dislike_lyt)
        LinearLayout statistic_comment_dislike_lyt;

        public @BindView(R.id.comment_user_img)
        ImageView user_img;

        public @BindView(R.id.comment_user_name)
        TextView user_name;

        public @BindView(R.id.comment_date_added)
        TextView date_added;

        public @BindView(R.id.comment_content)
        TextView comment_content;

        public @BindView(R.id.more)
        View more;

        public @BindView(R.id.voice_comment)
        View voiceCommentLayout;

        public @BindView(R.id.btnPlay)
        ImageButton playBtn;

        public @BindView(R.id.txtSongTime)
        TextView songTime;

        public @BindView(R.id.sBar)
        SeekBar songPrgs;

        public @BindView(R.id.progressPlayer)
        ProgressBar progressReply;

        /**
         * Created only for voice replies in setData. For other reply types it is null, as the
         * player from a previous bind is released in setData.
         */
        private MediaPlayer mPlayer;
        /**
         * isPrepared becomes true only in onPrepared, and the play branch refuses to start before
         * then. oTime is a once-per-bind flag for setting the seek bar's max. sTime is the current
         * position and eTime the duration, both in milliseconds.
         */
        private boolean isPlaying = false;
        private boolean isPrepared = false;
        private int oTime = 0, sTime = 0, eTime = 0;
        /**
         * Created with no Looper argument, this handler binds to the thread that creates the
         * holder, which is the UI thread RecyclerView uses for onCreateViewHolder. The polling
         * runnable and every callback removal go through it.
         */
        private Handler hdlr = new Handler();
        public @BindView(R.id.photo_comment)
        ImageView photoComment;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Set once per holder, so it acts on whichever player the latest setData created. For
            // non-voice replies, isPlaying and isPrepared are both false, so a click returns
            // before the null player is touched.
            playBtn.setOnClickListener(v -> {
                if (isPlaying) {
                    mPlayer.pause();
                    // Passing null removes every pending runnable on this handler, which stops the
                    // 100 ms position polling.
                    hdlr.removeCallbacksAndMessages(null);
                    isPlaying = false;
                    playBtn.setImageResource(android.R.drawable.ic_media_play);
                }
                else {
                    if (!isPrepared) return;
                    playBtn.setImageResource(android.R.drawable.ic_media_pause);
                    isPlaying = true;
                    mPlayer.start();
                    // Playback waits for onPrepared, so eTime holds the duration when the seek
                    // bar max is set.
                    sTime = mPlayer.getCurrentPosition();
                    // oTime is reset to 0 only in setData, so after a completion and a replay the
                    // max set on the first start is kept.
                    if (oTime == 0) {
                        songPrgs.setMax(eTime);
                        oTime =1;
                    }
                    songPrgs.setProgress(sTime);
                    // Polls the position every 100 ms. Pause, completion and rebinding remove
                    // the callback.
                    hdlr.postDelayed(new Runnable() {
                        public void run() {
                            sTime = mPlayer.getCurrentPosition();
                            // Example: sTime 75000 ms gives 1 minute and 75 - 60 = 15 seconds,
                            // shown as 1:15.
                            songTime.setText(String.format("%d:%d",
                                    TimeUnit.MILLISECONDS.toMinutes(sTime),
                                    TimeUnit.MILLISECONDS.toSeconds(sTime) -
                                            TimeUnit.MINUTES.toSeconds
                                                    (TimeUnit.MILLISECONDS.toMinutes(sTime))
                            ));
                            songPrgs.setProgress(sTime);
                            // Reposting itself keeps the loop running until the handler's
                            // callbacks are removed.
                            hdlr.postDelayed(this, 100);
                        }
                    }, 100);

                }
            });
        }

        @OnClick(R.id.dislike_comment_txt)
        public void dislike(){

            // getDisLikeComment returns a boxed Boolean; it is compared with Boolean.TRUE, so a
            // null flag counts as false.
            if (Boolean.TRUE.equals(reply.getDisLikeComment())){

                // Toggling off clears the flag and subtracts one from the count string, which must
                // parse as an integer.
                reply.setDisLikeComment(false);
                reply.getStatistics().setDisLike((Integer.parseInt(reply.getStatistics().getDisLike()) - 1) +"");

            }else {

                // Toggling on also clears an existing like. Example: dislike 3, like 5, liked
                // becomes dislike 4, like 4, not liked.
                reply.setDisLikeComment(true);
                reply.getStatistics().setDisLike((Integer.parseInt(reply.getStatistics().getDisLike())+1)+"");

                if (Boolean.TRUE.equals(reply.getLikeComment())){

                    reply.setLikeComment(false);
                    reply.getStatistics().setLike((Integer.parseInt(reply.getStatistics().getLike()) -1 )+"");
                }
            }

            // The server is sent "disLike" both when a dislike is added and when it is removed.
            // The local change above comes first, and handleLikeDisLike then redraws colours and
            // counts from it.
            communicator.likeCommentAndReply(reply.getId(),currentUser.getId(),reply.getUserId(),"disLike");
            handleLikeDisLike();

        }

        @OnClick(R.id.edite_btn)
        public void edite_btn(){

            // Swaps the button for the progress bar while the edit is sent. The rebind triggered
            // by notifyItemChanged restores both through setData.
            edite_btn.setVisibility(View.GONE);
            edite_progress_bar.setVisibility(View.VISIBLE);

            // Sends the new text along with the adapter position and the ids that locate the
            // reply. It then writes the same text into the local list before the rebind, so the
            // row shows it straight away.
            communicator.editComment(getPosition(), reply.getId(), edite_edt.getText().toString(), postId,commentId);
            comments.get(getPosition()).setDescription(edite_edt.getText().toString());

            // The rebind also empties edite_edt and hides edite_lyt, because setData resets both.
            notifyItemChanged(getPosition());
        }

        /**
         * Redraws label colours and counters from the reply's current flags and statistics. It
         * runs on every bind and after each like or dislike.
         */
        public void handleLikeDisLike(){

            // Each true flag also forces the other label to the default colour. At most one label
            // ends up in the primary colour, and when both flags are true the dislike label wins.
            if (reply.getLikeComment() != null && reply.getLikeComment()){
                like_comment_txt.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                dislike_comment_txt.setTextColor(context.getResources().getColor(R.color.default_text_color));
            }else {
                like_comment_txt.setTextColor(context.getResources().getColor(R.color.default_text_color));
            }

            if (reply.getDisLikeComment() != null && reply.getDisLikeComment()){
                dislike_comment_txt.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                like_comment_txt.setTextColor(context.getResources().getColor(R.color.default_text_color));
            }else {
                dislike_comment_txt.setTextColor(context.getResources().getColor(R.color.default_text_color));
            }

            try {
                // A count that is null or the string "0" hides its counter; any other string is
                // shown as it is.
                if (reply.getStatistics().getLike() != null && !reply.getStatistics().getLike().equals("0")){

                    statistic_comment_like_lyt.setVisibility(View.VISIBLE);
                    like_count_txt.setText(reply.getStatistics().getLike());

                }else {
                    statistic_comment_like_lyt.setVisibility(View.GONE);
                }

                if (reply.getStatistics().getDisLike() != null && !reply.getStatistics().getDisLike().equals("0")){

                    statistic_comment_dislike_lyt.setVisibility(View.VISIBLE);
                    dislike_count_txt.setText(reply.getStatistics().getDisLike());

                }else {
                    statistic_comment_dislike_lyt.setVisibility(View.GONE);
                }
            }catch (NullPointerException e){
                statistic_comment_like_lyt.setVisibility(View.GONE);
                statistic_comment_dislike_lyt.setVisibility(View.GONE);
            }

        }

        @OnClick(R.id.like_comment_txt)
        public void like(){

            // Mirrors dislike: toggles the like flag and adjusts its count by one. Adding a like
            // also removes an existing dislike and lowers that count.
            if (Boolean.TRUE.equals(reply.getLikeComment())){

                reply.setLikeComment(false);
                reply.getStatistics().setLike((Integer.parseInt(reply.getStatistics().getLike())-1)+"");

            }else {

                reply.setLikeComment(true);
                reply.getStatistics().setLike((Integer.parseInt(reply.getStatistics().getLike())+1)+"");

                if (Boolean.TRUE.equals(reply.getDisLikeComment())){

                    reply.getStatistics().setDisLike((Integer.parseInt(reply.getStatistics().getDisLike()) - 1) + "");
                    reply.setDisLikeComment(false);

                }
            }

            // Sends "like" whether the like was added or removed.
            communicator.likeCommentAndReply(reply.getId(),currentUser.getId(),reply.getUserId(),"like");
            handleLikeDisLike();

        }

        @OnClick(R.id.more)
        public void more(){

            // The menu is anchored to the more view. The user's own replies get edit and delete,
            // except voice replies, which get delete only. Other users' replies get delete when
            // isOwner is true and report otherwise.
            PopupMenu popup = new PopupMenu(context, more);
            MenuInflater inflater = popup.getMenuInflater();
            if (isOwner){
                if (reply.getUserId().equals(currentUser.getId())){
                    if (reply.getType() != null && reply.getType().equals("voice")){
                        inflater.inflate(R.menu.delete, popup.getMenu());
                    }else
                        inflater.inflate(R.menu.edite_delete, popup.getMenu());
                }
                else
                    inflater.inflate(R.menu.delete, popup.getMenu());
            }else if (reply.getUserId().equals(currentUser.getId())) {
                if (reply.getType() != null && reply.getType().equals("voice")){
                    inflater.inflate(R.menu.delete, popup.getMenu());
                }else
                inflater.inflate(R.menu.edite_delete,popup.getMenu());
            }
            else
                inflater.inflate(R.menu.report, popup.getMenu());

            // The listener receives the holder, so it can read reply and reach the adapter through
            // it.
            popup.setOnMenuItemClickListener(new ReplyPopupMenuListener(this));
            popup.show();
        }

        @OnClick(R.id.reply)
        public void reply(){

            // Passes the parent id and both user ids to the comment communicator. The reply's user
            // name is passed twice, in the first and last positions.
            communicator.showReplyToUser(new ReplyToUserModel(reply.getUserName(),currentUser.getId(),
                    reply.getUserId(),reply.getParent(),reply.getUserName()));

        }

        public void setData(Replay replay) {

            // The holder is reused across rows, so per-row state is reset before filling: pending
            // polling, the previous player, the flags, the timers and the play icon.
            this.reply = replay;

            // Callbacks are removed before release so the polling runnable cannot call
            // getCurrentPosition on a released player.
            hdlr.removeCallbacksAndMessages(null);
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }
            isPlaying = false;
            isPrepared = false;
            oTime = 0;
            sTime = 0;
            eTime = 0;
            playBtn.setImageResource(android.R.drawable.ic_media_play);

            // When an image name is present, it is loaded from the comment upload path, with a
            // loader placeholder and a fallback image on error. Tapping the image is handled by
            // ReplyImageClickListener.
            if (replay.getImage() != null && !replay.getImage().equals("")){

                Glide
                        .with(context)
                        .load(new StringBuilder("https://social.example/api/uploads/comments/").append(replay.getImage()).toString())
                        .placeholder(R.drawable.loader)
                        .error(R.drawable.thumb_not_available)
                        .into(photoComment);
                photoComment.setVisibility(View.VISIBLE);
                photoComment.setOnClickListener(new ReplyImageClickListener(this,replay));
            }else {
                photoComment.setVisibility(View.GONE);
            }
            // A single-space description marks a reply with no text. comment_content is made
            // visible again in other cases, so a recycled row shows its text.
            if (replay.getDescription().equals(" ")){
                comment_content.setVisibility(View.GONE);
            } else {
                comment_content.setVisibility(View.VISIBLE);
            }
            // Clears any text typed into the edit field during the row's earlier use.
            edite_edt.setText("");
            if (replay.getType() != null && replay.getType().equals("voice")) {
                // For voice replies the description holds the audio file name rather than text. A
                // new player is made on each bind; the old one was released above.
                mPlayer = new MediaPlayer();
                comment_content.setVisibility(View.GONE);
                voiceCommentLayout.setVisibility(View.VISIBLE);
                try {
                    mPlayer.setDataSource("https://social.example/api/uploads/comments/"+replay.getDescription());
                    // Preparation runs asynchronously, so the play button does nothing until
                    // onPrepared sets isPrepared, hides the spinner and shows the duration.
                    mPlayer.prepareAsync();
                    mPlayer.setOnPreparedListener((mediaPlayer -> {
                        songTime.setVisibility(View.VISIBLE);
                        progressReply.setVisibility(View.GONE);
                        isPrepared = true;

                        eTime = mPlayer.getDuration();
                        songTime.setText(String.format("%d:%d",
                                TimeUnit.MILLISECONDS.toMinutes(eTime),
                                TimeUnit.MILLISECONDS.toSeconds(eTime) -
                                        TimeUnit.MINUTES.toSeconds
                                                (TimeUnit.MILLISECONDS.toMinutes(eTime))
                        ));
                    }));
                    // On completion, polling stops, the player rewinds to 0 and the label returns
                    // to the full duration; for example, 130000 ms shows 2:10.
                    mPlayer.setOnCompletionListener((mediaPlayer -> {
                        isPlaying = false;
                        hdlr.removeCallbacksAndMessages(null);
                        playBtn.setImageResource(android.R.drawable.ic_media_play);
                        mPlayer.seekTo(0);

                        eTime = mPlayer.getDuration();
                        songTime.setText(String.format("%d:%d",
                                TimeUnit.MILLISECONDS.toMinutes(eTime),
                                TimeUnit.MILLISECONDS.toSeconds(eTime) -
                                        TimeUnit.MINUTES.toSeconds
                                                (TimeUnit.MILLISECONDS.toMinutes(eTime))
                        ));
                    }));
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else {
                voiceCommentLayout.setVisibility(View.GONE);
            }

            // Every bind hides the edit area and returns the edit button and spinner to their idle
            // state.
            edite_lyt.setVisibility(View.GONE);
            edite_btn.setVisibility(View.VISIBLE);
            edite_progress_bar.setVisibility(View.GONE);

            // A null or empty avatar name falls back to the bundled no-avatar image.
            if (replay.getAvatar() != null && !TextUtils.isEmpty(replay.getAvatar()))
                Picasso.get()
                        .load(new StringBuilder("https://social.example/api/uploads/avatars/thumbs/").append(replay.getAvatar()).toString())
                        .into(user_img);
            else
                Picasso.get().load(R.drawable.noavatar).into(user_img);

            user_name.setText(replay.getUserName());

            // The date string is parsed with the pattern yyyy-MM-dd kk:mm:ss and shown as relative
            // time in the app's language. On a parse failure, date_added keeps its previous text.
            PrettyTime p = new PrettyTime(new Locale(Utilities.getLang(context)));
            try {
                date_added.setText(p.format(new SimpleDateFormat("yyyy-MM-dd kk:mm:ss").parse(replay.getDateAdded())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The description is rendered as HTML. For voice replies the view holding it has
            // already been hidden above.
            comment_content.setText(Html.fromHtml(replay.getDescription()));

            handleLikeDisLike();

            // Both listeners get the holder and the reply bound now, so they are rebuilt on every
            // bind.
            user_img.setOnClickListener(new ReplyUserClickListener(this,replay));
            user_name.setOnClickListener(new ReplyProfileClickListener(this,replay));

        }

        @OnClick(R.id.statistic_comment_dislike_lyt)
        public void statistic_comment_dislike_lyt(){

            // Forwards the reply id, "disLike" and "comment" to the host chosen by current. If
            // that host reference is null, the NullPointerException is printed rather than thrown.
            try {
                switch(current) {
                    case "video":
                        view.reportMemberLis(reply.getId(),"disLike","comment");
                        break;
                    case "home":
                        hCommunicator.reportMemberLis(reply.getId(),"disLike","comment");
                        break;
                    case "profile":
                        pCommunicator.reportMemberLis(reply.getId(),"disLike","comment");
                        break;
                    case "shop":
                        shopCommunicator.reportMemberLis(reply.getId(),"disLike","comment");
                        break;
                    case "service":
                        servicesViewFragment.reportMemberLis(reply.getId(),"disLike","comment");
                        break;
                    case "settings":
                        settingsView.reportMemberLis(reply.getId(),"disLike","comment");
                        break;
                        case "messages":
                        messagesFragment.reportMemberLis(reply.getId(),"disLike","comment");
                        break;
                    default:
                        break;
                }
            }catch (NullPointerException e){
                e.printStackTrace();
            }

        }

        @OnClick(R.id.statistic_comment_like_lyt)
        public void statistic_comment_like_lyt(){

            // Same dispatch, sending "like". Here only the profile call is wrapped in a try, and
            // an exception from it is printed.
            switch(current) {
                case "video":
                    view.reportMemberLis(reply.getId(),"like","comment");
                    break;
                case "home":
                    hCommunicator.reportMemberLis(reply.getId(),"like","comment");
                    break;
                case "profile":
                    try {
                        pCommunicator.reportMemberLis(reply.getId(), "like", "comment");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                case "shop":
                    shopCommunicator.reportMemberLis(reply.getId(),"like","comment");
                    break;
                case "service":
                    servicesViewFragment.reportMemberLis(reply.getId(),"like","comment");
                    break;
                case "settings":
                    settingsView.reportMemberLis(reply.getId(),"like","comment");
                    break;
                case "messages":
                    messagesFragment.reportMemberLis(reply.getId(),"like","comment");
                    break;
                default:
                    break;
            }

        }

    }
}
