/*
 * Binds one post into a RecyclerView card: the video area, the post counters, a preview of the
 * newest comment and its newest reply, and a comment composer that sends text, a picked photo or a
 * recorded voice clip. The constructor looks up the views once, and onBind fills them from a
 * Datum, rebuilds the two MediaPlayers and creates a VideosPresenter that is handed this holder as
 * its VideosContractor.holder. The callbacks here, such as addingCommentResult, likeResult,
 * topResult and the delete and edit results, update both the views and the bound Datum, so a later
 * rebind shows the same state. The comment player, the reply player and the video are kept
 * exclusive: starting one clip pauses the other clip and calls view.pauseVideo. Voice recording
 * runs startRecord, then recordFunc, then setupMediaRecorder; a later send button press stops the
 * recording and uploads it.
 */
package co.ixdevia.itop.ui.main.videos;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.ui.videos.actions.CallClickListener;
import app.ui.videos.actions.ChatWithUserClickListener;
import app.ui.videos.actions.PostMenuListener;
import app.ui.videos.actions.PromotionClickListener;
import app.ui.videos.actions.ShowMoreClickListener;
import app.ui.videos.actions.ShowMoreTapListener;
import app.ui.videos.actions.VideoMenuItemListener;
import app.ui.videos.actions.VideoPlayerMenuListener;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Local.UserCached.UserData;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.ui.main.videos.model.Comment;
import co.ixdevia.itop.ui.main.videos.model.Datum;
import co.ixdevia.itop.ui.main.videos.model.Reply;
import co.ixdevia.itop.ui.promotion.PromotionSetupActivity;
import co.ixdevia.itop.ui.report.ReportActivity;
import co.ixdevia.itop.ui.share.ShareActivity;
import co.ixdevia.itop.utilities.URIPathHelper;
import co.ixdevia.itop.utilities.Utilities;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.exoplayer2.ui.PlayerControlView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.ponnamkarthik.richlinkpreview.RichLinkViewTelegram;
import io.github.ponnamkarthik.richlinkpreview.ViewListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.ocpsoft.prettytime.PrettyTime;

