/*
 * Shows a paged, vertically scrolling feed of video posts fetched through VideosViewModel, with
 * sort, distance and search filters folded into every request body. Shared request fields (start,
 * lastId, sort, distance, searchKey, loading) are reset or advanced by refresh, search, the filter
 * dialogs and scrolling, and each of these paths then calls loadData. The liveData observer either
 * rebuilds the list through setData when start equals defaultStart, or appends the page through
 * addDataToList. Playback is paused or started from visibility, back-stack and lifecycle changes,
 * while child screens are added on top of the feed. Photo comments go through a gallery pick, an
 * upload and an adapter update.
 */
package co.ixdevia.itop.ui.main.videos;

import android.annotation.SuppressLint;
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
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Local.LocationCached.LocationModel;
import co.ixdevia.itop.data.Local.LocationCached.UserLocation;
import co.ixdevia.itop.data.Local.UserCached.UserData;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.ui.addPost.AddPostActivity;
import co.ixdevia.itop.ui.chat.ChatsFragment;
import co.ixdevia.itop.ui.main.ReactViewModel;
import co.ixdevia.itop.ui.main.profile.ProfileFragment;
import co.ixdevia.itop.ui.main.videos.model.Datum;
import co.ixdevia.itop.ui.notifications.NotificationsAdapter;
import co.ixdevia.itop.ui.notifications.NotificationsFragment;
import co.ixdevia.itop.ui.postDetails.post_details;
import co.ixdevia.itop.ui.promotion.PromotionDetails;
import co.ixdevia.itop.ui.reportMemberList.report_membe_list_fragment;
import co.ixdevia.itop.ui.share.ShareActivity;
import co.ixdevia.itop.ui.videoPlayer.PlayerActivity;
import co.ixdevia.itop.utilities.GalleryUtils;
import co.ixdevia.itop.utilities.LocalizationHelper;
import co.ixdevia.itop.utilities.LocationHelper;
import co.ixdevia.itop.utilities.URIPathHelper;
import co.ixdevia.itop.utilities.Utilities;

import app.ui.videos.actions.AddPostClickListener;
import app.ui.videos.actions.SortClickListener;
import app.ui.videos.actions.VideoCountObserver;
import app.ui.videos.actions.VideoDialogCancelListener;
import app.ui.videos.actions.VideoDialogDismisser;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.ferfalk.simplesearchview.SimpleSearchView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.JsonObject;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for VideosContractor and as the callback target of the notification,
 * post-details and member-list screens, so those child fragments call back here to navigate or to
 * change the feed.
 */
public class CustomVideoFragment extends Fragment implements VideosContractor.view, NotificationsAdapter.Communication, post_details.Communicator, report_membe_list_fragment.Communicator {
    /**
     * Offset of the first page; when start equals this value, an incoming answer replaces the
     * whole list instead of being appended.
     */
    public static final int defaultStart = 0;
    private ImageButton sortIcon, distanceIcon;
    private ProgressBar progressBarCenter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ImageView searchIcon, backSearch, addPost;
    private SimpleSearchView searchView;
    /**
     * Filled from SharedPreferences in initFragment and changed by the sort dialog; an empty value
     * leaves the key out of the request.
     */
    private String sort = "";
    /**
     * Filled from SharedPreferences in initFragment and changed by the distance dialog; an empty
     * value leaves the key out of the request.
     */
    private String distance = "";
    private Data userdata;
    /**
     * Offset sent as "start". Each scroll-driven page adds 7, the same number sent as "limit".
     * Refresh, search and both filter dialogs set it back to zero.
     */
    private int start = defaultStart;
    /**
     * Gate for scroll paging: only while true can a scroll reaching the end request another page.
     */
    private boolean loading = true;
    private VideoPlayerRecyclerAdapter adapter;
    private LinearLayoutManager layoutManager;
    private VideoPlayerRecyclerView mRecyclerView;
    private Context context;
    private String searchKey = "";
    private RelativeLayout messagesView, notificationView;
    private TextView notificationsNum, msgsNum;
    /**
     * Last value passed to setUserVisibleHint; together with backStackEntryCount it decides
     * whether playback may start.
     */
    private boolean isVisible = true;
    /**
     * Kept up to date by the back-stack listener in actions; zero means no child screen is stacked
     * on the feed.
     */
    private int backStackEntryCount = 0;
    /**
     * Stays true until the first playVideo(false) after a list is built. Refresh and both filter
     * dialogs set it back so the rebuilt list starts playing again.
     */
    private boolean firstLook = true;
    private VideosViewModel viewModel;
    private ReactViewModel reactViewModel;
    private View noData;
    private FragmentManager fragmentManager;
    private LocationManager locationManager;
    private LocationListener locationListener;
    private LocationModel locationModel;
    /**
     * Id of the last item of the most recent page, parsed as an int. While it is nonzero it is
     * sent as last_pagination_node_id.
     */
    private int lastId = 0;
    /**
     * Copy of the last first page received while no search key was set; appended pages and search
     * results never enter it.
     */
    private List<Datum> data = new ArrayList<>();
    private static final String TAG = "CustomVideoFragment";
    /**
     * The three photo-comment fields carry state from pickImage to onActivityResult, then to
     * uploadImage and the upload observer. A position of -1 means no post has been chosen yet.
     */
    private Uri photoCommentUri;
    private String postIdOfPhotoComment = "";
    private int postPositionOfPhotoComment = -1;

