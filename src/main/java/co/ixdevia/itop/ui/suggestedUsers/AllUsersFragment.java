/*
 * Shows a paged list of suggested users, fetched with the cached user's id and last known
 * location, or a fixed fallback coordinate when none is cached. onViewCreated binds the views,
 * loads the user and location, sets up the RecyclerView and requests the first page. A response at
 * pageOffset 0 builds a new adapter through setData, while later pages from the endless scroll
 * listener are appended through addDataToList. Pull-to-refresh resets pageOffset to 0 so the next
 * response replaces the list. The adapter calls back into followUser, and Back key presses go to
 * the supplied Contractor when one exists.
 */
package co.ixdevia.itop.ui.suggestedUsers;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Local.LocationCached.LocationModel;
import co.ixdevia.itop.data.Local.LocationCached.UserLocation;
import co.ixdevia.itop.data.Local.UserCached.UserData;
import co.ixdevia.itop.data.Remote.Models.AllUserSuggestion.AllUserResponse;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.data.Remote.Models.FollowUser.FollowUser;
import co.ixdevia.itop.data.Remote.Models.GetDataService;
import co.ixdevia.itop.data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.itop.data.Remote.Models.SuggestedUsers.SuggestionsList;
import co.ixdevia.itop.ui.main.home.HomePostsFragment;
import co.ixdevia.itop.utilities.EndlessRecyclerViewScrollListener;
import co.ixdevia.itop.utilities.Utilities;

