package co.ixdevia.itop.ui.main.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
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

import app.observers.HomeCountObserver;
import app.observers.HomeInfoBlockObserver;
import app.observers.HomeProgressObserver;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Local.LocationCached.LocationModel;
import co.ixdevia.itop.data.Local.LocationCached.UserLocation;
import co.ixdevia.itop.data.Local.UserCached.UserData;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.data.Remote.Models.Posts.Comment;
import co.ixdevia.itop.data.Remote.Models.Posts.Datum;
import co.ixdevia.itop.data.Remote.Models.Posts.Image;
import co.ixdevia.itop.ui.addPost.AddPostActivity;
import co.ixdevia.itop.ui.chat.ChatsFragment;
import co.ixdevia.itop.ui.imagePlayer.ShowImagesActivity;
import co.ixdevia.itop.ui.main.PostsAdapter;
import co.ixdevia.itop.ui.main.ReactViewModel;
import co.ixdevia.itop.ui.notifications.NotificationsAdapter;
import co.ixdevia.itop.ui.notifications.NotificationsFragment;
import co.ixdevia.itop.ui.postDetails.post_details;
import co.ixdevia.itop.ui.searchPeople.SearchPeopleFragment;
import co.ixdevia.itop.ui.share.ShareActivity;
import co.ixdevia.itop.ui.suggestedUsers.TabsFragmentSuggestions;
import co.ixdevia.itop.ui.videoPlayer.PlayerActivity;
import co.ixdevia.itop.utilities.GalleryUtils;
import co.ixdevia.itop.utilities.LocalizationHelper;
import co.ixdevia.itop.utilities.URIPathHelper;
import co.ixdevia.itop.utilities.Utilities;

import com.google.gson.JsonObject;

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

public class HomePostsFragment extends Fragment implements PostsAdapter.Communication, NotificationsAdapter.Communication {
    public static final int DEFAULT_TYPE = 0;
    private static final String TAG = "HomePostsFragment";
    @BindView(R.id.home_recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.nodatatoshow)
    public View noData;
    @BindView(R.id.info_block)
    public CardView infoBlock;
    @BindView(R.id.info)
    public TextView info;
    @BindView(R.id.suggestions)
    public View suggestions;

    @BindView(R.id.progressbar)
    public ProgressBar progressbar;
    @BindView(R.id.progressbarCenter)
    public ProgressBar progressbarCenter;
    @BindView(R.id.SwipeRefreshLayout)
    public SwipeRefreshLayout SwipeRefreshLayout;
    private int start = 0;
    private HomeViewModel viewModel;
    private PostsAdapter recyclerViewAdapter = null;
    private LinearLayoutManager linearLayoutManager;
    private Communicator communicator = null;
    private boolean loading = true;
    private LocationModel locationModel;
    private boolean postTypeVisible = false;
    private LinearLayout postTypeLyt;
    private Data userdata;
    private String lastPublishDate = "";
    private String postPrivacy;
    private HomeContractor homeContractor;
    private RelativeLayout messagesView;
    private RelativeLayout notificationView;
    private TextView msgsNum;
    private TextView notificationsNum;
    private ReactViewModel reactViewModel;
    private final SwipeRefreshLayout.OnRefreshListener refreshListener = () -> Refresh();
    private post_details.Communicator details_communicator;
    private Context context = null;
    private FragmentManager fragmentManager;
    /**
     * Starts at 2 until the back-stack listener reports the real count.
     */
    private int backStack = 2;
    private String postIdOfPhotoComment = "";
    private int postPositionOfPhotoComment = -1;
    private Uri photoCommentUri;
    private ActivityResultLauncher<Intent> imageLauncher;
    private String imageName = "";
    private String reactPostUserId = "";
    private String reactPostId = "";
    private String reactType = "";
    private String userId = "";
    private String parent = "";
    private String ownerNodeIdString = "";
    private int deletePostIndex = -1;
    private ImageView searchIcon;
    private int type;

    public HomePostsFragment(Communicator communicator, post_details.Communicator details_communicator, int type) {
        this.communicator = communicator;
        this.details_communicator = details_communicator;
        this.type = type;
    }

