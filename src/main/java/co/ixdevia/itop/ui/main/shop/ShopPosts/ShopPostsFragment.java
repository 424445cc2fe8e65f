/*
 * Shows the posts of one shop service as a paged list under a header of the service's image, name
 * and description, and lets the user react to, comment on, edit, share and delete posts.
 * onViewCreated runs a fixed order: views, header, listeners, layout direction, LiveData
 * observers, first load, then the notification and message count request. Each load builds its
 * request from shared fields (start offset, last-id cursor, sort, distance, search key and cached
 * location), and the ShopViewModel observer either replaces the list or appends a page. Reactions
 * go through ReactViewModel, with their target parked in fields until the matching success or
 * error observer clears it.
 */
package co.ixdevia.itop.ui.main.shop.ShopPosts;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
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

import app.listeners.ShopPostsBackListener;
import app.listeners.NotificationsOpenListener;
import app.listeners.ChatsOpenListener;
import app.listeners.SortClickListener;
import app.listeners.UploadImageErrorObserver;
import app.listeners.DialogDismissListener;
import app.listeners.ShopPostsKeyListener;
import app.listeners.DialogDismissAltListener;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Local.LocationCached.LocationModel;
import co.ixdevia.itop.data.Local.LocationCached.UserLocation;
import co.ixdevia.itop.data.Local.UserCached.UserData;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.data.Remote.Models.Posts.Comment;
import co.ixdevia.itop.data.Remote.Models.Posts.Datum;
import co.ixdevia.itop.data.Remote.Models.Posts.Image;
import co.ixdevia.itop.data.Remote.Models.ServicesFields.ServiceField;
import co.ixdevia.itop.ui.addPost.AddPostActivity;
import co.ixdevia.itop.ui.imagePlayer.ShowImagesActivity;
import co.ixdevia.itop.ui.main.PostsAdapter;
import co.ixdevia.itop.ui.main.ReactViewModel;
import co.ixdevia.itop.ui.main.home.HomePostsFragment;
import co.ixdevia.itop.ui.notifications.NotificationsAdapter;
import co.ixdevia.itop.ui.postDetails.post_details;
import co.ixdevia.itop.ui.promotion.PromotionDetails;
import co.ixdevia.itop.ui.share.ShareActivity;
import co.ixdevia.itop.ui.videoPlayer.PlayerActivity;
import co.ixdevia.itop.utilities.GalleryUtils;
import co.ixdevia.itop.utilities.LocalizationHelper;
import co.ixdevia.itop.utilities.LocationHelper;
import co.ixdevia.itop.utilities.URIPathHelper;
import co.ixdevia.itop.utilities.Utilities;

import com.bumptech.glide.Glide;
import com.ferfalk.simplesearchview.SimpleSearchView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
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

/**
 * Receives the adapter's callbacks for reacting, commenting, deleting, editing and opening posts,
 * and turns each one into a ReactViewModel request, an activity start or a fragment transaction on
 * the parent manager.
 */
