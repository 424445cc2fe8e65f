/*
 * Shows a user's profile screen: header details, follow, block, chat and call controls, unread
 * badges, and a paged list of that user's posts. onViewCreated binds the views, builds the
 * adapter, wires listeners, then calls observeData before loadData so every LiveData result from
 * ProfileViewModel and ReactViewModel has an observer before requests go out. Post actions coming
 * back from the adapter store pending values (post ids, owner ids, a delete index, an uploaded
 * image name) in fields that the matching observer reads and resets, so each kind of request
 * expects one call in flight at a time. The paging fields start, lastPin and isLoading are shared
 * by the scroll listener, the posts observer, pull-to-refresh and the back-stack listener. Nested
 * screens are added on top of this one in containerFrameProfile through the parent fragment
 * manager and its back stack.
 */
package co.ixdevia.itop.ui.main.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.profile.listeners.ProfileBackKeyListener;
import app.profile.listeners.ProfileChatsClickListener;
import app.profile.listeners.ProfileCountObserver;
import app.profile.listeners.ProfileFollowObserver;
import app.profile.listeners.ProfileFragmentBackKeyListener;
import app.profile.listeners.ProfileNotificationsClickListener;
import app.profile.listeners.ProfileToastObserver;
import app.profile.listeners.ProfileUploadObserver;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Local.UserCached.UserData;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.data.Remote.Models.Posts.Comment;
import co.ixdevia.itop.data.Remote.Models.Posts.Datum;
import co.ixdevia.itop.data.Remote.Models.Posts.Image;
import co.ixdevia.itop.data.Remote.Models.Profile.UserProfileModel;
import co.ixdevia.itop.ui.addPost.AddPostActivity;
import co.ixdevia.itop.ui.chat.messages.ChatActivity;
import co.ixdevia.itop.ui.imagePlayer.ShowImagesActivity;
import co.ixdevia.itop.ui.main.PostsAdapter;
import co.ixdevia.itop.ui.main.ReactViewModel;
import co.ixdevia.itop.ui.main.settings.EditeProfile.EditProfileFragment;
import co.ixdevia.itop.ui.notifications.NotificationsAdapter;
import co.ixdevia.itop.ui.postDetails.post_details;
import co.ixdevia.itop.ui.promotion.PromotionDetails;
import co.ixdevia.itop.ui.report.ReportActivity;
import co.ixdevia.itop.ui.reportMemberList.report_membe_list_fragment;
import co.ixdevia.itop.ui.share.ShareActivity;
import co.ixdevia.itop.ui.videoPlayer.PlayerActivity;
import co.ixdevia.itop.utilities.GalleryUtils;
import co.ixdevia.itop.utilities.LocalizationHelper;
import co.ixdevia.itop.utilities.URIPathHelper;
import co.ixdevia.itop.utilities.Utilities;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the callback target for the posts adapter, the notifications adapter and the
 * member-list fragment. Most callbacks either stack a new fragment on containerFrameProfile or
 * send a request whose result returns through the observers registered in observeData.
 */
public class ProfileFragment extends Fragment  implements PostsAdapter.Communication, NotificationsAdapter.Communication , report_membe_list_fragment.Communicator,ProfileContractor {

    @BindView(R.id.progressbar)
    public ProgressBar progressbar;
    @BindView(R.id.progressbarCenter)
    public ProgressBar progressbarCenter;

    @BindView(R.id.img_user)
    public ImageView img_user;
    @BindView(R.id.img_user2)
    public ImageView img_user2;

