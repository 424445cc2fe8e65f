/*
 * Shows a paged list of members for one report, named by reportType, reportId and isOn, fetched
 * twelve at a time. onViewCreated restores those values from the arguments when needed, loads the
 * user's data and sets the title. It then registers key and back-stack listeners, prepares the
 * RecyclerView with an endless-scroll listener and sends the first request. The shared offset
 * field, read when a response arrives, decides how the response is used: 0 builds a new adapter
 * and higher values append. Swipe-to-refresh sets offset back to 0, and choosing a member adds a
 * ProfileFragment over the list on the back stack.
 */
package co.ixdevia.itop.ui.reportMemberList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import reportmember.ReportMemberBackStackListener;
import reportmember.ReportMemberKeyListener;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Local.UserCached.UserData;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.data.Remote.Models.GetDataService;
import co.ixdevia.itop.data.Remote.Models.ReportMemberList.Datum;
import co.ixdevia.itop.data.Remote.Models.ReportMemberList.ReportMemberListModel;
import co.ixdevia.itop.data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.itop.ui.main.profile.ProfileFragment;
import co.ixdevia.itop.ui.postDetails.post_details;
import co.ixdevia.itop.ui.share.ShareActivity;
import co.ixdevia.itop.utilities.EndlessRecyclerViewScrollListener;
import co.ixdevia.itop.utilities.Utilities;

import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the adapter's communicator and as a post_details.Communicator, so profile requests
 * from both routes end in showProfile.
 */