    private void actions() {
        notificationView.setOnClickListener(v -> {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment notificationsFragment = new NotificationsFragment(this);
            transaction.add(R.id.containerFrame, notificationsFragment);
            transaction.addToBackStack(notificationsFragment.getTag());
            transaction.commit();
        });
        messagesView.setOnClickListener(v -> {
            Log.d(TAG, "onCreateView: message");
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment chatFragment = new ChatsFragment();
            transaction.add(R.id.containerFrame, chatFragment);
            transaction.addToBackStack(chatFragment.getTag());
            transaction.commit();
        });
        searchIcon.setOnClickListener(v -> {
            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            Fragment newFragment = new SearchPeopleFragment(communicator);
            transaction.add(R.id.containerFrame, newFragment);
            transaction.addToBackStack(newFragment.getTag());
            transaction.commit();
        });
        // Keeps backStack current so showPostsTypeHint knows how many entries to pop.
        fragmentManager.addOnBackStackChangedListener(() -> backStack = fragmentManager.getBackStackEntryCount());
    }

    /**
     * Reads the stored "global" setting, which is 1 when it has never been saved.
     */
    private int getGlobalType() {
        SharedPreferences globalSharedPreferences = context.getSharedPreferences("global_shared", Context.MODE_PRIVATE);
        int type = globalSharedPreferences.getInt("global", 1);
        return type;
    }

