package co.ixdevia.itop.ui.postDetails;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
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
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.data.Remote.Models.GetDataService;
import co.ixdevia.itop.data.Remote.Models.Order.AddOrder;
import co.ixdevia.itop.data.Remote.Models.Posts.Datum;
import co.ixdevia.itop.data.Remote.Models.Posts.LikeDislikeComment;
import co.ixdevia.itop.data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.itop.ui.chat.ChatsFragment;
import co.ixdevia.itop.ui.main.home.HomePostsFragment;
import co.ixdevia.itop.ui.main.profile.ProfileContractor;
import co.ixdevia.itop.ui.main.services.ServicesViewFragment;
import co.ixdevia.itop.ui.main.settings.settings_view;
import co.ixdevia.itop.ui.main.shop.ShopPosts.ShopPostsFragment;
import co.ixdevia.itop.ui.main.videos.FullscreenVideoLayout;
import co.ixdevia.itop.ui.main.videos.VideosContractor;
import co.ixdevia.itop.utilities.GalleryUtils;
import co.ixdevia.itop.utilities.URIPathHelper;
import co.ixdevia.itop.utilities.Utilities;
import com.google.gson.JsonObject;

import io.github.ponnamkarthik.richlinkpreview.RichLinkViewTelegram;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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
    public String commentContext;
    @BindView(R.id.progress_bar)
            public
    ProgressBar progress_bar;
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
    public
    ReplyToUserModel replyToUser = null;



    private co.ixdevia.itop.ui.main.videos.model.Datum datumArgument;
    private co.ixdevia.itop.data.Remote.Models.Posts.Datum data;
    public RecyclerView_Comment_Adapter commentAdapter;
    private ServicesViewFragment ServicesViewFragment;
    private FullscreenVideoLayout videoView;
    private settings_view settings_view;
    public HomePostsFragment.Communicator homeCommunicator;
    public ProfileContractor profileContractor;
    public ShopPostsFragment.Communicator shopCommunicator;
    private VideosContractor.view view;
    private FragmentManager fragmentManager;
    private boolean isVideo = false;
    private boolean isNotificationDetails = false;

    //Photo Comment..
    private boolean hasPhotoComment = false;
    private Uri photoCommentUri;
    private String imageName="";

    //Audio Comment
    @BindView(R.id.richLinkView)
            public
    RichLinkViewTelegram richLinkView;
    private boolean isRecording = false;
    private MediaRecorder mediaRecorder;
    private String recordPath;
    
    private Context context = getActivity();
    private String current;
    private ChatsFragment messages_fagment;
    public String postId;
    public Data currentUserData , signedInUser;
    private int commentNotificationIndex = 0 ;



    public interface Communicator{
        void reportMemberList(String type,String name,String userNoded);
        void goToProfile(String profileId);
        void sharePost(Datum datum);
    }

    /**
     * Setting current to "home" makes getSharedPostDetails send reloads through homeCommunicator.
     * The index is kept in commentNotificationIndex.
     */
    public post_details(String id,HomePostsFragment.Communicator communicator,int index) {
        postId = id;
        homeCommunicator = communicator;
        current = "home";
        commentNotificationIndex = index;

    }




    /**
     * Request code 4000 is used both for the permission check and for the picker result, so the
     * result handler must match on 4000. The parent progress bar is shown before anything else,
     * including when the permission is not yet granted and no picker opens.
     */
    private void addPhotoCommentOperation() {
        progress_bar_parent.setVisibility(View.VISIBLE);
        // From Marshmallow on, the gallery picker opens only if GalleryUtils reports the
        // permission as already granted. Below that, a generic image chooser opens with no
        // permission check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            GalleryUtils galleryUtils = new GalleryUtils(requireActivity());
            if (galleryUtils.checkPermissions(false, 4000, requireContext())) {
                Intent intent =new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent , 4000);
            }
        }
        else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, getString(R.string.select_image)), 4000);
        }
    }

    /**
     * This is fire and forget: both callbacks are empty, so neither success nor failure is
     * reported. When there is no connection, nothing is sent and nothing is shown.
     */
    private void sendNotification(JsonObject jsonObject) {
        if (Utilities.checkNetworkConnection(context)) {
            GetDataService apiServicedfg = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            // The request is authenticated with the current user's code, so currentUserData must
            // be set before any notification is sent.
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
     * isVideo chooses the source: datumArgument for video posts, data otherwise. Only the matching
     * one needs to be non-null. A post counts as a service post only when its service id is
     * non-null. Each optional field hides its own view when it is null, so a stale value from an
     * earlier post never stays visible.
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
                    // The price is compared as text, so only the exact string "0" is shown as the
                    // localized "free" label. A value like "0.0" is shown as it is.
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

    /**
     * A thin wrapper so callers can test whether comment or post text is a URL, for example before
     * showing a rich link preview.
     */
    private boolean isLink(String text) {
        return  URLUtil.isValidUrl(text);
    }


    // Only home, profile, settings and service screens reload the shared post
    private void getSharedPostDetails(String postId) {
        // Routing depends on which screen opened this fragment. Any other value of current, or no
        // match, does nothing. Each case needs its own collaborator set, or the call will fail.
        switch (current) {
            case "home":
                // The home route always passes 0 as the second argument.
                homeCommunicator.showPostDetails(postId , 0);
                break;
            case "profile":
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
     * and recorder are set up. isRecording is set to true at that point, even if prepare or start
     * fails later.
     */
    private void recordFunc() {
        voiceLayout.setVisibility(View.VISIBLE);
        comment_edt.setVisibility(View.INVISIBLE);
        voice.setVisibility(View.INVISIBLE);
        send_btn.setVisibility(View.VISIBLE);
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
        isRecording = true;
        // From Android Q on, the recording is registered through MediaStore under
        // Music/Recordings, and its file path is resolved from the returned Uri. Older versions
        // write a .3gp file directly into the root of external storage.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            ContentValues resolverContentValues = new ContentValues(4);
            resolverContentValues.put(MediaStore.Audio.Media.TITLE, UUID.randomUUID().toString() + "_audio_record.mpeg");
            // DATE_ADDED is in seconds, not milliseconds. For example, 1,700,000,000,123 ms
            // becomes 1,700,000,000.
            resolverContentValues.put(MediaStore.Images.Media.DATE_ADDED, (int) (System.currentTimeMillis() / 1000));
            resolverContentValues.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg");
            resolverContentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "Music/Recordings/");

            Uri mediaFileUri = context.getContentResolver().insert(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, resolverContentValues);
            URIPathHelper helper = new URIPathHelper(context);
            String filePath = helper.getPath(mediaFileUri);
            // recordPath must be set before setupMediaRecorder runs, because setupMediaRecorder
            // passes it to setOutputFile.
            recordPath = filePath;
            try {
                // Opening the descriptor in "w" mode touches the new MediaStore entry. The
                // recorder still writes through recordPath, not through this descriptor.
                context.getContentResolver().
                        openFileDescriptor(mediaFileUri, "w");

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            recordPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/" +
                    UUID.randomUUID().toString() + "_audio_record.3gp";
        }
        // The recorder is created fresh for each recording. If prepare or start throws, the error
        // is only logged, and the recording UI stays visible.
        setupMediaRecorder();
        try {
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
     * output file. The whole sequence must finish before prepare.
     */
    private void setupMediaRecorder() {
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // The container is always THREE_GPP with AAC audio, even when the file on Q and later is
        // named and typed as mpeg.
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setOutputFile(recordPath);
    }

    /**
     * This reacts to the post itself. userId is the reacting user, and the post owner is notified
     * only when the owner's id differs from that user.
     */
    public void LikeDislike(String subUrl, String userId, JsonObject object, String reactionType) {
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
                    // Only HTTP 200 is treated as success. Any other code shows a generic error
                    // toast.
                    if (response.code() == 200) {
                        // The server reports "add" when a reaction is newly added. Other values,
                        // such as a removal, send no notification.
                        if (response.body() != null && response.body().getData() != null
                                && response.body().getData().equals("add")) {
                            // Notify the post owner only when someone else reacted
                            if (post_details.isVideo(post_details.this)) {
                                if (!post_details.getDatumArgument(post_details.this).getUserId().equals(userId)) {
                                    JsonObject notificationJson = post_details.this.getLikeDislikeNotificationJson(subUrl,
                                            userId, reactionType);
                                    post_details.sendNotificationFor(post_details.this, notificationJson);
                                }
                            } else if (!post_details.getPostData(post_details.this).getUserId().equals(userId)) {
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
            // When offline, the request is not sent and a no connection toast is shown instead.
            Context context = this.context;
            Toast.makeText(context, context.getString(R.string.no_connection), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * This reacts to a comment. Unlike LikeDislike, the post owner is compared with the signed-in
     * user rather than a passed id. When offline, this method returns without sending anything and
     * without showing a message.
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
                        // response.body() is used here without a null check, unlike in
                        // LikeDislike.
                        if (response.body().getData() != null && response.body().getData().equals("add")) {
                            if (post_details.isVideo(post_details.this)) {
                                if (!post_details.getDatumArgument(post_details.this).getUserId()
                                        .equals(post_details.this.currentUserData.getId())) {
                                    JsonObject notification = new JsonObject();
                                    notification.addProperty("sub_url", subUrl);
                                    notification.addProperty("user_id", post_details.this.currentUserData.getId());
                                    notification.addProperty("post_id", post_details.getDatumArgument(post_details.this).getId());
                                    // Only the exact string "like" maps to "likeComment". Any
                                    // other reactionType is sent as "disLike".
                                    if (reactionType.equals("like")) {
                                        notification.addProperty("notificationType", "likeComment");
                                    } else {
                                        notification.addProperty("notificationType", "disLike");
                                    }
                                    // owner_node_id is the post owner's user id, so the
                                    // notification goes to the post owner, not to the comment
                                    // author.
                                    notification.addProperty("owner_node_id", post_details.getDatumArgument(post_details.this).getUserId());
                                    post_details.sendNotificationFor(post_details.this, notification);
                                }
                            } else if (!post_details.getPostData(post_details.this).getUserId()
                                    .equals(post_details.this.currentUserData.getId())) {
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
     * These static accessors let the anonymous Retrofit callbacks reach private state and methods
     * through the outer instance.
     */
    public static void sendNotificationFor(post_details postDetails, JsonObject payload) {
        postDetails.sendNotification(payload);
    }

    public static boolean isNotificationDetails(post_details postDetails) {
        return postDetails.isNotificationDetails;
    }

    /**
     * Returns the value it stored, so it can be used inline in an assignment expression.
     */
    public static Datum setPostData(post_details postDetails, Datum data) {
        postDetails.data = data;
        return data;
    }

    /**
     * Returns the given flag, so it can be used inline in an expression.
     */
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
     * Returns the context field captured when the fragment was constructed, not the current result
     * of getContext().
     */
    public static Context getContext(post_details postDetails) {
        return postDetails.context;
    }

    public static boolean isVideo(post_details postDetails) {
        return postDetails.isVideo;
    }

    public static co.ixdevia.itop.ui.main.videos.model.Datum getDatumArgument(post_details postDetails) {
        return postDetails.datumArgument;
    }
}
