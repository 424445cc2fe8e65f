/*
 * Shows one post with its media, counters and comments, and lets the signed-in user react, comment
 * or reply with text, a photo or a voice clip, and edit, delete, report or share the post. Each
 * constructor stores a host key in current with a matching host callback, and the switches over
 * current send profile, member-list and post requests to that host. onCreateView reads the post
 * from arguments, or without them flags notification mode, and then always fetches it; the
 * response replaces data and rebuilds the comment adapter. Fields such as data, datumArgument,
 * replyToUser, imageName and the recorder state link click handlers to Retrofit callbacks.
 */
package co.ixdevia.itop.ui.postDetails;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.MenuItem;
import android.view.MenuInflater;
import android.view.inputmethod.InputMethodManager;
import android.view.LayoutInflater;
import android.webkit.URLUtil;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.FrameLayout;
import android.Manifest;
import android.app.Activity;
import android.util.Log;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.TextUtils;
import android.text.Html;
import androidx.core.widget.NestedScrollView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import app.posts.listeners2.MediaPrepareListener;
import app.posts.listeners2.PostScrollToCommentRunnable;
import app.common.helpers.JsonHelper;
import app.posts.listeners2.PostDetailsBackKeyListener;
import app.posts.listeners2.PostMenuItemListener;
import app.posts.listeners2.PostDetailsLogBackKeyListener;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.data.Remote.Models.AddComment.AddNewCommentModel;
import co.ixdevia.itop.data.Remote.Models.AddImage.AddImageModel;
import co.ixdevia.itop.data.Remote.Models.GetDataService;
import co.ixdevia.itop.data.Remote.Models.Order.AddOrder;
import co.ixdevia.itop.data.Remote.Models.Posts.Datum;
import co.ixdevia.itop.data.Remote.Models.Posts.LikeDislikeComment;
import co.ixdevia.itop.data.Remote.Models.Posts.AddReply.AddReply;
import co.ixdevia.itop.data.Remote.Models.Posts.Comment;
import co.ixdevia.itop.data.Remote.Models.Posts.Replay;
import co.ixdevia.itop.data.Remote.Models.Posts.Image;
import co.ixdevia.itop.data.Remote.Models.Posts.PostDetails;
import co.ixdevia.itop.data.Remote.Models.Posts.EditePost.editCommentResponse;
import co.ixdevia.itop.data.Remote.Models.Posts.SharingPost;
import co.ixdevia.itop.data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.itop.data.Remote.Models.DeletePost.DeletePostModel;
import co.ixdevia.itop.data.Local.UserCached.UserData;
import co.ixdevia.itop.ui.chat.ChatsFragment;
import co.ixdevia.itop.ui.chat.messages.ChatActivity;
import co.ixdevia.itop.ui.main.home.HomePostsFragment;
import co.ixdevia.itop.ui.main.profile.ProfileContractor;
import co.ixdevia.itop.ui.main.services.ServicesViewFragment;
import co.ixdevia.itop.ui.main.settings.settings_view;
import co.ixdevia.itop.ui.main.shop.ShopPosts.ShopPostsFragment;
import co.ixdevia.itop.ui.main.videos.FullscreenVideoLayout;
import co.ixdevia.itop.ui.main.videos.VideosContractor;
import co.ixdevia.itop.ui.report.ReportActivity;
import co.ixdevia.itop.ui.imagePlayer.ShowImagesActivity;
import co.ixdevia.itop.ui.videoPlayer.PlayerActivity;
import co.ixdevia.itop.ui.share.ShareActivity;
import co.ixdevia.itop.utilities.GalleryUtils;
import co.ixdevia.itop.utilities.URIPathHelper;
import co.ixdevia.itop.utilities.Utilities;
import com.google.gson.JsonObject;
import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import io.github.ponnamkarthik.richlinkpreview.RichLinkViewTelegram;
import io.github.ponnamkarthik.richlinkpreview.ViewListener;
import id.zelory.compressor.Compressor;
import java.io.FileNotFoundException;
import java.io.File;
import java.io.IOException;
import java.util.UUID;
import java.util.Date;
import java.util.Locale;
import java.util.List;
import java.util.ArrayList;
import java.text.SimpleDateFormat;
import java.text.ParseException;

import org.jetbrains.annotations.NotNull;
import org.ocpsoft.prettytime.PrettyTime;
import okhttp3.ResponseBody;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the comment adapter's Communicator so that rows in the comment list can call back
 * into this fragment. Through it they delete, edit and like comments and replies and show or hide
 * the reply target. Each of those overrides builds a JSON body and hands it to a networked method
 * of the same fragment, so the adapter never talks to the server itself.
 */
public class post_details extends Fragment implements RecyclerView_Comment_Adapter.Communicator{
    private final static String TAG = "post_details";

    @BindView(R.id.call)
            public
    ImageView call;
    public static final int REQUEST_IMAGE_CODE = 0;
    @BindView(R.id.chat)
            public
    ImageView chat;
    @BindView(R.id.promotionads)
            public
    TextView promotionads;
    @BindView(R.id.send_btn)
            public
    ImageButton send_btn ;
    @BindView(R.id.send_progress)
    public
    ProgressBar send_progress;
    @BindView(R.id.comment_edt)
            public
    EditText comment_edt;
    @BindView(R.id.comment_st_txt)
            public
    TextView comment_st_txt;
    /**
     * Holds the post owner's user id once getPostDetails succeeds. send_btn and uploadVoiceComment
     * pass it as the last argument of addComment, and getAddCommentJson writes that argument as
     * owner_node_id. Until the first response arrives it is null, and Gson then writes a JSON null
     * for owner_node_id on any comment sent that early.
     */
    public String commentContext;
    @BindView(R.id.progress_bar)
            public
    ProgressBar progress_bar;
    /**
     * Full-screen progress bound to progressbarparent. addPhotoCommentOperation shows it before
     * picking. Only uploadImage's callbacks, its offline branch and a successful getPostDetails
     * hide it again.
     */
    @BindView(R.id.progressbarparent)
            public
    ProgressBar progress_bar_parent;
    @BindView(R.id.nestedScroll)
            public
    NestedScrollView nestedScroll;
    @BindView(R.id.post_time)
            public
    TextView post_time;
    @BindView(R.id.user_name)
            public
    TextView user_name;
    @BindView(R.id.user_img)
            public
    ImageView user_img;
    @BindView(R.id.owner_img)
            public
    ImageView owner_img;
    @BindView(R.id.subscribed_img)
            public
    ImageView subscribed_img;
    @BindView(R.id.subcribed_txt)
            public
    TextView subcribed_txt;
    @BindView(R.id.playimg)
            public
    ImageButton playImg;
    @BindView(R.id.more)
            public
    View more;
    @BindView(R.id.like_txt)
            public
    TextView like_txt;
    @BindView(R.id.top_txt)
            public
    TextView top_txt;
    @BindView(R.id.comment_recyclerview)
    public
    RecyclerView comment_recycler_view;
    @BindView(R.id.top_list)
    public
    LinearLayout topList;
    @BindView(R.id.views_lyt)
            public
    LinearLayout viewsLayout;
    @BindView(R.id.communicate_lyt)
            public
    RelativeLayout communicate_lyt;
    @BindView(R.id.likest)
    public
    LinearLayout likest;
    @BindView(R.id.top)
    public
    LinearLayout top;
    @BindView(R.id.like)
    public
    LinearLayout like_lyt;
    @BindView(R.id.views_txt)
            public
    TextView viewsTxt;
    @BindView(R.id.top_st_txt)
            public
    TextView top_st_txt;
    @BindView(R.id.like_st_txt)
            public
    TextView like_st_txt;
    @BindView(R.id.top_icon)
            public
    ImageView top_img;
    @BindView(R.id.heart_icon)
            public
    ImageView heart_icon;
    @BindView(R.id.trusted)
            public
    ImageView trusted;
    @BindView(R.id.content_text)
    public
    TextView content_text;
    @BindView(R.id.content_is_deleted)
            public
    View content_is_deleted;
    @BindView(R.id.voice_btn)
            public
    ImageButton voice;
    @BindView(R.id.thumbnail)
            public
    ImageView thumbnail;
    @BindView(R.id.privacy)
            public
    ImageView privacy;
    @BindView(R.id.thumb_lyt)
            public
    View thumb_lyt;
    @BindView(R.id.image_btn)
            public
    ImageButton imageBtn;
    @BindView(R.id.upper_side_post_lyt)
            public
    LinearLayout upper_side_post_lyt;
    @BindView(R.id.edite_progress_bar)
            public
    ProgressBar edite_progress_bar;
    @BindView(R.id.view_container)
            public
    LinearLayout view_container;
    @BindView(R.id.cancel_voice_btn)
    public
    TextView cancelVoice;
    @BindView(R.id.voiceLayout)
    public
    RelativeLayout voiceLayout;
    @BindView(R.id.cmTimer)
    public
    Chronometer chronometer;
    @BindView(R.id.edite_edt)
            public
    EditText edite_edt;
    @BindView(R.id.edite_btn)
            public
    ImageButton edite_btn;

    @BindView(R.id.edite_lyt)
            public
    LinearLayout edite_lyt;
    @BindView(R.id.username_replay_txt)
            public
    TextView username_replay_txt;
    @BindView(R.id.remove_user_reply)
            public
    ImageView remove_user_reply;
    @BindView(R.id.reply_to_user_lyt)
            public
    LinearLayout reply_to_user_lyt;
    @BindView(R.id.owned_lyt)
            public
    RelativeLayout owned_lyt;
    @BindView(R.id.post_content_lyt)
            public
    LinearLayout post_content_lyt;
    @BindView(R.id.service_header_lyt)
            public
    LinearLayout service_header_lyt;
    @BindView(R.id.service_name)
            public
    TextView service_name;
    @BindView(R.id.payment_method)
            public
    TextView payment_method;
    @BindView(R.id.address_location)
            public
    TextView address_location;
    @BindView(R.id.promotion)
            public
    ImageView promotion;
    @BindView(R.id.photo_comment_layout)
            public
    View photoCommentLayout;
    @BindView(R.id.photo_comment)
            public
    ImageView photoComment;
    /**
     * Target of the next reply. While it is null, send_btn posts a top-level comment.
     * showReplyToUser sets it from a comment row. hideReplyToUser and every response or failure of
     * addReply reset it to null together with the reply banner.
     */
    public
    ReplyToUserModel replyToUser = null;



    /**
     * Video model read from the obj_serializable argument when the isSerializable flag is set.
     * Methods that branch on isVideo read owner, flags, counters and description from here instead
     * of data.
     */
    private co.ixdevia.itop.ui.main.videos.model.Datum datumArgument;
    /**
     * Post model. It starts as the parcelable obj_parcelable argument and is replaced by the
     * server's copy in getPostDetails. addingComments, the send path, chat, share and both media
     * holders read it directly, so it must be non-null before any of them runs.
     */
    private co.ixdevia.itop.data.Remote.Models.Posts.Datum data;
    /**
     * Built in addingComments once per successful post-details response. addReply and
     * deleteComment act on whichever instance was created last.
     */
    public RecyclerView_Comment_Adapter commentAdapter;
    /**
     * Host for the "service" key, set only by the ServicesViewFragment constructor. The field has
     * the same name as its type, and Java resolves a simple name to a variable before a type, so
     * every ServicesViewFragment.x call in this class goes through this field.
     */
    private ServicesViewFragment ServicesViewFragment;
    private FullscreenVideoLayout videoView;
    /**
     * Host for the "settings" key, set only by the settings_view constructor; like the service
     * field, it shares its type's name.
     */
    private settings_view settings_view;
    /**
     * Host callbacks for the "home", "profile" and "shop" keys. Each is set only by its own
     * constructor, so the other two stay null for any given instance.
     */
    public HomePostsFragment.Communicator homeCommunicator;
    public ProfileContractor profileContractor;
    public ShopPostsFragment.Communicator shopCommunicator;
    /**
     * Host for the "video" key. Inside setData's click lambdas the parameter is also called view,
     * so the host is reached there as this.view.
     */
    private VideosContractor.view view;
    /**
     * Parent manager captured in onCreateView. onDestroyView must remove the listener from this
     * same manager.
     */
    private FragmentManager fragmentManager;
    /**
     * Kept as a field so that onDestroyView can unregister exactly the lambda that onCreateView
     * registered; a new lambda instance would not match it.
     */
    private FragmentManager.OnBackStackChangedListener backStackListener;
    /**
     * Set to true by the video constructor. onCreateView overwrites it from the isSerializable
     * argument whenever arguments exist, and every later choice between datumArgument and data
     * reads the value left here.
     */
    private boolean isVideo = false;
    /**
     * True only when the fragment starts without arguments. In that case setData runs inside
     * getPostDetails' response instead of from arguments, and addingComments takes the owner from
     * data.
     */
    private boolean isNotificationDetails = false;

    //Photo Comment..
    private boolean hasPhotoComment = false;
    /**
     * Content URI returned by the picker. uploadImage resolves it to a file path, and the preview
     * image is loaded from it.
     */
    private Uri photoCommentUri;
    /**
     * Server-side name of the uploaded photo, set by uploadImage's callback. getAddCommentJson
     * adds an image property only while this is non-empty. removeImg and a 200 reply response set
     * it back to empty.
     */
    private String imageName="";

    //Audio Comment
    @BindView(R.id.richLinkView)
            public
    RichLinkViewTelegram richLinkView;
    /**
     * True from the start of recordFunc until stopRecord, send_btn or a failed prepare clears it.
     * send_btn reads it to choose between uploading a voice clip and asking for text. The text
     * watcher also clears it as soon as text is typed.
     */
    private boolean isRecording = false;
    /**
     * Created anew by setupMediaRecorder for each clip. stopRecord and send_btn stop it, and
     * recordFunc releases it when prepare fails.
     */
    private MediaRecorder mediaRecorder;
    /**
     * Output path of the current clip. On API 29 and later it is a MediaStore-backed path; before
     * that it is a random name in the external storage root. send_btn builds the upload from this
     * same path.
     */
    private String recordPath;
    
    /**
     * The initializer runs before the fragment is attached, so getActivity() yields null here.
     * onAttach overwrites the field with the attached context, and every toast, Glide load and
     * intent below relies on that later value.
     */
    private Context context = getActivity();
    /**
     * Host key fixed by the constructor: one of "home", "profile", "video", "shop", "service",
     * "settings" or "messages". The no-argument constructor leaves it null, and a Java switch on a
     * null String throws NullPointerException, so the switches below need a fragment made by a
     * keyed constructor.
     */
    private String current;
    private ChatsFragment messages_fagment;
    /**
     * Id of the shown post. It is sent in the post-details request, as node_id in post reactions,
     * as post_id in comments and replies, and in member-list and report requests.
     */
    public String postId;
    /**
     * Both are loaded from UserData.RetrieveUserData in onCreateView. Authenticated requests take
     * their token from one or the other, and ownership checks compare ids against them.
     */
    public Data currentUserData , signedInUser;
    /**
     * Index of a comment to bring into view. When it is non-zero, addingComments posts
     * PostScrollToCommentRunnable to run one second after the adapter is attached. Zero means no
     * scroll, so index 0 itself cannot be targeted this way.
     */
    public int commentNotificationIndex = 0 ;

    //  variables
   public static final int REQUEST_CODE = 4000;
    public String extraValue;



    public interface Communicator {
        void goToProfile(String userId);

        void reportMemberList(String nodeId, String type, String isOn);

        void sharePost(Datum post);
    }

    /**
     * Host is the home feed. The index is the comment to scroll to, and 0 means none.
     */
    public post_details(String id,HomePostsFragment.Communicator communicator,int index) {
        postId = id;
        homeCommunicator = communicator;
        current = "home";
        commentNotificationIndex = index;

    }

    /**
     * create fragment for users profile
     *@param post_id : post to get its comment
     * @param communicator : communicator for ProfileContractor
     * @param commentNotificationIndex : comment index to focus on when open post comments from notification
     */
    public post_details(String post_id, ProfileContractor communicator, int commentNotificationIndex) {
        postId = post_id;
        profileContractor = communicator;
        current = "profile";
        this.commentNotificationIndex = commentNotificationIndex;

    }

    /**
     * create fragment for users video
     *@param post_id : post to get its comment
     * @param commentNotificationIndex : comment index to focus on when open post comments from notification
     */
    public post_details(String post_id,boolean isVideo,VideosContractor.view  view , int commentNotificationIndex) {
        postId = post_id;
        // The value set here decides the video frame's visibility in onCreateView, because that
        // check runs before the arguments are read.
        this.isVideo =isVideo;
        this.view = view ;
        current = "video";
        this.commentNotificationIndex = commentNotificationIndex;

    }

    /**
     * create fragment for users shop
     *
     * @param post_id: post to get its comment
     * @param communicator       : communicator for ShopPostsFragment
     * @param commentNotificationIndex : comment index to focus on when open post comments from notification
     */
    public post_details(String post_id, ShopPostsFragment.Communicator communicator, int commentNotificationIndex) {
        postId = post_id;
        shopCommunicator = communicator;
        current = "shop";
        this.commentNotificationIndex = commentNotificationIndex;
    }

    /**
     * create fragment for users services
     *@param communicator : communicator for ServicesViewFragment
     *@param post_id : post to get its comment
     * @param commentNotificationIndex : comment index to focus on when open post comments from notification
     */
    public post_details(String post_id,ServicesViewFragment communicator, int commentNotificationIndex) {
        postId = post_id;
        current = "service";
        ServicesViewFragment = communicator;
        this.commentNotificationIndex = commentNotificationIndex;
    }

    /**
     * create fragment for users settings
     * @param post_id : post to get its comment
     * @param communicator : communicator for settings_view fragment
      * @param commentNotificationIndex : comment index to focus on when open post comments from notification
     */
    public post_details(String post_id,settings_view communicator, int commentNotificationIndex) {
        postId = post_id;
        current = "settings";
        settings_view = communicator;
        this.commentNotificationIndex = commentNotificationIndex;
    }

    /** create fragment for users messages
     * @param post_id: post to get its comment
     *@param communicator : communicator for ChatsFragment Fragment
     *@param commentNotificationIndex : comment index to focus on when open post comments from notification
     */
    public post_details(String post_id, ChatsFragment communicator, int commentNotificationIndex) {
        postId = post_id;
        current = "messages";
        messages_fagment = communicator;
        this.commentNotificationIndex = commentNotificationIndex;
    }

    /**
     * Needed by the framework to re-create the fragment. It leaves postId, current and every host
     * callback null.
     */
    public post_details() { }