    public CustomVideoFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching, since the fragment manager attaches the returned view to the
        // container.
        return inflater.inflate(R.layout.custom_video_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here: initFragment creates the view models that loadData uses, and
        // initViews must bind the views before actions sets listeners on them.
        setLayoutDirection(view);
        initFragment();
        initViews(view);
        actions(view);


    }

    @Override
    public void onAttach(@NonNull @NotNull Context context) {
        super.onAttach(context);
        // Kept so that later callbacks can build requests and strings; initFragment and initGlide
        // fall back to requireContext when it is null.
        this.context = context;

    }


    @Override
    public void onDestroyView() {
        // Releases the player and stops GPS updates before the view goes. locationManager is only
        // dereferenced when a listener exists, and handleChangedLocation creates a listener only
        // after initFragment has set the manager.
        if (mRecyclerView != null)
            mRecyclerView.releasePlayer();
        if (locationListener != null)
            locationManager.removeUpdates(locationListener);
        super.onDestroyView();
    }

    private void setLayoutDirection(View view) {
        // Right-to-left layout is chosen only when the stored language is exactly "ar"; any other
        // value gives left-to-right.
        if (LocalizationHelper.getLanguage(requireActivity()).equals("ar"))
            ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_RTL);
        else
            ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_LTR);

    }

    /**
     * Reads the saved filters, user and cached location, then registers the observers before
     * sending the first feed request and the unread-counts request.
     */
    private void initFragment() {
        if (context == null)
            context = requireContext();
        fragmentManager = getFragmentManager();
        layoutManager = new LinearLayoutManager(getActivity());
        locationManager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
        // With nothing stored, the sort falls back to "view" and the distance to "100".
        sort = getSavedSort();
        distance = getSavedDistance();
        userdata = UserData.RetrieveUserData(context);
        locationModel = UserLocation.RetriveUserData(context);
        observeData();
        loadData();
        setNotificationsAndMessagesCount();

    }

    /**
     * Every image the adapter loads shows the loader drawable while pending and
     * thumb_not_available on failure. The application context is used when the context field is
     * null.
     */
    private RequestManager initGlide() {
        RequestOptions options =
                new RequestOptions()
                        .placeholder(R.drawable.loader)
                        .error(R.drawable.thumb_not_available);
        if (context == null)
            return Glide.with(requireContext().getApplicationContext())
                    .setDefaultRequestOptions(options);
        else
            return Glide.with(context)
                    .setDefaultRequestOptions(options);
    }

    private void initViews(View view) {
        noData = view.findViewById(R.id.no_data_to_show);
        addPost = view.findViewById(R.id.addpost);
        progressBarCenter = view.findViewById(R.id.progressBarCneter);
        backSearch = view.findViewById(R.id.backSearchIcon);
        mRecyclerView = view.findViewById(R.id.custom_recycler_view);
        distanceIcon = view.findViewById(R.id.distanceIcon);
        sortIcon = view.findViewById(R.id.sortIcon);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        searchIcon = view.findViewById(R.id.searchIcon);
        searchView = view.findViewById(R.id.searchView);
        notificationsNum = view.findViewById(R.id.notificationsNum);
        msgsNum = view.findViewById(R.id.msgNum);
        messagesView = view.findViewById(R.id.messages_view_videos);
        notificationView = view.findViewById(R.id.notification_view_video);
    }

    /**
     * Wires every listener. mRecyclerView, layoutManager and fragmentManager must already be set,
     * because they are used here or inside the listeners.
     */
    private void actions(View rootView) {
        distanceIcon.setOnClickListener(view -> {
            // The distance dialog opens only when location is enabled. New GPS updates are
            // requested first only if Play services report SUCCESS, but the dialog appears in both
            // cases.
            if (new LocationHelper(requireContext(), locationManager).isLocationEnabled()) {
                if (checkGooglePlayServicesAvailable()) {
                    handleChangedLocation();
                }
                showDistanceDialog();
            }
        });
        sortIcon.setOnClickListener(new SortClickListener(this));
        // Pull-to-refresh resets start and lastId so the next answer goes through setData and
        // rebuilds the adapter. clearData sits inside try because the adapter is null until the
        // first non-empty page has arrived.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            start = defaultStart;
            lastId = 0;
            if (mRecyclerView != null)
                mRecyclerView.pauseVideo();
            try {
                adapter.clearData();
            } catch (Exception e) {
                e.printStackTrace();
            }
            layoutManager = new LinearLayoutManager(getActivity());
            mRecyclerView = rootView.findViewById(R.id.custom_recycler_view);
            // Makes playVideoAfter100Ms play the first item again once the refreshed list is
            // built.
            firstLook=true;
            loadData();
            // Redraws the emptied list while the new first page is still in flight.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

        });
        // Drives infinite scrolling; only downward scrolls (dy > 0) are checked.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    //check for scroll down
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    // Example: with 7 items loaded, 2 children on screen and the first visible at
                    // position 5, 2 + 5 = 7 >= 7, so the next page is requested.
                    int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                    Log.d(TAG, "onScrolled: before loading");
                    if (loading) {
                        Log.d(TAG, "onScrolled: loading");
                        // Fires once the last loaded row is on screen; loading is cleared first so
                        // more scroll events cannot ask for another page until the answer sets it
                        // back to true.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            loading = false;
                            // Advances by the same 7 sent as "limit", so the pages start at 0, 7,
                            // 14 and so on.
                            start = start + 7;
                            Log.d(TAG, "onScrolled: after");
                            loadData();
                            Log.d(TAG, "onScrolled: after");
                        }
                    }
                }
            }
        });

        // Child screens are added on top of the feed in containerFrameVid, not swapped in. They
        // are pushed to the back stack, which makes the back-stack listener below pause playback.
        notificationView.setOnClickListener(view -> {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment fragment = new NotificationsFragment(this);
            fragmentTransaction.add(R.id.containerFrameVid, fragment);
            fragmentTransaction.addToBackStack(fragment.getTag());
            fragmentTransaction.commit();
        });


        messagesView.setOnClickListener(view -> {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment fragment = new ChatsFragment();
            fragmentTransaction.add(R.id.containerFrameVid, fragment);
            fragmentTransaction.addToBackStack(fragment.getTag());
            fragmentTransaction.commit();
        });

        searchIcon.setOnClickListener(v -> {

            searchView.showSearch();


        });
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (mRecyclerView != null)
                    mRecyclerView.pauseVideo();
                searchIcon.setVisibility(View.GONE);
                backSearch.setVisibility(View.VISIBLE);
                searchKey = query;
                start = 0;
                lastId = 0;

                loadData();
                searchView.closeSearch();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Log.d("SimpleSearchView", "Text changed:" + newText);
                searchKey = newText;
                return false;
            }

            @Override
            public boolean onQueryTextCleared() {
                Log.d("SimpleSearchView", "Text cleared");
                searchKey = "";

                return false;
            }
        });
        // Leaves search mode: swaps the icons back, drops the key and reloads the first,
        // unfiltered page.
        backSearch.setOnClickListener(v -> {
            if (mRecyclerView != null)
                mRecyclerView.pauseVideo();
            searchIcon.setVisibility(View.VISIBLE);
            backSearch.setVisibility(View.GONE);
            searchKey = "";
            start = 0;
            lastId = 0;
            loadData();
            searchView.closeSearch();
        });
        // Playback resumes only when no child screen is stacked and the fragment is visible; any
        // other count pauses it.
        fragmentManager.addOnBackStackChangedListener(() -> {
            backStackEntryCount = fragmentManager.getBackStackEntryCount();
            if (backStackEntryCount == 0 && isVisible) {
                if (mRecyclerView != null)
                    mRecyclerView.startVideo();

            } else {
                if (mRecyclerView != null)
                    mRecyclerView.pauseVideo();

            }
        });
        addPost.setOnClickListener(new AddPostClickListener(this));

    }


    private boolean checkGooglePlayServicesAvailable() {
        // True only when Play services report SUCCESS; any other status, such as missing or
        // needing an update, gives false.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getActivity()) == ConnectionResult.SUCCESS;
    }

    /**
     * Read from the "distance" preferences file; the default "100" falls under the plus_hundred
     * option of the distance dialog.
     */
    private String getSavedDistance() {
        SharedPreferences sharedPref = getActivity().getSharedPreferences("distance", Context.MODE_PRIVATE);
        return sharedPref.getString("distance", "100");
    }

    /**
     * Read from the "sorting" preferences file; the default "view" is what the sort dialog shows
     * as most watched.
     */
    private String getSavedSort() {
        SharedPreferences sharedPref = getActivity().getSharedPreferences("sorting", Context.MODE_PRIVATE);
        return sharedPref.getString("sort", "view");
    }

    /**
     * Sends the body built by getJsonObject from the current fields. Without a network only a
     * toast is shown, and the paging fields stay as the caller left them.
     */
    private void loadData() {
        if (Utilities.checkNetworkConnection(requireContext())) {
            viewModel.getPosts(userdata.getAuthenticationCode(), Utilities.getLang(context), getJsonObject());
        } else {
            Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Requests unread counts with only user_id; the countLiveData observer handles the answer.
     */
    private void setNotificationsAndMessagesCount() {
        if (Utilities.checkNetworkConnection(getContext())) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", userdata.getId());
            viewModel.getNotificationsAndMessagesCount(userdata.getAuthenticationCode(), Utilities.getLang(context), jsonObject);
        } else {
            Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Example: with start 7, lastId 42, sort "view", distance "100", no search key and a cached
     * location, the body holds user_id, start 7, limit 7, last_pagination_node_id 42, sort,
     * distance, and lat and lon as strings.
     */
    public JsonObject getJsonObject() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userdata.getId());
        jsonObject.addProperty("start", start);
        jsonObject.addProperty("limit", 7);
        Log.d(TAG, "getJsonObject: " + lastId);
        // A lastId of zero marks a first page, so the cursor key is omitted.
        if (lastId != 0)
            jsonObject.addProperty("last_pagination_node_id", lastId);
        if (!sort.isEmpty())
            jsonObject.addProperty("sort", sort);
        if (!distance.isEmpty())
            jsonObject.addProperty("distance", distance);
        if (!searchKey.equals(""))
            jsonObject.addProperty("searchKey", searchKey);
        // String concatenation sends the coordinates as text. Any exception while reading the
        // cached location, such as a null model, is swallowed, and the request goes without lat
        // and lon.
        try {
                jsonObject.addProperty("lat", locationModel.getLat() + "");
                jsonObject.addProperty("lon", locationModel.getLan() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @SuppressLint("SetTextI18n")
    private void observeData() {
        // Both view models are scoped to this fragment. The observers below are tied to the view
        // lifecycle, so they stop delivering once the view is destroyed.
        viewModel= new ViewModelProvider(this).get(VideosViewModel.class);
        reactViewModel= new ViewModelProvider(this).get(ReactViewModel.class);
        viewModel.liveData.observe(getViewLifecycleOwner(), videos -> {
            // loading goes back to true once the answer is in, which allows the next scroll-driven
            // page.
            loading = true;
            // A null data field means nothing came back. At offset zero this shows the empty view;
            // for a later page it only reports the end of the list, which errorLoadingVideos does
            // not toast.
            if (videos.getData() != null) {
                noData.setVisibility(View.GONE);
                if (start == defaultStart)
                    setData(videos.getData());
                else {
                    addDataToList(videos.getData());
                }
            } else {
                if (start != 0)
                    errorLoadingVideos(context.getString(R.string.no_more_data));
                else {
                    noData.setVisibility(View.VISIBLE);
                    errorLoadingVideos(context.getString(R.string.nodatatoshow));
                }
            }
        });
        viewModel.error.observe(getViewLifecycleOwner(), error -> {
            Log.d("MAS", "observeData: err");
            // After an error, loading stays false, so scroll paging remains stopped until a later
            // successful answer sets it true again.
            loading = false;
                errorLoadingVideos(error);
            });
        viewModel.countLiveData.observe(getViewLifecycleOwner(), responseBody -> {
            try {
                // ResponseBody.string() consumes the body, so it is read once and parsed as a JSON
                // object.
                JSONObject jsonObject = new JSONObject(responseBody.string());
                // Each badge is hidden on "0", shows the number up to 99 and shows "+99" above
                // that. For example, 99 shows "99" and 150 shows "+99". A read or parse failure
                // hides both badges.
                if (jsonObject.getString("UnReadNotificationNum").equals("0"))
                    notificationsNum.setVisibility(View.GONE);
                else {
                    if (Integer.parseInt(jsonObject.getString("UnReadNotificationNum")) <= 99)
                        notificationsNum.setText(jsonObject.getString("UnReadNotificationNum"));
                    else
                        notificationsNum.setText("+99");
                    notificationsNum.setVisibility(View.VISIBLE);

                }
                if (jsonObject.getString("UnReadMessageNum").equals("0"))
                    msgsNum.setVisibility(View.GONE);
                else {
                    if (Integer.parseInt(jsonObject.getString("UnReadMessageNum")) <= 99)
                        msgsNum.setText(jsonObject.getString("UnReadMessageNum"));
                    else
                        msgsNum.setText("+99");
                    msgsNum.setVisibility(View.VISIBLE);
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
                msgsNum.setVisibility(View.GONE);
                notificationsNum.setVisibility(View.GONE);
            }
        });

        viewModel.countError.observe(getViewLifecycleOwner(), VideoCountObserver.INSTANCE);

        // On a successful upload, the spinner started by pickImage is hidden, and the server's new
        // file name is given to the adapter at the position saved by pickImage.
        reactViewModel.uploadImageLiveData.observe(getViewLifecycleOwner(), model -> {
            progressBarCenter.setVisibility(View.GONE);
            adapter.addImageName(postPositionOfPhotoComment,model.getNewname());
        });
        reactViewModel.errorUploadImage.observe(getViewLifecycleOwner(), error -> {
            Log.d("MAS", "observeData upload image: err");
            progressBarCenter.setVisibility(View.GONE);
        });
    }

    /**
     * Builds a fresh layout manager, decorator and adapter for a first page, then schedules
     * playback. An empty list only stops the spinner and toasts nodatatoshow.
     */
    @Override
    public void setData(List<Datum> data) {
        swipeRefreshLayout.setRefreshing(false);
        if (data.size() > 0) {
            if (searchKey.equals("")) {
                this.data.clear();
                this.data.addAll(data);
            }
            // Ids must be decimal integer strings; Integer.parseInt throws NumberFormatException
            // otherwise.
            lastId = Integer.parseInt(data.get(data.size() - 1).getId());


            // A separate list from this.data is handed to both the recycler and the adapter.
            ArrayList<Datum> newData = new ArrayList<>(data);
            layoutManager = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(layoutManager);

            VerticalSpacingItemDecorator itemDecorator = new VerticalSpacingItemDecorator(10);
            mRecyclerView.addItemDecoration(itemDecorator);


            mRecyclerView.setMediaObjects(newData);
            adapter = new VideoPlayerRecyclerAdapter(newData, initGlide(), getActivity(), userdata, this);
            mRecyclerView.setAdapter(adapter);

            playVideoAfter100Ms();
        } else {
            errorLoadingVideos(getString(R.string.nodatatoshow));
        }

    }

    /**
     * Appends a later page through the adapter, passing start as the offset. lastId moves only
     * when the page is non-empty.
     */
    @Override
    public void addDataToList(List<Datum> data) {
        swipeRefreshLayout.setRefreshing(false);
        adapter.addDataToList(data, start);
        if (!data.isEmpty())
            lastId = Integer.parseInt(data.get(data.size() - 1).getId());
    }

    /**
     * Always stops the refresh spinner; every message except no_more_data is shown as a toast.
     */
    @Override
    public void errorLoadingVideos(String error) {
        swipeRefreshLayout.setRefreshing(false);
        if (!error.equals(getString(R.string.no_more_data)))
            Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
    }


    @Override
    public void goToProfile(String publisherId) {
        navigateToProfile(publisherId);
    }


    @Override
    public void notifyPostDeleted(int postPos) {
        adapter.removePost(postPos);
    }


    /**
     * Waits 100 ms on the main looper before playing. Playback happens only when the fragment is
     * visible and the back-stack count is exactly 1, and only the first call after a rebuild plays
     * the first item.
     */
    private void playVideoAfter100Ms() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (isVisible && backStackEntryCount == 1) {
                if (firstLook) {
                    mRecyclerView.playVideo(false);
                    firstLook = false;
                }
                if (mRecyclerView != null)
                    mRecyclerView.startVideo();
            }
        }, 100);
    }


    @Override
    public void pauseVideo() {
        mRecyclerView.pauseVideo();
    }


    /**
     * Called by a host that pages between fragments. Hiding pauses playback. Showing with a
     * back-stack count of 1 plays the first item on the first showing, or redraws the adapter on
     * later showings, then starts playback.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;

        if (!isVisible) {
            if (mRecyclerView != null)
                mRecyclerView.pauseVideo();
        } else {
            if (backStackEntryCount == 1) {
                if (firstLook) {
                    mRecyclerView.playVideo(false);
                    firstLook = false;
                } else {
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                }
                if (mRecyclerView != null)
                    mRecyclerView.startVideo();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts playback only when the fragment is visible and no child screen is stacked; the
        // count must be zero here.
        if (mRecyclerView != null && isVisible && backStackEntryCount == 0)
            mRecyclerView.startVideo();
    }

    @Override
    public void onPause() {
        // Pauses before the superclass call so no video keeps playing while the fragment pauses.
        if (mRecyclerView != null)
            mRecyclerView.pauseVideo();
        super.onPause();
    }


    @Override
    public void getlikes(String postId) {
        reportMemberList(postId, "like", "post");
    }

    @Override
    public void getTops(String postId) {
        reportMemberList(postId, "top", "post");
    }

    @Override
    public void show_profile(String user_id) {
        navigateToProfile(user_id);
    }

    @Override
    public void followUser(String followedId) {

    }

    @Override
    public void sharePost(co.ixdevia.itop.data.Remote.Models.Posts.Datum datum) {
        Intent intent = new Intent(getActivity(), ShareActivity.class);
        intent.putExtra("media_object", datum);
        intent.putExtra("isPost", true);
        startActivity(intent);
    }

    @Override
    public void navigateToPromotion(String id) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = new PromotionDetails(id);
        fragmentTransaction.add(R.id.containerFrameVid, fragment);
        fragmentTransaction.addToBackStack(fragment.getTag());
        // FragmentTransaction.commit throws IllegalStateException after the host has saved its
        // state; here the exception is swallowed and the screen is not opened.
        try {
            fragmentTransaction.commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToProfile(String profileId) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = new ProfileFragment(profileId, this);
        fragmentTransaction.add(R.id.containerFrameVid, fragment);
        fragmentTransaction.addToBackStack(fragment.getTag());
        fragmentTransaction.commit();
    }

    @Override
    public void reportMemberList(String postId, String data, String fragment) {
        reportMemberLis(postId, data, fragment);
    }

    @Override
    public void reportMemberLis(String itemId, String path, String Username) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = new report_membe_list_fragment(path, itemId, this, Username);
        fragmentTransaction.add(R.id.containerFrameVid, fragment);
        fragmentTransaction.addToBackStack(fragment.getTag());
        try {
            fragmentTransaction.commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getPostDetails(String postId, boolean isNotification, int position) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = new post_details(postId, false, this, position);
        fragmentTransaction.add(R.id.containerFrameVid, fragment);
        fragmentTransaction.addToBackStack(fragment.getTag());
        fragmentTransaction.commit();
    }

    @Override
    public void sendNotification(JsonObject body) {
        // Sends the given body unchanged, with the user's auth code and language.
        reactViewModel.sendNotification(userdata.getAuthenticationCode(), Utilities.getLang(context), body);
    }

    @Override
    public void increaseViewsCount(int position) {
        adapter.increaseViewsCount(position);
    }

    /**
     * Any exception is swallowed, such as a NullPointerException when this is called before the
     * recycler view is bound.
     */
    public void goScrollToTop() {
        try {
            mRecyclerView.scrollToPosition(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleChangedLocation() {
        //---use the LocationManager class to obtain locations data---
        if (locationListener != null) locationManager.removeUpdates(locationListener);
        locationListener = new LocationListener() {

            public void onLocationChanged(@NonNull Location l) {
                double latitude = l.getLatitude();
                double longitude = l.getLongitude();
                Log.e("CustomVideoFragment", "onLocationChanged: " + latitude + "," + longitude);

                // The model is only for the local cache; the server gets the raw coordinates
                // through updateUserLocation.
                LocationModel model = new LocationModel();
                model.setLat(latitude);
                model.setLan(longitude);
                updateUserLocation(latitude, longitude);

                // onDestroyView removes this listener, so no update arrives once the fragment has
                // left its activity.
                try {
                    UserLocation.SaveUserData(requireActivity().getApplicationContext(), model);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            public void onProviderDisabled(@NonNull String provider) {
            }

            public void onProviderEnabled(@NonNull String provider) {
            }

            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

        };

        // Updates are requested only when permission is granted; otherwise the listener is kept
        // but never registered.
        if (new LocationHelper(requireContext(), locationManager).checkLocationPermission()) {
            // Asks the GPS provider for fixes at least 10000 ms and 5 metres apart.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10000, 5, locationListener);
        }
    }

    /**
     * Saves the target post and position and shows the spinner. On API 23 and above, GalleryUtils
     * must grant permission before the gallery opens; older versions open a content chooser. Both
     * paths use request 4000, which onActivityResult handles.
     */
    @Override
    public void pickImage(String postId, int position) {
        this.postIdOfPhotoComment = postId;
        this.postPositionOfPhotoComment = position;
        progressBarCenter.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            GalleryUtils galleryUtils = new GalleryUtils(requireActivity());
            if (galleryUtils.checkPermissions(false, 4000, requireContext())) {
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

    private void saveVideoDistance(String value) {
        SharedPreferences sharedPref = getActivity().getSharedPreferences("distance", Context.MODE_PRIVATE);
        // apply() writes the preference asynchronously; the field distance is set separately by
        // the dialog.
        sharedPref.edit().putString("distance", value).apply();
    }

    private void saveVideoSort(String value) {
        SharedPreferences sharedPref = getActivity().getSharedPreferences("sorting", Context.MODE_PRIVATE);
        sharedPref.edit().putString("sort", value).apply();
    }

    /**
     * Here the coordinates are sent as JSON numbers, unlike the string values in getJsonObject.
     */
    private void updateUserLocation(double lat, double lng) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userdata.getId());
        jsonObject.addProperty("lat", lat);
        jsonObject.addProperty("lon", lng);
        reactViewModel.updateUserLocation(userdata.getAuthenticationCode(), Utilities.getLang(requireContext()), jsonObject);
    }

    public void closeKeyBoard() {
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus returns null when no view has focus; the resulting
            // NullPointerException is caught and the keyboard is left alone.
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the editor with request 12; onActivityResult puts the edited post back at the "index"
     * sent here.
     */
    @Override
    public void editPost(Datum datum, int pos) {
        Intent intent = new Intent(getActivity(), AddPostActivity.class);
        intent.putExtra("serializable", true);
        intent.putExtra("editePost", datum);
        intent.putExtra("index", pos);
        startActivityForResult(intent, 12);
    }

    /**
     * Passes the video name, whether the player is playing and the current position. With request
     * 99, the returned position is used to seek the inline player on return.
     */
    @Override
    public void fullScreen(String videoName, long currentTime) {
        Intent intent = new Intent(getActivity(), PlayerActivity.class);
        intent.putExtra("video_url", "https://media.example/api/uploads/posts/" + videoName);
        intent.putExtra("video_name", videoName);
        intent.putExtra("type", "video");
        intent.putExtra("isPlaying", mRecyclerView.getIsPlaying());
        intent.putExtra("current", currentTime);
        startActivityForResult(intent, 99);
    }

    /**
     * Gives the post itself as a serializable argument so the details screen has the object, with
     * position 0.
     */
    @Override
    public void showMore(Datum post) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = new post_details(post.getId(), true, this, 0);
        Bundle bundle = new Bundle();
        bundle.putSerializable("obj_serializable", post);
        bundle.putBoolean("isSerializable", true);
        fragment.setArguments(bundle);
        fragmentTransaction.add(R.id.containerFrameVid, fragment);
        fragmentTransaction.addToBackStack(fragment.getTag());
        fragmentTransaction.commit();
    }


    /**
     * Preselects the saved sort; "view" or any unknown value checks most watched. Accept pauses
     * playback, stores and applies the choice, clears the adapter, resets paging and reloads.
     */
    public void showSortDialog() {
        closeKeyBoard();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getLayoutInflater();
        @SuppressLint("InflateParams") final View dialogLayout = inflater.inflate(R.layout.closest_filter_alert_dialog_lyt, null);
        builder.setView(dialogLayout);
        final RadioGroup radioGroup1 = dialogLayout.findViewById(R.id.rg1);
        final RadioButton closestRb = radioGroup1.findViewById(R.id.closest);
        final RadioButton mostRecentRb = radioGroup1.findViewById(R.id.recent);
        final RadioButton mostWatchedRb = radioGroup1.findViewById(R.id.most_watched);
        // Set as soon as the dialog opens, so it applies even when the user cancels.
        firstLook = true;


        if (getSavedSort().equals("closest")) {
            closestRb.setChecked(true);
        } else if (getSavedSort().equals("mostRecent")) {
            mostRecentRb.setChecked(true);
        } else {
            mostWatchedRb.setChecked(true);
        }

        builder.setNegativeButton(getResources().getString(R.string.cancel), VideoDialogCancelListener.INSTANCE);
        builder.setPositiveButton(getResources().getString(R.string.accept), (d, which) -> {
            if (mRecyclerView != null)
                mRecyclerView.pauseVideo();
            // Each option maps to one string that is both saved and sent: closest to "closest",
            // most_watched to "view" and recent to "mostRecent".
            switch (radioGroup1.getCheckedRadioButtonId()) {
                case R.id.closest:
                    lastId = 0;
                    sort = "closest";
                    saveVideoSort("closest");
                    try {
                        adapter.clearData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    start = 0;
                    loadData();
                    d.dismiss();
                    break;
                case R.id.most_watched:
                    lastId = 0;
                    sort = "view";
                    saveVideoSort("view");
                    try {
                        adapter.clearData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    start = 0;
                    loadData();
                    d.dismiss();
                    break;
                case R.id.recent:
                    lastId = 0;
                    sort = "mostRecent";
                    saveVideoSort("mostRecent");
                    try {
                        adapter.clearData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    start = 0;
                    loadData();
                    d.dismiss();
                    break;
                // With no option checked, only lastId is reset and nothing reloads.
                default:
                    lastId = 0;
                    d.dismiss();
                    break;
            }


        });

        AlertDialog dialog = builder.create();

        dialog.show();
    }

    /**
     * Preselects the saved distance, and any value other than 5, 15, 30 or 50 checks plus_hundred.
     * Accept saves and sends "5", "15", "30", "50" or "100", clears the adapter, resets paging and
     * reloads.
     */
    private void showDistanceDialog() {
        closeKeyBoard();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getLayoutInflater();
        @SuppressLint("InflateParams") final View dialogLayout = inflater.inflate(R.layout.distance_dialog_layout, null);
        builder.setView(dialogLayout);

        final RadioGroup radioGroup1 = dialogLayout.findViewById(R.id.rg);
        final RadioButton button5 = radioGroup1.findViewById(R.id.five);
        final RadioButton button15 = radioGroup1.findViewById(R.id.fifteen);
        final RadioButton button30 = radioGroup1.findViewById(R.id.thirty);
        final RadioButton button50 = radioGroup1.findViewById(R.id.fifty);
        final RadioButton buttonPlus = radioGroup1.findViewById(R.id.plus_hundred);
        firstLook = true;

        switch (getSavedDistance()) {
            case "15":
                button15.setChecked(true);
                break;
            case "30":
                button30.setChecked(true);
                break;
            case "50":
                button50.setChecked(true);
                break;
            case "5":
                button5.setChecked(true);
                break;
            default:
                buttonPlus.setChecked(true);
        }

        builder.setNegativeButton(getResources().getString(R.string.cancel), VideoDialogDismisser.INSTANCE);
        builder.setPositiveButton(getResources().getString(R.string.accept), (d, which) -> {
            if (mRecyclerView != null)
                mRecyclerView.pauseVideo();
            switch (radioGroup1.getCheckedRadioButtonId()) {
                case R.id.five:
                    distance = "5";
                    saveVideoDistance("5");

                    start = 0;
                    lastId = 0;
                    try {
                        adapter.clearData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    loadData();
                    d.dismiss();
                    break;
                case R.id.thirty:
                    distance = "30";
                    saveVideoDistance("30");
                    start = 0;
                    lastId = 0;
                    try {
                        adapter.clearData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    loadData();
                    d.dismiss();
                    break;
                case R.id.fifty:
                    distance = "50";
                    saveVideoDistance("50");
                    start = 0;
                    lastId = 0;
                    try {
                        adapter.clearData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    loadData();
                    d.dismiss();
                    break;
                case R.id.plus_hundred:
                    distance = "100";
                    saveVideoDistance("100");
                    start = 0;
                    lastId = 0;
                    try {
                        adapter.clearData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    loadData();
                    d.dismiss();
                    break;
                case R.id.fifteen:
                    distance = "15";
                    saveVideoDistance("15");
                    start = 0;
                    lastId = 0;
                    try {
                        adapter.clearData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    loadData();
                    d.dismiss();
                    break;
                default:
                    d.dismiss();
                    break;
            }


        });

        AlertDialog dialog = builder.create();

        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that are OK and carry data are handled. Every other outcome just hides the
        // spinner that pickImage may have shown.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 12) {
                co.ixdevia.itop.data.Remote.Models.Posts.Datum datum = data.getParcelableExtra("addedpost");
                int index = data.getIntExtra("index", -1);
                adapter.updateItem(index, datum);
            } else if (requestCode == 99) {
                // The extra is read as an int and widened to long. The default -1 means no
                // position came back, so no seek happens.
                long currentPos = data.getIntExtra("current", -1);
                boolean isPlaying = data.getBooleanExtra("isPlaying", false);
                if (currentPos != -1) {
                    mRecyclerView.seekVideo(currentPos, isPlaying);
                }
            } else if (requestCode == 4000) {
                // The upload starts before the adapter shows the local photo; the server name
                // arrives later through uploadImageLiveData.
                photoCommentUri = data.getData();
                uploadImage();
                adapter.addPhotoComment(postIdOfPhotoComment, postPositionOfPhotoComment, photoCommentUri);
            }
        } else progressBarCenter.setVisibility(View.GONE);

    }

    private void uploadImage() {
        if (Utilities.checkNetworkConnection(requireContext())) {
            URIPathHelper uriPathHelper = new URIPathHelper(requireContext());
            File imageFile = new File(uriPathHelper.getPath(photoCommentUri));
            File compressedFile;

            try {
                compressedFile = new Compressor(requireActivity()).compressToFile(imageFile);

            } catch (IOException e) {
                e.printStackTrace();
                compressedFile = null;
            }

            MultipartBody.Part image;

            if (compressedFile == null) {
                RequestBody photoFileB = RequestBody.create(MediaType.parse("image/*"), imageFile);
                image = MultipartBody.Part.createFormData("file", imageFile.getName(), photoFileB);

            } else {
                RequestBody photoFileB = RequestBody.create(MediaType.parse("image/*"), compressedFile);
                image = MultipartBody.Part.createFormData("file", compressedFile.getName(), photoFileB);
            }

            reactViewModel.uploadImage(image);
        }
        else {
            progressBarCenter.setVisibility(View.GONE);
            Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();
        }

    }


}
