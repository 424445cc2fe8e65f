/*
 * Binds a RecyclerView feed of posts and picks one of two row layouts per item: a plain post row
 * (ViewHolder1) when the item's share flag is "0", and a shared-post row (ViewHolder2) otherwise.
 * The adapter owns the post list. Its mutation methods change that list and then fire the matching
 * notify call. Each holder's setData first releases the previous item's media players, then
 * rebuilds the header, text or link preview, media grid, like and top state, and inline comments.
 * Taps are forwarded to the host through the Communication and post_details.Communicator
 * callbacks, and the listener classes reach adapter and holder state through the static accessors.
 * Voice comments are recorded with MediaRecorder, uploaded with Retrofit and then posted through
 * the host; playback uses MediaPlayer with Handler loops that refresh the seek bars every 100 ms.
 */
package co.ixdevia.itop.ui.main;

import android.content.Context;
import android.content.ContentValues;
import android.content.res.Resources;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.TextUtils;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.URLUtil;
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
import android.provider.MediaStore;
import android.util.Log;
import android.Manifest;
import android.app.Activity;
import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import app.posts.listeners.ViewHolder2DetailsClickListener;
import app.posts.listeners.ViewHolder2DetailsClickListenerB;
import app.posts.listeners.ShareClickListener;
import app.posts.listeners.CommentMenuItemClick;
import app.posts.listeners.CommentOptionsClick;
import app.posts.listeners.CommentProfileClickListener;
import app.posts.listeners.ViewHolder2CommentProfileClick;
import app.posts.listeners.ReplyProfileClick;
import app.posts.listeners.ViewHolder2ReplyProfileClick;
import app.posts.listeners.ViewHolder2Image0ClickListener;
import app.posts.listeners.ViewHolder2Image3ClickListener;
import app.posts.listeners.CommentMenuClickListener;
import app.posts.listeners.ViewHolder2MenuClickListener;
import app.posts.listeners.ViewHolder2Image2ClickListener;
import app.posts.listeners.ViewHolder2Image1ClickListener;
import app.posts.listeners.ViewHolder2Image4ClickListener;
import app.posts.listeners.ViewHolder2Image3ClickListenerB;
import app.posts.listeners.ViewHolder2Image0ClickListenerD;
import app.posts.listeners.ViewHolder2Image1ClickListenerB;
import app.posts.listeners.ViewHolder2Image0ClickListenerB;
import app.posts.listeners.SharingPostProfileClickListener;
import app.posts.listeners.ViewHolder2Image1ClickListenerC;
import app.posts.listeners.ViewHolder2Image0ClickListenerC;
import app.posts.listeners.ViewHolder2Image1ClickListenerD;
import app.posts.listeners.ViewHolder2Image4ClickListenerB;
import app.posts.listeners.ViewHolder2ImageClick1;
import app.posts.listeners.SharingPostProfileClick;
import app.posts.listeners.ViewHolder2ImageClick2;
import app.posts.listeners.ViewHolder2ImageClick0;
import app.posts.listeners.ViewHolder2ImageClick2Alt;
import app.posts.listeners.ViewHolder2ImageClick2Repeat;
import app.posts.listeners.ViewHolder2ImageClick3;
import app.posts.listeners.ViewHolder2FirstImageClick;
import app.common.helpers.JsonHelper;
import app.posts.listeners.PromotionDialogClickListener;
import app.posts.listeners.DismissDialogClick;
import app.posts.listeners.ViewHolder1CommentEditClick;
import app.posts.listeners.ReplayProfileClickListener;
import app.posts.listeners.CommentEditMenuClickListener;
import app.posts.listeners.ReplayProfileClickListenerB;
import app.posts.listeners.ViewHolder1ProfileClick;
import app.posts.listeners.ViewHolder1CommentProfileClick;
import app.posts.listeners.ViewHolder1Image4ClickListener;
import app.posts.listeners.ViewHolder1Image0ClickListener;
import app.posts.listeners.ViewHolder1Image1ClickListener;
import app.posts.listeners.ViewHolder1Image0ClickListenerB;
import app.posts.listeners.ViewHolder1Image0ClickListenerC;
import app.posts.listeners.DismissDialogClickListener;
import app.posts.listeners.ViewHolder1Image0ClickListenerD;
import app.posts.listeners.DatumChatClickListener;
import app.posts.listeners.ViewHolder1Image2ClickListener;
import app.posts.listeners.ViewHolder1Image0ClickListenerE;
import app.posts.listeners.ViewHolder1ImageClick1;
import app.posts.listeners.ViewHolder1ImageClick3;
import app.posts.listeners.ViewHolder1ImageClick3Copy;
import app.posts.listeners.ViewHolder1MenuItemClick;
import app.posts.listeners.ViewHolder1ImageClick1Copy;
import app.posts.listeners.ViewHolder1ImageClick2;
import app.posts.listeners.ViewHolder1ImageClick4;
import app.posts.listeners.ViewHolder1CallClick;
import app.posts.listeners.ViewHolder1ImageClick2Copy;
import app.posts.listeners.ViewHolder1ImageClick1Alt;
import app.posts.listeners.ImageTwoClickListener;
import app.posts.listeners.ImageOneClickListener;
import app.posts.listeners.ImageThreeClickListener;
import app.common.helpers.DetailsHelper;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.data.Remote.Models.AddImage.AddImageModel;
import co.ixdevia.itop.data.Remote.Models.Posts.Comment;
import co.ixdevia.itop.data.Remote.Models.Posts.Datum;
import co.ixdevia.itop.data.Remote.Models.Posts.Image;
import co.ixdevia.itop.data.Remote.Models.Posts.SharingPost;
import co.ixdevia.itop.data.Remote.Models.Posts.Replay;
import co.ixdevia.itop.data.Remote.Models.GetDataService;
import co.ixdevia.itop.data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.itop.ui.postDetails.post_details;
import co.ixdevia.itop.ui.promotion.PromotionSetupActivity;
import co.ixdevia.itop.ui.report.ReportActivity;
import co.ixdevia.itop.ui.share.ShareActivity;
import co.ixdevia.itop.utilities.URIPathHelper;
import co.ixdevia.itop.utilities.Utilities;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.squareup.picasso.Picasso;

import io.github.ponnamkarthik.richlinkpreview.RichLinkViewTelegram;
import io.github.ponnamkarthik.richlinkpreview.ViewListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.Date;
import java.io.FileNotFoundException;
import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import org.ocpsoft.prettytime.PrettyTime;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapter over a mutable list of Datum posts with two view types, 0 for plain posts and 1 for
 * shared posts. The context and resources it hands to its holders are captured in
 * onCreateViewHolder, not in the constructor, so any accessor that reads them before the first
 * holder is created returns null.
 */
