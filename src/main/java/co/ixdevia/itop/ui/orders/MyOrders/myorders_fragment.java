/*
 * Lists the signed-in user's own orders seven at a time, requesting each page through getMyOrders.
 * onViewCreated binds the views and fetches the first page at offset 0. The scroll listener then
 * raises startOffset by 7 for each further page, and pull-to-refresh sets it back to 0. When a
 * response arrives, startOffset decides between setData, which installs a new adapter, and
 * addDataToList, which appends to the existing one. Row taps reach select and go on to the
 * Communicator, and the back key goes to the Contractor.
 */
package co.ixdevia.itop.ui.orders.MyOrders;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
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
import co.ixdevia.itop.data.Remote.Models.GetDataService;
import co.ixdevia.itop.data.Remote.Models.Order.MyOrders.Datum;
import co.ixdevia.itop.data.Remote.Models.Order.MyOrders.MyOrder;
import co.ixdevia.itop.data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.itop.ui.suggestedUsers.Contractor;
import co.ixdevia.itop.utilities.EndlessRecyclerViewScrollListener;
import co.ixdevia.itop.utilities.LocalizationHelper;
import co.ixdevia.itop.utilities.Utilities;

import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class myorders_fragment extends Fragment implements RecyclerViewAdapter.Communication {

    /**
     * Shown instead of the list when the first page comes back with no data, or when a deletion
     * leaves the adapter empty.
     */
    @BindView(R.id.nodatatoshow)
    public View nodatatoshow;
    /**
     * Offset of the next page to request. It only takes the values 0, 7, 14 and so on, because
     * every change either resets it to 0 or adds the page size.
     */
    public int startOffset = 0;
    /**
     * Created only by setData, so addDataToList, deleteOrder and the scroll listener rely on a
     * first page having loaded.
     */
    public RecyclerViewAdapter adapter;
    @BindView(R.id.home_recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.progressbar)
    public ProgressBar progressbar;
    public Context context;
    public Data userData;
    public EndlessRecyclerViewScrollListener scrollListener;
    @BindView(R.id.SwipeRefreshLayout)
    public SwipeRefreshLayout SwipeRefreshLayout;
    public LocationModel userLocation;

    public Communicator communicator;
    private Contractor contractor;

    public myorders_fragment() {
    }

    /**
     * Sets both collaborators directly. The no-argument constructor leaves them null until
     * onCreateView takes them from the parent fragments.
     */
    public myorders_fragment(Contractor contractor, Communicator communicator) {
        this.communicator = communicator;
        this.contractor = contractor;
    }

    /**
     * Resetting startOffset before building the request sends the response through setData, which
     * replaces the adapter and drops the pages loaded so far.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            SwipeRefreshLayout.setRefreshing(true);
            startOffset = 0;
            getMyOrders(getJsonObject());
        }
    };

    /**
     * Removal is left to the adapter. If the count it then reports is 0, the list is hidden and
     * the empty view shown, so deleting the last order never leaves a blank list.
     */
    public void deleteOrder(Datum datum) {
        Log.e("deleteOrder", "deleteOrder: --------------------- ");
        adapter.deleteOrder(datum);

        if (adapter.getItemCount() == 0) {
            recyclerView.setVisibility(View.GONE);
            nodatatoshow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used for pages after the first, and hides the progress bar that onLoadMore showed.
     */
    public void addDataToList(List<Datum> data) {
        adapter.addDataToList(data);
        progressbar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Request body for one page. With startOffset at 14, for example, it asks for up to 7 orders
     * of type myOrders starting at 14, for the cached user's id.
     */
    public JsonObject getJsonObject() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userData.getId());
        jsonObject.addProperty("start", startOffset);
        jsonObject.addProperty("limit", 7);
        jsonObject.addProperty("orderType", "myOrders");
        return jsonObject;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context=inflater.getContext();
        // A recreated fragment takes the tabs as its contractor and the tabs' host as its
        // communicator.
        if (contractor == null && getParentFragment() instanceof Contractor) {
            contractor = (Contractor) getParentFragment();
            communicator = (Communicator) getParentFragment().getParentFragment();
        }
        View v = inflater.inflate(R.layout.fragment_my_orders, container, false);

        // The view has to be focusable and hold focus for the key listener below to receive the
        // back key.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setOnKeyListener((v1, keyCode, event) -> {

            Log.d("MAS", "keyCode: " + keyCode);
            // Only the release of the back key is consumed and passed to contractor.back(). The
            // press and every other key return false, so their default handling still runs.
            if (keyCode == KeyEvent.KEYCODE_BACK) {

                if (event.getAction() == KeyEvent.ACTION_UP) {

                    Log.d("MAS", "onKey Back listener is working!!!");
                    contractor.back();
                    return true;

                }
            }
            return false;
        });
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The language from LocalizationHelper sets the direction: "ar" gives right-to-left, and
        // anything else gives left-to-right.
        if (LocalizationHelper.getLanguage(getActivity()).equals("ar")) {
            ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_RTL);
        } else {
            ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_LTR);
        }
        // Binding must come before the swipe layout, list and progress bar are touched, because
        // those fields are null until then.
        ButterKnife.bind(this, view);
        SwipeRefreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.colorPrimaryDark));
        SwipeRefreshLayout.setRefreshing(true);
        SwipeRefreshLayout.setOnRefreshListener(refreshListener);

        userData = UserData.RetrieveUserData(context);
        userLocation = UserLocation.RetriveUserData(context);
        // When no location is cached, a fixed default coordinate pair is used, so userLocation is
        // not null after this line.
        if (userLocation == null) userLocation = new LocationModel(30.0444, 31.2357);

        setup_RecyclerView();
        SwipeRefreshLayout.setRefreshing(true);
        getMyOrders(getJsonObject());
    }

    public void setup_RecyclerView() {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Fires when scrolling nears the end of the loaded rows. The offset moves forward one page
        // of 7 before the request is built, so the response takes the append branch.
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                Log.e("onLoadMore", "endlessRecyclerViewScrollListener: " + startOffset);
                progressbar.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                startOffset += 7;
                getMyOrders(getJsonObject());
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Without a network connection nothing is requested, and the refresh spinner is stopped.
     */
    public void getMyOrders(JsonObject jsonObject) {
        if (Utilities.checkNetworkConnection(getContext())) {
            GetDataService dataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<MyOrder> call = dataService.getMyOrders(Utilities.getAllHeaders(userData.getAuthenticationCode()), Utilities.getLang(context), jsonObject);
            call.enqueue(new Callback<MyOrder>() {
                @Override
                public void onResponse(Call<MyOrder> call, Response<MyOrder> response) {
                    // Only a 200 status counts as success. Any other code, like a transport
                    // failure in onFailure, stops the spinner and shows a toast.
                    if (response.code() == 200) {
                        if (response.body().getData() != null) {
                            // startOffset is read when the response arrives, not when it was sent.
                            // Offset 0 installs a new adapter with this page, and any other offset
                            // appends to the current one.
                            if (startOffset == 0) setData(response.body().getData());
                            else addDataToList(response.body().getData());
                        } else {
                            // A null page after the first only ends loading. The empty view is
                            // kept for a first page that has nothing in it.
                            if (startOffset == 0)
                                nodatatoshow.setVisibility(View.VISIBLE);
                            progressbar.setVisibility(View.GONE);
                            SwipeRefreshLayout.setRefreshing(false);
                        }

                    } else {
                        SwipeRefreshLayout.setRefreshing(false);
                        Utilities.ShowToast(
                                context,
                                "----------------------");
                    }
                }

                @Override
                public void onFailure(Call<MyOrder> call, Throwable t) {
                    SwipeRefreshLayout.setRefreshing(false);
                    Utilities.ShowToast(
                            context,
                            "----------------------");
                }

            });
        } else {
            SwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Builds a new adapter around the received list with this fragment as its row-click target,
     * then ends both loading indicators and shows the list.
     */
    public void setData(List<Datum> list) {
        adapter = new RecyclerViewAdapter(getContext(), this, context.getResources(), list);
        recyclerView.setAdapter(adapter);
        SwipeRefreshLayout.setRefreshing(false);
        progressbar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }


    @Override
    public void select(Datum userModel) {
        communicator.orderDetails(userModel);
    }

    public interface Communicator {
        public void orderDetails(Datum datum);
    }

}