    /**
     * Requests the header message in both languages. The observer shows entry 0 for Arabic and
     * entry 1 otherwise.
     */
    private void getHomeHeaderInfo() {
        if (Utilities.checkNetworkConnection(context)) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("someSettingsString", "updateNativeAppMessageAr,updateNativeAppMessageEn");
            viewModel.getHomeHeaderInfo(Utilities.getLang(context), jsonObject);
        } else {
            Toast.makeText(context, getString(R.string.no_connection), Toast.LENGTH_LONG).show();
        }
    }

    @SuppressLint("SetTextI18n")
    private void observeData() {
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        reactViewModel = new ViewModelProvider(this).get(ReactViewModel.class);
        viewModel.liveData.observe(getViewLifecycleOwner(), postsModel -> {
            if (postsModel.getData() != null) {
                Log.d(TAG, "observeData: not null");
                // Re-arming the flag lets the scroll listener ask for the next page again. A null
                // page clears it instead, which stops further paging until Refresh or a feed
                // switch sets it back.
                loading = true;
                // Offset 0 means a fresh feed: a new adapter is built. Any other offset appends to
                // the adapter that already exists.
                if (start == 0) {
                    progressbarCenter.setVisibility(View.GONE);
                    setData(postsModel.getData());
                } else {
                    Log.d(TAG, "onResponse: " + postsModel.getData().size());
                    addDataToList(postsModel.getData());
                }
                // The last item's publish date becomes the cursor for the next page, so the
                // following request asks only for posts older than what is already listed. This
                // runs after the list is set or extended, and assumes a non-null page holds at
                // least one item.
                lastPublishDate = postsModel.getData().get(postsModel.getData().size() - 1).getDatePublish();
            } else {
                loading = false;
                if (progressbarCenter.getVisibility() == View.VISIBLE) {
                    progressbarCenter.setVisibility(View.GONE);
                }
                progressbar.setVisibility(View.GONE);
                // The empty state and suggested users appear only when the first page is empty. An
                // empty later page just means the end of the feed and leaves the list on screen.
                if (start == 0) {
                    noData.setVisibility(View.VISIBLE);
                    try {
                        // Any exception from the host's suggestion call is logged and swallowed,
                        // so the rest of the empty-state handling still runs.
                        communicator.getSuggestedUser();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    SwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        viewModel.error.observe(getViewLifecycleOwner(), throwable -> {
            Log.d("MAS", "observeData: err");
            loading = false;
            if (progressbarCenter.getVisibility() == View.VISIBLE) {
                progressbarCenter.setVisibility(View.GONE);
            }
            if (start == 0) {
                noData.setVisibility(View.VISIBLE);
                try {
                    communicator.getSuggestedUser();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SwipeRefreshLayout.setRefreshing(false);
            }
        });
        viewModel.liveDataHomeHeaderInfo.observe(getViewLifecycleOwner(), infoResponse -> {
            if (infoResponse.getData() != null && infoResponse.getData().size() != 0) {
                infoBlock.setVisibility(View.VISIBLE);
                if (LocalizationHelper.getLanguage(context).equals("ar")) {
                    info.setText(infoResponse.getData().get(0).getValue());
                } else {
                    info.setText(infoResponse.getData().get(1).getValue());
                }
            } else {
                infoBlock.setVisibility(View.GONE);
            }
        });
        viewModel.errorHeaderInfo.observe(getViewLifecycleOwner(), new HomeInfoBlockObserver(this));
        viewModel.countLiveData.observe(getViewLifecycleOwner(), response -> {
            try {
                JSONObject responseObj = new JSONObject(response.string());
                // The server sends the counts as strings. "0" hides the badge, and values above 99
                // are shown as "+99".
                if (responseObj.getString("UnReadNotificationNum").equals("0")) {
                    notificationsNum.setVisibility(View.GONE);
                } else {
                    if (Integer.parseInt(responseObj.getString("UnReadNotificationNum")) <= 99) {
                        notificationsNum.setText(responseObj.getString("UnReadNotificationNum"));
                    } else {
                        notificationsNum.setText("+99");
                    }
                    notificationsNum.setVisibility(View.VISIBLE);
                }
                if (responseObj.getString("UnReadMessageNum").equals("0")) {
                    msgsNum.setVisibility(View.GONE);
                } else {
                    if (Integer.parseInt(responseObj.getString("UnReadMessageNum")) <= 99) {
                        msgsNum.setText(responseObj.getString("UnReadMessageNum"));
                    } else {
                        msgsNum.setText("+99");
                    }
                    msgsNum.setVisibility(View.VISIBLE);
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
                msgsNum.setVisibility(View.GONE);
                notificationsNum.setVisibility(View.GONE);
            }
        });
        viewModel.countError.observe(getViewLifecycleOwner(), HomeCountObserver.INSTANCE);
        // A like/dislike notification is sent only when the server reports "add" and the post
        // belongs to someone else. The pending react fields are cleared after sending.
        reactViewModel.likeOrDislikeLiveData.observe(getViewLifecycleOwner(), comment -> {
            if (comment.getData().equals("add")) {
                // Reacting to your own post sends no notification.
                if (!userdata.getId().equals(reactPostUserId)) {
                    JsonObject jsonObject = getLikeDislikeNotificationJson(reactPostId, reactPostUserId, reactType);
                    sendNotification(jsonObject);
                    reactPostId = "";
                    reactPostUserId = "";
                    reactType = "";
                }
            }
        });
        reactViewModel.errorLikeOrDislike.observe(getViewLifecycleOwner(), throwable -> {
            Log.d("MAS", "observeData like or dislike: err");
            reactPostId = "";
            reactPostUserId = "";
            reactType = "";
        });
        // The comment shown in the list is built locally. It uses the current user's profile and
        // the device clock in place of a server timestamp. The image name is cleared first so it
        // cannot be attached to the next comment.
        reactViewModel.addCommentLiveData.observe(getViewLifecycleOwner(), addComment -> {
            imageName = "";
            try {
                Comment comment = new Comment(
                        addComment.getData().getId(),
                        addComment.getData().getUser_id(),
                        addComment.getData().getDescription(),
                        addComment.getData().getParent(),
                        addComment.getData().getType(),
                        userdata.getTrusted(),
                        new SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.getDefault())
                                .format(new Date()),
                        userdata.getUserName(),
                        userdata.getAvatar(),
                        addComment.getData().getImage()
                );
                recyclerViewAdapter.addComment(comment);
                // The owner is not notified about their own comment.
                if (!userId.equals(ownerNodeIdString)) {
                    sendNotification(getAddCommentNotification(userId, parent, ownerNodeIdString, addComment.getData().getId()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                userId = "";
                ownerNodeIdString = "";
                parent = "";
            }
        });
        reactViewModel.errorAddComment.observe(getViewLifecycleOwner(), throwable -> {
            Log.d("MAS", "observeData add comment: err");
            userId = "";
            ownerNodeIdString = "";
            parent = "";
        });
        // The uploaded file's server name is kept in imageName. getAddCommentJson attaches it to
        // the next comment sent.
        reactViewModel.uploadImageLiveData.observe(getViewLifecycleOwner(), addImage -> {
            imageName = addImage.getNewname();
            progressbarCenter.setVisibility(View.GONE);
        });
        reactViewModel.errorUploadImage.observe(getViewLifecycleOwner(), new HomeProgressObserver(this));
        // Removes the post at the index stored by deletePost, then resets the index to -1 meaning
        // "no delete pending".
        reactViewModel.deletePostLiveData.observe(getViewLifecycleOwner(), addImage -> {
            recyclerViewAdapter.removePost(deletePostIndex);
            deletePostIndex = -1;
        });
        reactViewModel.errorDeletePost.observe(getViewLifecycleOwner(), throwable -> {
            Log.d("MAS", "observeData delete post: err");
            deletePostIndex = -1;
        });
    }

    private void sendNotification(JsonObject json) {
        if (Utilities.checkNetworkConnection(context)) {
            reactViewModel.sendNotification(userdata.getAuthenticationCode(), Utilities.getLang(context), json);
        }
    }

    private void setNotificationsAndMessagesCount() {
        if (Utilities.checkNetworkConnection(getContext())) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", userdata.getId());
            viewModel.getNotificationsAndMessagesCount(userdata.getAuthenticationCode(), Utilities.getLang(context), jsonObject);
        } else {
            Toast.makeText(context, R.string.no_connection, Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public void LikeDislike(Datum datum, String type) {
        if (Utilities.checkNetworkConnection(getContext())) {
            JsonObject json = getLikeDislikeCommentJson(datum, type);
            // The post id, owner and type are kept in fields because the like response does not
            // carry them, and the notification needs them. Only one react can be pending at a
            // time.
            reactPostId = datum.getId();
            reactPostUserId = datum.getUserId();
            reactType = type;
            reactViewModel.likeOrDislike(userdata.getAuthenticationCode(), Utilities.getLang(context), json);
        } else {
            Toast.makeText(context, R.string.no_connection, Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Resets paging state before asking for data again: offset 0, cursor cleared, loading
     * re-armed. The first response then replaces the adapter rather than appending to it.
     */
    public void Refresh() {
        SwipeRefreshLayout.setRefreshing(true);
        loading = true;
        start = 0;
        lastPublishDate = "";
        if (recyclerViewAdapter != null) {
            recyclerViewAdapter.clearData();
        }
        getHomeHeaderInfo();
        getPosts(getJsonObject());
        setNotificationsAndMessagesCount();
    }

    @Override
    public void addComment(String userId, String ownerNodeId, String comment, String postId, String type) {
        if (Utilities.checkNetworkConnection(getContext())) {
            JsonObject json = getAddCommentJson(userId, ownerNodeId, comment, postId, type);
            // These values are held until the add-comment response arrives, where they build the
            // owner notification. A second comment sent before that response would overwrite them.
            this.userId = userId;
            ownerNodeIdString = ownerNodeId;
            this.parent = postId;
            reactViewModel.addComment(userdata.getAuthenticationCode(), Utilities.getLang(context), json);
        } else {
            Toast.makeText(context, R.string.no_connection, Toast.LENGTH_LONG).show();
        }
    }

    public void addDataToList(List<Datum> dataList) {
        try {
            recyclerViewAdapter.addDataToList(dataList, start);
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressbar.setVisibility(View.GONE);
    }

    /**
     * Remembers which post the photo belongs to before the picker opens, because the launcher
     * result carries no post id. The centered spinner stays visible until the upload finishes or
     * fails.
     */
    @Override
    public void addPhotoComment(String postId, int position) {
        postIdOfPhotoComment = postId;
        postPositionOfPhotoComment = position;
        progressbarCenter.setVisibility(View.VISIBLE);
        GalleryUtils galleryUtils = new GalleryUtils(requireActivity());
        // The picker opens only if permission is already granted. 4000 is the request code also
        // handled in onActivityResult.
        boolean allowed = galleryUtils.checkPermissions(false, 4000, requireContext());
        if (allowed) {
            Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            imageLauncher.launch(gallery);
        }
    }

    public void addToFirst(Datum datum) {
        if (recyclerViewAdapter != null) {
            recyclerViewAdapter.addToFirst(datum);
        }
    }

    @OnClick(R.id.fab)
    public void addpost() {
        Intent intent = new Intent(context, AddPostActivity.class);
        startActivityForResult(intent, 11);
    }

    @Override
    public void deleteComment(String id, int index) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userdata.getId());
        jsonObject.addProperty("id", id);
        if (Utilities.checkNetworkConnection(getContext())) {
            reactViewModel.deleteCommentOrReply(userdata.getAuthenticationCode(), Utilities.getLang(getContext()), jsonObject);
        } else {
            Toast.makeText(context, R.string.no_connection, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void deletePost(Datum datum, int position) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userdata.getId());
        jsonObject.addProperty("id", datum.getId());
        deletePost(jsonObject, datum, position);
    }

    @Override
    public void deleteReply(String id, int index) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userdata.getId());
        jsonObject.addProperty("id", id);
        if (Utilities.checkNetworkConnection(getContext())) {
            reactViewModel.deleteCommentOrReply(userdata.getAuthenticationCode(), Utilities.getLang(getContext()), jsonObject);
        } else {
            Toast.makeText(context, R.string.no_connection, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void editComment(int index, String id, String commentText) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);
        jsonObject.addProperty("user_id", userdata.getId());
        jsonObject.addProperty("description", commentText);
        if (Utilities.checkNetworkConnection(context)) {
            reactViewModel.editComment(userdata.getAuthenticationCode(), Utilities.getLang(context), jsonObject);
        } else {
            Toast.makeText(context, R.string.no_connection, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void editePost(int index, Datum datum, boolean isPost) {
        if (isPost) {
            Intent intent = new Intent(context, ShareActivity.class);
            intent.putExtra("media_object", datum);
            intent.putExtra("isPost", true);
            intent.putExtra("edit", true);
            intent.putExtra("index", index);
            startActivityForResult(intent, 11);
        } else {
            Intent intent = new Intent(context, AddPostActivity.class);
            intent.putExtra("editePost", datum);
            intent.putExtra("index", index);
            if (datum.getServiceId() != null) {
                intent.putExtra("isService", true);
                intent.putExtra("price", datum.getPrice());
            }
            startActivityForResult(intent, 11);
        }
    }

    public JsonObject getAddCommentJson(String userId, String ownerNodeId, String comment, String postId, String type
    ) {
        JsonObject json = new JsonObject();
        json.addProperty("user_id", userId);
        json.addProperty("post_id", postId);
        json.addProperty("description", comment);
        // The image field is sent only when an upload has finished and left a server file name.
        if (imageName != null && !imageName.equals("")) {
            json.addProperty("image", imageName);
        }
        json.addProperty("type", type);
        json.addProperty("owner_node_id", ownerNodeId);
        return json;
    }

    public JsonObject getAddCommentNotification(String userId, String parent, String ownerNodeId, String commentId) {
        JsonObject json = new JsonObject();
        json.addProperty("user_id", userId);
        json.addProperty("sub_url", commentId);
        json.addProperty("post_id", parent);
        json.addProperty("notificationType", "addComment");
        json.addProperty("owner_node_id", ownerNodeId);
        return json;
    }

    /**
     * Builds the feed request from the current offset, location and privacy. The cursor date is
     * added only when one is known, so the first page of a feed is fetched without it.
     */
    public JsonObject getJsonObject() {
        JsonObject json = new JsonObject();
        json.addProperty("user_id", userdata.getId());
        json.addProperty("lat", locationModel.getLat());
        json.addProperty("lon", locationModel.getLan());
        json.addProperty("start", start);
        json.addProperty("limit", 10);
        json.addProperty("post_privacy", postPrivacy);
        // An empty string is the "no cursor yet" marker. Refresh, homeType and worldType reset it
        // to this value together with start = 0.
        if (!lastPublishDate.equals("")) {
            json.addProperty("last_date_publish", lastPublishDate);
        }
        return json;
    }

    public JsonObject getLikeDislikeCommentJson(Datum datum, String type) {
        JsonObject json = new JsonObject();
        json.addProperty("user_id", userdata.getId());
        json.addProperty("node_id", datum.getId());
        json.addProperty("owner_node_id", datum.getUserId());
        json.addProperty("type", type);
        json.addProperty("is_on", "post");
        return json;
    }

    public JsonObject getLikeDislikeNotificationJson(String postId, String userId, String type) {
        JsonObject json = new JsonObject();
        json.addProperty("user_id", userdata.getId());
        json.addProperty("post_id", postId);
        json.addProperty("owner_node_id", userId);
        json.addProperty("notificationType", type);
        return json;
    }

    @Override
    public void getPostDetails(String postId, boolean shared, int position) {
        communicator.showPostDetails(postId, position);
    }

    public void getPosts(JsonObject json) {
        if (Utilities.checkNetworkConnection(getContext())) {
            viewModel.getPosts(userdata.getAuthenticationCode(), Utilities.getLang(context), json);
        } else {
            Toast.makeText(context, R.string.no_connection, Toast.LENGTH_LONG).show();
            if (progressbarCenter.getVisibility() == View.VISIBLE) {
                progressbarCenter.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void goToProfile(String userId) {
        communicator.goToProfile(userId);
    }

    /**
     * Video and voice items open the player with a single URL built from the file name. All other
     * types open the image gallery with the whole list and the tapped index.
     */
    public void handleSlider(List<Image> imageList, int position) {
        Intent mIntent2;
        if (imageList.get(position).getType().equals("video") || imageList.get(position).getType().equals("voice")) {
            mIntent2 = new Intent(context, PlayerActivity.class);
            mIntent2.putExtra("type", imageList.get(position).getType());
            mIntent2.putExtra("video_url", "https://media.example/api/uploads/posts/" + imageList.get(position).getImage());
            mIntent2.putExtra("video_name", imageList.get(position).getImage());
        } else {
            mIntent2 = new Intent(getContext(), ShowImagesActivity.class);
            Bundle mBundle2 = new Bundle();
            // This cast requires the adapter to pass an ArrayList; any other List type throws
            // ClassCastException here.
            ArrayList<Image> userFiles2 = (ArrayList<Image>) imageList;
            mBundle2.putParcelableArrayList("images", userFiles2);
            mBundle2.putInt("index", position);
            mIntent2.putExtras(mBundle2);
        }
        startActivity(mIntent2);
    }

    /**
     * Switches to the "private" feed. The paging state is reset the same way as in Refresh, so the
     * old cursor is never sent for the new feed.
     */
    @OnClick(R.id.homeType)
    public void homeType() {
        System.out.print("OnClick homeType");
        recyclerView.smoothScrollToPosition(0);
        progressbarCenter.setVisibility(View.VISIBLE);
        if (recyclerViewAdapter != null) {
            recyclerViewAdapter.clearData();
        }
        // homeContractor is only set in showPostsTypeHint, so this click handler depends on that
        // method having run first.
        homeContractor.changeHomeIcon(0);
        postPrivacy = "private";
        start = 0;
        loading = true;
        lastPublishDate = "";
        postTypeLyt.setVisibility(View.GONE);
        postTypeVisible = false;
        getPosts(getJsonObject());

    }

    @Override
    public void navigateToPromotion(String promotionId) {
        communicator.navigateToPromotion(promotionId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 11 covers both the add and edit screens. An "edit" extra that is present and
        // false means a new post, so it goes to the top. Anything else updates the item at
        // "index", which defaults to -1.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 11) {
                Datum post = data.getParcelableExtra("addedpost");
                if (data.hasExtra("edit") && !data.getBooleanExtra("edit", false)) {
                    try {
                        recyclerViewAdapter.addToFirst(post);
                        recyclerView.smoothScrollToPosition(0);
                    } catch (Exception e) {
                        getPosts(getJsonObject());
                    }
                } else {
                    recyclerViewAdapter.updateItem(data.getIntExtra("index", -1), post);
                }
            } else if (requestCode == 4000) {
                photoCommentUri = data.getData();
                uploadImage();
                recyclerViewAdapter.addPhotoComment(postIdOfPhotoComment, postPositionOfPhotoComment, photoCommentUri);
            }
        }
    }

    /**
     * The context is cached on attach and replaced in onViewCreated. onDetach resets it to null,
     * so later calls must not use it after detach.
     */
    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_posts, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        context = view.getContext();
        if (context == null) {
            context = getActivity();
        }
        searchIcon = view.findViewById(R.id.searchIcon);
        notificationsNum = view.findViewById(R.id.notificationsNum);
        msgsNum = view.findViewById(R.id.msgNum);
        messagesView = view.findViewById(R.id.messages_view);
        notificationView = view.findViewById(R.id.notification_view);
        linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        postTypeLyt = view.findViewById(R.id.post_type_lyt);
        fragmentManager = getParentFragmentManager();
        userdata = UserData.RetrieveUserData(context);
        locationModel = UserLocation.RetriveUserData(context);
        // DEFAULT_TYPE opens the private feed; any other type opens the public feed.
        if (type == DEFAULT_TYPE) {
            postPrivacy = "private";
        } else {
            postPrivacy = "public";
        }
        SwipeRefreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.colorPrimaryDark));
        SwipeRefreshLayout.setOnRefreshListener(refreshListener);
        // If no location is cached, fixed fallback coordinates are used so the feed request always
        // carries a lat/lon.
        if (locationModel == null) {
            locationModel = new LocationModel(30.0444, 31.2357);
        }
        // Order matters: listeners and the adapter setup come before the observers, and the
        // observers are registered before any request is made, so no response is missed.
        actions();
        setup_RecyclerView();
        observeData();
        getPosts(getJsonObject());
        setNotificationsAndMessagesCount();
        getHomeHeaderInfo();
        // Registered here for photo comments. It mirrors the 4000 branch of onActivityResult,
        // because this launcher has no request code.
        imageLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // here, no request code
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        photoCommentUri = result.getData().getData();
                        uploadImage();
                        recyclerViewAdapter.addPhotoComment(postIdOfPhotoComment, postPositionOfPhotoComment, photoCommentUri);
                    }
                });
    }

    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    /**
     * A new adapter replaces the old one on every first page. Per-item state in the previous
     * adapter is therefore dropped.
     */
    public void setData(List<Datum> data) {
        recyclerViewAdapter = new PostsAdapter(UserData.RetrieveUserData(context), data, this, details_communicator);
        recyclerView.setAdapter(recyclerViewAdapter);
        SwipeRefreshLayout.setRefreshing(false);
        recyclerView.setVisibility(View.VISIBLE);
        progressbar.setVisibility(View.GONE);
    }

    public void setup_RecyclerView() {
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                int lastPostion = HomePostsFragment.this.linearLayoutManager.findLastVisibleItemPosition();
                if (dy > 0) {
                    int totalItemCount = linearLayoutManager.getItemCount();
                    int visibleItemCount = HomePostsFragment.this.linearLayoutManager.getChildCount();
                    int dyInt = linearLayoutManager.findFirstVisibleItemPosition();
                    if (loading) {
                        // Paging rule: when the first visible position plus the number of visible
                        // children reaches the item count, the last item is on screen. The flag is
                        // cleared before the request so further scroll events cannot send
                        // duplicate requests for the same page.
                        if ((visibleItemCount + dyInt >= totalItemCount)) {
                            loading = false;
                            // When there is no connection, nothing is requested, but loading stays
                            // false. Paging then resumes only after a Refresh or a feed switch.
                            if (Utilities.checkNetworkConnection(getFragmentContext(HomePostsFragment.this))) {
                                progressbar.setVisibility(View.VISIBLE);
                                // The offset moves by 10 to match the "limit" sent in
                                // getJsonObject. For example, the third page is requested with
                                // start = 20.
                                start += 10;
                                getPosts(getJsonObject());
                            }
                        }
                    }
                    // Once the user scrolls down past position 1, the suggestions and info header
                    // are hidden. They come back only on an upward scroll that leaves position 1
                    // as the last visible item.
                    if (lastPostion > 1) {
                        suggestions.setVisibility(View.GONE);
                        infoBlock.setVisibility(View.GONE);
                    }
                } else if (lastPostion == 1) {
                    suggestions.setVisibility(View.VISIBLE);
                    infoBlock.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void sharePost(Datum datum) {
        communicator.sharePost(datum);
    }

    @Override
    public void showPostDetails(Datum datum) {
        if (communicator != null) {
            communicator.showPostDetails(datum, 0);
        }
    }

    /**
     * Toggles the feed-type chooser. If other fragments are stacked above, it pops back to the
     * base entry instead. If the user has scrolled far down, it scrolls to the top rather than
     * opening the chooser.
     */
    public void showPostsTypeHint(HomeContractor homeContractor) {
        Log.d(TAG, "showPostsTypeHint: " + backStack);
        if (postTypeVisible) {
            postTypeVisible = false;
            postTypeLyt.setVisibility(View.GONE);
        } else {
            // backStack is kept in sync by the listener registered in actions(). A value of 1 is
            // treated as "this screen is on top". The loop pops backStack - 1 entries.
            if (backStack != 1) {
                for (int i = 1; i < backStack; i++) {
                    fragmentManager.popBackStack();
                }
            } else {
                Log.d(TAG, "showPostsTypeHint: last " + linearLayoutManager.findLastVisibleItemPosition());
                // The chooser opens only while one of the first four positions is still the last
                // visible one.
                if (linearLayoutManager.findLastVisibleItemPosition() < 4) {
                    postTypeVisible = true;
                    postTypeLyt.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.scrollToPosition(0);
                }
            }
        }
        this.homeContractor = homeContractor;
    }

    @Override
    public void showSharedPostDetails(Datum datum) {
        communicator.showPostDetails(datum.getSharingPost().getId(), 0);
    }

    @OnClick(R.id.suggestions)
    public void suggestions() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        Fragment TabsFragmentSuggestions = new TabsFragmentSuggestions(communicator, true);
        transaction.add(R.id.containerFrame, TabsFragmentSuggestions);
        transaction.addToBackStack(TabsFragmentSuggestions.getTag());
        transaction.commit();
    }

    /**
     * Compresses the picked image before uploading. If compression fails, the original file is
     * sent. The multipart part name "file" is what the upload call receives.
     */
    public void uploadImage() {
        if (Utilities.checkNetworkConnection(requireContext())) {
            URIPathHelper uriPathHelper = new URIPathHelper(requireContext());
            File image = new File(uriPathHelper.getPath(photoCommentUri));
            File compressedImage = null;
            try {
                compressedImage = new Compressor(requireActivity()).compressToFile(image);
            } catch (IOException e) {
                e.printStackTrace();
            }
            MultipartBody.Part body = null;

            // A null result means compression threw an IOException, so the original file is used.
            if (compressedImage == null) {
                RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), image);
                body = MultipartBody.Part.createFormData("file", image.getName(), reqFile);
            } else {
                RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), compressedImage);
                body = MultipartBody.Part.createFormData("file", compressedImage.getName(), reqFile);
            }
            reactViewModel.uploadImage(body);
        } else {
            // With no connection, the spinner shown by addPhotoComment is hidden here, because no
            // upload response will arrive to hide it.
            progressbarCenter.setVisibility(View.GONE);
            Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Switches to the "public" feed, with the same reset rules as homeType.
     */
    @OnClick(R.id.worldType)
    public void worldType() {
        System.out.print("OnClick worldType");
        recyclerView.smoothScrollToPosition(0);
        progressbarCenter.setVisibility(View.VISIBLE);
        if (recyclerViewAdapter != null) {
            recyclerViewAdapter.clearData();
        }
        homeContractor.changeHomeIcon(1);
        postPrivacy = "public";
        start = 0;
        loading = true;
        lastPublishDate = "";
        postTypeLyt.setVisibility(View.GONE);
        postTypeVisible = false;
        getPosts(getJsonObject());
    }

    /**
     * An empty image list is ignored so handleSlider never reads a missing position.
     */
    @Override
    public void zoom_image(List<Image> imageList, int position) {
        if (imageList.size() > 0) {
            handleSlider(imageList, position);
        }
    }

    /**
     * The row index is stored until the server confirms the delete. Only one delete can be pending
     * at a time.
     */
    public void deletePost(JsonObject json, Datum datum, int index) {
        if (Utilities.checkNetworkConnection(getContext())) {
            deletePostIndex = index;
            reactViewModel.deletePost(userdata.getAuthenticationCode(), Utilities.getLang(context), json);
        } else {
            Toast.makeText(context, R.string.no_connection, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * No-argument constructor for the framework. Fragments created this way have a null
     * communicator, and type is left at 0, the private feed.
     */
    public HomePostsFragment() {
    }

    @Override
    public void followUser(String id) {
    }

    public static LinearLayoutManager getLinearLayoutManager(HomePostsFragment homePostsFragment) {
        return homePostsFragment.linearLayoutManager;
    }

    /**
     * These static accessors expose paging state, such as the loading flag, the offset and the
     * context, to code outside this class.
     */
    public static boolean isLoading(HomePostsFragment homePostsFragment) {
        return homePostsFragment.loading;
    }

    public static boolean setLoading(HomePostsFragment homePostsFragment, boolean loading) {
        homePostsFragment.loading = loading;
        return loading;
    }

    public static Context getFragmentContext(HomePostsFragment homePostsFragment) {
        return homePostsFragment.context;
    }

    public static int getStart(HomePostsFragment homePostsFragment) {
        return homePostsFragment.start;
    }

    public static int setStart(HomePostsFragment homePostsFragment, int start) {
        homePostsFragment.start = start;
        return start;
    }

    public interface Communicator {
        void goToProfile(String id);

        void showPostDetails(Datum datum, int notificationType);

        void showPostDetails(String postId, int notificationType);

        void sharePost(Datum datum);

        void reportMemberLis(String profileId, String reportedId, String postContent);

        void getSuggestedUser();

        void navigateToPromotion(String postId);
    }
}