public class PostsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Host callback that receives every row action (profile, edit, delete, like, comment, zoom,
     * promotion). It is final and set once in the constructor, so all holders report to the same
     * host.
     */
    private final Communication communication;
    /**
     * Context of the RecyclerView parent. It is assigned on every onCreateViewHolder call and is
     * null until the first one. Holders use it for inflating comment rows, loading images, toasts
     * and starting activities.
     */
    private Context context;
    /**
     * Resources taken from the same context in onCreateViewHolder. They are used for colours,
     * drawables and strings such as the free-price label; like the context, they are null before
     * the first holder exists.
     */
    private Resources resource;
    /**
     * The list passed in by the caller, kept by reference, so changes made through the adapter
     * methods are also seen by whoever owns that list, and the other way round. Positions in it
     * are the adapter positions.
     */
    private List<Datum> list;
    /**
     * The signed-in user. Its id is compared with post and comment owner ids to choose menus and
     * the promotion button, and its avatar fills owner_img next to the comment box.
     */
    private Data userdata;
    /**
     * Second host callback, used only for opening like and top member lists through
     * reportMemberList.
     */
    private final post_details.Communicator communicator;

    /**
     * Stores the four collaborators. No context is needed yet because it is taken from the parent
     * view when the first row is created.
     */
    public PostsAdapter(Data userData, List<Datum> list, Communication communication, post_details.Communicator communicator) {
        this.list = list;
        this.communication = communication;
        this.userdata = userData;
        this.communicator = communicator;
    }

    // Static accessors used by the listener classes
    public static Communication getCommunication(PostsAdapter adapter) {
        // Same value as getListener; both names exist so the listener classes can reach the
        // private field from outside this class.
        return adapter.communication;
    }

    /**
     * Alias of getCommunication, returning the same host callback.
     */
    public static Communication getListener(PostsAdapter adapter) {
        return adapter.communication;
    }

    public static Context getContext(PostsAdapter adapter) {
        // Returns the context cached by onCreateViewHolder, or null if no holder has been created
        // yet.
        return adapter.context;
    }

    public static Data getUserData(PostsAdapter adapter) {
        // Returns the current user as last set by the constructor or changeUserData.
        return adapter.userdata;
    }

    public static Resources getResources(PostsAdapter adapter) {
        // Same field as getResource; returns null before the first onCreateViewHolder.
        return adapter.resource;
    }

    public static Resources getResource(PostsAdapter adapter) {
        // Alias of getResources for the listener classes.
        return adapter.resource;
    }

    public static List getList(PostsAdapter adapter) {
        // Returns the live list as a raw List, so callers cast elements back to Datum, as the
        // holders do with PostsAdapter.getList(...).get(position).
        return adapter.list;
    }

    public static List getPosts(PostsAdapter adapter) {
        // Alias of getList returning the same live list.
        return adapter.list;
    }

    public static post_details.Communicator getCommunicator(PostsAdapter adapter) {
        // Gives the listener classes access to the member-list callback.
        return adapter.communicator;
    }

    /**
     * Looks for the post whose id equals the new comment's parent id, lets that Datum place the
     * comment, and raises its comment count by one. The loop returns after the first match. If no
     * post matches, the list and counters stay as they were and nothing is redrawn.
     */
    public void addComment(Comment replies) {
        for (Datum datum : list) {
            if (replies.getParent().equals(datum.getId())) {
                datum.replaceComment(replies);
                // The count is stored as a string, so it is parsed, incremented and turned back
                // into text: "4" becomes "5". A count that is not a decimal integer makes parseInt
                // throw NumberFormatException.
                datum.getStatistics().setCommentCount("" + (Integer.parseInt(datum.getStatistics().getCommentCount()) + 1));
                // Redraws every row rather than just the matched one, because the loop does not
                // track the index of the match.
                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Appends the page to the end of the list but announces the insertion at the given position,
     * so callers must pass the size the list had before the call. Example: 10 items plus 5 new
     * with position 10 announces rows 10 to 14.
     */
    public void addDataToList(List<Datum> posts, int position) {
        list.addAll(posts);
        notifyItemRangeInserted(position, posts.size());
    }

    /**
     * Stores the picked image Uri on the post at that position and rebinds the row. setData then
     * shows the photo preview with the send button and hides the image and voice buttons while the
     * Uri is non-null. The comment id argument is not read.
     */
    public void addPhotoComment(String commentID, int position, Uri uri) {
        list.get(position).setPhotoComment(uri);
        notifyItemChanged(position);
    }

    /**
     * Inserts the post at the top of the feed and announces a single insertion at index 0, so the
     * rows below shift down by one.
     */
    public void addToFirst(Datum remove) {
        list.add(0, remove);
        notifyItemInserted(0);

    }

    /**
     * Replaces the whole post object at that index and rebinds only that row.
     */
    public void changeItem(int position, Datum datum) {
        list.set(position, datum);
        notifyItemChanged(position);
    }

    public void changeUserData(Data userData) {
        // Replaces the user without any notify call, so rows already on screen keep the old owner
        // avatar and ownership checks until they are bound again.
        this.userdata = userData;
    }

    /**
     * Clears the list and redraws only when something was there; on an empty list nothing is
     * notified.
     */
    public void clearData() {
        if (list.size() > 0) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Delegates to the base adapter; without stable ids enabled this is RecyclerView.NO_ID for
        // every position.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Shared flag "0" means a plain post (type 0); any other value, including "1", means a
        // shared post (type 1). A null flag throws NullPointerException from equals.
        if (list.get(position).getIsShare().equals("0"))
            return 0;
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        // Repeats the same "0" test as getItemViewType instead of checking the holder class. Both
        // tests must stay in step or the cast to ViewHolder1 or ViewHolder2 fails with
        // ClassCastException.
        if (list.get(position).getIsShare().equals("0")) {
            ((ViewHolder1) holder).setData(list.get(position));
        } else {
            ((ViewHolder2) holder).setData(list.get(position));
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Caches the parent's context and resources here so the holders and static accessors can
        // use them. They are refreshed on each call but stay the same while the adapter stays in
        // one RecyclerView.
        context = parent.getContext();
        resource = context.getResources();
        // Type 0 inflates the plain post layout and type 1 the shared-post layout. Any other value
        // would also fall to the shared layout, but getItemViewType only returns 0 or 1.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.post_item_layout, parent, false);
            return new ViewHolder1(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.shared_post_item_layout, parent, false);
            return new ViewHolder2(view);
        }
    }

    /**
     * Removes the row and animates its removal. An invalid index throws IndexOutOfBoundsException,
     * which is caught and printed, and then no notify call is made.
     */
    public void removePost(int position) {
        try {
            list.remove(position);
            notifyItemRemoved(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the description, the images and the privacy are copied onto the existing item. Every
     * other field of post is ignored.
     */
    public void updateItem(int position, Datum post) {
        list.get(position).setDescription(post.getDescription());
        list.get(position).setImages(post.getImages());
        list.get(position).setPrivacy(post.getPrivacy());
        notifyItemChanged(position);
    }

    /**
     * Callbacks that the hosting screen implements. The holders never talk to the server for posts
     * themselves, apart from the voice upload; they hand the post, position or ids to these
     * methods.
     */
    public interface Communication {
        /**
         * Receives the user id of the post, comment, reply or shared-post author whose name or
         * avatar was tapped.
         */
        public void goToProfile(String id);

        public void deletePost(Datum datum, int pos);

        /**
         * editImages is true when a shared-post row (ViewHolder2) asks for the edit and false from
         * a plain row.
         */
        public void editePost(int pos, Datum datum, boolean editImages);

        public void sharePost(Datum datum);

        /**
         * operationType is "like" for the like button and "top" for the top button in both
         * holders.
         */
        public void LikeDislike(Datum datum, String operationType);

        public void showPostDetails(Datum post);

        public void showSharedPostDetails(Datum sharedPost);

        /**
         * type is "text" for typed or photo comments and "voice" for recorded ones, in which case
         * comment_text carries the server file name returned by the upload.
         */
        public void addComment(String user_id, String post_owner_id, String comment_text, String post_id, String type);

        /**
         * Asks the host to pick an image for a photo comment; the host is expected to report back
         * through PostsAdapter.addPhotoComment with the same position.
         */
        public void addPhotoComment(String post_id, int position);

        public void deleteComment(String comment_id, int position);

        public void editComment(int position, String comment_id, String comment_text);

        public void deleteReply(String reply_id, int position);

        /**
         * Receives the post's (or shared post's) media list and the index of the tapped slot.
         */
        public void zoom_image(List<Image> images, int position);

        public void followUser(String userID);

        /**
         * Receives the id of the post's last promotion record when its details are requested from
         * a plain-post row.
         */
        void navigateToPromotion(String promotionID);
    }

    /**
     * Holder for shared posts (view type 1). It binds the sharer's own header and comments from
     * the Datum, and the shared content, media grid and service header from its SharingPost. It
     * also implements the permission result callback for recording.
     */
    public class ViewHolder2 extends RecyclerView.ViewHolder implements ActivityCompat.OnRequestPermissionsResultCallback {
        public static final int PERMISSION_REQUEST_CODE = 0;
        /**
         * Matches the type value getItemViewType returns for shared posts.
         */
        public static final int viewType = 1;
        /**
         * Exposes the outer adapter so the listener classes built with this holder can call the
         * static accessors.
         */
        public final PostsAdapter adapter = PostsAdapter.this;
        @BindView(R.id.address_location)
        public TextView address_location;
        @BindView(R.id.audio_lyt)
        public View audio_lyt;
        @BindView(R.id.btnPlayPost)
        public ImageButton btnPlayPost;
        @BindView(R.id.call)
        public ImageView call;
        @BindView(R.id.cancel_voice_btn)
        public TextView cancelVoice;
        @BindView(R.id.chat)
        public ImageView chat;
        @BindView(R.id.cmTimer)
        public Chronometer chronometer;
        @BindView(R.id.comment_edt)
        public EditText comment_edt;
        @BindView(R.id.comment_st_txt)
        public TextView comment_st_txt;
        @BindView(R.id.comment_card)
        public LinearLayout comment_view_group;
        @BindView(R.id.communicate_lyt)
        public RelativeLayout communicate_lyt;
        @BindView(R.id.content_text)
        public TextView content_text;
        @BindView(R.id.edite_btn)
        public ImageButton edite_btn;
        @BindView(R.id.edite_edt)
        public EditText edite_edt;
        @BindView(R.id.edite_lyt)
        public LinearLayout edite_lyt;
        @BindView(R.id.edite_progress_bar)
        public ProgressBar edite_progress_bar;
        @BindView(R.id.heart_icon)
        public ImageView heart_icon;
        @BindView(R.id.image_btn)
        public ImageButton imageBtn;
        @BindView(R.id.image_counter_txt)
        public TextView image_counter_txt;
        @BindView(R.id.like)
        public LinearLayout like_lyt;
        @BindView(R.id.like_st_txt)
        public TextView like_st_txt;
        @BindView(R.id.like_txt)
        public TextView like_txt;
        /**
         * Player of the comment that was most recently created or started. The play listeners
         * repoint it at the tapped comment, and stopVoicePost pauses whatever it currently holds.
         */
        private MediaPlayer mPlayer;
        /**
         * Every MediaPlayer this holder creates is added here so releasePlayers can free them all
         * when the row is bound to another post.
         */
        private final List<MediaPlayer> players = new ArrayList<>();
        /**
         * Recorder created by setupMediaRecorder for each recording. It is stopped by send_btn or
         * stopRecord.
         */
        private MediaRecorder mediaRecorder;
        @BindView(R.id.more)
        public View more;
        @BindView(R.id.owned_lyt)
        public RelativeLayout owned_lyt;
        @BindView(R.id.owner_img)
        public ImageView owner_img;
        @BindView(R.id.payment_method)
        public TextView payment_method;
        @BindView(R.id.photo_comment)
        public ImageView photoComment;
        @BindView(R.id.photo_comment_layout)
        public View photoCommentLayout;
        /**
         * Reply play button of the last reply bound, reassigned for each comment that has a reply.
         */
        private ImageButton playReplybtn;
        /**
         * Comment play button. It is reassigned for every comment row while building and repointed
         * by the play listener when a different comment starts.
         */
        private ImageButton playbtn;
        /**
         * Player for a single voice attachment on the shared post; set only when the shared media
         * list has exactly one voice item.
         */
        private MediaPlayer postPlayer;
        /**
         * "shop" when the shared post carries a service id and "public" otherwise. It is set by
         * checkSharedServicePost and passed as the post_type extra to the promotion setup screen.
         */
        private String postType;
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
        @BindView(R.id.post_templete2_image1)
        public ImageView post_templete2_image1;
        @BindView(R.id.post_templete2_image2)
        public ImageView post_templete2_image2;
        @BindView(R.id.post_templete3_image1)
        public ImageView post_templete3_image1;
        @BindView(R.id.post_templete3_image2)
        public ImageView post_templete3_image2;
        @BindView(R.id.post_templete3_image3)
        public ImageView post_templete3_image3;
        @BindView(R.id.post_templete4_image1)
        public ImageView post_templete4_image1;
        @BindView(R.id.post_templete4_image2)
        public ImageView post_templete4_image2;
        @BindView(R.id.post_templete4_image3)
        public ImageView post_templete4_image3;
        @BindView(R.id.post_templete4_image4)
        public ImageView post_templete4_image4;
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
        @BindView(R.id.post_time)
        public TextView post_time;
        @BindView(R.id.privacy)
        public ImageView privacy;
        @BindView(R.id.progressPlayerPost)
        public ProgressBar progressPost;
        @BindView(R.id.progress_bar)
        public ProgressBar progress_bar;
        @BindView(R.id.promotion)
        public ImageView promotion;
        @BindView(R.id.promotionads)
        public TextView promotionads;
        /**
         * The post bound by the last setData call. The text watcher, click handlers and listener
         * classes all read it.
         */
        public Datum post;
        /**
         * Where the current recording is written. It is filled by recordFunc before the recorder
         * is configured, and read again in send_btn to build the upload.
         */
        private String recordPath;
        private MediaPlayer replyPlayer;
        @BindView(R.id.richLinkView)
        public RichLinkViewTelegram richLinkView;
        @BindView(R.id.richLinkViewShared)
        public RichLinkViewTelegram richLinkViewShared;
        @BindView(R.id.sBarPost)
        public SeekBar sBarPost;
        @BindView(R.id.send_btn)
        public ImageButton send_btn;
        @BindView(R.id.service_header_lyt)
        public LinearLayout service_header_lyt;
        @BindView(R.id.service_name)
        public TextView service_name;
        @BindView(R.id.shared_address_location)
        public TextView shared_address_location;
        @BindView(R.id.shared_content_text)
        public TextView shared_content_text;
        @BindView(R.id.shared_payment_method)
        public TextView shared_payment_method;
        @BindView(R.id.shared_post_lyt)
        public View shared_post_lyt;
        @BindView(R.id.shared_post_time)
        public TextView shared_post_time;
        @BindView(R.id.shared_privacy)
        public ImageView shared_privacy;
        @BindView(R.id.shared_service_header_lyt)
        public LinearLayout shared_service_header_lyt;
        @BindView(R.id.shared_service_name)
        public TextView shared_service_name;
        @BindView(R.id.shared_trusted)
        public ImageView shared_trusted;
        @BindView(R.id.shared_user_img)
        public ImageView shared_user_img;
        @BindView(R.id.shared_user_name)
        public TextView shared_user_name;
        @BindView(R.id.showmore)
        public TextView showmore;
        @BindView(R.id.subcribed_txt)
        public TextView subcribed_txt;
        @BindView(R.id.subscribed_img)
        public ImageView subscribed_img;
        @BindView(R.id.top)
        public LinearLayout top;
        @BindView(R.id.top_icon)
        public ImageView top_img;
        @BindView(R.id.top_st_txt)
        public TextView top_st_txt;
        @BindView(R.id.top_txt)
        public TextView top_txt;
        @BindView(R.id.trusted)
        public ImageView trusted;
        @BindView(R.id.txtSongTimePost)
        public TextView txtSongTimePost;
        @BindView(R.id.upper_side_post_lyt)
        public RelativeLayout upper_side_post_lyt;
        @BindView(R.id.user_img)
        public ImageView user_img;
        @BindView(R.id.user_name)
        public TextView user_name;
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
        @BindView(R.id.views_lyt)
        public LinearLayout viewsLayout;
        @BindView(R.id.views_txt)
        public TextView viewsText;
        @BindView(R.id.voice_btn)
        public ImageButton voice;
        @BindView(R.id.voiceLayout)
        public RelativeLayout voiceLayout;
        /**
         * True when the signed-in user owns the bound post. Comment menus then offer delete for
         * other users' comments instead of report.
         */
        private boolean minepost = false;
        /**
         * True from recordFunc until the recording is sent, cancelled or fails to start. send_btn
         * reads it to decide between uploading the recording and asking for text.
         */
        private boolean isRecording = false;
        private boolean isPlaying = false;
        /**
         * Comment playback times in milliseconds. eTime holds the duration, sTime the current
         * position, and oTime is a flag that lets the seek bar maximum be set on the first start
         * only.
         */
        private int oTime = 0;
        private int sTime = 0;
        private int eTime = 0;
        /**
         * Schedules the comment progress updates. It is created with the no-argument constructor,
         * so it posts to the looper of the thread that built the holder.
         */
        private Handler hdlr = new Handler();
        /**
         * The same playing flag, time trio and handler, repeated for the reply player.
         */
        private boolean isPlayingReply = false;
        private int oTimeReply = 0;
        private int sTimeReply = 0;
        private int eTimeReply = 0;
        private Handler hdlrReply = new Handler();
        /**
         * The same playing flag, time trio and handler, repeated for the single voice attachment.
         */
        private boolean isPlayingPost = false;
        private int oTimePost = 0;
        private int sTimePost = 0;
        private int eTimePost = 0;
        private Handler hdlrPost = new Handler();
        /**
         * Share row found without ButterKnife; its click is given to ShareClickListener built with
         * this holder.
         */
        private LinearLayout shareLayout;

        public ViewHolder2(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            shareLayout = itemView.findViewById(R.id.share);
            shareLayout.setOnClickListener(new ShareClickListener(this));
            // Swaps the send and voice buttons as the comment text changes. setText("") in
            // addingComments also runs this watcher during every bind, after post has been set.
            comment_edt.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    // Voice shows only when the box is empty and no photo is attached. Example:
                    // empty text with a picked photo still shows send, so the photo can be posted
                    // on its own.
                    if (editable.toString().isEmpty() && post.getPhotoComment() == null) {
                        send_btn.setVisibility(View.INVISIBLE);
                        voice.setVisibility(View.VISIBLE);
                    } else {
                        send_btn.setVisibility(View.VISIBLE);
                        voice.setVisibility(View.INVISIBLE);
                        // Any typed text clears the recording flag, so send_btn then takes the
                        // text path and not the upload path.
                        ViewHolder2.setIsRecording(ViewHolder2.this, false);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }
            });
            // A tap on the row itself goes to a details listener built with this holder; a tap on
            // the text goes to a second listener.
            itemView.setOnClickListener(new ViewHolder2DetailsClickListener(this));
            content_text.setOnClickListener(new ViewHolder2DetailsClickListenerB(this));
        }

        // Static accessors used by the listener classes
        public static int getSTime(ViewHolder2 holder) {
            return holder.sTime;
        }

        /**
         * Stores the new position and returns it, so a caller can assign and use the value in one
         * expression.
         */
        public static int setSTime(ViewHolder2 holder, int sTime) {
            holder.sTime = sTime;
            return sTime;
        }

        public static MediaPlayer getMPlayer(ViewHolder2 holder) {
            return holder.mPlayer;
        }

        public static Handler getHdlr(ViewHolder2 holder) {
            return holder.hdlr;
        }

        public static int getSTimePost(ViewHolder2 holder) {
            return holder.sTimePost;
        }

        public static int setSTimePost(ViewHolder2 holder, int sTimePost) {
            holder.sTimePost = sTimePost;
            return sTimePost;
        }

        public static MediaPlayer getPostPlayer(ViewHolder2 holder) {
            return holder.postPlayer;
        }

        public static Handler getHdlrPost(ViewHolder2 holder) {
            return holder.hdlrPost;
        }

        /**
         * Shows the service header for the sharer's own post only when it has a service id. Each
         * part inside (address, price, service name) is shown only when present.
         */
        private void checkServicePost() {
            if (post.getServiceId() != null) {
                service_header_lyt.setVisibility(View.VISIBLE);
                if (post.getPostAddress() != null) {
                    address_location.setVisibility(View.VISIBLE);
                    // The address is shown through toString, so any non-null value produces text.
                    address_location.setText(post.getPostAddress().toString());

                } else {
                    address_location.setVisibility(View.GONE);
                }
                if (post.getPrice() != null) {
                    payment_method.setVisibility(View.VISIBLE);
                    // A price of exactly "0" is shown as the localized free label; any other
                    // non-null price is shown as given, with no currency suffix in this holder.
                    if (!post.getPrice().equals("0"))
                        payment_method.setText(post.getPrice().toString());
                    else
                        payment_method.setText(PostsAdapter.getResources(PostsAdapter.this).getString(R.string.free));
                } else {
                    payment_method.setVisibility(View.GONE);

                }
                if (post.getSer_name() != null) {
                    service_name.setVisibility(View.VISIBLE);
                    service_name.setText(post.getSer_name());
                } else {
                    service_name.setVisibility(View.GONE);
                }
            } else {
                service_header_lyt.setVisibility(View.GONE);
            }
        }

        /**
         * Same header logic applied to the shared post, but guarded against a missing shared post.
         * As a side effect it decides postType for the promotion screen.
         */
        private void checkSharedServicePost(SharingPost sharingPost) {
            if (sharingPost != null && sharingPost.getServiceId() != null) {
                shared_service_header_lyt.setVisibility(View.VISIBLE);
                // A service id on the shared post marks it as "shop" for the promotion setup
                // extra.
                postType = "shop";
                if (sharingPost.getPostAddress() != null) {
                    shared_address_location.setVisibility(View.VISIBLE);
                    shared_address_location.setText(sharingPost.getPostAddress().toString());

                } else {
                    shared_address_location.setVisibility(View.GONE);

                }
                if (sharingPost.getPrice() != null) {
                    shared_payment_method.setVisibility(View.VISIBLE);
                    if (!sharingPost.getPrice().equals("0"))
                        shared_payment_method.setText(sharingPost.getPrice().toString());
                    else
                        shared_payment_method.setText(PostsAdapter.getResources(PostsAdapter.this).getString(R.string.free));
                } else {
                    shared_payment_method.setVisibility(View.GONE);
                }
                if (sharingPost.getSerName() != null) {
                    shared_service_name.setVisibility(View.VISIBLE);
                    shared_service_name.setText(sharingPost.getSerName());
                } else {
                    shared_service_name.setVisibility(View.GONE);

                }

            } else {
                shared_service_header_lyt.setVisibility(View.GONE);
                // No shared post, or no service id, gives "public".
                postType = "public";
            }

        }

        private boolean isLink(String s) {
            return URLUtil.isValidUrl(s);
        }

        /**
         * Puts the row into recording mode, picks an output location, then configures and starts
         * the recorder. On a prepare failure the visibility changes are rolled back so the text
         * box is usable again.
         */
        private void recordFunc() {
            voiceLayout.setVisibility(View.VISIBLE);
            comment_edt.setVisibility(View.INVISIBLE);
            voice.setVisibility(View.INVISIBLE);
            send_btn.setVisibility(View.VISIBLE);
            // Resetting the base to now makes the chronometer count from 0:00 for each new
            // recording.
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.start();
            // Marks the holder as recording before the recorder starts; a failed prepare clears it
            // again.
            isRecording = true;
            // From Android 10 the file is created through MediaStore in the shared
            // Music/Recordings folder; older versions write straight into the external storage
            // root, which is why WRITE_EXTERNAL_STORAGE is requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // scoped storage: create the recording entry through the media store
                ContentValues values = new ContentValues(4);
                // A random UUID prefix keeps file names unique across recordings, so an earlier
                // recording is never overwritten by name.
                values.put("title", UUID.randomUUID().toString() + "_audio_record.mpeg");
                // MediaStore expects seconds, so the millisecond clock is divided by 1000 and cast
                // to int: 1,234,567 ms becomes 1,234.
                values.put("date_added", (int) (System.currentTimeMillis() / 1000L));
                values.put("mime_type", "audio/mpeg");
                values.put("relative_path", "Music/Recordings/");
                Uri uri = getContext(PostsAdapter.this).getContentResolver()
                        .insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                // The recorder needs a file path, so the content Uri returned by insert is turned
                // back into a path with URIPathHelper.
                recordPath = new URIPathHelper(getContext(PostsAdapter.this)).getPath(uri);
                try {
                    // Opening the new entry for writing makes the provider create the file before
                    // the recorder writes to the path. The returned descriptor is not kept.
                    getContext(PostsAdapter.this).getContentResolver().openFileDescriptor(uri, "w");
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                // Before Android 10 the file is named with the .3gp extension and lives directly
                // under the external storage root.
                recordPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                        + UUID.randomUUID().toString() + "_audio_record.3gp";
            }
            // Must run after recordPath is set, because the recorder's output file is fixed during
            // setup.
            setupMediaRecorder();
            try {
                // prepare has to succeed before start. On an IOException the recorder is
                // released and the UI leaves recording mode.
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
                return;
            }
            // Shown only after the recorder has started, since the failure path above returns
            // early.
            Toast.makeText(getContext(PostsAdapter.this), R.string.recording, Toast.LENGTH_LONG).show();
            chronometer.start();
        }

        /**
         * MediaRecorder enforces this order: audio source before output format, encoder after
         * format, and output file before prepare. Calling them in another order throws
         * IllegalStateException.
         */
        private void setupMediaRecorder() {
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(recordPath);
        }

        // static accessors to the recording and reply playback state
        public static boolean setIsRecording(ViewHolder2 holder, boolean isRecording) {
            holder.isRecording = isRecording;
            return isRecording;
        }

        /**
         * Static accessors for the reply playback state, mirroring those for comment playback.
         */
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

        /**
         * Frees everything the previous bind created. The pending handler callbacks are removed
         * first, because they call getCurrentPosition on the player fields, and a queued update
         * running after release or on a null field would throw.
         */
        private void releasePlayers() {
            hdlr.removeCallbacksAndMessages(null);
            hdlrReply.removeCallbacksAndMessages(null);
            hdlrPost.removeCallbacksAndMessages(null);
            // Releases each player, including any still preparing asynchronously, then empties the
            // list so the next bind starts with no players.
            for (MediaPlayer player : players) player.release();
            players.clear();
            mPlayer = postPlayer = replyPlayer = null;
            isPlaying = isPlayingReply = isPlayingPost = false;
            // The post play icon is reset here because btnPlayPost belongs to the row layout and
            // keeps its last image when the row is reused.
            btnPlayPost.setImageResource(android.R.drawable.ic_media_play);
        }

        @OnClick(R.id.image_btn)
        public void addPhotoComment() {
            // Hands the post id and this row's position (getPosition, the older name for the
            // layout position) to the host, which later calls PostsAdapter.addPhotoComment with
            // the same position.
            getCommunication(PostsAdapter.this).addPhotoComment(post.getId(), getPosition());
        }

        /**
         * Rebuilds the inline comment list from post.getComments, inflating one row per comment
         * with its photo, voice player, menu, avatar, date and first reply. Earlier views are
         * removed first so rebinding never duplicates them.
         */
        public void addingComments() {
            showmore.setVisibility(View.GONE);
            // Clearing the group is what keeps a recycled row from showing the comments of the
            // post it showed before.
            comment_view_group.removeAllViews();
            send_btn.setVisibility(View.VISIBLE);
            progress_bar.setVisibility(View.GONE);
            // Emptying the box fires the text watcher, which then decides send versus voice
            // visibility over the line that just made send visible.
            comment_edt.setText("");
            if (post.getComments() != null) {
                for (int i = 0; i < post.getComments().size(); i++) {
                    // The explicit cast suggests getComments is not typed as List<Comment>; a list
                    // holding other element types would throw ClassCastException here.
                    Comment comment = (Comment) post.getComments().get(i);
                    // Inflated without a parent, so the root's layout_ attributes are not applied;
                    // addView at the end gives the row the group's default layout parameters
                    // instead.
                    View view = ((LayoutInflater) getContext(PostsAdapter.this).getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                            .inflate(R.layout.comment_layout_item, null);
                    TextView commentContent = view.findViewById(R.id.comment_content);
                    ImageView commentUserImg = view.findViewById(R.id.comment_user_img);
                    ImageView commentTrusted = view.findViewById(R.id.trusted);
                    ImageView commentMore = view.findViewById(R.id.more);
                    View voiceComment = view.findViewById(R.id.voice_comment);
                    // The holder field is overwritten for every comment, so after the loop it
                    // points at the last comment's button; each play listener captures its own
                    // button below.
                    playbtn = voiceComment.findViewById(R.id.btnPlay);
                    TextView commentTime = voiceComment.findViewById(R.id.txtSongTime);
                    SeekBar commentSeekBar = voiceComment.findViewById(R.id.sBar);
                    ProgressBar commentProgress = voiceComment.findViewById(R.id.progressPlayer);
                    View editLayout = view.findViewById(R.id.edit_lyt);
                    EditText editText = view.findViewById(R.id.edit_edt);
                    ImageButton editButton = view.findViewById(R.id.edit_btn);
                    ImageView commentPhoto = view.findViewById(R.id.photo_comment);
                    // A non-empty image name shows the comment photo, loaded from the comment
                    // uploads folder with a placeholder while it loads.
                    if (comment.getImage() != null && !comment.getImage().equals("")) {
                        commentPhoto.setVisibility(View.VISIBLE);
                        Glide.with(getContext(PostsAdapter.this))
                                .load("https://media.example/api/uploads/comments/" + comment.getImage())
                                .placeholder(R.drawable.thumb_not_available)
                                .into(commentPhoto);
                    } else {
                        commentPhoto.setVisibility(View.GONE);
                    }
                    // For a voice comment the description holds the audio file name, so the text
                    // is hidden and the player row is shown in its place.
                    if (comment.getType() != null && comment.getType().equals("voice")) {
                        mPlayer = new MediaPlayer();
                        players.add(mPlayer);
                        commentContent.setVisibility(View.GONE);
                        voiceComment.setVisibility(View.VISIBLE);
                        try {
                            mPlayer.setDataSource("https://media.example/api/uploads/comments/" + comment.getDescription());
                            // prepareAsync returns at once. Its callbacks arrive later through the
                            // main looper, so registering the listeners after this call still
                            // catches them.
                            mPlayer.prepareAsync();
                            mPlayer.setOnPreparedListener(player -> {
                                commentProgress.setVisibility(View.GONE);
                                commentTime.setVisibility(View.VISIBLE);
                                // The duration goes into the shared eTime field, so with several
                                // voice comments it holds whichever one finished preparing last.
                                // The label uses minutes and leftover seconds: 65,000 ms gives
                                // minutes 1 and 65 - 60 = 5 seconds, printed as "1:5" without zero
                                // padding.
                                eTime = player.getDuration();
                                long minutes = TimeUnit.MILLISECONDS.toMinutes(eTime);
                                long seconds = TimeUnit.MILLISECONDS.toSeconds(eTime)
                                        - TimeUnit.MINUTES.toSeconds(minutes);
                                commentTime.setText(String.format("%d:%d", minutes, seconds));
                            });
                            // At the end of playback the button returns to play, the player
                            // rewinds to 0 and the label shows the full length again.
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
                    // The listener points the holder fields mPlayer and playbtn at this comment's
                    // player and button when it starts playback.
                    MediaPlayer commentPlayer = mPlayer;
                    ImageButton commentPlaybtn = playbtn;
                    playbtn.setOnClickListener(v -> {
                        // Second tap on the comment that is playing pauses it; any other case
                        // starts this comment.
                        if (isPlaying && mPlayer == commentPlayer) {
                            mPlayer.pause();
                            isPlaying = false;
                            playbtn.setImageResource(android.R.drawable.ic_media_play);
                        } else {
                            // If a different comment is playing, it is paused and its button reset
                            // before the fields are switched to this comment, so only one comment
                            // plays at a time. This listener does not pause the post or reply
                            // player.
                            if (isPlaying) {
                                mPlayer.pause();
                                isPlaying = false;
                                playbtn.setImageResource(android.R.drawable.ic_media_play);
                            }
                            mPlayer = commentPlayer;
                            playbtn = commentPlaybtn;
                            playbtn.setImageResource(android.R.drawable.ic_media_pause);
                            isPlaying = true;
                            mPlayer.start();
                            // Reads the start position (0 on a first start, the paused position on
                            // a resume) so the seek bar does not jump when the loop begins.
                            sTime = mPlayer.getCurrentPosition();
                            // The seek bar maximum is set from eTime on the first start in this
                            // holder only; later starts keep that maximum.
                            if (oTime == 0) {
                                commentSeekBar.setMax(eTime);
                                oTime = 1;
                            }
                            commentSeekBar.setProgress(sTime);
                            // keeps the elapsed time and seek bar in step with playback
                            hdlr.removeCallbacksAndMessages(null);
                            hdlr.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    sTime = mPlayer.getCurrentPosition();
                                    long minutes = TimeUnit.MILLISECONDS.toMinutes(sTime);
                                    long seconds = TimeUnit.MILLISECONDS.toSeconds(sTime)
                                            - TimeUnit.MINUTES.toSeconds(minutes);
                                    commentTime.setText(String.format("%d:%d", minutes, seconds));
                                    commentSeekBar.setProgress(sTime);
                                    // Reposts itself every 100 ms while the comment plays.
                                    if (isPlaying) hdlr.postDelayed(this, 100L);
                                }
                            }, 100L);
                        }
                    });
                    // Builds the comment menu on each tap: the author of a text comment gets edit
                    // and delete, the author of a voice comment gets delete only, the post owner
                    // gets delete for other people's comments, and everyone else gets report.
                    commentMore.setOnClickListener(v -> {
                        PopupMenu menu = new PopupMenu(getContext(PostsAdapter.this), commentMore);
                        MenuInflater menuInflater = menu.getMenuInflater();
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
                        // The listener receives the comment and its views so it can switch the row
                        // into edit mode, hide it on delete, or open the report screen.
                        menu.setOnMenuItemClickListener(new CommentMenuItemClick(this, comment, view, editLayout, editText, commentContent, editButton));
                        menu.show();
                    });
                    // The trusted flag is a string compared to "true"; a null flag throws
                    // NullPointerException from equals here.
                    if (comment.getTrusted().equals("true")) {
                        commentTrusted.setVisibility(View.VISIBLE);
                    } else {
                        commentTrusted.setVisibility(View.GONE);
                    }
                    // Avatar and name both open the comment author's profile through listeners
                    // built with this holder and comment.
                    commentUserImg.setOnClickListener(new CommentProfileClickListener(this, comment));
                    TextView commentUserName = view.findViewById(R.id.comment_user_name);
                    commentUserName.setOnClickListener(new ViewHolder2CommentProfileClick(this, comment));
                    TextView commentDate = view.findViewById(R.id.comment_date_added);
                    RelativeLayout replyLayout = view.findViewById(R.id.reply_lyt);
                    // A missing or empty avatar name falls back to the bundled no-avatar drawable
                    // instead of requesting an empty URL.
                    if (comment.getAvatar() != null && !TextUtils.isEmpty(comment.getAvatar())) {
                        Picasso.get()
                                .load("https://media.example/api/uploads/avatars/thumbs/" + comment.getAvatar())
                                .into(commentUserImg);
                    } else {
                        Picasso.get().load(R.drawable.noavatar).into(commentUserImg);
                    }
                    commentUserName.setText(comment.getUserName());
                    // PrettyTime turns the parsed date into a relative phrase in the app language
                    // returned by Utilities.getLang.
                    PrettyTime time = new PrettyTime(new Locale(Utilities.getLang(getContext(PostsAdapter.this))));
                    try {
                        // The server date is read as year-month-day hour:minute:second with hour 1
                        // to 24. A date that does not match is printed and leaves the label with
                        // its previous text.
                        commentDate.setText(time.format(new SimpleDateFormat("yyyy-MM-dd kk:mm:ss")
                                .parse(comment.getDateAdded())));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Descriptions are rendered as HTML, so markup from the server shows as
                    // formatting and entities are decoded.
                    commentContent.setText(Html.fromHtml(comment.getDescription()));
                    if (comment.getReplays() != null && !comment.getReplays().isEmpty()) {
                        // only the first reply is shown under the comment
                        Replay replay = (Replay) comment.getReplays().get(0);
                        ImageView moreReply = view.findViewById(R.id.moreReply);
                        ImageView replyUserImg = view.findViewById(R.id.reply_user_img);
                        ImageView replyTrusted = view.findViewById(R.id.trusted_reply);
                        replyUserImg.setOnClickListener(new ReplyProfileClick(this, replay));
                        TextView replyUserName = view.findViewById(R.id.reply_user_name);
                        replyUserName.setOnClickListener(new ViewHolder2ReplyProfileClick(this, replay));
                        TextView replyDate = view.findViewById(R.id.reply_date_added);
                        TextView replyContent = view.findViewById(R.id.reply_content);
                        View voiceReply = replyLayout.findViewById(R.id.voice_reply);
                        // The reply play button field is overwritten per comment, so after the
                        // loop it refers to the last reply bound.
                        playReplybtn = voiceReply.findViewById(R.id.btnPlay);
                        TextView replyTime = voiceReply.findViewById(R.id.txtSongTime);
                        SeekBar replySeekBar = voiceReply.findViewById(R.id.sBar);
                        ProgressBar replyProgress = voiceReply.findViewById(R.id.progressPlayer);
                        LinearLayout replyEditLayout = view.findViewById(R.id.edit_reply_lyt);
                        EditText replyEditText = view.findViewById(R.id.edit_reply_edt);
                        ImageButton replyEditButton = view.findViewById(R.id.edit_reply_btn);
                        ImageView replyPhoto = view.findViewById(R.id.photo_reply);
                        // Same photo rule as for comments: a non-empty image name shows the reply
                        // photo.
                        if (replay.getImage() != null && !replay.getImage().equals("")) {
                            replyPhoto.setVisibility(View.VISIBLE);
                            Glide.with(getContext(PostsAdapter.this))
                                    .load("https://media.example/api/uploads/comments/" + replay.getImage())
                                    .into(replyPhoto);
                        } else {
                            replyPhoto.setVisibility(View.GONE);
                        }
                        if (replay.getType() != null && replay.getType().equals("voice")) {
                            // Only one reply player field exists, so each new voice reply replaces
                            // it, and the play listeners below use whichever reply was built last.
                            replyPlayer = new MediaPlayer();
                            players.add(replyPlayer);
                            replyContent.setVisibility(View.GONE);
                            voiceReply.setVisibility(View.VISIBLE);
                            try {
                                replyPlayer.setDataSource("https://media.example/api/uploads/comments/"
                                        + replay.getDescription());
                                replyPlayer.prepareAsync();
                                // Same duration label as for comments, computed from the reply
                                // player's duration into eTimeReply.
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
                        // Toggles the reply player. Starting it leaves any comment or post audio
                        // in this holder playing.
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
                                // As with comments, the seek bar maximum is taken from eTimeReply
                                // only on the first start in this holder.
                                if (oTimeReply == 0) {
                                    replySeekBar.setMax(eTimeReply);
                                    oTimeReply = 1;
                                }
                                replySeekBar.setProgress(sTimeReply);
                                // keeps the elapsed time and seek bar in step with reply playback
                                hdlrReply.removeCallbacksAndMessages(null);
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
                                        // timer, and stops once the reply is paused.
                                        if (isPlayingReply) hdlrReply.postDelayed(this, 100L);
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
                        // String flag for the reply author's badge, compared to "true" like the
                        // comment badge.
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
                        // The reply's menu listener gets the comment, the reply and all edit
                        // views, so it can edit, delete or report the reply in place.
                        moreReply.setOnClickListener(new CommentOptionsClick(this, moreReply, comment, replay, replyLayout, replyEditLayout, replyEditText, replyContent, replyEditButton));
                    } else {
                        replyLayout.setVisibility(View.GONE);
                    }
                    // "See more" appears when the post reports more than one comment or a comment
                    // has more than one reply. Example: count "1" with a single reply leaves it
                    // hidden; count "3" shows it.
                    if (Integer.parseInt(post.getStatistics().getCommentCount()) > 1
                            || comment.getReplays() != null && comment.getReplays().size() > 1) {
                        showmore.setVisibility(View.VISIBLE);
                    }
                    // Added in list order, so comments appear in the order the server sent them.
                    comment_view_group.addView(view);
                }
            }
        }

        /**
         * Owner check against the signed-in user: owners see the promotion button and no contact
         * row; others see chat and call only when the post allows them.
         */
        public void checkMinePostAndOpenedComunication() {
            if (getUserData(PostsAdapter.this).getId().equals(post.getUserId())) {
                minepost = true;
                promotion.setVisibility(View.VISIBLE);
                communicate_lyt.setVisibility(View.GONE);
            } else {
                minepost = false;
                promotion.setVisibility(View.GONE);
                communicate_lyt.setVisibility(View.VISIBLE);
                // Both flags are strings compared to "true", so any other value, including "1",
                // hides the icon.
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
            // getPromotionPost is a Boolean object; the null check comes first so unboxing a
            // missing value cannot throw.
            if (post.getPromotionPost() != null && post.getPromotionPost()) {
                promotionads.setVisibility(View.VISIBLE);
            } else {
                promotionads.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.edit_btn)
        public void edite_btn() {
            // The button is swapped for a spinner while the host prepares the edit; setData
            // restores the button on the next bind.
            edite_btn.setVisibility(View.GONE);
            edite_progress_bar.setVisibility(View.VISIBLE);
            getCommunication(PostsAdapter.this).editePost(getPosition(), post, true);
        }

        @OnClick({R.id.user_name, R.id.avatar})
        public void goToProfile() {
            // Audio playing in this row is paused before leaving the feed for the profile screen.
            stopVoicePost();
            getCommunication(PostsAdapter.this).goToProfile(post.getUserId());
        }

        /**
         * Lays out the shared post's media. Exactly one of six grid layouts is shown, chosen by
         * item count, and each slot is filled according to its media type. Type "image" loads a
         * thumbnail, "video" loads from the full file path with a play marker, and "voice" shows a
         * static voice image.
         */
        public void handleImageTempletes() {
            viewsLayout.setVisibility(View.GONE);
            audio_lyt.setVisibility(View.GONE);
            video_play1_img.setVisibility(View.GONE);
            SharingPost e = post.getSharingPost();
            // No shared post, or an empty media list, hides all six grids and returns before the
            // size switch.
            if (e == null || e.getImages().isEmpty()) {
                post_image1_lyt.setVisibility(View.GONE);
                post_image2_lyt.setVisibility(View.GONE);
                post_image3_lyt.setVisibility(View.GONE);
                post_image4_lyt.setVisibility(View.GONE);
                post_image5_lyt.setVisibility(View.GONE);
                post_image6_lyt.setVisibility(View.GONE);
                return;
            }
            // Sizes 1 to 5 each have a dedicated layout; six or more fall to the default grid,
            // which shows five slots plus a counter.
            switch (e.getImages().size()) {
                case 1:
                    post_image1_lyt.setVisibility(View.VISIBLE);
                    post_image2_lyt.setVisibility(View.GONE);
                    post_image3_lyt.setVisibility(View.GONE);
                    post_image4_lyt.setVisibility(View.GONE);
                    post_image5_lyt.setVisibility(View.GONE);
                    post_image6_lyt.setVisibility(View.GONE);
                    // A null type would make the string switch throw NullPointerException, and a
                    // type other than image, voice or video leaves the slot with whatever the
                    // recycled view held.
                    switch (e.getImages().get(0).getType()) {
                        case "image":
                            // Images load from the thumbnails folder, while video and voice use
                            // the full upload path.
                            Glide.with(PostsAdapter.getContext(PostsAdapter.this)).load(new StringBuilder("https://media.example/api/uploads/posts/thumbs/").append(e.getImages().get(0).getImage()).toString()).into(post_templete1_image1);
                            break;
                        case "voice":
                            post_templete1_image1.setImageResource(R.drawable.voice_img);
                            audio_lyt.setVisibility(View.VISIBLE);
                            // A new player is created every time a single voice item is bound; the
                            // earlier one is released when the row is bound again.
                            postPlayer = new MediaPlayer();
                            // Registered so releasePlayers frees it on the next bind.
                            players.add(postPlayer);


                            try {
                                postPlayer.setDataSource(new StringBuilder("https://media.example/api/uploads/posts/").append(e.getImages().get(0).getImage()).toString());
                                postPlayer.prepareAsync();
                                // When ready, the loading spinner is replaced by the duration
                                // label, formatted like the comment labels: 125,000 ms shows
                                // "2:5".
                                postPlayer.setOnPreparedListener(mp -> {
                                    progressPost.setVisibility(View.GONE);
                                    txtSongTimePost.setVisibility(View.VISIBLE);
                                    eTimePost = postPlayer.getDuration();

                                    txtSongTimePost.setText(String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes(eTimePost), TimeUnit.MILLISECONDS.toSeconds(eTimePost) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(eTimePost))));

                                });
                                // End of playback resets the button, rewinds to 0 and shows the
                                // full duration again.
                                postPlayer.setOnCompletionListener(mp -> {
                                    isPlayingPost = false;
                                    btnPlayPost.setImageResource(android.R.drawable.ic_media_play);
                                    postPlayer.seekTo(0);
                                    txtSongTimePost.setText(String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes(eTimePost), TimeUnit.MILLISECONDS.toSeconds(eTimePost) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(eTimePost))));

                                });
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                            // Toggles the single voice attachment. Starting it does not pause
                            // comment or reply audio in this holder.
                            btnPlayPost.setOnClickListener(v -> {
                                if (isPlayingPost) {
                                    postPlayer.pause();


                                    isPlayingPost = false;
                                    btnPlayPost.setImageResource(android.R.drawable.ic_media_play);
                                } else {
                                    btnPlayPost.setImageResource(android.R.drawable.ic_media_pause);
                                    isPlayingPost = true;


                                    postPlayer.start();
                                    sTimePost = postPlayer.getCurrentPosition();
                                    // The seek bar maximum is set from eTimePost on the first
                                    // start only.
                                    if (oTimePost == 0) {
                                        sBarPost.setMax(eTimePost);
                                        oTimePost = 1;
                                    }
                                    sBarPost.setProgress(sTimePost);
                                    // A single update loop runs every 100 ms while the post plays.
                                    hdlrPost.removeCallbacksAndMessages(null);
                                    hdlrPost.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            sTimePost = postPlayer.getCurrentPosition();
                                            sBarPost.setProgress(sTimePost);
                                            txtSongTimePost.setText(String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes(sTimePost), TimeUnit.MILLISECONDS.toSeconds(sTimePost) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(sTimePost))));
                                            // The label here shows elapsed time, unlike the
                                            // plain-post holder, which counts down the remaining
                                            // time.
                                            if (isPlayingPost) hdlrPost.postDelayed(this, 100);
                                        }
                                    }, 100);
                                }

                            });
                            break;
                        // A single video gets the play marker and the views counter; the views
                        // text is later bumped by handle_images_clicked(int).
                        case "video":
                            Glide.with(PostsAdapter.getContext(PostsAdapter.this)).load(new StringBuilder("https://media.example/api/uploads/posts/").append(e.getImages().get(0).getImage()).toString()).placeholder(R.drawable.loader).error(R.drawable.thumb_not_available).into(post_templete1_image1);
                            video_play1_img.setVisibility(View.VISIBLE);
                            viewsLayout.setVisibility(View.VISIBLE);
                            // getViews may return null or throw on a malformed entry; any
                            // exception is printed and the counter keeps its previous text.
                            try {
                                if (e.getImages() != null)
                                    viewsText.setText(e.getImages().get(0).getViews());
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            break;
                    }

                    break;
                // Two items show the two-slot grid. Each slot's play marker is hidden for images
                // and shown for both video and voice.
                case 2:
                    post_image1_lyt.setVisibility(View.GONE);
                    post_image2_lyt.setVisibility(View.VISIBLE);
                    post_image3_lyt.setVisibility(View.GONE);
                    post_image4_lyt.setVisibility(View.GONE);
                    post_image5_lyt.setVisibility(View.GONE);
                    post_image6_lyt.setVisibility(View.GONE);
                    switch (e.getImages().get(0).getType()) {
                        case "image":
                            video_play2_img.setVisibility(View.GONE);
                            Picasso.get().load(new StringBuilder("https://media.example/api/uploads/posts/thumbs/").append(e.getImages().get(0).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete2_image1);

                            break;
                        case "video":
                            Glide.with(PostsAdapter.getContext(PostsAdapter.this)).load(new StringBuilder("https://media.example/api/uploads/posts/").append(e.getImages().get(0).getImage()).toString()).placeholder(R.drawable.loader).into(post_templete2_image1);
                            video_play2_img.setVisibility(View.VISIBLE);
                            break;
                        case "voice":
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
                // Three items: the three-slot grid, with the same per-slot type rules.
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
                // Four items: the four-slot grid, with the same per-slot type rules.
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
                // Five items: the five-slot grid, with the same per-slot type rules.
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
                // Six or more items: the sixth layout shows the first five and a counter for the
                // rest.
                default:
                    post_image1_lyt.setVisibility(View.GONE);
                    post_image2_lyt.setVisibility(View.GONE);
                    post_image3_lyt.setVisibility(View.GONE);
                    post_image4_lyt.setVisibility(View.GONE);
                    post_image5_lyt.setVisibility(View.GONE);
                    post_image6_lyt.setVisibility(View.VISIBLE);
                    // The counter shows how many items are not in the grid: 8 items gives "+3" and
                    // 6 items gives "+1".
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


        /**
         * Methode sets the like and top buttons' state
         */
        public void handleLike_Dislike_Share_UI() {
            // A liked post shows the "heart" icon with white text on the unfollow background; an
            // unliked one shows "heart_fill" with primary-colour text. The drawable names do not
            // match the liked state by wording, so change both branches together.
            if (post.getLikePost()) {
                heart_icon.setImageResource(R.drawable.heart);
                like_txt.setTextColor(getResource(PostsAdapter.this).getColor(R.color.white));
                like_lyt.setBackground(getResource(PostsAdapter.this).getDrawable(R.drawable.unfollow_user_btn_background));
            } else {
                heart_icon.setImageResource(R.drawable.heart_fill);
                like_txt.setTextColor(getResource(PostsAdapter.this).getColor(R.color.colorPrimary));
                like_lyt.setBackground(getResource(PostsAdapter.this).getDrawable(R.drawable.follow_user_btn_background));
            }
            // Once topped, the button is disabled and styled as done, so a post can be topped only
            // once from this row.
            if (post.getTopPost()) {
                top_img.setImageResource(R.drawable.white_arrow);
                top.setEnabled(false);
                top_txt.setTextColor(getResource(PostsAdapter.this).getColor(R.color.white));
                top.setBackground(getResource(PostsAdapter.this).getDrawable(R.drawable.unfollow_user_btn_background));
            } else {
                top_img.setImageResource(R.drawable.primary_arrow);
                top.setEnabled(true);
                top_txt.setTextColor(getResource(PostsAdapter.this).getColor(R.color.colorPrimary));
                top.setBackground(getResource(PostsAdapter.this).getDrawable(R.drawable.follow_user_btn_background));
            }
        }


        /**
         * Methode binding the shared post's author, time, privacy, text or link preview and trusted badge
         **/
        public void handleSharedPost() {
            // Reads the embedded shared post. The header fields are filled only when it exists,
            // but the profile listeners are attached either way.
            SharingPost sharingPost = post.getSharingPost();
            if (sharingPost != null) {
                // Missing or empty avatar names load the bundled placeholder instead of a URL.
                if (sharingPost.getAvatar() != null && !TextUtils.isEmpty(sharingPost.getAvatar())) {
                    Picasso.get().load("https://social.example/api/uploads/avatars/thumbs/" + sharingPost.getAvatar()).placeholder(R.drawable.noavatar).into(shared_user_img);
                } else {
                    Picasso.get().load(R.drawable.noavatar).into(shared_user_img);
                }
                shared_user_name.setText(sharingPost.getUserName());
                PrettyTime p = new PrettyTime(new Locale(Utilities.getLang(getContext(PostsAdapter.this))));
                try {
                    shared_post_time.setText(p.format(new SimpleDateFormat("yyyy-MM-dd kk:mm:ss").parse(sharingPost.getDateAdded())));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Only non-public posts change the privacy icon; public posts keep the layout's
                // icon.
                if (!sharingPost.getPrivacy().equals("public")) {
                    shared_privacy.setImageResource(R.drawable.home_type_ic);
                }
                // First pass: show the text view whenever a description exists. The link check
                // below may hide it again.
                if (sharingPost.getDescription() != null && !TextUtils.isEmpty(sharingPost.getDescription())) {
                    shared_content_text.setVisibility(View.VISIBLE);
                } else {
                    shared_content_text.setVisibility(View.GONE);
                }
                if (sharingPost.getDescription() != null && !sharingPost.getDescription().isEmpty() && !sharingPost.getDescription().equals("")) {
                    // A description counts as a link preview only when the whole text is a valid
                    // URL with no spaces. A URL followed by words is shown as HTML text instead.
                    if (isLink(sharingPost.getDescription()) && !sharingPost.getDescription().contains(" ")) {
                        shared_content_text.setVisibility(View.GONE);
                        richLinkViewShared.setVisibility(View.VISIBLE);
                        Log.e("LINKPREVIEW", "herehere: " + sharingPost.getDescription());
                        richLinkViewShared.setLink(sharingPost.getDescription(), new ViewListener() {
                            @Override
                            public void onSuccess(boolean status) {
                                Log.d("MAS", "onSuccess: " + status);
                            }

                            @Override
                            public void onError(Exception e) {
                                Log.d("MAS", "on Error : " + e.getMessage());

                            }

                        });

                    } else {
                        richLinkViewShared.setVisibility(View.GONE);
                        shared_content_text.setVisibility(View.VISIBLE);
                        shared_content_text.setText(Html.fromHtml(sharingPost.getDescription()));
                    }
                }
                // Trusted badge of the shared post's author, compared as the string "true".
                if (sharingPost.getTrusted().equals("true")) {
                    shared_trusted.setVisibility(View.VISIBLE);
                } else {
                    shared_trusted.setVisibility(View.GONE);
                }
            }
            // sharingPost may be null at this point; the listeners receive whatever value it has.
            shared_user_img.setOnClickListener(new SharingPostProfileClickListener(this, sharingPost));
            shared_user_name.setOnClickListener(new SharingPostProfileClick(this, sharingPost));
        }

        /**
         * Methode handling the image viewer as grid to view images of the post
         **/
        public void handle_images_clicked() {
            // Gives each slot of every grid its own listener object built with this holder. The
            // grids are bound in full even though only one is visible, since the layout chosen can
            // change on the next bind.
            post_templete1_image1.setOnClickListener(new ViewHolder2FirstImageClick(this));

            post_templete2_image1.setOnClickListener(new ViewHolder2Image0ClickListenerC(this));
            post_templete2_image2.setOnClickListener(new ViewHolder2Image1ClickListener(this));

            post_templete3_image1.setOnClickListener(new ViewHolder2Image0ClickListener(this));
            post_templete3_image2.setOnClickListener(new ViewHolder2Image1ClickListenerD(this));
            post_templete3_image3.setOnClickListener(new ViewHolder2Image2ClickListener(this));

            post_templete4_image1.setOnClickListener(new ViewHolder2Image0ClickListenerD(this));
            post_templete4_image2.setOnClickListener(new ViewHolder2Image1ClickListenerC(this));
            post_templete4_image3.setOnClickListener(new ViewHolder2ImageClick2Alt(this));
            post_templete4_image4.setOnClickListener(new ViewHolder2Image3ClickListenerB(this));

            post_templete5_image1.setOnClickListener(new ViewHolder2ImageClick0(this));
            post_templete5_image2.setOnClickListener(new ViewHolder2ImageClick1(this));
            post_templete5_image3.setOnClickListener(new ViewHolder2ImageClick2(this));
            post_templete5_image4.setOnClickListener(new ViewHolder2ImageClick3(this));
            post_templete5_image5.setOnClickListener(new ViewHolder2Image4ClickListener(this));

            post_templete6_image1.setOnClickListener(new ViewHolder2Image0ClickListenerB(this));
            post_templete6_image2.setOnClickListener(new ViewHolder2Image1ClickListenerB(this));
            post_templete6_image3.setOnClickListener(new ViewHolder2ImageClick2Repeat(this));
            post_templete6_image4.setOnClickListener(new ViewHolder2Image3ClickListener(this));
            post_templete6_image5.setOnClickListener(new ViewHolder2Image4ClickListenerB(this));
        }

        @OnClick(R.id.like)
        public void like() {
            // The host is called before the local flip, so during that call post.getLikePost still
            // holds the state from before the tap.
            getCommunication(PostsAdapter.this).LikeDislike(post, "like");
            if (post.getLikePost()) {
                post.setLikePost(false);
                // Optimistic counter update on the string statistic: "12" becomes "11" on unlike
                // and "13" on like. A non-numeric count throws NumberFormatException.
                post.getStatistics().setLike(Integer.parseInt(post.getStatistics().getLike()) - 1 + "");
            } else {
                post.setLikePost(true);
                post.getStatistics().setLike(Integer.parseInt(post.getStatistics().getLike()) + 1 + "");
            }
            // Rebinds this row through onBindViewHolder and setData, so the icon, colours and
            // counter are redrawn from the updated post.
            notifyItemChanged(getLayoutPosition());
        }


        @OnClick(R.id.likest)
        public void likest() {
            // Pauses row audio before the host opens the list of users who liked the post.
            stopVoicePost();
            getCommunicator(PostsAdapter.this).reportMemberList(post.getId(), "like", "post");
        }

        @OnClick(R.id.more)
        public void more() {
            final PopupMenu menu = new PopupMenu(getContext(PostsAdapter.this), more);
            final MenuInflater menuInflater = menu.getMenuInflater();
            // The post author's id decides the menu: edit and delete for the owner, report
            // otherwise.
            final String uid = post.getUserId();

            if (JsonHelper.isOwner(PostsAdapter.this, uid)) {
                menuInflater.inflate(R.menu.edite_delete, menu.getMenu());
            } else {
                menuInflater.inflate(R.menu.report, menu.getMenu());
            }


            // Menu actions go to a listener built with this holder, which reads the bound post.
            menu.setOnMenuItemClickListener(new ViewHolder2MenuClickListener(this));
            menu.show();
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            switch (requestCode) {
                // 1000 is the code startRecord uses for the storage and microphone request.
                // Recording begins only when the first result is granted.
                case 1000: {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    ) {
                        recordFunc();
                    } else {
                        Toast.makeText(getContext(PostsAdapter.this), getContext(PostsAdapter.this).getString(R.string.cannot_record), Toast.LENGTH_LONG).show();
                    }
                    break;
                }
                // 1052 is the call-permission code. A grant here triggers nothing; only a denial
                // shows a toast.
                case 1052:
                    if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    } else {
                        Toast.makeText(getContext(PostsAdapter.this), getContext(PostsAdapter.this).getString(R.string.cannot_call), Toast.LENGTH_LONG).show();
                    }

            }
        }

        @OnClick(R.id.removeImg)
        public void removeImg() {
            // Drops the attached photo and returns the box to its empty state. The rebind then
            // rebuilds the row without the preview, because photoComment is now null.
            photoCommentLayout.setVisibility(View.GONE);
            send_btn.setVisibility(View.INVISIBLE);
            voice.setVisibility(View.VISIBLE);
            imageBtn.setVisibility(View.VISIBLE);
            post.setPhotoComment(null);
            notifyItemChanged(getPosition());
        }

        @OnClick(R.id.send_btn)
        public void send_btn() {
            // Empty text with no photo preview means a voice recording is being sent if one is
            // running; otherwise the user is asked to write something.
            if (TextUtils.isEmpty(comment_edt.getText().toString()) && photoCommentLayout.getVisibility() != View.VISIBLE) {
                if (isRecording) {
                    voiceLayout.setVisibility(View.INVISIBLE);
                    comment_edt.setVisibility(View.VISIBLE);
                    // Stops the recorder so the file is complete before it is read for upload.
                    mediaRecorder.stop();
                    chronometer.setBase(SystemClock.elapsedRealtime());
                    chronometer.stop();
                    voice.setVisibility(View.VISIBLE);
                    send_btn.setVisibility(View.INVISIBLE);
                    isRecording = false;
                    photoCommentLayout.setVisibility(View.GONE);
                    post.setPhotoComment(null);
                    imageBtn.setVisibility(View.VISIBLE);
                    // The finished recording file at recordPath becomes a multipart part named
                    // "file" with media type audio/3gp.
                    File file = new File(recordPath);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("audio/3gp"), file);
                    MultipartBody.Part voice = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                    uploadVoiceComment(voice);
                } else {
                    Toast.makeText(getContext(PostsAdapter.this), getResource(PostsAdapter.this).getString(R.string.pleasewritecomment), Toast.LENGTH_SHORT).show();
                }
            } else {
                // Text or a photo is present: the photo preview is cleared, the buttons reset and
                // a spinner shown while the host posts the comment.
                photoCommentLayout.setVisibility(View.GONE);
                post.setPhotoComment(null);
                send_btn.setVisibility(View.INVISIBLE);
                imageBtn.setVisibility(View.VISIBLE);
                voice.setVisibility(View.VISIBLE);
                progress_bar.setVisibility(View.VISIBLE);
                // With only a photo attached, a single space is sent as the comment text, since
                // the box is empty.
                if (JsonHelper.isEditTextEmpty(comment_edt)) {
                    getCommunication(PostsAdapter.this).addComment(getUserData(PostsAdapter.this).getId(), post.getUserId(), " ", post.getId(), "text");
                } else {
                    getCommunication(PostsAdapter.this).addComment(getUserData(PostsAdapter.this).getId(), post.getUserId(), comment_edt.getText().toString(), post.getId(), "text");
                }
            }
        }

        /**
         * Binds a post to this recycled row. Old players and handler loops are released first,
         * then the photo comment box, avatars, counters, shared content, service header, comments
         * and media grid are filled.
         */
        public void setData(Datum post) {
            // Must come before post is replaced, because the stopped players and loops belong to
            // the item this row showed before.
            releasePlayers();
            this.post = post;

            // A photo picked for a comment survives rebinds because it lives on the Datum; it
            // shows the preview and send button in place of the image and voice buttons.
            if (post.getPhotoComment() != null) {
                Glide.with(PostsAdapter.getContext(PostsAdapter.this))
                        .load(post.getPhotoComment())
                        .placeholder(R.drawable.thumb_not_available)
                        .into(photoComment);
                photoCommentLayout.setVisibility(View.VISIBLE);
                this.imageBtn.setVisibility(View.GONE);
                this.send_btn.setVisibility(View.VISIBLE);
                this.voice.setVisibility(View.GONE);
            } else {
                photoCommentLayout.setVisibility(View.GONE);
                this.imageBtn.setVisibility(View.VISIBLE);
                this.send_btn.setVisibility(View.GONE);
                this.voice.setVisibility(View.VISIBLE);
            }
            // Leaves any half-finished post edit from a previous item and brings back the edit
            // button in place of its spinner.
            this.edite_edt.setText("");
            this.edite_lyt.setVisibility(View.GONE);

            this.edite_btn.setVisibility(View.VISIBLE);
            this.edite_progress_bar.setVisibility(View.GONE);


            // The post author's avatar, with the no-avatar drawable as placeholder and as the
            // fallback when no name is set.
            if (post.getAvatar() != null && !TextUtils.isEmpty(post.getAvatar())) {
                Picasso.get()
                        .load("https://media-host.example/api/uploads/avatars/thumbs/" + post.getAvatar())
                        .placeholder(R.drawable.noavatar)
                        .into(user_img);
            } else {
                Picasso.get().load(R.drawable.noavatar).into(user_img);
            }

            //owner_img
            if (PostsAdapter.getUserData(PostsAdapter.this).getAvatar() != null
                    && !TextUtils.isEmpty(PostsAdapter.getUserData(PostsAdapter.this).getAvatar())) {
                // The current user's avatar skips both Glide caches, so it is fetched again on
                // each bind and a new picture under the same file name appears at once.
                Glide.with(PostsAdapter.getContext(PostsAdapter.this))
                        .load("https://media-host.example/api/uploads/avatars/thumbs/"
                                + PostsAdapter.getUserData(PostsAdapter.this).getAvatar())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(owner_img);
            } else {
                Glide.with(PostsAdapter.getContext(PostsAdapter.this))
                        .load(R.drawable.noavatar)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(owner_img);
            }

            // Called in this order: most of these read post, which was set above, and
            // addingComments runs the text watcher, which also reads it.
            handleLike_Dislike_Share_UI();
            handleSharedPost();
            checkPromotion();
            checkServicePost();
            checkMinePostAndOpenedComunication();
            addingComments();


            // A null trusted flag throws from equals; the catch treats that the same as "not
            // trusted" and hides the badge.
            try {
                if (post.isTrusted().equals("true")) {
                    this.trusted.setVisibility(View.VISIBLE);
                } else {
                    this.trusted.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                this.trusted.setVisibility(View.GONE);
            }

            user_name.setText(post.getUserName());


            // Relative post time in the app language, from a date in the same year-month-day
            // pattern used for comments.
            PrettyTime prettyTime = new PrettyTime(new Locale(Utilities.getLang(PostsAdapter.getContext(PostsAdapter.this))));
            try {
                post_time.setText(prettyTime.format(new SimpleDateFormat("yyyy-MM-dd kk:mm:ss")
                        .parse(post.getDateAdded())));
            } catch (ParseException e) {
                e.printStackTrace();
            }


            // Same privacy rule as the shared post: only non-public changes the icon.
            if (!post.getPrivacy().equals("public")) {
                privacy.setImageResource(R.drawable.home_type_ic);
            }


            // Decides between the link preview and plain text for the sharer's own description.
            // Empty or null descriptions hide both.
            if (post.getDescription() != null && !post.getDescription().equals("") && !TextUtils.isEmpty(post.getDescription())) {
                if (isLink(post.getDescription())) {
                    content_text.setVisibility(View.GONE);
                    richLinkView.setVisibility(View.VISIBLE);
                    try {
                        // A valid URL that contains a space is shown as plain text instead of a
                        // preview.
                        if (post.getDescription().contains(" ")) {
                            content_text.setText(post.getDescription());
                            content_text.setVisibility(View.VISIBLE);
                            richLinkView.setVisibility(View.GONE);
                        } else {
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
                        }
                    } catch (Exception e) {
                        // If the preview view throws while being set up, the raw description is
                        // shown as text.
                        content_text.setText(post.getDescription());
                        content_text.setVisibility(View.VISIBLE);
                        richLinkView.setVisibility(View.GONE);
                    }
                } else {
                    content_text.setVisibility(View.VISIBLE);
                    richLinkView.setVisibility(View.GONE);
                }
            } else {
                content_text.setVisibility(View.GONE);
                richLinkView.setVisibility(View.GONE);
            }
            if (post.getDescription() != null) {
                // Runs after every branch above, so any non-null description ends up in
                // content_text as HTML, even when the preview is the visible view.
                content_text.setText(Html.fromHtml(post.getDescription()));
            }

            //number of likes Text
            like_st_txt.setText(post.getStatistics().getLike());
            //number of tops
            top_st_txt.setText(post.getStatistics().getTopPost());
            // Counters are shown exactly as the server strings, without formatting.
            comment_st_txt.setText(post.getStatistics().getCommentCount());

            // Run here so postType is set before the promotion dialog can read it.
            checkSharedServicePost(post.getSharingPost());


            // Media first, then click listeners, so the listeners are attached to the slots just
            // filled.
            handleImageTempletes();


            handle_images_clicked();
        }

        @OnClick(R.id.voice_btn)
        public void startRecord() {
            // Recording needs both storage write and microphone permission. If either is missing,
            // both are requested with code 1000 and recording waits for the result callback.
            if (ContextCompat.checkSelfPermission(PostsAdapter.getContext(PostsAdapter.this), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(PostsAdapter.getContext(PostsAdapter.this), Manifest.permission.RECORD_AUDIO)
                            == PackageManager.PERMISSION_GRANTED) {
                recordFunc();
            } else {
                // The cached context is cast to Activity for the permission request, so the
                // adapter has to live in an Activity's view hierarchy or this throws
                // ClassCastException.
                ActivityCompat.requestPermissions((Activity) PostsAdapter.getContext(PostsAdapter.this), new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.RECORD_AUDIO},
                        1000);
            }

        }

        @OnClick(R.id.cancel_voice_btn)
        public void stopRecord() {
            // Cancels the recording without upload: the recorder is stopped and released and the
            // UI returns to the text box.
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

        /**
         * Pauses every player this row currently points at and resets their buttons and flags. An
         * exception from any of them is printed, and the players after it in this block are not
         * paused.
         */
        public void stopVoicePost() {
            try {
                if (postPlayer != null) {
                    postPlayer.pause();
                    btnPlayPost.setImageResource(android.R.drawable.ic_media_play);
                    isPlayingPost = false;
                }
                if (mPlayer != null) {
                    mPlayer.pause();
                    playbtn.setImageResource(android.R.drawable.ic_media_play);
                    isPlaying = false;
                }

                if (replyPlayer != null) {
                    replyPlayer.pause();
                    playReplybtn.setImageResource(android.R.drawable.ic_media_play);
                    isPlayingReply = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @OnClick({R.id.top})
        public void top() {
            // The host gets the list item at this row's position, which is the same object as post
            // while the row is bound.
            PostsAdapter.getCommunication(PostsAdapter.this)
                    .LikeDislike((Datum) PostsAdapter.getPosts(PostsAdapter.this).get(getPosition()), "top");
            // Topping is one-way here: the count rises only when the post is not already topped,
            // and the button is disabled right away.
            if (!post.getTopPost()) {
                post.setTopPost(true);
                top.setEnabled(false);
                post.getStatistics().setTopPost(Integer.parseInt(post.getStatistics().getTopPost()) + 1 + "");
            }
            notifyItemChanged(getLayoutPosition());

        }

        @OnClick(R.id.top_list)
        public void topList() {
            // Pauses row audio before opening the list of users who topped the post.
            stopVoicePost();
            PostsAdapter.getCommunicator(PostsAdapter.this).reportMemberList(post.getId(), "top", "post");
        }

        @OnClick(R.id.promotion)
        public void setPromotion() {

            // Builds a dialog from the post's last promotion record. A record with status "2", or
            // no record, offers a new promotion; otherwise the current status is shown with a
            // details button.
            AlertDialog.Builder builder = new AlertDialog.Builder(PostsAdapter.getContext(PostsAdapter.this));
            builder.setTitle(R.string.promotion);
            if (post.getLastPromotionDataForPost() != null && !post.getLastPromotionDataForPost().getStatus().equals("2")) {
                // Status "0" shows the waiting message and "1" the running message; any other
                // non-"2" status shows the dialog with no message.
                if (post.getLastPromotionDataForPost().getStatus().equals("0")) {
                    builder.setMessage(R.string.waiting_promotion);
                } else if (post.getLastPromotionDataForPost().getStatus().equals("1")) {
                    builder.setMessage(R.string.in_promotion);
                }
                builder.setIcon(R.drawable.promotion);
                // The details button is handled by a listener built with this holder, which reads
                // the bound post.
                builder.setNeutralButton(R.string.details, new PromotionDialogClickListener(this));

                builder.show();
            } else {
                builder.setMessage(R.string.you_can_promote);
                builder.setIcon(R.drawable.promotion);
                builder.setNegativeButton(R.string.cancel, DismissDialogClick.instance);
                // Confirming pauses row audio and opens promotion setup with the post id and
                // postType ("shop" or "public").
                builder.setPositiveButton(PostsAdapter.getContext(PostsAdapter.this).getString(R.string.sure), (dialog, which) -> {
                    stopVoicePost();
                    PostsAdapter.getContext(PostsAdapter.this).startActivity(
                            new Intent(PostsAdapter.getContext(PostsAdapter.this), PromotionSetupActivity.class)
                                    .putExtra("post_id", post.getId())
                                    .putExtra("post_type", postType)
                    );
                });

                builder.show();
            }


        }

        @OnClick(R.id.post_share)
        public void showSharedPostDetails() {
            // Hands the whole sharing Datum to the host's shared-post details screen.
            PostsAdapter.getCommunication(PostsAdapter.this).showSharedPostDetails(post);
        }

        @OnClick(R.id.content_text)
        public void showSharedPostDetailsFromSharedPostDetails() {
            PostsAdapter.getCommunication(PostsAdapter.this).showSharedPostDetails(post);
        }

        @OnClick(R.id.showmore)
        public void showmore() {
            // "See more" opens the full post details, where all comments and replies can be
            // listed.
            PostsAdapter.getCommunication(PostsAdapter.this).showPostDetails(post);
        }


        /**
         * Uploads the recorded file, then posts a voice comment whose text is the server's new
         * file name. Without a connection only a toast is shown and the file is not sent.
         */
        public void uploadVoiceComment(MultipartBody.Part file) {
            if (Utilities.checkNetworkConnection(PostsAdapter.getContext(PostsAdapter.this))) {
                RetrofitClientInstance.getRetrofitInstance()
                        .create(GetDataService.class)
                        .uploadVoiceComment(Utilities.getAllHeaders(""), file)
                        .enqueue(new Callback<AddImageModel>() {
                            @Override
                            public void onFailure(Call<AddImageModel> call, Throwable t) {
                                // Network errors are only logged; the row stays in its normal
                                // state and the recording is not retried.
                                Log.e("MAS", "onFailure: " + t.getMessage());

                            }

                            @Override
                            public void onResponse(Call<AddImageModel> call, Response<AddImageModel> response) {
                                // Only HTTP 200 posts the comment; any other status is dropped
                                // silently.
                                if (response.code() == 200) {
                                    // The stored name from the server becomes the comment
                                    // description, which addingComments later uses to build the
                                    // playback address.
                                    String link = response.body().getNewname();
                                    PostsAdapter.getCommunication(PostsAdapter.this)
                                            .addComment(PostsAdapter.getUserData(PostsAdapter.this).getId(),
                                                    post.getUserId(), link, post.getId(), "voice");
                                }
                            }
                        });
            } else {
                Toast.makeText(PostsAdapter.getContext(PostsAdapter.this), R.string.no_connection, Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Opens the shared post's media viewer at the tapped slot. When the shared post has
         * exactly one video, the views counter is raised first, both on screen and in the model.
         */
        public void handle_images_clicked(int position) {

            if (((Datum) PostsAdapter.getPosts(PostsAdapter.this).get(getPosition())).getSharingPost().getImages().size() == 1
                    && ((Datum) PostsAdapter.getPosts(PostsAdapter.this).get(getPosition())).getSharingPost().getImages().get(0).getType().equals("video")) {
                try {
                    // The counter is read back from the label: "14" becomes "15". A non-numeric
                    // label is printed and the count left as it was.
                    int views = Integer.parseInt(viewsText.getText().toString()) + 1;
                    viewsText.setText(String.valueOf(views));
                    ((Datum) PostsAdapter.getPosts(PostsAdapter.this).get(getPosition())).getSharingPost().getImages().get(0).setViews(String.valueOf(views));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // The index passed to zoom_image is the slot index within the shared post's media
            // list.
            PostsAdapter.getCommunication(PostsAdapter.this)
                    .zoom_image(((Datum) PostsAdapter.getPosts(PostsAdapter.this).get(getPosition())).getSharingPost().getImages(), position);
        }
    }

    /**
     * Showing main data in view holder
     */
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
        /**
         * Set by checkServicePost to "shop" or "public" when the post has a service id, and passed
         * to the promotion setup screen.
         */
        private String postType;

        private MediaRecorder mediaRecorder;

        /**
         * The post bound by the last setData; the static getData accessor exposes it to the
         * listener classes.
         */
        private Datum data;
        private LinearLayout shareLayout;
        /**
         * Current comment, post attachment and reply players. All of them also sit in players so
         * they can be released together.
         */
        private MediaPlayer mPlayer, postPlayer, replyPlayer;
        private final List<MediaPlayer> players = new ArrayList<>();
        private String recordPath;
        /**
         * Matches the type value getItemViewType returns for plain posts.
         */
        public static final int VIEW_TYPE = 0;
        public final PostsAdapter adapter = PostsAdapter.this;
        private boolean minepost = false;
        /**
         * True between a successful recordFunc and send, cancel or a prepare failure.
         */
        private boolean isRecording = false;

        //seekbar
        private boolean isPlaying = false;
        /**
         * Comment playback times in milliseconds, with oTime as the once-only flag for the seek
         * bar maximum.
         */
        private int oTime = 0, sTime = 0, eTime = 0;
        private Handler hdlr = new Handler();

        //seekbar reply
        private boolean isPlayingReply = false;
        /**
         * The same trio for the reply player.
         */
        private int oTimeReply = 0, sTimeReply = 0, eTimeReply = 0;
        private Handler hdlrReply = new Handler();

        //seekbar post
        private boolean isPlayingPost = false;
        /**
         * The same trio for the single voice attachment.
         */
        private int oTimePost = 0, sTimePost = 0, eTimePost = 0;
        private Handler hdlrPost = new Handler();
        @BindView(R.id.progress_bar)
        public ProgressBar progress_bar;
        @BindView(R.id.progressPlayerPost)
        public ProgressBar progressPlayerPost;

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

        @BindView(R.id.post_templete2_image1)
        public ImageView post_templete2_image1;
        @BindView(R.id.post_templete2_image2)
        public ImageView post_templete2_image2;

        @BindView(R.id.post_templete3_image1)
        public ImageView post_templete3_image1;
        @BindView(R.id.post_templete3_image2)
        public ImageView post_templete3_image2;
        @BindView(R.id.post_templete3_image3)
        public ImageView post_templete3_image3;

        @BindView(R.id.post_templete4_image1)
        public ImageView post_templete4_image1;
        @BindView(R.id.post_templete4_image2)
        public ImageView post_templete4_image2;
        @BindView(R.id.post_templete4_image3)
        public ImageView post_templete4_image3;
        @BindView(R.id.post_templete4_image4)
        public ImageView post_templete4_image4;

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
        @BindView(R.id.post_time)
        public TextView post_time;
        @BindView(R.id.privacy)
        public ImageView privacy;
        @BindView(R.id.heart_icon)
        public ImageView heart_icon;
        @BindView(R.id.more)
        public View more;

        @BindView(R.id.audio_lyt)
        public View audio_lyt;
        @BindView(R.id.image_btn)
        public ImageButton imageBtn;
        @BindView(R.id.cancel_voice_btn)
        public TextView cancelVoice;
        @BindView(R.id.photo_comment_layout)
        public View photoCommentLayout;
        @BindView(R.id.photo_comment)
        public ImageView photoComment;

        @BindView(R.id.btnPlayPost)
        public ImageButton btnPlayPost;
        private ImageButton playbtn, playReplybtn;

        @BindView(R.id.owner_img)
        public ImageView owner_img;

        @BindView(R.id.comment_st_txt)
        public TextView comment_st_txt;

        @BindView(R.id.edite_btn)
        public ImageButton edite_btn;
        @BindView(R.id.edite_edt)
        public EditText edite_edt;
        @BindView(R.id.edite_progress_bar)
        public ProgressBar edite_progress_bar;
        @BindView(R.id.edite_lyt)
        public LinearLayout edite_lyt;
        @BindView(R.id.comment_card)
        public LinearLayout comment_view_group;
        @BindView(R.id.promotionads)
        public TextView promotionads;
        @BindView(R.id.promotion)
        public ImageView promotion;
        @BindView(R.id.owned_lyt)
        public RelativeLayout owned_lyt;
        @BindView(R.id.communicate_lyt)
        public RelativeLayout communicate_lyt;
        @BindView(R.id.call)
        public ImageView call;
        @BindView(R.id.chat)
        public ImageView chat;
        @BindView(R.id.like)
        public LinearLayout like_lyt;
        @BindView(R.id.like_txt)
        public TextView like_txt;
        @BindView(R.id.image_counter_txt)
        public TextView image_counter_txt;

        @BindView(R.id.like_st_txt)
        public TextView like_st_txt;
        /**
         * Request code shared by startRecord and onRequestPermissionsResult for the storage and
         * microphone request.
         */
        public static final int REQUEST_AUDIO_PERMISSION_CODE = 1000;


        public ViewHolder1(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            shareLayout = itemView.findViewById(R.id.share);
            // Share pauses row audio and opens the share screen with the whole Datum, so Datum
            // must be Parcelable or Serializable for putExtra to accept it.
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
                    // Same rule as the shared-post holder: voice shows only for an empty box with
                    // no photo attached; anything typed clears the recording flag.
                    if (txt_com.isEmpty() && data.getPhotoComment() == null) {
                        send_btn.setVisibility(View.INVISIBLE);
                        voice.setVisibility(View.VISIBLE);
                    } else {
                        send_btn.setVisibility(View.VISIBLE);
                        voice.setVisibility(View.INVISIBLE);
                        isRecording = false;
                    }
                }
            });

            // Row and text taps both pause row audio and open the post details through the host.
            itemView.setOnClickListener(v -> {
                stopVoicePost();
                communication.showPostDetails(data);
            });
            content_text.setOnClickListener(v -> {
                stopVoicePost();
                communication.showPostDetails(data);
            });

        }

        public static Datum getData(ViewHolder1 holder) {
            // Used by the upload callback and listener classes to read the bound post.
            return holder.data;
        }

        /**
         * Same cleanup as ViewHolder2: cancel the progress loops first, then release and forget
         * every player, so no queued update touches a released or null player.
         */
        private void releasePlayers() {
            hdlr.removeCallbacksAndMessages(null);
            hdlrReply.removeCallbacksAndMessages(null);
            hdlrPost.removeCallbacksAndMessages(null);
            for (MediaPlayer player : players) player.release();
            players.clear();
            mPlayer = postPlayer = replyPlayer = null;
            isPlaying = isPlayingReply = isPlayingPost = false;
            btnPlayPost.setImageResource(android.R.drawable.ic_media_play);
        }

        @OnClick(R.id.image_btn)
        public void addPhotoComment() {

            // Sends the post id and position to the host, which is expected to call
            // PostsAdapter.addPhotoComment with the same position once an image is chosen.
            communication.addPhotoComment(data.getId(), getPosition());
        }

    /*
    |--------------------------------------------------------------------------
    | handle menu
    |--------------------------------------------------------------------------
    */

        public boolean onMenuItemClicked(MenuItem item) {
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
         * Handles a comment's menu item. Edit opens an inline editor filled from the shown text;
         * report opens the report screen with the comment id; delete notifies the host and removes
         * the comment from the row and the local list. It returns true for every item.
         */
        public boolean handleCommentMenu(Comment com, View comment_lyt, View more_lyt, EditText edt, TextView text, ImageButton ok_btn, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.edit:
                    more_lyt.setVisibility(View.VISIBLE);
                    // The shown text is passed through Html.fromHtml again, so the editor receives
                    // the rendered text rather than the original markup.
                    edt.setText(Html.fromHtml(text.getText().toString()));
                    text.setVisibility(View.GONE);
                    ok_btn.setOnClickListener(new ViewHolder1CommentEditClick(this, com, edt, more_lyt, text));
                    break;

                case R.id.report:
                    stopVoicePost();
                    context.startActivity(new Intent(context, ReportActivity.class).putExtra("comment_id", com.getId()));
                    break;

                case R.id.delete:
                    // The host deletes on the server. The row is hidden and the comment removed
                    // from data, so a later rebind does not rebuild it.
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
            // Service header for plain posts. Unlike the shared-post version, the price gets a
            // currency suffix, and postType is decided by the service name.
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
                    // A non-zero price is shown with the currency string after a space, so "150"
                    // shows as 150 followed by the localized suffix; "0" shows the free label.
                    if (!data.getPrice().equals("0"))
                        payment_method.setText(data.getPrice() + " "
                                + context.getString(R.string.le));
                    else payment_method.setText(resource.getString(R.string.free));
                } else {
                    payment_method.setVisibility(View.GONE);
                }
                if (data.getSer_name() != null) {
                    // Inside the service branch, a service name means "shop" and none means
                    // "public". Posts without a service id leave postType as it was.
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
            // Same URL test as the shared-post holder: only the scheme prefix is checked.
            return URLUtil.isValidUrl(input);
        }

    /*
    |--------------------------------------------------------------------------
    |  start record voice
    |--------------------------------------------------------------------------
    */

        private void recordFunc() {
            voiceLayout.setVisibility(View.VISIBLE);
            comment_edt.setVisibility(View.INVISIBLE);
            voice.setVisibility(View.INVISIBLE);
            send_btn.setVisibility(View.VISIBLE);
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.start();
            isRecording = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues(4);
                long current = System.currentTimeMillis();
                // The MediaStore column constants here carry the same keys the shared-post holder
                // writes as literal strings.
                values.put(MediaStore.Audio.Media.TITLE, UUID.randomUUID().toString() + "_audio_record" + ".mpeg");
                values.put(MediaStore.Audio.Media.DATE_ADDED, (int) (current / 1000));
                values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg");
                values.put(MediaStore.Audio.Media.RELATIVE_PATH, "Music/Recordings/");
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
                // Before Android 10 the .3gp file goes straight to the external storage root,
                // which needs the WRITE_EXTERNAL_STORAGE grant checked in startRecord.
                recordPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + UUID.randomUUID().toString() + "_audio_record" + ".3gp";
                Log.d("MAS", "recordFunc: path  " + recordPath);


            }

            setupMediaRecorder();
            try {
                // prepare must come before start; if prepare throws IOException, start is skipped,
                // the recorder is released and the UI leaves recording mode.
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
                return;
            }
            Toast.makeText(context, R.string.recording, Toast.LENGTH_LONG).show();
            chronometer.start();
        }

        /**
         * Same required call order as in ViewHolder2: source, format, encoder, then output file.
         */
        private void setupMediaRecorder() {
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            Log.d("MAS", "setupMediaRecorder: path from setup " + recordPath);
            mediaRecorder.setOutputFile(recordPath);

        }



        public void checkPromotion() {
            // Null-safe Boolean check: a missing promotion flag hides the badge.
            if(data.getPromotionPost()!=null && data.getPromotionPost()){
                promotionads.setVisibility(View.VISIBLE);
            }
            else{
                promotionads.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.edite_btn)
        public void edite_btn(){
            // Swaps the edit button for a spinner and asks the host to edit with editImages false;
            // setData brings the button back on the next bind.
            edite_btn.setVisibility(View.GONE);
            edite_progress_bar.setVisibility(View.VISIBLE);
            getCommunication(PostsAdapter.this).editePost(getPosition(),data,false);
        }

        public void callIntent(){
            // Builds a direct-dial intent for the post's mobile number. Without CALL_PHONE,
            // permission is requested with code 1052, and onRequestPermissionsResult calls this
            // method again on a grant.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + data.getMobile()));
            if (ContextCompat.checkSelfPermission(getContext(PostsAdapter.this), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions((Activity) getContext(PostsAdapter.this), new String[]{Manifest.permission.CALL_PHONE},1052);
            }
            else{
                // Audio in the row is paused before the call screen takes over.
                stopVoicePost();
                getContext(PostsAdapter.this).startActivity(intent);
            }
        }

        public void checkMinePostAndOpenedComunication() {
            // Same owner rule as ViewHolder2. setData later sets chat and call visibility again
            // with its own test.
            if(getUserData(PostsAdapter.this).getId().equals(data.getUserId())){

                minepost=true;
                promotion.setVisibility(View.VISIBLE);
                communicate_lyt.setVisibility(View.GONE);
            }
            else{
                minepost=false;
                promotion.setVisibility(View.GONE);
                communicate_lyt.setVisibility(View.VISIBLE);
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

        @OnClick({R.id.userAvatar, R.id.post_user_name})
        public void goToProfile(){
            // Pauses row audio and opens the author's profile.
            stopVoicePost();
            getCommunication(PostsAdapter.this).goToProfile(data.getUserId());
        }

        /**
         * Rebuilds the inline comments for the plain post, as in ViewHolder2. Here starting any
         * comment or reply also pauses the post attachment and the other stream.
         */
        public void addingComments() {
            showmore.setVisibility(View.GONE);
            comment_view_group.removeAllViews();
            send_btn.setVisibility(View.VISIBLE);
            progress_bar.setVisibility(View.GONE);
            comment_edt.setText("");
            if(data.getComments()!=null){
                for (int i=0;i<data.getComments().size();i++) {
                    final Comment comment = data.getComments().get(i);
                    LayoutInflater inflater = (LayoutInflater) getContext(PostsAdapter.this).
                            getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    final View comment_view = inflater.inflate(R.layout.comment_layout_item, null);
                    TextView comment_content = comment_view.findViewById(R.id.comment_content);
                    ImageView comment_user_img = comment_view.findViewById(R.id.comment_user_img);
                    ImageView comment_user_trusted = comment_view.findViewById(R.id.trusted);
                    ImageView more = comment_view.findViewById(R.id.more);

                    View voice_comment= comment_view.findViewById(R.id.voice_comment);
                    // Overwritten for every comment; each play listener captures its own button
                    // below.
                    playbtn = voice_comment.findViewById(R.id.btnPlay);
                    TextView txtSongTime = voice_comment.findViewById(R.id.txtSongTime);
                    SeekBar sBar= voice_comment.findViewById(R.id.sBar);
                    ProgressBar progressPlayer=voice_comment.findViewById(R.id.progressPlayer);


                    View comment_edit_lyt =comment_view.findViewById(R.id.edit_lyt);
                    EditText comment_edit_edt=comment_view.findViewById(R.id.edit_edt);
                    ImageButton comment_edit_btn=comment_view.findViewById(R.id.edit_btn);

                    ImageView photoImg= comment_view.findViewById(R.id.photo_comment);
                    // Photo comments show the image with the voice drawable as the loading
                    // placeholder.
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
                    // For voice comments the description is the audio file name, and the text view
                    // is replaced by the player row.
                    if (comment.getType()!=null && comment.getType().equals("voice")){
                        mPlayer = new MediaPlayer();
                        players.add(mPlayer);
                        comment_content.setVisibility(View.GONE);
                        voice_comment.setVisibility(View.VISIBLE);
                        try {
                            mPlayer.setDataSource("https://media.example/api/uploads/comments/"+comment.getDescription());
                            mPlayer.prepareAsync();
                            mPlayer.setOnPreparedListener(mediaPlayer -> {
                                progressPlayer.setVisibility(View.GONE);
                                txtSongTime.setVisibility(View.VISIBLE);
                                // Duration label as minutes and leftover seconds: 65,000 ms shows
                                // "1:5".
                                eTime = mediaPlayer.getDuration();
                                txtSongTime.setText(String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes(eTime), TimeUnit.MILLISECONDS.toSeconds(eTime) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(eTime))));

                            });
                            mPlayer.setOnCompletionListener(mediaPlayer ->{
                                isPlaying =false;
                                playbtn.setImageResource(android.R.drawable.ic_media_play);
                                mPlayer.seekTo(0);
                                eTime = mPlayer.getDuration();
                                txtSongTime.setText(String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes(eTime), TimeUnit.MILLISECONDS.toSeconds(eTime) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(eTime))));
                            });
                        }catch (IOException e){
                            e.printStackTrace();
                        }
                    }
                    // The listener points the holder fields mPlayer and playbtn at this comment's
                    // player and button when it starts playback.
                    MediaPlayer commentPlayer = mPlayer;
                    ImageButton commentPlaybtn = playbtn;
                    // Pausing the same comment stops it; tapping another one pauses the current
                    // comment, then switches the fields and starts the new one.
                    playbtn.setOnClickListener(v->{
                        if(isPlaying && mPlayer == commentPlayer){
                            mPlayer.pause();
                            isPlaying =false;
                            playbtn.setImageResource(android.R.drawable.ic_media_play);
                        }
                        else{
                            if(isPlaying){
                                mPlayer.pause();
                                isPlaying =false;
                                playbtn.setImageResource(android.R.drawable.ic_media_play);
                            }
                            mPlayer = commentPlayer;
                            playbtn = commentPlaybtn;
                            // Starting a comment pauses the post attachment and the reply, so only
                            // one stream of this row plays at a time.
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
                            // The seek bar maximum is set from eTime on the first start in this
                            // holder only.
                            if (oTime == 0) {
                                sBar.setMax(eTime);
                                oTime = 1;
                            }
                            sBar.setProgress(sTime);
                            // Refreshes the label and seek bar every 100 ms from the player
                            // position while this comment plays; it stops once it is paused.
                            hdlr.removeCallbacksAndMessages(null);
                            hdlr.postDelayed(new Runnable() {
                                public void run() {
                                    sTime = mPlayer.getCurrentPosition();
                                    long minutes = TimeUnit.MILLISECONDS.toMinutes(sTime);
                                    long secondes = TimeUnit.MILLISECONDS.toSeconds(sTime) -
                                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(sTime));
                                    txtSongTime.setText(String.format("%d:%d", minutes, secondes));
                                    sBar.setProgress(sTime);
                                    if (isPlaying) hdlr.postDelayed(this, 100);
                                }
                            }, 100);
                        }
                    });

                    more.setOnClickListener(v -> {
                        PopupMenu popup = new PopupMenu(getContext(PostsAdapter.this), more);
                        MenuInflater inflater1 = popup.getMenuInflater();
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
                        // The edit, delete and report choices go through a listener built with
                        // this holder and the comment's views.
                        popup.setOnMenuItemClickListener(new CommentEditMenuClickListener(this,comment,comment_view,comment_edit_lyt,comment_edit_edt,comment_content,comment_edit_btn));
                        popup.show();
                    });
                    // Avatar and name open the comment author's profile through listeners built
                    // with this holder.
                    comment_user_img.setOnClickListener(new ViewHolder1CommentProfileClick(this,comment));
                    TextView comment_user_name = comment_view.findViewById(R.id.comment_user_name);
                    comment_user_name.setOnClickListener(new ViewHolder1ProfileClick(this,comment));
                    TextView comment_date_added = comment_view.findViewById(R.id.comment_date_added);
                    RelativeLayout reply_lyt = comment_view.findViewById(R.id.reply_lyt);
                    if (comment.getAvatar() != null && !TextUtils.isEmpty(comment.getAvatar())) {
                        Picasso.get()
                                .load("https://media.example/api/uploads/avatars/thumbs/" + comment.getAvatar())
                                .into(comment_user_img);
                    }
                    else {
                        Picasso.get().load(R.drawable.noavatar).into(comment_user_img);
                    }
                    // Unlike the shared-post holder, a null trusted flag here leaves the badge
                    // with whatever visibility the inflated layout gives it.
                    if(comment.getTrusted()!=null){
                        if(comment.getTrusted().equals("true")){
                            comment_user_trusted.setVisibility(View.VISIBLE);
                        }
                        else{
                            comment_user_trusted.setVisibility(View.GONE);
                        }
                    }
                    comment_user_name.setText(comment.getUserName());

                    Locale locale = new Locale(Utilities.getLang(getContext(PostsAdapter.this)));
                    PrettyTime p = new PrettyTime(locale);
                    // Same server date pattern as elsewhere; a mismatch leaves the date label
                    // empty.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
                    try {
                        Date d = sdf.parse(comment.getDateAdded());
                        comment_date_added.setText(p.format(d));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    comment_content.setText(Html.fromHtml(comment.getDescription()));
                    Log.e("DEBUGLOG", String.valueOf(Html.fromHtml(comment.getDescription())));
                    if(comment.getReplays()!=null && !comment.getReplays().isEmpty()){
                        // Only the first reply is shown under each comment; the "see more" link
                        // covers the rest.
                        Replay reply=comment.getReplays().get(0);
                        ImageView menuReply = comment_view.findViewById(R.id.moreReply);
                        ImageView reply_user_img = comment_view.findViewById(R.id.reply_user_img);
                        ImageView reply_user_trusted = comment_view.findViewById(R.id.trusted_reply);

                        reply_user_img.setOnClickListener(new ReplayProfileClickListener(this,reply));
                        TextView reply_user_name = comment_view.findViewById(R.id.reply_user_name);
                        reply_user_name.setOnClickListener(new ReplayProfileClickListenerB(this,reply));
                        TextView reply_date_added = comment_view.findViewById(R.id.reply_date_added);
                        TextView reply_content = comment_view.findViewById(R.id.reply_content);


                        // The reply's voice controls live inside the reply layout, so they are
                        // looked up there rather than in the comment row.
                        View voice_reply= reply_lyt.findViewById(R.id.voice_reply);
                        playReplybtn = voice_reply.findViewById(R.id.btnPlay);
                        TextView txtSongTimeReply = voice_reply.findViewById(R.id.txtSongTime);
                        SeekBar sBarReply= voice_reply.findViewById(R.id.sBar);
                        ProgressBar progressPlayerReply=voice_reply.findViewById(R.id.progressPlayer);


                        LinearLayout edit_reply_lyt =comment_view.findViewById(R.id.edit_reply_lyt);
                        EditText reply_edit_edt=comment_view.findViewById(R.id.edit_reply_edt);
                        ImageButton reply_edit_btn=comment_view.findViewById(R.id.edit_reply_btn);

                        ImageView photoImgReply= comment_view.findViewById(R.id.photo_reply);
                        if (reply.getImage()!=null && !reply.getImage().equals("")){
                            photoImgReply.setVisibility(View.VISIBLE);
                            Glide.with(getContext(PostsAdapter.this))
                                    .load("https://media.example/api/uploads/comments/" + reply.getImage())
                                    .into(photoImgReply);
                        }
                        else{
                            photoImgReply.setVisibility(View.GONE);
                        }
                        // Voice replies get their own player in the single replyPlayer field,
                        // replacing the one from any earlier comment.
                        if (reply.getType()!=null && reply.getType().equals("voice")){
                            replyPlayer = new MediaPlayer();
                            players.add(replyPlayer);
                            reply_content.setVisibility(View.GONE);
                            voice_reply.setVisibility(View.VISIBLE);
                            try {
                                replyPlayer.setDataSource("https://media.example/api/uploads/comments/"+reply.getDescription());
                                replyPlayer.prepareAsync();
                                replyPlayer.setOnPreparedListener(mediaPlayer -> {
                                    progressPlayerReply.setVisibility(View.GONE);
                                    txtSongTimeReply.setVisibility(View.VISIBLE);
                                    eTimeReply = replyPlayer.getDuration();
                                    txtSongTimeReply.setText(String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes(eTimeReply), TimeUnit.MILLISECONDS.toSeconds(eTimeReply) -
                                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(eTimeReply))));

                                });
                                replyPlayer.setOnCompletionListener(mediaPlayer ->{
                                    isPlayingReply =false;
                                    playReplybtn.setImageResource(android.R.drawable.ic_media_play);
                                    replyPlayer.seekTo(0);
                                    eTimeReply = replyPlayer.getDuration();
                                    txtSongTimeReply.setText(String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes(eTimeReply), TimeUnit.MILLISECONDS.toSeconds(eTimeReply) -
                                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(eTimeReply))));
                                });
                            }catch (IOException e){
                                e.printStackTrace();
                            }
                        }
                        // Starting a reply pauses the post attachment and any playing comment;
                        // tapping again pauses the reply.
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
                                // The reply seek bar maximum is set from eTimeReply only on the
                                // first start in this holder.
                                if (oTimeReply == 0) {
                                    sBarReply.setMax(eTimeReply);
                                    oTimeReply = 1;
                                }
                                sBarReply.setProgress(sTimeReply);
                                hdlrReply.removeCallbacksAndMessages(null);
                                hdlrReply.postDelayed(new Runnable() {
                                    public void run() {
                                        sTimeReply = replyPlayer.getCurrentPosition();
                                        long minutes = TimeUnit.MILLISECONDS.toMinutes(sTimeReply);
                                        long secondes = TimeUnit.MILLISECONDS.toSeconds(sTimeReply) -
                                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(sTimeReply));
                                        txtSongTimeReply.setText(String.format("%d:%d", minutes, secondes));
                                        sBarReply.setProgress(sTimeReply);
                                        if (isPlayingReply) hdlrReply.postDelayed(this, 100);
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
                        if(reply.getTrusted().equals("true")){
                            reply_user_trusted.setVisibility(View.VISIBLE);
                        }
                        else{
                            reply_user_trusted.setVisibility(View.GONE);
                        }
                        reply_user_name.setText(reply.getUserName());

                        Locale locale2 = new Locale(Utilities.getLang(getContext(PostsAdapter.this)));
                        PrettyTime p2 = new PrettyTime(locale2);
                        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
                        try {
                            Date d2 = sdf2.parse(reply.getDateAdded());
                            reply_date_added.setText(p2.format(d2));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        reply_content.setText(Html.fromHtml(reply.getDescription()));
                        reply_lyt.setVisibility(View.VISIBLE);
                        // The reply menu listener gets the comment, the reply and the inline edit
                        // views for editing or deleting the reply in place.
                        menuReply.setOnClickListener(new CommentMenuClickListener(this,menuReply,comment,reply,reply_lyt,edit_reply_lyt,reply_edit_edt,reply_content,reply_edit_btn));

                    }
                    else {
                        reply_lyt.setVisibility(View.GONE);
                    }
                    // Same "see more" rule: count above 1, or a comment with more than one reply.
                    // A non-numeric count throws NumberFormatException.
                    int numberBucket = Integer.parseInt(data.getStatistics().getCommentCount());
                    if((numberBucket>1) || (comment.getReplays()!=null && comment.getReplays().size()>1)){
                        showmore.setVisibility(View.VISIBLE);
                    }
                    comment_view_group.addView(comment_view);
                }
            }

        }


        /**
         * Lays out the plain post's own media in one of six grids chosen by item count. Images
         * load as thumbnails, videos from the full path with a play marker, and voice shows a
         * static image; a single voice item gets a working player.
         */
        @SuppressLint("DefaultLocale")
        public void handleImageTempletes() {
            viewsLayout.setVisibility(View.GONE);

            audio_lyt.setVisibility(View.GONE);
            video_play1_img.setVisibility(View.GONE);
            Log.d("MAS", "handleImageTempletes: " + data.getImages());
            // getImages must not be null, since isEmpty is called on it directly; an empty list
            // hides all six grids.
            if (!data.getImages().isEmpty()) {
                switch (data.getImages().size()) {
                    // One item uses the large single-slot layout and hides the other five.
                    case 1:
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

                        switch (data.getImages().get(0).getType()) {
                            case "image":
                                Log.d("MAS", "handleImageTempletes: " + data.getImages().get(0).getImage());
                                // While loading, the loader drawable is shown as a thumbnail
                                // request; failures show the not-available image.
                                Glide.with(getContext(PostsAdapter.this))
                                        .load("https://media.example/api/uploads/posts/thumbs/" + data.getImages().get(0).getImage())
                                        .thumbnail(Glide.with(getContext(PostsAdapter.this)).load(R.drawable.loader))
                                        .error(R.drawable.thumb_not_available)
                                        .into(this.post_templete1_image1);

                                break;
                            case "video":
                                Glide.with(getContext(PostsAdapter.this))
                                        .load("https://media.example/api/uploads/posts/" + data.getImages().get(0).getImage())
                                        .thumbnail(Glide.with(getContext(PostsAdapter.this)).load(R.drawable.loader))
                                        .error(R.drawable.thumb_not_available)
                                        .into(this.post_templete1_image1);
                                // show the play button
                                this.video_play1_img.setVisibility(View.VISIBLE);

                                // Only a single video gets the views counter;
                                // handle_images_clicked(int) raises it when opened.
                                this.viewsLayout.setVisibility(View.VISIBLE);

                                // A bad or missing views value is printed and the counter keeps
                                // its previous text.
                                try {
                                    if (data.getImages() != null) {
                                        this.viewsText.setText(data.getImages().get(0).getViews());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                break;
                            case "voice":
                                this.post_templete1_image1.setImageResource(R.drawable.voice_img);
                                this.audio_lyt.setVisibility(View.VISIBLE);

                                // A new player per bind, registered in players so releasePlayers
                                // frees it on the next bind.
                                postPlayer = new MediaPlayer();
                                players.add(postPlayer);
                                try {
                                    postPlayer.setDataSource(
                                            "https://media.example/api/uploads/posts/" + data.getImages().get(0).getImage());
                                    postPlayer.prepareAsync();

                                    // Once prepared, the spinner gives way to the duration label:
                                    // 125,000 ms shows "2:5".
                                    postPlayer.setOnPreparedListener(mp -> {
                                        // Hide the progress bar
                                        this.progressPlayerPost.setVisibility(View.GONE);
                                        // Show the media controls
                                        this.txtSongTimePost.setVisibility(View.VISIBLE);
                                        // Get the total time of the track
                                        eTimePost = postPlayer.getDuration();
                                        this.txtSongTimePost.setText(String.format("%d:%d",
                                                TimeUnit.MILLISECONDS.toMinutes(eTimePost),
                                                TimeUnit.MILLISECONDS.toSeconds(eTimePost) -
                                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(eTimePost))
                                        ));
                                    });

                                    // At the end the player rewinds and the label shows the full
                                    // duration again.
                                    postPlayer.setOnCompletionListener(mp -> {
                                                isPlayingPost = false;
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

                                // Toggles the attachment. Starting it pauses any comment or reply
                                // playing in this row first.
                                btnPlayPost.setOnClickListener(v -> {

                                    // handle play and pause
                                    if (isPlayingPost) {
                                        postPlayer.pause();
                                        isPlayingPost = false;
                                        btnPlayPost.setImageResource(android.R.drawable.ic_media_play);
                                    } else {
                                        // pause any other currently playing track
                                        if (isPlaying) {
                                            mPlayer.pause();
                                            isPlaying = false;
                                            playbtn.setImageResource(android.R.drawable.ic_media_play);
                                        }

                                        if (isPlayingReply) {
                                            replyPlayer.pause();
                                            isPlayingReply = false;
                                            playReplybtn.setImageResource(android.R.drawable.ic_media_play);
                                        }

                                        btnPlayPost.setImageResource(android.R.drawable.ic_media_pause);
                                        postPlayer.start();
                                        isPlayingPost = true;
                                        sTimePost = postPlayer.getCurrentPosition();

                                        // The seek bar maximum is set from eTimePost on the first
                                        // start only.
                                        if (oTimePost == 0) {
                                            this.sBarPost.setMax(eTimePost);
                                            oTimePost = 1;
                                        }
                                        this.sBarPost.setProgress(sTimePost);
                                        hdlrPost.removeCallbacksAndMessages(null);
                                        // keep the seek bar and remaining time up to date while playing
                                        hdlrPost.postDelayed(
                                                new Runnable() {
                                                    @SuppressLint("DefaultLocale")
                                                    public void run() {
                                                        sTimePost = postPlayer.getCurrentPosition();
                                                        sBarPost.setProgress(sTimePost);
                                                        // This label counts down: with eTimePost 90,000 and
                                                        // sTimePost 30,000 ms the remaining 60,000 ms shows
                                                        // "1:0".
                                                        int remaining = eTimePost - sTimePost;
                                                        txtSongTimePost.setText(String.format("%d:%d",
                                                                TimeUnit.MILLISECONDS.toMinutes(remaining),
                                                                TimeUnit.MILLISECONDS.toSeconds(remaining) -
                                                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(remaining))
                                                        ));
                                                        // Reschedules the same instance while the post is
                                                        // playing, so the update stops once it is paused.
                                                        if (isPlayingPost) hdlrPost.postDelayed(this, 100);

                                                    }
                                                }, 100);
                                    }

                                });
                                break;
                        }
                        break;
                    // Two items: the two-slot grid. Play markers are hidden for images and shown
                    // for video and voice.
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
                                this.post_templete2_image1.setImageResource(R.drawable.voice_img);
                                // show the play button
                                this.video_play2_img.setVisibility(View.VISIBLE);
                                break;
                        }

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
                    // Three items: the three-slot grid with the same per-slot rules.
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
                    // Four items: the four-slot grid with the same per-slot rules.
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
                    // Five items: the five-slot grid with the same per-slot rules.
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
                    // Six or more items: the sixth grid shows the first five and a counter for the
                    // rest.
                    default:
                        this.post_image1_lyt.setVisibility(View.GONE);
                        this.post_image2_lyt.setVisibility(View.GONE);
                        this.post_image3_lyt.setVisibility(View.GONE);
                        this.post_image4_lyt.setVisibility(View.GONE);
                        this.post_image5_lyt.setVisibility(View.GONE);
                        this.post_image6_lyt.setVisibility(View.VISIBLE);
                        // how many items there are beyond the five shown
                        int count = data.getImages().size() - 5;
                        // Example: 7 items gives "+2", and 6 items gives "+1".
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
                // No media: every grid is hidden so a recycled row shows none of the previous
                // post's pictures.
                this.post_image1_lyt.setVisibility(View.GONE);
                this.post_image2_lyt.setVisibility(View.GONE);
                this.post_image3_lyt.setVisibility(View.GONE);
                this.post_image4_lyt.setVisibility(View.GONE);
                this.post_image5_lyt.setVisibility(View.GONE);
                this.post_image6_lyt.setVisibility(View.GONE);
            }


        }


        /**
         * Same styling as the shared-post holder: liked shows "heart" with white text on the
         * unfollow background, unliked shows "heart_fill" in the primary colour.
         */
        public void handleLike_Dislike_Share_UI() {

            if (data.getLikePost()){
                heart_icon.setImageResource(R.drawable.heart);
                like_txt.setTextColor(PostsAdapter.getResource(PostsAdapter.this).getColor(R.color.white));
                like_lyt.setBackground(PostsAdapter.getResource(PostsAdapter.this).getDrawable(R.drawable.unfollow_user_btn_background));


            }else{
                heart_icon.setImageResource(R.drawable.heart_fill);
                like_txt.setTextColor(PostsAdapter.getResource(PostsAdapter.this).getColor(R.color.colorPrimary));
                like_lyt.setBackground(PostsAdapter.getResource(PostsAdapter.this).getDrawable(R.drawable.follow_user_btn_background));

            }
            // A topped post disables the top button, so it can be pressed once per post from this
            // row.
            if (data.getTopPost()) {
                top_img.setImageResource(R.drawable.white_arrow);
                top.setEnabled(false);
                top_txt.setTextColor(PostsAdapter.getResource(PostsAdapter.this).getColor(R.color.white));
                top.setBackground(PostsAdapter.getResource(PostsAdapter.this).getDrawable(R.drawable.unfollow_user_btn_background));


            } else {
                top_img.setImageResource(R.drawable.primary_arrow);
                top.setEnabled(true);
                top_txt.setTextColor(PostsAdapter.getResource(PostsAdapter.this).getColor(R.color.colorPrimary));
                top.setBackground(PostsAdapter.getResource(PostsAdapter.this).getDrawable(R.drawable.follow_user_btn_background));

            }
        }

        /**
         * Attaches one listener object per grid slot, built with this holder. The single-slot case
         * is handled inline so a voice attachment does not open the viewer.
         */
        public void handle_images_clicked() {
            // a voice attachment in the single-image template is not opened as an image
            post_templete1_image1.setOnClickListener(view -> {
                // Only non-voice single items open the viewer at index 0; a voice item is played
                // with the audio controls instead.
                if (!data.getImages().get(0).getType().equals("voice")) {
                    handle_images_clicked(0);
                }
            });
            // The remaining slots get listener objects built with this holder, which read the
            // bound post when tapped.
            post_templete2_image1.setOnClickListener(new ViewHolder1Image0ClickListenerD(this));
            post_templete2_image2.setOnClickListener(new ViewHolder1Image1ClickListener(this));
            post_templete3_image1.setOnClickListener(new ViewHolder1Image0ClickListener(this));
            post_templete3_image2.setOnClickListener(new ViewHolder1ImageClick1(this));
            post_templete3_image3.setOnClickListener(new ViewHolder1ImageClick2Copy(this));
            post_templete4_image1.setOnClickListener(new ViewHolder1Image0ClickListenerC(this));
            post_templete4_image2.setOnClickListener(new ImageOneClickListener(this));
            post_templete4_image3.setOnClickListener(new ViewHolder1ImageClick2(this));
            post_templete4_image4.setOnClickListener(new ViewHolder1ImageClick3(this));
            post_templete5_image1.setOnClickListener(new ViewHolder1Image0ClickListenerE(this));
            post_templete5_image2.setOnClickListener(new ViewHolder1ImageClick1Alt(this));
            post_templete5_image3.setOnClickListener(new ViewHolder1Image2ClickListener(this));
            post_templete5_image4.setOnClickListener(new ViewHolder1ImageClick3Copy(this));
            post_templete5_image5.setOnClickListener(new ViewHolder1ImageClick4(this));
            post_templete6_image1.setOnClickListener(new ViewHolder1Image0ClickListenerB(this));
            post_templete6_image2.setOnClickListener(new ViewHolder1ImageClick1Copy(this));
            post_templete6_image3.setOnClickListener(new ImageTwoClickListener(this));
            post_templete6_image4.setOnClickListener(new ImageThreeClickListener(this));
            post_templete6_image5.setOnClickListener(new ViewHolder1Image4ClickListener(this));
        }

        /**
         * Binds a plain post to this recycled row, in the same order as ViewHolder2.setData minus
         * the shared-post parts, then sets chat and call visibility and their listeners.
         */
        public void setData(Datum data) {
            // Old players and loops are released before data is replaced, since they belong to the
            // previously bound post.
            releasePlayers();
            this.data = data;

            // A photo already picked for this post is previewed with send visible, and the image
            // and voice buttons hidden.
            if (data.getPhotoComment() != null) {
                Glide.with(PostsAdapter.getContext(PostsAdapter.this)).load(data.getPhotoComment()).placeholder(R.drawable.thumb_not_available).into(photoComment);
                photoCommentLayout.setVisibility(View.VISIBLE);
                imageBtn.setVisibility(View.GONE);
                send_btn.setVisibility(View.VISIBLE);
                voice.setVisibility(View.GONE);
            } else {
                photoCommentLayout.setVisibility(View.GONE);
                imageBtn.setVisibility(View.VISIBLE);
                send_btn.setVisibility(View.GONE);
                voice.setVisibility(View.VISIBLE);
            }
            edite_edt.setText("");
            edite_lyt.setVisibility(View.GONE);
            edite_btn.setVisibility(View.VISIBLE);
            edite_progress_bar.setVisibility(View.GONE);

            // Author avatar with the placeholder drawable; missing names fall back to the bundled
            // no-avatar image.
            if (data.getAvatar() != null && !TextUtils.isEmpty(data.getAvatar())){
                Picasso.get().load("https://posts-service.example/api/uploads/avatars/thumbs/" + data.getAvatar())
                        .placeholder(R.drawable.noavatar)
                        .into(user_img);
            }else {
                Picasso.get().load(R.drawable.noavatar).into(user_img);
            }
            // The current user's avatar skips both Glide caches, so a new picture under the same
            // file name appears as soon as the row is bound.
            if (PostsAdapter.getUserData(PostsAdapter.this).getAvatar() != null && !TextUtils.isEmpty(PostsAdapter.getUserData(PostsAdapter.this).getAvatar()))
                Glide.with(PostsAdapter.getContext(PostsAdapter.this)).load("https://posts-service.example/api/uploads/avatars/thumbs/" + PostsAdapter.getUserData(PostsAdapter.this).getAvatar()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(owner_img);
            else {
                Glide.with(PostsAdapter.getContext(PostsAdapter.this)).load(R.drawable.noavatar).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(owner_img);
            }

            // These read data, so they run after it is assigned; addingComments also fires the
            // text watcher, which reads data.
            handleLike_Dislike_Share_UI();
            checkPromotion();
            checkServicePost();
            checkMinePostAndOpenedComunication();
            addingComments();

            // A null trusted flag throws inside equals; the catch hides the badge in that case.
            try {
                if (data.isTrusted().equals("true")) {
                    trusted.setVisibility(View.VISIBLE);
                } else {
                    trusted.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                trusted.setVisibility(View.GONE);
            }

            user_name.setText(data.getUserName());

            PrettyTime p = new PrettyTime(new Locale(Utilities.getLang(PostsAdapter.getContext(PostsAdapter.this))));
            try {
                post_time.setText(p.format(new SimpleDateFormat("yyyy-MM-dd kk:mm:ss").parse(data.getDateAdded())));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Only non-public posts switch the privacy icon.
            if (!data.getPrivacy().equals("public")) privacy.setImageResource(R.drawable.home_type_ic);

            // Link preview only for a valid URL without spaces; other non-empty text is shown, and
            // empty or null hides both views.
            if (data.getDescription() != null && !data.getDescription().equals("") && !TextUtils.isEmpty(data.getDescription())) {
                if (isLink(data.getDescription())) {
                    content_text.setVisibility(View.GONE);
                    richLinkView.setVisibility(View.VISIBLE);
                    try {
                        // A URL with words after it is treated as text and the preview stays
                        // hidden.
                        if (data.getDescription().contains(" ")){
                            content_text.setText(data.getDescription());
                            content_text.setVisibility(View.VISIBLE);
                            richLinkView.setVisibility(View.GONE);
                        }else {
                            Log.e("LINK", "setData: "+data.getDescription());
                            richLinkView.setLink(data.getDescription(), new ViewListener() {
                                @Override
                                public void onSuccess(boolean status) {
                                    Log.d("MAS", "onSuccess: "+status);
                                }

                                @Override
                                public void onError(Exception e) {
                                    Log.d("MAS", "onError: "+e.getMessage());

                                }
                            });
                        }
                    }catch (Exception e){
                        content_text.setText(data.getDescription());
                        content_text.setVisibility(View.VISIBLE);
                        richLinkView.setVisibility(View.GONE);

                    }

                } else {
                    content_text.setVisibility(View.VISIBLE);
                    richLinkView.setVisibility(View.GONE);

                }

            }else {
                content_text.setVisibility(View.GONE);
                richLinkView.setVisibility(View.GONE);
            }

            // This runs after every branch above, so a non-null description is always set as HTML
            // even when content_text was hidden.
            if (data.getDescription() != null)
                content_text.setText(Html.fromHtml(data.getDescription()));
            // Counters are shown as raw server strings.
            like_st_txt.setText(data.getStatistics().getLike());
            top_st_txt.setText(data.getStatistics().getTopPost());
            comment_st_txt.setText(data.getStatistics().getCommentCount());

            // Here any value except "false" shows the icon, while
            // checkMinePostAndOpenedComunication required "true". This runs later, so its result
            // is the one that remains.
            if (data.getOpenChat().equals("false"))
                chat.setVisibility(View.GONE);
            else chat.setVisibility(View.VISIBLE);

            if (data.getOpenMobile().equals("false"))
                call.setVisibility(View.GONE);
            else call.setVisibility(View.VISIBLE);


            // Call taps go to a listener built with this holder, which can reach callIntent.
            call.setOnClickListener(new ViewHolder1CallClick(this));

            // Chat taps go to a listener that receives the bound post.
            chat.setOnClickListener(new DatumChatClickListener(this,data));

            // Media first, then the click listeners for the slots just filled.
            handleImageTempletes();
            handle_images_clicked();
        }

        @OnClick(R.id.like)
        public void like() {
            // The host hears about the like before the local flip, so during that call
            // data.getLikePost still reflects the state from before the tap.
            PostsAdapter.getCommunication(PostsAdapter.this).LikeDislike(data,"like");
            if (data.getLikePost()){
                data.setLikePost(false);
                // Optimistic counter change on the string statistic: "12" becomes "11" when
                // unliking and "13" when liking.
                data.getStatistics().setLike(""+(Integer.parseInt(data.getStatistics().getLike()) - 1));

            }else{
                data.setLikePost(true);
                data.getStatistics().setLike(""+(Integer.parseInt(data.getStatistics().getLike()) + 1));

            }
            // Rebinds this row so the icon, colours and counter are redrawn from the updated data.
            notifyItemChanged(getLayoutPosition());


        }


        @OnClick(R.id.likest)
        public void likest() {
            // Pauses row audio before the host opens the likers list.
            stopVoicePost();
            PostsAdapter.getCommunicator(PostsAdapter.this).reportMemberList(data.getId(), "like", "post");
        }


        @OnClick(R.id.more)
        public void more() {
            PopupMenu popup = new PopupMenu(PostsAdapter.getContext(PostsAdapter.this), more);
            MenuInflater inflater = popup.getMenuInflater();
            String userId = data.getUserId();
            // The helper decides ownership from the author id: owners get edit and delete, others
            // get report.
            if (DetailsHelper.isCurrentUser(PostsAdapter.this, userId))
                inflater.inflate(R.menu.edite_delete, popup.getMenu());
            else
                inflater.inflate(R.menu.report, popup.getMenu());

            // Item choices are handled by a listener built with this holder, which ends up in
            // onMenuItemClicked.
            popup.setOnMenuItemClickListener(new ViewHolder1MenuItemClick(this));
            popup.show();
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            switch (requestCode) {
                case REQUEST_AUDIO_PERMISSION_CODE:
                    // A granted first result starts recording right away; a denial shows the
                    // cannot-record toast.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        recordFunc();
                    } else {
                        Toast.makeText(PostsAdapter.getContext(PostsAdapter.this), PostsAdapter.getContext(PostsAdapter.this).getString(R.string.cannot_record), Toast.LENGTH_LONG).show();
                    }
                    break;
                case 1052:
                    // A grant retries callIntent, which now passes its permission check and dials;
                    // a denial shows the cannot-call toast.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        callIntent();
                    } else {
                        Toast.makeText(PostsAdapter.getContext(PostsAdapter.this), PostsAdapter.getContext(PostsAdapter.this).getString(R.string.cannot_call), Toast.LENGTH_LONG).show();
                    }
                    break;
            }
        }


        @OnClick(R.id.removeImg)
        public void removeImg(){
            // Drops the attached photo, restores the image and voice buttons, and rebinds the row
            // with no preview.
            photoCommentLayout.setVisibility(View.GONE);
            send_btn.setVisibility(View.INVISIBLE);
            voice.setVisibility(View.VISIBLE);
            imageBtn.setVisibility(View.VISIBLE);
            data.setPhotoComment(null);
            notifyItemChanged(getPosition());
        }



        @OnClick(R.id.send_btn)
        public void send_btn() {
            // Empty text with no photo preview: upload the running recording if there is one,
            // otherwise ask the user to write.
            if (TextUtils.isEmpty(comment_edt.getText().toString()) && photoCommentLayout.getVisibility() != View.VISIBLE) {
                if (isRecording) {
                    voiceLayout.setVisibility(View.INVISIBLE);
                    comment_edt.setVisibility(View.VISIBLE);
                    // The recorder is stopped so the file is complete before it is wrapped for
                    // upload.
                    mediaRecorder.stop();
                    chronometer.setBase(SystemClock.elapsedRealtime());
                    chronometer.stop();
                    voice.setVisibility(View.VISIBLE);
                    isRecording = false;

                    photoCommentLayout.setVisibility(View.GONE);
                    data.setPhotoComment(null);
                    send_btn.setVisibility(View.INVISIBLE);
                    imageBtn.setVisibility(View.VISIBLE);
                    voice.setVisibility(View.VISIBLE);
                    // The recording at recordPath is sent as a multipart part named "file" with
                    // media type audio/3gp.
                    File your_Voice_File = new File(recordPath);
                    RequestBody recordComment = RequestBody.create(MediaType.parse("audio/3gp"), your_Voice_File);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", your_Voice_File.getName(), recordComment);
                    uploadVoiceComment(part);
                } else
                    Toast.makeText(PostsAdapter.getContext(PostsAdapter.this), PostsAdapter.getResource(PostsAdapter.this).getString(R.string.pleasewritecomment), Toast.LENGTH_SHORT).show();
            } else {
                // Text or a photo is present: clear the photo, reset the buttons and show a
                // spinner while the host posts the comment.
                photoCommentLayout.setVisibility(View.GONE);
                data.setPhotoComment(null);
                send_btn.setVisibility(View.INVISIBLE);
                imageBtn.setVisibility(View.VISIBLE);
                voice.setVisibility(View.VISIBLE);
                progress_bar.setVisibility(View.VISIBLE);
                // When only a photo is attached, a single space is sent as the comment text.
                if (DetailsHelper.isEmptyText(comment_edt))
                    PostsAdapter.getCommunication(PostsAdapter.this).addComment(PostsAdapter.getUserData(PostsAdapter.this).getId(), data.getUserId(), " ", data.getId(), "text");
                else
                    PostsAdapter.getCommunication(PostsAdapter.this).addComment(PostsAdapter.getUserData(PostsAdapter.this).getId(), data.getUserId(), comment_edt.getText().toString(), data.getId(), "text");
            }

        }

        @OnClick(R.id.promotion)
        public void setPromotion() {
            AlertDialog.Builder builder = new AlertDialog.Builder(PostsAdapter.getContext(PostsAdapter.this));
            builder.setTitle(R.string.promotion);
            // status "2" means the last promotion is over, so a new one can be set up
            if (data.getLastPromotionDataForPost() != null && !data.getLastPromotionDataForPost().getStatus().equals("2")) {
                if (data.getLastPromotionDataForPost().getStatus().equals("0")) {
                    builder.setMessage(R.string.waiting_promotion);
                } else if (data.getLastPromotionDataForPost().getStatus().equals("1")) {
                    builder.setMessage(R.string.in_promotion);
                }
                builder.setIcon(R.drawable.promotion);
                // Details opens the promotion screen for the last promotion record's id through
                // the host.
                builder.setNeutralButton(R.string.details, (dialog, which) ->
                        PostsAdapter.getCommunication(PostsAdapter.this).navigateToPromotion(data.getLastPromotionDataForPost().getId()));
                builder.show();
            } else {
                builder.setMessage(R.string.you_can_promote);
                builder.setIcon(R.drawable.promotion);
                builder.setNegativeButton(R.string.cancel, DismissDialogClickListener.instance);
                // Confirming pauses row audio and opens promotion setup with the post id and the
                // postType chosen in checkServicePost.
                builder.setPositiveButton(PostsAdapter.getContext(PostsAdapter.this).getString(R.string.sure), (dialog, which) -> {
                    stopVoicePost();
                    PostsAdapter.getContext(PostsAdapter.this).startActivity(new Intent(PostsAdapter.getContext(PostsAdapter.this), PromotionSetupActivity.class)
                            .putExtra("post_id", data.getId()).putExtra("post_type", postType));
                });
                builder.show();
            }
        }

        @OnClick(R.id.showmore)
        public void showmore() {
            // "See more" hands the post to the host's details screen, where all comments can be
            // read.
            PostsAdapter.getCommunication(PostsAdapter.this).showPostDetails(data);
        }

        @OnClick(R.id.voice_btn)
        public void startRecord() {
            // Recording starts only when storage write and audio record permissions are both
            // granted; otherwise both are requested together, and recording does not start on this
            // tap.
            if (ContextCompat.checkSelfPermission(PostsAdapter.getContext(PostsAdapter.this), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(PostsAdapter.getContext(PostsAdapter.this), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                //Do the stuff that requires permission...
                recordFunc();
            } else {
                //Request permission
                ActivityCompat.requestPermissions((Activity) PostsAdapter.getContext(PostsAdapter.this),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, REQUEST_AUDIO_PERMISSION_CODE);
            }

        }

        @OnClick(R.id.rec)
        public void stopRecord() {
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

        /**
         * Pauses every player this row points at and resets their icons and flags. An exception is
         * printed, and the players after it in this block are not paused.
         */
        public void stopVoicePost() {
            try {
                if (postPlayer != null) {
                    postPlayer.pause();
                    btnPlayPost.setImageResource(android.R.drawable.ic_media_play);
                    isPlayingPost = false;
                }
                if (mPlayer != null) {
                    mPlayer.pause();
                    playbtn.setImageResource(android.R.drawable.ic_media_play);
                    isPlaying = false;
                }
                if (replyPlayer != null) {
                    replyPlayer.pause();
                    playReplybtn.setImageResource(android.R.drawable.ic_media_play);
                    isPlayingReply = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @OnClick(R.id.top)
        public void top() {
            // The host receives the list item at this row's position, which is data while the row
            // is bound.
            PostsAdapter.getCommunication(PostsAdapter.this).LikeDislike((Datum) PostsAdapter.getList(PostsAdapter.this).get(getPosition()), "top");
            // update the post details in the array
            if (!data.getTopPost()) {
                // Topping only moves one way: an untopped post is marked and its count raised,
                // e.g. "7" becomes "8"; an already topped post is left as it is.
                data.setTopPost(true);
                // Update the top count
                data.getStatistics().setTopPost("" + (Integer.parseInt(data.getStatistics().getTopPost()) + 1));
            }
            // Update the recycler view
            PostsAdapter.this.notifyItemChanged(getLayoutPosition());

        }

        @OnClick(R.id.list)
        public void topList() {
            stopVoicePost();
            PostsAdapter.getCommunicator(PostsAdapter.this).reportMemberList(data.getId(), "top", "post");
        }

        /**
         * Uploads the finished recording and, on HTTP 200, posts a voice comment whose text is the
         * server's new file name. Without a connection only a toast is shown.
         */
        public void uploadVoiceComment(MultipartBody.Part part) {

            if (Utilities.checkNetworkConnection(PostsAdapter.getContext(PostsAdapter.this))) {

                GetDataService service =
                        RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
                Call<AddImageModel> call = service.uploadVoiceComment(Utilities.getAllHeaders(""), part);
                call.enqueue(new Callback<AddImageModel>() {
                    @Override
                    public void onResponse(Call<AddImageModel> call, Response<AddImageModel> response) {
                        // Other status codes are ignored, so no comment is created and no message
                        // is shown.
                        if (response.code() == 200) {
                            // The returned name becomes the voice comment's description, later
                            // used by addingComments to build the playback address.
                            String newName = response.body().getNewname();
                            PostsAdapter.getCommunication(PostsAdapter.this).addComment(
                                    PostsAdapter.getUserData(PostsAdapter.this).getId(),
                                    ViewHolder1.getData(ViewHolder1.this).getUserId(), newName,
                                    ViewHolder1.getData(ViewHolder1.this).getId(), "voice");
                        }
                    }

                    @Override
                    public void onFailure(Call<AddImageModel> call, Throwable t) {
                        // Failures are only logged through the helper; the recording is not
                        // retried.
                        JsonHelper.logError(t, JsonHelper.messageBuilder("onFailure: "), "MAS");
                    }
                });
            } else {
                // internet connection not available
                Toast.makeText(PostsAdapter.getContext(PostsAdapter.this), R.string.no_connection, Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Opens the plain post's media viewer at the tapped slot, after raising the views counter
         * when the post has exactly one video.
         */
        public void handle_images_clicked(int position) {
            // increase the views by one for video

            if (((Datum) PostsAdapter.getList(PostsAdapter.this).get(getPosition())).getImages().size() == 1
                    && ((Datum) PostsAdapter.getList(PostsAdapter.this).get(getPosition())).getImages().get(0).getType().equals("video"))
                try {
                    // The new count comes from the label plus one: "14" becomes "15", written back
                    // to both the label and the model. Non-numeric text is printed and skipped.
                    int v = Integer.parseInt(viewsText.getText().toString()) + 1;
                    viewsText.setText(String.valueOf(v));
                    ((Datum) PostsAdapter.getList(PostsAdapter.this).get(getPosition())).getImages().get(0).setViews(String.valueOf(v));
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                }
            // The post's own media list and the tapped index go to the host's zoom viewer.
            PostsAdapter.getCommunication(PostsAdapter.this).zoom_image(((Datum) PostsAdapter.getList(PostsAdapter.this).get(getPosition())).getImages(), position);

        }

    }

}