public class report_membe_list_fragment extends Fragment implements ReportMemberListAdapter.RepotMemberCommunicator, post_details.Communicator {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.nodatatoshow)
    public View nodatatoshow;
    @BindView(R.id.progressbar) public ProgressBar progressbar;
    @BindView(R.id.SwipeRefreshLayout)
    public SwipeRefreshLayout SwipeRefreshLayout;
    public ReportMemberListAdapter adapter;
    public EndlessRecyclerViewScrollListener scrollListener;
    private String reportType = "";
    private String reportId;
    private String isOn = "";
    /**
     * Sent as "start". A value of 0 marks a fresh load whose response replaces the adapter, and
     * each load-more adds 12, giving 0, 12, 24 and so on.
     */
    public int offset = 0;
    @BindView(R.id.title)
    public TextView title;
    /**
     * Used when the framework recreates the fragment; reportType, reportId and isOn then keep
     * their field defaults until onViewCreated reads them from the arguments.
     */
    public report_membe_list_fragment(){}
    public Data authData;
    public Context context;
    public FragmentManager fragmentManager;
    private FragmentManager.OnBackStackChangedListener backStackListener;
    /**
     * reportType selects the title in onViewCreated and, with reportId and ison, goes into every
     * request body; all three are kept in the arguments too, for when the framework recreates the
     * fragment.
     */
    public report_membe_list_fragment(String reportType,String reportId, Communicator communicator,String ison){
        this.reportType = reportType;
        this.reportId = reportId;
        this.isOn = ison;
        this.communicator = communicator;
        Bundle args = new Bundle();
        args.putString("reportType", reportType);
        args.putString("reportId", reportId);
        args.putString("isOn", ison);
        setArguments(args);
    }

    public Communicator communicator;

    @Override
    public void reportMemberList(String reportType, String reportId, String isOn) {

    }

    /**
     * Pops the top entry of the back stack held by this fragment's manager.
     */
    @OnClick(R.id.backbtn)
    public void backbtn(){
        getFragmentManager().popBackStack();
    }
    /**
     * Needs authData, which onViewCreated loads first. The limit of 12 matches the step in
     * onLoadMore, so the third page is requested with start 24 and limit 12.
     */
    public JsonObject getJsonObject(){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id",authData.getId());
        jsonObject.addProperty("reportType",reportType);
        jsonObject.addProperty("reportId",reportId);
        jsonObject.addProperty("start",offset);
        jsonObject.addProperty("is_on",isOn);
        jsonObject.addProperty("limit", 12);
        return jsonObject;
    }
    public void getReportMemberList(JsonObject jsonObject){
        // Without a network connection nothing is sent and neither callback runs, so the
        // indicators keep their current state.
        if (Utilities.checkNetworkConnection(getContext())) {
            GetDataService getDataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<ReportMemberListModel> call = getDataService.getReportMemeberList(Utilities.getAllHeaders(authData.getAuthenticationCode()),
                    Utilities.getLang(context), jsonObject);
            call.enqueue(new Callback<ReportMemberListModel>() {
                @Override
                public void onResponse(Call<ReportMemberListModel> call, Response<ReportMemberListModel> response) {
                    // Any status other than 200 only shows a toast and leaves the list as it was.
                    if (response.code() == 200) {
                        // Only a null data field counts as empty; an empty list still goes to
                        // setData or addDataToList.
                        if (response.body().getData() != null) {
                            if (offset == 0)
                                setData(response.body().getData());
                            else
                                addDataToList(response.body().getData());
                        } else {
                            // An empty first page shows the no-data view, while an empty later
                            // page only hides the load-more bar.
                            if (offset == 0) {
                                nodatatoshow.setVisibility(View.VISIBLE);
                                progressbar.setVisibility(View.GONE);
                            }
                            progressbar.setVisibility(View.GONE);
                        }
                    } else {
                        Utilities.ShowToast(context, "----------------------");
                    }
                    // The refresh spinner and the load-more bar are stopped on every response,
                    // whatever its result.
                    SwipeRefreshLayout.setRefreshing(false);
                    progressbar.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<ReportMemberListModel> call, Throwable t) {
                    SwipeRefreshLayout.setRefreshing(false);
                    progressbar.setVisibility(View.GONE);
                    Utilities.ShowToast(context, "----------------------");
                }
            });
        }
    }
    /**
     * Setting offset to 0 makes the response replace the adapter, and resetState puts the scroll
     * listener's paging state back to match that first page.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            SwipeRefreshLayout.setRefreshing(true);
            offset = 0;
            getReportMemberList(getJsonObject());
            scrollListener.resetState();
        }
    };
    /**
     * Profile requests arriving through post_details take the same path as those from list rows.
     */
    @Override
    public void goToProfile(String userId) {
        showProfile(userId);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_report_member_list, container, false);
    }

    /**
     * fragmentManager and backStackListener are set in onViewCreated, so this relies on that
     * method having run for this view.
     */
    @Override
    public void onDestroyView() {
        fragmentManager.removeOnBackStackChangedListener(backStackListener);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        context = view.getContext();
        // A null reportId means the no-argument constructor was used, as on recreation, so the
        // three values are read back from the arguments saved by the other constructor.
        if (reportId == null && getArguments() != null) {
            reportType = getArguments().getString("reportType");
            reportId = getArguments().getString("reportId");
            isOn = getArguments().getString("isOn");
        }
        // Loaded before getJsonObject is first called, because the request body reads the user id
        // from it.
        authData = UserData.RetrieveUserData(context);
        // A type other than these four leaves the title text as set in the layout.
        switch (reportType){
            case "top":
                title.setText(context.getResources().getString(R.string.top));
            break;
            case "like":
                title.setText(context.getResources().getString(R.string.like));
                break;
            case "followers":
                title.setText(context.getResources().getString(R.string.followers));
                break;
            case "following":
                title.setText(context.getResources().getString(R.string.following));
                break;
        }

        fragmentManager = getParentFragmentManager();
        // Taking focus lets the view receive the key events for the key listener set next.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new ReportMemberKeyListener(this));
        // A new back-stack listener is added every time the view is created and removed in
        // onDestroyView.
        backStackListener = new ReportMemberBackStackListener(this, view);
        fragmentManager.addOnBackStackChangedListener(backStackListener);
        SwipeRefreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.colorPrimaryDark));
        // The spinner shows during the first load and is turned off when its response or failure
        // arrives.
        SwipeRefreshLayout.setRefreshing(true);
        SwipeRefreshLayout.setOnRefreshListener(refreshListener);
        // Must run before the first request and before any refresh, because onRefresh calls
        // scrollListener.resetState and the list needs the layout manager set here.
        setup_RecyclerView();
        getReportMemberList(getJsonObject());
    }
    /**
     * Builds a new adapter over the given list on each call, so a refresh drops all earlier rows
     * instead of merging them.
     */
    private void setData(List<Datum> data) {
        adapter = new ReportMemberListAdapter(context, data, this);
        recyclerView.setAdapter(adapter);
        SwipeRefreshLayout.setRefreshing(false);
        progressbar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

    }
    public void setup_RecyclerView() {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        // When the listener asks for more rows, offset moves forward by one page of 12 before the
        // request is built; after the first page, for example, it goes from 0 to 12 and the body
        // carries start 12.
        scrollListener = new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                Log.e("onLoadMore", "endlessRecyclerViewScrollListener: " + offset);
                progressbar.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                offset = offset + 12;
                getReportMemberList(getJsonObject());
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Needs the adapter made by an earlier setData, which a response received at offset 0
     * provides.
     */
    private void addDataToList(List<Datum> data) {
        adapter.addToList(data);
    }

    /**
     * Callback for passing a member's user id on to another component.
     */
    public interface Communicator {
        void show_profile(String userId);
    }

    @Override
    public void sharePost(co.ixdevia.itop.data.Remote.Models.Posts.Datum datum) {
        Intent intent = new Intent(getActivity(), ShareActivity.class);
        intent.putExtra("media_object", datum);
        intent.putExtra("isPost",true);
        startActivity(intent);
    }

    @Override
    public void showProfile(String userid) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment fragment = new ProfileFragment(userid,this);
        ft.add(R.id.reportFrame, fragment);
        // The new fragment has no tag before it is committed, so the back-stack entry has no name.
        ft.addToBackStack(fragment.getTag());
        // commit throws IllegalStateException once the state has been saved; that case is caught
        // and the profile is simply not shown.
        try {
            ft.commit();
        } catch (IllegalStateException exception){
            return;
        }
    }
}