import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllUsersFragment extends Fragment implements RecyclerViewAdapter.Communication {
    @BindView(R.id.progressbar)
    public ProgressBar progressbar;
    @BindView(R.id.home_recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.SwipeRefreshLayout)
    public SwipeRefreshLayout SwipeRefreshLayout;
    @BindView(R.id.nodatatoshow)
    public View nodatatoshow;
    /**
     * Sent as "start" in each request and advanced by 10 per loaded page to match the limit of 10;
     * the value 0 also selects replace-instead-of-append when a response arrives.
     */
    public int pageOffset = 0;
    private Context context;
    private Data data;
    public RecyclerViewAdapter adapter;
    public EndlessRecyclerViewScrollListener endlessScrollListener;
    private LocationModel locationModel;
    private Contractor contractor;
    private HomePostsFragment.Communicator communicator;

    /**
     * Contractor receives Back presses from the key listener; communicator is handed to every
     * adapter setData creates.
     */
    public AllUsersFragment(Contractor contractor, HomePostsFragment.Communicator communicator) {
        this.contractor = contractor;
        this.communicator = communicator;
    }

    /**
     * A framework-recreated instance gets no contractor or communicator, so Back in onCreateView
     * is then left to the default handling.
     */
    public AllUsersFragment() {
        // Required empty public constructor
    }

    /**
     * Needs the adapter that setData creates from the first page; also hides the progress bar the
     * scroll listener showed.
     */
    public void addDataToList(List<SuggestionsList> suggestionsLists) {
        adapter.addDataToList(suggestionsLists);
        progressbar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void followUser(String follow_user_id) {
        // Body pairs the signed-in user's id with the target id. A 200 response changes nothing on
        // screen, while a non-200 response or a failure only stops the refresh spinner. Offline
        // shows a short toast and sends nothing.
        if (Utilities.checkNetworkConnection(getContext())) {
            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", data.getId());
            jsonObject.addProperty("follow_user_id", follow_user_id);
            service.followUser(Utilities.getAllHeaders(data.getAuthenticationCode()), Utilities.getLang(context), jsonObject).enqueue(new Callback<FollowUser>() {
                @Override
                public void onResponse(Call<FollowUser> call, Response<FollowUser> response) {
                    if (response.code() != 200) {
                        SwipeRefreshLayout.setRefreshing(false);
                    }
                }

                @Override
                public void onFailure(Call<FollowUser> call, Throwable t) {
                    SwipeRefreshLayout.setRefreshing(false);
                }
            });
        } else {
            Toast.makeText(getContext(), R.string.no_connection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads data and locationModel, so it may only run after onViewCreated has loaded them.
     * Example: with pageOffset 20 the body asks for start 20, limit 10, that is items 20 to 29.
     */
    public JsonObject getJsonObject() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", data.getId());
        jsonObject.addProperty("lat", locationModel.getLat());
        jsonObject.addProperty("lon", locationModel.getLan());
        jsonObject.addProperty("start", pageOffset);
        jsonObject.addProperty("limit", 10);
        return jsonObject;
    }

    public void getSuggestedUsers(JsonObject allAllUsersJsonObject) {
        if (Utilities.checkNetworkConnection(getContext())) {
            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            service.getSuggestedListPublic(Utilities.getAllHeaders(data.getAuthenticationCode()), Utilities.getLang(context), allAllUsersJsonObject).enqueue(new Callback<AllUserResponse>() {
                @Override
                public void onResponse(Call<AllUserResponse> call, Response<AllUserResponse> response) {
                    if (response.code() == 200) {
                        // Chosen from pageOffset when the response arrives: after a refresh it is
                        // 0 and the list is rebuilt, and after scrolling it is 10 or more and the
                        // page is appended.
                        if (pageOffset == 0) {
                            setData(response.body().getData());
                        } else {
                            addDataToList(response.body().getData());
                        }
                    } else {
                        // On a non-200 response, both loading indicators are cleared so the screen
                        // does not stay in a loading state.
                        SwipeRefreshLayout.setRefreshing(false);
                        progressbar.setVisibility(View.GONE);
                        Utilities.ShowToast(context, "----------------------");
                    }
                }

                @Override
                public void onFailure(Call<AllUserResponse> call, Throwable t) {
                    SwipeRefreshLayout.setRefreshing(false);
                    progressbar.setVisibility(View.GONE);
                    Utilities.ShowToast(context, "----------------------");
                }
            });
        } else {
            // Offline also clears both indicators, but unlike the error paths shows the localized
            // no-connection message.
            SwipeRefreshLayout.setRefreshing(false);
            progressbar.setVisibility(View.GONE);
            Toast.makeText(getActivity() , R.string.no_connection, Toast.LENGTH_LONG).show();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        context = inflater.getContext();
        View view = inflater.inflate(R.layout.fragment_all_users, container, false);
        // The view must be focusable and focused for its key listener to receive the Back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener((v, keyCode, event) -> {
            Log.d("MAS", "keyCode: " + keyCode);
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Only ACTION_UP with a contractor is consumed. The ACTION_DOWN event and the
                // no-contractor case return false, so default Back handling still applies to them.
                if (event.getAction() == KeyEvent.ACTION_UP && contractor != null) {
                    Log.d("MAS", "onKey Back listener is working!!!");
                    contractor.back();
                    return true;
                }
            }
            return false;
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must precede every use of the view fields below, since ButterKnife assigns them here.
        ButterKnife.bind(this, view);
        SwipeRefreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.colorPrimaryDark));
        // The spinner stays on until setData or an error path turns it off.
        SwipeRefreshLayout.setRefreshing(true);
        SwipeRefreshLayout.setOnRefreshListener(refreshListener);
        data = UserData.RetrieveUserData(context);
        locationModel = UserLocation.RetriveUserData(context);
        // With no cached location, the request still gets coordinates from this fixed fallback
        // pair.
        if (locationModel == null) {
            locationModel = new LocationModel(30.0444, 31.2357);
        }
        setup_RecyclerView();
        getSuggestedUsers(getJsonObject());
    }

    /**
     * Creates a new adapter instead of updating the old one, so a refresh discards appended pages
     * and scrolls back to the top.
     */
    public void setData(List<SuggestionsList> data) {
        adapter = new RecyclerViewAdapter(this, context.getResources(), data, communicator);
        recyclerView.setAdapter(adapter);
        recyclerView.smoothScrollToPosition(0);
        SwipeRefreshLayout.setRefreshing(false);
        progressbar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    public void setup_RecyclerView() {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager rel = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(rel);
        // Trace: after the first page, the first load-more call moves pageOffset from 0 to 10 and
        // requests start 10. The progress bar shown here stays until addDataToList or an error
        // path hides it.
        endlessScrollListener = new EndlessRecyclerViewScrollListener(rel) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Triggered only when new data needs to be appended to the list
                Log.e("onLoadMore", "endlessRecyclerViewScrollListener: " + pageOffset);
                progressbar.setVisibility(View.VISIBLE);
                // Runs before the offset changes and before the new page arrives, so it only
                // redraws the current rows.
                adapter.notifyDataSetChanged();
                pageOffset += 10;
                recyclerView.scrollToPosition(pageOffset);
                getSuggestedUsers(getJsonObject());
            }
        };
        // Adds the scroll listener to RecyclerView
        recyclerView.addOnScrollListener(endlessScrollListener);
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Shows the spinner explicitly, and resetting pageOffset first makes the response go
            // through setData rather than append.
            SwipeRefreshLayout.setRefreshing(true);
            pageOffset = 0;
            getSuggestedUsers(getJsonObject());
        }
    };

}