    @BindView(R.id.brief)
    public TextView brief;
    @BindView(R.id.user_name)
    public TextView user_name;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.trusted)
    public ImageView trusted;
    @BindView(R.id.no_data_to_show)
    public View no_data_to_show;
    /**
     * Shown only on the viewer's own profile (handleMyprofile); tapping it opens the profile
     * editor through editProfile.
     */
    @BindView(R.id.my_header_communication_txt)
    public TextView my_header_edite_txt;
    /**
     * Made visible only for someone else's profile, and set INVISIBLE when the profile response
     * carries no data.
     */
    @BindView(R.id.other_header_communication_lyt)
    public View other_header_communication_lyt;
    @BindView(R.id.follow_unfollow)
    public TextView follow_unfollow;

    @BindView(R.id.block)
    public TextView block;
    @BindView(R.id.chat)
    public View chat;
    @BindView(R.id.call_phone)
    public View call_phone;
    @BindView(R.id.add_post_lyt)
    public View add_post_lyt;

    @BindView(R.id.following_st_txt)
    public TextView following_st_txt;
    @BindView(R.id.followers_st_txt)
    public TextView followers_st_txt;
    @BindView(R.id.posts_st_txt)
    public TextView posts_st_txt;
    /**
     * The field has the same simple name as its class, and Java resolves an ambiguous name to the
     * variable first, so each SwipeRefreshLayout.xxx call in this class acts on this bound view.
     */
    @BindView(R.id.SwipeRefreshLayout)
    public SwipeRefreshLayout SwipeRefreshLayout;
    /**
     * Made visible in place of the post list when the profile says the profiled user has blocked
     * the viewer.
     */
    @BindView(R.id.blocked_me_info)
    public View blocked_me_info;
    @BindView(R.id.report_user)
    public TextView reportUser;
    /**
     * Hidden when the user scrolls down past the third list item and shown again when scrolling
     * back up reaches that item.
     */
    @BindView(R.id.upper_profile_box_lyt)
    public RelativeLayout upperProfileBoxLyt;

    /**
     * Signed-in user's cached data, loaded in onViewCreated and reloaded after the profile editor
     * closes; it supplies the id and authentication code for every request.
     */
    public Data userData;
    @BindView(R.id.profile_recyclerView)
    public RecyclerView recyclerView;
    /**
     * Built in onViewCreated over an empty list; it is attached to the RecyclerView only when the
     * first page arrives or the first page comes back empty.
     */
    public PostsAdapter postsAdapter;
    private ReactViewModel reactViewModel;

    /**
     * Badge views are looked up by hand in onViewCreated rather than bound, and are filled by the
     * count observer.
     */
    private TextView msgsNum;
    private TextView notificationsNum;

    /**
     * Pin of the last post received, sent as last_pin on later page requests; an empty value means
     * no page has arrived yet, and refresh and the post-edit reload reset it to empty.
     */
    private String lastPin = "";
    /**
     * Set when the profile editor is opened; the back-stack listener reads it to reload the
     * profile and posts once, then clears it.
     */
    private boolean edit = false;

    /**
     * Null until a profile response with data arrives; the block, chat, call, report and follow
     * handlers read its data, so they rely on it being loaded first.
     */
    private UserProfileModel userProfileModel = null;

    private static final String TAG = "ProfileFragment";

    private ProfileViewModel viewModel;
    /**
     * Offset of the first page; start begins here and refresh sets it back to 0.
     */
    public static final int DEFAULT_START = 0;
    public static final int DEFAULT_ZERO = 0;
    /**
     * Offset of the next page request; it grows by 10 per page, matching the limit of 10 in
     * getJsonObject, and a value of 0 makes the posts observer replace the list instead of
     * appending.
     */
    private int start = DEFAULT_START;
    /**
     * True means another page may be requested: the scroll listener clears it before asking, and
     * the posts observer sets it back to true only when a page has items, so an empty page stops
     * further paging.
     */
    private boolean isLoading = true;
    /**
     * Id of the profiled user, set by the two-argument constructor and otherwise restored from the
     * arguments in onViewCreated while it is still null.
     */
    public String profileId ;
    /**
     * Saved in onAttach; onViewCreated and the back-stack listener fill it again if it is still
     * null.
     */
    private Context context;
    /**
     * Parent fragment manager, assigned in onViewCreated; every nested screen is added through it.
     */
    private FragmentManager fragmentManager;
    private FragmentManager.OnBackStackChangedListener backStackListener;
    /**
     * Picked image for a photo comment, received in onActivityResult and then uploaded and shown
     * in the adapter.
     */
    private Uri photoCommentUri;
    /**
     * Target post id and adapter position for a photo comment, captured by addPhotoComment before
     * the picker opens and handed to the adapter once an image comes back.
     */
    private String postIdOfPhotoComment = "";
    private int postPositionOfPhotoComment = -1;
    private boolean hasPhotoComment = false;
    /**
     * Server-side name of the last uploaded comment image; getAddCommentJson sends it as the
     * image, and a successful add-comment clears it so the next comment goes without it.
     */
    private String imageName = "";

    /**
     * Handed to the posts adapter and to nested profile fragments; it stays null when the fragment
     * is built through the no-argument constructor.
     */
    public post_details.Communicator communicator;

    /**
     * Pending like or dislike: LikeDislike fills these, the success observer reads them to build
     * the notification, and the error observer empties them.
     */
    private String reactPostUserId = "";
    private String reactPostId = "";
    private String reactType = "";

    /**
     * Pending add-comment: commenting user id, post id and post owner id, read by the add-comment
     * observer and emptied in its finally block or by the error observer.
     */
    private String userId = "";
    private String parent = "";
    private String ownerNodeIdString = "";

    /**
     * Adapter position of the post whose deletion is in flight, -1 when none is pending.
     */
    private int deletePostIndex = -1;

    /**
     * Copies the id into the arguments as well, so onViewCreated can restore profileId after the
     * system recreates the fragment; the communicator is kept only in the field and is not
     * restored that way.
     */
    public ProfileFragment(String id,post_details.Communicator communicator){
        this.profileId = id;
        this.communicator = communicator;
        Bundle args = new Bundle();
        args.putString("profileId", id);
        setArguments(args);
    }

    /**
     * Required by the framework for recreating the fragment; profileId then comes only from the
     * saved arguments.
     */
    public ProfileFragment() {
    }

    /**
     * Sends the profiled id and the viewer's id with the auth code and language; the answer
     * arrives on liveDataProfileInfo or errorProfileInfo. Offline it shows a toast only.
     */
    private void getUserProfile(){
        if (Utilities.checkNetworkConnection(context)) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("profileId",profileId);
            jsonObject.addProperty("user_id", userData.getId());
            viewModel.getProfileInfo(userData.getAuthenticationCode(), Utilities.getLang(context), jsonObject);
        } else {
            Toast.makeText(getActivity(), getString(R.string.no_connection), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Both view models are scoped to this fragment and observed with the view lifecycle owner, so
     * this has to run after the view exists, as onViewCreated does.
     */
    private void observeData() {
        viewModel = new ViewModelProvider(ProfileFragment.this).get(ProfileViewModel.class);
        reactViewModel = new ViewModelProvider(ProfileFragment.this).get(ReactViewModel.class);


            // Each profile response with data replaces userProfileModel and redraws the header;
            // the posts and error observers are attached only from here, and the hasObservers
            // checks stop later profile responses from adding duplicates. Because LiveData hands
            // its latest value to a new observer, a page that arrived before the profile is still
            // handled once attached.
            viewModel.liveDataProfileInfo.observe(getViewLifecycleOwner(), userProfileModel -> {
                if (userProfileModel!=null&&userProfileModel.getData()!=null) {

                    this.userProfileModel = userProfileModel;
                    handleProfile();

                    if (!viewModel.liveData.hasObservers())
                    viewModel.liveData.observe(ProfileFragment.this.getViewLifecycleOwner(),  model -> {
                        // A page counts only when it has items and its error field is the string
                        // "false". Example: at start 0 it goes through setData and replaces the
                        // list; at start 10 it goes through addDataToList and appends.
                        if (model.getData() != null && model.getData().size() > 0 && model.getError().equals("false")) {
                            if (start == 0) {
                                ProfileFragment.this.setData(model.getData());
                            } else {
                                ProfileFragment.this.addDataToList(model.getData());
                            }
                            // Remembering the last pin lets getJsonObject send last_pin with the
                            // next page request.
                            lastPin = model.getData().get(model.getData().size() - 1).getPin();
                            ProfileFragment.this.isLoading = true;
                        } else {
                            // Any empty or failed page ends paging; on the first page it also
                            // attaches the adapter, shows the no-data view and stops the refresh
                            // spinner.
                            ProfileFragment.this.isLoading = false;
                            if (start == 0) {
                                recyclerView.setAdapter(postsAdapter);
                                no_data_to_show.setVisibility(View.VISIBLE);
                                ProfileFragment.this.progressbar.setVisibility(View.GONE);
                                SwipeRefreshLayout.setRefreshing(false);
                            }
                            ProfileFragment.this.progressbar.setVisibility(View.GONE);
                            try {
                                ProfileFragment.this.postsAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    // Post-loading errors stop the refresh spinner and show the server's message.
                    if (!viewModel.error.hasObservers())
                    viewModel.error.observe(getViewLifecycleOwner(), message -> {
                        SwipeRefreshLayout.setRefreshing(false);
                        Utilities.ShowToast(context, message);
                    });
                }else{
                    SwipeRefreshLayout.setRefreshing(false);
                    add_post_lyt.setVisibility(View.INVISIBLE);
                    other_header_communication_lyt.setVisibility(View.INVISIBLE);
                    no_data_to_show.setVisibility(View.VISIBLE);
                }

            });

        // Profile errors are handed to ProfileToastObserver, which receives this fragment.
        viewModel.errorProfileInfo.observe(getViewLifecycleOwner(), new ProfileToastObserver(this));

        // Reads both counts as strings from the raw body: "0" hides a badge, a value up to 99 is
        // shown as is, anything above shows "+99". Example: "150" gives "+99", "7" gives "7". A
        // read or JSON failure hides both badges.
        viewModel.countLiveData.observe(getViewLifecycleOwner(), responseBody -> {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(responseBody.string());
                if (jsonObject.getString("UnReadNotificationNum").equals("0")) {
                    notificationsNum.setVisibility(View.GONE);
                } else {
                    if (Integer.parseInt(jsonObject.getString("UnReadNotificationNum")) <= 99) {
                        notificationsNum.setText(jsonObject.getString("UnReadNotificationNum"));
                    } else {
                        notificationsNum.setText("+99");
                    }
                    notificationsNum.setVisibility(View.VISIBLE);
                }
                if (jsonObject.getString("UnReadMessageNum").equals("0")) {
                    msgsNum.setVisibility(View.GONE);
                } else {
                    if (Integer.parseInt(jsonObject.getString("UnReadMessageNum")) <= 99) {
                        msgsNum.setText(jsonObject.getString("UnReadMessageNum"));
                    } else {
                        msgsNum.setText("+99");
                    }
                    msgsNum.setVisibility(View.VISIBLE);
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
                this.msgsNum.setVisibility(View.GONE);
                this.notificationsNum.setVisibility(View.GONE);
            }
        });
        // Count errors and block results go to shared singleton observers; the block button label
        // is already switched in block() before this reply arrives.
        viewModel.countError.observe(getViewLifecycleOwner(), ProfileCountObserver.instance);
        viewModel.blockLiveData.observe(getViewLifecycleOwner(), ProfileFollowObserver.instance);
        // Only a reply of "add", a new follow, sends a following notification about the profiled
        // user; any other reply sends nothing.
        viewModel.followLiveData.observe(getViewLifecycleOwner(), user -> {
            if (user.getData().equals("add")) {
                sendNotification(getFollowNotificationJson(userProfileModel.getData().getId()));
            }
        });

        // A reply of "add" on someone else's post sends a notification with the stored post, owner
        // and reaction type, and only that path clears the pending fields; reacting to one's own
        // post sends nothing.
        reactViewModel.likeOrDislikeLiveData.observe(getViewLifecycleOwner(), addNewCommentModel -> {
            if (addNewCommentModel.getData().equals("add")) {
                if (!userData.getId().equals(reactPostUserId)) {
                    sendNotification(getLikeDislikeNotificationJson(reactPostId,reactPostUserId,reactType));
                    reactPostId = "";
                    reactPostUserId = "";
                    reactType = "";
                }
            }
        });

        // A failed reaction drops the pending post, owner and type so they are not reused.
        reactViewModel.errorLikeOrDislike.observe(getViewLifecycleOwner(), o -> {
            Log.d("MAS", "observeData like or dislike: err");
            reactPostId = "";
            reactPostUserId = "";
            reactType = "";
        });


        // imageName is cleared first so the next comment does not reuse this image. The local
        // Comment mixes the server's fields with the viewer's trusted flag, name and avatar and
        // the current local time as "yyyy-MM-dd kk:mm:ss", where kk counts hours 1 to 24. A
        // notification goes out only when the commenter is not the post owner.
        reactViewModel.addCommentLiveData.observe(getViewLifecycleOwner(), addNewCommentModel -> {
            imageName = "";
            try {
                Comment comment = new Comment(
                        addNewCommentModel.getData().getId(),
                        addNewCommentModel.getData().getUser_id(),
                        addNewCommentModel.getData().getDescription(),
                        addNewCommentModel.getData().getParent(),
                        addNewCommentModel.getData().getType(),
                        userData.getTrusted(), new SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.getDefault()).format(new Date()),
                        userData.getUserName(),
                        userData.getAvatar(),
                        addNewCommentModel.getData().getImage());
                postsAdapter.addComment(comment);
                if (!userId.equals(ownerNodeIdString)) {
                    sendNotification(
                            getAddCommentNotification(userId, parent, ownerNodeIdString, addNewCommentModel.getData().getId()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                userId = "";
                ownerNodeIdString = "";
                parent = "";
            }
        });
        // A failed comment clears the pending ids but keeps imageName, so a retry still carries
        // the uploaded image.
        reactViewModel.errorAddComment.observe(getViewLifecycleOwner(), o -> {
            Log.d("MAS", "observeData add comment: err");
            userId = "";
            ownerNodeIdString = "";
            parent = "";
        });

        // Keeps the server's new name for the next comment and hides the centre spinner that
        // addPhotoComment showed.
        reactViewModel.uploadImageLiveData.observe(getViewLifecycleOwner(), uploadImageModel -> {
            imageName = uploadImageModel.getNewname();
            progressbarCenter.setVisibility(View.GONE);
        });
        // Upload errors go to ProfileUploadObserver, which receives this fragment.
        reactViewModel.errorUploadImage.observe(getViewLifecycleOwner(), new ProfileUploadObserver(this));
        // Removes the row recorded by deletePost, then marks no delete as pending.
        reactViewModel.deletePostLiveData.observe(getViewLifecycleOwner(), deletePostModel -> {
            postsAdapter.removePost(deletePostIndex);
            deletePostIndex = -1;
        });
        // A failed delete leaves the list unchanged and only clears the pending index.
        reactViewModel.errorDeletePost.observe(getViewLifecycleOwner(), o -> {
            Log.d("MAS", "observeData delete post: err");
            deletePostIndex = -1;
        });
    }

    /**
     * Sends without waiting for a result; when offline it quietly does nothing, unlike the other
     * request helpers, which show a toast.
     */
    private void sendNotification(JsonObject jsonObject) {
        if (Utilities.checkNetworkConnection(context)) {
            reactViewModel.sendNotification(userData.getAuthenticationCode(), Utilities.getLang(context), jsonObject);
        }
    }

    /**
     * Opens the report screen in user mode for the profiled user; needs userProfileModel to be
     * loaded.
     */
    @OnClick(R.id.report_user)
    public void reportUser(){
        Intent intent = new Intent(requireActivity(), ReportActivity.class);
        intent.putExtra("isReportUser",true);
        intent.putExtra("user_id",userProfileModel.getData().getId());
        startActivity(intent);
    }

    /**
     * Asks for the viewer's unread notification and message counts; the reply reaches the badge
     * observer in observeData.
     */
    private void setNotificationsAndMessagesCount() {
        if (Utilities.checkNetworkConnection(getContext())) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", userData.getId());
            viewModel.getNotificationsAndMessagesCount(userData.getAuthenticationCode(), Utilities.getLang(context), jsonObject);
        } else {
            Toast.makeText(context, R.string.no_connection, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The post and owner are stored before the request so the success observer can address the
     * notification; offline nothing is stored.
     */
    @Override
    public void LikeDislike(Datum datum, String type) {
        if (Utilities.checkNetworkConnection(getContext())) {
            reactPostId = datum.getId();
            reactPostUserId = datum.getUserId();
            reactType = type;
            reactViewModel.likeOrDislike(userData.getAuthenticationCode(), Utilities.getLang(context), getLikeDislikeCommentJson(datum, type));
        } else {
            Toast.makeText(context, R.string.no_connection, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Records who comments on which post and whose post it is for the add-comment observer;
     * getAddCommentJson adds the uploaded image name when one is waiting.
     */
    @Override
    public void addComment(String userId, String ownerNodeId, String comment, String postId, String type) {
        if (Utilities.checkNetworkConnection(getContext())) {
            this.userId = userId;
            ownerNodeIdString = ownerNodeId;
            parent = postId;
            reactViewModel.addComment(userData.getAuthenticationCode(), Utilities.getLang(context), getAddCommentJson(userId, ownerNodeId, comment, postId, type));
        } else {
            Toast.makeText(context, R.string.no_connection, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Hands the page and the current offset to the adapter; adapter exceptions are only logged,
     * and the list is shown and the bottom spinner hidden in either case.
     */
    public void addDataToList(List<Datum> data) {
        Log.e(TAG, "addDataToList: " + start);
        try {
            postsAdapter.addDataToList(data,start);
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressbar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Records the target post and shows the centre spinner, then opens an image picker. On Android
     * 6 and later the gallery opens only when GalleryUtils.checkPermissions returns true; older
     * versions get a GET_CONTENT chooser. Both use request code 4000, which onActivityResult
     * matches.
     */
    @Override
    public void addPhotoComment(String postId, int postPosition) {
        postIdOfPhotoComment = postId;
        postPositionOfPhotoComment = postPosition;
        progressbarCenter.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (new GalleryUtils(requireActivity()).checkPermissions(false, 4000, requireContext())) {
                Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(pickPhoto, 4000);
            }
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, getString(R.string.select_image)), 4000);
        }
    }

    /**
     * Pops the top back-stack entry of the manager that holds this fragment.
     */
    @OnClick(R.id.backbtn)
    public void backbtn(){
        getFragmentManager().popBackStack();
    }
    /**
     * Switches the local blockHim flag and the button label before sending the request. Example:
     * blockHim true becomes false and the label reads block. The request then goes out with the
     * profiled user's id.
     */
    @OnClick(R.id.block)
    public void block(){

        if (userProfileModel.getData().isBlockHim()) {
            userProfileModel.getData().setBlockHim(false);
            block.setText(context.getString(R.string.block));
        } else {
            userProfileModel.getData().setBlockHim(true);
            block.setText(context.getString(R.string.unblock));
        }
        onlineBlockUser(userProfileModel.getData().getId());


    }
@OnClick(R.id.call_phone)
public void call(){

    callIntent();

}

    /**
     * Places the call only if CALL_PHONE is already granted; otherwise it asks for the permission
     * with request code 1052 and returns without calling.
     */
    public void callIntent() {
        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + userProfileModel.getData().getMobile()));
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.CALL_PHONE},1052);

        } else
        {
            context.startActivity(callIntent);
            }
        }




    /**
     * Opens a chat with the profiled user, passing their id, name and avatar and the type
     * "public".
     */
    @OnClick(R.id.chat)
public void chat() {
        Intent intent1 = new Intent(context, ChatActivity.class);
        intent1.putExtra("to_user_id", userProfileModel.getData().getId());
        intent1.putExtra("username", userProfileModel.getData().getUserName());
        intent1.putExtra("avatar", userProfileModel.getData().getAvatar());
        intent1.putExtra("type", "public");
        startActivity(intent1);
}



    /**
     * Sends the comment id with the viewer's id through the shared comment-or-reply delete
     * request.
     */
    @Override
    public void deleteComment(String commentId, int index) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userData.getId());
        jsonObject.addProperty("id", commentId);
        if (Utilities.checkNetworkConnection(getContext())) {
            reactViewModel.deleteCommentOrReply(userData.getAuthenticationCode(), Utilities.getLang(getContext()), jsonObject);
        } else {
            Toast.makeText(context, R.string.no_connection, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the request body and passes it, with the row index, to the overload that records the
     * pending delete.
     */
    @Override
    public void deletePost(Datum datum, int index) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userData.getId());
        jsonObject.addProperty("id", datum.getId());
        deletePost(jsonObject, datum, index);
    }

    /**
     * Uses the same request as deleteComment, with the reply id as id.
     */
    @Override
    public void deleteReply(String replyId, int index) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userData.getId());
        jsonObject.addProperty("id", replyId);
        if (Utilities.checkNetworkConnection(getContext())) {
            reactViewModel.deleteCommentOrReply(userData.getAuthenticationCode(), Utilities.getLang(getContext()), jsonObject);
        } else {
            Toast.makeText(context, R.string.no_connection, Toast.LENGTH_LONG).show();
        }
    }



    /**
     * Sends the comment id, the viewer's id and the new text as description.
     */
    @Override
    public void editComment(int position, String commentId, String newComment) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", commentId);
        jsonObject.addProperty("user_id", userData.getId());
        jsonObject.addProperty("description", newComment);
        if (Utilities.checkNetworkConnection(context)) {
            reactViewModel.editComment(userData.getAuthenticationCode(), Utilities.getLang(context), jsonObject);
        } else {
            Toast.makeText(context, R.string.no_connection, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sets edit so the back-stack listener reloads the profile and posts when the editor is
     * popped; the editor is added over this fragment rather than replacing it.
     */
    @OnClick(R.id.my_header_communication_txt)
    public void editProfile() {
        edit = true;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = new EditProfileFragment();
        transaction.add(R.id.containerFrameProfile, fragment);
        transaction.addToBackStack(fragment.getTag());
        transaction.commit();
    }

    /**
     * Both branches use request code 11 and pass the row index, so onActivityResult can update
     * that row when the result carries edit true. Shared posts (post true) open ShareActivity in
     * edit mode; others open AddPostActivity, and service posts, those with a service id, also
     * carry isService and price.
     */
    @Override
    public void editePost(int index,Datum datum, boolean post) {
        if (post) {
            Intent intent = new Intent(context, ShareActivity.class);
            intent.putExtra("media_object", (Parcelable) datum);
            intent.putExtra("isPost",true);
            intent.putExtra("edit",true);
            intent.putExtra("index",index);
            startActivityForResult(intent, 11);
        } else {
            Intent intent = new Intent(context, AddPostActivity.class);
            intent.putExtra("editePost", (Parcelable) datum);
            intent.putExtra("index",index);
            if (datum.getServiceId()!=null) {
                intent.putExtra("isService", true);
                intent.putExtra("price",datum.getPrice());
            }
            startActivityForResult(intent, 11);
        }
    }

    /**
     * Applies the change locally before sending it: it flips followHim, moves the follower count
     * by one and shows chat only when following and the profile allows chat. Example: count "12"
     * while following becomes "11" after unfollowing. Without a loaded profile it shows an error
     * toast.
     */
    @OnClick(R.id.follow_unfollow)
    public void follow_unfollow() {
        if (userProfileModel!=null) {
            if (userProfileModel.getData().isFollowHim()) {
                userProfileModel.getData().setFollowHim(false);
                Log.d(TAG, "open_chat: " + userProfileModel.getData().getOpenChat());
                chat.setVisibility(View.GONE);
                follow_unfollow.setText(context.getString(R.string.follow));
                userProfileModel.getData().getStatistics().setPeopleFollowingMe("" + (Integer.parseInt(userProfileModel.getData().getStatistics().getPeopleFollowingMe()) - 1));
            } else {
                userProfileModel.getData().setFollowHim(true);
                if (userProfileModel.getData().getOpenChat()) {
                    chat.setVisibility(View.VISIBLE);
                }
                follow_unfollow.setText(context.getString(R.string.unfollow));
                userProfileModel.getData().getStatistics().setPeopleFollowingMe("" + (Integer.parseInt(userProfileModel.getData().getStatistics().getPeopleFollowingMe()) + 1));
            }
            followers_st_txt.setText(userProfileModel.getData().getStatistics().getPeopleFollowingMe());
            onlineFollowUser(userProfileModel.getData().getId());

        }else{
            Utilities.ShowToast(requireContext(),getString(R.string.someerrorhappen));
        }

    }

    /**
     * Opens the list of users this profile follows; an IllegalStateException from commit, as
     * thrown after the state has been saved, is logged instead of crashing.
     */
    @OnClick(R.id.followeing_lyt)
    public void followeing_lyt() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = new report_membe_list_fragment("following",profileId,this,"");
        transaction.add(R.id.containerFrameProfile, fragment);
        transaction.addToBackStack(fragment.getTag());
        try {
            transaction.commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
    /**
     * Opens the list of this profile's followers; an IllegalStateException from commit is
     * swallowed.
     */
    @OnClick(R.id.followers_lyt)
    public void followers_lyt() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = new report_membe_list_fragment("followers",profileId,this,"");
        transaction.add(R.id.containerFrameProfile, fragment);
        transaction.addToBackStack(fragment.getTag());
        try {
            transaction.commit();
        } catch (IllegalStateException e) {

        }
    }

    /**
     * Adds the image key only when imageName is neither null nor empty, so a text-only comment
     * carries no image field.
     */
    public JsonObject getAddCommentJson(String userId, String ownerNodeId, String comment, String postId, String type) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userId);
        jsonObject.addProperty("description", comment);
        jsonObject.addProperty("post_id", postId);
        if (imageName != null) {
            if (!imageName.equals("")) {
                jsonObject.addProperty("image", imageName);
            }
        }
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("owner_node_id", ownerNodeId);
        return jsonObject;
    }

    /**
     * Carries the new comment's id as sub_url, with the commenter as user_id and the post owner as
     * owner_node_id.
     */
    public JsonObject getAddCommentNotification(String userId, String postId, String ownerNodeId, String commentId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userId);
        jsonObject.addProperty("sub_url", commentId);
        jsonObject.addProperty("post_id", postId);
        jsonObject.addProperty("notificationType", "addComment");
        jsonObject.addProperty("owner_node_id", ownerNodeId);
        return jsonObject;
    }

    /**
     * Builds the following notification from the viewer to followUserId.
     */
    public JsonObject getFollowNotificationJson(String followUserId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userData.getId());
        jsonObject.addProperty("follow_user_id", followUserId);
        jsonObject.addProperty("notificationType", "following");
        return jsonObject;
    }

    /**
     * Builds a page request of 10 posts from offset start, adding last_pin only once a page has
     * been received. Example: the second page sends start 10 together with the pin of the last
     * post of page one.
     */
    public JsonObject getJsonObject() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userData.getId());
        jsonObject.addProperty("profileId", profileId);
        jsonObject.addProperty("start", start);
        jsonObject.addProperty("limit", 10);
        Log.d(TAG, "getJsonObject: "+lastPin+" =="+jsonObject);
        if (!lastPin.equals("")) {
            jsonObject.addProperty("last_pin", lastPin);
        }
        return jsonObject;
    }

    /**
     * Marks the reaction as on a post, with the post's author as owner_node_id.
     */
    public JsonObject getLikeDislikeCommentJson(Datum datum, String type) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userData.getId());
        jsonObject.addProperty("node_id", datum.getId());
        jsonObject.addProperty("owner_node_id", datum.getUserId());
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("is_on","post");
        return jsonObject;
    }

    /**
     * The reaction type itself becomes the notificationType.
     */
    public JsonObject getLikeDislikeNotificationJson(String postId, String ownerNodeId, String type) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userData.getId());
        jsonObject.addProperty("post_id", postId);
        jsonObject.addProperty("owner_node_id", ownerNodeId);
        jsonObject.addProperty("notificationType", type);
        return jsonObject;
    }

    /**
     * Stacks post details for the post and keeps its adapter position for the details screen.
     */
    @Override
    public void getPostDetails(String postId, boolean mShared, int postPosition) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = new post_details(postId,this,postPosition);
        transaction.add(R.id.containerFrameProfile, fragment);
        transaction.addToBackStack(fragment.getTag());
        try {
            transaction.commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a page with the given body; results reach the posts observer attached in
     * observeData.
     */
    public void getPosts(JsonObject jsonObject) {
        if (Utilities.checkNetworkConnection(context)) {
            viewModel.getPosts(userData.getAuthenticationCode(), Utilities.getLang(context), jsonObject);
        } else {
            Toast.makeText(context, getString(R.string.no_connection), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Stacks another ProfileFragment for the given user, passing this fragment's communicator
     * along; any failure is logged.
     */
    @Override
    public void goToProfile(String id) {
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = new ProfileFragment(id,communicator);
            transaction.add(R.id.containerFrameProfile, fragment);
            transaction.addToBackStack(fragment.getTag());
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the edit header and the add-post bar and hides the communication controls; the avatar
     * thumbnail is loaded into img_user2 with Picasso, or the default image when the avatar is
     * empty.
     */
    public void handleMyprofile() {
        my_header_edite_txt.setVisibility(View.VISIBLE);
        other_header_communication_lyt.setVisibility(View.GONE);
        add_post_lyt.setVisibility(View.VISIBLE);
        if (userProfileModel.getData().getAvatar() != null && !TextUtils.isEmpty(userProfileModel.getData().getAvatar())) {
            Picasso.get().load("https://app.example/api/uploads/avatars/thumbs/" + userProfileModel.getData().getAvatar()).into(img_user2);
        }else{
            Picasso.get().load(R.drawable.noavatar).into(img_user2);

        }


    }

    /**
     * Hides the edit header and add-post bar and shows the communication controls.
     */
    public void handleOtherProfile() {
        my_header_edite_txt.setVisibility(View.GONE);
        other_header_communication_lyt.setVisibility(View.VISIBLE);
        add_post_lyt.setVisibility(View.GONE);
    }


    /**
     * Draws the header from userProfileModel, so it must only run once that is set. A missing name
     * falls back to the generic profile title, and the trusted badge shows only for the exact
     * string "true", with any exception hiding it. The avatar loads through Glide with loader and
     * no-avatar images, and tapping it opens a one-image viewer flagged as a profile image.
     */
    public void handleProfile() {
        SwipeRefreshLayout.setRefreshing(false);
        try {
            user_name.setText(userProfileModel.getData().getUserName());
            title.setText(userProfileModel.getData().getUserName());
        } catch (NullPointerException e) {
            title.setText(getString(R.string.profile));
        }
        try {
            if (userProfileModel.getData().getTrusted().equals("true")) {
                trusted.setVisibility(View.VISIBLE);
            } else {
                trusted.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            trusted.setVisibility(View.GONE);
        }

        try {
            Glide.with(context)
                    .load("https://app.example/api/uploads/avatars/thumbs/" + userProfileModel.getData().getAvatar())
                    .placeholder(R.drawable.loader)
                    .error(R.drawable.noavatar)
                    .into(img_user);
        } catch (Exception e) {
            e.printStackTrace();
        }
        img_user.setOnClickListener(v -> {
            List<Image> images = new ArrayList<>();
            Image image = new Image();
            image.setImage(userProfileModel.getData().getAvatar());
            image.setType("image");
            images.add(image);
            Intent intent = new Intent(context, ShowImagesActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("images", (ArrayList<? extends Parcelable>) images);
            bundle.putInt("index", 0);
            bundle.putBoolean("profile_img",true);
            intent.putExtras(bundle);
            startActivity(intent);
        });

        // The brief is rendered as HTML and hidden when null or empty.
        if ((userProfileModel.getData().getBrief() != null) && !TextUtils.isEmpty(userProfileModel.getData().getBrief())) {
            brief.setText(Html.fromHtml(userProfileModel.getData().getBrief()));
            brief.setVisibility(View.VISIBLE);
        } else {
            brief.setVisibility(View.GONE);
        }

        followers_st_txt.setText(userProfileModel.getData().getStatistics().getPeopleFollowingMe());
        following_st_txt.setText(userProfileModel.getData().getStatistics().getFollowingPeopleByMe());
        posts_st_txt.setText(userProfileModel.getData().getStatistics().getMyPostTotalniceCount());

        if (userProfileModel.getData().isFollowHim()) {
            follow_unfollow.setText(context.getString(R.string.unfollow));
        } else {
            follow_unfollow.setText(context.getString(R.string.follow));
        }

        if (userProfileModel.getData().isBlockHim()) {
            block.setText(context.getString(R.string.unblock));
        } else {
            block.setText(context.getString(R.string.block));
        }

        // Comparing the profiled id with the viewer's id chooses the own-profile or other-profile
        // layout.
        if (profileId.equals(userData.getId())){
            handleMyprofile();
        }else{
            handleOtherProfile();
        }

        // When the profiled user has blocked the viewer, the post list is replaced by the blocked
        // notice and the call and chat visibility is left as it was.
        if (userProfileModel.getData().isBlockMe()) {
            recyclerView.setVisibility(View.GONE);
            blocked_me_info.setVisibility(View.VISIBLE);
        } else {
            if (userProfileModel.getData().getOpenMobile()){
                call_phone.setVisibility(View.VISIBLE);
            }else{
                call_phone.setVisibility(View.GONE);

            }
            // Chat appears only when the profile allows chat and the viewer follows the user.
            // Example: open chat but not following keeps it hidden.
            if (!userProfileModel.getData().getOpenChat()||!userProfileModel.getData().isFollowHim()) {
                chat.setVisibility(View.GONE);
            } else {
                chat.setVisibility(View.VISIBLE);
            }

        }


    }

    /**
     * Videos and voice items open the player with the full upload address of the chosen item;
     * anything else opens the image viewer with the whole list, starting at index.
     */
    public void handleSlider(List<Image> images,int index) {
        Intent intent;
        if (images.get(index).getType().equals("video") || images.get(index).getType().equals("voice")) {
            intent = new Intent(context, PlayerActivity.class);
            intent.putExtra("type", images.get(index).getType());
            intent.putExtra("video_url", "https://app.example/api/uploads/posts/" + images.get(index).getImage());
            intent.putExtra("video_name",images.get(index).getImage());
        } else {
            intent = new Intent(getContext(), ShowImagesActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("images", (ArrayList<? extends Parcelable>) images);
            bundle.putInt("index",index);
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Shows the refresh spinner, then asks for the profile and for the posts page described by the
     * current paging fields.
     */
    public void loadData() {
        SwipeRefreshLayout.setRefreshing(true);
        getUserProfile();
        getPosts(getJsonObject());
    }



    /**
     * Stacks the promotion details screen for the given id.
     */
    @Override
    public void navigateToPromotion(String promotionId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = new PromotionDetails(promotionId);
        transaction.add(R.id.containerFrameProfile, fragment);
        transaction.addToBackStack(fragment.getTag());
        transaction.commit();
    }

    /**
     * Only results with RESULT_OK and a data intent are handled. Code 15, from the add-post
     * buttons, puts the new post at the top. Code 11, from editePost, inserts and scrolls to the
     * top when edit is false, and otherwise updates the row at the returned index, -1 if absent.
     * Code 4000 uploads the picked image and shows it in the target post.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            if (requestCode == 15) {
                if (resultCode == Activity.RESULT_OK) {
                    Datum datum = data.getParcelableExtra("addedpost");

                    postsAdapter.addToFirst(datum);

                }
            } else if (requestCode == 11) {
                Log.d("MAS", "onActivityResult: here ");
                Datum datum = data.getParcelableExtra("addedpost");
                Log.d("MAS", "onActivityResult: index "+data.getIntExtra("index", -1));


                if (!data.getBooleanExtra("edit",false)){
                    postsAdapter.addToFirst(datum);
                    recyclerView.smoothScrollToPosition(0);
                }else{
                    postsAdapter.updateItem(data.getIntExtra("index", -1),datum);
                }
            } else if (requestCode == 4000) {
                photoCommentUri = data.getData();
                uploadImage();
                postsAdapter.addPhotoComment(postIdOfPhotoComment, postPositionOfPhotoComment, photoCommentUri);
            }
        }
    }

    /**
     * Keeps the context for toasts, requests and intents used throughout the fragment.
     */
    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Inflates the layout only; binding and setup happen in onViewCreated.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    /**
     * For code 1052 a granted result retries the call; a denied or cancelled request shows a
     * toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1052:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    callIntent();
                } else {

                    Toast.makeText(context, context.getString(R.string.cannot_call), Toast.LENGTH_LONG).show();
                }
            }
    }

    /**
     * Setup order matters: context and profileId are settled first, views are bound before any
     * bound field is touched, and userData is read before observeData and loadData, which both use
     * it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (context == null){
            context = requireContext();
        }
        if (profileId == null && getArguments() != null) {
            profileId = getArguments().getString("profileId");
        }
        // Arabic switches the whole view to right-to-left; any other language uses left-to-right.
        if (LocalizationHelper.getLanguage(requireContext()).equals("ar"))
            ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_RTL);
        else
            ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_LTR);

        // Binds every @BindView field and @OnClick handler to this view.
        ButterKnife.bind(this,view);
        notificationsNum = view.findViewById(R.id.notificationsNum);
        msgsNum = view.findViewById(R.id.msgNum);
        RelativeLayout messages_view = view.findViewById(R.id.messages_view);
        RelativeLayout notification_view = view.findViewById(R.id.notification_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        List<Datum> postsModelList = new ArrayList<>();
        // The adapter gets its own copy of the cached user data plus this fragment and the
        // communicator as callbacks.
        postsAdapter = new PostsAdapter(UserData.RetrieveUserData(context), postsModelList, this,communicator);

        Button add_post = view.findViewById(R.id.add_post);
        ImageButton add_pic = view.findViewById(R.id.add_pic);
        // Paging and the collapsing header both run off scroll events. While scrolling down, a new
        // page is requested once the visible count plus the first visible position reaches the
        // item count. Example: 10 items, 4 visible, first visible 6 gives 10, so start becomes 10
        // and page two is requested.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (dy > 0) {
                    int totalItemCount = linearLayoutManager.getItemCount();
                    int visibleItemCount = linearLayoutManager.getChildCount();
                    int pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();
                    // load the next page once the end of the list is reached
                    if (isLoading && visibleItemCount + pastVisibleItems >= totalItemCount) {
                        // Clearing the flag before requesting keeps further scroll events from
                        // sending the same page again; the posts observer sets it back.
                        isLoading = false;
                        start = start + 10;
                        if (Utilities.checkNetworkConnection(context)) {
                            ProfileFragment.this.progressbar.setVisibility(View.VISIBLE);
                            getPosts(getJsonObject());
                        }
                    }
                    // Scrolling down with the last visible item beyond position 2 hides the header
                    // box and the add-post bar.
                    if (lastVisibleItem > 2) {
                        ProfileFragment.this.upperProfileBoxLyt.setVisibility(View.GONE);
                        ProfileFragment.this.add_post_lyt.setVisibility(View.GONE);
                    }
                }else{
                    // Any upward or zero scroll brings both back only when the last visible item
                    // is exactly position 2.
                    if (lastVisibleItem == 2) {
                        ProfileFragment.this.upperProfileBoxLyt.setVisibility(View.VISIBLE);
                        ProfileFragment.this.add_post_lyt.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


        // Both add buttons open the post composer as a normal post with request code 15, handled
        // in onActivityResult.
        add_pic.setOnClickListener(v -> startActivityForResult(new Intent(context, AddPostActivity.class).putExtra("isService",false), 15));

        add_post.setOnClickListener(v -> startActivityForResult(new Intent(context, AddPostActivity.class).putExtra("isService",false), 15));
        // userData must be ready here because the observers and the first requests read it.
        userData = UserData.RetrieveUserData(context);
        observeData();
        loadData();
        setNotificationsAndMessagesCount();
        // The badge containers open chats and notifications through listeners that receive this
        // fragment.
        messages_view.setOnClickListener(new ProfileChatsClickListener(this));
        notification_view.setOnClickListener(new ProfileNotificationsClickListener(this));
        // Pull-to-refresh resets all paging state and empties the adapter, so the first page comes
        // back through setData at start 0.
        SwipeRefreshLayout.setOnRefreshListener(() -> {
            start = 0;
            isLoading = true;
            lastPin = "";
            try {
                postsAdapter.clearData();
            } catch (Exception e) {
                e.printStackTrace();
            }
            loadData();
            setNotificationsAndMessagesCount();
        });
        // Assigned here, after the first requests, because only click and back-stack handlers use
        // it.
        fragmentManager = getParentFragmentManager();

        // Taking focus lets the key listener receive the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new ProfileBackKeyListener(this));

        // Runs on every back-stack change. When the entry count is not 1, a count of exactly 2
        // with edit set resets paging, reloads the cached user into the field and the adapter, and
        // requests posts and profile again; in every such case the view takes focus again with
        // ProfileFragmentBackKeyListener.
        backStackListener = () -> {
            if (context == null){
                context = getActivity();
            }
            if (fragmentManager.getBackStackEntryCount() != 1) {
                Log.d("TAG", "onViewCreated: not 1 ");
                if (fragmentManager.getBackStackEntryCount() == 2) {
                    if (edit){
                    Log.d(TAG, "onCreateView: 2222222222222 edit ");
                    edit = false;
                    start = 0 ;
                    isLoading = true;
                    lastPin = "";
                    userData = UserData.RetrieveUserData(context);
                    postsAdapter.clearData();
                    postsAdapter.changeUserData(UserData.RetrieveUserData(context));
                    getPosts(getJsonObject());
                    getUserProfile();}
                }

                view.setFocusableInTouchMode(true);
                view.requestFocus();
                view.setOnKeyListener(new ProfileFragmentBackKeyListener(this));
            }
        };
        // Removed again in onDestroyView, so the listener does not outlive the view it captures.
        fragmentManager.addOnBackStackChangedListener(backStackListener);

    }

    @Override
    public void onDestroyView() {
        fragmentManager.removeOnBackStackChangedListener(backStackListener);
        super.onDestroyView();
    }

    /**
     * Sends the viewer's id and the user to block or unblock; the reply goes to blockLiveData.
     */
    public void onlineBlockUser(String userId) {
        if (Utilities.checkNetworkConnection(getContext())) {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", userData.getId());
            jsonObject.addProperty("block_user_id", userId);
            viewModel.blockUser(userData.getAuthenticationCode(), Utilities.getLang(context), jsonObject);
        } else {
            Toast.makeText(context, R.string.no_connection, Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Sends the follow toggle; a reply of "add" on followLiveData triggers the following
     * notification.
     */
    public void onlineFollowUser(String userId) {
        if (Utilities.checkNetworkConnection(getContext())) {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", userData.getId());
            jsonObject.addProperty("follow_user_id", userId);
            viewModel.followUser(userData.getAuthenticationCode(), Utilities.getLang(context), jsonObject);
        } else {
            Toast.makeText(context, R.string.no_connection, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Stacks a member list built from the user id, post id and list type; an IllegalStateException
     * from commit is only logged.
     */
    @Override
    public void reportMemberLis(@Nullable String postId, @Nullable String user_id, @Nullable String type) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = new report_membe_list_fragment(user_id,postId,this,type);
        transaction.add(R.id.containerFrameProfile, fragment);
        transaction.addToBackStack(fragment.getTag());
        try {
            transaction.commit();
        } catch (IllegalStateException e) {
            Log.d(TAG, "openReportMemberList: "+e.getLocalizedMessage());
        }
    }

    @Override
    public void sharePost(Datum datum) {
        throw null;
    }

    @Override
    public void followUser(String id) {

    }

    /**
     * Same as goToProfile, but a failing commit is not caught here.
     */
    @Override
    public void show_profile(String userId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = new ProfileFragment(userId,communicator);
        transaction.add(R.id.containerFrameProfile, fragment);
        transaction.addToBackStack(fragment.getTag());
        transaction.commit();
    }

    /**
     * Opens post details with the post object itself in the arguments, marked as Parcelable rather
     * than Serializable, and position 0.
     */
    @Override
    public void showPostDetails(Datum datum) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = new post_details(datum.getId(),this,0);
        Bundle args = new Bundle();
        args.putParcelable("obj_parcelable", (Parcelable) datum);
        // below line is to send a boolean value
        // to our other fragment.
        args.putBoolean("isSerializable", false);
        fragment.setArguments(args);
        transaction.add(R.id.containerFrameProfile, fragment);
        transaction.addToBackStack(fragment.getTag());
        try {
            transaction.commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the post that was shared, by its own id, not the sharing post.
     */
    @Override
    public void showSharedPostDetails(Datum datum) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = new post_details(datum.getSharingPost().getId(),this,0);
        transaction.add(R.id.containerFrameProfile, fragment);
        transaction.addToBackStack(fragment.getTag());
        try {
            transaction.commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }

    /**
     * Variant without a position; the details screen gets position 0.
     */
    @Override
    public void getPostDetails(String postId, boolean mShared) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = new post_details(postId,this,0);
        transaction.add(R.id.containerFrameProfile, fragment);
        transaction.addToBackStack(fragment.getTag());
        try {
            transaction.commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


    /**
     * Delegates to handleSlider with the tapped media index.
     */
    @Override
    public void zoom_image(List<Image> images, int poistion) {
        handleSlider(images,poistion);
    }

    public void uploadImage() {
        if (Utilities.checkNetworkConnection(requireContext())) {
            URIPathHelper uriPathHelper = new URIPathHelper(requireContext());
            File originalUri = new File(uriPathHelper.getPath(photoCommentUri));
            File compressedImage = null;
            try {
                compressedImage = new Compressor(requireActivity()).compressToFile(originalUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
            RequestBody requestBody;
            MultipartBody.Part filePart;
            if (compressedImage == null) {
                requestBody = RequestBody.create(MediaType.parse("image/*"), originalUri);
                filePart = MultipartBody.Part.createFormData("file", originalUri.getName(), requestBody);
            } else {
                requestBody = RequestBody.create(MediaType.parse("image/*"), compressedImage);
                filePart = MultipartBody.Part.createFormData("file", compressedImage.getName(), requestBody);
            }
            reactViewModel.uploadImage(filePart);
        } else {
            progressbarCenter.setVisibility(View.GONE);
            Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Shows the first page only when the viewer is not blocked: attaches the adapter, adds the
     * items at the current offset, stops the refresh spinner and shows the list and the follow
     * button. When blocked it hides call, chat and follow instead. Any exception is logged and
     * shown as a generic error toast.
     */
    public void setData(List<Datum> data) {
        try {
            if (!userProfileModel.getData().isBlockMe()) {
                recyclerView.setAdapter(postsAdapter);
                postsAdapter.addDataToList(data, start);

                SwipeRefreshLayout.setRefreshing(false);

                progressbar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                follow_unfollow.setVisibility(View.VISIBLE);
            } else {
                call_phone.setVisibility(View.GONE);
                chat.setVisibility(View.GONE);
                follow_unfollow.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e(TAG, " Exception setData: " + e.getMessage());
            Utilities.ShowToast(context, getString(R.string.errorhappenpleasetryagain));
        }
    }
    /**
     * The index is recorded only when the request is actually sent, so the delete observer removes
     * the right row, and an offline attempt leaves no pending index.
     */
    public void deletePost(JsonObject jsonObject, Datum datum, int index) {
        if (Utilities.checkNetworkConnection(getContext())) {
            deletePostIndex = index;
            reactViewModel.deletePost(userData.getAuthenticationCode(), Utilities.getLang(context), jsonObject);
        } else {
            Toast.makeText(context, R.string.no_connection, Toast.LENGTH_LONG).show();
        }
    }
}