public class VideoPlayerViewHolder extends RecyclerView.ViewHolder implements VideosContractor.holder,
        ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Static, so one shown/hidden flag for the player controls is shared by every holder: a tap in
     * one card decides whether the next tap in any card hides or shows.
     */
    private static boolean isControlShowed = true;
    /**
     * Sentinel for oTime and oTimeReply. While they equal 0, the first play press sets the seek
     * bar maximum to the clip duration, and then they are set to 1.
     */
    public static final int defaultValue = 0;
    /**
     * Request code for the combined storage and microphone request made in startRecord;
     * onRequestPermissionsResult matches on it to start recording.
     */
    private static final int STORAGE_PERMISSION_CODE = 1000;
    /**
     * Request code for the CALL_PHONE request made in callIntent; a grant under this code runs
     * callIntent again.
     */
    private static final int CALL_PERMISSION_CODE = 1052;
    public ImageView volumeControl;
    public ImageButton fullscreenButton;
    public ProgressBar progressBar;
    public LinearLayout likesLayout;
    public LinearLayout topListLayout;
    public View rootView;
    public PlayerControlView playerControls;
    public ImageButton playButton;
    public ImageButton pauseButton;
    public FrameLayout mediaContainer;
    public ImageView thumbnail;
    public TextView userName;
    public ImageView trustedPostVideoImage;
    public TextView promotionAds;
    public TextView paymentMethod;
    public TextView serviceName;
    public TextView postTime;
    public TextView addressLocation;
    public TextView likeStatText;
    public TextView topStatText;
    public TextView viewsText;
    public TextView commentStatText;
    public ReadMoreTextView contentText;
    public CircleImageView userImage;
    public CircleImageView commentOwnerImage;
    public EditText commentEdit;
    public ImageView photoCommentImage;
    public ImageView photoReplyImage;
    public ImageButton sendButton;
    public LinearLayout likeLayout;
    public LinearLayout topLayout;
    public LinearLayout serviceHeaderLayout;
    public LinearLayout shareLayout;
    public TextView likeText;
    public TextView topText;
    public ImageView heartIcon;
    public ImageView topIcon;
    public ImageButton callButton;
    public ImageButton chatButton;
    public TextView showMoreText;
    public RelativeLayout commentLayout;
    public RelativeLayout replyLayout;
    public RelativeLayout communicateLayout;
    public CircleImageView commentUserImage;
    public ImageView trustedImage;
    public TextView commentContent;
    public TextView commentDateAdded;
    public TextView commentUserName;
    public ImageView commentMoreButton;
    public CircleImageView replyUserImage;
    public TextView replyUserName;
    public TextView replyContent;
    public TextView replyDateAdded;
    public ImageView replyMoreButton;
    public ImageView trustedReplyImage;
    public LinearLayout editCommentLayout;
    public EditText editCommentText;
    public ImageButton editCommentButton;
    public ImageView ownedMoreButton;
    public ImageView promotionImage;
    public LinearLayout editReplyLayout;
    public EditText editReplyText;
    public ImageButton editReplyButton;
    @BindView(R.id.privacy)
    public ImageView privacy;
    @BindView(R.id.voice_btn)
    public ImageButton voice;
    @BindView(R.id.cancel_voice_btn)
    public TextView cancelVoice;
    @BindView(R.id.cmTimer)
    public Chronometer chronometer;
    @BindView(R.id.voiceLayout)
    public RelativeLayout voiceLayout;
    /**
     * Replaced on each bind with the caller's RequestManager; only the video thumbnail is loaded
     * through it, and the other images go through Glide.with(context).
     */
    public RequestManager requestManager;
    /**
     * Replaced on each bind. Toasts, Glide loads, permission checks and intents all use it, and
     * permission requests cast it to Activity, so it has to be an Activity.
     */
    private Context context;
    private final RelativeLayout photoCommentLayout;
    private final ImageView currentPhotoComment;
    private ImageButton uploadImage;
    /**
     * Signed-in user, read again from UserData on each bind. Its id decides ownership of the post,
     * the comment and the reply, and its avatar is shown next to the composer.
     */
    private Data userData;
    private final RichLinkViewTelegram richLinkView;
    /**
     * A new recorder is built by setupMediaRecorder for each recording; the send button or
     * stopRecord stops it.
     */
    private MediaRecorder mediaRecorder;
    /**
     * True from recordFunc until the clip is sent or cancelled, or until text is typed. The send
     * button checks it to choose the voice upload branch.
     */
    private boolean isRecording = false;
    /**
     * Output file of the current recording. setupMediaRecorder writes to it, and the send branch
     * reads it back to build the upload body.
     */
    private String recordPath;
    private String commentStr;
    /**
     * Post from the latest bind. Listeners set once in the constructor read it when clicked, so
     * they always act on the current post.
     */
    private Datum mediaObject;
    private TextView songTime;
    private SeekBar songPrgs;
    private ImageButton playbtn;
    private MediaPlayer mPlayer;
    private boolean isPlaying = false;
    /**
     * For the comment clip, oTime is the first-play flag, sTime the last position read and eTime
     * the duration, both in milliseconds.
     */
    private int oTime = 0, sTime = 0, eTime = 0;
    /**
     * Handler() attaches to the looper of the thread that builds the holder; it runs the 100 ms
     * progress ticker for the comment clip.
     */
    private Handler hdlr = new Handler();
    private ProgressBar commentProgress;
    private SeekBar songPrgsReply;
    private TextView songTimeReply;
    private ImageButton playReplybtn;
    private ProgressBar replyProgress;
    private View voiceReplyLayout;
    private View voiceCommentLayout;
    private MediaPlayer mPlayerReply;
    private boolean isPlayingReply = false;
    /**
     * Same roles as oTime, sTime and eTime, for the reply clip.
     */
    private int oTimeReply = 0, sTimeReply = 0, eTimeReply = 0;
    private Handler hdlrReply = new Handler();
    /**
     * Last element of the post's comments, which is the one previewed; the comment menu, edit and
     * delete paths act on it.
     */
    private Comment lastCommentObj;
    /**
     * Last element of lastCommentObj's replies, the previewed reply; the reply menu, edit and
     * delete paths act on it.
     */
    private Reply lastReplyObj;
    /**
     * Created again on every bind with the current context, user data and view, so its callbacks
     * reach this holder with fresh state.
     */
    private VideosContractor.presenter presenter;
    private VideosContractor.view view;
    private String postType;
    /**
     * Set by checkMinePostAndOpenedComunication on each bind; the comment menu reads it to decide
     * whether another user's comment may be deleted.
     */
    private boolean minepost;

    /**
     * Resolves every view once per holder. Listeners that need bound data read mediaObject and
     * view only when clicked, so they stay valid across rebinds.
     */
    public VideoPlayerViewHolder(@NonNull View itemView) {
        super(itemView);
        // Besides the @BindView fields, this wires the @OnClick methods removeImg, startRecord and
        // stopRecord to their buttons.
        ButterKnife.bind(this, itemView);
        rootView = itemView;
        mediaContainer = itemView.findViewById(R.id.media_container);
        thumbnail = itemView.findViewById(R.id.thumbnail);
        photoCommentLayout = itemView.findViewById(R.id.photo_comment_layout);
        progressBar = itemView.findViewById(R.id.progressBar);
        richLinkView = itemView.findViewById(R.id.richLinkView);
        volumeControl = itemView.findViewById(R.id.volume_control);
        playerControls = itemView.findViewById(R.id.controls);
        fullscreenButton = itemView.findViewById(R.id.exo_fullscreen_button);
        playButton = itemView.findViewById(R.id.exo_play);
        pauseButton = itemView.findViewById(R.id.exo_pause);
        uploadImage = itemView.findViewById(R.id.image_btn);
        currentPhotoComment = itemView.findViewById(R.id.current_photo_comment);
        likesLayout = itemView.findViewById(R.id.likest);
        topListLayout = itemView.findViewById(R.id.top_list);
        // Each lambda reads the view and mediaObject fields at click time, so it follows whichever
        // post was bound last.
        likesLayout.setOnClickListener(v -> view.getlikes(mediaObject.getId()));
        topListLayout.setOnClickListener(v -> view.getTops(mediaObject.getId()));
        // pickImage receives the post id and the adapter position read at click time, which ties
        // the picked image to this card.
        uploadImage.setOnClickListener(v -> view.pickImage(mediaObject.getId(), getPosition()));
        userName = itemView.findViewById(R.id.user_name);
        trustedPostVideoImage = itemView.findViewById(R.id.trusted_post_video);
        promotionAds = itemView.findViewById(R.id.promotion_ads);
        postTime = itemView.findViewById(R.id.post_time);
        addressLocation = itemView.findViewById(R.id.address_location);
        paymentMethod = itemView.findViewById(R.id.payment_method);
        serviceName = itemView.findViewById(R.id.service_name);
        likeStatText = itemView.findViewById(R.id.like_st_txt);
        topStatText = itemView.findViewById(R.id.top_st_txt);
        viewsText = itemView.findViewById(R.id.views_txt);
        commentStatText = itemView.findViewById(R.id.comment_st_txt);
        contentText = itemView.findViewById(R.id.content_text);
        userImage = itemView.findViewById(R.id.user_img);
        commentOwnerImage = itemView.findViewById(R.id.comment_owner_img);
        commentEdit = itemView.findViewById(R.id.comment_edt);
        photoCommentImage = itemView.findViewById(R.id.photo_comment);
        photoReplyImage = itemView.findViewById(R.id.photo_reply);
        sendButton = itemView.findViewById(R.id.send_btn);
        likeLayout = itemView.findViewById(R.id.like_layout);
        topLayout = itemView.findViewById(R.id.top_layout);
        shareLayout = itemView.findViewById(R.id.share_layout);
        shareLayout.setOnClickListener(v -> sharePost());
        serviceHeaderLayout = itemView.findViewById(R.id.service_header_lyt);
        likeText = itemView.findViewById(R.id.like_txt);
        topText = itemView.findViewById(R.id.top_txt);
        heartIcon = itemView.findViewById(R.id.heart_icon);
        topIcon = itemView.findViewById(R.id.top_icon);
        callButton = itemView.findViewById(R.id.call);
        chatButton = itemView.findViewById(R.id.chat);
        showMoreText = itemView.findViewById(R.id.showmore);
        commentLayout = itemView.findViewById(R.id.comment_layout);
        replyLayout = itemView.findViewById(R.id.reply_lyt);
        communicateLayout = itemView.findViewById(R.id.communicate_lyt);
        commentUserImage = itemView.findViewById(R.id.comment_user_img);
        trustedImage = itemView.findViewById(R.id.trusted);
        commentContent = itemView.findViewById(R.id.comment_content);
        commentDateAdded = itemView.findViewById(R.id.comment_date_added);
        commentUserName = itemView.findViewById(R.id.comment_user_name);
        commentMoreButton = itemView.findViewById(R.id.more);
        replyUserImage = itemView.findViewById(R.id.reply_user_img);
        replyUserName = itemView.findViewById(R.id.reply_user_name);
        replyContent = itemView.findViewById(R.id.reply_content);
        replyDateAdded = itemView.findViewById(R.id.reply_date_added);
        replyMoreButton = itemView.findViewById(R.id.moreReply);
        trustedReplyImage = itemView.findViewById(R.id.trusted_reply);
        editCommentLayout = itemView.findViewById(R.id.edit_lyt);
        editCommentText = itemView.findViewById(R.id.edit_edt);
        editCommentButton = itemView.findViewById(R.id.edit_btn);
        ownedMoreButton = itemView.findViewById(R.id.moreOwned);
        promotionImage = itemView.findViewById(R.id.promotion);
        editReplyLayout = itemView.findViewById(R.id.edit_reply_lyt);
        editReplyText = itemView.findViewById(R.id.edit_reply_edt);
        editReplyButton = itemView.findViewById(R.id.edit_reply_btn);
        // The voice comment and voice reply layouts reuse the same ids (btnPlay, txtSongTime,
        // sBar, progressPlayer). The lookups are therefore scoped to each sublayout;
        // itemView.findViewById would return the first match for both.
        voiceCommentLayout = commentLayout.findViewById(R.id.voice_comment);
        playbtn = voiceCommentLayout.findViewById(R.id.btnPlay);
        songTime = voiceCommentLayout.findViewById(R.id.txtSongTime);
        songPrgs = voiceCommentLayout.findViewById(R.id.sBar);
        commentProgress = voiceCommentLayout.findViewById(R.id.progressPlayer);
        voiceReplyLayout = replyLayout.findViewById(R.id.voice_reply);
        playReplybtn = voiceReplyLayout.findViewById(R.id.btnPlay);
        songTimeReply = voiceReplyLayout.findViewById(R.id.txtSongTime);
        replyProgress = voiceReplyLayout.findViewById(R.id.progressPlayer);
        songPrgsReply = voiceReplyLayout.findViewById(R.id.sBar);

    }

    /**
     * Fills the card from post and rewires its listeners. The order matters: view, context,
     * userData and the presenter are assigned first, because setLikeLayout, setTopLayout,
     * checkMinePostAndOpenedComunication and the listeners all read them. Every view that can be
     * hidden is given an explicit visibility on each path, so a recycled card does not keep the
     * previous post's layout.
     */
    @SuppressLint("DefaultLocale")
    public void onBind(Datum post, RequestManager requestManager, Context context, VideosContractor.view view) {
        this.view = view;
        this.requestManager = requestManager;
        this.mediaObject = post;
        userData = UserData.RetrieveUserData(context);
        this.context = context;
        // Storing the holder as the root view's tag lets code that has only the item view reach
        // this holder through getTag.
        rootView.setTag(this);
        // A new MediaPlayer pair is created on every bind, after the previous instances are
        // released. Each bind can then call setDataSource on an idle player.
        if (mPlayer != null) {
            mPlayer.release();
        }
        if (mPlayerReply != null) {
            mPlayerReply.release();
        }
        // Flags and queued ticks from the previous post are cleared, so no old ticker keeps moving
        // this card's seek bars after the players are replaced.
        isPlaying = false;
        isPlayingReply = false;
        hdlr.removeCallbacksAndMessages(null);
        hdlrReply.removeCallbacksAndMessages(null);
        // Both buttons return to the play icon to match the reset flags.
        playbtn.setImageResource(android.R.drawable.ic_media_play);
        playReplybtn.setImageResource(android.R.drawable.ic_media_play);
        mPlayer = new MediaPlayer();
        mPlayerReply = new MediaPlayer();
        // The presenter receives this holder as its VideosContractor.holder, which is how its
        // result callbacks reach the methods below.
        presenter = new VideosPresenter(this, context, userData, view);

        // Trusted is a string flag. Only the exact value "true" shows the badge, and any other
        // value hides it.
        if (post.getTrusted().equals("true")) {
            trustedPostVideoImage.setVisibility(View.VISIBLE);
        } else {
            trustedPostVideoImage.setVisibility(View.GONE);
        }

        // Only non-public posts change the privacy icon.
        if (!post.getPrivacy().equals("public")) {
            privacy.setImageResource(R.drawable.home_type_ic);
        }

        userName.setText(post.getUserName());

        // Parses the server timestamp with pattern yyyy-MM-dd kk:mm:ss, where kk counts hours 1 to
        // 24, and shows it as a relative phrase in the app language. If parsing fails, the trace
        // is printed and the label keeps its old text.
        PrettyTime prettyTime = new PrettyTime(new Locale(Utilities.getLang(context)));
        try {
            postTime.setText(prettyTime.format(new SimpleDateFormat("yyyy-MM-dd kk:mm:ss").parse(post.getDateAdded())));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Three cases. An empty description hides the text. A description that as a whole passes
        // isLink is shown as a rich link preview instead of text. Anything else is rendered as
        // HTML.
        if (post.getDescription().equals("")) {
            contentText.setVisibility(View.GONE);
        } else {
            if (isLink(post.getDescription())) {
                richLinkView.setVisibility(View.VISIBLE);
                contentText.setVisibility(View.GONE);
                richLinkView.setLink(post.getDescription(), new ViewListener() {
                    @Override
                    public void onSuccess(boolean status) {
                        Log.d("MAS", "onSuccess: " + status);
                    }

                    @Override
                    public void onError(Exception e) {
                        Log.d("MAS", "onError: " + e.getMessage());
                    }
                });
            } else {
                richLinkView.setVisibility(View.GONE);
                contentText.setVisibility(View.VISIBLE);
                contentText.setText(Html.fromHtml(post.getDescription()));
            }
        }
        // INVISIBLE rather than GONE keeps the address slot's space, so the header layout does not
        // shift when there is no address.
        if (post.getPostAddress() != null && !post.getPostAddress().equals("")) {
            addressLocation.setText(post.getPostAddress());
            addressLocation.setVisibility(View.VISIBLE);
        } else {
            addressLocation.setVisibility(View.INVISIBLE);
        }
        // The counters are the server's strings as given; likeResult, topResult and
        // addingCommentResult later parse these labels back to int to change them.
        likeStatText.setText(post.getStatistics().getLike());
        topStatText.setText(post.getStatistics().getTop());
        viewsText.setText(post.getViews());
        commentStatText.setText(post.getStatistics().getCommentCount());

        // The thumbnail is loaded from the post's video name through the caller's RequestManager.
        this.requestManager
                .load("https://media.example/api/uploads/posts/" + post.getVideoName())
                .into(thumbnail);

        // Both avatar loads skip the disk and memory caches, so each bind fetches the image again
        // and a replaced avatar under the same file name shows up. A loader placeholder shows
        // while loading and noavatar on error.
        Glide.with(context)
                .load("https://media.example/api/uploads/avatars/thumbs/" + post.getAvatar())
                .centerCrop()
                .placeholder(R.drawable.loader)
                .error(R.drawable.noavatar)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(userImage);

        Glide.with(context)
                .load("https://media.example/api/uploads/avatars/thumbs/" + userData.getAvatar())
                .centerCrop()
                .placeholder(R.drawable.loader)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .error(R.drawable.noavatar)
                .into(commentOwnerImage);

        // getPromotionPost is checked for null before it is unboxed, so a post without the flag
        // hides the promotion label instead of throwing.
        if (post.getPromotionPost() != null && post.getPromotionPost()) {
            promotionAds.setVisibility(View.VISIBLE);
        } else {
            promotionAds.setVisibility(View.GONE);
        }

        // Swaps the composer's buttons: with empty text and no pending photo the mic button shows,
        // otherwise the send button shows. Typing also clears isRecording, so a later send takes
        // the text branch.
        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().isEmpty() && post.getPhotoComment() == null) {
                    sendButton.setVisibility(View.INVISIBLE);
                    voice.setVisibility(View.VISIBLE);
                } else {
                    sendButton.setVisibility(View.VISIBLE);
                    voice.setVisibility(View.INVISIBLE);
                    isRecording = false;
                }
            }
        });
        setLikeLayout(post.getLikePost());
        setTopLayout(post.isTopPost());

        // The service header shows only when serviceId is neither null nor "0". Inside it, a null
        // price hides the payment label, a price of "0" shows the free string, and any other price
        // shows its text.
        if (post.getServiceId() != null && !post.getServiceId().equals("0")) {
            serviceHeaderLayout.setVisibility(View.VISIBLE);
            if (post.getPrice() != null) {
                paymentMethod.setVisibility(View.VISIBLE);
                if (!post.getPrice().equals("0")) {
                    paymentMethod.setText(post.getPrice().toString());

                } else {
                    paymentMethod.setText(context.getString(R.string.free));
                }
            } else {
                paymentMethod.setVisibility(View.INVISIBLE);
            }
            if (post.getSerName() != null && !post.getSerName().equals("")) {
                serviceName.setVisibility(View.VISIBLE);
                serviceName.setText(post.getSerName());
            } else {
                serviceName.setVisibility(View.GONE);
            }
        } else {
            serviceHeaderLayout.setVisibility(View.GONE);
        }

        // Both buttons check connectivity and then call presenter.likeDislike with "top" or
        // "like"; the holder's topResult and likeResult adjust the counters and styles.
        topLayout.setOnClickListener(v -> {
            if (Utilities.checkNetworkConnection(context)) {
                presenter.likeDislike(post, "top");
            } else {
                Toast.makeText(context, R.string.no_connection, Toast.LENGTH_LONG).show();
            }
        });
        likeLayout.setOnClickListener(v -> {
            if (Utilities.checkNetworkConnection(context)) {
                presenter.likeDislike(post, "like");
            } else {
                Toast.makeText(context, R.string.no_connection, Toast.LENGTH_LONG).show();
            }
        });

        // Three branches, checked in order. Text or a pending photo sends a text comment; an
        // active recording is stopped and uploaded; otherwise the user is asked to write
        // something. A photo-only comment sends a single space as its description, with the post's
        // image name as the attachment.
        sendButton.setOnClickListener(v -> {
            if (!commentEdit.getText().toString().isEmpty() || post.getPhotoComment() != null) {
                commentStr = commentEdit.getText().toString();
                // Hides the soft keyboard before the request so the card is not covered while the
                // result arrives.
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(itemView.getWindowToken(), 0);
                if (commentEdit.getText().toString().isEmpty()) {
                    presenter.addComment(post.getUserId(), " ", post.getId(), "text", post.getImage());
                } else {
                    presenter.addComment(post.getUserId(), commentEdit.getText().toString(), post.getId(), "text", post.getImage());
                }
            } else if (isRecording) {
                // Returns the composer to its idle layout, resets the chronometer to zero and
                // clears isRecording before the upload starts.
                voiceLayout.setVisibility(View.INVISIBLE);
                commentEdit.setVisibility(View.VISIBLE);
                mediaRecorder.stop();
                chronometer.setBase(SystemClock.elapsedRealtime());
                chronometer.stop();
                voice.setVisibility(View.VISIBLE);
                sendButton.setVisibility(View.INVISIBLE);
                isRecording = false;

                // The recorded file is sent as a multipart part named "file" with type audio/3gp.
                // setVoiceCommentResult then posts a given path as a comment of type "voice".
                File file = new File(recordPath);
                RequestBody requestFile = RequestBody.create(MediaType.parse("audio/3gp"), file);
                MultipartBody.Part voiceComment = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                presenter.uploadVoiceComment(voiceComment);
            } else {
                Toast.makeText(context, R.string.pleasewritecomment, Toast.LENGTH_LONG).show();
            }
            // After any branch, a visible photo preview is removed and the pending photo cleared,
            // so the image is not attached to the next comment.
            if (photoCommentLayout.getVisibility() == View.VISIBLE) {
                photoCommentLayout.setVisibility(View.GONE);
                post.setPhotoComment(null);
            }
        });


        // Only the last comment is previewed; addingCommentResult appends new comments at the end,
        // so the newest one shows.
        if (post.getComments().size() > 0) {
            lastCommentObj = post.getComments().get(post.getComments().size() - 1);
            commentLayout.setVisibility(View.VISIBLE);

            if (lastCommentObj.getTrusted().equals("true")) {
                trustedImage.setVisibility(View.VISIBLE);
            } else {
                trustedImage.setVisibility(View.GONE);
            }

            // A null or empty image name hides the comment photo; otherwise the photo is loaded
            // from the comments upload folder.
            if (lastCommentObj.getImage() == null || lastCommentObj.getImage().equals("")) {
                photoCommentImage.setVisibility(View.GONE);
            } else {
                photoCommentImage.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load("https://media.example/api/uploads/comments/" + lastCommentObj.getImage())
                        .into(photoCommentImage);
            }

            // Show more appears when the post has more than one comment, or the previewed comment
            // has more than one reply, since only one of each is shown. The count string must
            // parse as an int.
            if (Integer.parseInt(post.getStatistics().getCommentCount()) > 1
                    || (lastCommentObj.getReplys() != null && lastCommentObj.getReplys().size() > 1)) {

                showMoreText.setVisibility(View.VISIBLE);
            }

            commentUserName.setText(lastCommentObj.getUserName());

            PrettyTime prettyTime2 = new PrettyTime(new Locale(Utilities.getLang(context)));
            try {
                commentDateAdded.setText(prettyTime2.format(new SimpleDateFormat("yyyy-MM-dd kk:mm:ss").parse(lastCommentObj.getDateAdded())));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            commentContent.setText(Html.fromHtml(lastCommentObj.getDescription()));

            Glide.with(context)
                    .load("https://media.example/api/uploads/avatars/thumbs/" + lastCommentObj.getAvatar())
                    .centerCrop()
                    .placeholder(R.drawable.loader)
                    .error(R.drawable.noavatar)
                    .into(commentUserImage);

            Log.d("MAS", "onBind: typee " + lastCommentObj.getCommentType());
            // A voice comment stores the audio file name in its description; the player loads it
            // from the comments upload folder. prepareAsync keeps the bind from blocking on the
            // network, and the prepared listener hides the spinner and shows the duration.
            if (lastCommentObj.getCommentType() != null) {
                if (lastCommentObj.getCommentType().equals("voice")) {
                    commentContent.setVisibility(View.GONE);
                    voiceCommentLayout.setVisibility(View.VISIBLE);
                    {
                        try {
                            mPlayer.setDataSource("https://media.example/api/uploads/comments/" + lastCommentObj.getDescription());
                            mPlayer.prepareAsync();
                            mPlayer.setOnPreparedListener(mediaPlayer -> {
                                commentProgress.setVisibility(View.GONE);
                                songTime.setVisibility(View.VISIBLE);
                                eTime = mPlayer.getDuration();
                                // Builds minutes:seconds from milliseconds. For eTime 65000,
                                // toMinutes gives 1 and toSeconds gives 65, minus 60 leaves 5, so
                                // the label reads 1:5, with no zero padding.
                                songTime.setText(String.format("%d:%d",
                                        TimeUnit.MILLISECONDS.toMinutes(eTime),
                                        TimeUnit.MILLISECONDS.toSeconds(eTime) -
                                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(eTime))));

                            });


                            // At the end of the clip the flag is cleared, which stops the ticker's
                            // reposting. The player rewinds to 0 and the label shows the full
                            // duration again.
                            mPlayer.setOnCompletionListener(mediaPlayer -> {
                                isPlaying = false;
                                playbtn.setImageResource(android.R.drawable.ic_media_play);
                                mPlayer.seekTo(0);
                                eTime = mPlayer.getDuration();
                                songTime.setText(String.format("%d:%d",
                                        TimeUnit.MILLISECONDS.toMinutes(eTime),
                                        TimeUnit.MILLISECONDS.toSeconds(eTime) -
                                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(eTime))));

                            });

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    commentContent.setVisibility(View.VISIBLE);
                    voiceCommentLayout.setVisibility(View.GONE);
                }
            } else {
                commentContent.setVisibility(View.VISIBLE);
                voiceCommentLayout.setVisibility(View.GONE);
            }


            // Toggles the comment clip. Starting it pauses the video and any playing reply clip,
            // so only one audio source plays at a time.
            playbtn.setOnClickListener(v -> {
                if (isPlaying) {
                    mPlayer.pause();
                    isPlaying = false;
                    playbtn.setImageResource(android.R.drawable.ic_media_play);

                } else {
                    view.pauseVideo();
                    if (isPlayingReply) {
                        mPlayerReply.pause();
                        isPlayingReply = false;
                        playReplybtn.setImageResource(android.R.drawable.ic_media_play);
                    }

                    playbtn.setImageResource(android.R.drawable.ic_media_pause);
                    isPlaying = true;
                    mPlayer.start();
                    sTime = mPlayer.getCurrentPosition();
                    // oTime becomes 1 after the first play, so later plays keep the maximum set
                    // then; addingCommentResult sets the maximum directly from its own prepared
                    // listener.
                    if (oTime == defaultValue) {
                        songPrgs.setMax(eTime);
                        oTime = 1;
                    }
                    // The bar jumps to the current position at once. Old ticks are then removed so
                    // repeated taps leave a single ticker, whose first update comes 100 ms later.
                    songPrgs.setProgress(sTime);
                    // The runnable reposts itself every 100 ms, reading the player position and
                    // updating both the label and the seek bar, while the comment plays.
                    hdlr.removeCallbacksAndMessages(null);
                    hdlr.postDelayed(new Runnable() {
                        @SuppressLint("DefaultLocale")
                        @Override
                        public void run() {
                            sTime = mPlayer.getCurrentPosition();
                            songTime.setText(String.format("%d:%d",
                                    TimeUnit.MILLISECONDS.toMinutes(sTime),
                                    TimeUnit.MILLISECONDS.toSeconds(sTime) -
                                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(sTime))));
                            songPrgs.setProgress(sTime);
                            if (isPlaying) hdlr.postDelayed(this, 100);
                        }
                    }, 100);
                }
            });

            // Chooses the comment menu. The comment's author gets delete only for a voice comment
            // and edit plus delete otherwise. For someone else's comment, the post owner gets
            // delete and everyone else gets report.
            commentMoreButton.setOnClickListener(v -> {
                PopupMenu popup = new PopupMenu(context, commentMoreButton);
                MenuInflater inflater = popup.getMenuInflater();
                if (minepost) {
                    if (lastCommentObj.getUserId().equals(userData.getId())) {

                        if (lastCommentObj.getCommentType() != null) {
                            if (lastCommentObj.getCommentType().equals("voice")) {
                                inflater.inflate(R.menu.delete, popup.getMenu());
                            } else {
                                inflater.inflate(R.menu.edite_delete, popup.getMenu());
                            }
                        } else {
                            inflater.inflate(R.menu.edite_delete, popup.getMenu());
                        }

                    } else {
                        inflater.inflate(R.menu.delete, popup.getMenu());
                    }
                } else {
                    if (lastCommentObj.getUserId().equals(userData.getId())) {
                        if (lastCommentObj.getCommentType() != null) {
                            if (lastCommentObj.getCommentType().equals("voice")) {
                                inflater.inflate(R.menu.delete, popup.getMenu());
                            } else {
                                inflater.inflate(R.menu.edite_delete, popup.getMenu());
                            }
                        } else {
                            inflater.inflate(R.menu.edite_delete, popup.getMenu());
                        }
                    } else {
                        inflater.inflate(R.menu.report, popup.getMenu());
                    }
                }
                // The chosen item is handled by VideoMenuItemListener, built with this holder and
                // context.
                popup.setOnMenuItemClickListener(new VideoMenuItemListener(this, context));
                popup.show();
            });
            // The newest reply is the last element of the previewed comment's replies; the preview
            // below mirrors the comment preview.
            if (lastCommentObj.getReplys().size() > 0) {
                lastReplyObj = lastCommentObj.getReplys().get(lastCommentObj.getReplys().size() - 1);
                replyLayout.setVisibility(View.VISIBLE);

                if (lastReplyObj.getTrusted().equals("true")) {
                    trustedReplyImage.setVisibility(View.VISIBLE);
                } else {
                    trustedReplyImage.setVisibility(View.GONE);
                }

                if (lastReplyObj.getImage() == null || lastReplyObj.getImage().equals("")) {
                    photoReplyImage.setVisibility(View.GONE);
                } else {
                    photoReplyImage.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load("https://media.example/api/uploads/comments/" + lastReplyObj.getImage())
                            .into(photoReplyImage);
                }

                replyUserName.setText(lastReplyObj.getUserName());
                PrettyTime prettyTime3 = new PrettyTime(new Locale(Utilities.getLang(context)));
                try {
                    replyDateAdded.setText(prettyTime3.format(new SimpleDateFormat("yyyy-MM-dd kk:mm:ss").parse(lastReplyObj.getDateAdded())));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                replyContent.setText(Html.fromHtml(lastReplyObj.getDescription()));
                Glide.with(context)
                        .load("https://media.example/api/uploads/avatars/thumbs/" + lastReplyObj.getAvatar())
                        .centerCrop()
                        .placeholder(R.drawable.loader)
                        .error(R.drawable.noavatar)
                        .into(replyUserImage);

                // Voice replies, like voice comments, keep the audio file name in their
                // description and play through the separate mPlayerReply.
                if (lastReplyObj.getCommentType() != null) {
                    Log.d("MAS", "onBind: ");
                    if (lastReplyObj.getCommentType().equals("voice")) {
                        replyContent.setVisibility(View.GONE);
                        voiceReplyLayout.setVisibility(View.VISIBLE);
                        {
                            try {
                                mPlayerReply.setDataSource("https://media.example/api/uploads/comments/" + lastReplyObj.getDescription());
                                mPlayerReply.prepareAsync();
                                mPlayerReply.setOnPreparedListener(mediaPlayer -> {
                                    songTimeReply.setVisibility(View.VISIBLE);
                                    replyProgress.setVisibility(View.GONE);
                                    eTimeReply = mPlayerReply.getDuration();
                                    songTimeReply.setText(String.format("%d:%d",
                                            TimeUnit.MILLISECONDS.toMinutes(eTimeReply),
                                            TimeUnit.MILLISECONDS.toSeconds(eTimeReply) -
                                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(eTimeReply))));

                                });


                                mPlayerReply.setOnCompletionListener(mediaPlayer -> {
                                    isPlayingReply = false;
                                    playReplybtn.setImageResource(android.R.drawable.ic_media_play);
                                    mPlayerReply.seekTo(0);
                                    eTimeReply = mPlayerReply.getDuration();
                                    songTimeReply.setText(String.format("%d:%d",
                                            TimeUnit.MILLISECONDS.toMinutes(eTimeReply),
                                            TimeUnit.MILLISECONDS.toSeconds(eTimeReply) -
                                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(eTimeReply))));

                                });

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        replyContent.setVisibility(View.VISIBLE);
                        voiceReplyLayout.setVisibility(View.GONE);
                    }
                } else {
                    replyContent.setVisibility(View.VISIBLE);
                    voiceReplyLayout.setVisibility(View.GONE);
                }

                // Mirror of the comment play button. Starting the reply pauses the video and the
                // comment clip, and the reply ticker reposts every 100 ms while isPlayingReply
                // stays true.
                playReplybtn.setOnClickListener(v -> {
                    if (isPlayingReply) {
                        mPlayerReply.pause();
                        isPlayingReply = false;
                        playReplybtn.setImageResource(android.R.drawable.ic_media_play);

                    } else {
                        view.pauseVideo();
                        if (isPlaying) {
                            mPlayer.pause();
                            isPlaying = false;
                            playbtn.setImageResource(android.R.drawable.ic_media_play);
                        }
                        playReplybtn.setImageResource(android.R.drawable.ic_media_pause);
                        isPlayingReply = true;
                        mPlayerReply.start();
                        sTimeReply = mPlayerReply.getCurrentPosition();
                        if (oTimeReply == defaultValue) {
                            songPrgsReply.setMax(eTimeReply);
                            oTimeReply = 1;
                        }
                        songPrgsReply.setProgress(sTimeReply);
                        hdlrReply.removeCallbacksAndMessages(null);
                        hdlrReply.postDelayed(new Runnable() {
                            @SuppressLint("DefaultLocale")
                            @Override
                            public void run() {
                                sTimeReply = mPlayerReply.getCurrentPosition();
                                songTimeReply.setText(String.format("%d:%d",
                                        TimeUnit.MILLISECONDS.toMinutes(sTimeReply),
                                        TimeUnit.MILLISECONDS.toSeconds(sTimeReply) -
                                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(sTimeReply))));
                                songPrgsReply.setProgress(sTimeReply);
                                if (isPlayingReply) hdlrReply.postDelayed(this, 100);
                            }
                        }, 100);
                    }
                });

                // The reply menu follows the same rules as the comment menu, except that the
                // delete right for other users' replies depends on owning the previewed comment,
                // not the post.
                replyMoreButton.setOnClickListener(v -> {
                    PopupMenu popup = new PopupMenu(context, replyMoreButton);
                    MenuInflater inflater = popup.getMenuInflater();
                    if (lastCommentObj.getUserId().equals(userData.getId())) {
                        if (lastReplyObj.getUserId().equals(userData.getId())) {
                            if (lastReplyObj.getCommentType() != null) {
                                if (lastReplyObj.getCommentType().equals("voice")) {
                                    inflater.inflate(R.menu.delete, popup.getMenu());
                                } else {
                                    inflater.inflate(R.menu.edite_delete, popup.getMenu());
                                }
                            } else {
                                inflater.inflate(R.menu.edite_delete, popup.getMenu());
                            }
                        } else {
                            inflater.inflate(R.menu.delete, popup.getMenu());
                        }
                    } else {
                        if (lastReplyObj.getUserId().equals(userData.getId())) {
                            if (lastReplyObj.getCommentType() != null) {
                                if (lastReplyObj.getCommentType().equals("voice")) {
                                    inflater.inflate(R.menu.delete, popup.getMenu());
                                } else {
                                    inflater.inflate(R.menu.edite_delete, popup.getMenu());
                                }
                            } else {
                                inflater.inflate(R.menu.edite_delete, popup.getMenu());
                            }
                        } else {
                            inflater.inflate(R.menu.report, popup.getMenu());
                        }
                    }
                    // The chosen item is handled by VideoPlayerMenuListener, built with this
                    // holder and context.
                    popup.setOnMenuItemClickListener(new VideoPlayerMenuListener(this, context));
                    popup.show();
                });

            } else {
                replyLayout.setVisibility(View.GONE);
            }
        } else {
            commentLayout.setVisibility(View.GONE);
            replyLayout.setVisibility(View.GONE);
        }

        // Changes alpha rather than visibility, so the controls keep their place in the layout and
        // still receive touches while invisible.
        mediaContainer.setOnClickListener(v -> {
            if (isControlShowed) {
                playerControls.setAlpha(0f);
                volumeControl.setAlpha(0f);
                isControlShowed = false;
            } else {
                playerControls.setAlpha(1);
                volumeControl.setAlpha(1);
                isControlShowed = true;
            }
        });

        // The call listener gets this holder and the chat listener gets the post; callIntent
        // handles the permission step for calling.
        callButton.setOnClickListener(new CallClickListener(this));
        chatButton.setOnClickListener(new ChatWithUserClickListener(context, post));
        // Runs after userData and mediaObject are set, and sets minepost, which the comment menu
        // reads when opened.
        checkMinePostAndOpenedComunication();

        // The post owner gets edit and delete, and anyone else gets report; PostMenuListener
        // receives the holder, context, post and view to act on the choice.
        ownedMoreButton.setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(context, ownedMoreButton);
            MenuInflater inflater = popup.getMenuInflater();
            if (post.getUserId().equals(userData.getId())) {
                inflater.inflate(R.menu.edite_delete, popup.getMenu());
            } else {
                inflater.inflate(R.menu.report, popup.getMenu());
            }
            popup.setOnMenuItemClickListener(new PostMenuListener(this, context, post, view));
            popup.show();
        });

        promotionImage.setOnClickListener(new PromotionClickListener(this, context, post, view));

        // A tap on the card or on the description goes through the show-more listeners for this
        // post.
        itemView.setOnClickListener(new ShowMoreClickListener(view, post));
        contentText.setOnClickListener(new ShowMoreTapListener(view, post));

        // A pending photo comment is previewed from the post's image name, with send shown and the
        // mic hidden. Without one, the composer returns to its default mic layout and the preview
        // is hidden.
        if (post.getPhotoComment() != null) {
            photoCommentLayout.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load("https://media.example/api/uploads/comments/" + post.getImage())
                    .centerCrop()
                    .placeholder(R.drawable.loader)
                    .error(R.drawable.noavatar)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(currentPhotoComment);
            sendButton.setVisibility(View.VISIBLE);
            voice.setVisibility(View.GONE);
        } else {
            sendButton.setVisibility(View.GONE);
            voice.setVisibility(View.VISIBLE);
            photoCommentLayout.setVisibility(View.GONE);

        }
    }

    /**
     * URLUtil.isValidUrl accepts a string only when it starts with a known scheme, so a
     * description with a link among other words returns false and is shown as text.
     */
    private boolean isLink(String description) {
        Log.e("MAS", "isLink: " + description);
        boolean check = URLUtil.isValidUrl(description);
        Log.e("TAG", "isLink: " + check);
        return check;
    }

    /**
     * Opens promotion setup with the post id and postType as extras. The dialog and which
     * arguments are not read.
     */
    public void startPromotionSetup(Context context, Datum post, DialogInterface dialog, int which) {

        Intent intent = new Intent(context, PromotionSetupActivity.class);
        intent.putExtra("post_id", post.getId());
        intent.putExtra("post_type", postType);
        context.startActivity(intent);

    }

    /**
     * Handles the post's own menu: delete goes to the presenter with position, auth code,
     * language, user id and post id; report opens ReportActivity; edit goes to the view. It
     * returns true for every item, so the click counts as consumed.
     */
    public boolean onPostMenuItemClick(Context context, Datum post, VideosContractor.view view, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.delete:
                if (Utilities.checkNetworkConnection(context)) {
                    presenter.deletePost(getPosition(), userData.getAuthenticationCode(),
                            Utilities.getLang(context), userData.getId(), post.getId());
                } else {
                    Toast.makeText(context, R.string.no_connection, Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.report:
                context.startActivity(new Intent(context, ReportActivity.class)
                        .putExtra("post_id", post.getId()));
                break;
            case R.id.edit:
                view.editPost(post, getPosition());
                break;
        }
        return true;
    }

    /**
     * Handles the previewed comment's menu. Edit swaps the text for an edit box pre-filled from
     * the shown text, and its button sends the change; delete and report use lastCommentObj's id.
     */
    public boolean onCommentMenuItemClick(Context context, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.edit:
                editCommentLayout.setVisibility(View.VISIBLE);
                editCommentText.setText(Html.fromHtml(commentContent.getText().toString()));
                commentContent.setVisibility(View.GONE);
                // The listener is set again each time edit is chosen and replaces the previous
                // one; the send needs a connection, or the edit box stays open.
                editCommentButton.setOnClickListener(v -> {
                    if (Utilities.checkNetworkConnection(context)) {
                        // The "comment" tag tells setEditCommentResult which preview and model
                        // object to update when the result arrives.
                        presenter.editComment(getPosition(), lastCommentObj.getId(), editCommentText.getText().toString(),
                                "comment");
                        editCommentLayout.setVisibility(View.GONE);
                        commentContent.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(context, R.string.no_connection, Toast.LENGTH_LONG).show();
                    }
                });
                break;
            case R.id.delete:
                if (Utilities.checkNetworkConnection(context)) {
                    presenter.deleteComment(lastCommentObj.getId(), getPosition());
                } else {
                    Toast.makeText(context, R.string.no_connection, Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.report:
                context.startActivity(new Intent(context, ReportActivity.class)
                        .putExtra("comment_id", lastCommentObj.getId()));
                break;
        }
        return true;
    }

    /**
     * Reply counterpart of onCommentMenuItemClick. It works on lastReplyObj and tags edits
     * "reply"; delete goes through presenter.deleteReply.
     */
    public boolean onReplyMenuItemClick(Context context, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.edit:
                editReplyLayout.setVisibility(View.VISIBLE);
                editReplyText.setText(Html.fromHtml(replyContent.getText().toString()));
                replyContent.setVisibility(View.GONE);
                editReplyButton.setOnClickListener(v -> {
                    if (Utilities.checkNetworkConnection(context)) {
                        presenter.editComment(getPosition(), lastReplyObj.getId(), editReplyText.getText().toString(),
                                "reply");
                        editReplyLayout.setVisibility(View.GONE);
                        replyContent.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(context, R.string.no_connection, Toast.LENGTH_LONG).show();
                    }
                });
                break;
            case R.id.delete:
                if (Utilities.checkNetworkConnection(context)) {
                    presenter.deleteReply(lastReplyObj.getId(), getPosition());
                } else {
                    Toast.makeText(context, R.string.no_connection, Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.report:
                context.startActivity(new Intent(context, ReportActivity.class)
                        .putExtra("comment_id", lastReplyObj.getId()));
                break;
        }
        return true;
    }

    /**
     * Pauses the video and both clips, switches the composer into its recording layout, picks an
     * output path and starts the recorder. The send button then has the recording branch to stop
     * it, and stopRecord discards it.
     */
    private void recordFunc() {
        view.pauseVideo();
        if (isPlaying) {
            mPlayer.pause();
            isPlaying = false;
            playbtn.setImageResource(android.R.drawable.ic_media_play);
        }

        if (isPlayingReply) {
            mPlayerReply.pause();
            isPlayingReply = false;
            playReplybtn.setImageResource(android.R.drawable.ic_media_play);
        }
        voiceLayout.setVisibility(View.VISIBLE);
        commentEdit.setVisibility(View.INVISIBLE);
        voice.setVisibility(View.INVISIBLE);
        sendButton.setVisibility(View.VISIBLE);
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();

        isRecording = true;
        // On Android 10 and later, a MediaStore audio row is inserted under Music/Recordings/ and
        // turned into a file path. The four values match the ContentValues capacity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues(4);
            values.put(MediaStore.Audio.Media.TITLE,
                    UUID.randomUUID().toString() + "_audio_record.mpeg");
            // DATE_ADDED is stored in seconds: currentTimeMillis divided by 1000.
            values.put(MediaStore.Audio.Media.DATE_ADDED,
                    (int) (System.currentTimeMillis() / 1000));
            values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg");
            values.put(MediaStore.Audio.Media.RELATIVE_PATH, "Music/Recordings/");
            Uri audiouri = context.getContentResolver().insert(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    values);
            // MediaRecorder.setOutputFile is given a String path here, so the content URI is
            // turned into a file path with URIPathHelper.
            recordPath = new URIPathHelper(context).getPath(audiouri);
            try {
                context.getContentResolver().
                        openFileDescriptor(audiouri, "w");

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            // Before Android 10, the clip is written directly under the external storage root with
            // a random name and a .3gp suffix.
            recordPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                    + UUID.randomUUID().toString() + "_audio_record.3gp";
        }

        setupMediaRecorder();
        // prepare must succeed before start. If prepare throws, the exception is logged and the
        // UI returns to the idle state with isRecording false.
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException e) {
            e.printStackTrace();
            mediaRecorder.release();
            voiceLayout.setVisibility(View.INVISIBLE);
            commentEdit.setVisibility(View.VISIBLE);
            voice.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.INVISIBLE);
            chronometer.stop();
            isRecording = false;
            return;
        }
        Toast.makeText(context, R.string.recording, Toast.LENGTH_LONG).show();
        chronometer.start();
    }

    /**
     * MediaRecorder needs this order: the audio source before the output format, and the format
     * before the encoder and output file. The result is a 3GP container with AAC audio.
     */
    private void setupMediaRecorder() {
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setOutputFile(recordPath);
    }

    /**
     * This callback receives results for both request codes. STORAGE_PERMISSION_CODE covers
     * storage plus microphone. grantResults[0], the first permission, and the microphone
     * permission are both checked before recording.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case STORAGE_PERMISSION_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    recordFunc();
                } else {
                    Toast.makeText(context, context.getString(R.string.cannot_record), Toast.LENGTH_LONG).show();
                }
                break;
            // The call branch checks only grantResults[0], since callIntent requests CALL_PHONE
            // alone.
            case CALL_PERMISSION_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callIntent();
                } else {
                    Toast.makeText(context, context.getString(R.string.cannot_call), Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void navigateToPostDetails() {
        // Forwards the bound post to the view's show-more screen.
        view.showMore(mediaObject);
    }

    @Override
    public void navigateToProfile(String userSelected) {
        // Resolves which user to open. "user" is the post author, "commenter" the author of the
        // last comment, and "replier" the author of the last reply to that comment. Other values
        // do nothing.
        switch (userSelected) {
            case "user":
                view.navigateToProfile(mediaObject.getUserId());
                break;
            case "commenter":
                view.navigateToProfile(mediaObject.getComments().get(mediaObject.getComments().size() - 1).getUserId());
                break;
            case "replier":
                // An empty comment or reply list makes get(size - 1) throw; the exception is
                // caught and printed, and no profile opens.
                try {
                    view.navigateToProfile(mediaObject.getComments().get(mediaObject.getComments().size() - 1).getReplys()
                            .get(mediaObject.getComments().get(mediaObject.getComments().size() - 1).getReplys().size() - 1).getUserId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    /**
     * Decides ownership by comparing the signed-in user id with the post's user id. Owners get the
     * promotion button and no contact row. Others get the contact row, where chat and call each
     * show only when their open flag is exactly "true".
     */
    public void checkMinePostAndOpenedComunication() {
        if (userData.getId().equals(mediaObject.getUserId())) {
            minepost = true;
            promotionImage.setVisibility(View.VISIBLE);
            communicateLayout.setVisibility(View.GONE);
        } else {
            minepost = false;
            promotionImage.setVisibility(View.GONE);
            communicateLayout.setVisibility(View.VISIBLE);
            if (mediaObject.getOpenChat().equals("true")) {
                chatButton.setVisibility(View.VISIBLE);
            } else {
                chatButton.setVisibility(View.GONE);

            }
            if (mediaObject.getOpenMobile().equals("true")) {
                callButton.setVisibility(View.VISIBLE);
            } else {
                callButton.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public void sharePost() {
        // Passes the whole bound post to ShareActivity as the "media_object" extra, only when a
        // connection is available.
        if (Utilities.checkNetworkConnection(context)) {
            Intent intent = new Intent(context, ShareActivity.class);
            intent.putExtra("media_object", mediaObject);
            context.startActivity(intent);
        } else {
            Toast.makeText(context, R.string.no_connection, Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public void fullScreenVideo(long sec) {
        // Hands the video name and the playback position given by the caller to the view's
        // full-screen player.
        view.fullScreen(mediaObject.getVideoName(), sec);
    }

    @Override
    public void addingCommentResult(boolean success, String type, co.ixdevia.itop.data.Remote.Models.Posts.Comment comment) {
        if (success) {
            Toast.makeText(context, R.string.comment_added, Toast.LENGTH_LONG).show();
            commentLayout.setVisibility(View.VISIBLE);
            commentEdit.setText("");
            // Clearing the post's image name stops the next send from attaching the photo that was
            // just posted.
            mediaObject.setImage("");
            replyLayout.setVisibility(View.GONE);
            commentUserName.setText(comment.getUserName());
            // The server's new comment is added as the post's last comment, so a rebind previews
            // it and the comment menu acts on it.
            lastCommentObj = new Comment();
            lastCommentObj.setDescription(comment.getDescription());
            lastCommentObj.setUserName(comment.getUserName());
            lastCommentObj.setDateAdded(comment.getDateAdded());
            lastCommentObj.setImage(comment.getImage());
            lastCommentObj.setReplys(new ArrayList<>());
            mediaObject.getComments().add(lastCommentObj);
            // The id is copied only when the response has one; otherwise the new object keeps the
            // default id from its constructor.
            if (comment.getId() != null) {
                lastCommentObj.setId(comment.getId());
            }
            lastCommentObj.setTrusted(comment.getTrusted());
            lastCommentObj.setUserId(comment.getUserId());
            lastCommentObj.setCommentType(comment.getType());
            lastCommentObj.setAvatar(comment.getAvatar());
            // Shows the server's date string as given, not the relative phrase that onBind builds.
            commentDateAdded.setText(comment.getDateAdded());
            commentMoreButton.setVisibility(View.VISIBLE);
            if (type.equals("voice")) {
                voiceCommentLayout.setVisibility(View.VISIBLE);
                commentContent.setVisibility(View.GONE);
                try {
                    playbtn.setImageResource(android.R.drawable.ic_media_play);
                    // reset returns the player to its idle state; setDataSource is only valid
                    // there, and the player may already hold the clip loaded in onBind.
                    mPlayer.reset();
                    mPlayer.setDataSource("https://media.example/api/uploads/comments/" + comment.getDescription());
                    mPlayer.prepareAsync();
                    mPlayer.setOnPreparedListener(mediaPlayer -> {
                        eTime = mPlayer.getDuration();
                        // The maximum is set here directly, because oTime may already be 1 from an
                        // earlier play and would skip the first-play branch.
                        songPrgs.setMax(eTime);
                        songTime.setText(String.format("%d:%d",
                                TimeUnit.MILLISECONDS.toMinutes(eTime),
                                TimeUnit.MILLISECONDS.toSeconds(eTime) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(eTime))));
                        commentProgress.setVisibility(View.GONE);

                    });


                    mPlayer.setOnCompletionListener(mediaPlayer -> {
                        isPlaying = false;
                        playbtn.setImageResource(android.R.drawable.ic_media_play);
                        mPlayer.seekTo(0);
                        eTime = mPlayer.getDuration();
                        songTime.setText(String.format("%d:%d",
                                TimeUnit.MILLISECONDS.toMinutes(eTime),
                                TimeUnit.MILLISECONDS.toSeconds(eTime) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(eTime))));

                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                voiceCommentLayout.setVisibility(View.GONE);
                commentContent.setVisibility(View.VISIBLE);
                commentContent.setText(Html.fromHtml(comment.getDescription()));
            }

            if (comment.getTrusted().equals("true")) {
                trustedImage.setVisibility(View.VISIBLE);
            } else {
                trustedImage.setVisibility(View.GONE);
            }

            // Adds one to the shown count: a label of 3 becomes 4. The label must hold a String
            // that parses as an int.
            commentStatText.setText(String.valueOf(Integer.parseInt((String) commentStatText.getText()) + 1));

            Glide.with(context)
                    .load("https://media.example/api/uploads/avatars/thumbs/" + comment.getAvatar())
                    .centerCrop()
                    .placeholder(R.drawable.loader)
                    .error(R.drawable.noavatar)
                    .into(commentUserImage);

            commentMoreButton.setVisibility(View.VISIBLE);
            if (comment.getImage() == null || comment.getImage().equals("")) {
                photoCommentImage.setVisibility(View.GONE);
            } else {
                photoCommentImage.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load("https://media.example/api/uploads/comments/" + comment.getImage())
                        .centerCrop()
                        .placeholder(R.drawable.loader)
                        .error(R.drawable.noavatar)
                        .into(photoCommentImage);
            }
        } else {
            Toast.makeText(context, R.string.someerrorhappen, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void setVoiceCommentResult(String path) {
        // Posts path as the description of a "voice" comment on the bound post; voice previews
        // later load audio from that description.
        presenter.addComment(mediaObject.getUserId(), path, mediaObject.getId(),
                "voice", mediaObject.getImage());
    }

    @Override
    public void callIntent() {
        // Without CALL_PHONE, it asks for it under CALL_PERMISSION_CODE and returns. A grant
        // delivered to onRequestPermissionsResult here calls this method again, which then passes
        // the check and dials the post's mobile number.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mediaObject.getMobile()));

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.CALL_PHONE}, CALL_PERMISSION_CODE);
        } else {
            context.startActivity(intent);

        }
    }

    @Override
    public void setLikeLayout(boolean like) {
        // Liked shows white text with the heart drawable on the unfollow background; not liked
        // shows primary-colour text with heart_fill on the follow background.
        if (like) {
            likeText.setTextColor(ContextCompat.getColor(context, R.color.white));
            heartIcon.setImageResource(R.drawable.heart);
            likeLayout.setBackgroundResource(R.drawable.unfollow_user_btn_background);
        } else {
            likeText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            heartIcon.setImageResource(R.drawable.heart_fill);
            likeLayout.setBackgroundResource(R.drawable.follow_user_btn_background);
        }
    }

    @Override
    public void setTopLayout(boolean top) {
        // A topped post disables its button, so topping can happen only once from this card, and
        // is styled like the liked state.
        if (top) {
            topIcon.setImageResource(R.drawable.white_arrow);

            topLayout.setEnabled(false);
            topText.setTextColor(ContextCompat.getColor(context, R.color.white));

            topLayout.setBackgroundResource(R.drawable.unfollow_user_btn_background);
        } else {
            topLayout.setEnabled(true);
            topIcon.setImageResource(R.drawable.primary_arrow);
            topText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            topLayout.setBackgroundResource(R.drawable.follow_user_btn_background);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void topResult() {
        // Acts only when the post is not topped yet. Both statements read the same old label, so 5
        // becomes 6 in the statistics and in the label; the post is marked topped so a rebind
        // keeps the disabled style.
        if (!mediaObject.isTopPost()) {
            setTopLayout(true);
            topLayout.setEnabled(false);
            mediaObject.setTopPost(true);
            mediaObject.getStatistics().setTop(String.valueOf(Integer.parseInt((String) topStatText.getText()) + 1));
            topStatText.setText(String.valueOf(Integer.parseInt((String) topStatText.getText()) + 1));
        }
    }

    @Override
    public void likeResult() {
        // Flips the like state and moves the count by one, for example 10 to 9 on unlike or 10 to
        // 11 on like. The statistics string is copied from the updated label, so model and view
        // match.
        if (mediaObject.getLikePost()) {
            //unlike this item.....

            mediaObject.setLikePost(false);
            likeStatText.setText(String.valueOf(Integer.parseInt((String) likeStatText.getText()) - 1));
            setLikeLayout(false);
            mediaObject.getStatistics().setLike(likeStatText.getText().toString());

        } else {
            //like this item.....
            mediaObject.setLikePost(true);
            likeStatText.setText(String.valueOf(Integer.parseInt((String) likeStatText.getText()) + 1));
            mediaObject.getStatistics().setLike(likeStatText.getText().toString());
            setLikeLayout(true);

        }
    }

    @Override
    public void deleteVideoResult(int position) {
        // Removal from the list is left to the view, using the adapter position given by the
        // presenter.
        view.notifyPostDeleted(position);
    }

    @Override
    public void pauseVoiceComment() {
        // Pauses the comment clip only if it is playing; clearing isPlaying also stops the
        // progress ticker's reposting.
        if (isPlaying) {
            mPlayer.pause();
            isPlaying = false;
            playbtn.setImageResource(android.R.drawable.ic_media_play);
        }
    }

    @Override
    public void pauseReplyComment() {
        // Reply counterpart of pauseVoiceComment, which also stops the reply ticker.
        if (isPlayingReply) {
            mPlayerReply.pause();
            isPlayingReply = false;
            playReplybtn.setImageResource(android.R.drawable.ic_media_play);
        }
    }

    @Override
    public void setEditCommentResult(boolean success, String type) {
        // The new text is taken from the edit box, not from the response. "comment" updates the
        // comment preview and lastCommentObj, and "reply" updates the reply preview and
        // lastReplyObj.
        if (success) {
            if (type.equals("comment")) {
                commentContent.setText(Html.fromHtml(
                        editCommentText.getText().toString()));
                lastCommentObj.setDescription(editCommentText.getText().toString());
            } else if (type.equals("reply")) {
                replyContent.setText(Html.fromHtml(
                        editReplyText.getText().toString()));
                lastReplyObj.setDescription(editReplyText.getText().toString());
            }
        } else {
            Toast.makeText(context, R.string.someerrorhappen, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void setDeleteCommentResult(boolean success) {
        // Removing lastCommentObj from the post's list means a rebind previews the comment before
        // it, if there is one.
        if (success) {
            commentLayout.setVisibility(View.GONE);
            mediaObject.getComments().remove(lastCommentObj);
        } else {
            Toast.makeText(context, R.string.someerrorhappen, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void setDeleteReplyResult(boolean success) {
        // Removes the reply from the previewed comment's list, so a rebind shows the reply before
        // it, if there is one.
        if (success) {
            replyLayout.setVisibility(View.GONE);
            lastCommentObj.getReplys().remove(lastReplyObj);
        } else {
            Toast.makeText(context, R.string.someerrorhappen, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void increaseWatches(int position) {
        // Reports the watch to the presenter and raises the local count at once, without waiting
        // for a result: views 41 becomes 42, in both the label and the post.
        presenter.addVideoWatch(mediaObject.getVideoName(), position);
        int watches = Integer.parseInt(mediaObject.getViews()) + 1;
        viewsText.setText(String.valueOf(watches));
        mediaObject.setViews(String.valueOf(watches));
    }

    @OnClick(R.id.delete_img)
    public void removeImg() {
        photoCommentLayout.setVisibility(View.GONE);
        sendButton.setVisibility(View.INVISIBLE);
        voice.setVisibility(View.VISIBLE);
        uploadImage.setVisibility(View.VISIBLE);
        mediaObject.setPhotoComment(null);
    }

    @OnClick(R.id.voice_btn)
    public void startRecord() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, STORAGE_PERMISSION_CODE);
        } else {
            recordFunc();
        }

    }

    @OnClick(R.id.cancel_voice_btn)
    public void stopRecord() {
        voiceLayout.setVisibility(View.INVISIBLE);
        commentEdit.setVisibility(View.VISIBLE);
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.stop();
        mediaRecorder.stop();
        mediaRecorder.release();
        voice.setVisibility(View.VISIBLE);
        sendButton.setVisibility(View.INVISIBLE);
        isRecording = false;
    }
}
