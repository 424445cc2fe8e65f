/*
 * Shows a paged list of suggested users, grouped under section headers, loaded from a remote
 * service, with a follow action on each row. After the view is created, the stored user and
 * location (or a fixed fallback) feed getJsonObject, and getSuggestedUsers sends that request
 * body. A first-page reply replaces the adapter through setData; later pages are appended through
 * addDataToList. The shared startIndex steps by 7 on each scroll-triggered load, resets to 7 on
 * pull-to-refresh, and steps back on a failed page. Views are bound in onViewCreated, so nothing
 * that touches them may run before that.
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
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.data.Remote.Models.FollowUser.FollowUser;
import co.ixdevia.itop.data.Remote.Models.GetDataService;
import co.ixdevia.itop.data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.itop.data.Remote.Models.SuggestedUsers.Datum;
import co.ixdevia.itop.data.Remote.Models.SuggestedUsers.SuggestedUsersModel;
import co.ixdevia.itop.data.Remote.Models.SuggestedUsers.SuggestionsList;
import co.ixdevia.itop.ui.main.home.HomePostsFragment;
import co.ixdevia.itop.utilities.EndlessRecyclerViewScrollListener;
import co.ixdevia.itop.utilities.Utilities;

import com.google.gson.JsonObject;

import app.common.helpers.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter's Communication callback, so a follow action on a row reaches followUser.
 */
public class suggestedusers_fragment extends Fragment implements RecyclerViewAdapter.Communication {

    @BindView(R.id.progressbar)
    public ProgressBar progressbar;
    @BindView(R.id.home_recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.SwipeRefreshLayout)
    public SwipeRefreshLayout SwipeRefreshLayout;
    @BindView(R.id.nodatatoshow)
    public View nodatatoshow;
    public EndlessRecyclerViewScrollListener scrollListener;
    private Context context;
    private Contractor contractor;
    private Data data;
    private LocationModel locationModel;
    private HomePostsFragment.Communicator communicator;
    //start offset of the next page request; 7 means the first page
    public int startIndex = 7;
    public RecyclerViewAdapter adapter;
    /**
     * Pull-to-refresh restarts from the first page; because startIndex is 7 again, the reply goes
     * through setData and replaces the whole list rather than appending to it.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            SwipeRefreshLayout.setRefreshing(true);
            startIndex = 7;
            getSuggestedUsers(getJsonObject());
        }
    };


    /**
     * @param contractor Used to comminct with activity or any other fragment
     */
    public suggestedusers_fragment(Contractor contractor, HomePostsFragment.Communicator communicator) {
        // Keeps both callbacks; the communicator is later handed to each adapter built in setData.
        this.contractor = contractor;
        this.communicator = communicator;
    }
    /**
     * Leaves contractor and communicator null; the back key then falls through to the system and
     * the adapter receives a null communicator.
     */
    public suggestedusers_fragment() {
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = inflater.getContext();
        View inflate = inflater.inflate(R.layout.fragment_suggested_users, container, false);

        // The root view must be focusable and focused to receive key events, which is how the back
        // key is caught here.
        inflate.setFocusableInTouchMode(true);
        inflate.requestFocus();

        inflate.setOnKeyListener((v, keyCode, event) -> {
            Log.d("MAS", "keyCode: " + keyCode);
            // Only the key release is handled, so one press triggers back once rather than on both
            // down and up.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                Log.d("MAS", "onKey Back listener is working!!!");
                // contractor is set only by the two-argument constructor; after the no-argument
                // constructor it is null, and the back press is left to the system.
                if (contractor != null) {
                    contractor.back();
                    return true;
                }
            }
            return false;
        });
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before any use of progressbar, recyclerView or SwipeRefreshLayout
        // below.
        ButterKnife.bind(this, view);