    /**
     * REQUEST_CODE is used both for the permission check and for the picker result, so the
     * result handler must match on it. The parent progress bar is shown before anything else,
     * including when the permission is not yet granted and no picker opens.
     */
    private void addPhotoCommentOperation() {
        progress_bar_parent.setVisibility(View.VISIBLE);
        // On API 23 and later the runtime permission is checked through GalleryUtils first, and
        // the pick intent targets the external images collection directly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            GalleryUtils galleryUtils = new GalleryUtils(requireActivity());
            // When checkPermissions returns false, this method ends without opening anything; a
            // new tap is needed to reach the picker.
            if (galleryUtils.checkPermissions(false, REQUEST_CODE, requireContext())) {
                Intent intent =new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent , REQUEST_CODE);
            }
        }
        else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, getString(R.string.select_image)), REQUEST_CODE);
        }
    }

    /**
     * Posts a notification payload built by the reaction or reply paths. Both callbacks are empty,
     * so the result is ignored and a failed delivery leaves no trace. Without a connection nothing
     * is sent and no toast appears.
     */
    private void sendNotification(JsonObject jsonObject) {
        if (Utilities.checkNetworkConnection(context)) {
            GetDataService apiServicedfg = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<AddOrder> callw = apiServicedfg.sendNotification(Utilities.getAllHeaders(currentUserData.getAuthenticationCode())
                    , Utilities.getLang(context), jsonObject);
            callw.enqueue(new Callback<AddOrder>() {
                @Override
                public void onResponse(@NotNull Call<AddOrder> call, @NotNull Response<AddOrder> response) {
                }

                @Override
                public void onFailure(@NotNull Call<AddOrder> call, @NotNull Throwable t) {
                }
            });


        }
    }

    /**
     * Fills the service header from datumArgument or data, as isVideo picks. A post without a
     * service id hides the whole header. Otherwise address, price and service name each show only
     * when non-null.
     */
    private void checkServicePost() {
        if (isVideo) {
            if (datumArgument.getServiceId() != null) {
                service_header_lyt.setVisibility(View.VISIBLE);
                if (datumArgument.getPostAddress() != null) {
                    address_location.setVisibility(View.VISIBLE);
                    address_location.setText(datumArgument.getPostAddress().toString());
                } else
                    address_location.setVisibility(View.GONE);
                if (datumArgument.getPrice() != null) {
                    payment_method.setVisibility(View.VISIBLE);
                    // A price equal to the string "0" shows the localized free label. Any other
                    // value is shown through toString, so "250" appears as 250 and "0" as the free
                    // text.
                    if (!datumArgument.getPrice().equals("0")) {
                        payment_method.setText(datumArgument.getPrice().toString());

                    } else {
                        payment_method.setText(context.getString(R.string.free));
                    }
                } else
                    payment_method.setVisibility(View.GONE);

                if (datumArgument.getSerName() != null) {
                    service_name.setVisibility(View.VISIBLE);
                    service_name.setText(datumArgument.getSerName());
                } else
                    service_name.setVisibility(View.GONE);

            } else
                service_header_lyt.setVisibility(View.GONE);

        } else {
            // Same rules as the video branch, read from the post model, whose service name getter
            // is getSer_name.
            if (data.getServiceId() != null) {
                service_header_lyt.setVisibility(View.VISIBLE);
                if (data.getPostAddress() != null) {
                    address_location.setVisibility(View.VISIBLE);
                    address_location.setText(data.getPostAddress().toString());
                } else
                    address_location.setVisibility(View.GONE);
                if (data.getPrice() != null) {
                    payment_method.setVisibility(View.VISIBLE);
                    if (!data.getPrice().equals("0")) {
                        payment_method.setText(data.getPrice().toString());

                    } else {
                        payment_method.setText(context.getString(R.string.free));
                    }
                } else
                    payment_method.setVisibility(View.GONE);

                if (data.getSer_name() != null) {
                    service_name.setVisibility(View.VISIBLE);
                    service_name.setText(data.getSer_name());
                } else
                    service_name.setVisibility(View.GONE);

            } else
                service_header_lyt.setVisibility(View.GONE);
        }
    }

    private boolean isLink(String text) {
        return  URLUtil.isValidUrl(text);
    }


    // Only home, profile, settings and service screens reload the shared post
    private void getSharedPostDetails(String postId) {
        switch (current) {
            case "home":
                // Index 0 asks the home screen to open the shared post without a comment to focus.
                homeCommunicator.showPostDetails(postId , 0);
                break;
            case "profile":
                // A missing profile host surfaces as NullPointerException, which is printed and
                // otherwise ignored.
                try {
                    profileContractor.getPostDetails(postId, false);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case "settings":
                settings_view.getPostDetails(postId, false, 0);
                break;
            case "service":
                ServicesViewFragment.getPostDetails(postId, false);
                break;

        }
    }

    /**
     * The UI is switched to recording mode and the chronometer is started before the output file
     * and recorder are set up. isRecording is set to true at that point, and is cleared again if
     * prepare fails later.
     */
    private void recordFunc() {
        // The text row is swapped for the recording row first, and the send button serves as the
        // stop-and-upload control while recording.
        voiceLayout.setVisibility(View.VISIBLE);
        comment_edt.setVisibility(View.INVISIBLE);
        voice.setVisibility(View.INVISIBLE);
        send_btn.setVisibility(View.VISIBLE);
        // Resetting the base to the current elapsed time makes the chronometer count from zero for
        // this clip.
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
        isRecording = true;
        // From API 29 the clip goes through MediaStore: a row is inserted under Music/Recordings/,
        // then URIPathHelper turns the returned URI into a file path for the recorder.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            ContentValues resolverContentValues = new ContentValues(4);
            // A random UUID prefix keeps titles distinct between recordings.
            resolverContentValues.put(MediaStore.Audio.Media.TITLE, UUID.randomUUID().toString() + "_audio_record.mpeg");
            // DATE_ADDED is in seconds, so the millisecond clock is divided by 1000; 5,500 ms
            // becomes 5.
            resolverContentValues.put(MediaStore.Images.Media.DATE_ADDED, (int) (System.currentTimeMillis() / 1000));
            resolverContentValues.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg");
            resolverContentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "Music/Recordings/");

            Uri mediaFileUri = context.getContentResolver().insert(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, resolverContentValues);
            URIPathHelper helper = new URIPathHelper(context);
            String filePath = helper.getPath(mediaFileUri);
            recordPath = filePath;
            try {
                context.getContentResolver().
                        openFileDescriptor(mediaFileUri, "w");

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            // Before API 29 the clip is written straight into the external storage root under a
            // random name ending in .3gp.
            recordPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/" +
                    UUID.randomUUID().toString() + "_audio_record.3gp";
        }
        // The recorder is created fresh for each recording. If prepare throws, the error is
        // logged, the recorder is released and the text input is restored.
        setupMediaRecorder();
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException e) {
            e.printStackTrace();
            mediaRecorder.release();
            isRecording = false;
            chronometer.stop();
            voiceLayout.setVisibility(View.INVISIBLE);
            comment_edt.setVisibility(View.VISIBLE);
            voice.setVisibility(View.VISIBLE);
            send_btn.setVisibility(View.INVISIBLE);
            Toast.makeText(context, context.getString(R.string.cannot_record), Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(context, R.string.recording, Toast.LENGTH_LONG).show();
        chronometer.start();
    }

    /**
     * MediaRecorder requires this order: audio source, then output format, then encoder, then
     * output file. recordFunc calls prepare and start afterwards. The result is a 3GPP file with
     * AAC audio from the microphone.
     */
    private void setupMediaRecorder() {
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setOutputFile(recordPath);
    }

    /**
     * This reacts to the post itself. userId is the post owner, who is notified only when the
     * owner's id differs from the signed-in user.
     */
    public void LikeDislike(String subUrl, String userId, JsonObject object, String reactionType) {
        // The request and its toasts use the context field. Without a network only the
        // no_connection toast appears.
        if (Utilities.checkNetworkConnection(this.context)) {
            RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                    .likeDislikeComment(Utilities.getAllHeaders(currentUserData.getAuthenticationCode()),
                            Utilities.getLang(this.context), object).enqueue(new Callback<LikeDislikeComment>() {
                @Override
                public void onFailure(@NotNull Call<LikeDislikeComment> call, @NotNull Throwable t) {
                    Toast.makeText(post_details.getContext(post_details.this),
                            post_details.getContext(post_details.this).getString(R.string.someerrorhappen), Toast.LENGTH_LONG).show();
                }

                @Override
                public void onResponse(@NotNull Call<LikeDislikeComment> call,
                        @NotNull Response<LikeDislikeComment> response) {
                    // Only a 200 reply is examined; any other status shows the generic error
                    // toast.
                    if (response.code() == 200) {
                        // A notification goes out only when the server reports "add". Any other
                        // data value, or a missing body, sends nothing.
                        if (response.body() != null && response.body().getData() != null
                                && response.body().getData().equals("add")) {
                            // Notify the post owner only when someone else reacted
                            if (post_details.isVideo(post_details.this)) {
                                // For video posts ownership is read from datumArgument, otherwise
                                // from data.
                                if (!post_details.getDatumArgument(post_details.this).getUserId().equals(currentUserData.getId())) {
                                    // Built with post_id = subUrl, owner_node_id = userId and
                                    // notificationType = reactionType. From like() that is the
                                    // post id, the owner's id and "like".
                                    JsonObject notificationJson = post_details.this.getLikeDislikeNotificationJson(subUrl,
                                            userId, reactionType);
                                    post_details.sendNotificationFor(post_details.this, notificationJson);
                                }
                            } else if (!post_details.getPostData(post_details.this).getUserId().equals(currentUserData.getId())) {
                                JsonObject notificationJson = post_details.this.getLikeDislikeNotificationJson(subUrl,
                                        userId, reactionType);
                                post_details.sendNotificationFor(post_details.this, notificationJson);
                            }
                        }
                    } else {
                        Toast.makeText(post_details.getContext(post_details.this),
                                post_details.this.getString(R.string.someerrorhappen), Toast.LENGTH_LONG).show();
                    }
                }
            });
        } else {
            Context context = this.context;
            Toast.makeText(context, context.getString(R.string.no_connection), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends a reaction on a comment or reply, with the body built by likeCommentAndReply. Unlike
     * LikeDislike, it shows nothing when offline.
     */
    public void LikeDislikeComment(String subUrl, String commentId, JsonObject object, String reactionType) {
        if (Utilities.checkNetworkConnection(context)) {
            RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                    .likeDislikeComment(Utilities.getAllHeaders(currentUserData.getAuthenticationCode()),
                            Utilities.getLang(context), object).enqueue(new Callback<LikeDislikeComment>() {
                @Override
                public void onFailure(@NotNull Call<LikeDislikeComment> call, @NotNull Throwable t) {
                    Toast.makeText(post_details.getContext(post_details.this),
                            post_details.getContext(post_details.this).getString(R.string.someerrorhappen), Toast.LENGTH_LONG).show();
                }

                @Override
                public void onResponse(Call<LikeDislikeComment> call, Response<LikeDislikeComment> response) {
                    if (response.code() == 200) {
                        // As with posts, only an "add" result triggers a notification, and only
                        // when the post owner is not the signed-in user.
                        if (response.body().getData() != null && response.body().getData().equals("add")) {
                            if (post_details.isVideo(post_details.this)) {
                                if (!post_details.getDatumArgument(post_details.this).getUserId()
                                        .equals(post_details.this.currentUserData.getId())) {
                                    // Video branch: the notification carries the reactor's id, the
                                    // video model's id as post_id and its owner as owner_node_id.
                                    JsonObject notification = new JsonObject();
                                    notification.addProperty("sub_url", subUrl);
                                    notification.addProperty("user_id", post_details.this.currentUserData.getId());
                                    notification.addProperty("post_id", post_details.getDatumArgument(post_details.this).getId());
                                    // Any reaction type other than "like" is reported as
                                    // "disLike"; for example "dislike" maps to disLike.
                                    if (reactionType.equals("like")) {
                                        notification.addProperty("notificationType", "likeComment");
                                    } else {
                                        notification.addProperty("notificationType", "disLike");
                                    }
                                    notification.addProperty("owner_node_id", post_details.getDatumArgument(post_details.this).getUserId());
                                    post_details.sendNotificationFor(post_details.this, notification);
                                }
                            } else if (!post_details.getPostData(post_details.this).getUserId()
                                    .equals(post_details.this.currentUserData.getId())) {
                                // Same payload built from the post model. sub_url is the subUrl
                                // argument, which likeCommentAndReply passes as the post id.
                                JsonObject notification = new JsonObject();
                                notification.addProperty("sub_url", subUrl);
                                notification.addProperty("user_id", post_details.this.currentUserData.getId());
                                notification.addProperty("post_id", post_details.getPostData(post_details.this).getId());
                                if (reactionType.equals("like")) {
                                    notification.addProperty("notificationType", "likeComment");
                                } else {
                                    notification.addProperty("notificationType", "disLike");
                                }
                                notification.addProperty("owner_node_id", post_details.getPostData(post_details.this).getUserId());
                                post_details.sendNotificationFor(post_details.this, notification);
                            }
                        }
                    } else {
                        Toast.makeText(post_details.getContext(post_details.this),
                                post_details.this.getString(R.string.someerrorhappen), Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

    /**
     * Static bridges to private state. The anonymous callbacks and inner holders in this class
     * reach fields and helpers through them.
     */
    public static void sendNotificationFor(post_details postDetails, JsonObject payload) {
        postDetails.sendNotification(payload);
    }

    public static boolean isNotificationDetails(post_details postDetails) {
        return postDetails.isNotificationDetails;
    }

    /**
     * Returns the value it stores, so a caller can assign and use it in one expression.
     */
    public static Datum setPostData(post_details postDetails, Datum data) {
        postDetails.data = data;
        return data;
    }

    public static boolean setRecording(post_details postDetails, boolean recording) {
        postDetails.isRecording = recording;
        return recording;
    }

    public static boolean isLinkFor(post_details postDetails, String text) {
        return postDetails.isLink(text);
    }

    public static Datum getPostData(post_details postDetails) {
        return postDetails.data;
    }

    public static String setImageName(post_details postDetails, String imageName) {
        postDetails.imageName = imageName;
        return imageName;
    }

    /**
     * A static overload taking the fragment, separate from Fragment's own no-argument
     * getContext(). It returns the field set in onAttach.
     */
    public static Context getContext(post_details postDetails) {
        return postDetails.context;
    }

    /**
     * The same context as getContext(post_details), under the name the shared post's image grid calls.
     */
    public static Context getHostContext(post_details postDetails) {
        return postDetails.context;
    }

    public static boolean isVideo(post_details postDetails) {
        return postDetails.isVideo;
    }

    public static co.ixdevia.itop.ui.main.videos.model.Datum getDatumArgument(post_details postDetails) {
        return postDetails.datumArgument;
    }

    public void callIntent() {
        // ACTION_CALL dials the post's mobile number directly, with no dialer screen in between.
        Intent myIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + data.getMobile()));
        // Without CALL_PHONE, permission is requested with code 1052 and this call is dropped.
        // onRequestPermissionsResult handles only code 1000, so the user has to tap call again
        // after granting.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE}, 1052);
        } else {
            context.startActivity(myIntent);
        }
    }

    public void checkMinePostAndOpenedCommunication() {
        // The owner sees the promotion icon and no contact row. Anyone else sees the contact row,
        // with chat and call shown only when openChat or openMobile is the string "true". For
        // example, openChat "false" with openMobile "true" shows only the call icon.
        if (isVideo) {
            if (signedInUser.getId().equals(datumArgument.getUserId())) {
                promotion.setVisibility(View.VISIBLE);
                communicate_lyt.setVisibility(View.GONE);
            } else {
                promotion.setVisibility(View.GONE);
                communicate_lyt.setVisibility(View.VISIBLE);
                if (datumArgument.getOpenChat().equals("true")) {
                    chat.setVisibility(View.VISIBLE);
                } else {
                    chat.setVisibility(View.GONE);
                }
                if (datumArgument.getOpenMobile().equals("true")) {
                    call.setVisibility(View.VISIBLE);
                } else {
                    call.setVisibility(View.GONE);
                }
            }
        } else {
            // Same decision for posts, read from data.
            if (signedInUser.getId().equals(data.getUserId())) {
                promotion.setVisibility(View.VISIBLE);
                communicate_lyt.setVisibility(View.GONE);
            } else {
                promotion.setVisibility(View.GONE);
                communicate_lyt.setVisibility(View.VISIBLE);
                if (data.getOpenChat().equals("true")) {
                    chat.setVisibility(View.VISIBLE);
                } else {
                    chat.setVisibility(View.GONE);
                }
                if (data.getOpenMobile().equals("true")) {
                    call.setVisibility(View.VISIBLE);
                } else {
                    call.setVisibility(View.GONE);
                }
            }
        }
    }

    public void checkPromotion() {
        if (isVideo) {
            // A null promotion flag counts as not promoted, so the ads label is hidden.
            if (datumArgument.getPromotionPost() != null && datumArgument.getPromotionPost()) {
                promotionads.setVisibility(View.VISIBLE);
            } else {
                promotionads.setVisibility(View.GONE);
            }
        } else {
            if (data.getPromotionPost() != null && data.getPromotionPost()) {
                promotionads.setVisibility(View.VISIBLE);
            } else {
                promotionads.setVisibility(View.GONE);
            }
        }
    }

    public void addVideoWatch(String id) {
        // Reports one watch of the named video without an auth token. On 200 the visible counter
        // is parsed and incremented locally, so "41" becomes "42"; the label must hold a plain
        // integer for parseInt to succeed. Failures are ignored.
        JsonObject jsonObject = JsonHelper.jsonOf("video_name", id);
        GetDataService retrofitService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<ResponseBody> myCall = retrofitService.increaseVideoWatches(Utilities.getAllHeaders(""), Utilities.getLang(context), jsonObject);
        myCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.code() == 200) {
                    int views = Integer.parseInt(viewsTxt.getText().toString()) + 1;
                    viewsTxt.setText(String.valueOf(views));
                }
            }

            @Override
            public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
            }
        });
    }

    public void addingComments() {
        // Rebuilds the comment list from data's comments, passing the host callback that matches
        // current so that rows can reach the host screen.
        RecyclerView.LayoutManager mLayoutManager;
        mLayoutManager = new LinearLayoutManager(context);
        comment_recycler_view.setLayoutManager(mLayoutManager);
        // Owner check: in notification mode, or when the post is not a video, it uses data's
        // owner; only a video opened from arguments uses datumArgument.
        boolean IamTheOwner = isNotificationDetails ? data.getUserId().equals(currentUserData.getId()) : isVideo ? datumArgument.getUserId().equals(currentUserData.getId()) : data.getUserId().equals(currentUserData.getId());
        // Only the last 100 comments are shown
        if (data.getComments().size() > 100) {
            // Each case passes a different host type to a matching adapter constructor overload. A
            // key with no case leaves commentAdapter as it was before this call.
            switch (current) {
                case "home":
                    // subList(size - 100, size) keeps the last 100 entries; with 130 comments it
                    // covers indices 30 to 129. subList returns a view backed by the original
                    // list, not a copy.
                    commentAdapter = new RecyclerView_Comment_Adapter(context, null, this, data.getComments().subList(data.getComments().size() - 100, data.getComments().size()), currentUserData, IamTheOwner, homeCommunicator, data.getId());
                    break;
                case "service":
                    commentAdapter = new RecyclerView_Comment_Adapter(context, null, this, data.getComments().subList(data.getComments().size() - 100, data.getComments().size()), currentUserData, IamTheOwner, ServicesViewFragment, data.getId());

                    break;
                case "profile":
                    commentAdapter = new RecyclerView_Comment_Adapter(context, null, this, data.getComments().subList(data.getComments().size() - 100, data.getComments().size()), currentUserData, IamTheOwner, profileContractor, data.getId());

                    break;
                case "shop":
                    commentAdapter = new RecyclerView_Comment_Adapter(context, null, this, data.getComments().subList(data.getComments().size() - 100, data.getComments().size()), currentUserData, IamTheOwner, shopCommunicator, data.getId());

                    break;
                case "settings":
                    commentAdapter = new RecyclerView_Comment_Adapter(context, null, this, data.getComments().subList(data.getComments().size() - 100, data.getComments().size()), currentUserData, IamTheOwner, settings_view, data.getId());

                    break;
                case "video":
                    commentAdapter = new RecyclerView_Comment_Adapter(context, null, this, data.getComments().subList(data.getComments().size() - 100, data.getComments().size()), currentUserData, IamTheOwner, view, data.getId());

                    break;
                case "messages":
                    commentAdapter = new RecyclerView_Comment_Adapter(context, null, this, data.getComments().subList(data.getComments().size() - 100, data.getComments().size()), currentUserData, IamTheOwner, messages_fagment, data.getId());

                    break;
            }

        } else {
            // Same per-host choice, using the full comment list.
            switch (current) {
                case "home":
                    commentAdapter = new RecyclerView_Comment_Adapter(context, null, this, data.getComments(), currentUserData, IamTheOwner, homeCommunicator, data.getId());
                    break;
                case "service":
                    commentAdapter = new RecyclerView_Comment_Adapter(context, null, this, data.getComments(), currentUserData, IamTheOwner, ServicesViewFragment, data.getId());

                    break;
                case "profile":
                    commentAdapter = new RecyclerView_Comment_Adapter(context, null, this, data.getComments(), currentUserData, IamTheOwner, profileContractor, data.getId());

                    break;
                case "shop":
                    commentAdapter = new RecyclerView_Comment_Adapter(context, null, this, data.getComments(), currentUserData, IamTheOwner, shopCommunicator, data.getId());

                    break;
                case "settings":
                    commentAdapter = new RecyclerView_Comment_Adapter(context, null, this, data.getComments(), currentUserData, IamTheOwner, settings_view, data.getId());

                    break;
                case "video":
                    commentAdapter = new RecyclerView_Comment_Adapter(context, null, this, data.getComments(), currentUserData, IamTheOwner, view, data.getId());

                    break;
                case "messages":
                    commentAdapter = new RecyclerView_Comment_Adapter(context, null, this, data.getComments(), currentUserData, IamTheOwner, messages_fagment, data.getId());

                    break;
            }
        }

        comment_recycler_view.setAdapter(commentAdapter);
        Log.e("SPERANZA", "adapter done");
        // A non-zero index schedules PostScrollToCommentRunnable once on the main looper, 1000 ms
        // after the adapter is attached.
        if (commentNotificationIndex != 0) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new PostScrollToCommentRunnable(this), 1000);
        }

    }

    @Override
    public void deleteComment(String id, final int index) {
        // Adapter callback for a top-level comment. JsonHelper.addUserAndProperty receives the
        // keys user_id and id with the comment id, and the JsonObject overload sends the request
        // and removes the row at index on success.
        JsonObject jsonObject = new JsonObject();
        JsonHelper.addUserAndProperty(currentUserData, jsonObject, "user_id", "id", id);
        deleteComment(jsonObject, index);
    }

    @Override
    public void deleteReply(String id, String postId, final int replyIndex) {
        // Reply deletion builds the same kind of body and uses the same delete endpoint; the
        // postId argument arrives there as commentId.
        JsonObject jsonObject = new JsonObject();
        JsonHelper.addUserAndProperty(currentUserData, jsonObject, "user_id", "id", id);
        deleteReply(jsonObject, postId, replyIndex);
    }

    public void deletePost() {
        // Deletes the shown post, identified by data's id and the signed-in user's id.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", currentUserData.getId());
        jsonObject.addProperty("id", data.getId());
        deletePost(jsonObject);
    }

    @Override
    public void editComment(int position, String commentId, String comment, String postId, String parentComment) {
        // Edit body: id, post_id, parent_id and the new description, with user_id and description
        // added through JsonHelper.addUserAndProperty.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", commentId);
        jsonObject.addProperty("post_id", postId);
        JsonHelper.addUserAndProperty(currentUserData, jsonObject, "user_id", "description", comment);
        jsonObject.addProperty("parent_id", parentComment);
        editComment(jsonObject);
    }

    public void addStatistics() {
        // Copies the counters into their labels. Counters are strings in the models, so no
        // arithmetic happens here. The video branch also fills the views label; for posts only the
        // single-video media layout sets it.
        if (isVideo) {
            viewsTxt.setText(datumArgument.getViews());
            like_st_txt.setText(datumArgument.getStatistics().getLike());
            top_st_txt.setText(datumArgument.getStatistics().getTop());
            comment_st_txt.setText(datumArgument.getStatistics().getCommentCount());
        } else {
            like_st_txt.setText(data.getStatistics().getLike());
            // Post models keep the top counter under getTopPost, video models under getTop.
            top_st_txt.setText(data.getStatistics().getTopPost());
            comment_st_txt.setText(data.getStatistics().getCommentCount());

        }
    }

    @OnClick(R.id.chat)
    public void chat() {
        // Opens a post-typed chat with the owner, passing the owner's name and avatar and the post
        // id, with finish_enabled set true.
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("to_user_id", data.getUserId());
        intent.putExtra("username", data.getUserName());
        intent.putExtra("avatar", data.getAvatar());
        intent.putExtra("post_id", data.getId());
        intent.putExtra("finish_enabled", true);
        intent.putExtra("type", "post");
        context.startActivity(intent);
    }

    @OnClick(R.id.call)
    public void call() {
        callIntent();
    }

    @OnClick(R.id.addPhotoComment)
    public void addPhotoComment() {
        addPhotoCommentOperation();
    }

    public void closeKeyBoard() {
        // Hides the soft keyboard for the focused view. getCurrentFocus can return null; that and
        // any other exception are logged and ignored.
        try {
            InputMethodManager imm = (InputMethodManager) this.context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        } catch (Exception e) {
            Log.d("post_details", "closeKeyBoard: " + e.getLocalizedMessage());
        }

    }

    @OnClick(R.id.back)
    public void backbtn() {
        // Pops the top entry of the fragment back stack.
        getFragmentManager().popBackStack();
    }

    public void addComment(String toUserId, String postId, String comment, String parentCommentId, String replyParentId, String postImage) {
        // Sends a top-level comment. The JSON takes user_id from toUserId, post_id from the postId
        // field rather than the parameter, an empty parent_id (so it is left out), type from
        // replyParentId and owner_node_id from postImage. With send_btn's arguments that means the
        // signed-in user, this post, "text" or "voice", and the owner id in commentContext.
        if (Utilities.checkNetworkConnection(context)) {
            JsonObject jsonObject = getAddCommentJson(toUserId, this.postId, comment, "", replyParentId, postImage);
            GetDataService retrofitService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<AddNewCommentModel> myCall = retrofitService.addNewComment(Utilities.getAllHeaders(currentUserData.getAuthenticationCode()), Utilities.getLang(context), jsonObject);
            // AddCommentCallback receives the postId and parentCommentId parameters; from send_btn
            // these are the owner's id and the post id.
            myCall.enqueue(new AddCommentCallback(this, toUserId, postId, parentCommentId));
        } else {
            Toast.makeText(context, context.getString(R.string.no_connection), Toast.LENGTH_LONG).show();
        }

    }

    public void addReply(String toUserId, String postId, String comment, String parentCommentId, String replyParentId, String receivedImageName) {
        // Sends a reply. toUserId becomes user_id, the postId field becomes post_id,
        // parentCommentId becomes parent_id, replyParentId becomes type and receivedImageName
        // becomes owner_node_id. From send_btn these are the target's user id, the parent comment,
        // "text" and the target's owner node id.
        if (Utilities.checkNetworkConnection(context)) {
            JsonObject jsonObject = getAddCommentJson(toUserId, this.postId, comment, parentCommentId, replyParentId, receivedImageName);
            GetDataService retrofitService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<AddReply> myCall = retrofitService.addReply(Utilities.getAllHeaders(currentUserData.getAuthenticationCode()), Utilities.getLang(context), jsonObject);
            myCall.enqueue(new Callback<AddReply>() {
                @Override
                public void onResponse(@NonNull Call<AddReply> call, @NonNull retrofit2.Response<AddReply> response) {
                    if (response.code() == 200) {
                        if (response.body() != null && response.body().getData() != null) {
                            // The returned reply lacks display fields, so the local user's avatar
                            // and name and the current time are filled in before it is added to
                            // the adapter.
                            Replay replay = response.body().getData();
                            replay.setAvatar(currentUserData.getAvatar());
                            replay.setUserName(currentUserData.getUserName());
                            // Pattern kk is hour-of-day from 1 to 24, so five minutes past
                            // midnight formats as 24:05.
                            replay.setDateAdded(new SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.getDefault()).format(new Date()));
                            Toast.makeText(getContext(post_details.this), R.string.reply_added, Toast.LENGTH_LONG).show();
                            commentAdapter.addReply(response.body().getData());
                            commentAdapter.notifyDataSetChanged();
                            // A reply notification is sent only when the reply target differs from
                            // the postId parameter, which send_btn fills with the target's owner
                            // node id. The payload then uses that node as owner_node_id and the
                            // new reply id as sub_url.
                            if (!toUserId.equals(postId)) {
                                JsonObject notificationJson = getAddReplyNotification(toUserId, post_details.this.postId, postId, response.body().getData().getId());
                                sendNotificationFor(post_details.this, notificationJson);
                            }
                        } else {
                            Toast.makeText(getContext(post_details.this), getContext(post_details.this).getResources().getString(R.string.someerrorhappen), Toast.LENGTH_SHORT).show();
                        }
                        // On 200 the composer is reset, including imageName. A non-200 reply also
                        // clears the text but keeps imageName.
                        send_btn.setVisibility(View.VISIBLE);
                        progress_bar.setVisibility(View.GONE);
                        send_progress.setVisibility(View.GONE);
                        comment_edt.setText("");
                        setImageName(post_details.this, "");
                    } else {
                        Toast.makeText(getContext(post_details.this), getContext(post_details.this).getResources().getString(R.string.someerrorhappen), Toast.LENGTH_SHORT).show();
                        send_btn.setVisibility(View.VISIBLE);
                        progress_bar.setVisibility(View.GONE);
                        send_progress.setVisibility(View.GONE);
                        comment_edt.setText("");

                    }
                    // Both status branches drop the reply target afterwards.
                    reply_to_user_lyt.setVisibility(View.GONE);
                    replyToUser = null;
                    username_replay_txt.setText("");
                }

                @Override
                public void onFailure(@NonNull Call<AddReply> call, @NonNull Throwable t) {
                    Toast.makeText(getContext(post_details.this), getContext(post_details.this).getString(R.string.someerrorhappen), Toast.LENGTH_SHORT).show();
                    send_btn.setVisibility(View.VISIBLE);
                    progress_bar.setVisibility(View.GONE);
                    send_progress.setVisibility(View.GONE);
                    comment_edt.setText("");
                    reply_to_user_lyt.setVisibility(View.GONE);
                    replyToUser = null;
                    username_replay_txt.setText("");
                }
            });
        } else {
            Toast.makeText(context, getString(R.string.no_connection), Toast.LENGTH_LONG).show();
        }

    }

    public boolean handleMenuItem(MenuItem item) {

        // Handles the post's popup menu. Edit opens the inline editor, report opens ReportActivity
        // for postId and delete calls deletePost. Every item, known or not, returns true.
        switch (item.getItemId()) {
            case R.id.edit: {
                edite_lyt.setVisibility(View.VISIBLE);
                richLinkView.setVisibility(View.GONE);
                // The editor is prefilled from the visible text; when the text view is hidden, for
                // instance behind a link preview, it falls back to the description of data or
                // datumArgument.
                if (content_text.getVisibility() == View.VISIBLE) {
                    edite_edt.setText(content_text.getText());
                } else {
                    if (data != null) {
                        edite_edt.setText(data.getDescription());
                    } else {
                        if (datumArgument != null) {
                            edite_edt.setText(datumArgument.getDescription());
                        }
                    }
                }
                break;
            }
            case R.id.report: {
                context.startActivity(new Intent(context, ReportActivity.class).putExtra("post_id", postId));
                break;
            }
            case R.id.delete: {
                deletePost();
                break;
            }
        }
        return true;
    }

   public void editePost(){
        // The local JsonObject shadows the data field, so the post id is read through this.data.
        JsonObject data = new JsonObject();
        data.addProperty("id", this.data.getId());
        data.addProperty("user_id", currentUserData.getId());
        data.addProperty("description", edite_edt.getText().toString());
        editePost(data);
   }
    @OnClick(R.id.edite_btn)
    public void edite_btn(){
        // The button hides and the progress shows until editePost's callback restores them; that
        // happens only on a 200 with a non-null description.
        edite_btn.setVisibility(View.GONE);
        edite_progress_bar.setVisibility(View.VISIBLE);
        // handle Edite pOst
        editePost();
    }

  public void scrollToComment(float y){
      // fling(0) stops any running fling first, so the smooth scroll is not overridden.
      nestedScroll.fling(0);
      // The cast truncates the float toward zero, so 412.7 becomes 412.
      nestedScroll.smoothScrollTo(0, (int) y);
    }
    public JsonObject getAddCommentJson(String user_id, String post_id, String description, String parent_id, String type, String owner_node_id) {
        // Builds an add-comment or add-reply body. parent_id is written only when non-empty and
        // image only while imageName holds an uploaded name; type and owner_node_id are always
        // written. For example, an empty parent with imageName "x.jpg" yields user_id, post_id,
        // description, image, type and owner_node_id.
        Log.d("post_details", "getAddCommentJson: owner node id "+owner_node_id);
        Log.d("post_details", "getAddCommentJson: user id "+signedInUser.getId());
        JsonObject object = new JsonObject();
        object.addProperty("user_id", user_id);
        object.addProperty("post_id", post_id);
        object.addProperty("description", description);
        if (!parent_id.equals(""))
            object.addProperty("parent_id", parent_id);
        if (!imageName.equals(""))
            object.addProperty("image", imageName);
        object.addProperty("type", type);
        object.addProperty("owner_node_id", owner_node_id);
        return object;
    }

 public  JsonObject getAddCommentNotification(String user_id, String post_id, String owner_node_id, String sub_url) {

        // Payload for an addComment notification; sub_url and owner_node_id are taken as given.
        JsonObject object = new JsonObject();
        object.addProperty("user_id", user_id);
        object.addProperty("sub_url", sub_url);
        object.addProperty("post_id", post_id);
        object.addProperty("notificationType", "addComment");
        object.addProperty("owner_node_id", owner_node_id);
        return object;
    }

    public JsonObject getAddReplyNotification(String user_id, String post_id, String owner_node_id, String sub_url) {
        // Same shape as the comment notification, with notificationType "addReplay". addReply
        // passes the new reply's id as sub_url.
        JsonObject object = new JsonObject();
        object.addProperty("user_id", user_id);
        object.addProperty("sub_url", sub_url);
        object.addProperty("post_id", post_id);
        object.addProperty("notificationType", "addReplay");
        object.addProperty("owner_node_id", owner_node_id);
        return object;
    }

    public JsonObject getJsonObject(String post_id, String user_id, String lat, String lon) {
        // Post-details request body; onCreateView always passes "0" for lat and lon.
        JsonObject object = new JsonObject();
        object.addProperty("post_id", post_id);
        object.addProperty("user_id", user_id);
        object.addProperty("lat", lat);
        object.addProperty("lon", lon);
        return object;
    }

    public void getPostDetails(JsonObject object) {
        // Fetches the post and becomes the main source of data. Other statuses, or a missing body
        // or data, do nothing, so the parent progress stays as it was; a transport failure shows a
        // toast.
        if (Utilities.checkNetworkConnection(context)) {
            final GetDataService getDataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            final Call<PostDetails> call = getDataService.getPostDetails(Utilities.getAllHeaders(signedInUser.getAuthenticationCode()), Utilities.getLang(context), object);
            call.enqueue(new Callback<PostDetails>() {
                @Override
                public void onResponse(@NotNull Call<PostDetails> call, @NotNull final Response<PostDetails> response) {

                    if(response.code() == 200 && response.body() != null && response.body().getData() != null) {
                        post_content_lyt.setVisibility(View.VISIBLE);
                        progress_bar_parent.setVisibility(View.GONE);
                        // The server copy replaces data before setData or addingComments runs,
                        // since both read it.
                        data = response.body().getData();
                        // The owner's id is kept for the owner_node_id of later comments.
                        commentContext =response.body().getData().getUserId();
                        Log.e("SPERANZA", "owner_id  "+commentContext+" "+isNotificationDetails);
                        // In argument mode setData already ran from the arguments, so only
                        // notification mode fills the header here. The comment list is rebuilt in
                        // both modes.
                        if (isNotificationDetails) {
                            setData();
                        }
                        addingComments();
                    }
                }

                @Override
                public void onFailure(@NotNull Call<PostDetails> call, @NotNull Throwable t) {
                    Toast.makeText(context, context.getResources().getString(R.string.someerrorhappen), Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            Toast.makeText(context, context.getString(R.string.no_connection), Toast.LENGTH_LONG).show();
        }

    }

    public  void handleLike_Dislike_Share_UI() {

        // Paints the like and top buttons from the model flags. A liked post shows the heart
        // drawable on the unfollow background with white text. Otherwise heart_fill shows on the
        // follow background with primary text.
        if (isVideo) {
            if (datumArgument.getLikePost()) {
                heart_icon.setImageResource(R.drawable.heart);
                like_txt.setTextColor(ContextCompat.getColor(context, R.color.white));
               like_lyt.setBackground(ContextCompat.getDrawable(context, R.drawable.unfollow_user_btn_background));
            } else {
                heart_icon.setImageResource(R.drawable.heart_fill);
                like_txt.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                like_lyt.setBackground(ContextCompat.getDrawable(context, R.drawable.follow_user_btn_background));
            }
            // A topped post disables its top button; top() has no branch that removes a top.
            if (datumArgument.isTopPost()) {
                top.setEnabled(false);
                top_img.setImageResource(R.drawable.white_arrow);
                top_txt.setTextColor(ContextCompat.getColor(context, R.color.white));
                top.setBackground(ContextCompat.getDrawable(context, R.drawable.unfollow_user_btn_background));
            } else {
                top.setEnabled(true);
                top_img.setImageResource(R.drawable.primary_arrow);
                top_txt.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                top.setBackground(ContextCompat.getDrawable(context, R.drawable.follow_user_btn_background));
            }
        }
       else {

            if (data.getLikePost()) {
                heart_icon.setImageResource(R.drawable.heart);
                like_txt.setTextColor(ContextCompat.getColor(context, R.color.white));
                like_lyt.setBackground(ContextCompat.getDrawable(context, R.drawable.unfollow_user_btn_background));
            } else {
                heart_icon.setImageResource(R.drawable.heart_fill);
                like_txt.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                like_lyt.setBackground(ContextCompat.getDrawable(context, R.drawable.follow_user_btn_background));
            }
            if (data.getTopPost()) {
                top_img.setImageResource(R.drawable.white_arrow);
                top.setEnabled(false);
                top_txt.setTextColor(ContextCompat.getColor(context, R.color.white));
                top.setBackground(ContextCompat.getDrawable(context, R.drawable.unfollow_user_btn_background));
            } else {
                top.setEnabled(true);
                top_img.setImageResource(R.drawable.primary_arrow);
                top_txt.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                top.setBackground(ContextCompat.getDrawable(context, R.drawable.follow_user_btn_background));
            }
        }
    }

    public void handleSlider(List<Image> images, int position) {
        // Anything not typed video or voice opens ShowImagesActivity with the full list and the
        // start index. Video and voice open PlayerActivity with the type, a URL built from the
        // posts upload path and the file name, and that file name.
        if (!images.get(position).getType().equals("video") && !images.get(position).getType().equals("voice")) {
            Intent showIntent = new Intent(context, ShowImagesActivity.class);
            Bundle bundle = new Bundle();
            // The cast needs the list to be an ArrayList at runtime, since putParcelableArrayList
            // accepts only that type. Any other List implementation throws ClassCastException.
            ArrayList<Image> images_list = (ArrayList<Image>) images;
            bundle.putParcelableArrayList("images", images_list);
            bundle.putInt("index", position);
            showIntent.putExtras(bundle);
            startActivity(showIntent);
        } else {
            Intent videoIntent = new Intent(context, PlayerActivity.class);
            Image image = images.get(position);
            videoIntent.putExtra("type", image.getType());
            videoIntent.putExtra("video_url", "https://media.example/api/uploads/posts/" + image.getImage());
            videoIntent.putExtra("video_name", image.getImage());
            startActivity(videoIntent);
        }

    }

    @Override
    @OnClick(R.id.remove_user_reply)
    public void hideReplyToUser(){
       // Clears the reply target and its banner, so the next send posts a top-level comment.
       replyToUser = null;
       reply_to_user_lyt.setVisibility(View.GONE);
       username_replay_txt.setText("");
    }

    // like posts
    @OnClick(R.id.like)
    public void like(){
        // Sends the reaction first, then flips the local flag and counter without waiting for the
        // server, and repaints. The counters change whatever the server later answers.
        JsonObject object;
        // The branch follows the isSerializable argument, not the isVideo field.
        if (getArguments()!=null && getArguments().getBoolean("isSerializable")) {
            object = getLikeDislikeCommentJson(datumArgument.getUserId(),"like","post");
            LikeDislike(datumArgument.getId(), datumArgument.getUserId(), object, "like");
            if (datumArgument.getLikePost()) {
                datumArgument.setLikePost(false);
                // Unliking subtracts one from the string counter, so "12" becomes "11"; liking
                // adds one.
                datumArgument.getStatistics().setLike(""+(Integer.parseInt(this.datumArgument.getStatistics().getLike())-1));
            } else {
                datumArgument.setLikePost(true);
                datumArgument.getStatistics().setLike(""+(Integer.parseInt(this.datumArgument.getStatistics().getLike())+1));
                // In the video branch, liking also clears an existing dislike and lowers its
                // counter by one.
                if (datumArgument.getDisLikePost()) {
                    datumArgument.getStatistics().setDisLike(""+(Integer.parseInt(datumArgument.getStatistics().getDisLike())-1));
                    datumArgument.setDisLikePost(false);
                }
            }
        } else {
            // The post branch toggles like only, with no dislike bookkeeping.
            object = getLikeDislikeCommentJson(data.getUserId(),"like","post");
            LikeDislike(data.getId(), data.getUserId(), object, "like");
            if (data.getLikePost()) {
                data.setLikePost(false);
                data.getStatistics().setLike(""+(Integer.parseInt(this.data.getStatistics().getLike())-1));
            } else {
                data.setLikePost(true);
                data.getStatistics().setLike(""+(Integer.parseInt(this.data.getStatistics().getLike())+1));
            }
        }
        handleLike_Dislike_Share_UI();
        addStatistics();
    }


    public JsonObject getLikeDislikeCommentJson(String ownerNodeId,String type,String isOn){
        // Reaction body for the post itself. node_id is always the postId field; callers here pass
        // "like" or "top" as type and "post" as is_on.
        JsonObject object = new JsonObject();
        object.addProperty("user_id", currentUserData.getId());
        object.addProperty("node_id", postId);
        object.addProperty("owner_node_id", ownerNodeId);
        object.addProperty("type", type);
        object.addProperty("is_on", isOn);
        return  object;
    }
    @Override
    public void likeCommentAndReply( String replayId,String ownerNodeId, String commentId,String type){
        // Reaction body for a comment or reply: node_id is the replayId argument and is_on is
        // fixed to "comment".
        JsonObject object = new JsonObject();
        object.addProperty("user_id", currentUserData.getId());
        object.addProperty("node_id",replayId);
        object.addProperty("owner_node_id", ownerNodeId);
        object.addProperty("type", type);
        object.addProperty("is_on", "comment");

        // subUrl is the post id and the post owner is passed along, so LikeDislikeComment's
        // notification points at the post.
        LikeDislikeComment( data.getId(), this.data.getUserId(), object, type);
    } public JsonObject getLikeDislikeNotificationJson(String id, String ownerId, String notificationType){
        // Notification body for a post reaction: the reactor's id, post_id from the id argument,
        // owner_node_id from ownerId and the reaction type as notificationType.
        JsonObject object = new JsonObject();
        object.addProperty("user_id", currentUserData.getId());
        object.addProperty("post_id", id);
        object.addProperty("owner_node_id", ownerId);
        object.addProperty("notificationType", notificationType);
        return  object;
    }

    @OnClick(R.id.likest)
    public void likest(){

        // Asks the host to list the members who liked this post. The profile call is wrapped
        // because profileContractor may be null.
        switch (current) {
            case "messages":
                messages_fagment.reportMemberLis(postId, "like", "post");
                break;
            case "profile":
                try {
                    profileContractor.reportMemberLis(postId, "like", "post");
                }catch (NullPointerException e){
                    e.printStackTrace();
                }

                break;
            case "home":
                homeCommunicator.reportMemberLis(postId, "like", "post");
                break;
            case "shop":
                shopCommunicator.reportMemberLis(postId, "like", "post");
                break;
            case "video":
                view.reportMemberLis(postId, "like", "post");
                break;
            case "service":
                ServicesViewFragment.reportMemberLis(postId, "like", "post");
                break;
            case "settings":
                settings_view.reportMemberLis(postId, "like", "post");
                break;
        }

    }

    @OnClick(R.id.more)
    public void more() {
        // The popup is anchored on the more view. It inflates edit and delete for the owner and
        // report for everyone else, and PostMenuItemListener receives the chosen item.
        PopupMenu popup = new PopupMenu(context, more);
        MenuInflater inflater = popup.getMenuInflater();
            if(isVideo){
                if (signedInUser.getId().equals(datumArgument.getUserId())) {
                    inflater.inflate(R.menu.edite_delete, popup.getMenu());
                } else {
                    inflater.inflate(R.menu.report, popup.getMenu());
                }

            }
            else {
                if (signedInUser.getId().equals(data.getUserId())) {
                    inflater.inflate(R.menu.edite_delete, popup.getMenu());
                } else {
                    inflater.inflate(R.menu.report, popup.getMenu());
                }
            }
        popup.setOnMenuItemClickListener(new PostMenuItemListener(this));
        popup.show();
    }


     @Override
     public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
      super.onActivityResult(requestCode, resultCode, data);

      if (resultCode == Activity.RESULT_OK) {
          if (data != null) {
              // REQUEST_CODE is the photo picker request. Only a successful result with
              // data is handled.
              if (requestCode == REQUEST_CODE) {
                  photoCommentUri = data.getData();
                  // The upload starts at once while the preview shows. imageName fills in only
                  // when the upload answers, so a send before then goes out without an image
                  // property.
                  uploadImage();
                  Glide.with(context).load(photoCommentUri).placeholder(R.drawable.thumb_not_available).into(photoComment);
                  photoCommentLayout.setVisibility(View.VISIBLE);
                  // While a photo is attached, the image and voice buttons hide and send shows, so
                  // a photo can be sent with empty text.
                  imageBtn.setVisibility(View.GONE);
                  send_btn.setVisibility(View.VISIBLE);
                  voice.setVisibility(View.GONE);
              }

          }

      }

    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // Replaces the null captured at construction; every later use of context depends on this
        // having run.
        this.context = context;
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post_details, container, false);
        // Binding must happen before any @BindView field is touched below.
        ButterKnife.bind(this, view);
        fragmentManager = getParentFragmentManager();
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // The root view takes focus so that it receives key events; PostDetailsLogBackKeyListener
        // handles them at first.
        view.setOnKeyListener(new PostDetailsLogBackKeyListener(this));
        backStackListener = () -> {
            Log.d("post_details", "onBackStackChanged: back stack ");
            Log.d("post_details", "onBackStackChanged: count "+fragmentManager.getBackStackEntryCount());
            // Whenever the back stack count is anything other than one, focus is requested again
            // and the key listener becomes PostDetailsBackKeyListener. At a count of exactly one
            // the current listener stays.
            if (fragmentManager.getBackStackEntryCount() != 1) {
                Log.d("post_details", "onViewCreated: not 1 ");
                view.setFocusableInTouchMode(true);
                view.requestFocus();
                view.setOnKeyListener(new PostDetailsBackKeyListener(this));
            }

        };
        fragmentManager.addOnBackStackChangedListener(backStackListener);
        signedInUser = UserData.RetrieveUserData(this.context);
        // Switches between send and voice as the text changes. Empty text with no photo comment on
        // data shows voice; anything else shows send and clears isRecording.
        comment_edt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if(s.toString().isEmpty() && data.getPhotoComment() == null) {
                        // hide Send Button
                        send_btn.setVisibility(View.INVISIBLE);
                        voice.setVisibility(View.VISIBLE);
                    }
                    else{
                        // show send Button
                        send_btn.setVisibility(View.VISIBLE);
                        voice.setVisibility(View.INVISIBLE);
                        isRecording = false;

                    }

                }
                catch (NullPointerException e){

                    // When data is still null, as in notification mode before the response,
                    // getPhotoComment throws and this catch repeats the decision on the text
                    // alone.
                    if(s.toString().isEmpty()) {
                        // hide Send Button
                        send_btn.setVisibility(View.INVISIBLE);
                        voice.setVisibility(View.VISIBLE);
                    }
                    else{
                        // show send Button
                        send_btn.setVisibility(View.VISIBLE);
                        voice.setVisibility(View.INVISIBLE);
                        isRecording = false;
                    }
                }
            }
        });

        // Looked up directly, because the player has no @BindView field.
        videoView = view.findViewById(R.id.videoview);
        FrameLayout videoFrame = view.findViewById(R.id.videoFrame);
        videoView.setActivity(getActivity());
        // This check runs before the arguments are read below, so it sees the value set by the
        // constructor: true only for the video constructor.
        if(!isVideo){
            videoView.setVisibility(View.GONE);
            videoFrame.setVisibility(View.GONE);
        }
        else{
            viewsLayout.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.VISIBLE);
            videoFrame.setVisibility(View.VISIBLE);
        }
        currentUserData = UserData.RetrieveUserData(context);
        // get data
        if (getArguments() != null) {
            // isSerializable selects the video model and forces isVideo to true. Otherwise the
            // parcelable post is used and isVideo becomes false.
            if(getArguments().getBoolean("isSerializable")){
                isVideo = true;
                datumArgument = (co.ixdevia.itop.ui.main.videos.model.Datum) getArguments().getSerializable("obj_serializable");
            }
            else {
                isVideo = false;
                data = getArguments().getParcelable("obj_parcelable");
                Log.d("post_details", "onCreateView-: "+data.getId());
            }
                // The header is filled from the arguments straight away; the server copy later
                // refreshes only the comment list.
                setData();

        }
        else {
            Log.d("post_details", "onViewCreated: "+postId);
            post_content_lyt.setVisibility(View.GONE);
            // Without arguments the content stays hidden until getPostDetails succeeds and calls
            // setData.
            isNotificationDetails = true;
        }
        // Both modes fetch the post, so the comment list always comes from the server response.
        JsonObject object =  getJsonObject(postId, signedInUser.getId(), "0", "0");
         getPostDetails(object);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The registered lambda captures the inflated view; unregistering here stops it from
        // reaching a destroyed view on later back-stack changes.
        fragmentManager.removeOnBackStackChangedListener(backStackListener);
        super.onDestroyView();
    }

    public void setData()
    {
        // Fills the header, body text and media from datumArgument or data, as isVideo picks, then
        // runs the shared state methods and sets the profile click handlers for both branches.
        if (isVideo)
        {

            // The owner's avatar goes into the header and the signed-in user's avatar into the
            // composer, both from the avatar thumbs path with loader and noavatar fallbacks.
            Glide.with(context)
                    .load("https://media.example/api/uploads/avatars/thumbs/" + datumArgument.getAvatar())
                    .centerCrop()
                    .placeholder(R.drawable.loader)
                    .error(R.drawable.noavatar)
                    .into(user_img);

            Glide.with(context)
                    .load("https://media.example/api/uploads/avatars/thumbs/" + signedInUser.getAvatar())
                    .centerCrop()
                    .placeholder(R.drawable.loader)
                    .error(R.drawable.noavatar)
                    .into(owner_img);

            // The thumbnail is loaded from the same upload path as the video itself.
            Glide.with(context)
                    .load("https://media.example/api/uploads/posts/" + datumArgument.getVideoName())
                    .placeholder(R.drawable.loader)
                    .error(R.drawable.thumb_not_available)
                    .into(thumbnail);

            Uri video = Uri.parse("https://media.example/api/uploads/posts/" + datumArgument.getVideoName());
            try
            {
                // A URI the player rejects is printed and skipped, so the rest of the header still
                // fills.
                videoView.setVideoURI(video);
            } catch (Exception e)
            {
                e.printStackTrace();
            }

            user_name.setText(datumArgument.getUserName());
            // The badge bound to R.id.trusted shows only when the flag string is "true".
            if (datumArgument.getTrusted().equals("true"))
                trusted.setVisibility(View.VISIBLE);
            else trusted.setVisibility(View.GONE);
            // Video posts show the raw date string; the post branch below shows a relative time.
            post_time.setText(datumArgument.getDateAdded());
            // Non-public posts get home_type_ic; public ones keep whatever icon the layout sets.
            if (!datumArgument.getPrivacy().equals("public"))
            {
                privacy.setImageResource(R.drawable.home_type_ic);
            }
            // A description that is a single URL becomes a rich link preview, other text is
            // rendered as HTML, and an empty or null one hides both views.
            if (datumArgument.getDescription() != null && !TextUtils.isEmpty(datumArgument.getDescription()))
            {
                if (isLink(datumArgument.getDescription()))
                {
                    richLinkView.setVisibility(View.VISIBLE);
                    content_text.setVisibility(View.GONE);
                    richLinkView.setLink(datumArgument.getDescription(), new ViewListener()
                    {
                        @Override
                        public void onSuccess(boolean status)
                        {
                            Log.d("MAS", "onSuccess: " + status);
                        }

                        @Override
                        public void onError(Exception e)
                        {
                            Log.d("MAS", "onError: " + e.getMessage());
                        }
                    });
                }
                else
                {
                    content_text.setVisibility(View.VISIBLE);
                    richLinkView.setVisibility(View.GONE);
                    content_text.setText(Html.fromHtml(datumArgument.getDescription()));
                }
            }
            else
            {
                content_text.setVisibility(View.GONE);
                richLinkView.setVisibility(View.GONE);
            }

        }
        else
        {

            try
            {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The media container is cleared first, so a second setData call does not stack
                // another grid.
                view_container.removeAllViews();
                // isShare "0" shows the post's own media; any other value inflates the shared-post
                // card built from getSharingPost.
                if (data.getIsShare().equals("0"))
                {

                    View view = inflater.inflate(R.layout.image_templete_layout, null);
                    ImageTemplateViewHolder holder = new ImageTemplateViewHolder(view);
                    // The holder fills the grid for the media count, then wires every slot to
                    // handleSlider.
                    holder.handleImageTempletes();
                    holder.handle_images_clicked();
                    view_container.addView(view);

                }
                else
                {
                    View view = inflater.inflate(R.layout.shared_post_layout, null);
                    SharedPostViewHolder holder = new SharedPostViewHolder(view);
                    holder.handleSharedPost();
                    // checkSharedService is the holder's static entry to its private
                    // service-header check.
                    SharedPostViewHolder.checkSharedService(holder);
                    holder.handleImageTempletes();
                    holder.handle_images_clicked();
                    view_container.addView(view);

                    // Tapping the card or its text asks the host to open the shared post; which
                    // hosts act is decided in getSharedPostDetails.
                    view_container.setOnClickListener(v -> getSharedPostDetails(data.getSharingPost().getId()));


                    view.findViewById(R.id.shared_content_text)
                            .setOnClickListener(v -> getSharedPostDetails(data.getSharingPost().getId()));

                }
            } catch (NullPointerException e)
            {
                // A null in the model, such as a null isShare or a missing sharing post on a
                // shared post, ends the media block here, and the rest of the header still fills.
                e.printStackTrace();
            }


            if (data.isTrusted().equals("true"))
                trusted.setVisibility(View.VISIBLE);
            else trusted.setVisibility(View.GONE);

            user_name.setText(data.getUserName());

            try
            {
                // PrettyTime in the app language turns the stored timestamp into a relative
                // phrase, such as ten minutes ago in that language. An unparsable date leaves the
                // label as the layout set it.
                PrettyTime prettyTime = new PrettyTime(new Locale(Utilities.getLang(context)));
                String timestamp = data.getDateAdded();
                SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
                Date date = inFormat.parse(timestamp);
                String goal = prettyTime.format(date);
                this.post_time.setText(goal);
            } catch (ParseException e)
            {
                e.printStackTrace();
            }


            if (!data.getPrivacy().equals("public"))
                privacy.setImageResource(R.drawable.home_type_ic);

            if (data.getDescription() != null && !TextUtils.isEmpty(data.getDescription()))
            {
                if (isLink(data.getDescription()))
                {
                    richLinkView.setVisibility(View.VISIBLE);
                    content_text.setVisibility(View.GONE);
                    richLinkView.setLink(data.getDescription(), new ViewListener()
                    {
                        @Override
                        public void onSuccess(boolean status)
                        {
                            Log.d("MAS", "onSuccess: " + status);
                        }

                        @Override
                        public void onError(Exception e)
                        {
                            Log.d("MAS", "onError: " + e.getMessage());
                        }
                    });
                }
                else
                {
                    content_text.setVisibility(View.VISIBLE);
                    richLinkView.setVisibility(View.GONE);
                    content_text.setText(Html.fromHtml(data.getDescription()));
                }
            }
            else
            {
                content_text.setVisibility(View.GONE);
                richLinkView.setVisibility(View.GONE);
            }

            Glide.with(context)
                    .load("https://media.example/api/uploads/avatars/thumbs/" + data.getAvatar())
                    .centerCrop()
                    .placeholder(R.drawable.loader)
                    .error(R.drawable.noavatar)
                    .into(user_img);

            Glide.with(context)
                    .load("https://media.example/api/uploads/avatars/thumbs/" + signedInUser.getAvatar())
                    .centerCrop()
                    .placeholder(R.drawable.loader)
                    .error(R.drawable.noavatar)
                    .into(owner_img);
        }
        // These run for both branches and read the same isVideo-selected model as above.
        handleLike_Dislike_Share_UI();
        checkPromotion();
        checkServicePost();
        checkMinePostAndOpenedCommunication();
        addStatistics();
        // Name and avatar taps open the owner's profile through the host. "profile" has no case
        // here, so these taps do nothing on the profile screen. Both listeners read data's owner,
        // on the video host too.
        user_name.setOnClickListener(view ->
        {
            switch (current)
            {
                case "home":
                    homeCommunicator.goToProfile(data.getUserId());
                    break;
                case "shop":
                    shopCommunicator.gotoProfile(data.getUserId());
                    break;
                case "messages":
                    messages_fagment.goToProfile(data.getUserId());
                    break;
                case "video":
                    this.view.navigateToProfile(data.getUserId());

                    break;
                case "settings":
                    settings_view.goToProfile(data.getUserId());
                    break;
                case "service":
                    ServicesViewFragment.goToProfile(data.getUserId());
                    break;
            }
        });

        // Same routing as the name tap.
        user_img.setOnClickListener(view ->
        {
            switch (current)
            {
                case "home":
                    homeCommunicator.goToProfile(data.getUserId());
                    break;
                case "shop":
                    shopCommunicator.gotoProfile(data.getUserId());
                    break;
                case "messages":
                    messages_fagment.goToProfile(data.getUserId());
                    break;
                case "video":
                    this.view.navigateToProfile(data.getUserId());
                    break;
                case "settings":
                    settings_view.goToProfile(data.getUserId());
                    break;
                case "service":
                    ServicesViewFragment.goToProfile(data.getUserId());
                    break;
            }
        });
    }

    @Override
    public void showReplyToUser(ReplyToUserModel replyToUserModel)
    {
        // Stores the target and shows its name in the reply banner; send_btn then sends a reply
        // instead of a comment.
        this.replyToUser = replyToUserModel;
        Log.d("post_details", "showReplyToUser: " + replyToUserModel.getParent() + "," + replyToUserModel.getName() + "," + replyToUserModel.getowner_node_id()
                + "," + replyToUserModel.getUser_id());
        reply_to_user_lyt.setVisibility(View.VISIBLE);
        username_replay_txt.setText(replyToUser.getName());
    }

    @OnClick(R.id.voice_btn)
    public void startRecord()
    {
        // Recording needs both storage write and microphone access. If either is missing, both are
        // requested together under code 1000, and onRequestPermissionsResult starts recording once
        // both are granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context,
                Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED)
        {

            recordFunc();
        }
        else
        {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest
                    .permission.RECORD_AUDIO}, 1000);
        }
    }

    @OnClick(R.id.chronometer)
    public void stopRecord()
    {
        // Ends the recording without uploading: the recorder is stopped and released, the clip
        // stays at recordPath, and the composer returns to text mode.
        voiceLayout.setVisibility(View.INVISIBLE);
        comment_edt.setVisibility(View.VISIBLE);
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.stop();
        mediaRecorder.stop();
        mediaRecorder.release();
        voice.setVisibility(View.VISIBLE);
        send_btn.setVisibility(View.INVISIBLE);
        isRecording = false;
    }

    @OnClick(R.id.share)
    public void share()
    {
        // Hands the post model to ShareActivity under media_object, with isPost set true.
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("media_object", data);
        intent.putExtra("isPost", true);
        startActivity(intent);
    }

    @OnClick(R.id.playimg)
    public void playImg()
    {
        // Hides the thumbnail cover, attaches the shared prepare listener and counts one watch for
        // the video by its file name.
        thumb_lyt.setVisibility(View.GONE);
        // start playback once the video is ready
        videoView.setOnPreparedListener(MediaPrepareListener.instance);
        addVideoWatch(datumArgument.getVideoName());
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults)
    {
        // Only the recording request code is handled; the call permission request (1052) and any
        // other code fall through.
        if (requestCode == 1000)
        {
            // Both results are checked: storage and microphone, in the order startRecord
            // requests them.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED)
            {

                recordFunc();
            }
            else
            {
                Toast.makeText(context, context.getString(R.string.cannot_record), Toast.LENGTH_LONG).show();
            }
        }
    }

    @OnClick(R.id.top)
    public void top()
    {
        JsonObject object;
        // Top is one-way. The request goes out on every tap, but the local flag and counter change
        // only the first time, so "7" becomes "8", and the button is disabled.
        if (getArguments() != null && getArguments().getBoolean("isSerializable"))
        {
            object = getLikeDislikeCommentJson(datumArgument.getUserId(), "top", "post");
            LikeDislike(datumArgument.getId(), datumArgument.getUserId(), object, "top");
            if (!datumArgument.isTopPost())
            {
                datumArgument.setTopPost(true);
                top.setEnabled(false);
                datumArgument.getStatistics().setTop("" + (Integer.parseInt(datumArgument.getStatistics().getTop())+1));
            }
        }
        else
        {
            // Post branch: the same one-way update, on the counter read by getTopPost.
            object = getLikeDislikeCommentJson(data.getUserId(), "top", "post");
            LikeDislike(data.getId(), data.getUserId(), object, "top");
            if (!data.getTopPost())
            {
                data.setTopPost(true);
                top.setEnabled(false);
                data.getStatistics().setTopPost("" + (Integer.parseInt(data.getStatistics().getTopPost())+1));
            }
        }
        handleLike_Dislike_Share_UI();
        addStatistics();
    }


    @OnClick(R.id.top_list)
    public void topList()
    {
        // Asks the host for the list of members who topped this post, with the same per-host
        // routing as likest.
        switch (current)
        {
            case "home":
                homeCommunicator.reportMemberLis(postId, "top", "post");
                break;
            case "profile":
                try
                {
                    profileContractor.reportMemberLis(postId, "top", "post");
                }
                catch (NullPointerException e){e.printStackTrace();}
                break;
            case "shop":
                shopCommunicator.reportMemberLis(postId, "top", "post");
                break;
            case "messages":
                messages_fagment.reportMemberLis(postId, "top", "post");
                break;
            case "video":
                view.reportMemberLis(postId, "top", "post");
                break;
            case "settings":
                settings_view.reportMemberLis(postId, "top", "post");
                break;
            case "service":
                ServicesViewFragment.reportMemberLis(postId, "top", "post");
                break;
        }
    }

    @OnClick(R.id.photo_remove)
    public void removeImg()
    {
        // Detaches the pending photo. Clearing data's photo comment makes the text watcher treat
        // empty text as nothing to send, and emptying imageName keeps the next comment from
        // carrying an image.
        photoCommentLayout.setVisibility(View.GONE);
        send_btn.setVisibility(View.INVISIBLE);
        voice.setVisibility(View.VISIBLE);
        imageBtn.setVisibility(View.VISIBLE);
        data.setPhotoComment(null);
        imageName = "";
    }


    @OnClick(R.id.send_btn)
    public void send_btn()
    {
        // Empty text with no photo preview means either a clip is being recorded, which is stopped
        // and uploaded, or there is nothing to send and a toast asks for text.
        if (TextUtils.isEmpty(comment_edt.getText().toString()) && photoCommentLayout.getVisibility() != View.VISIBLE)
        {
            if (isRecording)
            {
                voiceLayout.setVisibility(View.INVISIBLE);
                comment_edt.setVisibility(View.VISIBLE);
                // The recorder is stopped before the file is read, so the upload is built from a
                // finished clip.
                mediaRecorder.stop();
                chronometer.setBase(SystemClock.elapsedRealtime());
                chronometer.stop();
                voice.setVisibility(View.VISIBLE);
                send_btn.setVisibility(View.INVISIBLE);
                isRecording = false;
                photoCommentLayout.setVisibility(View.GONE);
                data.setPhotoComment(null);
                imageBtn.setVisibility(View.VISIBLE);
                voice.setVisibility(View.VISIBLE);
                File file = new File(recordPath);
                // The clip is sent as the multipart field file, with media type audio/3gp under
                // its own file name. The returned name becomes the comment text in
                // uploadVoiceComment.
                RequestBody requestBody = RequestBody.create(MediaType.parse("audio/3gp"), file);

                uploadVoiceComment(MultipartBody.Part.createFormData("file", file.getName(), requestBody));

            }
            else
            {
                Toast.makeText(context, getString(R.string.pleasewritecomment), Toast.LENGTH_SHORT).show();
            }
        }
        else
            {
            // Text or a photo is present: the send button is swapped for progress and the composer
            // is reset before the request is made.
            send_btn.setVisibility(View.GONE);
            send_progress.setVisibility(View.VISIBLE);
            progress_bar.setVisibility(View.VISIBLE);
            photoCommentLayout.setVisibility(View.GONE);
            imageBtn.setVisibility(View.VISIBLE);
            voice.setVisibility(View.VISIBLE);
            closeKeyBoard();
            // With no reply target a top-level comment is sent. Empty text with a photo sends a
            // single space as the description.
            if (replyToUser == null)
            {
                if (comment_edt.getText().toString().isEmpty())
                    addComment(signedInUser.getId(), data.getUserId(), " ", data.getId(), "text", commentContext);
                else
                {
                    addComment(
                            signedInUser.getId(),
                            data.getUserId(),
                            comment_edt.getText().toString(),
                            data.getId(),
                            "text",
                            commentContext);
                }
            }
            else
                {
                // A target without a description gets the plain text; one with a description gets
                // the text under an @mention line. In both cases the target's owner node id is
                // passed as both the second and the last argument.
                if (replyToUser.getDescription() == null)
                {
                    if (comment_edt.getText().toString().isEmpty())
                        addReply(
                                replyToUser.getUser_id(),
                                replyToUser.getowner_node_id(),
                                " ",
                                replyToUser.getParent(),
                                "text",
                                replyToUser.getowner_node_id());
                    else
                        {
                        addReply(
                                replyToUser.getUser_id(),
                                replyToUser.getowner_node_id(),
                                comment_edt.getText().toString(),
                                replyToUser.getParent(),
                                "text",
                                replyToUser.getowner_node_id());
                    }
                } else
                    {
                    String replyText;
                    // With the name X, text "ok" becomes "@X\nok" and empty text becomes "@X\n.".
                    if (comment_edt.getText().toString().isEmpty())
                        replyText = "@" + replyToUser.getName() + "\n.";
                    else
                        {
                        replyText = "@" + replyToUser.getName() + "\n"
                                + comment_edt.getText().toString();
                    }
                    addReply(
                            replyToUser.getUser_id(),
                            replyToUser.getowner_node_id(),
                            replyText,
                            replyToUser.getParent(),
                            "text",
                            replyToUser.getowner_node_id());
                }
            }
        }
    }
    public void uploadImage() {
        // Uploads the picked photo: resolves the URI to a path, compresses it with Compressor and
        // sends the result. On 200 with a body, the server's new name goes to imageName for the
        // next comment. Every outcome hides the parent progress.
        if(Utilities.checkNetworkConnection(requireContext())) {
            URIPathHelper uriPathHelper = new URIPathHelper(requireContext());
            File userImage = new File(uriPathHelper.getPath(photoCommentUri));
            File file = null;
            try {
                // On IOException file stays null, and the original file is sent instead.
                file = new Compressor(requireActivity()).compressToFile(userImage);
            } catch (IOException e) {
                e.printStackTrace();
            }
            MultipartBody.Part patTempleteImg;
            if (file == null) {
                RequestBody reqFileTemplete = RequestBody.create(MediaType.parse("image/*"), userImage);
                patTempleteImg = MultipartBody.Part.createFormData("file", userImage.getName(), reqFileTemplete);
            } else {
                RequestBody reqFileTemplete = RequestBody.create(MediaType.parse("image/*"), file);
                patTempleteImg = MultipartBody.Part.createFormData("file", file.getName(), reqFileTemplete);
            }

            GetDataService api = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            // No auth token is sent with the upload, and the multipart field is named file.
            api.uploadPhotoComment(Utilities.getAllHeaders(""), patTempleteImg).enqueue(new Callback<AddImageModel>() {
                @Override
                public void onResponse(@NonNull Call<AddImageModel> call, @NonNull Response<AddImageModel> response) {
                    progress_bar_parent.setVisibility(View.GONE);
                    if (response.code() == 200) {
                        if (response.body() != null)
                            post_details.setImageName(post_details.this, response.body().getNewname());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<AddImageModel> call, @NonNull Throwable t) {
                    progress_bar_parent.setVisibility(View.GONE);

                    Log.d("post_details", "onFailure: " + t.getLocalizedMessage());
                }
            });
        }else {
            progress_bar_parent.setVisibility(View.GONE);

            Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();
        }
    }


    public void uploadVoiceComment(MultipartBody.Part part) {
        // Uploads a recorded clip. On 200 it posts a comment or reply whose description is the
        // returned file name and whose type is "voice".
        if (Utilities.checkNetworkConnection(context)) {
            GetDataService api = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            api.uploadVoiceComment(Utilities.getAllHeaders(""), part).enqueue(new Callback<AddImageModel>() {
                @Override
                public void onResponse(Call<AddImageModel> call, Response<AddImageModel> response) {
                    if (response.code() == 200) {
                        String name = response.body().getNewname();
                        // replyToUser decides between a top-level voice comment and a voice reply,
                        // with the same argument layout as the text paths in send_btn.
                        if(replyToUser==null) {
                            addComment(signedInUser.getId(), post_details.getPostData(post_details.this).getUserId(), name, post_details.getPostData(post_details.this).getId(), "voice",commentContext);
                        }else{
                            addReply(replyToUser.getUser_id(), replyToUser.getowner_node_id(), name, replyToUser.getParent(), "voice", replyToUser.getowner_node_id());
                        }
                    }
                }

                @Override
                public void onFailure(@NotNull Call<AddImageModel> call, @NotNull Throwable t) {
                    // Failures show the transport message itself rather than the generic error.
                    Toast.makeText(post_details.getContext(post_details.this), t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });

        } else {
            Toast.makeText(context, context.getString(R.string.no_connection), Toast.LENGTH_LONG).show();

        }
    }

    public void deleteComment(JsonObject jsonObject, int commentPosition) {
        // Removes the row at commentPosition only on a 200 whose body reports success; other
        // replies change nothing and show nothing.
        if (Utilities.checkNetworkConnection(context)) {
            GetDataService api = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            api.deleteComment(Utilities.getAllHeaders(currentUserData.getAuthenticationCode()), Utilities.getLang(context), jsonObject).enqueue(new Callback<DeletePostModel>() {
                @Override
                public void onResponse(@NonNull Call<DeletePostModel> call, @NonNull Response<DeletePostModel> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            if (response.body().getSuccess()) {
                                commentAdapter.removeComment(commentPosition);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NotNull Call<DeletePostModel> call, @NotNull Throwable t) {
                    Toast.makeText(post_details.getContext(post_details.this), post_details.getContext(post_details.this).getString(R.string.someerrorhappen), Toast.LENGTH_LONG).show();

                }
            });
        } else {
            Toast.makeText(context, context.getString(R.string.no_connection), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same deleteComment endpoint as deleteComment; the jsonObject decides what the server deletes.
     * ReplyPopupMenuListener takes the reply's row out of the list itself, so nothing is removed here.
     */
    public void deleteReply(JsonObject jsonObject, String commentId, int replyPosition) {
        if (Utilities.checkNetworkConnection(context)) {
            GetDataService api = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            // The response is ignored; only a transport failure produces a toast.
            api.deleteComment(Utilities.getAllHeaders(currentUserData.getAuthenticationCode()), Utilities.getLang(context), jsonObject).enqueue(new Callback<DeletePostModel>() {
                @Override
                public void onResponse(@NonNull Call<DeletePostModel> call, @NonNull Response<DeletePostModel> response) {
                }

                @Override
                public void onFailure(@NotNull Call<DeletePostModel> call, @NotNull Throwable t) {
                    Toast.makeText(post_details.getContext(post_details.this), post_details.getContext(post_details.this).getString(R.string.someerrorhappen), Toast.LENGTH_LONG).show();

                }
            });
        } else {
            Toast.makeText(context, context.getString(R.string.no_connection), Toast.LENGTH_LONG).show();
        }
    }

    public void deletePost(JsonObject jsonObject) {
        // On success the post body hides and the deleted placeholder shows, while the fragment
        // itself stays open.
        if (Utilities.checkNetworkConnection(context)) {
            GetDataService api = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            api.deletePost(Utilities.getAllHeaders(currentUserData.getAuthenticationCode()), Utilities.getLang(context), jsonObject).enqueue(new Callback<DeletePostModel>() {
                @Override
                public void onResponse(Call<DeletePostModel> call, Response<DeletePostModel> response) {
                    if (response.code() == 200) {
                        if (response.body().getSuccess()) {
                            post_content_lyt.setVisibility(View.GONE);
                            content_is_deleted.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onFailure(@NotNull Call<DeletePostModel> call, @NotNull Throwable t) {
                    Toast.makeText(post_details.getContext(post_details.this), post_details.getContext(post_details.this).getString(R.string.someerrorhappen), Toast.LENGTH_LONG).show();

                }
            });
        } else {
            Toast.makeText(context, context.getString(R.string.no_connection), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Saves the edited description. On 200 with a non-null description, a non-empty value replaces
     * the shown text or link preview, using the same URL test as setData, and the editor closes.
     * An empty value closes the editor but leaves the old text.
     */
    private void editePost(JsonObject jsonObject) {                                                  if (Utilities.checkNetworkConnection(context)) {
        GetDataService api = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        api.editPost(Utilities.getAllHeaders(currentUserData.getAuthenticationCode()), Utilities.getLang(context), jsonObject).enqueue(new Callback<Datum>() {
            @Override
            public void onResponse(Call<Datum> call, Response<Datum> response) {
                if (response.code() == 200) {
                    if(response.body().getDescription()!= null) {
                        if (!response.body().getDescription().isEmpty()) {
                            if(post_details.isLinkFor(post_details.this, response.body().getDescription())){
                                content_text.setVisibility(View.GONE);
                                richLinkView.setVisibility(View.VISIBLE);
                                richLinkView.setLink(response.body().getDescription(), new ViewListener() {
                                    @Override
                                    public void onSuccess(boolean status) {
                                        Log.d("post_details", "onSuccess: "+status);
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        Log.d("post_details", "onError: " + e.getMessage());
                                    }
                                });
                            }else{
                                content_text.setVisibility(View.VISIBLE);
                                richLinkView.setVisibility(View.GONE);
                                content_text.setText(Html.fromHtml(response.body().getDescription()));
                            }
                        }

                        edite_btn.setVisibility(View.VISIBLE);
                        edite_progress_bar.setVisibility(View.GONE);
                        edite_lyt.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<Datum> call, @NotNull Throwable t) {
                Toast.makeText(post_details.getContext(post_details.this), t.getMessage(), Toast.LENGTH_LONG).show();

            }
        });
    } else {
        Toast.makeText(context, context.getString(R.string.no_connection), Toast.LENGTH_LONG).show();

    }
    }

    private void editComment(JsonObject jsonObject) {
        // Saves an edited comment. On success it closes the inline editor, which is the same one
        // used for the post, and restores its button; the comment row itself is not touched here.
        if (Utilities.checkNetworkConnection(context)) {
            GetDataService api = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            api.editComment(Utilities.getAllHeaders(currentUserData.getAuthenticationCode()), Utilities.getLang(context), jsonObject).enqueue(new Callback<editCommentResponse>() {
                @Override
                public void onResponse(@NotNull Call<editCommentResponse> call, @NotNull Response<editCommentResponse> response) {
                    if (response.code() == 200) {
                        if (response.body() != null && response.body().getDescription() != null) {
                            edite_btn.setVisibility(View.VISIBLE);
                            edite_progress_bar.setVisibility(View.GONE);
                            edite_lyt.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(@NotNull Call<editCommentResponse> call, @NotNull Throwable t) {
                    Toast.makeText(post_details.getContext(post_details.this), post_details.getContext(post_details.this).getString(R.string.someerrorhappen), Toast.LENGTH_LONG).show();

                }
            });
        } else {
            Toast.makeText(context, context.getString(R.string.no_connection), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Binds the views of a shared post and fills in its service header from the current post's
     * sharing data.
     * Holds the bound views for a shared post's media grid. The layouts hold 1, 2, 3, 4, 5, or 5
     * items plus a counter. Each "post_templeteN" group has N image slots, except group 6, which
     * has five, each paired with a play overlay.
     */
    public class SharedPostViewHolder {
        private static final String TAG = "SharedPostViewHolder";

        //post content
        @BindView(R.id.shared_user_name)
        public TextView shared_user_name;
        @BindView(R.id.shared_content_text)
        public TextView shared_content_text;
        @BindView(R.id.shared_post_time)
        public TextView shared_post_time;
        @BindView(R.id.shared_user_img)
        public ImageView shared_user_img;
        @BindView(R.id.shared_privacy)
        public ImageView shared_privacy;
        @BindView(R.id.shared_trusted)
        public ImageView shared_trusted;

        //post images
        @BindView(R.id.post_image1_lyt)
        public View post_image1_lyt;
        @BindView(R.id.post_templete1_image1)
        public ImageView post_templete1_image1;

        @BindView(R.id.post_image2_lyt)
        public View post_image2_lyt;
        @BindView(R.id.post_templete2_image1)
        public ImageView post_templete2_image1;
        @BindView(R.id.video_play2_img1)
        public View video_play2_img1;
        @BindView(R.id.post_templete2_image2)
        public ImageView post_templete2_image2;
        @BindView(R.id.video_play2_img)
        public View video_play2_img;

        @BindView(R.id.post_image3_lyt)
        public View post_image3_lyt;
        @BindView(R.id.post_templete3_image1)
        public ImageView post_templete3_image1;
        @BindView(R.id.video_play3_img1)
        public View video_play3_img1;
        @BindView(R.id.post_templete3_image2)
        public ImageView post_templete3_image2;
        @BindView(R.id.video_play3_img2)
        public View video_play3_img2;
        @BindView(R.id.post_templete3_image3)
        public ImageView post_templete3_image3;
        @BindView(R.id.video_play3_img)
        public View video_play3_img;

        @BindView(R.id.post_image4_lyt)
        public View post_image4_lyt;
        @BindView(R.id.post_templete4_image1)
        public ImageView post_templete4_image1;
        @BindView(R.id.video_play4_img1)
        public View video_play4_img1;
        @BindView(R.id.post_templete4_image2)
        public ImageView post_templete4_image2;
        @BindView(R.id.video_play4_img2)
        public View video_play4_img2;
        @BindView(R.id.post_templete4_image3)
        public ImageView post_templete4_image3;
        @BindView(R.id.video_play4_img3)
        public View video_play4_img3;
        @BindView(R.id.post_templete4_image4)
        public ImageView post_templete4_image4;
        @BindView(R.id.video_play4_img)
        public View video_play4_img;

        @BindView(R.id.post_image5_lyt)
        public View post_image5_lyt;
        @BindView(R.id.post_templete5_image1)
        public ImageView post_templete5_image1;
        @BindView(R.id.video_play5_img1)
        public View video_play5_img1;
        @BindView(R.id.post_templete5_image2)
        public ImageView post_templete5_image2;
        @BindView(R.id.video_play5_img2)
        public View video_play5_img2;
        @BindView(R.id.post_templete5_image3)
        public ImageView post_templete5_image3;
        @BindView(R.id.video_play5_img3)
        public View video_play5_img3;
        @BindView(R.id.post_templete5_image4)
        public ImageView post_templete5_image4;
        @BindView(R.id.video_play5_img4)
        public View video_play5_img4;
        @BindView(R.id.post_templete5_image5)
        public ImageView post_templete5_image5;
        @BindView(R.id.video_play5_img)
        public View video_play5_img;

        @BindView(R.id.post_image6_lyt)
        public View post_image6_lyt;
        @BindView(R.id.post_templete6_image1)
        public ImageView post_templete6_image1;
        @BindView(R.id.video_play6_img1)
        public View video_play6_img1;
        @BindView(R.id.post_templete6_image2)
        public ImageView post_templete6_image2;
        @BindView(R.id.video_play6_img2)
        public View video_play6_img2;
        @BindView(R.id.post_templete6_image3)
        public ImageView post_templete6_image3;
        @BindView(R.id.video_play6_img3)
        public View video_play6_img3;
        @BindView(R.id.post_templete6_image4)
        public ImageView post_templete6_image4;
        @BindView(R.id.video_play6_img4)
        public View video_play6_img4;
        @BindView(R.id.post_templete6_image5)
        public ImageView post_templete6_image5;
        @BindView(R.id.video_play6_img)
        public View video_play6_img;

        /**
         * Overlay for the single slot of layout one.
         */
        @BindView(R.id.video_play1_img)
        public View video_play1_img;
        /**
         * Shows "+N" in layout six, where N is the number of items beyond the five shown.
         */
        @BindView(R.id.image_counter_txt)
        public TextView image_counter_txt;

        //shared services data
        @BindView(R.id.shared_service_header_lyt)
        public LinearLayout shared_service_header_lyt;
        @BindView(R.id.shared_address_location)
        public TextView shared_address_location;
        @BindView(R.id.shared_payment_method)
        public TextView shared_payment_method;
        @BindView(R.id.shared_service_name)
        public TextView shared_service_name;


        /**
         * Binds the fields to the inflated shared-post layout. As an inner class, the holder reads
         * the enclosing fragment's data and views.
         */
        public SharedPostViewHolder(View view) {
            ButterKnife.bind(this, view);
            Log.e(TAG, "SharedPostViewHolder: assigning view" );
        }
        /**
         * Static entry that forwards to the private header check of the given holder.
         */
        public static void checkSharedService(SharedPostViewHolder holder){
            holder.checkSharedServicePost();
        }

        private void checkSharedServicePost() {
            // Reads the shared post from the enclosing data, so getSharingPost must be non-null
            // here. The rules match checkServicePost: hidden without a service id, price "0" shown
            // as the free label, and each field shown only when non-null.
            SharingPost post = post_details.getPostData(post_details.this).getSharingPost();
            if (post.getServiceId()!=null) {
                shared_service_header_lyt.setVisibility(View.VISIBLE);
                if (post.getPostAddress() != null) {
                    shared_address_location.setVisibility(View.VISIBLE);
                    shared_address_location.setText(post.getPostAddress().toString());
                }else {
                    shared_address_location.setVisibility(View.GONE);
                }
                if (post.getPrice() != null) {
                    shared_payment_method.setVisibility(View.VISIBLE);
                    if(!post.getPrice().equals("0"))
                        shared_payment_method.setText(post.getPrice().toString());
                    else
                        shared_payment_method.setText(getResources().getString(R.string.free));
                }else {
                    shared_payment_method.setVisibility(View.GONE);
                }
                if (post.getSerName() != null) {
                    shared_service_name.setVisibility(View.VISIBLE);
                    shared_service_name.setText(post.getSerName());
                }else {
                    shared_service_name.setVisibility(View.GONE);
                }
            }else {
                shared_service_header_lyt.setVisibility(View.GONE);
            }
        }


        public void handleImageTempletes(){

            // A null sharing post or an empty media list hides all six layouts; otherwise the
            // media count picks the layout.
            SharingPost post = post_details.getPostData(post_details.this).getSharingPost();
            if(post != null && !post.getImages().isEmpty()){

                switch (post.getImages().size()){
                    case 1:
                        post_image1_lyt.setVisibility(View.VISIBLE);
                        post_image2_lyt.setVisibility(View.GONE);
                        post_image3_lyt.setVisibility(View.GONE);
                        post_image4_lyt.setVisibility(View.GONE);
                        post_image5_lyt.setVisibility(View.GONE);
                        post_image6_lyt.setVisibility(View.GONE);


                        // Per slot, a video loads a preview with Glide from the upload path and
                        // shows the overlay, an image loads a Picasso thumbnail from the thumbs
                        // path and hides it, and a voice item sets voice_img and shows it. Any
                        // other type leaves the slot as it was.
                        if (post.getImages().get(0).getType().equals("video")) {
                            JsonHelper.loadVideoPreview(post.getImages().get(0),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader)
                                    .into(post_templete1_image1);

                            video_play1_img.setVisibility(View.VISIBLE);
                            // A single video also shows its view count in the fragment's views
                            // row.
                            viewsLayout.setVisibility(View.VISIBLE);
                            viewsTxt.setText(post.getImages().get(0).getViews()  );

                        } else if (post.getImages().get(0).getType().equals("image")) {

                            video_play1_img.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(0),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete1_image1);

                        } else if (post.getImages().get(0).getType().equals("voice")) {

                            video_play1_img.setVisibility(View.VISIBLE);
                            post_templete1_image1.setImageResource(R.drawable.voice_img);

                        }
                        break;

                    case 2:
                        post_image1_lyt.setVisibility(View.GONE);
                        post_image2_lyt.setVisibility(View.VISIBLE);
                        post_image3_lyt.setVisibility(View.GONE);
                        post_image4_lyt.setVisibility(View.GONE);
                        post_image5_lyt.setVisibility(View.GONE);
                        post_image6_lyt.setVisibility(View.GONE);

                        //////////////////////// LOAD IMAGE 1 /////////////////////////////
                        if (post.getImages().get(0).getType().equals("video")) {

                            // The first slot pairs with the overlay that has no number suffix, and
                            // slot k after it with the overlay ending in k; in layout two that is
                            // video_play2_img, then video_play2_img1.
                            JsonHelper.loadVideoPreview(post.getImages().get(0),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader)
                                    .into(post_templete2_image1);

                            video_play2_img.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(0).getType().equals("image")) {

                            video_play2_img.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(0),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete2_image1);


                        } else if (post.getImages().get(0).getType().equals("voice")) {

                            video_play2_img.setVisibility(View.VISIBLE);
                            post_templete2_image1.setImageResource(R.drawable.voice_img);

                        }

                        //////////////////////// LOAD IMAGE 2 /////////////////////////////
                        if (post.getImages().get(1).getType().equals("video")) {

                            JsonHelper.loadVideoPreview(post.getImages().get(1),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader)
                                    .into(post_templete2_image2);

                            video_play2_img1.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(1).getType().equals("image")) {

                            video_play2_img1.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(1),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete2_image2);


                        } else if (post.getImages().get(1).getType().equals("voice")) {

                            video_play2_img1.setVisibility(View.VISIBLE);
                            post_templete2_image2.setImageResource(R.drawable.voice_img);

                        }
                        break;

                    case 3:
                        // Three items: layout three, with slots filled in list order 0 to 2.
                        post_image1_lyt.setVisibility(View.GONE);
                        post_image2_lyt.setVisibility(View.GONE);
                        post_image3_lyt.setVisibility(View.VISIBLE);
                        post_image4_lyt.setVisibility(View.GONE);
                        post_image5_lyt.setVisibility(View.GONE);
                        post_image6_lyt.setVisibility(View.GONE);


                        //////////////////////// LOAD IMAGE 1 /////////////////////////////
                        if (post.getImages().get(0).getType().equals("video")) {

                            JsonHelper.loadVideoPreview(post.getImages().get(0),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader)
                                    .into(post_templete3_image1);

                            video_play3_img.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(0).getType().equals("image")) {

                            video_play3_img.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(0),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete3_image1);


                        } else if (post.getImages().get(0).getType().equals("voice")) {

                            video_play3_img.setVisibility(View.VISIBLE);
                            post_templete3_image1.setImageResource(R.drawable.voice_img);

                        }

                        //////////////////////// LOAD IMAGE 2 /////////////////////////////
                        if (post.getImages().get(1).getType().equals("video")) {

                            JsonHelper.loadVideoPreview(post.getImages().get(1),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader)
                                    .into(post_templete3_image2);

                            video_play3_img1.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(1).getType().equals("image")) {

                            video_play3_img1.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(1),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete3_image2);


                        } else if (post.getImages().get(1).getType().equals("voice")) {

                            video_play3_img1.setVisibility(View.VISIBLE);
                            post_templete3_image2.setImageResource(R.drawable.voice_img);

                        }

                        //////////////////////// LOAD IMAGE 3 /////////////////////////////
                        if (post.getImages().get(2).getType().equals("video")) {

                            JsonHelper.loadVideoPreview(post.getImages().get(2),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader)
                                    .into(post_templete3_image3);

                            video_play3_img2.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(2).getType().equals("image")) {

                            video_play3_img2.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(2),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete3_image3);


                        } else if (post.getImages().get(2).getType().equals("voice")) {

                            video_play3_img2.setVisibility(View.VISIBLE);
                            post_templete3_image3.setImageResource(R.drawable.voice_img);

                        }

                        break;

                    case 4:
                        // Four items: layout four, with the same slot rules.
                        post_image1_lyt.setVisibility(View.GONE);
                        post_image2_lyt.setVisibility(View.GONE);
                        post_image3_lyt.setVisibility(View.GONE);
                        post_image4_lyt.setVisibility(View.VISIBLE);
                        post_image5_lyt.setVisibility(View.GONE);
                        post_image6_lyt.setVisibility(View.GONE);

                        //////////////////////// LOAD IMAGE 1 /////////////////////////////
                        if (post.getImages().get(0).getType().equals("video")) {

                            JsonHelper.loadVideoPreview(post.getImages().get(0),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader)
                                    .into(post_templete4_image1);

                            video_play4_img.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(0).getType().equals("image")) {

                            video_play4_img.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(0),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete4_image1);


                        } else if (post.getImages().get(0).getType().equals("voice")) {

                            video_play4_img.setVisibility(View.VISIBLE);
                            post_templete4_image1.setImageResource(R.drawable.voice_img);

                        }

                        //////////////////////// LOAD IMAGE 2 /////////////////////////////
                        if (post.getImages().get(1).getType().equals("video")) {

                            JsonHelper.loadVideoPreview(post.getImages().get(1),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader)
                                    .into(post_templete4_image2);

                            video_play4_img1.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(1).getType().equals("image")) {

                            video_play4_img1.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(1),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete4_image2);


                        } else if (post.getImages().get(1).getType().equals("voice")) {

                            video_play4_img1.setVisibility(View.VISIBLE);
                            post_templete4_image2.setImageResource(R.drawable.voice_img);

                        }

                        //////////////////////// LOAD IMAGE 3 /////////////////////////////
                        if (post.getImages().get(2).getType().equals("video")) {

                            JsonHelper.loadVideoPreview(post.getImages().get(2),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader)
                                    .into(post_templete4_image3);

                            video_play4_img2.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(2).getType().equals("image")) {

                            video_play4_img2.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(2),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete4_image3);


                        } else if (post.getImages().get(2).getType().equals("voice")) {

                            video_play4_img2.setVisibility(View.VISIBLE);
                            post_templete4_image3.setImageResource(R.drawable.voice_img);

                        }

                        //////////////////////// LOAD IMAGE 4 /////////////////////////////
                        if (post.getImages().get(3).getType().equals("video")) {

                            JsonHelper.loadVideoPreview(post.getImages().get(3),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader)
                                    .into(post_templete4_image4);

                            video_play4_img3.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(3).getType().equals("image")) {

                            video_play4_img3.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(3),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete4_image4);


                        } else if (post.getImages().get(3).getType().equals("voice")) {

                            video_play4_img3.setVisibility(View.VISIBLE);
                            post_templete4_image4.setImageResource(R.drawable.voice_img);

                        }

                        break;

                    case 5:
                        // Five items fill all five slots of layout five, with no counter.
                        post_image1_lyt.setVisibility(View.GONE);
                        post_image2_lyt.setVisibility(View.GONE);
                        post_image3_lyt.setVisibility(View.GONE);
                        post_image4_lyt.setVisibility(View.GONE);
                        post_image5_lyt.setVisibility(View.VISIBLE);
                        post_image6_lyt.setVisibility(View.GONE);

                        //////////////////////// LOAD IMAGE 1 /////////////////////////////
                        if (post.getImages().get(0).getType().equals("video")) {

                            JsonHelper.loadVideoPreview(post.getImages().get(0),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader)
                                    .into(post_templete5_image1);

                            video_play5_img.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(0).getType().equals("image")) {

                            video_play5_img.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(0),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete5_image1);


                        } else if (post.getImages().get(0).getType().equals("voice")) {

                            video_play5_img.setVisibility(View.VISIBLE);
                            post_templete5_image1.setImageResource(R.drawable.voice_img);

                        }

                        //////////////////////// LOAD IMAGE 2 /////////////////////////////
                        if (post.getImages().get(1).getType().equals("video")) {

                            JsonHelper.loadVideoPreview(post.getImages().get(1),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader)
                                    .into(post_templete5_image2);

                            video_play5_img1.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(1).getType().equals("image")) {

                            video_play5_img1.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(1),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete5_image2);


                        } else if (post.getImages().get(1).getType().equals("voice")) {

                            video_play5_img1.setVisibility(View.VISIBLE);
                            post_templete5_image2.setImageResource(R.drawable.voice_img);

                        }

                        //////////////////////// LOAD IMAGE 3 /////////////////////////////
                        if (post.getImages().get(2).getType().equals("video")) {

                            JsonHelper.loadVideoPreview(post.getImages().get(2),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader)
                                    .into(post_templete5_image3);

                            video_play5_img2.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(2).getType().equals("image")) {

                            video_play5_img2.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(2),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete5_image3);


                        } else if (post.getImages().get(2).getType().equals("voice")) {

                            video_play5_img2.setVisibility(View.VISIBLE);
                            post_templete5_image3.setImageResource(R.drawable.voice_img);

                        }

                        //////////////////////// LOAD IMAGE 4 /////////////////////////////
                        if (post.getImages().get(3).getType().equals("video")) {

                            JsonHelper.loadVideoPreview(post.getImages().get(3),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader)
                                    .into(post_templete5_image4);

                            video_play5_img3.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(3).getType().equals("image")) {

                            video_play5_img3.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(3),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete5_image4);


                        } else if (post.getImages().get(3).getType().equals("voice")) {

                            video_play5_img3.setVisibility(View.VISIBLE);
                            post_templete5_image4.setImageResource(R.drawable.voice_img);

                        }

                        //////////////////////// LOAD IMAGE 5 /////////////////////////////
                        if (post.getImages().get(4).getType().equals("video")) {

                            JsonHelper.loadVideoPreview(post.getImages().get(4),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader)
                                    .into(post_templete5_image5);

                            video_play5_img4.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(4).getType().equals("image")) {

                            video_play5_img4.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(4),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete5_image5);


                        } else if (post.getImages().get(4).getType().equals("voice")) {

                            video_play5_img4.setVisibility(View.VISIBLE);
                            post_templete5_image5.setImageResource(R.drawable.voice_img);

                        }
                        break;

                    default:
                        // Six or more items: layout six shows the first five and a counter for the
                        // rest.
                        post_image1_lyt.setVisibility(View.GONE);
                        post_image2_lyt.setVisibility(View.GONE);
                        post_image3_lyt.setVisibility(View.GONE);
                        post_image4_lyt.setVisibility(View.GONE);
                        post_image5_lyt.setVisibility(View.GONE);
                        post_image6_lyt.setVisibility(View.VISIBLE);

                        // With 8 items the counter reads "+3"; with 6 it reads "+1".
                        int counter = post.getImages().size() - 5;
                        image_counter_txt.setText("+" + counter);

                        //////////////////////// LOAD IMAGE 1 /////////////////////////////
                        if (post.getImages().get(0).getType().equals("video")) {

                            JsonHelper.loadVideoPreview(post.getImages().get(0),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader)
                                    .into(post_templete6_image1);

                            video_play6_img.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(0).getType().equals("image")) {

                            video_play6_img.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(0),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete6_image1);


                        } else if (post.getImages().get(0).getType().equals("voice")) {

                            video_play6_img.setVisibility(View.VISIBLE);
                            post_templete6_image1.setImageResource(R.drawable.voice_img);

                        }

                        //////////////////////// LOAD IMAGE 2 /////////////////////////////
                        if (post.getImages().get(1).getType().equals("video")) {

                            JsonHelper.loadVideoPreview(post.getImages().get(1),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader)
                                    .into(post_templete6_image2);

                            video_play6_img1.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(1).getType().equals("image")) {

                            video_play6_img1.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(1),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete6_image2);


                        } else if (post.getImages().get(1).getType().equals("voice")) {

                            video_play6_img1.setVisibility(View.VISIBLE);
                            post_templete6_image2.setImageResource(R.drawable.voice_img);

                        }

                        //////////////////////// LOAD IMAGE 3 /////////////////////////////
                        if (post.getImages().get(2).getType().equals("video")) {

                            JsonHelper.loadVideoPreview(post.getImages().get(2),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader)
                                    .into(post_templete6_image3);

                            video_play6_img2.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(2).getType().equals("image")) {

                            video_play6_img2.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(2),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete6_image3);


                        } else if (post.getImages().get(2).getType().equals("voice")) {

                            video_play6_img2.setVisibility(View.VISIBLE);
                            post_templete6_image3.setImageResource(R.drawable.voice_img);

                        }

                        //////////////////////// LOAD IMAGE 4 /////////////////////////////
                        if (post.getImages().get(3).getType().equals("video")) {

                            JsonHelper.loadVideoPreview(post.getImages().get(3),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader)
                                    .into(post_templete6_image4);

                            video_play6_img3.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(3).getType().equals("image")) {

                            video_play6_img3.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(3),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete6_image4);


                        } else if (post.getImages().get(3).getType().equals("voice")) {

                            video_play6_img3.setVisibility(View.VISIBLE);
                            post_templete6_image4.setImageResource(R.drawable.voice_img);

                        }

                        //////////////////////// LOAD IMAGE 5 /////////////////////////////
                        if (post.getImages().get(4).getType().equals("video")) {

                            JsonHelper.loadVideoPreview(post.getImages().get(4),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader)
                                    .into(post_templete6_image5);

                            video_play6_img4.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(4).getType().equals("image")) {

                            video_play6_img4.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(4),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete6_image5);


                        } else if (post.getImages().get(4).getType().equals("voice")) {

                            video_play6_img4.setVisibility(View.VISIBLE);
                            post_templete6_image5.setImageResource(R.drawable.voice_img);

                        }

                        //////////////////////// LOAD IMAGES 1-5 AGAIN /////////////////////////////
                        if (post.getImages().get(0).getType().equals("video")) {

                            JsonHelper.loadVideoPreview(post.getImages().get(0),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader)
                                    .into(post_templete6_image1);

                            video_play6_img.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(0).getType().equals("image")) {

                            video_play6_img.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(0),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete6_image1);


                        } else if (post.getImages().get(0).getType().equals("voice")) {

                            video_play6_img.setVisibility(View.VISIBLE);
                            post_templete6_image1.setImageResource(R.drawable.voice_img);

                        }

                        if (post.getImages().get(1).getType().equals("video")) {

                            JsonHelper.loadVideoPreview(post.getImages().get(1),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader)
                                    .into(post_templete6_image2);

                            video_play6_img1.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(1).getType().equals("image")) {

                            video_play6_img1.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(1),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete6_image2);


                        } else if (post.getImages().get(1).getType().equals("voice")) {

                            video_play6_img1.setVisibility(View.VISIBLE);
                            post_templete6_image2.setImageResource(R.drawable.voice_img);

                        }

                        if (post.getImages().get(2).getType().equals("video")) {

                            JsonHelper.loadVideoPreview(post.getImages().get(2),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader)
                                    .into(post_templete6_image3);

                            video_play6_img2.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(2).getType().equals("image")) {

                            video_play6_img2.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(2),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete6_image3);


                        } else if (post.getImages().get(2).getType().equals("voice")) {

                            video_play6_img2.setVisibility(View.VISIBLE);
                            post_templete6_image3.setImageResource(R.drawable.voice_img);

                        }

                        if (post.getImages().get(3).getType().equals("video")) {

                            JsonHelper.loadVideoPreview(post.getImages().get(3),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader)
                                    .into(post_templete6_image4);

                            video_play6_img3.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(3).getType().equals("image")) {

                            video_play6_img3.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(3),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete6_image4);


                        } else if (post.getImages().get(3).getType().equals("voice")) {

                            video_play6_img3.setVisibility(View.VISIBLE);
                            post_templete6_image4.setImageResource(R.drawable.voice_img);

                        }

                        if (post.getImages().get(4).getType().equals("video")) {

                            JsonHelper.loadVideoPreview(post.getImages().get(4),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/"),
                                    Glide.with(post_details.getHostContext(post_details.this)),
                                    R.drawable.loader)
                                    .into(post_templete6_image5);

                            video_play6_img4.setVisibility(View.VISIBLE);


                        } else if (post.getImages().get(4).getType().equals("image")) {

                            video_play6_img4.setVisibility(View.GONE);

                            JsonHelper.loadImageThumb(post.getImages().get(4),
                                    JsonHelper.buildUrl("https://media.example/api/uploads/posts/thumbs/"),
                                    Picasso.get())
                                    .into(post_templete6_image5);


                        } else if (post.getImages().get(4).getType().equals("voice")) {

                            video_play6_img4.setVisibility(View.VISIBLE);
                            post_templete6_image5.setImageResource(R.drawable.voice_img);

                        }
                }


            }else{
                // Nothing to show, so every layout is hidden.
                post_image1_lyt.setVisibility(View.GONE);
                post_image2_lyt.setVisibility(View.GONE);
                post_image3_lyt.setVisibility(View.GONE);
                post_image4_lyt.setVisibility(View.GONE);
                post_image5_lyt.setVisibility(View.GONE);
                post_image6_lyt.setVisibility(View.GONE);
            }

        }

        public void handleSharedPost(){
            // Fills the shared post's author row and body from getSharingPost, which must be
            // non-null here.
            SharingPost sharedPost = getPostData(post_details.this).getSharingPost();
            // A null or empty avatar falls back to the noavatar drawable. Otherwise a separate
            // avatar thumbs path is prefixed to the file name.
            if (sharedPost.getAvatar() != null && !TextUtils.isEmpty(sharedPost.getAvatar())) {
                String APPEND_EXTENSION_USER_PROFILE = "https://app.example/api/uploads/avatars/thumbs/";
                Picasso.get().load(APPEND_EXTENSION_USER_PROFILE + sharedPost.getAvatar()).into(shared_user_img);

            } else {
                Picasso.get().load(R.drawable.noavatar).into(shared_user_img);
            }

            // The badge shows only for the string "true".
            if (sharedPost.getTrusted().equals("true")) {
                shared_trusted.setVisibility(View.VISIBLE);
            } else {
                shared_trusted.setVisibility(View.GONE);
            }

            shared_user_name.setText(sharedPost.getUserName());
            // The date is shown as stored, without the relative formatting the main post uses.
            shared_post_time.setText(sharedPost.getDateAdded());
            if (!sharedPost.getPrivacy().equals("public")) {
                shared_privacy.setImageResource(R.drawable.home_type_ic);
            }

            /*post content*/
            if(sharedPost.getDescription()!=null && !TextUtils.isEmpty(sharedPost.getDescription())) {
                // Visibility follows non-empty text, while the text itself is set whenever it is
                // non-null, so an empty string is set but hidden.
                shared_content_text.setVisibility(View.VISIBLE);
            } else {
                shared_content_text.setVisibility(View.GONE);
            }
            if (sharedPost.getDescription() != null) {
                shared_content_text.setText(Html.fromHtml(sharedPost.getDescription()));
            }

        }

        public void handle_images_clicked() {
            // Every slot in every layout gets a listener, shown or not, and each passes its
            // position in the shared media list.
            post_templete1_image1.setOnClickListener(view -> handle_images_clicked(0));
            post_templete2_image1.setOnClickListener(view -> handle_images_clicked(0));
            post_templete2_image2.setOnClickListener(view -> handle_images_clicked(1));
            post_templete3_image1.setOnClickListener(view -> handle_images_clicked(0));
            post_templete3_image2.setOnClickListener(view -> handle_images_clicked(1));
            post_templete3_image3.setOnClickListener(view -> handle_images_clicked(2));

            post_templete4_image1.setOnClickListener(view -> handle_images_clicked(0));
            post_templete4_image2.setOnClickListener(view -> handle_images_clicked(1));
            post_templete4_image3.setOnClickListener(view -> handle_images_clicked(2));
            post_templete4_image4.setOnClickListener(view -> handle_images_clicked(3));

            post_templete5_image1.setOnClickListener(view -> handle_images_clicked(0));
            post_templete5_image2.setOnClickListener(view -> handle_images_clicked(1));
            post_templete5_image3.setOnClickListener(view -> handle_images_clicked(2));
            post_templete5_image4.setOnClickListener(view -> handle_images_clicked(3));
            post_templete5_image5.setOnClickListener(view -> handle_images_clicked(4));

            post_templete6_image1.setOnClickListener(view -> handle_images_clicked(0));
            post_templete6_image2.setOnClickListener(view -> handle_images_clicked(1));
            post_templete6_image3.setOnClickListener(view -> handle_images_clicked(2));
            post_templete6_image4.setOnClickListener(view -> handle_images_clicked(3));
            post_templete6_image5.setOnClickListener(view -> handle_images_clicked(4));
        }

        public void handle_images_clicked(int position) {
            // Opens the tapped item from the shared post's media, not from the outer post's.
            handleSlider(getPostData(post_details.this).getSharingPost().getImages(), position);
        }
    }


    /*image template*/
    public class ImageTemplateViewHolder {

        private static final String TAG = "ImagTempleteViewHolder";

        /*1 image template (image1)*/
        @BindView(R.id.post_templete1_image1)
        public ImageView post_templete1_image1;
        @BindView(R.id.post_image1_lyt)
        public View post_image1_lyt;

        @BindView(R.id.video_play1_img)
        public View video_play1_img;

        /*2 image template (image1,image2)*/
        @BindView(R.id.post_templete2_image1)
        public ImageView post_templete2_image1;
        @BindView(R.id.post_templete2_image2)
        public ImageView post_templete2_image2;
        @BindView(R.id.post_image2_lyt)
        public View post_image2_lyt;
        @BindView(R.id.video_play2_img1)
        public View video_play2_img1;
        @BindView(R.id.video_play2_img)
        public View video_play2_img;

        /*3 image template (image1,image2,image3)*/
        @BindView(R.id.post_templete3_image1)
        public ImageView post_templete3_image1;
        @BindView(R.id.post_templete3_image2)
        public ImageView post_templete3_image2;
        @BindView(R.id.post_templete3_image3)
        public ImageView post_templete3_image3;
        @BindView(R.id.post_image3_lyt)
        public View post_image3_lyt;
        @BindView(R.id.video_play3_img2)
        public View video_play3_img2;
        @BindView(R.id.video_play3_img1)
        public View video_play3_img1;
        @BindView(R.id.video_play3_img)
        public View video_play3_img;

        /*4 image template (image1,image2,image3,image4)*/
        @BindView(R.id.post_templete4_image1)
        public ImageView post_templete4_image1;
        @BindView(R.id.post_templete4_image2)
        public ImageView post_templete4_image2;
        @BindView(R.id.post_templete4_image3)
        public ImageView post_templete4_image3;
        @BindView(R.id.post_templete4_image4)
        public ImageView post_templete4_image4;
        @BindView(R.id.post_image4_lyt)
        public View post_image4_lyt;
        @BindView(R.id.video_play4_img3)
        public View video_play4_img3;
        @BindView(R.id.video_play4_img2)
        public View video_play4_img2;
        @BindView(R.id.video_play4_img1)
        public View video_play4_img1;
        @BindView(R.id.video_play4_img)
        public View video_play4_img;

        /*5 image template (image1,image2,image3,image4,image5)*/
        @BindView(R.id.post_templete5_image1)
        public ImageView post_templete5_image1;
        @BindView(R.id.post_templete5_image2)
        public ImageView post_templete5_image2;
        @BindView(R.id.post_templete5_image3)
        public ImageView post_templete5_image3;
        @BindView(R.id.post_templete5_image4)
        public ImageView post_templete5_image4;
        @BindView(R.id.post_templete5_image5)
        public ImageView post_templete5_image5;
        @BindView(R.id.post_image5_lyt)
        public View post_image5_lyt;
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

        /*6 image template (image1,image2,image3,image4,image5) with image counter*/
        @BindView(R.id.post_templete6_image1)
        public ImageView post_templete6_image1;
        @BindView(R.id.post_templete6_image2)
        public ImageView post_templete6_image2;
        @BindView(R.id.post_templete6_image3)
        public ImageView post_templete6_image3;
        @BindView(R.id.post_templete6_image4)
        public ImageView post_templete6_image4;
        @BindView(R.id.post_templete6_image5)
        public ImageView post_templete6_image5;
       @BindView(R.id.post_image6_lyt)
       public View post_image6_lyt;
       @BindView(R.id.image_counter_txt)
       public TextView image_counter_txt;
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

        /**
         * Binds the same slot ids as the shared holder, but against image_templete_layout, and
         * fills them from the outer post's own media.
         */
        public ImageTemplateViewHolder(View container_lyt) {
            ButterKnife.bind(this, container_lyt);
            Log.e(TAG, "ImagTempleteViewHolder: assigning view");
        }

        // Shows the layout matching the number of attached media and fills its slots
        public void  handleImageTempletes(){
            // An empty media list hides all layouts. JsonHelper.getImage(post_details.this, i)
            // supplies the item for each slot.
            if (!post_details.getPostData(post_details.this).getImages().isEmpty()) {
                switch (post_details.getPostData(post_details.this).getImages().size()) {
                    case 1:
                        post_image1_lyt.setVisibility(View.VISIBLE);
                        post_image2_lyt.setVisibility(View.GONE);
                        post_image3_lyt.setVisibility(View.GONE);
                        post_image4_lyt.setVisibility(View.GONE);
                        post_image5_lyt.setVisibility(View.GONE);
                        post_image6_lyt.setVisibility(View.GONE);
                        // Slot rule: a video gets a Glide preview from the upload path with the
                        // overlay shown, an image a Picasso thumbnail with the overlay hidden, and
                        // a voice item voice_img with the overlay shown. Other types leave the
                        // slot untouched.
                        if (JsonHelper.getImage(post_details.this,0).getType().equals("video")) {

                            JsonHelper.loadVideoThumbnail(JsonHelper.getImage(post_details.this,0),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/"), Glide.with(post_details.getContext(post_details.this)), R.drawable.loader).into(post_templete1_image1);
                            video_play1_img.setVisibility(View.VISIBLE);
                            // A lone video also fills the fragment's views counter from that item.
                            viewsLayout.setVisibility(View.VISIBLE);
                            viewsTxt.setText(JsonHelper.getImage(post_details.this, 0).getViews());
                        } else if (JsonHelper.getImage(post_details.this,0).getType().equals("image")) {
                            video_play1_img.setVisibility(View.GONE);
                            JsonHelper.loadImageThumbnail(JsonHelper.getImage(post_details.this,0),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/thumbs/"), Picasso.get()).into(post_templete1_image1);

                        } else if (JsonHelper.getImage(post_details.this,0).getType().equals("voice")) {

                            video_play1_img.setVisibility(View.VISIBLE);
                            post_templete1_image1.setImageResource(R.drawable.voice_img);
                        }
                        break;
                    case 2:
                        // Two items: layout two, with overlay video_play2_img for the first slot
                        // and video_play2_img1 for the second.
                        post_image1_lyt.setVisibility(View.GONE);
                        post_image2_lyt.setVisibility(View.VISIBLE);
                        post_image3_lyt.setVisibility(View.GONE);
                        post_image4_lyt.setVisibility(View.GONE);
                        post_image5_lyt.setVisibility(View.GONE);
                        post_image6_lyt.setVisibility(View.GONE);
                        if (JsonHelper.getImage(post_details.this,0).getType().equals("video")) {
                            JsonHelper.loadVideoThumbnail(JsonHelper.getImage(post_details.this,0),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/"), Glide.with(post_details.getContext(post_details.this)), R.drawable.loader).into(post_templete2_image1);

                            video_play2_img.setVisibility(View.VISIBLE);
                        } else if (JsonHelper.getImage(post_details.this,0).getType().equals("image")) {
                            video_play2_img.setVisibility(View.GONE);
                            JsonHelper.loadImageThumbnail(JsonHelper.getImage(post_details.this,0),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/thumbs/"), Picasso.get()).into(post_templete2_image1);

                        } else if (JsonHelper.getImage(post_details.this,0).getType().equals("voice")) {
                            video_play2_img.setVisibility(View.VISIBLE);
                            post_templete2_image1.setImageResource(R.drawable.voice_img);
                        }
                        if (JsonHelper.getImage(post_details.this,1).getType().equals("video")) {
                            JsonHelper.loadVideoThumbnail(JsonHelper.getImage(post_details.this,1),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/"), Glide.with(post_details.getContext(post_details.this)), R.drawable.loader).into(post_templete2_image2);
                            video_play2_img1.setVisibility(View.VISIBLE);
                        } else if (JsonHelper.getImage(post_details.this,1).getType().equals("image")) {
                            video_play2_img1.setVisibility(View.GONE);
                            JsonHelper.loadImageThumbnail(JsonHelper.getImage(post_details.this,1),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/thumbs/"), Picasso.get()).into(post_templete2_image2);

                        } else if (JsonHelper.getImage(post_details.this,1).getType().equals("voice")) {
                            video_play2_img1.setVisibility(View.VISIBLE);
                            post_templete2_image2.setImageResource(R.drawable.voice_img);
                        }
                        break;
                    case 3:
                        // Three items: layout three, whose slots 0, 1 and 2 take the overlays with
                        // no suffix, 1 and 2.
                        post_image1_lyt.setVisibility(View.GONE);
                        post_image2_lyt.setVisibility(View.GONE);
                        post_image3_lyt.setVisibility(View.VISIBLE);
                        post_image4_lyt.setVisibility(View.GONE);
                        post_image5_lyt.setVisibility(View.GONE);
                        post_image6_lyt.setVisibility(View.GONE);
                        if (JsonHelper.getImage(post_details.this,0).getType().equals("video")) {
                            JsonHelper.loadVideoThumbnail(JsonHelper.getImage(post_details.this,0),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/"), Glide.with(post_details.getContext(post_details.this)), R.drawable.loader).into(post_templete3_image1);

                            video_play3_img.setVisibility(View.VISIBLE);
                        } else if (JsonHelper.getImage(post_details.this,0).getType().equals("image")) {
                            video_play3_img.setVisibility(View.GONE);
                            JsonHelper.loadImageThumbnail(JsonHelper.getImage(post_details.this,0),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/thumbs/"), Picasso.get()).into(post_templete3_image1);

                        } else if (JsonHelper.getImage(post_details.this,0).getType().equals("voice")) {
                            video_play3_img.setVisibility(View.VISIBLE);
                            post_templete3_image1.setImageResource(R.drawable.voice_img);
                        }
                        if (JsonHelper.getImage(post_details.this,1).getType().equals("video")) {
                            JsonHelper.loadVideoThumbnail(JsonHelper.getImage(post_details.this,1),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/"), Glide.with(post_details.getContext(post_details.this)), R.drawable.loader).into(post_templete3_image2);

                            video_play3_img1.setVisibility(View.VISIBLE);
                        } else if (JsonHelper.getImage(post_details.this,1).getType().equals("image")) {
                            video_play3_img1.setVisibility(View.GONE);
                            JsonHelper.loadImageThumbnail(JsonHelper.getImage(post_details.this,1),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/thumbs/"), Picasso.get()).into(post_templete3_image2);

                        } else if (JsonHelper.getImage(post_details.this,1).getType().equals("voice")) {

                            video_play3_img1.setVisibility(View.VISIBLE);
                            post_templete3_image2.setImageResource(R.drawable.voice_img);
                        }
                        if (JsonHelper.getImage(post_details.this,2).getType().equals("video")) {
                            JsonHelper.loadVideoThumbnail(JsonHelper.getImage(post_details.this,2),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/"), Glide.with(post_details.getContext(post_details.this)), R.drawable.loader).into(post_templete3_image3);
                            video_play3_img2.setVisibility(View.VISIBLE);
                        } else if (JsonHelper.getImage(post_details.this,2).getType().equals("image")) {
                            video_play3_img2.setVisibility(View.GONE);
                            JsonHelper.loadImageThumbnail(JsonHelper.getImage(post_details.this,2),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/thumbs/"), Picasso.get()).into(post_templete3_image3);

                        } else if (JsonHelper.getImage(post_details.this,2).getType().equals("voice")) {
                            video_play3_img2.setVisibility(View.VISIBLE);
                            post_templete3_image3.setImageResource(R.drawable.voice_img);
                        }
                        break;
                    case 4:
                        // Four items: layout four, with the same slot rules.
                        post_image1_lyt.setVisibility(View.GONE);
                        post_image2_lyt.setVisibility(View.GONE);
                        post_image3_lyt.setVisibility(View.GONE);
                        post_image4_lyt.setVisibility(View.VISIBLE);
                        post_image5_lyt.setVisibility(View.GONE);
                        post_image6_lyt.setVisibility(View.GONE);
                        if (JsonHelper.getImage(post_details.this,0).getType().equals("video")) {
                            JsonHelper.loadVideoThumbnail(JsonHelper.getImage(post_details.this,0),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/"), Glide.with(post_details.getContext(post_details.this)), R.drawable.loader).into(post_templete4_image1);

                            video_play4_img.setVisibility(View.VISIBLE);
                        } else if (JsonHelper.getImage(post_details.this,0).getType().equals("image")) {
                            video_play4_img.setVisibility(View.GONE);
                            JsonHelper.loadImageThumbnail(JsonHelper.getImage(post_details.this,0),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/thumbs/"), Picasso.get()).into(post_templete4_image1);

                        } else if (JsonHelper.getImage(post_details.this,0).getType().equals("voice")) {
                            video_play4_img.setVisibility(View.VISIBLE);
                            post_templete4_image1.setImageResource(R.drawable.voice_img);
                        }
                        if (JsonHelper.getImage(post_details.this,1).getType().equals("video")) {
                            JsonHelper.loadVideoThumbnail(JsonHelper.getImage(post_details.this,1),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/"), Glide.with(post_details.getContext(post_details.this)), R.drawable.loader).into(post_templete4_image2);
                            video_play4_img1.setVisibility(View.VISIBLE);
                        } else if (JsonHelper.getImage(post_details.this,1).getType().equals("image")) {
                            video_play4_img1.setVisibility(View.GONE);
                            JsonHelper.loadImageThumbnail(JsonHelper.getImage(post_details.this,1),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/thumbs/"), Picasso.get()).into(post_templete4_image2);

                        } else if (JsonHelper.getImage(post_details.this,1).getType().equals("voice")) {
                            video_play4_img1.setVisibility(View.VISIBLE);
                            post_templete4_image2.setImageResource(R.drawable.voice_img);
                        }
                        if (JsonHelper.getImage(post_details.this,2).getType().equals("video")) {
                            JsonHelper.loadVideoThumbnail(JsonHelper.getImage(post_details.this,2),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/"), Glide.with(post_details.getContext(post_details.this)), R.drawable.loader).into(post_templete4_image3);
                            video_play4_img2.setVisibility(View.VISIBLE);
                        } else if (JsonHelper.getImage(post_details.this,2).getType().equals("image")) {
                            video_play4_img2.setVisibility(View.GONE);
                            JsonHelper.loadImageThumbnail(JsonHelper.getImage(post_details.this,2),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/thumbs/"), Picasso.get()).into(post_templete4_image3);

                        } else if (JsonHelper.getImage(post_details.this,2).getType().equals("voice")) {
                            video_play4_img2.setVisibility(View.VISIBLE);
                            post_templete4_image3.setImageResource(R.drawable.voice_img);
                        }
                        if (JsonHelper.getImage(post_details.this,3).getType().equals("video")) {
                            JsonHelper.loadVideoThumbnail(JsonHelper.getImage(post_details.this,3),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/"), Glide.with(post_details.getContext(post_details.this)), R.drawable.loader).into(post_templete4_image4);
                            video_play4_img3.setVisibility(View.VISIBLE);
                        } else if (JsonHelper.getImage(post_details.this,3).getType().equals("image")) {
                            video_play4_img3.setVisibility(View.GONE);
                            JsonHelper.loadImageThumbnail(JsonHelper.getImage(post_details.this,3),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/thumbs/"), Picasso.get()).into(post_templete4_image4);

                        } else if (JsonHelper.getImage(post_details.this,3).getType().equals("voice")) {
                            video_play4_img3.setVisibility(View.VISIBLE);
                            post_templete4_image4.setImageResource(R.drawable.voice_img);
                        }
                        break;
                    case 5:
                        // Five items fill layout five, with no counter.
                        post_image1_lyt.setVisibility(View.GONE);
                        post_image2_lyt.setVisibility(View.GONE);
                        post_image3_lyt.setVisibility(View.GONE);
                        post_image4_lyt.setVisibility(View.GONE);
                        post_image5_lyt.setVisibility(View.VISIBLE);
                        post_image6_lyt.setVisibility(View.GONE);
                        if (JsonHelper.getImage(post_details.this,0).getType().equals("video")) {
                            JsonHelper.loadVideoThumbnail(JsonHelper.getImage(post_details.this,0),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/"), Glide.with(post_details.getContext(post_details.this)), R.drawable.loader).into(post_templete5_image1);

                            video_play5_img.setVisibility(View.VISIBLE);
                        } else if (JsonHelper.getImage(post_details.this,0).getType().equals("image")) {
                            video_play5_img.setVisibility(View.GONE);
                            JsonHelper.loadImageThumbnail(JsonHelper.getImage(post_details.this,0),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/thumbs/"), Picasso.get()).into(post_templete5_image1);

                        } else if (JsonHelper.getImage(post_details.this,0).getType().equals("voice")) {
                            video_play5_img.setVisibility(View.VISIBLE);
                            post_templete5_image1.setImageResource(R.drawable.voice_img);
                        }
                        if (JsonHelper.getImage(post_details.this,1).getType().equals("video")) {
                            JsonHelper.loadVideoThumbnail(JsonHelper.getImage(post_details.this,1),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/"), Glide.with(post_details.getContext(post_details.this)), R.drawable.loader).into(post_templete5_image2);
                            video_play5_img1.setVisibility(View.VISIBLE);
                        } else if (JsonHelper.getImage(post_details.this,1).getType().equals("image")) {
                            video_play5_img1.setVisibility(View.GONE);
                            JsonHelper.loadImageThumbnail(JsonHelper.getImage(post_details.this,1),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/thumbs/"), Picasso.get()).into(post_templete5_image2);

                        } else if (JsonHelper.getImage(post_details.this,1).getType().equals("voice")) {
                            video_play5_img1.setVisibility(View.VISIBLE);
                            post_templete5_image2.setImageResource(R.drawable.voice_img);
                        }
                        if (JsonHelper.getImage(post_details.this,2).getType().equals("video")) {
                            JsonHelper.loadVideoThumbnail(JsonHelper.getImage(post_details.this,2),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/"), Glide.with(post_details.getContext(post_details.this)), R.drawable.loader).into(post_templete5_image3);
                            video_play5_img2.setVisibility(View.VISIBLE);
                        } else if (JsonHelper.getImage(post_details.this,2).getType().equals("image")) {
                            video_play5_img2.setVisibility(View.GONE);
                            JsonHelper.loadImageThumbnail(JsonHelper.getImage(post_details.this,2),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/thumbs/"), Picasso.get()).into(post_templete5_image3);

                        } else if (JsonHelper.getImage(post_details.this,2).getType().equals("voice")) {

                            video_play5_img2.setVisibility(View.VISIBLE);
                            post_templete5_image3.setImageResource(R.drawable.voice_img);
                        }
                        if (JsonHelper.getImage(post_details.this,3).getType().equals("video")) {
                            JsonHelper.loadVideoThumbnail(JsonHelper.getImage(post_details.this,3),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/"), Glide.with(post_details.getContext(post_details.this)), R.drawable.loader).into(post_templete5_image4);
                            video_play5_img3.setVisibility(View.VISIBLE);
                        } else if (JsonHelper.getImage(post_details.this,3).getType().equals("image")) {
                            video_play5_img3.setVisibility(View.GONE);
                            JsonHelper.loadImageThumbnail(JsonHelper.getImage(post_details.this,3),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/thumbs/"), Picasso.get()).into(post_templete5_image4);

                        } else if (JsonHelper.getImage(post_details.this,3).getType().equals("voice")) {
                            video_play5_img3.setVisibility(View.VISIBLE);
                            post_templete5_image4.setImageResource(R.drawable.voice_img);
                        }
                        if (JsonHelper.getImage(post_details.this,4).getType().equals("video")) {
                            JsonHelper.loadVideoThumbnail(JsonHelper.getImage(post_details.this,4),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/"), Glide.with(post_details.getContext(post_details.this)), R.drawable.loader).into(post_templete5_image5);
                            video_play5_img4.setVisibility(View.VISIBLE);
                        } else if (JsonHelper.getImage(post_details.this,4).getType().equals("image")) {
                            video_play5_img4.setVisibility(View.GONE);
                            JsonHelper.loadImageThumbnail(JsonHelper.getImage(post_details.this,4),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/thumbs/"), Picasso.get()).into(post_templete5_image5);

                        } else if (JsonHelper.getImage(post_details.this,4).getType().equals("voice")) {

                            video_play5_img4.setVisibility(View.VISIBLE);
                            post_templete5_image5.setImageResource(R.drawable.voice_img);
                        }
                        break;
                    default:
                        // six or more: first five are shown, the rest as a "+N" counter
                        post_image1_lyt.setVisibility(View.GONE);
                        post_image2_lyt.setVisibility(View.GONE);
                        post_image3_lyt.setVisibility(View.GONE);
                        post_image4_lyt.setVisibility(View.GONE);
                        post_image5_lyt.setVisibility(View.GONE);
                        post_image6_lyt.setVisibility(View.VISIBLE);
                        // With 7 items the counter reads "+2"; items after the fifth get no slot
                        // of their own.
                        final int count = post_details.getPostData(post_details.this).getImages().size() - 5;
                        image_counter_txt.setText("+" + count);
                        if (JsonHelper.getImage(post_details.this,0).getType().equals("video")) {
                            JsonHelper.loadVideoThumbnail(JsonHelper.getImage(post_details.this,0),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/"), Glide.with(post_details.getContext(post_details.this)), R.drawable.loader).into(post_templete6_image1);

                            video_play6_img.setVisibility(View.VISIBLE);
                        } else if (JsonHelper.getImage(post_details.this,0).getType().equals("image")) {
                            video_play6_img.setVisibility(View.GONE);
                            JsonHelper.loadImageThumbnail(JsonHelper.getImage(post_details.this,0),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/thumbs/"), Picasso.get()).into(post_templete6_image1);

                        } else if (JsonHelper.getImage(post_details.this,0).getType().equals("voice")) {
                            video_play6_img.setVisibility(View.VISIBLE);
                            post_templete6_image1.setImageResource(R.drawable.voice_img);
                        }

                        if (JsonHelper.getImage(post_details.this,1).getType().equals("video")) {
                            JsonHelper.loadVideoThumbnail(JsonHelper.getImage(post_details.this,1),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/"), Glide.with(post_details.getContext(post_details.this)), R.drawable.loader).into(post_templete6_image2);

                            video_play6_img1.setVisibility(View.VISIBLE);
                        } else if (JsonHelper.getImage(post_details.this,1).getType().equals("image")) {
                            video_play6_img1.setVisibility(View.GONE);
                            JsonHelper.loadImageThumbnail(JsonHelper.getImage(post_details.this,1),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/thumbs/"), Picasso.get()).into(post_templete6_image2);

                        } else if (JsonHelper.getImage(post_details.this,1).getType().equals("voice")) {
                            video_play6_img1.setVisibility(View.VISIBLE);
                            post_templete6_image2.setImageResource(R.drawable.voice_img);
                        }
                        if (JsonHelper.getImage(post_details.this,2).getType().equals("video")) {
                            JsonHelper.loadVideoThumbnail(JsonHelper.getImage(post_details.this,2),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/"), Glide.with(post_details.getContext(post_details.this)), R.drawable.loader).into(post_templete6_image3);

                            video_play6_img2.setVisibility(View.VISIBLE);
                        } else if (JsonHelper.getImage(post_details.this,2).getType().equals("image")) {
                            video_play6_img2.setVisibility(View.GONE);
                            JsonHelper.loadImageThumbnail(JsonHelper.getImage(post_details.this,2),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/thumbs/"), Picasso.get()).into(post_templete6_image3);

                        } else if (JsonHelper.getImage(post_details.this,2).getType().equals("voice")) {
                            video_play6_img2.setVisibility(View.VISIBLE);
                            post_templete6_image3.setImageResource(R.drawable.voice_img);
                        }
                        if (JsonHelper.getImage(post_details.this,3).getType().equals("video")) {
                            JsonHelper.loadVideoThumbnail(JsonHelper.getImage(post_details.this,3),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/"), Glide.with(post_details.getContext(post_details.this)), R.drawable.loader).into(post_templete6_image4);

                            video_play6_img3.setVisibility(View.VISIBLE);
                        } else if (JsonHelper.getImage(post_details.this,3).getType().equals("image")) {
                            video_play6_img3.setVisibility(View.GONE);
                            JsonHelper.loadImageThumbnail(JsonHelper.getImage(post_details.this,3),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/thumbs/"), Picasso.get()).into(post_templete6_image4);

                        } else if (JsonHelper.getImage(post_details.this,3).getType().equals("voice")) {
                            video_play6_img3.setVisibility(View.VISIBLE);
                            post_templete6_image4.setImageResource(R.drawable.voice_img);
                        }
                        if (JsonHelper.getImage(post_details.this,4).getType().equals("video")) {
                            JsonHelper.loadVideoThumbnail(JsonHelper.getImage(post_details.this,4),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/"), Glide.with(post_details.getContext(post_details.this)), R.drawable.loader).into(post_templete6_image5);

                            video_play6_img4.setVisibility(View.VISIBLE);
                        } else if (JsonHelper.getImage(post_details.this,4).getType().equals("image")) {
                            video_play6_img4.setVisibility(View.GONE);
                            JsonHelper.loadImageThumbnail(JsonHelper.getImage(post_details.this,4),
                                    JsonHelper.createUrlBuilder("https://media.example/api/uploads/posts/thumbs/"), Picasso.get()).into(post_templete6_image5);

                        } else if (JsonHelper.getImage(post_details.this,4).getType().equals("voice")) {
                            video_play6_img4.setVisibility(View.VISIBLE);
                            post_templete6_image5.setImageResource(R.drawable.voice_img);
                        }
                        break;
                }
            } else {
                post_image1_lyt.setVisibility(View.GONE);
                post_image2_lyt.setVisibility(View.GONE);
                post_image3_lyt.setVisibility(View.GONE);
                post_image4_lyt.setVisibility(View.GONE);
                post_image5_lyt.setVisibility(View.GONE);
                post_image6_lyt.setVisibility(View.GONE);
            }
        }

        public void handle_images_clicked() {
            // Every slot is wired whichever layout is visible, and each position indexes into the
            // outer post's media list.
            post_templete1_image1.setOnClickListener(view -> handle_images_clicked(0));
            post_templete2_image1.setOnClickListener(view -> handle_images_clicked(0));
            post_templete2_image2.setOnClickListener(view -> handle_images_clicked(1));

            post_templete3_image1.setOnClickListener(view -> handle_images_clicked(0));
            post_templete3_image2.setOnClickListener(view -> handle_images_clicked(1));
            post_templete3_image3.setOnClickListener(view -> handle_images_clicked(2));

            post_templete4_image1.setOnClickListener(view -> handle_images_clicked(0));
            post_templete4_image2.setOnClickListener(view -> handle_images_clicked(1));
            post_templete4_image3.setOnClickListener(view -> handle_images_clicked(2));
            post_templete4_image4.setOnClickListener(view -> handle_images_clicked(3));

            post_templete5_image1.setOnClickListener(view -> handle_images_clicked(0));
            post_templete5_image2.setOnClickListener(view -> handle_images_clicked(1));
            post_templete5_image3.setOnClickListener(view -> handle_images_clicked(2));
            post_templete5_image4.setOnClickListener(view -> handle_images_clicked(3));
            post_templete5_image5.setOnClickListener(view -> handle_images_clicked(4));

            post_templete6_image1.setOnClickListener(view -> handle_images_clicked(0));
            post_templete6_image2.setOnClickListener(view -> handle_images_clicked(1));
            post_templete6_image3.setOnClickListener(view -> handle_images_clicked(2));
            post_templete6_image4.setOnClickListener(view -> handle_images_clicked(3));
            post_templete6_image5.setOnClickListener(view -> handle_images_clicked(4));
        }


        public void handle_images_clicked(int pos) {
            // Opens the tapped item of the post's own media through handleSlider.
            handleSlider(getPostData(post_details.this).getImages(), pos);
        }

    }
}