public class ShopPostsFragment extends Fragment implements PostsAdapter.Communication, PopupMenu.OnMenuItemClickListener
        , NotificationsAdapter.Communication {
    /**
     * Passed as the third post_details argument when a post is opened directly from the list,
     * rather than through getPostDetails, which passes the caller's value.
     */
    public static final int ZERO = 0;
    private static final String TAG = "ShopPostsFragment";

    /*--------------------------------------------------------------------------------------------*/
    /*---------------------------------------- views ---------------------------------------------*/
    /*--------------------------------------------------------------------------------------------*/
    @BindView(R.id.progressbar)
    public ProgressBar progressbar;
    @BindView(R.id.add_post_lyt)
    public View add_post_lyt;
    @BindView(R.id.user_name)
    public TextView user_name;
    @BindView(R.id.img_user)
    public ImageView img_user;
    @BindView(R.id.img_user2)
    public ImageView img_user2;
    @BindView(R.id.brief)
    public TextView brief;
    @BindView(R.id.nested_lyt)
    public NestedScrollView nested_lyt;
    @BindView(R.id.shop_posts_recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.progressbarCenter)
    public ProgressBar progressbarCenter;
    @BindView(R.id.nodatatoshow)
    public View nodatatoshow;
    /**
     * Created once in initScreen and attached again by every setup_RecyclerView call, so one
     * layout manager serves the list through every reload.
     */
    private LinearLayoutManager linearLayoutManager;
    private ReactViewModel reactViewModel;
    private RelativeLayout messagesView, notificationView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ImageButton distanceIcon, sortIcon, addPic;
    private Button addPost;
    private ImageView searchIcon;
    private TextView msgsNum, notificationsNum;
    private Data userData;
    private LocationManager locationManager;
    private ShopViewModel viewModel;
    private PostsAdapter recyclerViewAdapter;
    private Communicator communicatorGoToProfile;
    private post_details.Communicator details_communicator;
    private FragmentManager fragmentManager;
    private FragmentManager.OnBackStackChangedListener backStackListener;
    /**
     * Offset sent as "start". It is 0 for the first page and grows by 7, the page size in
     * getJsonObject, each time the list is scrolled to its bottom. The posts observer reads it to
     * choose between replacing and appending.
     */
    private int start = 0;
    /**
     * Empty until a sort is saved; otherwise "closest" or "mostRecent" from the sort dialog. An
     * empty value keeps the "sort" key out of the request.
     */
    private String sort = "";
    /**
     * Holds "5", "15", "30", "50" or "100" from the distance dialog, or "" when nothing has been
     * saved, in which case no "distance" key is sent.
     */
    private String distance = "";
    private String searchKey = "";
    /**
     * Id of the last post received, sent as last_pagination_node_id whenever it is not 0. Every
     * reset to the first page also sets it back to 0.
     */
    private int lastId = 0;
    private LocationModel locationModel;
    /**
     * Together with the next two fields, records which post a picked photo belongs to, between
     * addPhotoComment and the 4000 result in onActivityResult.
     */
    private String postIdOfPhotoComment = "";
    private int postPositionOfPhotoComment = -1;
    private Uri photoCommentUri;
    /**
     * Server-side name of the last uploaded comment image. getAddCommentJson sends it with the
     * next comment, and the add-comment observer clears it.
     */
    private String imageName = "";
    private String service_id;
    private HomePostsFragment.Communicator communicator;
    private ServiceField serviceField = null;
    /**
     * These three hold the post, owner and reaction type of the like or dislike in flight, so its
     * success observer can build the notification.
     */
    private String reactPostUserId = "";
    private String reactPostId = "";
    private String reactType = "";
    /**
     * These three keep the values given to addComment until the add-comment result or error
     * observer has used them and reset them to "".
     */
    private String userId = "";
    private String parent = "";
    private String ownerNodeIdString = "";
    /**
     * Adapter position of the post being deleted. It is -1 when no delete is pending.
     */
    private int deletePostIndex = -1;
    private SimpleSearchView searchView;
    private LocationListener locationListener;
    /**
     * Blocks the scroll listener from asking for another page while one is in flight. Both the
     * posts observer and the error observer reset it.
     */
    private boolean loadingMore = false;


    /**
     * The service id is copied out of the ServiceField here, so a null ServiceField throws at
     * construction; the whole object is also kept for the header in initScreen, and in the
     * arguments for when the framework recreates the fragment.
     */
    public ShopPostsFragment(Communicator communicatorGoToProfile, ServiceField service_id, post_details.Communicator details_communicator) {
        this.service_id = service_id.getId();
        this.serviceField = service_id;
        this.communicatorGoToProfile = communicatorGoToProfile;
        this.details_communicator = details_communicator;
        Bundle args = new Bundle();
        args.putParcelable("serviceField", service_id);
        setArguments(args);
    }


    /**
     * Must run after initViews, because every listener here is set on a view that initViews looks
     * up.
     */
    private void actions(View view) {
        // Does nothing while location is off. When location is on, GPS updates are restarted first
        // if Google Play Services are present, and the dialog opens either way.
        distanceIcon.setOnClickListener(v -> {
            LocationHelper locationHelper = new LocationHelper(requireContext(), locationManager);
            if (locationHelper.isLocationEnabled()) {
                if (checkGooglePlayServicesAvailable()) {
                    handleChangedLocation();
                }
                showDistanceDialog();
            }
        });
        sortIcon.setOnClickListener(new SortClickListener(this));
        // A pull resets paging and the search key and reloads. The spinner is switched off as soon
        // as the request is sent; it is not held until the answer comes back.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            start = 0;
            lastId = 0;
            searchKey = "";
            loadData();
            swipeRefreshLayout.setRefreshing(false);
        });
        // open the notification page
        notificationView.setOnClickListener(new NotificationsOpenListener(ShopPostsFragment.this));
        // open the chat page
        messagesView.setOnClickListener(new ChatsOpenListener(ShopPostsFragment.this));
        // Code 15 tells onActivityResult to put the returned post at the top of the list. The
        // add_post button below starts the same activity with the same extras.
        addPic.setOnClickListener(v ->
                startActivityForResult(new Intent(getActivity(), AddPostActivity.class)
                        .putExtra("isService", true)
                        .putExtra("service_id", service_id), 15));
        addPost.setOnClickListener(v ->
                startActivityForResult(new Intent(getActivity(), AddPostActivity.class)
                        .putExtra("isService", true)
                        .putExtra("service_id", service_id), 15));


        // search
        searchIcon.setOnClickListener(v -> {
            searchView.showSearch();
        });

        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                // A new search starts from the first page with no cursor.
                start = 0;
                lastId = 0;
                loadData();
                // The results stay in the list after the search box closes, because searchKey
                // keeps the submitted query.
                searchView.closeSearch();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Log.d("SimpleSearchView", "Text changed:" + newText);
                // Each keystroke updates searchKey, but a reload happens only from three
                // characters up. For example, "ab" is stored without a request, while "abc"
                // restarts from the first page. A shorter key still goes out with the next load
                // from any other trigger.
                searchKey = newText;
                if (newText.length() > 2) {
                    start = 0;
                    lastId = 0;
                    loadData();
                }
                return false;
            }

            @Override
            public boolean onQueryTextCleared() {
                Log.d("SimpleSearchView", "Text cleared");
                // Clearing the box only empties the key. The list keeps its current results until
                // the next load.
                searchKey = "";
                return false;
            }
        });

        // Holds the parent manager, which the back-stack listener watches and which the post
        // details and promotion transactions add into containerFrameShop.
        fragmentManager = getParentFragmentManager();

        // The view must be focusable and focused for its key listener to receive key events.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new ShopPostsKeyListener(ShopPostsFragment.this));
        // On any back-stack change that leaves a count other than 1, focus returns to this view
        // and the key listener becomes ShopPostsBackListener. A count of exactly 1 leaves the
        // current listener in place.
        backStackListener = () -> {
            Log.d("MAS", "onBackStackChanged: countt shop posts " + fragmentManager.getBackStackEntryCount());
            if (fragmentManager.getBackStackEntryCount() != 1) {
                Log.d("MAS", "onViewCreated: shop posts not 1 ");
                view.setFocusableInTouchMode(true);
                view.requestFocus();
                view.setOnKeyListener(new ShopPostsBackListener(ShopPostsFragment.this));
            }
        };
        // Registered once for each created view and removed in onDestroyView, so listeners do not
        // pile up on the parent manager.
        fragmentManager.addOnBackStackChangedListener(backStackListener);

    }

    /**
     * Returns true only for ConnectionResult.SUCCESS. Any other status is logged with its readable
     * error string and gives false.
     */
    private boolean checkGooglePlayServicesAvailable() {
        Log.d(TAG, "checkGooglePlayServicesAvailable: ");
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getActivity());
        if (status == ConnectionResult.SUCCESS) {
            // Google Play Services are available
            return true;
        } else {
            Log.e(TAG, "Google Play Services not available: " + GoogleApiAvailability.getInstance().getErrorString(status));
            return false;
        }
    }

    /**
     * Reads from the "distance_shop" preferences file that saveShopDistance writes. It gives ""
     * when nothing has been saved.
     */
    private String getSavedDistance() {
        SharedPreferences sharedPref = getActivity().getSharedPreferences("distance_shop", Context.MODE_PRIVATE);
        return sharedPref.getString("distance", "");
    }

    /**
     * Reads from the "sorting_shop" preferences file that saveShopSort writes. It gives "" when
     * nothing has been saved.
     */
    private String getSavedSort() {
        SharedPreferences sharedPref = getActivity().getSharedPreferences("sorting_shop", Context.MODE_PRIVATE);
        return sharedPref.getString("sort", "");
    }

    /**
     * Loads the saved sort and distance, the cached location and the signed-in user before the
     * first loadData, because getJsonObject and the adapter read all of them.
     */
    private void initScreen(View view) {
        locationManager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
        linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        sort = getSavedSort();
        distance = getSavedDistance();
        // Read once for each created view. Location updates write to the cache but do not replace
        // this field, so new coordinates reach requests only after the next initScreen.
        locationModel = UserLocation.RetriveUserData(requireContext());
        userData = UserData.RetrieveUserData(requireContext());
        // The service image is loaded only when a ServiceField and a non-empty image name are both
        // present; otherwise img_user keeps whatever the layout gives it.
        if (serviceField != null) {
            if (serviceField.getSerImage() != null && !serviceField.getSerImage().equals(""))
                Glide
                        .with(view)
                        .load("https://app.example/api/uploads/services/" + serviceField.getSerImage())
                        .placeholder(R.drawable.loader)
                        .error(R.drawable.thumb_not_available)
                        .into(img_user);
        }
        // user image
        Glide
                .with(view)
                .load("https://app.example/api/uploads/avatars/thumbs/" + userData.getAvatar())
                .placeholder(R.drawable.loader)
                .error(R.drawable.thumb_not_available)
                .into(img_user2);
        // user name
        user_name.setText(serviceField.getSerName());
        // user brief
        brief.setText(Html.fromHtml(serviceField.getSerDescription()));
    }

    /**
     * Looks up the views that are not bound through ButterKnife annotations in onCreateView.
     */
    private void initViews(View view) {
        distanceIcon = view.findViewById(R.id.distanceIcon);
        sortIcon = view.findViewById(R.id.sortIcon);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        // Bottom nav
        notificationsNum = view.findViewById(R.id.notificationsNum);
        msgsNum = view.findViewById(R.id.msgNum);
        messagesView = view.findViewById(R.id.messages_view);
        notificationView = view.findViewById(R.id.notification_view);
        // add pic
        addPost = view.findViewById(R.id.add_post);
        addPic = view.findViewById(R.id.add_pic);
        searchIcon = view.findViewById(R.id.searchIcon);
        searchView = view.findViewById(R.id.searchView);
    }

    /**
     * Both ViewModels are scoped to this fragment, and every observer is tied to the view
     * lifecycle, so observers are dropped with the view and added again for the next one.
     */
    private void observeData() {
        viewModel = new ViewModelProvider(this).get(ShopViewModel.class);
        reactViewModel = new ViewModelProvider(this).get(ReactViewModel.class);
        viewModel.liveData.observe(getViewLifecycleOwner(), postsModel -> {
            // Cleared for every outcome, including an empty page, so scrolling can ask for the
            // next page again.
            loadingMore = false;
            if (postsModel == null || postsModel.getData() == null) {
                // start == 0 means the first page, so the "no data" view is shown, over an empty
                // list, only when the first page comes back empty, not when a later page runs out.
                if (start == 0) {
                    setData(new ArrayList<>());
                    nodatatoshow.setVisibility(View.VISIBLE);
                    progressbar.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshing(false);
                }
                // For a later page that comes back empty, the loaded rows stay and only the bottom
                // progress bar is hidden. The adapter is still null if no page was ever shown, and
                // the exception that follows is caught and printed.
                progressbar.setVisibility(View.GONE);
                try {
                    recyclerViewAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A non-empty first page replaces the adapter. A later page is appended at offset
                // start.
                if (start == 0) {
                    if (postsModel.getData().size() > 0) {
                        setData(postsModel.getData());
                    }
                } else {
                    addDataToList(postsModel.getData());
                }
                // The cursor is the last post's id read as an int. For example, a page ending with
                // post "512" sets lastId to 512, which the next request sends as
                // last_pagination_node_id.
                lastId = Integer.parseInt(postsModel.getData().get(postsModel.getData().size() - 1).getId());
            }
        });
        // A failed load also frees the scroll guard and stops the spinner, then shows the server's
        // message.
        viewModel.error.observe(getViewLifecycleOwner(), s -> {
            loadingMore = false;
            swipeRefreshLayout.setRefreshing(false);
            Utilities.ShowToast(getActivity(), s);
        });
        // A notification goes out only when the server answers "add" and the post belongs to
        // someone else. The parked fields are cleared only in that branch; otherwise the next
        // LikeDislike overwrites them.
        reactViewModel.likeOrDislikeLiveData.observe(getViewLifecycleOwner(), status -> {
            if (status.getData().equals("add")) {
                if (!userData.getId().equals(reactPostUserId)) {
                    sendNotification(getLikeDislikeNotificationJson(reactPostId, reactPostUserId, reactType));
                    reactPostId = "";
                    reactPostUserId = "";
                    reactType = "";
                }
            }
        });
        // A failed reaction drops the parked target, so it cannot be reused for a later
        // notification.
        reactViewModel.errorLikeOrDislike.observe(getViewLifecycleOwner(), status -> {
            Log.d("MAS", "observeData like or dislike: err");
            reactPostId = "";
            reactPostUserId = "";
            reactType = "";
        });
        // Builds the new comment on the device from the server's answer plus the current user's
        // trusted flag, name and avatar. Its time is the local clock formatted with "kk", the 1 to
        // 24 hour.
        reactViewModel.addCommentLiveData.observe(getViewLifecycleOwner(), addCommentModel -> {
            // Cleared first, so the next comment does not send the same image again.
            imageName = "";
            try {
                Comment comment = new Comment(
                        addCommentModel.getData().getId(),
                        addCommentModel.getData().getUser_id(),
                        addCommentModel.getData().getDescription(),
                        addCommentModel.getData().getParent(),
                        addCommentModel.getData().getType(),
                        userData.getTrusted(),
                        new SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.getDefault()).format(new Date()),
                        userData.getUserName(),
                        userData.getAvatar(),
                        addCommentModel.getData().getImage());
                recyclerViewAdapter.addComment(comment);
                // No notification is sent when the two parked values are equal. The finally block
                // resets them whether or not building the comment throws.
                if (!userId.equals(ownerNodeIdString)) {
                    sendNotification(getAddCommentNotification(userId,
                            parent, ownerNodeIdString, addCommentModel.getData().getId()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                userId = "";
                ownerNodeIdString = "";
                parent = "";
            }
        });
        reactViewModel.errorAddComment.observe(getViewLifecycleOwner(), status -> {
            Log.d("MAS", "observeData add comment: err");
            userId = "";
            ownerNodeIdString = "";
            parent = "";
        });
        // Keeps the server's new file name for the next comment request and hides the center
        // progress bar shown by addPhotoComment.
        reactViewModel.uploadImageLiveData.observe(getViewLifecycleOwner(), uploadImageModel -> {
            imageName = uploadImageModel.getNewname();
            progressbarCenter.setVisibility(View.GONE);
        });
        reactViewModel.errorUploadImage.observe(getViewLifecycleOwner(), new UploadImageErrorObserver(ShopPostsFragment.this));
        // Removes the row stored by deletePost(Datum, int), then marks that no delete is pending.
        reactViewModel.deletePostLiveData.observe(getViewLifecycleOwner(), deletePostModel -> {
            recyclerViewAdapter.removePost(deletePostIndex);
            deletePostIndex = -1;
        });
        reactViewModel.errorDeletePost.observe(getViewLifecycleOwner(), status -> {
            Log.d("MAS", "observeData delete post: err");
            deletePostIndex = -1;
        });
    }

    /**
     * apply() updates the in-memory preferences at once and writes them to disk in the background,
     * so the next getSavedDistance already sees the value.
     */
    private void saveShopDistance(String distance) {
        SharedPreferences sharedPref = getActivity().getSharedPreferences("distance_shop", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("distance", distance).apply();
    }

    private void saveShopSort(String sort) {
        SharedPreferences sharedPref = getActivity().getSharedPreferences("sorting_shop", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("sort", sort).apply();
    }

    /**
     * Sends the notification only when a network connection is reported; otherwise a toast is
     * shown and the notification is dropped.
     */
    private void sendNotification(JsonObject notificationJson) {
        if (Utilities.checkNetworkConnection(getContext())) {
            reactViewModel.sendNotification(
                    userData.getAuthenticationCode(),
                    Utilities.getLang(requireContext()),
                    notificationJson
            );
        } else
            Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();
    }

    /**
     * Arabic gives a right-to-left layout, and every other language gives left-to-right.
     */
    private void setLayoutDirection(View view) {
        if (LocalizationHelper.getLanguage(requireActivity()).equals("ar"))
            ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_RTL);
        else
            ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_LTR);
    }

    /**
     * Asks ShopViewModel for the counts for the current user's id. When offline, only a toast is
     * shown.
     */
    private void setNotificationsAndMessagesCount() {
        if (Utilities.checkNetworkConnection(getContext())) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", userData.getId());
            viewModel.getNotificationsAndMessagesCount(userData.getAuthenticationCode(), Utilities.getLang(requireContext()), jsonObject);
        } else
            Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();
    }

    /**
     * Preselects the saved radius. An unknown value, or "" when nothing is saved, preselects the
     * 100-plus option.
     */
    private void showDistanceDialog() {
        closeKeyBoard();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = getLayoutInflater().inflate(R.layout.distance_dialog_layout, null);
        builder.setView(dialogView);
        RadioGroup rg = dialogView.findViewById(R.id.rg);
        RadioButton five = rg.findViewById(R.id.five);
        RadioButton fifteen = rg.findViewById(R.id.fifteen);
        RadioButton thirty = rg.findViewById(R.id.thirty);
        RadioButton fifty = rg.findViewById(R.id.fifty);
        RadioButton plusHundred = rg.findViewById(R.id.plus_hundred);
        switch (getSavedDistance()) {
            case "5":
                five.setChecked(true);
                break;
            case "15":
                fifteen.setChecked(true);
                break;
            case "30":
                thirty.setChecked(true);
                break;
            case "50":
                fifty.setChecked(true);
                break;
            default:
                plusHundred.setChecked(true);
                break;
        }
        builder.setNegativeButton(getResources().getString(R.string.cancel), DialogDismissAltListener.instance);
        builder.setPositiveButton(getResources().getString(R.string.accept),
                (dialog, which) -> {
                    // Every choice restarts paging from scratch: the cursor, offset and visible
                    // rows are cleared, the value is saved and the first page is loaded. For
                    // example, picking fifteen sets distance to "15", saves "15" and reloads with
                    // that radius.
                    lastId = 0;
                    switch (rg.getCheckedRadioButtonId()) {
                        case R.id.five:
                            distance = "5";
                            start = 0;
                            if (recyclerViewAdapter != null) recyclerViewAdapter.clearData();
                            saveShopDistance("5");
                            loadData();
                            break;
                        case R.id.fifteen:
                            distance = "15";
                            start = 0;
                            if (recyclerViewAdapter != null) recyclerViewAdapter.clearData();
                            saveShopDistance("15");
                            loadData();
                            break;
                        case R.id.thirty:
                            distance = "30";
                            start = 0;
                            if (recyclerViewAdapter != null) recyclerViewAdapter.clearData();
                            saveShopDistance("30");
                            loadData();
                            break;
                        case R.id.fifty:
                            distance = "50";
                            start = 0;
                            if (recyclerViewAdapter != null) recyclerViewAdapter.clearData();
                            saveShopDistance("50");
                            loadData();
                            break;
                        case R.id.plus_hundred:
                            distance = "100";
                            start = 0;
                            if (recyclerViewAdapter != null) recyclerViewAdapter.clearData();
                            saveShopDistance("100");
                            loadData();
                            break;
                    }
                    dialog.dismiss();
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /*--------------------------------------------------------------------------------------------*/
    /*-------------------------------------- communication ---------------------------------------*/
    /*--------------------------------------------------------------------------------------------*/
    @Override
    public void LikeDislike(Datum datum, String reactType) {
        // The target is parked before the request is sent, because the success observer needs it
        // to address the notification.
        if (Utilities.checkNetworkConnection(getContext())) {
            reactPostId = datum.getId();
            reactPostUserId = datum.getUserId();
            this.reactType = reactType;
            reactViewModel.likeOrDislike(userData.getAuthenticationCode(), Utilities.getLang(requireContext()), getLikeDislikeCommentJson(datum, reactType));
        } else
            Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();
    }

    @Override
    public void addComment(String postId, String nodeId, String commentDescription, String nodeType, String notificationType) {
        // The values are parked before the request is sent, because the result observer uses them
        // for the notification and then clears them.
        if (Utilities.checkNetworkConnection(getContext())) {
            this.userId = postId;
            this.ownerNodeIdString = nodeId;
            this.parent = nodeType;
            reactViewModel.addComment(userData.getAuthenticationCode(), Utilities.getLang(requireContext()), getAddCommentJson(postId, nodeId, commentDescription, nodeType, notificationType));
        } else
            Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();
    }

    /**
     * Appends at offset start. A null or empty page adds nothing, but the progress bar is still
     * hidden and the list shown.
     */
    public void addDataToList(List<Datum> moreData) {
        if (moreData != null && moreData.size() > 0) {
            recyclerViewAdapter.addDataToList(moreData, start);
        }
        progressbar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void addPhotoComment(String postId, int postPosition) {
        postIdOfPhotoComment = postId;
        postPositionOfPhotoComment = postPosition;
        // The center progress bar stays visible until the upload result or the upload error hides
        // it, or the pick is cancelled or not permitted.
        progressbarCenter.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (new GalleryUtils(requireActivity()).checkPermissions(false, 4000, requireContext())) {
                startActivityForResult(new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 4000);
            } else {
                progressbarCenter.setVisibility(View.GONE);
            }
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent,
                    getString(R.string.select_image)), 4000);
        }
    }

    @OnClick(R.id.backbtn)
    public void backbtn() {
        // Pops the top entry of the manager this fragment belongs to.
        getFragmentManager().popBackStack();
    }

    /**
     * Any failure is only logged. For example, getCurrentFocus() returns null when no view has
     * focus, and the NullPointerException that follows is caught here.
     */
    public void closeKeyBoard() {
        try {
            InputMethodManager view = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            view.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            Log.d(TAG, "closeKeyBoard: " + e.getLocalizedMessage());
        }

    }

    /**
     * Sends the first argument as "id" along with the current user's id, through the same
     * ViewModel call that deleteReply uses.
     */
    @Override
    public void deleteComment(String userId, int commentId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userData.getId());
        jsonObject.addProperty("id", userId);
        if (Utilities.checkNetworkConnection(getContext())) {
            reactViewModel.deleteCommentOrReply(userData.getAuthenticationCode(), Utilities.getLang(getContext()), jsonObject);
        } else
            Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();
    }

    @Override
    public void deletePost(Datum datum, int postId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userData.getId());
        jsonObject.addProperty("id", datum.getId());
        deletePostIndex = postId;
        deletePost(jsonObject, datum, postId);
    }

    @Override
    public void deleteReply(String userId, int replyId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userData.getId());
        jsonObject.addProperty("id", userId);
        if (Utilities.checkNetworkConnection(getContext()))
            reactViewModel.deleteCommentOrReply(userData.getAuthenticationCode(), Utilities.getLang(getContext()), jsonObject);
        else
            Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();
    }

    @Override
    public void editComment(int commentId, String userId, String description) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", userId);
        jsonObject.addProperty("user_id", userData.getId());
        jsonObject.addProperty("description", description);
        if (Utilities.checkNetworkConnection(getActivity()))
            reactViewModel.editComment(userData.getAuthenticationCode(), Utilities.getLang(requireContext()), jsonObject);
        else
            Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();
    }

    @Override
    public void editePost(int postPosition, Datum datum, boolean share) {
        if (share) {
            Intent intent = new Intent(getActivity(), ShareActivity.class);
            intent.putExtra("media_object", datum);
            intent.putExtra("isPost", true);
            intent.putExtra("edit", true);
            getActivity().startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), AddPostActivity.class);
            intent.putExtra("editePost", datum);
            intent.putExtra("index", postPosition);
            intent.putExtra("isService", true);
            intent.putExtra("price", datum.getPrice());
            startActivityForResult(intent, 11);
        }
    }

    /**
     * The "image" key is added only while imageName is non-null and non-empty, which is between a
     * finished upload and the next successful comment.
     */
    public JsonObject getAddCommentJson(String userId, String ownerNodeIdString, String commentDescription, String nodeId, String nodeType) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userId);
        jsonObject.addProperty("post_id", nodeId);
        jsonObject.addProperty("description", commentDescription);
        if (imageName != null)
            if (!imageName.equals(""))
                jsonObject.addProperty("image", this.imageName);
        jsonObject.addProperty("type", nodeType);
        jsonObject.addProperty("owner_node_id", ownerNodeIdString);
        return jsonObject;
    }

    public JsonObject getAddCommentNotification(String userId, String postId, String nodeId, String nodeType) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userId);
        jsonObject.addProperty("sub_url", nodeType);
        jsonObject.addProperty("post_id", postId);
        jsonObject.addProperty("notificationType", "addComment");
        jsonObject.addProperty("owner_node_id", nodeId);
        return jsonObject;
    }

    /**
     * The limit of 7 matches the step in the scroll listener. For example, the third page sends
     * start 14 with last_pagination_node_id set to the id of the last post received. Sort,
     * distance and search are added only when set. If locationModel is null, the exception is
     * caught and the request goes out without lat and lon.
     */
    public JsonObject getJsonObject() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userData.getId());
        Log.d(TAG, "getJsonObject: user id " + userData.getId());
        jsonObject.addProperty("start", start);
        jsonObject.addProperty("limit", 7);
        jsonObject.addProperty("service_id", service_id);
        Log.d(TAG, "getJsonObject: service id " + service_id);
        Log.d(TAG, "getJsonObject: " + lastId);
        if (lastId != 0)
            jsonObject.addProperty("last_pagination_node_id", lastId);
        if (!sort.isEmpty()) {
            jsonObject.addProperty("sort", sort);
        }
        if (!distance.isEmpty()) {
            jsonObject.addProperty("distance", distance);
        }
        if (!searchKey.equals("")) {
            jsonObject.addProperty("searchKey", searchKey);
        }
        try {
            jsonObject.addProperty("lat", locationModel.getLat());
            jsonObject.addProperty("lon", locationModel.getLan());
            Log.d(TAG, "getJsonObject: lat " + locationModel.getLat());
            Log.d(TAG, "getJsonObject: lon " + locationModel.getLan());
        } catch (Exception e) {
            Log.d(TAG, "getJsonObject: " + e.getLocalizedMessage());
        }
        return jsonObject;
    }

    /**
     * Marks the reaction as one on a post, with the post's author sent as owner_node_id.
     */
    public JsonObject getLikeDislikeCommentJson(Datum datum, String type) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userData.getId());
        jsonObject.addProperty("node_id", datum.getId());
        jsonObject.addProperty("owner_node_id", datum.getUserId());
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("is_on", "post");
        return jsonObject;
    }

    /**
     * The reaction type given by the caller becomes the notificationType, and the sender is the
     * current user.
     */
    public JsonObject getLikeDislikeNotificationJson(String comment, String ownerNodeId, String type) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userData.getId());
        jsonObject.addProperty("post_id", comment);
        jsonObject.addProperty("owner_node_id", ownerNodeId);
        jsonObject.addProperty("notificationType", type);
        return jsonObject;
    }

    @Override
    public void getPostDetails(String postId, boolean isSharing, int shared) {
        // Adds the details on top of the list inside containerFrameShop, on the back stack, so
        // going back shows the list again.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = new post_details(postId, communicatorGoToProfile, shared);
        transaction.add(R.id.containerFrameShop, fragment);
        transaction.addToBackStack(fragment.getTag());
        transaction.commit();
    }

    /**
     * When offline, only a toast is shown and no request is sent.
     */
    public void getPosts(JsonObject jsonObject) {
        if (Utilities.checkNetworkConnection(getContext())) {
            viewModel.getShopPosts(userData.getAuthenticationCode(), Utilities.getLang(getActivity()), jsonObject);
        } else
            Utilities.ShowToast(getActivity(), getString(R.string.no_connection));
    }

    @Override
    public void goToProfile(String userId) {
        communicatorGoToProfile.gotoProfile(userId);
    }

    /**
     * Removes any previous listener first, so repeated taps on the distance icon never leave two
     * listeners receiving updates.
     */
    public void handleChangedLocation() {
        if (locationListener != null) locationManager.removeUpdates(locationListener);
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(@NonNull Location location) {
                //Handle location update
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                // Use the updated latitude and longitude values as needed
                Log.e(TAG, "onLocationChanged: " + latitude + "," + longitude);
                // cache data
                LocationModel locationModel = new LocationModel();
                locationModel.setLat(latitude);
                locationModel.setLan(longitude);

                // Each fix is sent to the server as the current user's location through
                // ReactViewModel.
                updateUserLocation(location.getLatitude(),
                        location.getLongitude(), userData.getId(), userData.getAuthenticationCode(), Utilities.getLang(requireContext()));
                // getActivity() returns null once the fragment is detached, and the
                // NullPointerException that follows is caught here.
                try {
                    // cache
                    UserLocation.SaveUserData(getActivity().getApplicationContext(), locationModel);
                } catch (NullPointerException e) {
                    Log.d(TAG, "onLocationChanged: " + e.getLocalizedMessage());
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }

            @Override
            public void onProviderEnabled(@NonNull String provider) {

            }

            @Override
            public void onProviderDisabled(@NonNull String provider) {

            }
        };
        LocationHelper locationHelper = new LocationHelper(requireContext(), locationManager);
        if (locationHelper.checkLocationPermission()) {
            // Request location updates every 10 seconds
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10000L, 5.0F, locationListener);
        }
    }

    /**
     * Video and voice items open PlayerActivity with the item's URL and name. Any other type opens
     * ShowImagesActivity with the whole list and the selected index. The list must be an ArrayList
     * at runtime for the cast to Parcelable succeed.
     */
    public void handleSlider(List<Image> postImages, int selected) {
        Intent intent = null;
        if (postImages.get(selected).getType().equals("video") || postImages.get(selected).getType().equals("voice")) {
            intent = new Intent(getActivity(), PlayerActivity.class);
            intent.putExtra("type", postImages.get(selected).getType());
            intent.putExtra("video_url", "https://app.example/api/uploads/posts/" + postImages.get(selected).getImage());
            intent.putExtra("video_name", postImages.get(selected).getImage());
        } else {
            intent = new Intent(getContext(), ShowImagesActivity.class);
            Bundle args = new Bundle();
            args.putParcelableArrayList("images", (ArrayList<? extends Parcelable>) postImages);
            args.putInt("index", selected);
            intent.putExtras(args);
        }
        startActivity(intent);
    }

    /**
     * Sends a request for whatever state the fields hold. Callers that want the first page reset
     * start and lastId before calling it.
     */
    public void loadData() {
        swipeRefreshLayout.setRefreshing(true);
        setup_RecyclerView();
        getPosts(getJsonObject());
    }

    @Override
    public void navigateToPromotion(String id) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = new PromotionDetails(id);
        transaction.add(R.id.containerFrameShop, fragment);
        transaction.addToBackStack(fragment.getTag());
        transaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one that returns no data, hides the progress bar that
        // addPhotoComment showed.
        if (requestCode == 4000 && (resultCode != Activity.RESULT_OK || data == null))
            progressbarCenter.setVisibility(View.GONE);
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (requestCode == 15) {
                    // The new post goes to the top of the list.
                    Datum add_post = data.getParcelableExtra("addedpost");
                    recyclerViewAdapter.addToFirst(add_post);
                } else if (requestCode == 11) {
                    try {
                        // The index defaults to -1 when the extra is missing. Any exception from
                        // the adapter is caught and printed, so a bad result does not crash the
                        // screen.
                        recyclerViewAdapter.changeItem(data.getIntExtra("index", -1),
                                (Datum) data.getParcelableExtra("addedpost"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (requestCode == 4000) {
                    // The upload starts first, and the adapter then shows the local URI at once.
                    // The server file name arrives later through the upload observer.
                    photoCommentUri = data.getData();
                    uploadImage();
                    recyclerViewAdapter.addPhotoComment(postIdOfPhotoComment, postPositionOfPhotoComment, photoCommentUri);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_shop_posts, container, false);
        // Binds the @BindView fields and the @OnClick handler, which onViewCreated and later code
        // need to be non-null.
        ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    public void onDestroyView() {
        // Removed here because the listener holds the old view.
        fragmentManager.removeOnBackStackChangedListener(backStackListener);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Updates are stopped when the fragment itself is destroyed, not its view, so they
        // continue while the fragment sits on the back stack without a view.
        if (locationListener != null && locationManager != null)
            locationManager.removeUpdates(locationListener);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A recreated fragment takes its service from the arguments and the shop screen beside it
        // in the same manager as its communicators.
        if (serviceField == null && getArguments() != null) {
            serviceField = getArguments().getParcelable("serviceField");
            service_id = serviceField.getId();
        }
        // Takes the last fragment in the parent manager that implements Communicator, and casts it
        // to post_details.Communicator as well. That fragment must implement both interfaces, or
        // the cast throws.
        if (communicatorGoToProfile == null) {
            for (Fragment fragment : getParentFragmentManager().getFragments()) {
                if (fragment instanceof Communicator) {
                    communicatorGoToProfile = (Communicator) fragment;
                    details_communicator = (post_details.Communicator) fragment;
                }
            }
        }
        // initViews must come before actions, and initScreen before loadData, because later steps
        // read the fields that earlier ones set.
        initViews(view);
        initScreen(view);
        actions(view);
        setLayoutDirection(view);
        observeData();
        loadData();
        setNotificationsAndMessagesCount();
    }

    /**
     * Builds a new adapter each time, so every row shown before is replaced, and hides the no-data
     * view.
     */
    public void setData(List<Datum> serviceContent) {
        recyclerViewAdapter = new PostsAdapter(userData, serviceContent, this, details_communicator);
        recyclerView.setAdapter(recyclerViewAdapter);
        swipeRefreshLayout.setRefreshing(false);
        progressbar.setVisibility(View.GONE);
        nodatatoshow.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Nested scrolling is turned off because the list scrolls inside nested_lyt, whose scroll
     * listener drives paging. Each call replaces that listener.
     */
    public void setup_RecyclerView() {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        nested_lyt.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // on scroll change we are checking when users scroll as bottom.
            if (v.getChildAt(v.getChildCount() - 1) != null) {
                // The bottom is reached when scrollY is at least the content height minus the
                // viewport height, and only while scrolling down. For example, content 3000 px
                // high in a 1000 px viewport triggers at scrollY 2000 or more.
                if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())
                        && scrollY > oldScrollY && !loadingMore) {
                    Log.e("onLoadMore", "endlessRecyclerViewScrollListener: " + start);
                    progressbar.setVisibility(View.VISIBLE);
                    start += 7;
                    // The guard is set only when online, so an offline attempt does not block
                    // later ones. The offset has already moved on by then.
                    loadingMore = Utilities.checkNetworkConnection(getContext());
                    getPosts(getJsonObject());
                }
            }
        });
    }

    @Override
    public void sharePost(Datum datum) {
        details_communicator.sharePost(datum);
    }

    @Override
    public void showPostDetails(Datum pojo) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = new post_details(pojo.getId(), communicatorGoToProfile, ZERO);
        Bundle bundle = new Bundle();
        bundle.putParcelable("obj_parcelable", pojo);
        bundle.putBoolean("isSerializable", false);
        fragment.setArguments(bundle);
        transaction.add(R.id.containerFrameShop, fragment);
        transaction.addToBackStack(fragment.getTag());
        try {
            transaction.commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSharedPostDetails(Datum pojo) {
        // Opens the original post that this post shares, by that post's id.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = new post_details(pojo.getSharingPost().getId(), communicatorGoToProfile, ZERO);
        transaction.add(R.id.containerFrameShop, fragment);
        transaction.addToBackStack(fragment.getTag());
        try {
            transaction.commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * The most-watched option is hidden. A saved "mostRecent" preselects recent; anything else,
     * including "", preselects closest.
     */
    public void showSortDialog() {
        closeKeyBoard();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = getLayoutInflater().inflate(R.layout.closest_filter_alert_dialog_lyt, null);
        RadioGroup rg = dialogView.findViewById(R.id.rg1);
        RadioButton watched = rg.findViewById(R.id.most_watched);
        RadioButton closest = rg.findViewById(R.id.closest);
        RadioButton mostRecent = rg.findViewById(R.id.recent);
        watched.setVisibility(View.GONE);
        builder.setView(dialogView);
        if (getSavedSort().equals("mostRecent"))
            mostRecent.setChecked(true);
        else
            closest.setChecked(true);
        builder.setNegativeButton(getResources().getString(R.string.cancel), DialogDismissListener.instance);
        builder.setPositiveButton(getResources().getString(R.string.accept),
                (dialog, which) -> {
                    // Any checked id other than closest or recent still resets the offset and
                    // cursor, but no reload happens.
                    int SO = rg.getCheckedRadioButtonId();
                    // Changing the sort reloads from the first page with no cursor, whose answer
                    // replaces the list.
                    start = 0;
                    lastId = 0;
                    if (SO == R.id.closest) {
                        sort = "closest";
                        saveShopSort("closest");
                        loadData();
                    } else if (SO == R.id.recent) {
                        sort = "mostRecent";
                        saveShopSort("mostRecent");
                        loadData();
                    }
                    dialog.dismiss();
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Sends the coordinates and the given user id to the server with the given token and language.
     */
    public void updateUserLocation(double latitude, double longitude, String userIdd, String token, String lang) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userIdd);
        jsonObject.addProperty("lat", latitude);
        jsonObject.addProperty("lon", longitude);
        reactViewModel.updateUserLocation(token, lang, jsonObject);
    }

    public void uploadImage() {
        if (Utilities.checkNetworkConnection(requireContext())) {
            // path to original file
            URIPathHelper helper = new URIPathHelper(requireContext());
            File originalFile = new File(helper.getPath(photoCommentUri));

            File compressedImageFile = null;
            try {
                compressedImageFile = new Compressor(requireActivity()).compressToFile(originalFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
            MultipartBody.Part body;
            if (compressedImageFile == null) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), originalFile);
                body = MultipartBody.Part.createFormData("file", originalFile.getName(), requestFile);
            } else {
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), compressedImageFile);
                body = MultipartBody.Part.createFormData("file", compressedImageFile.getName(), requestFile);
            }
            reactViewModel.uploadImage(body);
        } else {
            progressbarCenter.setVisibility(View.GONE);
            Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void zoom_image(List<Image> postImages, int selected) {
        // Passed straight to handleSlider, which chooses between the player and the image viewer.
        handleSlider(postImages, selected);
    }

    /**
     * Sends the delete request with the given JSON when online; otherwise only a toast is shown.
     */
    public void deletePost(JsonObject jsonObject, Datum datum, int postId) {
        if (Utilities.checkNetworkConnection(getContext())) {
            reactViewModel.deletePost(userData.getAuthenticationCode(), Utilities.getLang(requireContext()), jsonObject);
        } else {
            Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void followUser(String id) {

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false reports the menu item as not handled.
        return false;
    }

    /**
     * Implemented by the screen that hosts this fragment. onViewCreated finds it among the parent
     * manager's fragments when no communicator was passed in.
     */
    public interface Communicator {
        void gotoProfile(String userId);

        void reportMemberLis(String node_id, String type, String reason);
    }

    /**
     * Fragments need a public no-argument constructor for the framework to recreate them; an
     * instance built this way takes its ServiceField and communicators in onViewCreated.
     */
    public ShopPostsFragment() {
    }

}