        //configure swipe refresh layout
        SwipeRefreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.colorPrimaryDark));
        // The spinner stays on until the first page arrives or the request fails.
        SwipeRefreshLayout.setRefreshing(true);
        SwipeRefreshLayout.setOnRefreshListener(refreshListener);

        // Both reads use the context saved in onCreateView; data supplies the user id and the
        // authentication code for every request.
        data = UserData.RetrieveUserData(context);
        locationModel = UserLocation.RetriveUserData(context);
        //default location (30.0444, 31.2357) is Cairo

        //location check
        if (locationModel == null) {
            locationModel = new LocationModel(30.0444, 31.2357);
        }

        // The recycler gets its layout manager and scroll listener before the first load, but its
        // adapter only once data returns.
        setup_RecyclerView();
        getSuggestedUsers(getJsonObject());

    }

    /**
     * Builds the body from the current startIndex, so it must be called after startIndex changes;
     * e.g. after one scroll-triggered load it carries start 14 with limit 7 and suggestionsLimit
     * 4.
     */
    public JsonObject getJsonObject() {
        JsonObject params = new JsonObject();
        params.addProperty("user_id", data.getId());
        params.addProperty("lat", locationModel.getLat());
        params.addProperty("lon", locationModel.getLan());
        params.addProperty("start", startIndex);
        params.addProperty("limit", 7);
        params.addProperty("suggestionsLimit", 4);
        return params;
    }

    public void getSuggestedUsers(JsonObject jsonObject) {
        // With no connection, nothing is sent; the spinners are stopped and a message is shown.
        if (Utilities.checkNetworkConnection(getContext())) {

            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

            Call<SuggestedUsersModel> getPostsCall = service.getSuggestedList(Utilities.getAllHeaders(data.getAuthenticationCode()), Utilities.getLang(context), jsonObject);
            getPostsCall.enqueue(new Callback<SuggestedUsersModel>() {
                @Override
                public void onResponse(Call<SuggestedUsersModel> call, Response<SuggestedUsersModel> response) {
                    // Only status 200 counts as success; any other code is handled as a failed
                    // page.
                    if (response.code() == 200) {
                        // A startIndex of 7 means the first page, so the list is rebuilt; any
                        // larger value means a scrolled page to append.
                        if (startIndex == 7) {
                            setData(response.body().getData());
                        } else {
                            addDataToList(response.body().getData());
                        }
                    } else {
                        onPageRequestFailed();
                        Utilities.ShowToast(context, "----------------------");
                    }
                }

                @Override
                public void onFailure(Call<SuggestedUsersModel> call, Throwable t) {
                    onPageRequestFailed();
                    Utilities.ShowToast(context, "----------------------");
                }
            });
        } else {
            onPageRequestFailed();
            Toast.makeText(getContext(), R.string.no_connection, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Stops both spinners and undoes the last page step, so the next scroll asks for the same page
     * again, e.g. 21 falls back to 14; at 7 it stays, since the first page has no step to undo.
     */
    private void onPageRequestFailed() {
        SwipeRefreshLayout.setRefreshing(false);
        progressbar.setVisibility(View.GONE);
        if (startIndex > 7) {
            startIndex -= 7;
        }
    }

    public void setup_RecyclerView() {

        recyclerView.setHasFixedSize(true);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Triggered only when new data needs to be appended to the list
                Log.e("onLoadMore", "endlessRecyclerViewScrollListener: " + startIndex);
                progressbar.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);

                // The step of 7 matches the limit sent in getJsonObject, so each request starts
                // where the previous page ended.
                startIndex += 7;
                getSuggestedUsers(getJsonObject());
            }
        };

        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Replaces any existing adapter with a new one over the flattened rows, which also discards
     * rows appended by earlier pages.
     */
    public void setData(List<Datum> list) {
        ArrayList<SuggestionsList> suggestionsLists = convertListToRequiredShap(list);
        adapter = new RecyclerViewAdapter(this,
                context.getResources(),
                suggestionsLists, communicator);
        recyclerView.setAdapter(adapter);


        SwipeRefreshLayout.setRefreshing(false);
        progressbar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Sends a follow request for the given user id; the reply body is not read, and only a non-200
     * code or a failure stops the refresh spinner.
     */
    @Override
    public void followUser(String follow_user_id) {

        if (!Utilities.checkNetworkConnection(getContext())) {
            Toast.makeText(getContext(), R.string.no_connection, Toast.LENGTH_SHORT).show();
        } else {

            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

            JsonObject params = new JsonObject();
            // JsonHelper fills the parameters from the stored user and the target id, under the
            // user_id and follow_user_id keys.
            JsonHelper.addUserIdAndValue(this.data, params, "user_id", "follow_user_id", follow_user_id);

            Call<FollowUser> getPostsCall = service.followUser(Utilities.getAllHeaders(data.getAuthenticationCode()), Utilities.getLang(context), params);
            getPostsCall.enqueue(new Callback<FollowUser>() {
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
        }
    }

    /**
     * Appends a later page to the existing adapter; it relies on setData having created that
     * adapter for the first page.
     */
    public void addDataToList(List<Datum> list) {
        adapter.addDataToList(convertListToRequiredShap(list));
        progressbar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Flattens each group into one header row, a SuggestionsList built from an empty first value
     * and the group's getSerName, followed by that group's suggestions; groups with an empty list
     * are skipped, so groups of 3 and 0 entries give 4 rows.
     */
    public ArrayList<SuggestionsList> convertListToRequiredShap(List<Datum> list) {
        ArrayList<SuggestionsList> suggestionsLists = new ArrayList<>();
        try {
            for (Datum datum : list) {
                if(!datum.getSuggestionsList().isEmpty()) {

                    suggestionsLists.add(new SuggestionsList("", datum.getSerName()));
                    suggestionsLists.addAll(datum.getSuggestionsList());
                }
            }
        }catch (NullPointerException e){e.printStackTrace();}

        return suggestionsLists;
    }
}
